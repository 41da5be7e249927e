package interceptors

import android.app.Application
import android.util.Base64
import app.httpcache.CacheManager
import app.httpcache.CacheModel
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A keyed answer is kept and served again while the server's version map says it is current. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheInterceptorTest {

    private val sent = mutableListOf<Request>()
    private var version = 1

    /** Stands at the network's place: answers each request with the user and the server's version map. */
    private val server = Interceptor { chain ->
        sent.add(chain.request())
        val map = Base64.encodeToString("""{"global":$version,"connectedUsers":$version}""".toByteArray(), Base64.NO_WRAP)
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .header("x-cache-version-map", map)
            .body("""{"call":${sent.size}}""".toResponseBody()).build()
    }

    private val cache = CacheManager(CacheModel(HashMap()), CacheModel(HashMap()), Gson())
    private val client = OkHttpClient.Builder().addInterceptor(CacheInterceptor(cache)).addInterceptor(server).build()

    private fun get(key: String?) = client.newCall(Request.Builder().url("http://localhost/user")
        .apply { key?.let { header(CacheInterceptor.CACHE_KEY_HEADER, it) } }.build()).execute().body!!.string()

    @Test
    fun currentAnswerComesFromTheCacheUntilTheServerMovesOn() {
        assertEquals("""{"call":1}""", get("connectedUsers"))
        assertEquals("""{"call":1}""", get("connectedUsers"))
        assertEquals(1, sent.size)
        assertNull(sent[0].header(CacheInterceptor.CACHE_KEY_HEADER))

        // A newer version map on any answer makes the kept one stale.
        version = 2
        assertEquals("""{"call":2}""", get(null))
        assertEquals("""{"call":3}""", get("connectedUsers"))
        assertEquals(3, sent.size)
    }
}
