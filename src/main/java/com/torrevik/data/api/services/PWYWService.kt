/*
 * Declares Retrofit endpoints under "pay-what-you-want/". The contribution is read with GET and
 * set with PUT on the shared "contribution" path, and setup data is fetched separately.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.ContributionRequest
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.SetupResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface PWYWService {

    companion object {
        const val PATH = "pay-what-you-want/"
    }

    /**
     * Also sends an Internal-Cache-Key header, with the caller's value passed through unchanged.
     */
    @GET("${PATH}contribution")
    fun status(
        @Header("Authorization") accessToken: String,
        @Header("Internal-Cache-Key") cacheKey: String
    ): Observable<ContributionResponse>

    @PUT("${PATH}contribution")
    fun contribution(
        @Header("Authorization") accessToken: String,
        @Body contributionRequest: ContributionRequest
    ): Completable

    @GET("${PATH}setup")
    fun setup(
        @Header("Authorization") accessToken: String
    ): Observable<SetupResponse>
}
