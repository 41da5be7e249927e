/*
 * Posts one multipart request made of a signature part and a json part, both prebuilt
 * MultipartBody.Part values; the Completable reports only success or failure.
 */
package com.torrevik.data.api.services

import okhttp3.MultipartBody
import io.reactivex.Completable
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit REST client
 * for API calls on the /documents/directdeposit endpoint.
 */
interface DirectDepositService {

    @Multipart
    @POST("documents/directdeposit/create")
    fun directDeposit(@Header("Authorization") token: String,
                      @Part signature: MultipartBody.Part,
                      @Part json: MultipartBody.Part): Completable
}
