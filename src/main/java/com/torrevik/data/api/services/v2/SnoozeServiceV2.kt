/*
 * Switches snooze for an account through a single Retrofit path: DELETE disables it and POST
 * enables it. Both calls send the Authorization value and the account id, and both decode a
 * CustomerInfoResponse.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.CustomerInfoResponse
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SnoozeServiceV2 {

    @DELETE("bellatia/snooze/account/{accountId}")
    suspend fun disableSnooze(
        @Header("Authorization") authHeader: String,
        @Path("accountId") accountId: Long,
    ): CustomerInfoResponse

    @POST("bellatia/snooze/account/{accountId}")
    suspend fun enableSnooze(
        @Header("Authorization") authHeader: String,
        @Path("accountId") accountId: Long,
    ): CustomerInfoResponse

}
