/*
 * Declares one Retrofit suspend call that posts to the invite-link endpoint, sending only an
 * Authorization header.
 */
package com.torrevik.melvatec.data.api.services

import retrofit2.http.Header
import retrofit2.http.POST

interface MelvaTecServiceV2 {
    @POST("savvy-shopping/send-invite-link")
    suspend fun postSendEmail(
        @Header("Authorization") authorization: String
    )
}
