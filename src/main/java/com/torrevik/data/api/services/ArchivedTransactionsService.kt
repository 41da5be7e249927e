/*
 * Retrofit turns this declaration into a GET on transactions/archived. The token goes in the
 * Authorization header, both dates go as query parameters, and the reply arrives through an RxJava
 * Observable.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.TransactionsResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The transactions archived between two dates, sent as given.
 */
interface ArchivedTransactionsService {
    @GET("transactions/archived")
    fun getArchivedTransactions(@Header("Authorization") authToken: String, @Query("from") from: String, @Query("to") to: String)
        : Observable<TransactionsResponse>
}
