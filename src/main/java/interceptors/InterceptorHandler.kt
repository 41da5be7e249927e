package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The last of the shared interceptors: it hands each request on to the network unchanged.
 */
class InterceptorHandler : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
