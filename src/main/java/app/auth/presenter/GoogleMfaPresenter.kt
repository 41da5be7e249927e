/*
 * Sends a four-digit Google MFA code to the user repository and reacts to the result on the main
 * thread. Submission is started by the base class once four digits are collected. The request is
 * zipped with the view's please-wait dialog, and any error is swapped for the view's error dialog.
 * Success records a "google" login and calls the view's onRetry.
 */
package app.auth.presenter

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import kotlin.Pair
import app.presenter3.CountView
import app.user.UserUseCases
import com.torrevik.data.models.User
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.Observables
import app.signup.account.AuthTracking

class GoogleMfaPresenter(
    view: CountView,
    private val userRepository: UserUseCases,
    private val identifier: String,
    private val deviceId: String,
    private val mfaToken: String,
    private val authTracking: AuthTracking
) : PinEntryPresenter(view) {

    override fun submitCode(code: String) {
        // Cancels any earlier submission so that only the latest code's response reaches
        // handleUserLoaded.
        disposable?.dispose()
        // The network work is subscribed on the view's IO scheduler and results are observed on
        // the main-thread scheduler, so view calls in the handlers run on the UI thread.
        val request = userRepository.verifyGoogleMfa(identifier, deviceId, mfaToken, code)
            .observeApi(ErrorHandlingTransformer.create<User>(view!!.qRxErrorInterface))
            .filterPresent()
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
        // Zip emits only once both the request and the please-wait dialog have each emitted,
        // pairing their first items. Errors from either side are replaced by errorFallback's
        // observable rather than reaching subscribe.
        disposable = Observables.zip(request, view!!.pleaseWaitDialog)
            .onErrorResumeNext(this::errorFallback)
            .subscribe(this::handleUserLoaded)
    }

    /**
     * Only the User half of the zipped pair is read. The second element is the dialog, which is
     * ignored here.
     */
    private fun handleUserLoaded(mfaResponse: Pair<User, *>) {
        authTracking.trackLogin(mfaResponse.first, "google", true)
        view?.onRetry()
    }

    /**
     * The error dialog's observable stands in for the failed stream, so the subscriber sees no
     * error.
     */
    private fun errorFallback(throwable: Throwable): ObservableSource<Pair<User, MaterialDialog>> {
        return view!!.getErrorDialog(throwable)
    }
}
