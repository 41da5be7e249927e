/*
 * Declares suspending Retrofit calls for accounts: list all of them, fetch one by id, and post an
 * updated Account to that same id path.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.AccountResponse
import com.torrevik.data.api.bodies.responses.AccountsResponse
import com.torrevik.data.api.bodies.responses.UpdateAccountResponse
import com.torrevik.data.models.Account
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountServiceV2 {

    /**
     * The caller supplies the Internal-Cache-Key value, which is sent as a request header next to
     * Authorization.
     */
    @GET("accounts")
    suspend fun all(@Header("Authorization") authorization: String,
                    @Header("Internal-Cache-Key") cacheKey: String): AccountsResponse

    @GET("accounts/{accountId}")
    suspend fun getAccount(@Header("Authorization") authorization: String,
                           @Path("accountId") accountId: Long): AccountResponse

    /**
     * Uses POST, not PUT; the whole Account is the body, and the response type is different from
     * the one getAccount returns.
     */
    @POST("accounts/{accountId}")
    suspend fun updateAccount(@Header("Authorization") authorization: String,
                      @Path("accountId") accountId: Long,
                      @Body account: Account): UpdateAccountResponse
}
