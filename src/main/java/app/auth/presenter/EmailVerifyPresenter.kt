/*
 * Submits a PIN, with the identifier, device id and MFA token given at construction, to
 * userRepository.verifyPasswordLogin. The request runs on the view's io scheduler and its result
 * is delivered on the main-thread scheduler. On success it records an "email" login and calls
 * view.onRetry. A failure is replaced by the view's error dialog observable, so subscribe is not
 * reached.
 */
package app.auth.presenter

import app.signup.account.AuthTracking
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.presenter3.CountView
import app.user.UserUseCases
import com.torrevik.data.models.User
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith

class EmailVerifyPresenter(view: CountView,
                           private val userRepository: UserUseCases,
                           private val identifier: String,
                           private val deviceId: String,
                           private val mfaToken: String,
                           private val authTracking: AuthTracking)
  : PinEntryPresenter(view) {
  override fun submitCode(pin: String) {
    // Disposing first cancels any request still running, so only the latest PIN can lead to
    // tracking and onRetry.
    disposable?.dispose()
    disposable = userRepository.verifyPasswordLogin(identifier, deviceId, mfaToken, pin)
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .filterPresent()
        .subscribeOn(view!!.ioScheduler)
        .observeOn(view!!.mainThreadScheduler)
        .zipWith(view!!.pleaseWaitDialog)
        .onErrorResumeNext(Function { throwable -> view!!.getErrorDialog(throwable) })
        .subscribe {
          // zipWith pairs the repository result with an item from pleaseWaitDialog, so the user is
          // in first. The cast throws at runtime if that value is not a User.
          authTracking.trackLogin(it.first as User, "email", false)
          view?.onRetry()
        }
  }
}
