/*
 * Declares one authenticated Retrofit GET that fetches the savings account terms as a
 * TermsResponse.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.responses.TermsResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header

interface SavingsAccountService {
    @GET("savingsaccount/terms")
    fun terms(@Header("Authorization") authToken: String)
        : Observable<TermsResponse>
}
