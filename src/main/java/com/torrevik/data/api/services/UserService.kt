/*
 * Declares the Retrofit endpoints for the user's account: registration, reading, updating and
 * deleting the profile, requesting a new password, resending the verification email, referrals,
 * avatar upload, notification settings and phone verification. Registration and the password
 * request send no Authorization header. Every other call sends the token verbatim, and getUser
 * also accepts a null token. Registration, update and avatar upload return the User model
 * directly.
 */
package com.torrevik.data.api.services

import okhttp3.RequestBody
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
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserService {
    /**
     * There is no Authorization header, so only the request body is sent.
     */
    @POST("user/register")
    fun createUser(@Body createUserRequest: CreateUserRequest): Observable<User>

    /**
     * Both headers are nullable. A null authToken sends the request without an Authorization
     * header, and a null cacheKey leaves out Internal-Cache-Key.
     */
    @GET("user")
    fun getUser(@Header("Authorization") authToken: String?,
                @Header("Internal-Cache-Key") cacheKey: String?): Observable<User>

    @GET("user/connectedusers")
    fun connectedUsers(@Header("Authorization") authToken: String): Observable<ConnectedUsersResponse>

    @POST("user/resendverificationemail")
    fun resendVerificationEmail(@Header("Authorization") authToken: String): Completable

    @POST("user/newpasswordrequest")
    fun newPasswordRequest(@Body newPasswordRequest: NewPasswordRequest): Completable

    @POST("user")
    fun updateUser(@Header("Authorization") authToken: String, @Body updateUserRequest: UpdateUserRequest): Observable<User>

    @DELETE("user")
    fun deleteUser(@Header("Authorization") authToken: String): Completable

    /**
     * The method is named configuration, but it reads referrals/details and decodes the reply into
     * a ConfigurationResponse.
     */
    @GET("referrals/details")
    fun configuration(@Header("Authorization") authToken: String): Observable<ConfigurationResponse>

    @GET("referrals/referral-link")
    fun referralLink(@Header("Authorization") authToken: String): Observable<ReferralLinkResponse>

    @GET("referrals")
    fun referrals(@Header("Authorization") authToken: String): Observable<ReferralsResponse>

    /**
     * The part name embeds quotes so that the Content-Disposition becomes name="avatar";
     * filename="avatar.jpg", which gives the photo bytes a file name. The reply is the updated
     * User.
     */
    @Multipart
    @POST("user/uploadavatar")
    fun uploadAvatar(@Header("Authorization") accessToken: String,
                     @Part("avatar\"; filename=\"avatar.jpg") photo: RequestBody): Observable<User>

    /**
     * Reading returns a NotificationSettingsResponse wrapper, while saving posts the bare
     * NotificationSettings model and returns only completion.
     */
    @GET("user/notification-settings")
    fun userNotificationSettings(@Header("Authorization") authToken: String)
        : Observable<NotificationSettingsResponse>

    @POST("user/notification-settings")
    fun saveUserNotificationSettings(@Header("Authorization") authToken: String,
                                     @Body notificationSettings: NotificationSettings): Completable

    /**
     * A POST with an empty body whose result arrives as a RequestPhoneVerificationResponse.
     * submitPhoneVerification, by contrast, sends its own request body and only completes.
     */
    @POST("user/request-phone-verification")
    fun requestPhoneVerification(@Header("Authorization") authToken: String)
        : Observable<RequestPhoneVerificationResponse>

    @POST("user/submit-phone-verification")
    fun submitPhoneVerification(@Header("Authorization") authToken: String, @Body body: SubmitPhoneVerificationRequest)
        : Completable
    
    /**
     * verifyPhoneNumber and phoneNumberVerification use separate phonenumber- paths from the
     * request/submit pair, and each has its own request type.
     */
    @POST("user/phonenumber-verify")
    fun verifyPhoneNumber(@Header("Authorization") authToken: String, @Body body: VerifyPhoneNumberRequest)
        : Completable

    @POST("user/phonenumber-request-verification")
    fun phoneNumberVerification(@Header("Authorization") authToken: String, @Body body: PhoneNumberVerificationRequest)
        : Observable<PhoneNumberVerificationResponse>
}
