/*
 * Builds one Retrofit client for the Bing image search API and exposes an image search as an
 * RxJava Observable. A search first waits on the error handler's connectivity check, then switches
 * to the network call, then applies the handler's scheduler and error-handling transformers in
 * that order.
 */
package app.bing

import app.network.ApiErrorHandler
import com.google.gson.Gson
import com.torrevik.bing.BingService
import com.torrevik.data.api.bodies.responses.BingImageSearchResponse
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import interceptors.CommonHeadersInterceptor as RequestInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BingImageSearchRepository(
        private val qBaseApi: ApiErrorHandler, gson: Gson) {


    /**
     * The service is built once per repository, over an OkHttp client with the common-headers
     * interceptor, a 15 second connect timeout and 30 second read and write timeouts.
     */
    private val bingService = Retrofit.Builder()
            .baseUrl("https://api.cognitive.microsoft.com/bing/v5.0/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                    OkHttpClient.Builder()
                            .addInterceptor(RequestInterceptor())
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build())
            .build()
            .create(BingService::class.java)

    /**
     * Because of switchMap, each connectivity emission starts a new request and drops any request
     * still running; offset and count are passed through unchanged, and the other query arguments
     * are fixed literals.
     */
    fun searchImages(searchTerm: String, offset: Int, count: Int): Observable<BingImageSearchResponse> =
            qBaseApi.checkConnectivity()
                    .switchMap { bingService.searchImages("YOUR_BING_API_KEY", searchTerm, "Strict", "Large", offset, count) }
                    .compose(qBaseApi.schedulers())
                    .compose(qBaseApi.errorHandling())

    companion object
}
