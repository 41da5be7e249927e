/*
 * Declares the Retrofit endpoints for reading, storing and deleting BellaTia rules, and for
 * fetching suggestions and reactivation info for them. Retrofit generates the implementation. Each
 * call is a suspend function that sends the caller's Authorization value verbatim and decodes the
 * response body into the declared type.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.api.bodies.responses.RulesSuggestionsResponse
import com.torrevik.data.api.bodies.responses.ZenleDorResponse
import com.torrevik.data.api.bodies.responses.BellaTiaResponse
import com.torrevik.data.api.bodies.responses.StaleZenleDorReactivationInfoResponse
import com.torrevik.data.api.bodies.responses.SuggestionsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RulesServiceV2 {

    @GET("bellatia/all")
    suspend fun getRules(@Header("Authorization") authHeader: String): BellaTiaResponse

    @POST("bellatia/store")
    suspend fun saveZenleDor(
        @Header("Authorization") authHeader: String,
        @Body zenleDor: ZenleDorRequest,
    ): ZenleDorResponse

    /**
     * This returns Unit, so Retrofit discards any response body. A non-2xx status still reaches
     * the caller as an HttpException from the suspended call.
     */
    @POST("bellatia/{ruleId}/delete")
    suspend fun deleteZenleDor(
        @Header("Authorization") authHeader: String,
        @Path("ruleId") ruleId: Long,
    )

    @GET("bellatia/suggestions/{valueType}")
    suspend fun getSuggestionsForValueType(
        @Header("Authorization") authHeader: String,
        @Path("valueType") valueType: String,
    ): SuggestionsResponse

    /**
     * The reason string is URL-encoded into a reason query parameter, and the rule id goes into
     * the path.
     */
    @GET("bellatia/{ruleId}/reactivationinfo")
    suspend fun getStaleZenleDorReactivationInfo(
        @Header("Authorization") authHeader: String,
        @Path("ruleId") ruleId: Long,
        @Query("reason") reason: String,
    ): StaleZenleDorReactivationInfoResponse

    @GET("bellatia/suggestions")
    suspend fun getRulesSuggestions(@Header("Authorization") authHeader: String): RulesSuggestionsResponse

}
