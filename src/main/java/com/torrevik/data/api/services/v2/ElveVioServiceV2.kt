/*
 * Declares suspending Retrofit calls for period data: one loads a period by its string id in the
 * path, the other loads weekly insights for a numeric period sent as a query parameter. A null
 * authorization leaves the Authorization header off.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.PeriodResponse
import com.torrevik.data.api.bodies.responses.ElveVioResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ElveVioServiceV2 {

    @GET("period/{periodId}")
    suspend fun period(
        @Header("Authorization") authorization: String?,
        @Path("periodId") periodId: String
    ): PeriodResponse

    @GET("insights/weekly")
    suspend fun weekly(
        @Header("Authorization") authorization: String?,
        @Query("period") period: Int
    ): ElveVioResponse
}
