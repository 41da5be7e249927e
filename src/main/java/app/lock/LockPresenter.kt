/*
 * Drives a passcode and biometrics settings screen, reading flags from QPrefs through
 * PassCodeStore and pushing them to the view on resume and after authorization changes. Toggling
 * biometrics either subscribes to the view's authorization stream or writes the fingerprint flag
 * directly. Passcode toggles go through applyAuthState, and a cancelled passcode screen makes it
 * skip one call. detachView ends the subscription and drops the view.
 */
package app.lock

import app.passcode.PasscodeStateSource
import app.passcode.PasscodeView
import app.prefs.QPrefs
import app.security.PassCodeStore
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class LockPresenter(
  private var view: PasscodeStateSource?,
  private val biometricsAvailable: Boolean,
  private val preferences: QPrefs
) : PasscodeView {
  /**
   * True means the next applyAuthState call acts; false makes it skip that call and reset to true.
   */
  private var initialUpdate = true
  private var disposable: Disposable? = null

  override fun onResume() {
    refreshView()
  }

  private fun refreshView() {
    view?.setState(
      PassCodeStore.isPassCodeSet(preferences),
      biometricsAvailable,
      PassCodeStore.isFingerprintSet(preferences)
    )
  }

  override fun detachView() {
    disposable?.dispose()
    disposable = null
    view = null
  }

  override fun onBiometricsToggled(checked: Boolean) {
    if (PassCodeStore.isPassCodeSet(preferences)) {
      // with a passcode set, enabling waits for the view's authorization result
      if (checked) {
        // Drops any earlier authorization subscription so repeated toggles never stack listeners.
        disposable?.dispose()
        disposable = view!!
          .observeEnabled()
          .observeOn(view!!.mainThreadScheduler)
          .onErrorResumeNext(Function { errorDialogOnError(it) })
          .subscribe { onAuthorizedChanged(it) }
      } else {
        PassCodeStore.setFingerprintSet(false, preferences)
      }
    } else {
      if (checked) {
        applyAuthState(true, true)
      } else {
        PassCodeStore.setFingerprintSet(false, preferences)
      }
    }
  }

  override fun onPasscodeToggled(passCodeSet: Boolean, passcodeScreenCancelled: Boolean) {
    if (passcodeScreenCancelled) {
      // Because cancelled is true here, this stores false, so the next applyAuthState call only
      // resets the flag.
      initialUpdate = !passcodeScreenCancelled
      return
    }
    applyAuthState(passCodeSet, false)
  }

  /** Skips one update after it was disabled; otherwise locks the view if [passCodeSet] or clears the passcode. */
  private fun applyAuthState(passCodeSet: Boolean, activateFingerprint: Boolean) {
    if (!initialUpdate)
      initialUpdate = !initialUpdate
    else
      if (passCodeSet)
        view?.setLocked(activateFingerprint)
      else
        view?.clearPasscode()
  }

  private fun onAuthorizedChanged(authorized: Boolean) {
    PassCodeStore.setFingerprintSet(authorized, preferences)
    refreshView()
  }

  private fun errorDialogOnError(err: Throwable): ObservableSource<Boolean>? {
    return view?.getErrorDialog(err)
  }

  override fun onChangePasscode() {
    view!!.setLocked(false)
  }
}
