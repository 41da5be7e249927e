/*
 * Customer calls cover reading the customer and its addresses, creating it with an onboarding
 * intent, verifying it, adding a spending account or deleting the savings account, connecting a
 * funding account and running penny deposits on it, validating addresses, and manual review status
 * and uploads. Six calls answer with CustomerInfoResponse, so any of them can refresh the customer
 * state. Create, funding connect, the address calls, bot configuration and review status have
 * their own response types, and the upload returns Completable.
 */
package com.torrevik.data.api.services

import okhttp3.MultipartBody
import com.torrevik.data.api.bodies.requests.FundingSourceRequest
import com.torrevik.data.api.bodies.requests.NewSavingsAccountRequest
import com.torrevik.data.api.bodies.requests.PennyDepositInitiateRequest
import com.torrevik.data.api.bodies.requests.PennyDepositVerifyRequest
import com.torrevik.data.api.bodies.requests.VerifySavingsAccountRequest
import com.torrevik.data.api.bodies.responses.ConnectFundingResponse
import com.torrevik.data.api.bodies.responses.CustomerAddressValidationResponse
import com.torrevik.data.api.bodies.responses.CustomerAddressesResponse
import com.torrevik.data.api.bodies.responses.CustomerCreateResponse
import com.torrevik.data.api.bodies.responses.CustomerInfoResponse
import com.torrevik.data.api.bodies.responses.ManualReviewStatusResponse
import com.torrevik.data.api.bodies.responses.SupportBotConfigurationResponse
import com.torrevik.data.models.Address
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CustomerService {

    /**
     * Only this read sends the Internal-Cache-Key header.
     */
    @GET("customer")
    fun get(
        @Header("Authorization") token: String,
        @Header("Internal-Cache-Key") cacheKey: String
    ): Observable<CustomerInfoResponse>

    @GET("customer/address")
    fun addresses(
        @Header("Authorization") token: String
    ): Observable<CustomerAddressesResponse>

    /**
     * The onboarding intent travels as the intent query parameter, next to the
     * NewSavingsAccountRequest body.
     */
    @POST("customer/create")
    fun create(@Header("Authorization") token: String,
               @Query("intent") onboardingIntent: String,
               @Body newSavingsAccountRequest: NewSavingsAccountRequest
    ): Observable<CustomerCreateResponse>

    @POST("customer/spending-account")
    fun createSpendingAccount(
        @Header("Authorization") token: String
    ): Observable<CustomerInfoResponse>

    @POST("customer/verify")
    fun verify(@Header("Authorization") token: String,
               @Body verifySavingsAccountRequest: VerifySavingsAccountRequest
    ): Observable<CustomerInfoResponse>

    @POST("customer/savings-account/delete")
    fun deleteSavingsAccount(
        @Header("Authorization") token: String
    ): Observable<CustomerInfoResponse>

    @POST("customer/funding-account/connect")
    fun fundingAccountConnect(@Header("Authorization") token: String,
                  @Body fundingSourceRequest: FundingSourceRequest
    ): Observable<ConnectFundingResponse>

    /**
     * Penny deposits take two calls on sibling paths, initiate then verify, each with its own
     * request body, and both return customer info.
     */
    @POST("customer/funding-account/penny-deposit/initiate")
    fun pennyDepositInitiate(@Header("Authorization") token: String,
                  @Body pennyDepositInitiateRequest: PennyDepositInitiateRequest
    ): Observable<CustomerInfoResponse>

    @POST("customer/funding-account/penny-deposit/verify")
    fun pennyDepositVerify(@Header("Authorization") token: String,
                  @Body pennyDepositVerifyRequest: PennyDepositVerifyRequest
    ): Observable<CustomerInfoResponse>

    /**
     * The type string goes in the query, and the Address model is the body.
     */
    @POST("customer/address/validate")
    fun validateAddress(@Header("Authorization") token: String,
                                @Query("type") type: String,
                                @Body address: Address
    ): Observable<CustomerAddressValidationResponse>

    /**
     * Unlike the other calls, this path is not under customer/.
     */
    @GET("support-bot-configuration")
    fun supportBotConfiguration(
        @Header("Authorization") token: String
    ): Observable<SupportBotConfigurationResponse>

    @GET("customer/manual-review")
    fun manualReviewStatus(
        @Header("Authorization") token: String
    ): Observable<ManualReviewStatusResponse>

    @Multipart
    @POST("customer/manual-review/upload")
    fun uploadDocument(@Header("Authorization") token: String,
                          @Part type: MultipartBody.Part,
                          @Part file: MultipartBody.Part) : Completable
}
