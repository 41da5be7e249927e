/*
 * Turns the Play Core in-app update check into a one-shot Rx stream. Each subscription asks the
 * shared AppUpdateManager for AppUpdateInfo. A success goes to handleUpdateInfo, which launches
 * the immediate flow when an update is available or already in progress. A failure goes to
 * handleUpdateError. Both paths emit one Boolean and then complete, so failures reach callers as
 * false, not as onError.
 */
package app.setup

import android.app.Activity
import android.content.Context
import timber.log.Timber
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Update behavior, that prompts user to install an immediate update
 * when one is available
 */
class ImmediateAppUpdater(context: Context) : AppUpdater {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    private fun startImmediateUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        // The flow's result comes back to the activity's onActivityResult under request code 17.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.IMMEDIATE,
            activity,
            17
        )
    }

    private fun checkForUpdate(
        activity: Activity,
        emitter: ObservableEmitter<Boolean>
    ) {
        val task = appUpdateManager.appUpdateInfo
        task.addOnSuccessListener { appUpdateInfo ->
            handleUpdateInfo(activity, emitter, appUpdateInfo)
        }
        task.addOnFailureListener { error -> handleUpdateError(emitter, error) }
    }

    private fun handleUpdateInfo(
        activity: Activity,
        emitter: ObservableEmitter<Boolean>,
        appUpdateInfo: AppUpdateInfo
    ) {
        // The in-progress case does not check isUpdateTypeAllowed, so an update already in
        // progress restarts the flow. A plain UPDATE_AVAILABLE also needs IMMEDIATE to be allowed.
        if (isUpdateDownloaded(appUpdateInfo) || isImmediateUpdateAvailable(appUpdateInfo)) {
            startImmediateUpdate(activity, appUpdateInfo)
            Timber.i("Immediate update will be displayed.")
            emitter.onNext(true)
        } else {
            Timber.i("Immediate update not available.")
            emitter.onNext(false)
        }
        emitter.onComplete()
    }

    /**
     * The error is logged and becomes false plus completion, so callers handle a failed check the
     * same way as no update.
     */
    private fun handleUpdateError(emitter: ObservableEmitter<Boolean>, error: Exception) {
        Timber.e(error)
        emitter.onNext(false)
        emitter.onComplete()
    }

    /**
     * Return `true` if an update is available and the immediate update type is allowed
     */
    private fun isImmediateUpdateAvailable(appUpdateInfo: AppUpdateInfo): Boolean {
        return appUpdateInfo.updateAvailability() ==
            UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
    }

    /**
     * Return `true` if a developer-triggered update is already in progress.
     */
    private fun isUpdateDownloaded(appUpdateInfo: AppUpdateInfo): Boolean {
        return appUpdateInfo.updateAvailability() ==
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
    }

    /**
     * Observable.create defers the query until subscription and repeats it for every subscriber.
     */
    override fun requestImmediateUpdate(activity: Activity): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            checkForUpdate(activity, emitter)
        }
    }
}
