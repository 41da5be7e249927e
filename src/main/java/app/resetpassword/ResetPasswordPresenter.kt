/*
 * Sends a password-reset request for an email the view accepts. The API result is zipped with the
 * please-wait dialog, a success snackbar is shown, and an error dialog replaces failures. The view
 * is held as a nullable reference. detachView cancels the pending request and drops the view.
 */
package app.resetpassword

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.user.UserUseCases
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.R
import io.reactivex.functions.Function
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class ResetPasswordPresenter(private var view: EmailValidationView?,
                             private val userRepository: UserUseCases) : ResetPasswordView {

    /**
     * Holds the current request's subscription so detachView can cancel it.
     */
    private var disposable: Disposable? = null

    /**
     * Starts the password reset if the view accepts the email as valid
     */
    override fun resetPassword(email: String?) {
        view?.let {
            if (it.isValidEmail(email)) {
                requestPasswordReset(email!!)
            }
        }
    }

    private fun requestPasswordReset(email: String) {
        // zipWith emits only once both the API result and the dialog have emitted.
        // onErrorResumeNext swaps in the view's error dialog, typed Boolean, so the subscriber's
        // type is unchanged.
        disposable = userRepository
                .passwordReset(email)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .filterPresent()
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .zipWith(
                        view!!.pleaseWaitDialog,
                        ResetResultZipper()
                )
                .onErrorResumeNext(Function { resolveError(it) })
                .subscribe { showResetSuccess(it) }
    }

    private fun resolveError(throwable: Throwable) = view!!.getErrorDialog<Boolean>(throwable)

    /**
     * Keeps the reset result and discards the dialog it was zipped with.
     */
    class ResetResultZipper : BiFunction<Boolean, MaterialDialog, Boolean> {
        override fun apply(result: Boolean, dialog: MaterialDialog): Boolean {
            return result
        }
    }

    private fun showResetSuccess(result: Boolean) {
        // The result value is ignored, so any emission shows the snackbar.
        view?.showSnackbar(R.string.reset_password_snackbar_text)
    }

    override fun detachView() {
        disposable?.dispose()
        disposable = null
        // Nulling the view makes the later view?. calls no-ops.
        view = null
    }

}
