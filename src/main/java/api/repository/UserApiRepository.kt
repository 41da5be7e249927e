/*
 * Wraps the user and OAuth service calls as suspend functions, each run inside the inherited
 * safeApiCall. Authenticated calls read the header from getAuthorization() inside that block, so
 * it is fetched at the moment of each call. The password-reset request is sent with no
 * authorization.
 */
package api.repository

import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import androidmodules.BackendConfig
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.NewPasswordRequest
import com.torrevik.data.api.bodies.responses.ConfigurationResponse
import com.torrevik.data.api.bodies.responses.ReferralLinkResponse
import com.torrevik.data.api.bodies.responses.ReferralsResponse
import com.torrevik.data.api.services.v2.OAuthServiceV2
import com.torrevik.data.api.services.v2.UserServiceV2
import com.torrevik.data.models.User
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The gson, token manager, connectivity manager and dispatcher parameters are not stored here and
 * go only to the base class.
 */
class UserApiRepository(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val userService: UserServiceV2,
    private val oAuthService: OAuthServiceV2,
    private val qBaseBackendConfig: BackendConfig,
) : BaseApiRepository(
    gson,
    tokenManager,
    connectivityManager,
    dispatcher
) {

    suspend fun configuration(): ConfigurationResponse =
        safeApiCall { userService.configuration(getAuthorization()) }

    /**
     * Unwraps the users field of the response, so callers get the list rather than the wrapper
     * object.
     */
    suspend fun connectedUsers(): List<User>? =
        safeApiCall { userService.connectedUsers(getAuthorization()).users }

    /**
     * Fetch the user profile from the API
     */
    suspend fun getUser(): User =
        safeApiCall { userService.getUser(getAuthorization(), CacheManager.CacheKey.USER.key) }

    /**
     * The logout result is discarded, so callers learn only that the call returned.
     */
    suspend fun logout() {
        safeApiCall { oAuthService.logout(getAuthorization()) }
    }

    suspend fun referralLink(): ReferralLinkResponse =
        safeApiCall { userService.referralLink(getAuthorization()) }

    suspend fun referrals(): ReferralsResponse =
        safeApiCall { userService.referrals(getAuthorization()) }

    /**
     * Passes no authorization, unlike the other calls here; the body is just the email wrapped in
     * NewPasswordRequest.
     */
    suspend fun resetPasswordRequest(email: String) {
        safeApiCall { userService.newPasswordRequest(NewPasswordRequest(email)) }
    }

    /**
     * Uploads the given file as the user's avatar with an image/jpg body
     */
    suspend fun uploadAvatar(file: File): User {
        return safeApiCall {
            // The body only refers to the file, so its bytes are read when OkHttp writes the
            // request; the media type is image/jpg whatever the file holds.
            val requestBody = file.asRequestBody("image/jpg".toMediaType())
            userService.uploadAvatar(getAuthorization(), requestBody)
        }
    }
}
