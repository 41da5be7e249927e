/*
 * Wraps the customer and card service endpoints for callers that work with customer data. Every
 * method runs its single service call inside safeApiCall, inherited from BaseApiRepository, and
 * passes the inherited authorization value as the first argument. Most methods return only the
 * customerInfo field of the response. create, getAddresses, getSupportBotConfiguration and
 * manualReviewStatus return the whole response body.
 */
package api.repository

import app.httpcache.CacheManager.CacheKey
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.NewSavingsAccountRequest
import com.torrevik.data.api.bodies.requests.SetCardPinRequest
import com.torrevik.data.api.bodies.responses.CustomerAddressesResponse
import com.torrevik.data.api.bodies.responses.CustomerCreateResponse
import com.torrevik.data.api.bodies.responses.ManualReviewStatusResponse
import com.torrevik.data.api.bodies.responses.SupportBotConfigurationResponse
import com.torrevik.data.api.services.v2.CardServiceV2
import com.torrevik.data.api.services.v2.CustomerServiceV2
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerDocument
import com.torrevik.data.models.preferences.customer.CustomerInfo
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Of the constructor parameters, only the two services are kept as fields; gson, tokenManager,
 * connectivityManager and dispatcher go straight to the base class.
 */
class CustomerApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val customerService: CustomerServiceV2,
    private val cardService: CardServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    /**
     * onboardingType.name sends the enum constant's declared name as a plain string, so renaming a
     * constant changes what the server receives.
     */
    suspend fun create(body: NewSavingsAccountRequest, onboardingType: OnboardingType): CustomerCreateResponse = safeApiCall {
        customerService.create(authorization, onboardingType.name, body)
    }

    /**
     * Only customerInfo is taken from the response, so callers get the customer state as the
     * server reports it after creating the account.
     */
    suspend fun createSpendingAccount(): CustomerInfo = safeApiCall {
        customerService.createSpendingAccount(authorization).customerInfo
    }

    suspend fun deleteSavingsAccount(): CustomerInfo = safeApiCall {
        customerService.deleteSavingsAccount(authorization).customerInfo
    }

    suspend fun get(): CustomerInfo = safeApiCall {
        // The key of CacheKey.CUSTOMER is sent with the token, tying this read to that entry of
        // the app's HTTP cache.
        customerService.get(authorization, CacheKey.CUSTOMER.key).customerInfo
    }

    suspend fun getAddresses(): CustomerAddressesResponse = safeApiCall {
        customerService.addresses(authorization)
    }

    suspend fun getSupportBotConfiguration(): SupportBotConfigurationResponse = safeApiCall {
        customerService.supportBotConfiguration(authorization)
    }

    // The service result is discarded; only success or failure matters here
    suspend fun uploadDocument(type: CustomerDocument.Type, mimeType: String, filename: String, contents: ByteArray): Unit =
        safeApiCall {
            // Two form parts are sent: "type" carries the enum name, and "imageFile" carries the
            // bytes under the given filename. Offset 0 with contents.size covers the whole array,
            // so an empty array uploads an empty file part.
            customerService.uploadDocument(
                authorization,
                MultipartBody.Part.createFormData("type", type.name),
                MultipartBody.Part.createFormData(
                    "imageFile",
                    filename,
                    contents.toRequestBody(mimeType.toMediaType(), 0, contents.size)
                )
            )
        }

    suspend fun manualReviewStatus(): ManualReviewStatusResponse = safeApiCall {
        customerService.manualReviewStatus(authorization)
    }

    /**
     * setPin and resetPin take the same request type and differ only in which card endpoint they
     * call.
     */
    suspend fun setCardPin(cardId: Long, request: SetCardPinRequest): CustomerInfo = safeApiCall {
        cardService.setPin(authorization, cardId, request).customerInfo
    }

    suspend fun resetCardPin(cardId: Long, request: SetCardPinRequest): CustomerInfo = safeApiCall {
        cardService.resetPin(authorization, cardId, request).customerInfo
    }

    suspend fun unlockDebitCard(cardId: Long): CustomerInfo = safeApiCall {
        cardService.unlock(authorization, cardId).customerInfo
    }

    /**
     * Like unlockDebitCard, this returns the refreshed customerInfo, not just a card status.
     */
    suspend fun lockDebitCard(cardId: Long): CustomerInfo = safeApiCall {
        cardService.lock(authorization, cardId).customerInfo
    }
}
