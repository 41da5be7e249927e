/*
 * Keeps the stored push token current and registers it with analytics, iterableService and the
 * backend. A new token arrives through onNewToken or through the asynchronous Firebase instance-ID
 * lookup in updateTokensIfNeeded. Both paths save it under gsmRegistrationToken before calling
 * updateTokens with the previous value. That order is required, because updateTokens reads the new
 * token back from prefs instead of taking it as an argument.
 */
package app.goals4

import android.annotation.SuppressLint
import android.content.Context
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.notifications2.NotificationsUseCaseFactory
import app.prefs.QPrefs
import app.reporting.ErrorReporter
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.torrevik.QApplication
import data.session.TokenManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import com.google.android.gms.tasks.Task

class PushTokenUpdater(
    private val context: Context,
    private val notificationsRepository: NotificationsUseCaseFactory,
    private val qCrashlytics: ErrorReporter,
    private val prefs: QPrefs,
    private val tokenManager: TokenManager
) {

    @SuppressLint("CheckResult")
    fun onNewToken(newToken: String) {
        Timber.d("onNewToken")
        val oldGsmToken = prefs.getString2("gsmRegistrationToken")
        prefs.putString2("gsmRegistrationToken", newToken)
        updateTokens(oldGsmToken)
    }

    @SuppressLint("CheckResult")
    fun updateTokens(oldGsmToken: String?) {
        Timber.d("updateTokens")
        val newGsmToken = prefs.getString2("gsmRegistrationToken")
        // Nothing is sent when no token is stored. The old token is removed from analytics only
        // when it differs from the new one, so a repeat call with the same token just registers it
        // again.
        if (newGsmToken != null) {
            if (oldGsmToken != null && oldGsmToken != newGsmToken) {
                Timber.d("updateTokens: removing old token first")
                QApplication.getApplicationComponent().analyticsEventLogger().removePushToken(oldGsmToken)
            }
            Timber.d("updateTokens: setting new token on 3rd party libraries")
            QApplication.getApplicationComponent().analyticsEventLogger().registerPushToken(newGsmToken)
            QApplication.getApplicationComponent().iterableService().updatePushToken(newGsmToken)
            // Backend registration runs only when the token manager holds a session token. It runs
            // on the io scheduler; its result is ignored, and failures are logged and sent to
            // ErrorReporter.
            if (tokenManager.hasToken()) {
                Observable.just(newGsmToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .switchMap { token -> registerToken(token) }
                    .subscribe({ ignoreResult(it) }, { e1 -> logRegistrationError(e1) })
            }
        }
    }

    fun updateTokensIfNeeded() {
        Timber.d("updateTokensIfNeeded")
        FirebaseInstanceId.getInstance().getInstanceId()
            .addOnCompleteListener { task -> onInstanceIdComplete(task) }
    }

    private fun registerToken(token: String): ObservableSource<Any> {
        val packageName = context.getApplicationInfo().packageName
        return notificationsRepository.createPushTokenRegistration(packageName, token)
            .observeApi(ErrorHandlingTransformer.createDefault())
            .filterPresent()
    }

    private fun logRegistrationError(e1: Throwable) {
        Timber.e(e1)
        qCrashlytics.recordError(e1)
    }

    private fun onInstanceIdComplete(task: Task<*>) {
        // On a failed lookup the stored token is left untouched and no update runs.
        if (!task.isSuccessful) {
            Timber.w("getInstanceId failed, " + task.exception)
            return
        }
        val oldGsmToken = prefs.getString2("gsmRegistrationToken")
        // A null result is stored as null before updateTokens reads it back.
        prefs.putString2("gsmRegistrationToken", (task.result as InstanceIdResult?)?.token)
        updateTokens(oldGsmToken)
    }

    private fun ignoreResult(o: Any?) {}
}
