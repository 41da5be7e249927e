/*
 * Shows one question on a CustomerQuestionsView and turns the user's chosen answer into a
 * CustomerDormeLioRequest. Submitting that request moves the view to the next question or to its
 * all-answered state. The presenter can also open an account: a spending account when isDda is
 * set, and a savings account from customerData otherwise. Each network step is a coroutine
 * launched in one shared MainScope that runs through asyncHelper, which receives the view and the
 * loading and error messages. onAnswerSelected must run before submitAnswer, and detachView ends
 * the whole scope.
 */
package investment.onboarding

import accounts.factory.AccountUseCaseFactory
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.common.rxutils.exhaustive
import app.common.rxutils.isNotNull
import app.customer.provider.CustomerUseCaseFactory
import com.torrevik.data.api.bodies.requests.CustomerDormeLioRequest
import com.torrevik.data.api.bodies.requests.NewSavingsAccountRequest
import com.torrevik.data.api.bodies.responses.CustomerDormeLioQuestion
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData
import com.torrevik.data.models.preferences.customer.CustomerInfo
import app.dormelio.CustomerDormeLioRepository
import dalretor.CustomerQuestionsView
import dalretor.InvestPhoneView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Overrides of InvestPhoneView drive this question flow: onAnswerSelected records the chosen answer,
 * submitAnswer submits it, and openAccount creates the account.
 */
class CustomerDormeLioQuestionPresenter(
    private var view: CustomerQuestionsView?,
    private val customerRepository: CustomerUseCaseFactory,
    private val accountRepository: AccountUseCaseFactory,
    private val customerDormeLioRepository: CustomerDormeLioRepository,
    private val isDda: Boolean,
    private val onboardingType: OnboardingType,
    private val cddQuestion: CustomerDormeLioQuestion,
    private val customerData: CustomerData?
) : InvestPhoneView {

    /**
     * A single scope for every request, so one cancel in detachView stops them all; once
     * cancelled, later launches in it start already cancelled.
     */
    private val scope = MainScope()
    /**
     * Each launch overwrites this, so it holds only the most recent request.
     */
    private lateinit var job: Job

    /**
     * Stays null until onAnswerSelected matches a choice, and goes back to null when a later
     * answer matches none.
     */
    private var dormeLioRequest: CustomerDormeLioRequest? = null

    init {
        // The view must be non-null at construction, because the question is tracked and shown at
        // once.
        view!!.run {
            trackQuestionViewed(cddQuestion.questionName)
            showNextQuestion(cddQuestion)
        }
    }

    /**
     * A denied status opens the denied-customer screen, and every other status goes on to the
     * questions returned with the new account.
     */
    private fun createAccount(
        customerData: CustomerData, onboardingType: OnboardingType
    ) {
        job = scope.launch {
            asyncHelper(
                {
                    NewSavingsAccountRequest(customerData).run {
                        customerRepository.createSavingsAccount(this, onboardingType)
                            .createSavingsAccount()
                    }
                },
                onSuccess = {
                    when (it.customerInfo.status) {
                        // exhaustive makes the when an expression, so it must cover every case.
                        CustomerInfo.Status.denied -> view?.openDeniedCustomer(isDda, onboardingType)
                        else -> view?.showQuestions(it.customerQuestions, onboardingType)
                    }.exhaustive
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    /**
     * The view moves to the onboarding type once the calls succeed, whether or not account details
     * were loaded.
     */
    private fun createSpendingAccount() {
        job = scope.launch {
            asyncHelper(
                {
                    customerRepository.createNewSpendingAccount().api().let { info ->
                        // A verified customer with an active checking account also gets its account details loaded
                        if (info.status == CustomerInfo.Status.verified &&
                            info.hasActiveCheckingAccount()) {
                            // The status and active-account check comes first; the checking
                            // account and its id must still be non-null here.
                            accountRepository.createAccountDetail(
                                info.accounts.checkingAccount!!.id!!
                            ).api()
                        }
                    }
                },
                onSuccess = {
                    view?.openOnboardingType(onboardingType)
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    override fun openAccount() {
        // Outside the isDda path, customerData must be present, or requireNotNull throws
        // IllegalArgumentException.
        if (isDda) createSpendingAccount()
        else createAccount(requireNotNull(customerData), onboardingType)
    }

    override fun submitAnswer() {
        job = scope.launch {
            asyncHelper(
                {
                    // onAnswerSelected must have matched an answer first; otherwise this dereference
                    // throws inside the coroutine.
                    customerDormeLioRepository.createDormeLioFetcher(dormeLioRequest!!)
                        .fetch()
                },
                onSuccess = { response ->
                    response.nextQuestion?.run {
                        // A non-null next question is shown; when the response has none, the view
                        // is told every question is answered.
                        view?.showDormeLio(this)
                    } ?: view?.onAllAnswered()
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    override fun onAnswerSelected(answer: String) {
        // An exact string comparison against choiceDescription, taking the first match; for
        // example, an answer that matches no choice leaves the request null.
        dormeLioRequest = cddQuestion.answerChoices.find { it.choiceDescription == answer }?.run {
            CustomerDormeLioRequest(
                questionId = cddQuestion.questionId,
                questionName = cddQuestion.questionName,
                selectedChoiceDescription = choiceDescription,
                selectedChoiceId = choiceId
            )
        }
        // Continue is enabled only when a choice matched; this throws if called after detachView.
        view!!.setContinueEnabled(dormeLioRequest.isNotNull())
    }

    /**
     * Cancels any request still running and drops the view, so no later callback reaches it.
     */
    override fun detachView() {
        scope.cancel()
        view = null
    }
}
