package app.presenter3

import app.awaits.BaseView

/**
 * Screen contract; getRootDialogContent is the only member that returns a value.
 */
interface AccountsView : BaseView {
  fun showSavingsGoals()
  fun submitSignIn()
  fun clearFirstNameError()
  fun showLastNameRequired()
  fun clearPasswordError()
  fun getRootDialogContent(): String
  fun showTransfer(id1: String, id2: String, name: String)
  fun showFirstNameRequired()
  fun disableSignInButton()
  fun submitSignUp()
  fun clearEmailError()
  fun showPasswordRequired()
  fun showPasswordInvalid()
  fun onRetry()
  fun enableSignInButton()
  fun clearLastNameError()
  fun showEmailRequired()
  fun showConfirm(title: String, warning: String)
  fun showEmailInvalid()
}
