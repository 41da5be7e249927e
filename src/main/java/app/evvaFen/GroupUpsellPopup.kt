/*
 * Offers the group conversion upsell on MainActivity when one is stored in prefs. A key check runs
 * on the io scheduler, and the stored JSON is deserialized into UserGroupConversionUpsell with the
 * prefs' gson instance. bindActivity then passes the result, which may be null, into the invite
 * screen's intent. The key is not removed here, so the upsell stays offerable on every
 * SHOW_DREAM_TEAM_UPSELL trigger.
 */
package app.evvaFen

import activitybase.ActivityMetaDataBinder
import android.app.Activity
import app.destinations.MelnoFenInviteForAlbeTorIntents
import app.prefs.QPrefs
import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsell
import com.torrevik.main.views.MainActivity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GroupUpsellPopup(private val prefs: QPrefs) :
    ActivityMetaDataBinder<UserGroupConversionUpsell?> {

    override fun observeAppEvents(appEvent: PopupManager.AppEvent): Observable<Pair<Boolean, UserGroupConversionUpsell?>> {
        return Observable.fromCallable { prefs.contains2("userGroupConversionUpsell") }
            .subscribeOn(Schedulers.io())
            .map { hasMetaData ->
                if (hasMetaData) {
                    val upsell: UserGroupConversionUpsell? =
                        if (prefs.prefs.contains("userGroupConversionUpsell")) {
                            prefs.gson.fromJson(
                                prefs.prefs.getString("userGroupConversionUpsell", null),
                                UserGroupConversionUpsell::class.java
                            )
                        } else {
                            null
                        }
                    Pair(hasMetaData, upsell)
                } else {
                    Pair(false, null)
                }
            }
    }

    override val eventSource: PopupManager.PopupCondition
        get() = PopupManager.PopupCondition.of(MainActivity::class.java)

    override fun bindActivity(activity: Activity, upsell: UserGroupConversionUpsell?) {
        // upsell is passed on as is, with no null assertion.
        activity.startActivity(MelnoFenInviteForAlbeTorIntents.createIntent(upsell))
    }
}
