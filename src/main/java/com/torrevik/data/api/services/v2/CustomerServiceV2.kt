/*
 * Declares suspending Retrofit calls for the customer record: create, verify and read it, connect
 * a funding account, and initiate and verify a penny deposit. It also covers creating a spending
 * account, deleting the savings account, reading and validating addresses, and the manual-review
 * status check and document upload. Many of the mutating calls return a CustomerInfoResponse, so
 * callers get customer info back after those steps.
 */
package com.torrevik.data.api.services.v2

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
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CustomerServiceV2 {
    /**
     * Retrofit drops a null onboardingIntent from the URL because it omits null query parameters,
     * so create works with or without an intent.
     */
    @POST("customer/create")
    suspend fun create(@Header("Authorization") authorization: String,
                       @Query("intent") onboardingIntent: String?,
                       @Body newSavingsAccountRequest: NewSavingsAccountRequest): CustomerCreateResponse

    @POST("customer/verify")
    suspend fun verify(@Header("Authorization") authorization: String,
                       @Body verifySavingsAccountRequest: VerifySavingsAccountRequest): CustomerInfoResponse

    /**
     * The caller's Internal-Cache-Key value is sent as a header next to Authorization.
     */
    @GET("customer")
    suspend fun get(@Header("Authorization") authorization: String, @Header("Internal-Cache-Key") cacheKey: String): CustomerInfoResponse

    @POST("customer/funding-account/connect")
    suspend fun fundingAccountConnect(@Header("Authorization") authorization: String,
            @Body fundingSourceRequest: FundingSourceRequest): ConnectFundingResponse

    /**
     * Initiate and verify share the funding-account penny-deposit path prefix and both return a
     * CustomerInfoResponse, while the connect step returns a ConnectFundingResponse.
     */
    @POST("customer/funding-account/penny-deposit/initiate")
    suspend fun pennyDepositInitiate(@Header("Authorization") authorization: String,
            @Body pennyDepositInitiateRequest: PennyDepositInitiateRequest): CustomerInfoResponse

    @POST("customer/funding-account/penny-deposit/verify")
    suspend fun pennyDepositVerify(@Header("Authorization") authorization: String,
            @Body pennyDepositVerifyRequest: PennyDepositVerifyRequest): CustomerInfoResponse

    @POST("customer/spending-account")
    suspend fun createSpendingAccount(@Header("Authorization") authorization: String): CustomerInfoResponse

    @POST("customer/savings-account/delete")
    suspend fun deleteSavingsAccount(@Header("Authorization") authorization: String): CustomerInfoResponse

    @GET("customer/address")
    suspend fun addresses(@Header("Authorization") authorization: String): CustomerAddressesResponse

    /**
     * The Address is posted as the body, and the type string is sent as a required query value.
     */
    @POST("customer/address/validate")
    suspend fun validateAddress(@Header("Authorization") authorization: String,
                @Query("type") type: String,
                @Body address: Address): CustomerAddressValidationResponse

    @GET("support-bot-configuration")
    suspend fun supportBotConfiguration(@Header("Authorization") authorization: String): SupportBotConfigurationResponse

    @GET("customer/manual-review")
    suspend fun manualReviewStatus(@Header("Authorization") authorization: String): ManualReviewStatusResponse

    @Multipart
    @POST("customer/manual-review/upload")
    suspend fun uploadDocument(@Header("Authorization") authorization: String,
                               @Part type: MultipartBody.Part,
                               @Part file: MultipartBody.Part)
}
