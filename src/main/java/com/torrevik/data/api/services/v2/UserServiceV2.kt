/*
 * Declares the suspending Retrofit calls for the user's account: profile read and update,
 * registration, password reset, phone verification, notification settings, referrals, avatar
 * upload and deletion. Every call except createUser and newPasswordRequest needs a non-null
 * Authorization header. Calls declared without a return type discard the response body. As with
 * any suspending Retrofit call, a non-2xx status throws HttpException instead of returning.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.CreateUserRequest
import com.torrevik.data.api.bodies.requests.NewPasswordRequest
import com.torrevik.data.api.bodies.requests.PhoneNumberVerificationRequest
import com.torrevik.data.api.bodies.requests.SubmitPhoneVerificationRequest
import com.torrevik.data.api.bodies.requests.UpdateUserRequest
import com.torrevik.data.api.bodies.requests.VerifyPhoneNumberRequest
import com.torrevik.data.api.bodies.responses.ConfigurationResponse
import com.torrevik.data.api.bodies.responses.ConnectedUsersResponse
import com.torrevik.data.api.bodies.responses.NotificationSettingsResponse
import com.torrevik.data.api.bodies.responses.PhoneNumberVerificationResponse
import com.torrevik.data.api.bodies.responses.ReferralLinkResponse
import com.torrevik.data.api.bodies.responses.ReferralsResponse
import com.torrevik.data.api.bodies.responses.RequestPhoneVerificationResponse
import com.torrevik.data.models.NotificationSettings
import com.torrevik.data.models.User
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserServiceV2 {

    /**
     * The configuration response is read from the referrals/details path, not from a path of its
     * own.
     */
    @GET("referrals/details")
    suspend fun configuration(
        @Header("Authorization") authorization: String
    ): ConfigurationResponse

    @GET("user/connectedusers")
    suspend fun connectedUsers(
        @Header("Authorization") authorization: String
    ): ConnectedUsersResponse

    /**
     * Registration sends no Authorization header and returns the created User parsed from the
     * response.
     */
    @POST("user/register")
    suspend fun createUser(
        @Body body: CreateUserRequest
    ): User

    /**
     * Sends DELETE to the user path. scheduleDelete instead posts to user/scheduled-deletions, so
     * the two are separate server actions.
     */
    @DELETE("user")
    suspend fun deleteUser(
        @Header("Authorization") authorization: String
    )

    /**
     * Sends cacheKey unchanged in an Internal-Cache-Key header alongside the token, and returns
     * the current User.
     */
    @GET("user")
    suspend fun getUser(
        @Header("Authorization") authorization: String,
        @Header("Internal-Cache-Key") cacheKey: String
    ): User

    /**
     * Sends the NewPasswordRequest with no Authorization header and ignores the response body.
     */
    @POST("user/newpasswordrequest")
    suspend fun newPasswordRequest(
        @Body email: NewPasswordRequest
    )

    @POST("user/phonenumber-request-verification")
    suspend fun phoneNumberVerification(
        @Header("Authorization") authorization: String,
        @Body body: PhoneNumberVerificationRequest
    ): PhoneNumberVerificationResponse

    @GET("referrals/referral-link")
    suspend fun referralLink(
        @Header("Authorization") authorization: String
    ): ReferralLinkResponse

    @GET("referrals")
    suspend fun referrals(
        @Header("Authorization") authorization: String
    ): ReferralsResponse

    @POST("user/request-phone-verification")
    suspend fun requestPhoneVerification(
        @Header("Authorization") authorization: String
    ): RequestPhoneVerificationResponse

    @POST("user/resendverificationemail")
    suspend fun resendVerificationEmail(
        @Header("Authorization") authorization: String
    )

    /**
     * Saving posts to the same user/notification-settings path that userNotificationSettings reads
     * with GET. It sends the bare NotificationSettings model rather than the response wrapper.
     */
    @POST("user/notification-settings")
    suspend fun saveUserNotificationSettings(
        @Header("Authorization") authorization: String,
        @Body notificationSettings: NotificationSettings
    )

    @POST("user/scheduled-deletions")
    suspend fun scheduleDelete(
        @Header("Authorization") authorization: String
    )

    @POST("user/submit-phone-verification")
    suspend fun submitPhoneVerification(
        @Header("Authorization") authorization: String,
        @Body body: SubmitPhoneVerificationRequest
    )

    /**
     * Updates use POST on the user path, which getUser reads with GET and deleteUser hits with
     * DELETE. The server's updated User is returned.
     */
    @POST("user")
    suspend fun updateUser(
        @Header("Authorization") authorization: String,
        @Body body: UpdateUserRequest
    ): User

    // The part name also carries the multipart filename
    @Multipart
    @POST("user/uploadavatar")
    suspend fun uploadAvatar(
        @Header("Authorization") authorization: String,
        @Part("avatar\"; filename=\"avatar.jpg") file: RequestBody
    ): User

    @GET("user/notification-settings")
    suspend fun userNotificationSettings(
        @Header("Authorization") authorization: String
    ): NotificationSettingsResponse

    @POST("user/phonenumber-verify")
    suspend fun verifyPhoneNumber(
        @Header("Authorization") authorization: String,
        @Body body: VerifyPhoneNumberRequest
    )
}
