/*
 * Turns a stored group invite code into an accept-invite screen, on any activity. The invite key
 * is checked in prefs on the io scheduler. If the key is found, the stream waits for an
 * install-progress emission of the DREAM_TEAM module. It then reads the code and removes the key.
 */
package app.evvaFen

import activitybase.ActivityMetaDataBinder
import android.app.Activity
import app.destinations.AcceptInviteIntents
import app.prefs.QPrefs
import dynamicmodule.DynamicModule
import dynamicmodule.DynamicModuleManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GroupInvitePopup(
    private val prefs: QPrefs,
    private val dynamicFeatureLoader: DynamicModuleManager
) : ActivityMetaDataBinder<String> {

    override fun observeAppEvents(appEvent: PopupManager.AppEvent): Observable<Pair<Boolean, String?>> {
        return Observable.fromCallable { prefs.contains2("userGroupInviteMetaData") }
            .subscribeOn(Schedulers.io())
            .switchMap { hasMetaData ->
                if (hasMetaData) {
                    dynamicFeatureLoader.getInstallProgress(DynamicModule.DREAM_TEAM)
                        .subscribeOn(Schedulers.io())
                        .map { hasMetaData }
                } else {
                    // Without the key there is nothing to wait for, so false passes straight
                    // through and PopupManager moves on to the next binder.
                    Observable.just(hasMetaData)
                }
            }
            .map { hasMetaData ->
                if (hasMetaData) {
                    val code: String? =
                        prefs.getString2("userGroupInviteMetaData")
                    // Removing the key after reading keeps the same code from being offered on a
                    // later trigger.
                    prefs.remove2("userGroupInviteMetaData")
                    Pair(true, code)
                } else {
                    Pair(false, null)
                }
            }
    }

    override val eventSource: PopupManager.PopupCondition
        get() = PopupManager.PopupCondition.all()

    override fun bindActivity(activity: Activity, value: String?) {
        activity.startActivity(AcceptInviteIntents.createIntentWithInviteCode(value!!))
    }
}
