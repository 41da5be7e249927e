/*
 * Shows a survey on any activity once user data has been prepared. At construction it subscribes
 * for the first user on disk and stores a JSON object holding the SHA-256 hex of the user id.
 * observeAppEvents only reports that stored pair. bindActivity disposes the subscription before
 * handing the properties to the tracker.
 */
package app.evvaFen

import activitybase.ActivityMetaDataBinder
import android.app.Activity
import app.common.rxutils.filterPresentFlowable
import app.goals4.Sha256Hasher
import app.user.UserUseCases
import com.torrevik.data.models.User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import tracking.custom.CustomVariableTracker

class SurveyPopup(userRepository: UserUseCases, private val surveyMonkey: CustomVariableTracker) : ActivityMetaDataBinder<JSONObject> {

    private val subscription = CompositeDisposable()
    /**
     * Starts as (false, empty JSON), so a trigger that comes before the user arrives is skipped by
     * PopupManager.
     */
    private var preparedUserObject: Pair<Boolean, JSONObject?> = Pair(false, JSONObject())

    init {
        // The user is read on the io scheduler, but prepareUserData runs on the main thread, so
        // preparedUserObject is written there.
        subscription.add(
            userRepository.getUser().observeDisk()
                .take(1L)
                .filterPresentFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { user -> prepareUserData(user) }
        )
    }

    private fun prepareUserData(user: User) {
        val userMap = mapOf(
                "user" to Sha256Hasher.sha256Hex(user.id.toString())
        )

        preparedUserObject = Pair(true, JSONObject(userMap))
    }

    private fun dispose() {
        if (!subscription.isDisposed) {
            subscription.dispose()
        }
    }

    override fun observeAppEvents(appEvent: PopupManager.AppEvent): Observable<Pair<Boolean, JSONObject?>> {
        // just takes the value at call time, so each trigger sees the pair as it is then; a later
        // update does not reach an earlier stream.
        return Observable.just(preparedUserObject)
    }

    override val eventSource: PopupManager.PopupCondition
        get() = PopupManager.PopupCondition.all()

    override fun bindActivity(activity: Activity, properties: JSONObject?) {
        dispose() //Clean-up
        // properties!! relies on PopupManager passing only payloads from pairs flagged true, which
        // carry the prepared object.
        surveyMonkey.trackWithHash(activity, "YOUR_SURVEY_HASH", properties!!)
    }
}
