/*
 * Declares one Retrofit GET for "milestones". When from is null, Retrofit leaves the from query
 * parameter out of the URL. The lower-case "authorization" header name is equivalent, since HTTP
 * header names ignore case.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.MilestonesResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MilestonesService {

    companion object {
        private const val PATH = "milestones"
    }

    @GET(PATH)
    fun milestones(
        @Header("authorization") accessToken: String,
        @Query("from") from: String?
    ): Observable<MilestonesResponse>
}
