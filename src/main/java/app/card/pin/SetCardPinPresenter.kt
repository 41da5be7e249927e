/*
 * Drives card PIN entry on a settings screen, setting an initial PIN during onboarding and
 * resetting the existing one otherwise. Each request runs as a coroutine on a main-thread scope
 * and is kept in its own job field, so a new request of the same kind cancels the previous one.
 * Every call on the nullable view is a safe call, so once detachView clears it, late callbacks do
 * nothing.
 */
package app.card.pin

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.customer.provider.CustomerUseCaseFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import settings.SettingsPresenter
import settings.SettingsView

class SetCardPinPresenter(
  view: SettingsPresenter,
  private val cardId: Long,
  private val isInOnboarding: Boolean,
  private val customerRepository: CustomerUseCaseFactory
) : SettingsView {

  private val scope = MainScope()
  private var resetJob: Job? = null
  private var setInitialJob: Job? = null
  private var onBackJob: Job? = null

  private var view: SettingsPresenter? = view

  private fun requestResetCardPin(cardPin: String) {
    resetJob?.cancel()
    // Cancelling first leaves at most one reset request in flight; on success this path calls
    // showProgress, not showSuccess as the initial-PIN path does.
    resetJob = scope.launch {
      asyncHelper(
        view = view,
        loadingMessage = DialogMessage.PleaseWaitMessage(),
        errorMessage = DialogMessage.ErrorMessage(),
        block = { customerRepository.createResetCardPin(cardId, cardPin).api() },
        onSuccess = { view?.showProgress() }
      )
    }
  }

  private fun requestSetInitialCardPin(cardPin: String) {
    setInitialJob?.cancel()
    setInitialJob = scope.launch {
      asyncHelper(
        view = view,
        loadingMessage = DialogMessage.PleaseWaitMessage(),
        errorMessage = DialogMessage.ErrorMessage(),
        block = { customerRepository.createSetCardPin(cardId, cardPin).api() },
        onSuccess = { view?.showSuccess() }
      )
    }
  }

  override fun hideLoading() {
    view?.setVisible(false)
    view?.setSwitchState(true)
  }

  /**
   * The entered PIN goes to the initial-PIN request while onboarding and to the reset request
   * otherwise.
   */
  override fun showError(pin: String) {
    if (isInOnboarding) {
      requestSetInitialCardPin(pin)
    } else {
      requestResetCardPin(pin)
    }
  }

  override fun detachView() {
    resetJob?.cancel()
    resetJob = null
    setInitialJob?.cancel()
    setInitialJob = null
    onBackJob?.cancel()
    onBackJob = null
    view = null
  }

  override fun onRetry() {
    view?.setVisible(true)
    view?.setSwitchState(false)
  }

  override fun isEnabled(): Boolean {
    onBackJob?.cancel()
    // Always returns true at once, since the launched check runs asynchronously; a null view makes
    // the comparison false, so nothing is shown or dismissed.
    onBackJob = if (isInOnboarding) {
      scope.launch {
        if (view?.isAvailable() == true) {
          view?.showSuccess()
        }
      }
    } else {
      scope.launch {
        if (view?.loadFlag() == true) {
          view?.dismiss()
        }
      }
    }
    return true
  }
}
