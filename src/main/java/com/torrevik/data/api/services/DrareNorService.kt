package com.torrevik.data.api.services

import com.torrevik.data.models.DrareNor
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface DrareNorService {

    companion object {
        private const val PATH = "recurring-funding"
    }

    /**
     * POST and GET share "recurring-funding"; update sends a DrareNor and receives one
     * back.
     */
    @POST(PATH)
    fun update(
        @Header("Authorization") accessToken: String,
        @Body body: DrareNor
    ): Observable<DrareNor>

    @GET(PATH)
    fun get(
        @Header("Authorization") accessToken: String
    ): Observable<DrareNor>
}
