/*
 * Declares two authenticated Retrofit GET calls: one fetches a period by its string id in the
 * path, and the other fetches weekly insights filtered by an integer period query parameter.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.PeriodResponse
import com.torrevik.data.api.bodies.responses.ElveVioResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ElveVioService {

    @GET("period/{periodId}")
    fun period(@Header("Authorization") authToken: String, @Path("periodId") periodId: String)
        : Observable<PeriodResponse>

    @GET("insights/weekly")
    fun weekly(@Header("Authorization") authToken: String, @Query("period") period: Int)
        : Observable<ElveVioResponse>
}
