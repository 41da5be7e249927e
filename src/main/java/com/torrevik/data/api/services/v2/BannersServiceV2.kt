/*
 * Declares one suspending Retrofit call that fetches the priority banner, sending the caller's
 * Authorization and Internal-Cache-Key values as headers.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.responses.PriorityBannerResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface BannersServiceV2 {
    @GET("banners/priority")
    suspend fun getPriorityBanner(@Header("Authorization") authorization: String,
                          @Header("Internal-Cache-Key") cacheKey: String): PriorityBannerResponse
}
