/*
 * Wraps account, sign-in, profile, notification, phone-verification and configuration calls to
 * UserService and OAuthService as RxJava Observables. Every method starts from
 * connectivityManager.observeConnectivity() and chains the request off each of its emissions, so a
 * request is made per emission rather than once, and the emitted value itself is not read. Calls
 * for a signed-in user then take tokenManager.observeToken() and pass token.authorization. Sign-in
 * and sign-up calls go through tokenManager.checkAuthorized() and send client credentials from
 * qBaseBackendConfig instead. Each chain ends with handleErrors() and then applySchedulers(), both
 * inherited from BaseApiRepository, always in that order.
 */
package app.repository

import app.common.Optional
import app.common.rxutils.filterPresent
import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import androidmodules.BackendConfig
import android.util.Pair
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.CreateAccountMetadata
import com.torrevik.data.api.bodies.requests.CreateUserRequest
import com.torrevik.data.api.bodies.requests.FacebookMfaRequest
import com.torrevik.data.api.bodies.requests.FacebookRequest
import com.torrevik.data.api.bodies.requests.GoogleMfaRequest
import com.torrevik.data.api.bodies.requests.GoogleRequest
import com.torrevik.data.api.bodies.requests.MfaRequest
import com.torrevik.data.api.bodies.requests.NewPasswordRequest
import com.torrevik.data.api.bodies.requests.PhoneNumberVerificationRequest
import com.torrevik.data.api.bodies.requests.SubmitPhoneVerificationRequest
import com.torrevik.data.api.bodies.requests.UpdateUserRequest
import com.torrevik.data.api.bodies.requests.VerifyPhoneNumberRequest
import com.torrevik.data.api.bodies.responses.ConfigurationResponse
import com.torrevik.data.api.bodies.responses.ConnectedUsersResponse
import com.torrevik.data.api.bodies.responses.NotificationSettingsResponse
import com.torrevik.data.api.bodies.responses.PhoneNumberVerificationResponse
import com.torrevik.data.api.bodies.responses.RequestPhoneVerificationResponse
import com.torrevik.data.api.services.OAuthService
import com.torrevik.data.api.services.UserService
import com.torrevik.data.models.NotificationSettings
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.HashMap

class AccountRepository
/**
 * gson goes only to BaseApiRepository and the other dependencies are kept as private fields;
 * qBaseBackendConfig is read only for the client id and client secret used by the sign-in and
 * registration methods.
 */
constructor(gson: Gson, private val tokenManager: TokenManager,
            private val connectivityManager: ConnectivityManager2,
            private val userService: UserService,
            private val oAuthService: OAuthService,
            private val qBaseBackendConfig: BackendConfig) : BaseApiRepository(gson) {


    // Uses switchMap at both stages, unlike the other methods. A new connectivity emission drops
    // the previous token subscription, and a new token drops a logout request still in flight, so
    // only the latest token's logout is kept. The Completable from oAuthService.logout is followed
    // by a placeholder item so that map can emit true once it completes.
    fun logout(): Observable<Boolean> {
        return connectivityManager.observeConnectivity()
                .switchMap<Token>({ isConnected -> tokenManager.observeToken() })
                .switchMap<Any>({ token -> oAuthService.logout(token.authorization).andThen(Observable.just(Any())) })
                .map({ o -> true })
                .compose(handleErrors())
                .compose(applySchedulers<Boolean>())
    }

    // Passes CacheManager.CacheKey.USER.key as the second argument of userService.getUser; this is
    // the only method here that hands a cache key to a service.
    fun getUser(): Observable<User> {
        // flatMap rather than switchMap, so overlapping connectivity or token emissions can leave
        // several getUser requests running at once, and each of their results is emitted.
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<User>({ token -> userService.getUser(token.authorization, CacheManager.CacheKey.USER.key) })
                .compose(handleErrors())
                .compose(applySchedulers<User>())
    }

    // Sends the same updateUserRequest for every token emission and emits the User that the
    // service returns, not the request.
    fun updateUser(updateUserRequest: UpdateUserRequest): Observable<User> {
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<User>({ token -> userService.updateUser(token.authorization, updateUserRequest) })
                .compose(handleErrors<User>())
                .compose(applySchedulers<User>())
    }

    fun uploadAvatar(file: File): Observable<User> {
        // A new RequestBody over the same file is built for each connectivity emission. zipWith
        // pairs the first body with the first token, the second body with the second token, and so
        // on, so a body waits until a token arrives to pair with. The zip stops once either source
        // has completed and its items are used up.
        return connectivityManager.observeConnectivity()
                .map<RequestBody>({ isConnected -> file.asRequestBody("image/jpg".toMediaTypeOrNull()) })
                .zipWith(tokenManager.observeToken(), AvatarTokenZipper())
                .flatMap<User>({ pair -> userService.uploadAvatar(pair.second.authorization, pair.first) })
                .compose(handleErrors())
                .compose(applySchedulers<User>())
    }

    // Builds the OAuth password-grant form once per call from username, password and deviceId,
    // plus fixed grant_type, response_type and scope values and the client credentials. That same
    // map is reused for every request the chain makes.
    fun loginWithPassword(username: String, password: String, deviceId: String): Observable<Token> {
        val body = HashMap<String, String>()
        body["username"] = username
        body["password"] = password
        body["deviceId"] = deviceId
        body["grant_type"] = "password"
        body["response_type"] = "token"
        body["scope"] = "app"
        body["client_id"] = qBaseBackendConfig.clientId()
        body["client_secret"] = qBaseBackendConfig.clientSecret()
        // checkAuthorized() gates the login. Its Boolean arrives in a lambda parameter named token
        // and is not passed on, so the request depends only on body. The emitted Token comes from
        // getOauthLogin, and nothing here stores it in tokenManager.
        return connectivityManager.observeConnectivity().flatMap<Boolean>({ isConnected -> tokenManager.checkAuthorized() })
                .flatMap<Token>({ token -> oAuthService.getOauthLogin(body) })
                .compose(handleErrors())
                .compose(applySchedulers<Token>())
    }

    // Unlike loginWithPassword, the client id and secret travel as an HTTP Basic header built by
    // okhttp3 Credentials.basic, computed once when the method is called.
    fun loginWithFacebook(facebookRequest: FacebookRequest): Observable<Token> {
        val basic = Credentials.basic(qBaseBackendConfig.clientId(), qBaseBackendConfig.clientSecret())
        // As in the other sign-in methods, checkAuthorized() runs before the call and its value is
        // not used. facebookRequest goes unchanged to facebookLoginUser.
        return connectivityManager.observeConnectivity()
                .flatMap<Boolean>({ tokenManager.checkAuthorized() })
                .flatMap<Token>({ token -> oAuthService.facebookLoginUser(basic, facebookRequest) })
                .compose(handleErrors())
                .compose(applySchedulers<Token>())
    }

    // Same chain as loginWithFacebook but calls facebookCreateUser, so the same FacebookRequest
    // type creates a user and the emitted Token comes from that response.
    fun registerWithFacebook(facebookRequest: FacebookRequest): Observable<Token> {
        val basic = Credentials.basic(qBaseBackendConfig.clientId(), qBaseBackendConfig.clientSecret())
        return connectivityManager.observeConnectivity()
                .flatMap<Boolean>({ tokenManager.checkAuthorized() })
                .flatMap<Token>({ token -> oAuthService.facebookCreateUser(basic, facebookRequest) })
                .compose(handleErrors())
                .compose(applySchedulers<Token>())
    }

    // Packs the four strings into a FacebookMfaRequest in parameter order. The token parameter
    // here is a plain String sent in the body; the lambda's isConnected parameter actually
    // receives the checkAuthorized Boolean.
    fun verifyFacebookMfa(token: String, deviceId: String, mfaToken: String, code: String): Observable<Token> {
        val basic = Credentials.basic(qBaseBackendConfig.clientId(), qBaseBackendConfig.clientSecret())
        return connectivityManager.observeConnectivity()
                .flatMap<Boolean>({ tokenManager.checkAuthorized() })
                .flatMap<Token>({ isConnected -> oAuthService.facebookVerifyMfa(basic, FacebookMfaRequest(token, deviceId, mfaToken, code)) })
                .compose(handleErrors())
                .compose(applySchedulers<Token>())
    }

    // Google counterpart of loginWithFacebook: the same Basic header and checkAuthorized gate,
    // with googleRequest passed unchanged to googleLoginUser.
    fun loginWithGoogle(googleRequest: GoogleRequest): Observable<Token> {
        val basic = Credentials.basic(qBaseBackendConfig.clientId(), qBaseBackendConfig.clientSecret())
        return connectivityManager.observeConnectivity()
                .flatMap<Boolean>({ tokenManager.checkAuthorized() })
                .flatMap<Token>({ token -> oAuthService.googleLoginUser(basic, googleRequest) })
                .compose(handleErrors())
                .compose(applySchedulers<Token>())
    }

    // Differs from loginWithGoogle only in calling googleCreateUser.
    fun registerWithGoogle(googleRequest: GoogleRequest): Observable<Token> {
        val basic = Credentials.basic(qBaseBackendConfig.clientId(), qBaseBackendConfig.clientSecret())
        return connectivityManager.observeConnectivity()
                .flatMap<Boolean>({ tokenManager.checkAuthorized() })
                .flatMap<Token>({ token -> oAuthService.googleCreateUser(basic, googleRequest) })
                .compose(handleErrors())
                .compose(applySchedulers<Token>())
    }

    // Builds a GoogleMfaRequest from the four strings in parameter order and sends it with the
    // Basic header to googleVerifyMfa.
    fun verifyGoogleMfa(token: String, deviceId: String, mfaToken: String, code: String): Observable<Token> {
        val basic = Credentials.basic(qBaseBackendConfig.clientId(), qBaseBackendConfig.clientSecret())
        return connectivityManager.observeConnectivity()
                .flatMap<Boolean>({ tokenManager.checkAuthorized() })
                .flatMap<Token>({ isConnected -> oAuthService.googleVerifyMfa(basic, GoogleMfaRequest(token, deviceId, mfaToken, code)) })
                .compose(handleErrors())
                .compose(applySchedulers<Token>())
    }

    // Carries a username rather than a provider token in MfaRequest, with the same Basic header
    // and checkAuthorized gate as the Facebook and Google MFA checks.
    fun verifyMfa(username: String, deviceId: String, mfaToken: String, code: String): Observable<Token> {
        val basic = Credentials.basic(qBaseBackendConfig.clientId(), qBaseBackendConfig.clientSecret())
        return connectivityManager.observeConnectivity()
                .flatMap<Boolean>({ tokenManager.checkAuthorized() })
                .flatMap<Token>({ token -> oAuthService.verifyMfa(basic, MfaRequest(username, deviceId, mfaToken, code)) })
                .compose(handleErrors())
                .compose(applySchedulers<Token>())
    }

    // Unwraps NotificationSettingsResponse and emits only its notificationSettings field.
    fun getNotificationSettings(): Observable<NotificationSettings> {
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<NotificationSettingsResponse>({ token -> userService.userNotificationSettings(token.authorization) })
                .map({ response -> response.notificationSettings })
                .compose(handleErrors())
                .compose(applySchedulers<NotificationSettings>())
    }

    // saveUserNotificationSettings yields no body. After it completes, the chain emits the
    // notificationSettings argument the caller passed in, not a value returned by the server.
    fun saveNotificationSettings(notificationSettings: NotificationSettings): Observable<NotificationSettings> {
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<NotificationSettings>({ token -> userService.saveUserNotificationSettings(token.authorization, notificationSettings).andThen(Observable.just(Any())).map({ o -> notificationSettings }) })
                .compose(handleErrors())
                .compose(applySchedulers<NotificationSettings>())
    }


    // Needs no token. After checkAuthorized(), the six arguments go into CreateUserRequest in
    // parameter order, and createAccountMetadata may be null. The emitted User is whatever
    // createUser returns; no Token is obtained here.
    fun createAccount(username: String, password: String, firstName: String, lastName: String, deviceId: String, createAccountMetadata: CreateAccountMetadata?): Observable<User> {
        return connectivityManager.observeConnectivity()
                .flatMap<Boolean>({ tokenManager.checkAuthorized() })
                .flatMap<User>({ token -> userService.createUser(CreateUserRequest(username, password, firstName, lastName, deviceId, createAccountMetadata)) })
                .compose(handleErrors())
                .compose(applySchedulers<User>())
    }

    // Sends only the authorization, with no phone number, and emits just the reference string from
    // the response.
    fun requestPhoneVerification(): Observable<String> {
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<RequestPhoneVerificationResponse>({ token -> userService.requestPhoneVerification(token.authorization) })
                .map({ response -> response.reference })
                .compose(handleErrors())
                .compose(applySchedulers<String>())
    }

    // Unlike requestPhoneVerification, this sends the given phoneNumber in a
    // PhoneNumberVerificationRequest; it likewise emits only the response reference.
    fun startPhoneVerification(phoneNumber: String): Observable<String> {
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<PhoneNumberVerificationResponse>({ token -> userService.phoneNumberVerification(token.authorization, PhoneNumberVerificationRequest(phoneNumber)) })
                .map({ response -> response.reference })
                .compose(handleErrors())
                .compose(applySchedulers<String>())
    }

    // Takes a reference string of the kind the two methods above emit, plus the code. It emits one
    // placeholder Any after the Completable finishes, so callers can only tell completion from
    // error.
    fun submitPhoneVerification(reference: String, code: String): Observable<Any> {
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<Any>({ token -> userService.submitPhoneVerification(token.authorization, SubmitPhoneVerificationRequest(reference, code)).andThen(Observable.just(Any())) })
                .compose(handleErrors())
                .compose(applySchedulers<Any>())
    }

    // Sends the phone number itself with the code instead of a reference. Like
    // submitPhoneVerification, it emits a placeholder once the call completes.
    fun verifyPhoneNumber(phoneNumber: String, code: String): Observable<Any> {
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<Any>({ token -> userService.verifyPhoneNumber(token.authorization, VerifyPhoneNumberRequest(phoneNumber, code)).andThen(Observable.just(Any())) })
                .compose(handleErrors())
                .compose(applySchedulers<Any>())
    }

    // Emits true after resendVerificationEmail completes; the only item this chain itself produces
    // is true.
    fun resendVerificationEmail(): Observable<Boolean> {
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<Any>({ token -> userService.resendVerificationEmail(token.authorization).andThen(Observable.just(Any())) })
                .map({ o -> true })
                .compose(handleErrors())
                .compose(applySchedulers<Boolean>())
    }

    // The only method that uses neither observeToken() nor checkAuthorized(). The email goes
    // straight to newPasswordRequest on each connectivity emission, and true follows completion.
    fun requestPasswordReset(email: String): Observable<Boolean> {
        return connectivityManager.observeConnectivity()
                .flatMap<Any>({ isConnected -> userService.newPasswordRequest(NewPasswordRequest(email)).andThen(Observable.just(Any())) })
                .map({ o -> true })
                .compose(handleErrors())
                .compose(applySchedulers<Boolean>())
    }

    // Emits true once deleteUser completes for the current authorization. Nothing here clears the
    // stored token afterwards.
    fun deleteAccount(): Observable<Boolean> {
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<Any>({ token -> userService.deleteUser(token.authorization).andThen(Observable.just(Any())) })
                .map({ o -> true })
                .compose(handleErrors())
                .compose(applySchedulers<Boolean>())
    }

    fun getConnectedUsers(): Observable<List<User>> {
        // response.users!! throws NullPointerException when the response has no users list, so
        // that case becomes an error reaching handleErrors rather than an empty list. An empty
        // list passes through unchanged.
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<ConnectedUsersResponse>({ token -> userService.connectedUsers(token.authorization) })
                .map({ response -> response.users!! })
                .compose(handleErrors())
                .compose(applySchedulers<List<User>>())
    }

    // The only method that recovers from errors before handleErrors. onErrorReturn replaces any
    // error raised upstream of it, whether from connectivity, the token or the configuration call,
    // with an Optional made from null and then ends the stream. filterPresent is applied to these
    // Optionals, and handleErrors never sees those errors.
    fun getConfiguration(): Observable<ConfigurationResponse> {
        return connectivityManager.observeConnectivity()
                .flatMap<Token>({ tokenManager.observeToken() })
                .flatMap<ConfigurationResponse>({ token -> userService.configuration(token.authorization) })
                .map({ Optional.factory.of(it) })
                .onErrorReturn({ throwable: Throwable? -> Optional.factory.of(null as ConfigurationResponse?) })
                .filterPresent()
                .compose(handleErrors())
                .compose(applySchedulers<ConfigurationResponse>())
    }

    // Pairs the avatar request body with the current token.
    private class AvatarTokenZipper : BiFunction<RequestBody, Token, Pair<RequestBody, Token>> {

        /**
         * Serves the zipWith call in uploadAvatar. It returns an android.util.Pair with the body
         * as first and the token as second, matching the pair.first and pair.second reads there.
         */
        @Throws(Exception::class)
        override fun apply(requestBody: RequestBody, token: Token): Pair<RequestBody, Token> {
            return Pair(requestBody, token)
        }
    }
}
