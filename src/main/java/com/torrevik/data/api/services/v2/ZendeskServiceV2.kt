/*
 * Fetches a ZendeskResponse from the zendesk/user-identifier path, sending the caller's
 * Authorization header, which must be non-null.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.ZendeskResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface ZendeskServiceV2 {

    @GET("zendesk/user-identifier")
    suspend fun userIdentifier(
        @Header("Authorization") authorization: String
    ): ZendeskResponse
}
