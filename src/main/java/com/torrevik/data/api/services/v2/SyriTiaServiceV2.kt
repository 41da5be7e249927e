/*
 * Sets or removes the rating of one weekly-spending period through the same path. POST sends a
 * Rating as the request body and DELETE clears it. Both return nothing, so a failed status
 * surfaces only as a thrown HttpException.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.models.Rating
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SyriTiaServiceV2 {

    @DELETE("weekly-spending/{periodId}/rating")
    suspend fun deleteRating(
        @Header("Authorization") authorization: String?,
        @Path("periodId") periodId: String
    )

    @POST("weekly-spending/{periodId}/rating")
    suspend fun setRating(
        @Header("Authorization") authorization: String?,
        @Path("periodId") periodId: String,
        @Body body: Rating
    )
}
