/*
 * Fetches the customer profile from the API on resume and routes the onboarding screen by FBO
 * status, verification status and the supplied questions. handleCustomerInfo records a step number
 * that onStop later uses to show either the onboarding type or the questions. detachView disposes
 * the fetch and drops the view, after which calls that use view? do nothing.
 */
package app.investments.onboarding2

import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.customer.CustomerUseCases
import app.onboarding.ui.OnboardingQuestionsView
import app.onboarding.ui.ResumableView
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.disposables.Disposable
import kotlin.properties.Delegates

@Suppress("MagicNumber")
class OnboardingStepPresenter(
    view: OnboardingQuestionsView,
    private val customerRepository: CustomerUseCases,
    private val tracking: AnalyticsTracker,
    private val customerQuestions: CustomerQuestions?,
    private val onboardingType: OnboardingType
) : ResumableView {

    /**
     * Nullable so that detachView can release the view.
     */
    private var view: OnboardingQuestionsView? = view
    private var disposable: Disposable? = null

    /**
     * Holds -1 until it is assigned. It is set only for verified
     * FBO customers whose questions are null or non-empty.
     */
    private var currentStep: Int = -1

    /**
     * A verified FBO customer gets step 0 when questions are null, the intro when the question
     * list is empty (currentStep is left unchanged), and step 1 otherwise. A customer in manual
     * review gets the intro. Anyone else, including a verified customer who is not FBO, goes to
     * onContinue.
     */
    private fun handleCustomerInfo(customerInfo: CustomerInfo) {
        when {
            customerInfo.isFBO && customerInfo.status == CustomerInfo.Status.verified -> {
                if (customerQuestions == null) {
                    view?.setStepIndex(0)
                    currentStep = 0
                } else if (customerQuestions.questions.isEmpty()) {
                    view?.showIntro()
                } else {
                    view?.setStepIndex(1)
                    currentStep = 1
                }
            }
            customerInfo.status == CustomerInfo.Status.manual_review -> {
                view?.showIntro()
            }
            else -> view?.onContinue()
        }
    }

    override fun onStart() {
        view?.finishActivity()
    }

    override fun onRestart() {
        tracking.logVerificationProgressViewed()
    }

    /**
     * requireNotNull in the step 1 branch holds because handleCustomerInfo sets step 1 only when
     * customerQuestions is non-null; -1 means no step was chosen, so nothing is shown.
     */
    override fun onStop() {
        when (currentStep) {
            -1 -> Unit
            0 ->
                view?.showType(onboardingType)
            1 ->
                view?.showQuestions(requireNotNull(customerQuestions), onboardingType)
            else -> throw IllegalStateException("Unknown step $currentStep")
        }
    }

    /**
     * Any previous fetch is disposed first. filterPresent skips absent profiles. showNext runs
     * when the fetch is subscribed and showProgress when it completes. Any error is replaced by
     * the stream returned from getErrorDialog instead of ending in onError.
     */
    override fun onResume() {
        disposable?.dispose()
        disposable = customerRepository.customerProfile()
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .doOnSubscribe { view?.showNext() }
            .doOnComplete { view?.showProgress() }
            .onErrorResumeNext { throwable: Throwable ->
                view!!.getErrorDialog(throwable)
            }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe(this::handleCustomerInfo)
    }

    /**
     * Disposing before nulling the view means no later emission reaches handleCustomerInfo.
     */
    override fun detachView() {
        disposable?.dispose()
        disposable = null
        view = null
    }
}
