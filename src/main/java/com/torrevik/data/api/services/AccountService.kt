/*
 * Three account calls share the Authorization header: listing all, reading one by id, and updating
 * one by posting an Account body to that same id path. Each returns an RxJava Observable, so no
 * request is sent until it is subscribed.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.AccountResponse
import com.torrevik.data.api.bodies.responses.AccountsResponse
import com.torrevik.data.api.bodies.responses.UpdateAccountResponse
import com.torrevik.data.models.Account
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit REST client
 * for API calls on the /accounts endpoint.
 */
interface AccountService {

    /**
     * Only the list call also sends an Internal-Cache-Key header next to the token.
     */
    @GET("accounts")
    fun all(@Header("Authorization") token: String,
            @Header("Internal-Cache-Key") cacheKey: String): Observable<AccountsResponse>

    /**
     * The update is a POST, not PUT or PATCH, on the same path that getAccount reads, with the
     * Account serialized as the body.
     */
    @POST("accounts/{accountId}")
    fun updateAccount(@Header("Authorization") token: String,
                      @Path("accountId") accountId: Long,
                      @Body account: Account): Observable<UpdateAccountResponse>

    @GET("accounts/{accountId}")
    fun getAccount(@Header("Authorization") token: String,
                   @Path("accountId") accountId: Long): Observable<AccountResponse>
}
