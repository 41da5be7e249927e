/*
 * Shows one customer question per presenter instance, at a fixed index. setAnswer stores the
 * answer in the shared questions, and nextQuestion either asks the view for the next index or,
 * after the last question, submits the whole questionnaire. The submission result is zipped with
 * the please-wait dialog. DDA customers then have their account list loaded, and the status
 * decides between finishing onboarding, a retry screen, or waiting on the view's questions stream.
 * verificationSubscription and pollSubscription are each disposed before reuse, and both are
 * cleared with the view in detachView.
 */
package app.customer.review

import app.analytics2.AnalyticsTracker
import app.account.provider.AccountUseCaseFactory
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.exhaustive
import app.common.rxutils.filterPresent
import app.customer.CustomerUseCases
import app.onboarding.view.DormeLioView
import app.onboarding.view.VerificationView
import app.prefs.QPrefs
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class CustomerQuestionPresenter(
    view: DormeLioView?,
    private val customerRepository: CustomerUseCases,
    private val accountRepository: AccountUseCaseFactory,
    private val questions: CustomerQuestions,
    private val index: Int,
    private val prefs: QPrefs,
    private val tracking: AnalyticsTracker,
    private val onboardingType: OnboardingType
) : VerificationView {

    private var view: DormeLioView? = view
    private var verificationSubscription: Disposable? = null
    private var pollSubscription: Disposable? = null

    /**
     * The view is asked to show the question at index as soon as the presenter is created.
     */
    init {
        view?.answerQuestion(questions, index)
    }

    override fun nextQuestion() {
        when (hasMoreQuestions()) {
            true -> showNextQuestion()
            false -> verifyCustomerInfo()
        }
    }

    override fun detachView() {
        verificationSubscription?.dispose()
        verificationSubscription = null
        pollSubscription?.dispose()
        pollSubscription = null
        view = null
    }

    override fun setAnswer(answer: String) {
        // The answer is written into the same CustomerQuestions object that verifyCustomerInfo
        // later sends. An index outside the list throws.
        questions.questions[index].customerAnswer = answer
    }

    /**
     * index itself never changes here; the view receives nextIndex() and handles the following
     * question.
     */
    private fun showNextQuestion() {
        view?.selectAnswer(questions, nextIndex())
    }

    private fun hasMoreQuestions(): Boolean {
        // Example: with 3 questions, index 1 gives 2 < 3, so the next question is shown. Index 2
        // gives 3 < 3, which is false, so the answers are verified.
        return nextIndex() < questions.questions.size
    }

    private fun nextIndex(): Int {
        return index + 1
    }

    private fun verifyCustomerInfo() {
        // The view is read once with !!, so the lambdas below capture a non-null reference instead
        // of re-reading the field. Verification therefore needs an attached view.
        val view = view!!
        verificationSubscription?.dispose()
        // Disposing the previous chain first keeps repeated submissions from delivering two
        // results.
        verificationSubscription = customerRepository.customerQuestionnaire(questions)
            .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
            .filterPresent()
            .zipWith<MaterialDialog, CustomerInfo>(view.pleaseWaitDialog, InfoDialogZipper())
            .onErrorResumeNext { t: Throwable -> view.getErrorDialog(t) }
            .switchMap {
                // DDA customers need their account list loaded before continuing
                Observable.just(it)
                    .filter {
                        it.isDDA
                    }
                    .switchMap {
                        // map throws away the account-list item and re-emits the original
                        // CustomerInfo. For non-DDA info, the filter leaves the inner stream empty
                        // and defaultIfEmpty emits the info unchanged.
                        accountRepository.createAccountList()
                            .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
                            .filterPresent()
                            .map { _ ->
                                it
                            }
                    }
                    .defaultIfEmpty(it)
            }
            .observeOn(view.mainThreadScheduler)
            .subscribe { info ->
                when (info.status) {
                    // none, null, contact_support and locked all lead to polling. manual_review
                    // clears the stored customer and shows retry. denied only hides the keyboard.
                    CustomerInfo.Status.verified -> completeCustomerOnboarding()
                    CustomerInfo.Status.none,
                    null,
                    CustomerInfo.Status.contact_support,
                    CustomerInfo.Status.locked -> awaitPollResult()
                    CustomerInfo.Status.manual_review -> openCustomerLocked()
                    CustomerInfo.Status.denied -> view.hideKeyboard()
                }.exhaustive
            }
    }

    private fun openCustomerLocked() {
        // The "customer" preference entry is removed here, as it is on successful verification.
        prefs.remove2("customer")
        view?.showRetry()
    }

    private fun awaitPollResult() {
        // The failure event is logged each time polling starts, including repeated starts.
        tracking.logVerificationFailedDialogViewed()
        pollSubscription?.dispose()
        // Any earlier poll is disposed so finishProfile fires from only one subscription.
        pollSubscription = view?.observeQuestions()?.subscribe { view?.finishProfile() }
    }

    /**
     * The stored customer is cleared and two analytics events are logged before the submitted
     * screen is shown.
     */
    private fun completeCustomerOnboarding() {
        prefs.remove2("customer")
        tracking.logKeyedEventTwo()
        tracking.logVerifySuccessViewed(onboardingType)
        view?.showSubmitted()
    }

    /**
     * Returns the info and ignores the dialog, so the zip only controls when verification results
     * move on.
     */
    class InfoDialogZipper : BiFunction<CustomerInfo, MaterialDialog, CustomerInfo> {

        override fun apply(customerInfo: CustomerInfo, progressDialog: MaterialDialog): CustomerInfo {
            return customerInfo
        }
    }
}
