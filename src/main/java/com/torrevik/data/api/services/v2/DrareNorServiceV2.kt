package com.torrevik.data.api.services.v2

import com.torrevik.data.models.DrareNor
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface DrareNorServiceV2 {

    @GET("recurring-funding")
    suspend fun get(
        @Header("Authorization") authorization: String
    ): DrareNor

    /**
     * Posts a DrareNor and receives one back, so the same model is used in both
     * directions.
     */
    @POST("recurring-funding")
    suspend fun update(
        @Header("Authorization") authorization: String,
        @Body body: DrareNor
    ): DrareNor
}
