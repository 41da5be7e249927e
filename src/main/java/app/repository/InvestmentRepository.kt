/*
 * Wraps each investment backend call in one shared reactive pipeline: an emission from the
 * connectivity stream starts a token lookup, the token's authorization value goes in as the first
 * argument to a single InvestmentService call, and the result is sometimes narrowed with map
 * before the handleErrors and applySchedulers transformers from BaseApiRepository are applied. No
 * state is kept between calls. Each method builds a new chain, and its service request is made
 * only once the returned Observable is subscribed and the upstream streams emit. The registration
 * methods are linked by data: fetchRegistrationToken yields the RegistrationToken whose token
 * string the later registration, question, funding and registration-fetch calls send. Goal-scoped
 * methods address the goal through the InvestmentGoalId's value.
 */
package app.repository

import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import com.torrevik.data.api.bodies.requests.InvestmentGoalRequest
import com.torrevik.data.api.bodies.requests.SelectPortfolioRequest
import com.torrevik.data.api.bodies.requests.SubmitInvestAnswersRequest
import com.torrevik.data.api.bodies.responses.AccountActivityResponse
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.api.bodies.responses.CreateInvestmentRegistrationResponse
import com.torrevik.data.api.bodies.responses.GoalPositionsResponse
import com.torrevik.data.api.bodies.responses.InvestGoalPerformanceResponse
import com.torrevik.data.api.bodies.responses.InvestQuestionsResponse
import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import com.torrevik.data.api.bodies.responses.InvestmentTermsResponse
import com.torrevik.data.api.bodies.responses.InvestmentTransactionsResponse
import com.torrevik.data.api.bodies.responses.PortfoliosResponse
import com.torrevik.data.api.services.InvestmentService
import com.torrevik.data.models.Asset
import com.torrevik.data.models.JalvotorSetupEstimationPoint
import com.torrevik.data.models.GoalId.InvestmentGoalId
import com.torrevik.data.models.InvestGoalPerformancePeriod
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.PortfolioKey
import com.torrevik.data.models.RegistrationToken
import data.session.TokenManager
import io.reactivex.Observable
import com.google.gson.Gson

/**
 * Holds no mutable fields of its own. Every method only composes the injected connectivity, token
 * and service objects, so calls on one instance do not affect each other's state.
 */
class InvestmentRepository
/**
 * gson is not stored here. It goes straight to BaseApiRepository, which supplies the handleErrors
 * and applySchedulers transformers composed at the end of every method below.
 */
constructor(gson: Gson,
            private val tokenManager: TokenManager,
            private val connectivityManager: ConnectivityManager2,
            private val investmentService: InvestmentService) : BaseApiRepository(gson) {

    // Has no map step, so subscribers receive the whole InvestmentTermsResponse exactly as the
    // service emits it.
    fun fetchTermsAndConditions(): Observable<InvestmentTermsResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        // The connectivity value is ignored, so any emission from
                        // observeConnectivity starts a token lookup. Because this is flatMap, a
                        // second connectivity or token emission starts a second service call
                        // without cancelling the first. A subscriber can then receive more than
                        // one response, and their order depends on which call finishes first.
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getTermsAndConditions(token.authorization)
                    }.compose(handleErrors())
                    .compose(applySchedulers())

    // Only the registrationToken field of the response reaches the subscriber. The map sits before
    // handleErrors, so handleErrors wraps the already-mapped stream, not the raw response.
    fun fetchRegistrationToken(id: InvestmentGoalId): Observable<RegistrationToken> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getRegistrationToken(
                                token.authorization, id.value)
                    }.map { res -> res.registrationToken }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Takes a RegistrationToken like the one fetchRegistrationToken emits and sends only its token
    // string next to the authorization. The response is emitted unchanged.
    fun createRegistration(registrationToken: RegistrationToken): Observable<InvestmentRegistrationResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.createRegistration(
                                token.authorization, registrationToken.token)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Built the same way as fetchRiskQuestions and returns the same InvestQuestionsResponse type.
    // The only difference is the service endpoint that is called.
    fun fetchAccountOpeningQuestions(registrationToken: RegistrationToken): Observable<InvestQuestionsResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getAccountOpeningQuestions(
                                token.authorization, registrationToken.token)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // The answers list is wrapped in a SubmitInvestAnswersRequest body and sent with
    // categoryVersion.version and the registration token string. Nothing here checks the list's
    // size, so an empty list is wrapped and sent just the same.
    fun submitAccountOpeningQuestionAnswers(registrationToken: RegistrationToken,
                                            categoryVersion: CategoryVersion,
                                            answers: List<InvestmentQuestionAnswer>): Observable<InvestmentRegistrationResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.submitAccountOpeningQuestionAnswers(
                                token.authorization, registrationToken.token,
                                categoryVersion.version, SubmitInvestAnswersRequest(answers))
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    fun fetchRiskQuestions(registrationToken: RegistrationToken): Observable<InvestQuestionsResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getRiskQuestions(token.authorization, registrationToken.token)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Mirrors submitAccountOpeningQuestionAnswers step for step and differs only in the service
    // method. Both answer submissions therefore emit an InvestmentRegistrationResponse.
    fun submitRiskQuestionAnswers(
            registrationToken: RegistrationToken, categoryVersion: CategoryVersion,
            answers: List<InvestmentQuestionAnswer>): Observable<InvestmentRegistrationResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.submitRiskQuestionAnswers(
                                token.authorization, registrationToken.token, categoryVersion.version,
                                SubmitInvestAnswersRequest(answers))
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Sends no answers at all. Only the registration token string goes to skipFundingStep, and the
    // result type is Observable<Any> because the placeholder item stands in for a call that
    // returns no value.
    fun submitFundingStepAnswers(registrationToken: RegistrationToken): Observable<Any> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        // If skipFundingStep fails, andThen never subscribes to the placeholder.
                        // The error alone then flows on to handleErrors, and the subscriber sees
                        // no item.
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        // Emits a placeholder item once the call has completed
                        investmentService.skipFundingStep(
                                token.authorization, registrationToken.token)
                                .andThen(Observable.just(Any()))
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Reads the registration for the given token without sending any body. It returns the same
    // InvestmentRegistrationResponse type that createRegistration and both answer submissions
    // emit.
    fun fetchRegistration(registrationToken: RegistrationToken): Observable<InvestmentRegistrationResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getRegistration(
                                token.authorization, registrationToken.token)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Unlike the registration methods above, this takes no RegistrationToken. It sends the
    // InvestmentGoalRequest as given and emits the CreateInvestmentRegistrationResponse unchanged.
    fun createGoalRegistration(request: InvestmentGoalRequest): Observable<CreateInvestmentRegistrationResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.createGoalRegistration(
                                token.authorization, request)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Takes the same InvestmentGoalRequest type as createGoalRegistration but addresses an
    // existing goal through id.value, then emits the InvestmentGoal returned by the service.
    fun editInvestmentGoal(id: InvestmentGoalId, investmentGoalRequest: InvestmentGoalRequest): Observable<InvestmentGoal> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.editInvestmentGoal(
                                token.authorization, id.value, investmentGoalRequest)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // The SelectPortfolioRequest is passed through untouched as the body for the goal at id.value.
    // fetchPortfolios below returns the PortfoliosResponse for the same kind of goal id.
    fun selectPortfolio(id: InvestmentGoalId, selection: SelectPortfolioRequest): Observable<InvestmentGoal> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.selectPortfolio(
                                token.authorization, id.value, selection
                        )
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Because this chain uses flatMap, each further connectivity or token emission sends another
    // delete request for the same id instead of replacing the pending one. Each completed delete
    // adds one more placeholder item.
    fun deleteInvestmentGoal(id: InvestmentGoalId): Observable<Any> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        // Emits a placeholder item once the call has completed
                        investmentService.deleteInvestmentGoal(
                                token.authorization, id.value)
                                .andThen(Observable.just(Any()))
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Fetches one goal by id.value. fetchInvestmentGoals below returns the list form, unwrapped
    // from its response.
    fun fetchInvestmentGoal(id: InvestmentGoalId): Observable<InvestmentGoal> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getInvestmentGoal(token.authorization, id.value)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Only period.period is sent for the period. The performance response is emitted whole,
    // without a map step.
    fun fetchGoalPerformance(id: InvestmentGoalId, period: InvestGoalPerformancePeriod): Observable<InvestGoalPerformanceResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getGoalPerformance(token.authorization, id.value, period.period)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    fun setDismissFundingOnInvestmentGoal(goalId: InvestmentGoalId): Observable<InvestmentGoal> =
            connectivityManager.observeConnectivity()
                    .switchMap {
                        // This chain uses switchMap instead of the flatMap used by most methods
                        // here. When connectivity emits again, the earlier token subscription and
                        // its pending service call are disposed, so a response from a superseded
                        // request is dropped. fetchJalvotorSetupEstimations and
                        // fetchAccountActivity follow the same rule.
                        tokenManager.observeToken()
                    }
                    .switchMap { token ->
                        investmentService.setDismissFundingOnInvestmentGoal(
                                token.authorization, goalId.value)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())


    // startPoint and endPoint are forwarded unchanged, so 0 and 12 reach the service as 0 and 12.
    // Nothing here checks that startPoint is below endPoint or that either is non-negative.
    fun fetchJalvotorSetupEstimations(goalId: InvestmentGoalId, startPoint: Int, endPoint: Int): Observable<List<JalvotorSetupEstimationPoint>> =
            connectivityManager.observeConnectivity()
                    .switchMap {
                        tokenManager.observeToken()
                    }
                    .switchMap { token ->
                        investmentService.getJalvotorSetupEstimations(
                                token.authorization, goalId.value, startPoint, endPoint)
                    }
                    .map {
                        // Only the response's estimations list is emitted. The map runs before
                        // handleErrors, like the other unwrapping methods.
                        it.estimations
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Of all the calls in this class, only this one passes a CacheManager key,
    // CacheKey.INVESTMENT_GOALS.key, as an extra service argument after the authorization.
    fun fetchInvestmentGoals(): Observable<List<InvestmentGoal>> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getInvestmentGoals(token.authorization, CacheManager.CacheKey.INVESTMENT_GOALS.key)
                    }
                    .map {
                        // Unwraps the response to its investmentGoals list, so subscribers receive
                        // List<InvestmentGoal> rather than the response object.
                        it.investmentGoals
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // The portfolio is addressed by portfolioKey.key, not by a goal id. Only the response's assets
    // list is emitted.
    fun fetchPortfolioAssets(portfolioKey: PortfolioKey): Observable<List<Asset>> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getPortfolioDetails(
                                token.authorization, portfolioKey.key)
                    }
                    .map { response -> response.assets }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Emits the whole GoalPositionsResponse for the goal at id.value, with no map step.
    fun fetchGoalPositions(id: InvestmentGoalId): Observable<GoalPositionsResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getGoalPositions(token.authorization, id.value)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // offset and pageSize are plain Ints passed straight through, so offset 40 with pageSize 20
    // arrives at the service as 40 and 20. No bounds are checked here, so zero or negative values
    // are forwarded unchanged.
    fun fetchAllTransactions(offset: Int, pageSize: Int): Observable<InvestmentTransactionsResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getAllTransactions(token.authorization, offset, pageSize)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Unlike fetchAllTransactions, offset here is a nullable String. A null offset is forwarded as
    // null, and limit is passed exactly as given.
    fun fetchAccountActivity(id: InvestmentGoalId, offset: String?, limit: Int): Observable<AccountActivityResponse> =
            connectivityManager.observeConnectivity()
                    .switchMap {
                        // switchMap means a repeated connectivity emission cancels the earlier
                        // activity request, so only the newest request for this offset can deliver
                        // a page.
                        tokenManager.observeToken()
                    }
                    .switchMap { token ->
                        investmentService.getAccountActivity(
                                token.authorization, id.value, offset, limit)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    // Emits the whole PortfoliosResponse for the goal at id.value. selectPortfolio is the call
    // that sends a chosen portfolio back for the same goal id.
    fun fetchPortfolios(id: InvestmentGoalId): Observable<PortfoliosResponse> =
            connectivityManager.observeConnectivity()
                    .flatMap {
                        tokenManager.observeToken()
                    }
                    .flatMap { token ->
                        investmentService.getPortfolios(token.authorization, id.value)
                    }
                    .compose(handleErrors())
                    .compose(applySchedulers())
}
