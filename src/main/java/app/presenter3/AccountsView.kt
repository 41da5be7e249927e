/*
 * Screen callbacks for a sign-in and sign-up flow: required and invalid field errors and their
 * clears, button enabling, submission, the MFA step and moving to main.
 */
package app.presenter3

import app.awaits.BaseView

/**
 * Screen contract; getRootDialogContent is the only member that returns a value.
 */
interface AccountsView : BaseView {
  fun showResetPassword()
  fun submitSignIn()
  fun clearFirstNameError()
  fun showLastNameRequired()
  fun clearPasswordError()
  fun getRootDialogContent(): String
  /**
   * Receives the device id, token and description needed to show the MFA step.
   */
  fun showMfaVerification(deviceId: String, token: String, description: String)
  fun showFirstNameRequired()
  fun disableSignInButton()
  fun submitSignUp()
  fun clearEmailError()
  fun showPasswordRequired()
  fun showPasswordInvalid()
  fun showMain()
  fun enableSignInButton()
  fun clearLastNameError()
  fun showEmailRequired()
  fun fillCredentials(email: String, password: String)
  fun showEmailInvalid()
}
