/*
 * Checks a residential address and an optional mailing address through the customer use cases. It
 * then either opens the next onboarding step or reports the first address that failed. The two
 * validation results are zipped into a pair, and that pair is zipped with the view's please-wait
 * dialog stream, so a result reaches the subscriber only after that stream emits. One disposable
 * holds the running chain: each call replaces it, and detachView clears it together with the view.
 * The view must be attached when validateCustomerAddresses runs, because the chain reads it with
 * !!.
 */
package app.customer.review

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.customer.CustomerUseCases
import app.onboarding.view.AddressValidationView
import app.onboarding.view.OnboardingStepView
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.responses.CustomerAddressValidationResponse
import com.torrevik.data.models.Address
import com.torrevik.data.models.CustomerAddressType
import com.torrevik.data.models.OnboardingType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class AddressValidationPresenter(
    view: OnboardingStepView,
    private val customerRepository: CustomerUseCases,
    private val onboardingType: OnboardingType
) : AddressValidationView {

    private var view: OnboardingStepView? = view
    private var disposable: Disposable? = null

    override fun validateCustomerAddresses(
        residential: Address,
        mailing: Address?
    ) {
        // Disposing the previous chain first means a repeated call cancels an in-flight
        // validation, so only the newest result reaches the view.
        disposable?.dispose()

        val residentialSingleSource = customerRepository.customerAddress(CustomerAddressType.RESIDENTIAL, residential)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()

        // Without a mailing address only the residential one has to be valid
        val mailingSingleSource = mailing?.let {
            customerRepository.customerAddress(CustomerAddressType.MAILING, it)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .filterPresent()
        } ?: Observable.just(CustomerAddressValidationResponse(true, null))
        // zipWith waits for one item from each source. When mailing is null, the constant valid
        // response pairs with the residential result as soon as that result arrives. An error in
        // either request is replaced by what view.getErrorDialog(t) emits.
        disposable = residentialSingleSource.zipWith(mailingSingleSource, AddressPairZipper())
            .observeOn(view!!.mainThreadScheduler)
            .onErrorResumeNext { t: Throwable -> view!!.getErrorDialog(t) }
            .zipWith<MaterialDialog, Pair<CustomerAddressValidationResponse, CustomerAddressValidationResponse>>(
                view!!.pleaseWaitDialog,
                DialogZipper()
            )
            .subscribe { (first, second) ->
                when {
                    // Order matters here: a residential failure is checked before a mailing one.
                    // If both fail, for example (false, false), only first.failureReason is passed
                    // to showNameError.
                    first.valid && second.valid -> view?.openOnboardingStep(onboardingType)
                    !first.valid -> view?.showNameError(first.failureReason)
                    else -> view?.showPhoneError(second.failureReason)
                }
            }
    }

    /**
     * After this, the view?. calls in the subscriber do nothing.
     */
    override fun detachView() {
        disposable?.dispose()
        disposable = null
        view = null
    }

    /**
     * Keeps the residential response as o1 and the mailing response as o2, which the subscriber
     * destructures as first and second.
     */
    class AddressPairZipper : BiFunction<CustomerAddressValidationResponse,
            CustomerAddressValidationResponse,
            Pair<CustomerAddressValidationResponse, CustomerAddressValidationResponse>> {
        override fun apply(
            o1: CustomerAddressValidationResponse,
            o2: CustomerAddressValidationResponse
        ): Pair<CustomerAddressValidationResponse, CustomerAddressValidationResponse> {
            return Pair(o1, o2)
        }
    }

    /**
     * Drops the dialog and passes the response pair through unchanged, so the dialog stream only
     * controls when the pair is emitted.
     */
    class DialogZipper :
        BiFunction<Pair<CustomerAddressValidationResponse, CustomerAddressValidationResponse>, MaterialDialog,
                Pair<CustomerAddressValidationResponse, CustomerAddressValidationResponse>> {
        override fun apply(
            response: Pair<CustomerAddressValidationResponse, CustomerAddressValidationResponse>,
            dialog: MaterialDialog
        ): Pair<CustomerAddressValidationResponse, CustomerAddressValidationResponse> {
            return response
        }
    }
}
