package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.SendCheckRequest
import com.torrevik.data.api.bodies.responses.CheckResponse
import com.torrevik.data.api.bodies.responses.ChecksResponse
import com.torrevik.data.api.bodies.responses.RecipientResponse
import com.torrevik.data.api.bodies.responses.RecipientsResponse
import com.torrevik.data.models.Recipient
import io.reactivex.Completable
import io.reactivex.Observable as n_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface DalteTroService {

    @GET("billpay/recipients")
    fun getRecipients(@Header("Authorization") authorization: String)
            : n_2<RecipientsResponse>

    /**
     * Listing and storing recipients share one path; GET lists and POST stores.
     */
    @POST("billpay/recipients")
    fun storeRecipient(@Header("Authorization") authorization: String,
                       @Body body: Recipient)
            : n_2<RecipientResponse>

    /**
     * Deletion is a POST to a delete sub-path, and no response body is read.
     */
    @POST("billpay/recipients/{recipientId}/delete")
    fun deleteRecipient(@Header("Authorization") authorization: String,
                            @Path("recipientId") recipientId: Long)
            : Completable

    @GET("billpay/checks")
    fun getChecks(@Header("Authorization") authorization: String)
            : n_2<ChecksResponse>

    @POST("billpay/checks")
    fun sendCheck(@Header("Authorization") authorization: String,
                  @Body body: SendCheckRequest)
            : n_2<CheckResponse>

    /**
     * Takes the same SendCheckRequest as sendCheck but returns no body; only completion or an
     * error comes back.
     */
    @POST("billpay/checks/preview")
    fun sendCheckPreview(@Header("Authorization") authorization: String,
                         @Body body: SendCheckRequest)
            : Completable
}
