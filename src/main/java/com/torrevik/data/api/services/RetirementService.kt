/*
 * Declares Retrofit endpoints for the retirement account registration flow. Only
 * createGoalRegistration uses PATH; the rest address
 * "investment/registration/{registrationToken}/..." directly, the same token-keyed tree that
 * InvestmentService uses. Questions are fetched per registrationToken, and answers are posted with
 * a categoryVersion path segment. Account-type answers return an AccountTypeNextQuestionResponse,
 * while the account-type and account-opening submissions return an InvestmentRegistrationResponse.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.RetirementGoalRequest
import com.torrevik.data.api.bodies.requests.SubmitInvestAnswersRequest
import com.torrevik.data.api.bodies.requests.SubmitRetirementAccountTypeRequest
import com.torrevik.data.api.bodies.responses.AccountRecommendationsResponse
import com.torrevik.data.api.bodies.responses.AccountTypeNextQuestionResponse
import com.torrevik.data.api.bodies.responses.CreateInvestmentRegistrationResponse
import com.torrevik.data.api.bodies.responses.InvestQuestionsResponse
import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RetirementService {

    companion object {
        /**
         * Used only by createGoalRegistration. The other methods hard-code the
         * "investment/registration" prefix, so changing PATH moves only that one call.
         */
        const val PATH = "retirement/"
    }

    /**
     * Has no trailing slash, so this call hits "retirement/registration" while InvestmentService's
     * createGoalRegistration hits "investment/registration/".
     */
    @POST("${PATH}registration")
    fun createGoalRegistration(
        @Header("Authorization") accessToken: String,
        @Body retirementGoalRequest: RetirementGoalRequest
    ): Observable<CreateInvestmentRegistrationResponse>

    @GET("investment/registration/{registrationToken}/account-type-questions")
    fun getRetirementAccountTypes(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String
    ): Observable<InvestQuestionsResponse>

    /**
     * categoryVersion is formatted into the path, so token "abc" and version 2 give
     * ".../abc/retirement-account-type-next-question/2".
     */
    @POST("investment/registration/{registrationToken}/retirement-account-type-next-question/{categoryVersion}")
    fun submitAccountTypeQuestionsAnswers(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String,
        @Path("categoryVersion") categoryVersion: Int,
        @Body parameters: SubmitInvestAnswersRequest
    ): Observable<AccountTypeNextQuestionResponse>

    @GET("investment/registration/{registrationToken}/retirement-account-type-recommendation")
    fun getAccountRecommendations(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String
    ): Observable<AccountRecommendationsResponse>

    @GET("investment/registration/{registrationToken}/retirement-account-questions")
    fun getAccountOpeningQuestions(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String
    ): Observable<InvestQuestionsResponse>

    /**
     * Unlike the other answer submissions, this one takes a SubmitRetirementAccountTypeRequest
     * body rather than a SubmitInvestAnswersRequest.
     */
    @POST("investment/registration/{registrationToken}/account-type-answers/{categoryVersion}")
    fun submitRetirementAccountType(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String,
        @Path("categoryVersion") categoryVersion: Int,
        @Body parameters: SubmitRetirementAccountTypeRequest
    ): Observable<InvestmentRegistrationResponse>

    @POST("investment/registration/{registrationToken}/retirement-account-answers/{categoryVersion}")
    fun submitAccountOpeningQuestionAnswers(
        @Header("Authorization") accessToken: String,
        @Path("registrationToken") registrationToken: String,
        @Path("categoryVersion") categoryVersion: Int,
        @Body parameters: SubmitInvestAnswersRequest
    ): Observable<InvestmentRegistrationResponse>
}
