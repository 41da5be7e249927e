/*
 * Wraps androidx BiometricPrompt in an RxJava Observable that emits true when the user
 * authenticates. authenticate defers all work until subscription. At that point subscribeToPrompt
 * checks that the device has a secure lock screen, builds prompt options from the flags and starts
 * the prompt. Prompt callbacks run through an Executor that posts to a Handler, and the companion
 * reports whether biometrics can be used.
 */
package biometrics

import android.app.KeyguardManager
import android.content.Context
import android.os.Handler
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.torrevik.R
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.Executor

class BiometricAuthenticator {
    /**
     * Handler() binds to the Looper of the thread that constructs this object, so construction
     * needs a thread with a Looper, and prompt callbacks run on that thread.
     */
    private val mainHandler = Handler()
    private val executor = Executor { r -> postToMainThread(r) }

    private fun <T: FragmentActivity> subscribeToPrompt(activity: T,
                                           allowDeviceCredentialsFallback: Boolean,
                                           enablePasscodeAuthorization: Boolean,
                                           requireConfirmation: Boolean,
                                           it: ObservableEmitter<Boolean>) {

        if (isDeviceSecure2(activity)) {
            val promptBuilder = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(activity.getString(R.string.biometrics_verify_identity))

            // A negative button is set only when the device-credential fallback is off, so the two
            // never appear together. Its label depends on enablePasscodeAuthorization.
            if (!allowDeviceCredentialsFallback) {
                val text =
                        if (enablePasscodeAuthorization)
                            activity.getString(R.string.biometrics_use_passcode)
                        else
                            activity.getString(R.string.cancel)

                promptBuilder.setNegativeButtonText(text)
            }

            promptBuilder.setConfirmationRequired(requireConfirmation)
            if (allowDeviceCredentialsFallback) {
                promptBuilder.setDeviceCredentialAllowed(true)
            }

            val promptInfo = promptBuilder.build()

            val prompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(error: Int, errorString: CharSequence) {
                    super.onAuthenticationError(error, errorString)
                    // User cancellation and the negative button are swallowed, so the stream then
                    // neither emits nor ends. Any other error ends it with the library's message.
                    if (error != BiometricPrompt.ERROR_USER_CANCELED && error != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        it.onError(Throwable(errorString.toString()))
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Only true is ever emitted, and the stream is never completed here.
                    it.onNext(true)
                }
            })

            prompt.authenticate(promptInfo)
        } else {
            // Without a secure lock screen the stream errors at once and no prompt is shown.
            it.onError(Throwable("No device credentials set."))
        }
    }

    private fun postToMainThread(r: Runnable) {
        mainHandler.post(r)
    }

    /**
     * When requesting allowDeviceCredentialsFallback, don't supply an alternative button text
     */
    fun <T: FragmentActivity> authenticate(
            activity: T,
            enablePasscodeAuthorization: Boolean,
            requireConfirmation: Boolean = false,
            allowDeviceCredentialsFallback: Boolean = false
    ): Observable<Boolean> {

        // Each subscription shows a new prompt, and nothing happens until subscribe.
        return Observable.create {
            subscribeToPrompt(
                    activity,
                    allowDeviceCredentialsFallback,
                    enablePasscodeAuthorization,
                    requireConfirmation,
                    it)
        }
    }

    fun isDeviceSecure2(context: Context): Boolean {
        val keyService = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyService.isDeviceSecure
    }

    companion object BiometricSupport {
        const val MAX_ATTEMPTS = 8
        fun canAuthenticate(context: Context): Boolean {
            val biometricManager = BiometricManager.from(context)
            // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
            // gives false.
            return when (biometricManager.canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> true
                else -> false
            }
        }
    }
}
