/*
 * Declares two Retrofit reads for one account. One fetches a filtered transaction list addressed
 * by a numeric offset in the path, the other fetches the details of a single transaction. Both
 * send the Authorization value as given, and both place the account id in the path.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.TransactionDetailResponse
import com.torrevik.data.api.bodies.responses.TransactionsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface TransactionsServiceV2 {

    @GET("accounts/{accountId}/transactions/filtered/offset/{offset}")
    suspend fun getTransactions(
        @Header("Authorization") header: String,
        @Path("accountId") accountId: Long,
        @Path("offset") offset: Int,
    ): TransactionsResponse

    @GET("accounts/{accountId}/transactions/{transactionId}/details")
    suspend fun getTransactionDetail(
        @Header("Authorization") header: String,
        @Path("accountId") accountId: Long,
        @Path("transactionId") transactionId: Long,
    ): TransactionDetailResponse

}
