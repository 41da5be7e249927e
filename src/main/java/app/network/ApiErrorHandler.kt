/*
 * Converts failures from Rx network streams into the app's own exception types and supplies thread
 * scheduling for those streams. The errorHandling transformer chains four private mappers, and
 * each one returns an Observable that fails at once with a translated or unchanged error. HTTP
 * error bodies are parsed with the injected Gson into GenericErrorResponse, which is filled with
 * the status, message and cause before it becomes a QApiException. checkConnectivity reads the
 * system ConnectivityManager, and the schedulers transformer moves work onto a cached io scheduler
 * and delivers results on the main thread.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import api.errors.GenericErrorResponse
import com.google.gson.Gson
import com.torrevik.essentials.exception.QApiException
import com.torrevik.essentials.exception.QCantReachTorrevikException
import com.torrevik.essentials.exception.QException
import com.torrevik.essentials.exception.QInvalidTokenException
import com.torrevik.essentials.exception.QNoInternetConnectionException
import com.torrevik.essentials.exception.QVersionObsoleteException
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class ApiErrorHandler(private val context: Context, private val gson: Gson) {
    /**
     * Both start null and are filled on first access through mainThread and ioThread, then reused.
     */
    private var mainScheduler: Scheduler? = null
    private var ioScheduler: Scheduler? = null

    /**
     * Last mapper in the chain: a QException is re-emitted as is, and any other throwable is
     * wrapped in a QApiException with a fixed message and the original as its cause.
     */
    private fun <T> genericError(throwable: Throwable): Observable<T> {
        return Observable.create { subscriber ->
            if (throwable is QException) {
                subscriber.onError(throwable)
            } else {
                subscriber.onError(QApiException("Something went wrong", throwable))
            }
        }
    }

    /**
     * Only an HttpException with code 500 or higher is replaced: a 503 becomes
     * QCantReachTorrevikException, while a 404 passes through unchanged for apiError to parse.
     */
    private fun <T> serverError(throwable: Throwable): Observable<T> {
        return Observable.create { subscriber ->
            if (throwable is HttpException && throwable.code() >= 500) {
                subscriber.onError(QCantReachTorrevikException())
            } else {
                subscriber.onError(throwable)
            }
        }
    }

    // Parses the error body of an HTTP error and maps it to the matching exception.
    private fun <T> apiError(throwable: Throwable): Observable<T> {
        return Observable.create {
            if (throwable is HttpException) {
                try {
                    // Reads the raw error body as a string; string() can throw IOException, and
                    // the catch below emits that as the error.
                    val errorResponse = gson.fromJson(
                        throwable
                            .response()?.errorBody()!!.string(), GenericErrorResponse::class.java
                    )
                    // Gson returns null for an empty body, and then the original HttpException is
                    // emitted instead.
                    if (errorResponse != null) {
                        // Copies the HTTP code, message and cause onto the parsed body so that
                        // toQApiException can use them.
                        errorResponse.statusCode = throwable.code()
                        errorResponse.fallbackMessage = throwable.message()
                        errorResponse.cause = throwable.cause
                        when (throwable.code()) {
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                // For a 401, errorCode oldclientversion.message maps to
                                // QVersionObsoleteException. Otherwise error invalid_token maps to
                                // QInvalidTokenException, and any other body becomes a
                                // QApiException with a not-allowed fallback message.
                                if ("oldclientversion.message" == errorResponse.errorCode) {
                                    it.onError(QVersionObsoleteException(errorResponse.errorDescription!!))
                                } else if ("invalid_token" == errorResponse.error) {
                                    // A missing description becomes an empty message rather than
                                    // null.
                                    it.onError(QInvalidTokenException(errorResponse.errorDescription ?: ""))
                                } else {
                                    errorResponse.fallbackMessage = "Not allowed!"
                                    it.onError(errorResponse.toQApiException())
                                }
                            }
                            // A 405 gets the same not-allowed fallback message as an unmatched
                            // 401.
                            HttpURLConnection.HTTP_BAD_METHOD -> {
                                errorResponse.fallbackMessage = "Not allowed!"
                                it.onError(errorResponse.toQApiException())
                            }
                            else -> {
                                it.onError(errorResponse.toQApiException())
                            }
                        }
                    } else {
                        it.onError(throwable)
                    }
                } catch (e: IOException) {
                    it.onError(e)
                }
            } else {
                it.onError(throwable)
            }
        }
    }

    private fun <T> networkError(throwable: Throwable): Observable<T> {
        return Observable.create {
            // Timeouts get a session message, while other IO and connect failures map to the same
            // exception type without one.
            if (throwable is TimeoutException || throwable is SocketTimeoutException) {
                it.onError(QCantReachTorrevikException("Session timed out!"))
            } else if (throwable is IOException || throwable is ConnectException) {
                it.onError(QCantReachTorrevikException())
            } else {
                it.onError(throwable)
            }
        }
    }

    /**
     * Reads the network state when this method is called, not on subscription. It emits true if a
     * network is connected or connecting, and otherwise fails with QNoInternetConnectionException.
     */
    fun checkConnectivity(): Observable<Boolean> {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = cm.activeNetworkInfo
        val hasInternetConnection = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        return if (hasInternetConnection) {
            Observable.just(true)
        } else {
            Observable.error(QNoInternetConnectionException())
        }
    }

    /**
     * Subscribes and unsubscribes on the io scheduler and delivers results on the Android main
     * thread; apply it with compose.
     */
    fun <T> schedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> { upstream ->
            upstream.subscribeOn(ioThread)
                .unsubscribeOn(ioThread)
                .observeOn(mainThread)
        }
    }

    /**
     * Creates the Android main-thread scheduler on first read and caches it in mainScheduler.
     */
    val mainThread: Scheduler
        get() {
            if (mainScheduler == null) {
                mainScheduler = AndroidSchedulers.mainThread()
            }
            return mainScheduler!!
        }
    val ioThread: Scheduler
        get() {
            if (ioScheduler == null) {
                ioScheduler = Schedulers.io()
            }
            return ioScheduler!!
        }

    // Translates upstream errors into the app's exception types.
    fun <T> errorHandling(): ObservableTransformer<T, T> {
        // Order matters because each step sees the error left by the previous one. 5xx responses
        // become QCantReachTorrevikException first, so apiError only parses bodies of other HTTP
        // codes, and genericError lets every QException through while wrapping the rest.
        return ObservableTransformer<T, T> { upstream ->
            upstream
                .onErrorResumeNext { throwable: Throwable -> serverError(throwable) }
                .onErrorResumeNext { throwable: Throwable -> networkError(throwable) }
                .onErrorResumeNext { throwable: Throwable -> apiError(throwable) }
                .onErrorResumeNext { throwable: Throwable -> genericError(throwable) }
        }
    }
}
