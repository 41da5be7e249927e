/*
 * Builds Rx pipelines for the retirement account registration flow: creating a goal, fetching
 * account-opening questions and recommendations, and submitting answers and the chosen account
 * type. Every method follows the same chain. An emission from the connectivity stream triggers a
 * subscription to the session token. Each token triggers one RetirementService call carrying its
 * authorization value. The result then passes through the base class's handleErrors and then
 * applySchedulers transformers. Apart from createRetirementGoal, each call also passes the
 * registration token string.
 */
package app.repository

import app.network.ConnectivityManager2 as ConnectivityManager
import com.torrevik.data.api.bodies.requests.RetirementGoalRequest
import com.torrevik.data.api.bodies.requests.SubmitInvestAnswersRequest
import com.torrevik.data.api.bodies.requests.SubmitRetirementAccountTypeRequest
import com.torrevik.data.api.bodies.responses.AccountRecommendation
import com.torrevik.data.api.bodies.responses.AccountRecommendationsResponse
import com.torrevik.data.api.bodies.responses.AccountTypeNextQuestionResponse
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.api.bodies.responses.CreateInvestmentRegistrationResponse
import com.torrevik.data.api.bodies.responses.InvestQuestionsResponse
import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import com.torrevik.data.api.services.RetirementService
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.RegistrationToken
import com.torrevik.data.models.retirement.RetirementAccountTypeAnswer
import data.session.TokenManager
import io.reactivex.Observable
import com.google.gson.Gson

/**
 * Passes the Gson instance up to BaseApiRepository, which supplies the handleErrors and
 * applySchedulers transformers composed at the end of every method.
 */
class RetirementRegistrationRepository constructor(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val retirementService: RetirementService
) : BaseApiRepository(gson) {

    fun createRetirementGoal(request: RetirementGoalRequest): Observable<CreateInvestmentRegistrationResponse> =
        connectivityManager.observeConnectivity()
            .flatMap {
                // flatMap rather than switchMap: a later connectivity or token emission starts
                // another token subscription and request without disposing the earlier one, so a
                // subscriber can receive several responses.
                tokenManager.observeToken()
            }.flatMap { token ->
                retirementService.createGoalRegistration(token.authorization, request)
            }.compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Same chain as createRetirementGoal, but the service call takes the raw registration token
     * string alongside the authorization instead of a request object.
     */
    fun getAccountOpeningQuestions(registrationToken: RegistrationToken): Observable<InvestQuestionsResponse> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap { token -> retirementService.getAccountOpeningQuestions(token.authorization, registrationToken.token) }
            .compose(handleErrors())
            .compose(applySchedulers())

    fun getAccountRecommendations(registrationToken: RegistrationToken): Observable<AccountRecommendationsResponse> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap { token -> retirementService.getAccountRecommendations(token.authorization, registrationToken.token) }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * categoryVersion is unwrapped to its version field, and the answers list is wrapped whole in
     * SubmitInvestAnswersRequest; nothing here checks the list, so an empty list is still
     * submitted.
     */
    fun submitInvestAnswers(
        registrationToken: RegistrationToken,
        categoryVersion: CategoryVersion,
        answers: List<InvestmentQuestionAnswer>
    ): Observable<InvestmentRegistrationResponse> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap { token ->
                retirementService.submitAccountOpeningQuestionAnswers(
                    token.authorization,
                    registrationToken.token,
                    categoryVersion.version,
                    SubmitInvestAnswersRequest(answers)
                )
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Builds the same SubmitInvestAnswersRequest as submitInvestAnswers but calls
     * submitAccountTypeQuestionsAnswers and emits AccountTypeNextQuestionResponse instead of
     * InvestmentRegistrationResponse.
     */
    fun submitAccountTypeAnswers(
        registrationToken: RegistrationToken,
        categoryVersion: CategoryVersion,
        answers: ArrayList<InvestmentQuestionAnswer>
    ): Observable<AccountTypeNextQuestionResponse> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap { token ->
                retirementService.submitAccountTypeQuestionsAnswers(
                    token.authorization,
                    registrationToken.token,
                    categoryVersion.version,
                    SubmitInvestAnswersRequest(answers)
                )
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Takes the category version as a plain Int rather than a CategoryVersion, and always sends
     * exactly one answer: the fixed key ACCOUNT_TYPE paired with the recommendation's value, so a
     * recommendation whose value is X becomes a one-element list holding (ACCOUNT_TYPE, X).
     */
    fun submitRetirementAccountType(
        registrationToken: RegistrationToken,
        categoryVersion: Int,
        accountRecommendation: AccountRecommendation
    ): Observable<InvestmentRegistrationResponse> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap { token ->
                retirementService.submitRetirementAccountType(
                    token.authorization,
                    registrationToken.token,
                    categoryVersion,
                    SubmitRetirementAccountTypeRequest(
                        listOf(RetirementAccountTypeAnswer("ACCOUNT_TYPE", accountRecommendation.value))
                    )
                )
            }
            .compose(handleErrors())
            .compose(applySchedulers())
}
