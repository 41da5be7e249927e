/*
 * Declares two Retrofit GETs under "ifttt/", one fetching an authorization code and one a user
 * token. Each sends the caller's access token as the Authorization header and has no request body.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.ifttt.IftttAuthCodeResponse
import com.torrevik.data.api.bodies.responses.ifttt.IftttUserTokenResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header

interface IftttService {

    companion object {
        const val PATH = "ifttt/"
    }

    @GET("${PATH}code")
    fun getIftttAuthCode(
        @Header("Authorization")
        accessToken: String
    ): Observable<IftttAuthCodeResponse>

    @GET("${PATH}token")
    fun getIftttUserToken(
        @Header("Authorization")
        accessToken: String
    ): Observable<IftttUserTokenResponse>
}
