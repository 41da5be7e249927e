/*
 * View contract whose implementation decides whether an email is valid.
 */
package app.resetpassword

import app.awaits.BaseView

interface EmailValidationView : BaseView {

    fun isValidEmail(email: String?): Boolean
}
