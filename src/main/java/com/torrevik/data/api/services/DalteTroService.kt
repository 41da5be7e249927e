/*
 * Calls under the billpay path list, store and delete recipients, list checks, and send a check or
 * a preview of one. sendCheck and sendCheckPreview take the same SendCheckRequest. The preview
 * completes with no body, while the send returns a CheckResponse.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.SendCheckRequest
import com.torrevik.data.api.bodies.responses.CheckResponse
import com.torrevik.data.api.bodies.responses.ChecksResponse
import com.torrevik.data.api.bodies.responses.RecipientResponse
import com.torrevik.data.api.bodies.responses.RecipientsResponse
import com.torrevik.data.models.Recipient
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface DalteTroService {

    @GET("billpay/recipients")
    fun getRecipients(@Header("Authorization") authorization: String)
            : Observable<RecipientsResponse>

    /**
     * The Recipient model itself is posted as the body, and the reply is a RecipientResponse.
     */
    @POST("billpay/recipients")
    fun storeRecipient(@Header("Authorization") authorization: String,
                       @Body body: Recipient)
            : Observable<RecipientResponse>

    /**
     * Deletion is a POST to a /delete sub-path, not a DELETE, and it completes with no body.
     */
    @POST("billpay/recipients/{recipientId}/delete")
    fun deleteRecipient(@Header("Authorization") authorization: String,
                            @Path("recipientId") recipientId: Long)
            : Completable

    @GET("billpay/checks")
    fun getChecks(@Header("Authorization") authorization: String)
            : Observable<ChecksResponse>

    @POST("billpay/checks")
    fun sendCheck(@Header("Authorization") authorization: String,
                  @Body body: SendCheckRequest)
            : Observable<CheckResponse>

    @POST("billpay/checks/preview")
    fun sendCheckPreview(@Header("Authorization") authorization: String,
                         @Body body: SendCheckRequest)
            : Completable
}
