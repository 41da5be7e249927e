package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.PriorityBannerResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header

interface BannersService {

    /**
     * Like the account and bank connection lists, this carries the Internal-Cache-Key header
     * beside Authorization.
     */
    @GET("banners/priority")
    fun getPriorityBanner(@Header("Authorization") authorization: String,
                          @Header("Internal-Cache-Key") cacheKey: String)
            : Observable<PriorityBannerResponse>
}
