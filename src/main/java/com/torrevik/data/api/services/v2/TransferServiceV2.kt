/*
 * Both calls post the same TransferMoneyRequest body. getPreview decodes a
 * TransferPreviewResponse, while transferMoney returns Unit, so the only thing it tells the caller
 * is a failing status, raised as an HttpException.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TransferServiceV2 {
    @POST("transfers")
    suspend fun transferMoney(
        @Header("Authorization") authHeader: String,
        @Body transferMoneyRequest: TransferMoneyRequest,
    )

    @POST("transfers/preview")
    suspend fun getPreview(
        @Header("Authorization") authHeader: String,
        @Body transferMoneyRequest: TransferMoneyRequest,
    ): TransferPreviewResponse

}
