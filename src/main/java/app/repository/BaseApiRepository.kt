/*
 * Provides the shared Rx plumbing for API repositories: one transformer maps network and HTTP
 * failures to the app's exception types, and one runs work on the IO scheduler and delivers
 * results on the Android main thread. Subclasses compose handleErrors before applySchedulers, so
 * error mapping happens upstream of observeOn and the subscriber receives the final exception on
 * the main thread. The Gson instance parses error bodies, and both schedulers are looked up lazily
 * and cached in nullable fields.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torrevik.essentials.exception.QApiException
import com.torrevik.essentials.exception.QCantReachTorrevikException
import com.torrevik.essentials.exception.QException
import com.torrevik.essentials.exception.QForbiddenException
import com.torrevik.essentials.exception.QInsecureNetworkConnectionException
import com.torrevik.essentials.exception.QInvalidTokenException
import com.torrevik.essentials.exception.QVersionObsoleteException
import api.errors.GenericErrorResponse
import api.errors.MfaRequiredResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLPeerUnverifiedException
import timber.log.Timber
import retrofit2.HttpException

abstract class BaseApiRepository(
    protected val gson: Gson
) {

    private var mainThreadScheduler: Scheduler? = null
    private var backgroundScheduler: Scheduler? = null

    // Created on first use and reused afterwards
    protected val mainScheduler: Scheduler
        get() {
            if (mainThreadScheduler == null) {
                mainThreadScheduler = AndroidSchedulers.mainThread()
            }
            return mainThreadScheduler!!
        }

    protected val ioScheduler: Scheduler
        get() {
            if (backgroundScheduler == null) {
                backgroundScheduler = Schedulers.io()
            }
            return backgroundScheduler!!
        }

    /**
     * subscribeOn and unsubscribeOn put subscription, the request and its disposal on the IO pool;
     * observeOn moves every emission, errors included, to the main thread.
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream
            .subscribeOn(ioScheduler)
            .unsubscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }


    /**
     * Each onErrorResumeNext receives the error left by the step before and rethrows either a
     * converted exception or the same throwable, so the order matters. SSL comes first because
     * SSLPeerUnverifiedException is an IOException, and handleTimeout would otherwise turn it into
     * a generic unreachable error. Example: a 401 whose error is invalid_token passes the SSL,
     * server and timeout steps unchanged and becomes QInvalidTokenException in handleHttpError.
     * handleUnknownError then passes it on if it is a QException and wraps it otherwise.
     */
    fun <T> handleErrors(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream
                .doOnError { Timber.e(it, "handleApiExceptions") }
                .onErrorResumeNext(Function<Throwable, Observable<T>> { t -> handleSslError(t) })
                .onErrorResumeNext(Function<Throwable, Observable<T>> { t -> handleServerError(t) })
                .onErrorResumeNext(Function<Throwable, Observable<T>> { t -> handleTimeout(t) })
                .onErrorResumeNext(Function<Throwable, Observable<T>> { t -> handleHttpError(t) })
                .onErrorResumeNext(Function<Throwable, Observable<T>> { t -> handleUnknownError(t) })

        }
    }

    /**
     * Turns any HttpException with status 500 or above into QCantReachTorrevikException. The
     * message comes from the body's text field or, if that is null or empty, from
     * errorDescription; a missing or unparsable body gives the message-less form. Other errors are
     * re-emitted as is.
     */
    private fun <T> handleServerError(throwable: Throwable): Observable<T> {
        return Observable.create { subscriber ->
            if (throwable is HttpException) {
                if (throwable.code() >= 500) { // server error
                    try {
                        val errorBody = throwable.response()?.errorBody()!!.string()
                        val errorResponse = gson.fromJson(errorBody, GenericErrorResponse::class.java)
                        var message: String? = errorResponse.text
                        if (message.isNullOrEmpty()) {
                            message = errorResponse.errorDescription
                        }
                        subscriber.onError(QCantReachTorrevikException(message))
                    } catch (ignored: Exception) {
                        subscriber.onError(QCantReachTorrevikException())
                    }

                    // Returns here so the original HttpException is not emitted as a second error.
                    return@create
                }
            }

            subscriber.onError(throwable)
        }
    }

    /**
     * Maps the remaining HttpExceptions by status code; all are below 500, because
     * handleServerError has already converted those. Other throwables pass through. details holds
     * the raw response text and hint holds the error body, and both are attached to each
     * QApiException built here.
     */
    private fun <T> handleHttpError(throwable: Throwable): Observable<T> {
        return Observable.create { subscriber ->
            if (throwable is HttpException) {
                try {
                    val details = throwable.response()?.raw().toString()

                    // The error body is read once here, and the string is reused by every branch
                    // below, including the MFA re-parse.
                    val errorBodyString: String = throwable.response()?.errorBody()!!.string()

                    // Specific codes
                    when (throwable.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> { // 401
                            val errorResponse = parseErrorResponse(errorBodyString, throwable)
                            // Checked in order: an errorCode of oldclientversion.message wins over
                            // the error field, then invalid_token, then mfa_required, whose body
                            // is parsed again as MfaRequiredResponse.
                            when {
                                "oldclientversion.message" == errorResponse.errorCode -> {
                                    subscriber.onError(QVersionObsoleteException(errorResponse.errorDescription!!))
                                }
                                "invalid_token" == errorResponse.error -> {
                                    subscriber.onError(QInvalidTokenException(errorResponse.errorDescription ?: ""))
                                }
                                "invalid_token" == errorResponse.error -> {
                                    subscriber.onError(QInvalidTokenException(errorResponse.errorDescription!!))
                                }
                                "mfa_required" == errorResponse.error -> {
                                    val errorResponseWrapper = gson.fromJson(errorBodyString, MfaRequiredResponse::class.java)
                                    subscriber.onError(errorResponseWrapper.toQMfaRequiredException())
                                }
                                else -> {
                                    // Overrides the HTTP status message that parseErrorResponse
                                    // set as fallback.
                                    errorResponse.fallbackMessage = "Not allowed!"
                                    val e = errorResponse.toQApiException()
                                    e.details = details
                                    e.hint = errorBodyString
                                    subscriber.onError(e)
                                }
                            }
                        }
                        HttpURLConnection.HTTP_FORBIDDEN -> { // 403
                            subscriber.onError(QForbiddenException())
                        }
                        HttpURLConnection.HTTP_BAD_METHOD -> { // 405
                            val errorResponse = parseErrorResponse(errorBodyString, throwable)
                            errorResponse.fallbackMessage = "Not allowed!"
                            val e = errorResponse.toQApiException()
                            e.details = details
                            e.hint = errorBodyString
                            subscriber.onError(e)
                        }
                        else -> {
                            // Any other status, for example 400 or 404, keeps the HTTP status
                            // message from parseErrorResponse as its fallback.
                            Timber.d("else ${throwable.code()}")
                            val errorResponse = parseErrorResponse(errorBodyString, throwable)
                            val e = errorResponse.toQApiException()
                            e.details = details
                            e.hint = errorBodyString
                            Timber.d("else $errorResponse")
                            Timber.d("else $e")
                            subscriber.onError(e)
                        }
                    }
                } catch (ex: IOException) {
                    // An IOException from reading the body is raised after handleTimeout in the
                    // chain, so it reaches handleUnknownError unconverted.
                    subscriber.onError(ex)
                }

            } else {
                subscriber.onError(throwable)
            }
        }
    }

    /**
     * Parses the body into GenericErrorResponse, falling back to an empty object parsed from {}
     * when the JSON is malformed or the result is null. It then stamps the response with the
     * status code, the HTTP status message as fallback and the exception as cause.
     */
    private fun parseErrorResponse(errorBodyString: String, throwable: HttpException): GenericErrorResponse {
        val errorResponse = try {
            gson.fromJson(errorBodyString, GenericErrorResponse::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: gson.fromJson("{}", GenericErrorResponse::class.java)
        errorResponse.statusCode = throwable.code()
        errorResponse.fallbackMessage = throwable.message()
        errorResponse.cause = throwable
        return errorResponse
    }

    /**
     * Timeouts become QCantReachTorrevikException with a session-timeout message, and any other
     * IOException becomes the plain form. The timeout test comes first because
     * SocketTimeoutException is itself an IOException.
     */
    private fun <T> handleTimeout(throwable: Throwable): Observable<T> {
        return Observable.create { subscriber ->
            if (throwable is TimeoutException || throwable is SocketTimeoutException) {
                // It might be nice if we could distinguish between a server timeout and a user timeout..?
                subscriber.onError(QCantReachTorrevikException("Session timed out!"))
            } else if (throwable is IOException || throwable is ConnectException) {
                subscriber.onError(QCantReachTorrevikException())
            } else {
                subscriber.onError(throwable)
            }
        }
    }

    /**
     * Maps only SSLPeerUnverifiedException to QInsecureNetworkConnectionException.
     */
    private fun <T> handleSslError(throwable: Throwable): Observable<T> {
        return Observable.create { subscriber ->
            if (throwable is SSLPeerUnverifiedException) {
                subscriber.onError(QInsecureNetworkConnectionException())
            } else {
                subscriber.onError(throwable)
            }
        }
    }

    /**
     * Last step: QException instances pass through, and anything else is wrapped in a
     * QApiException with a generic message and the original throwable as cause.
     */
    private fun <T> handleUnknownError(throwable: Throwable): Observable<T> {
        return Observable.create { subscriber ->
            if (throwable is QException) {
                subscriber.onError(throwable)
            } else {
                subscriber.onError(QApiException("Something went wrong", throwable))
            }
        }
    }

}
