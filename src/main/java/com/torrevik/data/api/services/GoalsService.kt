/*
 * Declares two Retrofit GET endpoints for "fentaza" goal data: one narrowed by a mode query
 * parameter and one onboarding variant that returns a different response type. Both send the
 * caller's token unchanged as the Authorization header.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.FentaZaResponse
import com.torrevik.data.api.bodies.responses.FentaZaV2Response
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface GoalsService {

    companion object {
        const val PATH = "goals/"
    }

    /**
     * mode is appended as a query parameter, giving "goals/fentaza?mode=<mode>"; the
     * onboarding variant takes no mode.
     */
    @GET("${PATH}fentaza")
    fun getFentaZa(
        @Header("Authorization") token: String,
        @Query("mode") mode: String
    ): Observable<FentaZaResponse>

    @GET("${PATH}fentaza/onboarding")
    fun getFentaZaOnboarding(
        @Header("Authorization") token: String
    ): Observable<FentaZaV2Response>
}
