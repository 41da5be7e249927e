/*
 * Declares one Retrofit call that fetches a user identifier from the zendesk endpoint as a Single,
 * sending the given Authorization value as a header.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.ZendeskResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface ZendeskService {
    @GET("zendesk/user-identifier")
    fun userIdentifier(@Header("Authorization") authorization: String): Single<ZendeskResponse>
}
