/*
 * Posts a TransferMoneyRequest either to transfers/preview, which returns a
 * TransferPreviewResponse, or to transfers, which only completes or fails. Because both calls take
 * the same request type, a previewed body can be submitted unchanged.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TransferService {

    @POST("transfers")
    fun transferMoney(@Header("Authorization") authToken: String, @Body transferMoneyRequest: TransferMoneyRequest) : Completable

    @POST("transfers/preview")
    fun getPreview(@Header("Authorization") authToken: String, @Body body: TransferMoneyRequest)
        : Observable<TransferPreviewResponse>
}
