/*
 * Declares one suspending multipart upload that posts a signature part and a JSON part to create a
 * direct-deposit document; the caller builds both parts, names included.
 */
package com.torrevik.data.api.services.v2

import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface DirectDepositServiceV2 {
    @Multipart
    @POST("documents/directdeposit/create")
    suspend fun directDeposit(
            @Header("Authorization") authorization: String,
            @Part signature: MultipartBody.Part,
            @Part json: MultipartBody.Part
    )
}
