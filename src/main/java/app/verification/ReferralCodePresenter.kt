/*
 * Sends a code to the referral factory's redemption call and reports the outcome to a
 * SignUpCodeView. showCountry keeps at most one request alive, and handleError deals with
 * failures. Present responses are delivered on the view's main-thread scheduler. detachView
 * cancels the request and drops the view, so later callbacks reach nothing.
 */
package app.verification

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.referral3.ReferralFactory
import com.torrevik.data.api.bodies.responses.ValidateSignUpCodeResponse
import com.torrevik.essentials.exception.QApiException
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import referral.contract.CountryPickerView
import referral.contract.SignUpCodeView

class ReferralCodePresenter(view: SignUpCodeView,
                            private val referralRepository: ReferralFactory)
    : CountryPickerView {
    private var view: SignUpCodeView? = view
    private var subscription: Disposable? = null
    private fun handleError(throwable: Throwable): Observable<out Optional<ValidateSignUpCodeResponse>> {
        // Only an API failure with error code 400 shows its message beside the code; any other
        // error opens an error dialog.
        if (throwable is QApiException && throwable.errorCode == 400) {
            view?.showCodeMessage(throwable.message)
        } else {
            view?.showSignUpSuccess()
            view?.showErrorDialog(throwable)
        }
        // An empty stream ends the request without emitting, so the success callback never runs
        // after an error.
        return Observable.empty()
    }

    override fun showCountry(code: String?) {
        // Disposing first means a new code replaces the earlier request rather than racing it.
        subscription?.dispose()
        subscription = referralRepository.newReferralRedemption(code.orEmpty())
                .observeApi(ErrorHandlingTransformer.createNullable())
                .onErrorResumeNext(this::handleError)
                .filterPresent()
                .observeOn(view!!.mainThreadScheduler)
                .subscribe({ signUpResponse ->
                    view?.showSignUpFailure()
                    view?.onCodeValidated(signUpResponse)
                })
    }

    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }
}
