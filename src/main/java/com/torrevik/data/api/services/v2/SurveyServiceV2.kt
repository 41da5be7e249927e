/*
 * Declares Retrofit calls that fetch a survey by type, fetch the membership cancellation survey
 * and its copy texts, and post survey answers. Each call carries the caller's Authorization
 * header.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.survey.SurveyAnswerRequest
import com.torrevik.data.models.survey.Survey
import com.torrevik.data.models.suspend.SuspendMembershipConfirmCopy
import com.torrevik.data.models.suspend.SuspendMembershipNotice
import com.torrevik.data.models.suspend.SuspendMembershipSurvey
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SurveyServiceV2 {

    /**
     * Retrofit turns surveyType into the type query parameter through its string converter,
     * falling back to toString() when none is registered. The text sent therefore depends on how
     * Survey.Type renders as a string.
     */
    @GET("survey")
    suspend fun getSurvey(
        @Header("Authorization") authHeader: String,
        @Query("type") surveyType: Survey.Type,
    ): Survey

    @GET("membership/cancellation-survey")
    suspend fun getSuspendMembershipSurvey(@Header("Authorization") authHeader: String): SuspendMembershipSurvey

    @GET("membership/confirm-cancellation-copy")
    suspend fun getSuspendMembershipConfirmCopy(@Header("Authorization") authHeader: String): SuspendMembershipConfirmCopy

    @GET("membership/cancellation-copy")
    suspend fun getSuspendMembershipNoticeCopy(@Header("Authorization") authHeader: String): SuspendMembershipNotice

    /**
     * The Unit return discards any response body, and a failing status is raised as an
     * HttpException.
     */
    @POST("survey/{id}/answer")
    suspend fun submitSurveyAnswers(
        @Header("Authorization") authHeader: String,
        @Path("id") id: Long,
        @Body surveyAnswerRequest: SurveyAnswerRequest,
    )
}
