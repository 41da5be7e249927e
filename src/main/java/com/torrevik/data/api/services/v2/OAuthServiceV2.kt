/*
 * Declares the Retrofit sign-in endpoints: Facebook and Google login, registration and MFA
 * verification, a form-encoded OAuth token request, generic MFA verification and logout. Every
 * method except logout returns a Token. Paths under facebook/ and google/ are relative to the base
 * URL. The /client/oauth/ paths start with a slash, so they resolve from the host root and ignore
 * any path in the base URL.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.FacebookMfaRequest
import com.torrevik.data.api.bodies.requests.FacebookRequest
import com.torrevik.data.api.bodies.requests.GoogleMfaRequest
import com.torrevik.data.api.bodies.requests.GoogleRequest
import com.torrevik.data.api.bodies.requests.MfaRequest
import com.torrevik.data.models.preferences.Token
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface OAuthServiceV2 {
    @POST("facebook/authenticate")
    suspend fun facebookLoginUser(
        @Header("Authorization") authorization: String,
        @Body body: FacebookRequest
    ): Token

    @POST("facebook/register")
    suspend fun facebookCreateUser(
        @Header("Authorization") authorization: String,
        @Body body: FacebookRequest
    ): Token

    @POST("facebook/mfa")
    suspend fun facebookVerifyMfa(
        @Header("Authorization") authorization: String,
        @Body body: FacebookMfaRequest
    ): Token

    @POST("google/authenticate")
    suspend fun googleLoginUser(
        @Header("Authorization") authorization: String,
        @Body body: GoogleRequest
    ): Token

    @POST("google/register")
    suspend fun googleCreateUser(
        @Header("Authorization") authorization: String,
        @Body body: GoogleRequest
    ): Token

    @POST("google/mfa")
    suspend fun googleVerifyMfa(
        @Header("Authorization") authorization: String,
        @Body body: GoogleMfaRequest
    ): Token

    /**
     * FormUrlEncoded turns each map entry into a form field, so an entry a to 1 becomes a=1 in the
     * body. This is the only method here without an Authorization header parameter.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/client/oauth/token")
    suspend fun getOauthLogin(
        @FieldMap body: HashMap<String, String>
    ): Token

    @POST("/client/oauth/mfa")
    suspend fun verifyMfa(
        @Header("Authorization") authorization: String,
        @Body body: MfaRequest
    ): Token

    /**
     * Returns nothing, so only a 2xx status or a thrown error can be observed.
     */
    @POST("/client/oauth/expire")
    suspend fun logout(
        @Header("Authorization") authorization: String
    )
}
