/*
 * Declares three authenticated student-loan calls: fetch a spinwheel token, ask whether loans have
 * already been created, and mark them as created.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import com.torrevik.data.api.bodies.responses.SpinwheelTokenResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SpinwheelService {

    @GET("student-loan/spinwheel-token")
    fun spinwheelToken(@Header("Authorization") authToken: String)
        : Observable<SpinwheelTokenResponse>

    /**
     * cacheKey is nullable, and when it is null the Internal-Cache-Key header is not sent.
     */
    @GET("student-loan/has-created-loans")
    fun hasCreatedLoans(@Header("Authorization") authToken: String,
                        @Header("Internal-Cache-Key") cacheKey: String?)
        : Observable<HasCreatedLoansResponse>

    /**
     * A POST with an empty body, so only completion or an error comes back.
     */
    @POST("student-loan/mark-created")
    fun markCreated(@Header("Authorization") authToken: String): Completable
}
