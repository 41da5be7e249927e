/*
 * Declares suspending Retrofit calls for bill-pay checks and recipients: list, send and preview
 * checks, and list, store and delete recipients.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.SendCheckRequest
import com.torrevik.data.api.bodies.responses.CheckResponse
import com.torrevik.data.api.bodies.responses.ChecksResponse
import com.torrevik.data.api.bodies.responses.RecipientResponse
import com.torrevik.data.api.bodies.responses.RecipientsResponse
import com.torrevik.data.models.Recipient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface DalteTroServiceV2 {
    @GET("billpay/checks")
    suspend fun getChecks(@Header("Authorization") authorization: String): ChecksResponse

    @POST("billpay/checks")
    suspend fun sendCheck(@Header("Authorization") authorization: String, @Body body: SendCheckRequest): CheckResponse

    /**
     * Posts the same SendCheckRequest body as sendCheck to a preview path and reads no response
     * body, so the caller only gets success or a thrown error.
     */
    @POST("billpay/checks/preview")
    suspend fun sendCheckPreview(@Header("Authorization") authorization: String, @Body body: SendCheckRequest)

    @GET("billpay/recipients")
    suspend fun getRecipients(@Header("Authorization") authorization: String): RecipientsResponse

    @POST("billpay/recipients")
    suspend fun storeRecipient(@Header("Authorization") authorization: String, @Body body: Recipient): RecipientResponse

    /**
     * Deletion is a POST to a delete path, not an HTTP DELETE, and no response body is read.
     */
    @POST("billpay/recipients/{recipientId}/delete")
    suspend fun deleteRecipient(@Header("Authorization") authorization: String, @Path("recipientId") recipientId: Long)
}
