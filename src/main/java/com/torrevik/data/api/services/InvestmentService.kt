/*
 * Declares the Retrofit endpoints for investment goals and their registration. These cover goal
 * create, read, edit and delete; registration questions and answers keyed by a registrationToken
 * path segment; portfolio listing and selection; paged transactions; upcoming deposit and
 * withdrawal events; positions, performance and estimates. Every method sends the caller's string
 * as the Authorization header. Most paths start from PATH, but three start at "investmentgoals/"
 * and bypass it. Reads return an Observable of the parsed body, while deletes, cancellations and
 * skipFundingStep return a Completable.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.InvestmentGoalRequest
import com.torrevik.data.api.bodies.requests.SelectPortfolioRequest
import com.torrevik.data.api.bodies.requests.SubmitInvestAnswersRequest
import com.torrevik.data.api.bodies.responses.AccountActivityResponse
import com.torrevik.data.api.bodies.responses.CreateInvestmentRegistrationResponse
import com.torrevik.data.api.bodies.responses.JalvotorSetupEstimationsResponse
import com.torrevik.data.api.bodies.responses.GoalPositionsResponse
import com.torrevik.data.api.bodies.responses.InvestGoalPerformanceResponse
import com.torrevik.data.api.bodies.responses.InvestQuestionsResponse
import com.torrevik.data.api.bodies.responses.InvestmentGoalsResponse
import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import com.torrevik.data.api.bodies.responses.InvestmentTermsResponse
import com.torrevik.data.api.bodies.responses.InvestmentTransactionsResponse
import com.torrevik.data.api.bodies.responses.InvestmentUpcomingTransfersResponse
import com.torrevik.data.api.bodies.responses.PortfolioDetailsResponse
import com.torrevik.data.api.bodies.responses.PortfoliosResponse
import com.torrevik.data.api.bodies.responses.RegistrationTokenResponse
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.InvestmentGoal
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InvestmentService {

    companion object {
        /**
         * Ends in a slash, so "${PATH}transactions" becomes "investment/transactions". Changing it
         * moves every endpoint built on it, but not the three "investmentgoals/" endpoints.
         */
        const val PATH = "investment/"
    }

    /**
     * The trailing slash stays in the URL, so this posts to "investment/registration/" with a
     * body, while createRegistration posts to "investment/registration/{registrationToken}" with
     * none.
     */
    @POST("${PATH}registration/")
    fun createGoalRegistration(
        @Header("Authorization") accessToken: String,
        @Body investmentGoalRequest: InvestmentGoalRequest
    ): Observable<CreateInvestmentRegistrationResponse>

    /**
     * GET, PUT and DELETE share this path; goalId fills {id}, so 7 gives
     * "investment/investment-goals/7".
     */
    @GET("${PATH}investment-goals/{id}")
    fun getInvestmentGoal(
        @Header("Authorization")
        accessToken: String,
        @Path("id")
        goalId: Long
    ): Observable<InvestmentGoal>

    @PUT("${PATH}investment-goals/{id}")
    fun editInvestmentGoal(
        @Header("Authorization")
        accessToken: String,
        @Path("id")
        goalId: Long,
        @Body
        investmentGoalRequest: InvestmentGoalRequest
    ): Observable<InvestmentGoal>

    @DELETE("${PATH}investment-goals/{id}")
    fun deleteInvestmentGoal(
        @Header("Authorization")
        accessToken: String,
        @Path("id")
        goalId: Long
    ): Completable

    /**
     * Internal-Cache-Key goes out as an ordinary request header carrying the caller's value
     * unchanged.
     */
    @GET("${PATH}investment-goals")
    fun getInvestmentGoals(
        @Header("Authorization")
        accessToken: String,
        @Header("Internal-Cache-Key")
        cacheKey: String
    ): Observable<InvestmentGoalsResponse>

    /**
     * Same path as getRegistration, told apart only by POST versus GET. With no body parameter,
     * Retrofit sends an empty POST body.
     */
    @POST("${PATH}registration/{registrationToken}")
    fun createRegistration(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String
    ): Observable<InvestmentRegistrationResponse>

    @GET("${PATH}registration/{registrationToken}/risk-questions")
    fun getRiskQuestions(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String
    ): Observable<InvestQuestionsResponse>

    @GET("${PATH}registration/{registrationToken}/account-opening-questions")
    fun getAccountOpeningQuestions(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String
    ): Observable<InvestQuestionsResponse>

    /**
     * Addressed by goal id under a literal "goal" segment, unlike the neighbouring registration
     * calls that take a token; the response type is RegistrationTokenResponse.
     */
    @GET("${PATH}registration/goal/{id}")
    fun getRegistrationToken(
        @Header("Authorization") accessToken: String,
        @Path("id") goalId: Long
    ): Observable<RegistrationTokenResponse>

    @GET("${PATH}registration/{registrationToken}")
    fun getRegistration(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String
    ): Observable<InvestmentRegistrationResponse>

    /**
     * categoryVersion is written into the path, so token "abc" and version 3 give
     * ".../registration/abc/account-opening-answers/3". submitRiskQuestionAnswers follows the same
     * shape.
     */
    @POST("${PATH}registration/{registrationToken}/account-opening-answers/{categoryVersion}")
    fun submitAccountOpeningQuestionAnswers(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String,
        @Path("categoryVersion") categoryVersion: Int,
        @Body parameters: SubmitInvestAnswersRequest
    ): Observable<InvestmentRegistrationResponse>

    /**
     * A POST with no body parameter, so Retrofit sends an empty body and the Completable reports
     * only success or failure.
     */
    @POST("${PATH}registration/{registrationToken}/skip-funding-step")
    fun skipFundingStep(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String
    ): Completable

    @POST("${PATH}registration/{registrationToken}/risk-question-answers/{categoryVersion}")
    fun submitRiskQuestionAnswers(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String,
        @Path("categoryVersion") categoryVersion: Int,
        @Body parameters: SubmitInvestAnswersRequest
    ): Observable<InvestmentRegistrationResponse>

    @GET("${PATH}investment-goals/{id}/portfolios")
    fun getPortfolios(
        @Header("Authorization") accessToken: String,
        @Path("id") goalId: Long
    ): Observable<PortfoliosResponse>

    /**
     * Shares its path with getPortfolios; the POST sends the selection and returns an
     * InvestmentGoal.
     */
    @POST("${PATH}investment-goals/{id}/portfolios")
    fun selectPortfolio(
        @Header("Authorization") accessToken: String,
        @Path("id")
        goalId: Long,
        @Body
        selectPortfolioRequest: SelectPortfolioRequest
    ): Observable<InvestmentGoal>

    /**
     * pageSize is sent as "limit", so offset 20 and pageSize 10 give "?offset=20&limit=10".
     * getAllTransactions pages the same way without a goal segment.
     */
    @GET("${PATH}transactions/goal/{id}")
    fun getGoalTransactions(
        @Header("Authorization") accessToken: String,
        @Path("id") goalId: Long,
        @Query("offset") offset: Int,
        @Query("limit") pageSize: Int
    ): Observable<InvestmentTransactionsResponse>

    @GET("${PATH}transactions")
    fun getAllTransactions(
        @Header("Authorization") accessToken: String,
        @Query("offset") offset: Int,
        @Query("limit") pageSize: Int
    ): Observable<InvestmentTransactionsResponse>

    /**
     * cancelScheduledDeposits sends DELETE to this same path, so a path change must be made in
     * both methods.
     */
    @GET("${PATH}deposits-and-withdrawals/upcoming/goal/{id}")
    fun getUpcomingTransfers(
        @Header("Authorization") accessToken: String,
        @Path("id")
        goalId: Long
    ): Observable<InvestmentUpcomingTransfersResponse>

    @DELETE("${PATH}deposits-and-withdrawals/upcoming/withdrawal/{withdrawalId}")
    fun cancelScheduledInvestWithdrawal(
        @Header("Authorization") accessToken: String,
        @Path("withdrawalId")
        eventId: Long
    ): Completable

    @DELETE("${PATH}deposits-and-withdrawals/upcoming/goal/{id}")
    fun cancelScheduledDeposits(
        @Header("Authorization") accessToken: String,
        @Path("id")
        goalId: Long
    ): Completable

    @DELETE("${PATH}deposits-and-withdrawals/upcoming/event/{investmentEventId}")
    fun cancelScheduledInvestmentEvent(
        @Header("Authorization") accessToken: String,
        @Path("investmentEventId")
        eventId: Long
    ): Completable

    /**
     * portfolioKey is a string that Retrofit percent-encodes before placing it in the path.
     */
    @GET("${PATH}investment-goals/portfolio/{portfolioKey}/details")
    fun getPortfolioDetails(
        @Header("Authorization") accessToken: String,
        @Path("portfolioKey") portfolioKey: String
    ): Observable<PortfolioDetailsResponse>

    @GET("${PATH}investment-goals/{id}/positions")
    fun getGoalPositions(
        @Header("Authorization") authHeader: String,
        @Path("id") goalId: Long
    ): Observable<GoalPositionsResponse>

    @GET("${PATH}investment-goal-performance/{id}")
    fun getGoalPerformance(
        @Header("Authorization") authHeader: String,
        @Path("id") goalId: Long,
        @Query("period") period: String
    ): Observable<InvestGoalPerformanceResponse>

    /**
     * Bypasses PATH and resolves to "investmentgoals/{id}/dismiss-funding", with no hyphen and no
     * "investment/" prefix. The PUT has no body parameter, so Retrofit sends an empty body.
     */
    @PUT("investmentgoals/{id}/dismiss-funding")
    fun setDismissFundingOnInvestmentGoal(
        @Header("Authorization")
        accessToken: String,

        @Path("id")
        goalId: Long
    ): Observable<InvestmentGoal>

    /**
     * Also outside PATH, under "investmentgoals/".
     */
    @GET("investmentgoals/{id}/estimated-daily-savings")
    fun getEstimatedDailySavings(
        @Header("Authorization")
        accessToken: String,
        @Path("id")
        goalId: Long
    ): Observable<EstimatedDailySavings>

    @GET("${PATH}registration/terms")
    fun getTermsAndConditions(
        @Header("Authorization")
        accessToken: String
    ): Observable<InvestmentTermsResponse>

    /**
     * Outside PATH. percentStart and percentEnd go out as percentagePointStart and
     * percentagePointEnd, so 10 and 30 give "?percentagePointStart=10&percentagePointEnd=30".
     */
    @GET("investmentgoals/{id}/jalvotor-setup-estimations")
    fun getJalvotorSetupEstimations(
        @Header("Authorization")
        accessToken: String,
        @Path("id")
        goalId: Long,
        @Query("percentagePointStart")
        percentStart: Int,
        @Query("percentagePointEnd")
        percentEnd: Int
    ): Observable<JalvotorSetupEstimationsResponse>

    /**
     * offset is sent as "toDate" and is left out of the URL when null, and limit is sent as
     * "dateLimit", so the Kotlin names do not match the query keys.
     */
    @GET("${PATH}account-activity/goal/{id}")
    fun getAccountActivity(
        @Header("Authorization")
        accessToken: String,
        @Path("id")
        goalId: Long,
        @Query("toDate")
        offset: String?,
        @Query("dateLimit")
        limit: Int
    ): Observable<AccountActivityResponse>
}
