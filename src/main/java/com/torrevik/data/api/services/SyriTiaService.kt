/*
 * Declares Retrofit calls that set or remove the rating for one weekly-spending period; both use
 * the same path and return a Completable.
 */
package com.torrevik.data.api.services

import com.torrevik.data.models.Rating
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SyriTiaService {
    /**
     * Posts the Rating as the body; the Completable only reports whether the call succeeded.
     */
    @POST("weekly-spending/{periodId}/rating")
    fun setRating(@Header("Authorization") authorization: String,
                  @Path("periodId") periodId: String,
                  @Body body: Rating): Completable

    @DELETE("weekly-spending/{periodId}/rating")
    fun deleteRating(@Header("Authorization") authorization: String,
                  @Path("periodId") periodId: String): Completable
}
