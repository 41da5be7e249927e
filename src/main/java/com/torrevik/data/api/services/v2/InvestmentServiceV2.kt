/*
 * Declares the Retrofit investment endpoints: the registration flow, goal reads and edits,
 * transactions and account activity, scheduled deposits and withdrawals, positions, performance,
 * savings estimates and portfolio choice. The per-registration calls carry a registrationToken
 * path segment, and getRegistrationToken maps a goal id to a RegistrationTokenResponse. Every
 * method is a suspend call that takes the caller's full Authorization header value, and an error
 * status is thrown as an exception. Most paths sit under investment/, but three use an
 * investmentgoals/ prefix, so a change to either route family must be checked against both.
 */
package com.torrevik.data.api.services.v2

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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InvestmentServiceV2 {

    /**
     * The trailing slash stays in the URL. This path differs from createRegistration's only by the
     * token segment, so the two POSTs are told apart by that segment alone.
     */
    @POST("investment/registration/")
    suspend fun createGoalRegistration(
        @Header("Authorization") authorization: String,
        @Body request: InvestmentGoalRequest
    ): CreateInvestmentRegistrationResponse

    @POST("investment/registration/{registrationToken}")
    suspend fun createRegistration(
        @Header("Authorization") authorization: String,
        @Path("registrationToken") registrationToken: String
    ): InvestmentRegistrationResponse

    @GET("investment/registration/{registrationToken}")
    suspend fun getRegistration(
        @Header("Authorization") authorization: String,
        @Path("registrationToken") registrationToken: String
    ): InvestmentRegistrationResponse

    /**
     * This call is keyed by goal id rather than by token. It is the lookup from a goal to the
     * token that the registration paths below take.
     */
    @GET("investment/registration/goal/{id}")
    suspend fun getRegistrationToken(
        @Header("Authorization") authorization: String,
        @Path("id") goalId: Long
    ): RegistrationTokenResponse

    @GET("investment/registration/terms")
    suspend fun getTermsAndConditions(
        @Header("Authorization") authorization: String
    ): InvestmentTermsResponse

    @GET("investment/registration/{registrationToken}/account-opening-questions")
    suspend fun getAccountOpeningQuestions(
        @Header("Authorization") authorization: String,
        @Path("registrationToken") registrationToken: String
    ): InvestQuestionsResponse

    /**
     * Returns the same InvestQuestionsResponse type as getAccountOpeningQuestions, so only the
     * path tells the two question sets apart.
     */
    @GET("investment/registration/{registrationToken}/risk-questions")
    suspend fun getRiskQuestions(
        @Header("Authorization") authorization: String,
        @Path("registrationToken") registrationToken: String
    ): InvestQuestionsResponse

    /**
     * categoryVersion is an Int path segment, so 3 is sent as .../account-opening-answers/3.
     * Returns the same InvestmentRegistrationResponse type as getRegistration.
     */
    @POST("investment/registration/{registrationToken}/account-opening-answers/{categoryVersion}")
    suspend fun submitAccountOpeningQuestionAnswers(
        @Header("Authorization") authorization: String,
        @Path("registrationToken") registrationToken: String,
        @Path("categoryVersion") categoryVersion: Int,
        @Body request: SubmitInvestAnswersRequest
    ): InvestmentRegistrationResponse

    /**
     * Has the same shape as the account-opening submit, with the same body type and the same
     * categoryVersion segment; only the path name differs.
     */
    @POST("investment/registration/{registrationToken}/risk-question-answers/{categoryVersion}")
    suspend fun submitRiskQuestionAnswers(
        @Header("Authorization") authorization: String,
        @Path("registrationToken") registrationToken: String,
        @Path("categoryVersion") categoryVersion: Int,
        @Body request: SubmitInvestAnswersRequest
    ): InvestmentRegistrationResponse

    /**
     * This POST has no body and no result, so success is only a 2xx status and a failure throws.
     */
    @POST("investment/registration/{registrationToken}/skip-funding-step")
    suspend fun skipFundingStep(
        @Header("Authorization") authorization: String,
        @Path("registrationToken") registrationToken: String
    )

    /**
     * cacheKey is sent verbatim as a custom Internal-Cache-Key header next to Authorization.
     */
    @GET("investment/investment-goals")
    suspend fun getInvestmentGoals(
        @Header("Authorization") authorization: String,
        @Header("Internal-Cache-Key") cacheKey: String
    ): InvestmentGoalsResponse

    @GET("investment/investment-goals/{id}")
    suspend fun getInvestmentGoal(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long
    ): InvestmentGoal

    @DELETE("investment/investment-goals/{id}")
    suspend fun deleteInvestmentGoal(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long
    )

    /**
     * The PUT reuses InvestmentGoalRequest, the body type that createGoalRegistration sends, and
     * returns an InvestmentGoal.
     */
    @PUT("investment/investment-goals/{id}")
    suspend fun editInvestmentGoal(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long,
        @Body request: InvestmentGoalRequest
    ): InvestmentGoal

    /**
     * Pages by offset, and pageSize is sent under the query key limit, so offset 40 with pageSize
     * 20 gives ?offset=40&limit=20.
     */
    @GET("investment/transactions/goal/{id}")
    suspend fun getGoalTransactions(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long,
        @Query("offset") offset: Int,
        @Query("limit") pageSize: Int,
    ): InvestmentTransactionsResponse

    /**
     * Uses the same paging as getGoalTransactions but puts no goal id in the path.
     */
    @GET("investment/transactions")
    suspend fun getAllTransactions(
        @Header("Authorization") authorization: String,
        @Query("offset") offset: Int,
        @Query("limit") pageSize: Int,
    ): InvestmentTransactionsResponse

    /**
     * Cancels by goal id. The two DELETE calls below use the same upcoming route but target a
     * single event or withdrawal id instead.
     */
    @DELETE("investment/deposits-and-withdrawals/upcoming/goal/{id}")
    suspend fun cancelScheduledDeposits(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long
    )

    /**
     * The parameter names differ from the query keys: offset is sent as toDate and limit as
     * dateLimit, so limit 30 gives dateLimit=30.
     */
    @GET("investment/account-activity/goal/{id}")
    suspend fun getAccountActivity(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long,
        @Query("toDate") offset: String,
        @Query("dateLimit") limit: Int
    ): AccountActivityResponse

    @GET("investment/deposits-and-withdrawals/upcoming/goal/{id}")
    suspend fun getUpcomingTransfers(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long
    ): InvestmentUpcomingTransfersResponse

    @DELETE("investment/deposits-and-withdrawals/upcoming/event/{investmentEventId}")
    suspend fun cancelScheduledInvestmentEvent(
        @Header("Authorization") authorization: String,
        @Path("investmentEventId") eventId: Long
    )

    /**
     * The parameter is named eventId but fills the withdrawalId path segment.
     */
    @DELETE("investment/deposits-and-withdrawals/upcoming/withdrawal/{withdrawalId}")
    suspend fun cancelScheduledInvestWithdrawal(
        @Header("Authorization") authorization: String,
        @Path("withdrawalId") eventId: Long
    )


    @GET("investment/investment-goals/{id}/positions")
    suspend fun getGoalPositions(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long
    ): GoalPositionsResponse

    /**
     * Uses the investmentgoals/ prefix rather than investment/investment-goals/. It is a PUT with
     * no body that returns an InvestmentGoal.
     */
    @PUT("investmentgoals/{id}/dismiss-funding")
    suspend fun setDismissFundingOnInvestmentGoal(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long
    ): InvestmentGoal

    @GET("investment/investment-goal-performance/{id}")
    suspend fun getGoalPerformance(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long,
        @Query("period") period: String
    ): InvestGoalPerformanceResponse

    @GET("investmentgoals/{id}/estimated-daily-savings")
    suspend fun getEstimatedDailySavings(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long
    ): EstimatedDailySavings

    /**
     * percentStart and percentEnd are sent as percentagePointStart and percentagePointEnd, so 5
     * and 10 give ?percentagePointStart=5&percentagePointEnd=10.
     */
    @GET("investmentgoals/{id}/jalvotor-setup-estimations")
    suspend fun getJalvotorSetupEstimations(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long,
        @Query("percentagePointStart") percentStart: Int,
        @Query("percentagePointEnd") percentEnd: Int
    ): JalvotorSetupEstimationsResponse

    @GET("investment/investment-goals/{id}/portfolios")
    suspend fun getPortfolios(
        @Header("Authorization") authorization: String,
        @Path("id") goalId: Long
    ): PortfoliosResponse

    /**
     * Shares its path with getPortfolios and is told apart by method: GET lists the portfolios,
     * and this POST sends the SelectPortfolioRequest and returns an InvestmentGoal.
     */
    @POST("investment/investment-goals/{id}/portfolios")
    suspend fun selectPortfolio(
        @Header("Authorization") authorization: String,
        @Path("id") goalId: Long,
        @Body request: SelectPortfolioRequest
    ): InvestmentGoal

    /**
     * Keyed by a string portfolioKey rather than a goal id, and that key is URL-encoded as a
     * single path segment.
     */
    @GET("investment/investment-goals/portfolio/{portfolioKey}/details")
    suspend fun getPortfolioDetails(
            @Header("Authorization") authorization: String,
            @Path("portfolioKey") portfolioKey: String
    ): PortfolioDetailsResponse
}
