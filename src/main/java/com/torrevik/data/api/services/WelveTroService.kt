package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.WelveTroResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The ATMs within a radius, in whole miles, of a point.
 */
interface WelveTroService {
    @GET("atms")
    fun atmLocator(@Header("Authorization") authToken: String, @Query("latitude") latitude: String, @Query("longitude") longitude: String, @Query("radius") radiusMiles: Int)
        : Observable<WelveTroResponse>
}
