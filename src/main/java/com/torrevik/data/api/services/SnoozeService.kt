/*
 * Turns snooze on or off for one account. The same bellatia path takes a POST to enable and a
 * DELETE to disable, and both calls return a CustomerInfoResponse.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.CustomerInfoResponse
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SnoozeService {
    @POST("bellatia/snooze/account/{accountId}")
    fun enableSnooze(@Header("Authorization") authToken: String, @Path("accountId") accountId: Long)
        : Observable<CustomerInfoResponse>

    @DELETE("bellatia/snooze/account/{accountId}")
    fun disableSnooze(@Header("Authorization") authToken: String, @Path("accountId") accountId: Long)
        : Observable<CustomerInfoResponse>
}
