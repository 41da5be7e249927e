/*
 * Checks that the amount and employer strings are non-empty and returns the outcome. It calls one
 * view method on failure and another on success. After detachView the checks still return a result
 * but no longer touch the view.
 */
package app.onboarding3

import funding2.ActionView
import funding2.AmountValidator

internal class FieldValidationPresenter(view: ActionView) : AmountValidator {
  private var view: ActionView? = view

  override fun isValidAmount(amount: String): Boolean {
    return if (amount.isNullOrEmpty()) {
      this.view?.showWelcome()
      false
    } else {
      this.view?.showPrivacy()
      true
    }
  }

  override fun detachView() {
    view = null
  }

  override fun isValidEmployer(employer: String): Boolean {
    return if (employer.isNullOrEmpty()) {
      this.view?.showTerms()
      false
    } else {
      this.view?.showHelp()
      true
    }
  }
}
