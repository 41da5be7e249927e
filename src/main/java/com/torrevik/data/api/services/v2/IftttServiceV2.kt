/*
 * Declares two suspend GETs under ifttt/ that send the caller's Authorization header and fetch a
 * user token and an auth code as separate responses.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.ifttt.IftttAuthCodeResponse
import com.torrevik.data.api.bodies.responses.ifttt.IftttUserTokenResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface IftttServiceV2 {

    @GET("ifttt/token")
    suspend fun getIftttUserToken(
        @Header("Authorization") authorization: String
    ): IftttUserTokenResponse

    @GET("ifttt/code")
    suspend fun getIftttAuthCode(
        @Header("Authorization") authorization: String
    ): IftttAuthCodeResponse
}
