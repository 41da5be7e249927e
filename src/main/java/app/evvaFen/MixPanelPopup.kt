/*
 * Launches a survey for the signed-in user at most once per survey hash. The hash comes from the
 * analytics tracker, and empty hashes or hashes already flagged true in prefs are dropped.
 * Otherwise the first user on disk is hashed into a JSON properties object. bindActivity hands
 * hash and properties to the custom variable tracker, then stores the hash as a prefs flag, which
 * the second filter checks on later triggers.
 */
package app.evvaFen

import activitybase.ActivityMetaDataBinder
import android.app.Activity
import analytics2.AnalyticsTracker
import app.common.rxutils.filterPresentFlowable
import app.goals4.Sha256Hasher
import app.prefs.QPrefs
import app.user.UserUseCases
import com.torrevik.data.models.User
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import tracking.custom.CustomVariableTracker

class MixPanelPopup(
    private val mixPanel: AnalyticsTracker,
    private val surveyMonkey: CustomVariableTracker,
    private val userRepository: UserUseCases,
    private val prefs: QPrefs
) : ActivityMetaDataBinder<Pair<String, JSONObject>> {

    /**
     * Only a SHA-256 hex digest of the id string goes into the properties, e.g. {user: 64 hex
     * characters}, never the raw id.
     */
    private fun createUserProperties(user: User): JSONObject {
        val userMap = mapOf(
            "user" to Sha256Hasher.sha256Hex(user.id.toString())
        )
        return JSONObject(userMap)
    }

    override fun observeAppEvents(appEvent: PopupManager.AppEvent): Observable<Pair<Boolean, Pair<String, JSONObject>?>> {

        // Any empty path, from either filter or from a missing user, completes without items and
        // becomes (false, null), so PopupManager moves on to the next binder.
        return Observable.fromCallable { mixPanel.getSurveyHash() }
            .observeOn(Schedulers.io())
            .filter { hash -> hash.isNotEmpty() }
            .filter { hash -> !prefs.getBoolean2(hash, false) }
            .switchMap { hash ->
                userRepository.getUser().observeDisk()
                    .take(1L)
                    .filterPresentFlowable()
                    .map<Pair<Boolean, Pair<String, JSONObject>?>> { user ->
                        Pair(true, Pair(hash, createUserProperties(user)))
                    }
                    .toObservable()
            }
            .defaultIfEmpty(Pair(false, null))
    }

    override val eventSource: PopupManager.PopupCondition
        get() = PopupManager.PopupCondition.all()

    override fun bindActivity(activity: Activity, value: Pair<String, JSONObject>?) {
        if (value != null) {
            val (hash, properties) = value

            surveyMonkey.trackWithHash(activity, hash, properties)

            // The flag is written only after tracking, so a survey that never reaches bindActivity
            // can be offered again.
            prefs.putBoolean2(hash, true)
        }
    }
}
