/*
 * Declares Retrofit endpoints for signing in: form-encoded token login, MFA verification and
 * logout, plus register, authenticate and MFA calls for Facebook and Google. Each sign-in and MFA
 * call returns an Observable of Token. The MFA calls take their Authorization value in a parameter
 * named tempToken.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.FacebookMfaRequest
import com.torrevik.data.api.bodies.requests.FacebookRequest
import com.torrevik.data.api.bodies.requests.GoogleMfaRequest
import com.torrevik.data.api.bodies.requests.GoogleRequest
import com.torrevik.data.api.bodies.requests.MfaRequest
import com.torrevik.data.models.preferences.Token
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface OAuthService {

    companion object {
        /**
         * The leading slash makes Retrofit resolve these paths against the host root, dropping any
         * path in the base URL. The "facebook/" and "google/" paths below resolve relative to the
         * base URL instead.
         */
        const val PATH_EXPIRE = "/client/oauth/expire"
        const val PATH_MFA = "/client/oauth/mfa"
    }

    /**
     * Completes with no response body; the only input is the Authorization header value.
     */
    @POST(PATH_EXPIRE)
    fun logout(
        @Header("Authorization") accessToken: String
    ): Completable

    /**
     * Sends no Authorization header. Each map entry becomes one form field, and Retrofit rejects a
     * null key or value.
     */
    @FormUrlEncoded
    @POST("/client/oauth/token")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun getOauthLogin(
        @FieldMap body: HashMap<String, String>
    ): Observable<Token>

    @POST(PATH_MFA)
    fun verifyMfa(
        @Header("Authorization") tempToken: String,
        @Body body: MfaRequest
    ): Observable<Token>

    @POST("facebook/register")
    fun facebookCreateUser(
            @Header("Authorization") authToken: String,
            @Body body: FacebookRequest
    ): Observable<Token>

    @POST("google/register")
    fun googleCreateUser(
            @Header("Authorization") authToken: String,
            @Body body: GoogleRequest
    ): Observable<Token>

    @POST("facebook/authenticate")
    fun facebookLoginUser(
            @Header("Authorization") authToken: String,
            @Body body: FacebookRequest
    ): Observable<Token>

    @POST("google/authenticate")
    fun googleLoginUser(
            @Header("Authorization") authToken: String,
            @Body body: GoogleRequest
    ): Observable<Token>

    @POST("facebook/mfa")
    fun facebookVerifyMfa(
            @Header("Authorization") tempToken: String,
            @Body body: FacebookMfaRequest
    ): Observable<Token>

    @POST("google/mfa")
    fun googleVerifyMfa(
            @Header("Authorization") tempToken: String,
            @Body body: GoogleMfaRequest
    ): Observable<Token>
}
