/*
 * Retrofit interface that fetches the test assignments for the caller named by the Authorization
 * header, emitted as an Observable.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.AbTestResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header

interface AbTestService {
    @GET("ab-tests")
    fun getAssignedTests(@Header("Authorization") token: String): Observable<AbTestResponse>
}
