/*
 * Retrofit declaration of a GET to images/search, resolved against the Retrofit instance's base
 * URL, returning the parsed BingImageSearchResponse as an RxJava Observable.
 */
package com.torrevik.bing

import com.torrevik.data.api.bodies.responses.BingImageSearchResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface BingService {

    @Headers(
        "Accept: application/json; charset=utf-8",
        "Content-Type: application/json; charset=utf-8"
    )
    @GET("images/search")
    fun searchImages(
            @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String,
            @Query("q") query: String,
            @Query("safeSearch") filter: String,
            @Query("size") size: String,
            @Query("offset") offset: Int,
            @Query("count") count: Int
    ): Observable<BingImageSearchResponse>

}
