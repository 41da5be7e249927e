/*
 * Declares suspending Retrofit calls that list, fetch, refresh and remove bank connections. It
 * also declares the Plaid Link steps: getting an Android init token, registering a new connection,
 * updating the credentials of an existing one, and logging Plaid errors. A new connection uses the
 * init-token and register paths with no id. An existing connection uses the id-scoped init-token
 * and credentials paths instead.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.PlaidErrorRequestModel
import com.torrevik.data.api.bodies.requests.PlaidV2BankConnectionRequest
import com.torrevik.data.api.bodies.requests.PlaidV2UpdateConnectionRequest
import com.torrevik.data.api.bodies.responses.BankConnectionInitTokenResponse
import com.torrevik.data.api.bodies.responses.BankConnectionResponse
import com.torrevik.data.api.bodies.responses.BankConnectionsResponse
import com.torrevik.data.api.bodies.responses.NewBankConnectionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BankConnectionsServiceV2 {
    /**
     * Sends the caller's Internal-Cache-Key value as a header next to Authorization.
     */
    @GET("bankconnections")
    suspend fun getBankConnections(@Header("Authorization") authorization: String,
                           @Header("Internal-Cache-Key") cacheKey: String): BankConnectionsResponse

    @GET("bankconnections/{id}")
    suspend fun findById(@Header("Authorization") authorization: String,
                 @Path("id") bankConnectionId: Long): BankConnectionResponse

    /**
     * androidPackageName is sent as a query parameter; the id-scoped variant below uses the same
     * query and also puts the connection id in the path.
     */
    @GET("bankconnections/plaid-link/android/init-token")
    suspend fun plaidLinkInitToken(@Header("Authorization") authorization: String, @Query("androidPackageName") androidPackageName: String): BankConnectionInitTokenResponse

    @POST("bankconnections/plaid-link/log-error")
    suspend fun logError(@Header("Authorization") authorization: String, @Body body: PlaidErrorRequestModel)

    @GET("bankconnections/{id}/plaid-link/android/init-token")
    suspend fun bankConnectionPlaidLinkInitToken(@Header("Authorization") authorization: String, @Path("id") bankConnectionId: Long, @Query("androidPackageName") androidPackageName: String): BankConnectionInitTokenResponse

    @POST("bankconnections/plaid-link/register")
    suspend fun registerPlaidV2Connection(@Header("Authorization") authorization: String, @Body body: PlaidV2BankConnectionRequest): NewBankConnectionResponse

    @POST("bankconnections/{id}/plaid-link/credentials")
    suspend fun updatePlaidV2Connection(
            @Header("Authorization") authorization: String,
            @Path("id") bankConnectionId: Long,
            @Body body: PlaidV2UpdateConnectionRequest
    ): NewBankConnectionResponse

    /**
     * Unlike updateById, this refresh takes no id and returns the whole connections list, not a
     * single connection.
     */
    @POST("bankconnections/update")
    suspend fun update(@Header("Authorization") authorization: String): BankConnectionsResponse

    /**
     * Removal is a POST to a remove path, not an HTTP DELETE, and no response body is read.
     */
    @POST("bankconnections/{id}/remove")
    suspend fun deleteById(@Header("Authorization") authorization: String, @Path("id") bankConnectionId: Long)

    @POST("bankconnections/{id}/update")
    suspend fun updateById(@Header("Authorization") authorization: String, @Path("id") bankConnectionId: Long): BankConnectionResponse
}
