/*
 * Declares two authenticated GETs for one account: a filtered page of transactions starting at an
 * offset, and the details of a single transaction.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.TransactionDetailResponse
import com.torrevik.data.api.bodies.responses.TransactionsResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface TransactionsService {

    /**
     * Paging is done with an offset in the path, for example 0 for the first page. The page size
     * is not sent, so the server decides it.
     */
    @GET("accounts/{accountId}/transactions/filtered/offset/{offset}")
    fun getTransactions(@Header("Authorization") authToken: String, @Path("accountId") accountId: Long, @Path("offset") offset: Int)
        : Observable<TransactionsResponse>

    @GET("accounts/{accountId}/transactions/{transactionId}/details")
    fun getTransactionDetail(@Header("Authorization") authToken: String, @Path("accountId") accountId: Long, @Path("transactionId") transactionId: Long)
        : Observable<TransactionDetailResponse>

}
