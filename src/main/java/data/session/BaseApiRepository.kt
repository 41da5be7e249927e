/*
 * Runs network calls for subclass repositories on one dispatcher and turns each failure into one
 * of the app's exception types. safeApiCall first checks for an active network and then runs the
 * block. A thrown error is matched by type, and an HttpException is further split by status code.
 * For the 4xx paths, parseErrorBody fills a GenericErrorResponse from the error body and the HTTP
 * status. getAuthorization reads the stored token through TokenManager.
 */
package data.session

import api.errors.GenericErrorResponse
import api.errors.MfaRequiredResponse
import timber.log.Timber
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torrevik.essentials.exception.QApiException
import com.torrevik.essentials.exception.QCantReachTorrevikException
import com.torrevik.essentials.exception.QForbiddenException
import com.torrevik.essentials.exception.QInsecureNetworkConnectionException
import com.torrevik.essentials.exception.QInvalidTokenException
import com.torrevik.essentials.exception.QNoInternetConnectionException
import com.torrevik.essentials.exception.QNoTokenException
import com.torrevik.essentials.exception.QVersionObsoleteException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLPeerUnverifiedException

abstract class BaseApiRepository(
    protected val gson: Gson,
    protected val tokenManager: TokenManager,
    protected val connectivityManager: ConnectivityManager2,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * If the body is not valid JSON or parses to null, an empty GenericErrorResponse is used
     * instead, so callers always get an object whose statusCode, fallbackMessage and cause come
     * from the HttpException.
     */
    private fun parseErrorBody(errorBodyString: String, throwable: HttpException): GenericErrorResponse {

        val response = try {
            gson.fromJson(errorBodyString, GenericErrorResponse::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: gson.fromJson("{}", GenericErrorResponse::class.java)
        response.statusCode = throwable.code()
        response.fallbackMessage = throwable.message()
        response.cause = throwable
        return response
    }

    fun getAuthorization(): String {
        val token = tokenManager.getToken()
        // Throws QNoTokenException both when no token is stored and when the stored token's
        // authorization is null.
        return token?.authorization ?: throw QNoTokenException()
    }

    /**
     * The same value as getAuthorization(), for the repositories that read it as a property.
     */
    val authorization: String
        @JvmName("authorizationValue") get() = getAuthorization()

    /**
     * The connectivity check and the block both run on the injected dispatcher. The
     * QNoInternetConnectionException is thrown before the try, so it reaches the caller unmapped.
     */
    suspend fun <T> safeApiCall(block: suspend () -> T):T = withContext(dispatcher) {

        if (!connectivityManager.hasActiveNetwork) {
            throw QNoInternetConnectionException()
        }

        try {
            block()
        } catch (throwable: Throwable) {
            // map the failure to one of the app's exception types
            when (throwable) {

                is SSLPeerUnverifiedException -> throw QInsecureNetworkConnectionException()

                is TimeoutException, is SocketTimeoutException -> {
                    // SocketTimeoutException is itself an IOException, so this branch must stay
                    // above the IOException one, or timeouts would lose their message.
                    throw QCantReachTorrevikException("Session timed out!", throwable)
                }

                //raised when client has networking issues to the host
                is IOException, is ConnectException -> throw QCantReachTorrevikException(throwable)

                is HttpException -> {

                    // error came from the server
                    val code = throwable.code()
                    // raw is attached as details, and errJson as hint. The error body is read once
                    // here because a response body can be consumed only once, and every parse
                    // below reuses errJson.
                    val raw = throwable.response()?.raw().toString()
                    val errJson = throwable.response()?.errorBody()!!.string()

                    // All 500-and-up codes end as QCantReachTorrevikException. A body that fails to
                    // parse yields one without a server message.
                    if (code >= 500) {
                        try {
                            val errorResponse = gson.fromJson(errJson, GenericErrorResponse::class.java)

                            var errorMsg = errorResponse.text
                            if (errorMsg.isNullOrBlank()) {
                                errorMsg = errorResponse.errorDescription
                            }
                            throw QCantReachTorrevikException(errorMsg!!, throwable)
                        } catch (e: QCantReachTorrevikException) {
                            // Rethrows the exception built in the try so the generic catch below
                            // does not replace it. A body with neither text nor errorDescription
                            // makes the !! throw, which lands in the generic catch.
                            throw e
                        } catch (e: Exception) {
                            // json error is not in the standard format
                            throw QCantReachTorrevikException(throwable)
                        }

                    }

                    if (code == 405) {
                        // A 405 keeps the parsed server fields but overrides the fallback message.
                        val errorResponse = parseErrorBody(errJson, throwable)
                        errorResponse.fallbackMessage = "Not allowed!"
                        val qApiException = errorResponse.toQApiException()
                        qApiException.details = raw
                        qApiException.hint = errJson
                        throw qApiException
                    }

                    if (code == 403) {
                        throw QForbiddenException()
                    }

                    if (code == 401) {
                        val errorResponse = parseErrorBody(errJson, throwable)
                        // The 401 checks run in order: errorCode for an obsolete client, then
                        // error for an invalid token, then required MFA, which re-parses the same
                        // body as MfaRequiredResponse. An unmatched 401 becomes a QApiException
                        // built as for a 405.
                        if ("oldclientversion.message" == errorResponse.errorCode) {
                            throw QVersionObsoleteException(errorResponse.errorDescription!!)
                        }

                        if ("invalid_token" == errorResponse.error) {
                            throw QInvalidTokenException(errorResponse.errorDescription ?: "")
                        }

                        if ("mfa_required" == errorResponse.error) {
                            throw gson.fromJson(errJson, MfaRequiredResponse::class.java).toQMfaRequiredException()
                        }

                        errorResponse.fallbackMessage = "Not allowed!"
                        val qApiException = errorResponse.toQApiException()
                        qApiException.details = raw
                        qApiException.hint = errJson
                        throw qApiException
                    }

                    Timber.d("else $code")


                    // Any other code below 500, such as 400 or 404, keeps the HttpException
                    // message as its fallback.
                    val errorResponse = parseErrorBody(errJson, throwable)
                    val qApiException = errorResponse.toQApiException()
                    qApiException.details = raw
                    qApiException.hint = errJson
                    Timber.d("else $errorResponse")

                    Timber.d("else $qApiException")

                    throw qApiException
                }
                else -> {
                    // Any other throwable ends here, including an app exception thrown by the
                    // block itself.
                    throw QApiException("Something went wrong", throwable)
                }
            }
        }

    }
}
