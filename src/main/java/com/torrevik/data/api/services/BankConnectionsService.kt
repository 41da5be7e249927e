/*
 * Bank connection calls cover listing, reading, refreshing and removing connections, plus a set of
 * plaid-link paths. Those paths come in two scopes: an init token and a register call with no
 * connection id, and an init token and a credentials update under one connection id. logError
 * posts a PlaidErrorRequestModel to the plaid-link error path. Calls with no useful reply return
 * Completable, and the rest return Observables.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.PlaidErrorRequestModel
import com.torrevik.data.api.bodies.requests.PlaidV2BankConnectionRequest
import com.torrevik.data.api.bodies.requests.PlaidV2UpdateConnectionRequest
import com.torrevik.data.api.bodies.responses.BankConnectionInitTokenResponse
import com.torrevik.data.api.bodies.responses.BankConnectionResponse
import com.torrevik.data.api.bodies.responses.BankConnectionsResponse
import com.torrevik.data.api.bodies.responses.NewBankConnectionResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BankConnectionsService {

    /**
     * Only this list read carries Internal-Cache-Key; findById and both update calls send just the
     * token.
     */
    @GET("bankconnections")
    fun getBankConnections(@Header("Authorization") token: String,
                           @Header("Internal-Cache-Key") cacheKey: String)
            : Observable<BankConnectionsResponse>

    /**
     * Removal is a POST to a /remove sub-path rather than a DELETE, and it completes with no body.
     */
    @POST("bankconnections/{id}/remove")
    fun deleteById(@Header("Authorization") token: String,
                   @Path("id") bankConnectionId: Long
    ): Completable

    @GET("bankconnections/{id}")
    fun findById(@Header("Authorization") token: String,
                 @Path("id") bankConnectionId: Long
    ): Observable<BankConnectionResponse>

    /**
     * Acts on one connection and returns its single response; update below posts with no id and
     * returns the whole list.
     */
    @POST("bankconnections/{id}/update")
    fun updateById(@Header("Authorization") token: String,
                   @Path("id") bankConnectionId: Long
    ): Observable<BankConnectionResponse>

    @POST("bankconnections/update")
    fun update(@Header("Authorization") token: String
    ): Observable<BankConnectionsResponse>

    @POST("bankconnections/plaid-link/log-error")
    fun logError(@Header("Authorization") authorization: String,
                 @Body body: PlaidErrorRequestModel): Completable

    /**
     * The app's package name goes in the androidPackageName query parameter; no connection id is
     * involved, unlike bankConnectionPlaidLinkInitToken.
     */
    @GET("bankconnections/plaid-link/android/init-token")
    fun plaidLinkInitToken(@Header("Authorization") authorization: String,
                           @Query("androidPackageName") androidPackageName: String)
            : Observable<BankConnectionInitTokenResponse>

    @GET("bankconnections/{id}/plaid-link/android/init-token")
    fun bankConnectionPlaidLinkInitToken(@Header("Authorization") authorization: String,
                           @Path("id") bankConnectionId: Long,
                           @Query("androidPackageName") androidPackageName: String)
            : Observable<BankConnectionInitTokenResponse>

    /**
     * Register and the credentials update both return NewBankConnectionResponse, so a caller can
     * handle both results the same way.
     */
    @POST("bankconnections/plaid-link/register")
    fun registerPlaidV2Connection(@Header("Authorization") authorization: String,
                                  @Body body: PlaidV2BankConnectionRequest)
            : Observable<NewBankConnectionResponse>

    @POST("bankconnections/{id}/plaid-link/credentials")
    fun updatePlaidV2Connection(@Header("Authorization") authorization: String,
                                @Path("id") bankConnectionId: Long,
                                @Body body: PlaidV2UpdateConnectionRequest)
            : Observable<NewBankConnectionResponse>
}
