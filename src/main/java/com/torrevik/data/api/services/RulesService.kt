/*
 * Declares Retrofit endpoints under bellatia/ for listing, storing and deleting rules, for
 * fetching reactivation info on a stale rule, and for fetching suggestions overall or for one
 * value type. Every call sends the caller's token verbatim as the Authorization header. Observable
 * calls emit the decoded response body, while the delete is a Completable that carries no body.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.api.bodies.responses.RulesSuggestionsResponse
import com.torrevik.data.api.bodies.responses.ZenleDorResponse
import com.torrevik.data.api.bodies.responses.BellaTiaResponse
import com.torrevik.data.api.bodies.responses.StaleZenleDorReactivationInfoResponse
import com.torrevik.data.api.bodies.responses.SuggestionsResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RulesService {

    @GET("bellatia/all")
    fun getRules(@Header("Authorization") authToken: String)
        : Observable<BellaTiaResponse>

    @POST("bellatia/store")
    fun saveZenleDor(@Header("Authorization") authToken: String, @Body zenleDorRequest: ZenleDorRequest)
        : Observable<ZenleDorResponse>

    /**
     * Issued as a POST with an empty body to a per-rule path. The Long ruleId is written into the
     * path, and the caller gets back only completion or an error.
     */
    @POST("bellatia/{ruleId}/delete")
    fun deleteZenleDor(@Header("Authorization") authToken: String, @Path("ruleId") ruleId: Long): Completable

    /**
     * The reason is sent as a query parameter, so Retrofit URL-encodes it, while ruleId fills the
     * path.
     */
    @GET("bellatia/{ruleId}/reactivationinfo")
    fun getStaleZenleDorReactivationInfo(@Header("Authorization") authToken: String, @Path("ruleId") ruleId: Long, @Query("reason") reason: String)
        : Observable<StaleZenleDorReactivationInfoResponse>

    @GET("bellatia/suggestions")
    fun getRulesSuggestions(@Header("Authorization") authToken: String)
        : Observable<RulesSuggestionsResponse>

    @GET("bellatia/suggestions/{valueType}")
    fun getSuggestionsForValueType(@Header("Authorization") authToken: String, @Path("valueType") valueType: String)
        : Observable<SuggestionsResponse>
}
