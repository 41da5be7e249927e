package androidmodules

import analytics2.AnalyticsTracker as MixpanelTracker
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.dialog.Dialogs
import app.melnofen.di.VerificationUseCaseFactory
import app.prefs.QPrefs
import app.security.PassCodeStore
import app.setup.AppUpdater
import app.tracking.FraudTracker
import app.user.UserUseCases
import com.torrevik.data.models.VersionStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Follows the app's activities: the resumed one, the app coming to the foreground and the passcode
 * lock. Each time the app comes to the foreground with a passcode set, the lock dialog is shown over
 * the resumed activity and the app stays unauthenticated until it is unlocked; running out of
 * attempts logs the user out. A version that the backend marks HARD asks for an immediate update.
 */
class AppLifecycleObserver(
    private val mixpanel: MixpanelTracker,
    private val adjust: AnalyticsTracker,
    private val sift: FraudTracker,
    private val appUpdateManager: AppUpdater,
    private val verificationRepository: VerificationUseCaseFactory,
    private val userRepository: UserUseCases,
    private val prefs: QPrefs
) : Application.ActivityLifecycleCallbacks {

    /**
     * Told each time an activity resumes while the app is authenticated, and once when it unlocks.
     */
    interface OnResumeListener {
        fun onAuthenticated(activity: Activity)
    }

    /** The resumed activity, null while none is. */
    var activity: Activity? = null
        private set

    var isAuthenticated = false
        private set

    private var listener: OnResumeListener? = null
    private var createdActivities = 0
    private var startedActivities = 0
    private var isChangingConfigurations = false
    private var lock: Disposable? = null
    private var lockActivity: Activity? = null

    fun setListener(listener: OnResumeListener) {
        this.listener = listener
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (createdActivities++ == 0) sift.start(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0 && !isChangingConfigurations) {
            isAuthenticated = !PassCodeStore.isPassCodeSet(prefs)
            mixpanel.onAppActivated()
            checkVersion()
        }
        isChangingConfigurations = false
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
        adjust.onActivityResumed(activity)
        sift.resume(activity)
        if (isAuthenticated) listener?.onAuthenticated(activity)
        else if (lock == null) showLock(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (this.activity === activity) this.activity = null
        adjust.onActivityPaused(activity)
        sift.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) {
            isChangingConfigurations = activity.isChangingConfigurations
            if (!isChangingConfigurations) {
                isAuthenticated = false
                mixpanel.flush()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // The lock goes with its activity; the next resumed one shows it again.
        if (lockActivity === activity) dismissLock()
        if (--createdActivities == 0) sift.close()
    }

    private fun showLock(activity: Activity) {
        lockActivity = activity
        lock = Dialogs.showPasscodeDialog(activity, prefs)
            .subscribe({ unlocked -> if (unlocked) onUnlocked(activity) else onLockout(activity) }, Timber::e)
    }

    private fun dismissLock() {
        lock?.dispose()
        lock = null
        lockActivity = null
    }

    private fun onUnlocked(activity: Activity) {
        dismissLock()
        isAuthenticated = true
        listener?.onAuthenticated(activity)
    }

    /**
     * Too many wrong passcodes: the session ends and the app starts over from its launcher.
     */
    private fun onLockout(activity: Activity) {
        dismissLock()
        mixpanel.onLogout()
        sift.clearUserId()
        PassCodeStore.clear(prefs)
        userRepository.logout()
            .observeApi(ErrorHandlingTransformer.createDefault())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ restart(activity) }, { restart(activity) })
    }

    private fun restart(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    private fun checkVersion() {
        verificationRepository.createVerification()
            .observeApi(ErrorHandlingTransformer.createDefault())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent && it.getValue().status == VersionStatus.Status.HARD }
            .flatMap { activity?.let(appUpdateManager::requestImmediateUpdate) ?: Observable.empty() }
            .subscribe({}, Timber::e)
    }
}
