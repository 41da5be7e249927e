/*
 * Declares two suspend GETs under goals/fentaza: an onboarding call that sends an Authorization
 * header, and a call that sends mode as a query value and declares no Authorization parameter.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.FentaZaResponse
import com.torrevik.data.api.bodies.responses.FentaZaV2Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface GoalsServiceV2 {

    @GET("goals/fentaza/onboarding")
    suspend fun getFentaZaOnboarding(
        @Header("Authorization") authorization: String
    ): FentaZaV2Response

    @GET("goals/fentaza")
    suspend fun getFentaZa(
        @Query("mode") mode: String
    ): FentaZaResponse
}
