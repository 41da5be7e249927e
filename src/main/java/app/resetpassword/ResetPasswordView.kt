/*
 * Presenter contract for starting a password reset from an email.
 */
package app.resetpassword

import app.awaits.BasePresenter

interface ResetPasswordView : BasePresenter {

    fun resetPassword(currentEmail: String?)
}
