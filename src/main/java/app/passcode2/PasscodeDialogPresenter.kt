/*
 * Runs a four-digit passcode prompt whose key presses and optional biometric check both end in the
 * unlock callback. Each key click edits the `passcode` string and pushes it into
 * `passcodeSubject`. The chain built in `init` then updates the dots, checks complete entries
 * against `PassCodeStore`, and hands the result to `PasscodeResultHandler`. The handler persists
 * the attempt counter and drives unlock, error text, lockout and field reset. `onShow` starts the
 * biometric check, and `onDismiss` disposes both subscriptions.
 */
package app.passcode2

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import app.databinding.ObservableString
import app.dialog.Dialogs
import app.prefs.QPrefs
import app.security.PassCodeStore
import biometrics.BiometricAuthenticator
import com.torrevik.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Serves as the click listener for the keypad and as the show and dismiss listener for its dialog,
 * so the dialog must route all three events here.
 */
class PasscodeDialogPresenter(
        private val context: Context,
        private val prefs: QPrefs,
        private val callback: PasscodeCallback
) : View.OnClickListener,
        DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener {

    /**
     * Receives [PasscodeDialogPresenter] callbacks when the passcode is
     * verified or locked out.
     */
    interface PasscodeCallback {
        /**
         * Called on the main thread, after 200 ms, once the attempt counter reaches zero; the
         * stored counter is reset to 10 at the same time.
         */
        fun onLockout()
        /**
         * Reached either from a correct four-digit entry or from a successful biometric result in
         * `onDialogResult`.
         */
        fun onUnlocked()
    }

    /**
     * Holds the running biometric request so that a repeated `onShow` or a dismiss can cancel it.
     */
    private var onShowSubscription: Disposable? = null

    /**
     * Bound by the view; the error text is hidden again as soon as the user types a non-empty
     * entry.
     */
    val errorMessage = ObservableString()
    val errorVisible = ObservableBoolean()

    // State of passcode dots
    val dot1 = ObservableBoolean()
    val dot2 = ObservableBoolean()
    val dot3 = ObservableBoolean()
    val dot4 = ObservableBoolean()
    /**
     * Dots in index order, which `updateDots` relies on when it maps passcode length to lit dots.
     */
    private val dots = listOf(dot1, dot2, dot3, dot4)

    /**
     * Exposes this presenter as the listener for layout binding; the keys identify themselves
     * through their view tags.
     */
    val clickListener: View.OnClickListener
        get() = this

    /**
     * Receives the whole current passcode on every click, not single digits.
     */
    private val passcodeSubject = PublishSubject.create<String>()

    /**
     * Grows by one tag per key press, shrinks on "clear", and is emptied 100 ms after each wrong
     * four-digit entry.
     */
    private var passcode = ""

    private var inputSubscription: Disposable? = null

    init {
        // One-element array so that the handler can decrement the counter in place and the
        // presenter shares the same value; it starts from the stored count, or 10 if none is
        // stored.
        val passCodeRetries = arrayOf(prefs.getInt2("passcodeAttempts", 10)!!)

        // Order matters: dots refresh even for an empty entry, the error is hidden only once
        // something is typed, and verification runs only at exactly four characters.
        val inputObservable = passcodeSubject
                .doOnNext(this::onPasscodeChanged)
                .filter(this::isNotEmpty)
                .doOnNext(this::clearErrorVisible)
                .filter(this::isFourDigits)
                .flatMap(this::verifyPasscode)

        // The handler keeps a reference to this presenter and to the shared counter array.
        val resultHandler = PasscodeResultHandler(this, passCodeRetries)

        inputSubscription = inputObservable
                .flatMap(resultHandler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    private fun handleDialogError(t: Throwable): Observable<Boolean> {
        return Dialogs.errorDialogFromThrowable(context, t)
    }

    private fun onDialogResult(success: Boolean) {
        if (success) {
            callback.onUnlocked()
        }
    }

    /**
     * Dot i is lit when i is less than the passcode length, so "12" lights dot1 and dot2 and
     * leaves dot3 and dot4 off.
     */
    private fun updateDots() {
        for (i in 3 downTo 0) {
            dots[i].set(i < passcode.length)
        }
    }

    private fun onPasscodeChanged(s: String) {
        updateDots()
    }

    private fun isNotEmpty(input: String) = input.isNotEmpty()

    private fun clearErrorVisible(s: String) {
        errorVisible.set(false)
    }

    private fun isFourDigits(s: String) = s.length == 4

    /**
     * Reads the `passcode` field rather than the emitted string and emits one Boolean from the
     * stored-code comparison.
     */
    private fun verifyPasscode(s: String) =
            Observable.just(PassCodeStore.matchesPassCode(passcode, prefs))

    /**
     * Maps each verification result to side-effect streams; it is used as a `flatMap` function, so
     * its emitted values are ignored.
     */
    private class PasscodeResultHandler(
            private val presenter: PasscodeDialogPresenter,
            private val passCodeRetries: Array<Int>
    ) : (Boolean) -> Observable<out Any> {

        override fun invoke(isCorrect: Boolean): Observable<out Any> {
            // Exactly one branch passes its filter: a correct entry unlocks after 200 ms, and a
            // wrong one updates the counter and then starts the follow-up steps.
            return Observable.merge(
                    Observable.just(isCorrect)
                            .filter(this::isTrue)
                            .delay(200, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext({ onCorrectPasscode(presenter, it) }),

                    Observable.just(isCorrect)
                            .filter(this::isFalse)
                            .doOnNext({ onWrongPasscode(passCodeRetries, presenter, it) })
                            .flatMap { startRetryCountdown(passCodeRetries, presenter, it) }
            )
        }

        private fun isTrue(aBoolean: Boolean) = aBoolean
        private fun isFalse(aBoolean: Boolean) = !aBoolean

        private fun onCorrectPasscode(presenter: PasscodeDialogPresenter, b: Boolean) {
            presenter.callback.onUnlocked()
            presenter.prefs.putInt2("passcodeAttempts", 10)
        }

        private fun onWrongPasscode(passCodeRetries: Array<Int>, presenter: PasscodeDialogPresenter, b: Boolean) {
            // Decrements, shows the generic error and stores the new count, so a restart of the
            // dialog keeps the reduced number of attempts.
            passCodeRetries[0] = passCodeRetries[0] - 1
            presenter.errorVisible.set(true)
            presenter.errorMessage.set(presenter.context.getString(R.string.passcode_incorect_try_again))
            presenter.prefs.putInt2("passcodeAttempts", passCodeRetries[0])
        }

        private fun startRetryCountdown(
                passCodeRetries: Array<Int>,
                presenter: PasscodeDialogPresenter,
                it: Boolean
        ): Observable<out Any> {
            // Runs on the already-decremented count. At 0 it locks out after 200 ms, below 4 it
            // shows the remaining count, and in every case it clears the field after 100 ms.
            return Observable.merge(
                    Observable.just(passCodeRetries[0])
                            .filter(this::isZero)
                            .delay(200L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext { lockOut(presenter, it) },

                    Observable.just(passCodeRetries[0])
                            .filter(this::isBelowFour)
                            .doOnNext { showRetriesLeft(presenter, passCodeRetries, it) },

                    Observable.just(passCodeRetries[0])
                            .delay(100L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext { resetPasscodeField(presenter, it) }
            )
        }

        private fun isZero(it: Int?) = it == 0
        // With 10 attempts, the third wrong entry leaves 7 and shows nothing extra; the seventh
        // leaves 3 and shows the retries-left message.
        private fun isBelowFour(it: Int) = it < 4

        private fun lockOut(presenter: PasscodeDialogPresenter, integer: Int?) {
            presenter.callback.onLockout()
            presenter.prefs.putInt2("passcodeAttempts", 10)
        }

        // Clears the entry without emitting to `passcodeSubject`, so only the dots are refreshed
        // directly here.
        private fun resetPasscodeField(presenter: PasscodeDialogPresenter, integer: Int?) {
            presenter.passcode = ""
            presenter.updateDots()
        }

        private fun showRetriesLeft(presenter: PasscodeDialogPresenter, passCodeRetries: Array<Int>, integer: Int) {
            // Passes the count both as the plural selector and as the format argument.
            presenter.errorMessage.set(presenter.context.resources.getQuantityString(R.plurals.passcode_retries_left, passCodeRetries[0], passCodeRetries[0]))
        }
    }

    /**
     *  View.OnClickListener
     */

    override fun onClick(v: View?) {
        // Views without a tag are ignored, so only tagged keys affect the entry.
        if (v!!.tag == null) {
            return
        }

        val tag = v.tag.toString()
        // "clear" deletes the last character and does nothing on an empty entry; any other tag is
        // appended as text, so "12" then "clear" gives "1".
        if ("clear" == tag) {
            if (passcode.isNotEmpty()) {
                passcode = passcode.substring(0, passcode.length -1)
            }
        } else {
            passcode += tag

        }

        // Every click emits, including a "clear" on an empty entry, which the pipeline passes only
        // to `updateDots`.
        passcodeSubject.onNext(passcode)
    }

    /**
     *  DialogInterface.OnDismissListener
     */

    override fun onDismiss(di: DialogInterface?) {
        // The input chain is built only in `init`, so after dismissal this presenter no longer
        // verifies entries.
        inputSubscription?.dispose()
        inputSubscription = null

        onShowSubscription?.dispose()
        onShowSubscription = null
    }

    /**
     *  DialogInterface.OnShowListener
     */

    override fun onShow(di: DialogInterface?) {
        // Biometric unlock is offered only when the device reports itself secure and a fingerprint
        // is enabled in `prefs`; `context` must be a `FragmentActivity`.
        if (BiometricAuthenticator().isDeviceSecure2(context) && PassCodeStore.isFingerprintSet(prefs)) {
            onShowSubscription?.dispose()
            // Biometric errors are shown in an error dialog and mapped to false, which
            // `onDialogResult` ignores, leaving the keypad usable.
            onShowSubscription = BiometricAuthenticator()
                    .authenticate(context as FragmentActivity, true)
                    .onErrorResumeNext(Function { t: Throwable -> handleDialogError(t).map { false } })
                    .subscribe(this::onDialogResult)
        }
    }
}
