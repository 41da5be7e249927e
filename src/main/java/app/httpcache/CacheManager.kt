/*
 * Caches responses in memory per key and tracks the data versions the server sends in a Base64
 * JSON header. getCachedResponse rebuilds a 200 response from the stored parts, but it returns
 * null until cacheResponse has stored a non-empty body for that key. isStale compares the client
 * and server versions. Every public method is synchronized on the instance, so the four maps and
 * both models share one lock.
 */
package app.httpcache

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Headers
import android.util.Base64
import com.google.gson.reflect.TypeToken
import okhttp3.internal.http.RealResponseBody
import java.io.IOException
import kotlin.text.Charsets
import okio.buffer
import okio.source
import com.google.gson.Gson

class CacheManager(
    private val serverCacheModel: CacheModel,
    private val clientCacheModel: CacheModel,
    private val gson: Gson
) {
    /**
     * Response parts are stored per CacheKey.key and kept only in memory; clearAll resets the
     * version models but not these maps.
     */
    private val headersMap = HashMap<String, Headers>()
    private val contentTypes = HashMap<String, String?>()
    private val contentLength = HashMap<String, Long>()
    private val bodies = HashMap<String, ByteArray>()

    /**
     * Subclassing TypeToken keeps the generic HashMap<String, Long> type at runtime, so Gson can
     * parse into it.
     */
    internal class VersionMapToken : TypeToken<HashMap<String, Long>>() {

    }

    /**
     * Returns null when the header is absent; otherwise it Base64-decodes the header into UTF-8
     * JSON and parses that.
     */
    private fun parseVersionMap(headers: Headers): HashMap<String, Long>? {
        val versionMapString = headers.get("x-cache-version-map") ?: return null
        val decoded = Base64.decode(versionMapString, Base64.DEFAULT)
        val json = String(decoded, Charsets.UTF_8)
        val versionMapType = VersionMapToken().getType()

        return gson.fromJson<Any>(json, versionMapType) as HashMap<String, Long>
    }

    /**
     * Replaces the whole server map only if it has no global version yet or the incoming one is
     * higher: with 5 stored, an incoming 7 replaces it, while 5 or a missing global (read as 0)
     * does not.
     */
    private fun updateVersions(map: HashMap<String, Long>) {
        val globalVersion = map[CacheKey.GLOBAL.key] ?: 0
        val versionOnServer = serverCacheModel.getVersion(CacheKey.GLOBAL)
        if (0L == versionOnServer || globalVersion > versionOnServer) {
            serverCacheModel.setVersionsMap(map)
        }
    }

    @Synchronized
    fun getCachedResponse(request: Request, cacheKey: CacheKey): Response? {
        val cachedHeaders = headersMap[cacheKey.key]
        val body = bodies[cacheKey.key]

        if (cachedHeaders != null && body?.isNotEmpty() == true) {
            val responseBuilder = Response.Builder().request(request)

            // Each call wraps a fresh stream over the stored bytes, so repeated calls each get a
            // readable body; the stored length is whatever the original body reported.
            return responseBuilder.headers(headersMap[cacheKey.key] ?: Headers.headersOf())
                .protocol(Protocol.HTTP_2)
                .code(200)
                .message("Call not executed since we should already have the latest data.")
                .body(RealResponseBody(contentTypes[cacheKey.key], contentLength[cacheKey.key]!!, bodies[cacheKey.key]!!.inputStream().source().buffer()))
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()

        } else {
            return null
        }
    }

    @Synchronized
    fun isStale(cacheKey: CacheKey): Boolean {
        val clientVersion = clientCacheModel.getVersion(cacheKey)
        val versionOnServer = serverCacheModel.getVersion(cacheKey)

        // A client version of 0, or client 3 with server 4, is stale; client 4 with server 4 or
        // server 0 is fresh.
        return (0L == clientVersion) || (clientVersion < versionOnServer)
    }

    @Synchronized
    fun clearAll() {
        serverCacheModel.clear()
        clientCacheModel.clear()
    }

    @Synchronized
    @Throws(IOException::class)
    fun cacheResponse(response: Response, cacheKey: CacheKey): Response {
        if (response.isSuccessful) {
            // string() consumes the original body, which is why a rebuilt response with a new body
            // made from the same text is returned below.
            val responseBody = response.body!!.string()
            contentTypes[cacheKey.key] = response.body?.contentType()?.toString()
            contentLength[cacheKey.key] = response.body?.contentLength() ?: 0L
            bodies[cacheKey.key] = responseBody.toByteArray(Charsets.UTF_8)
            headersMap[cacheKey.key] = response.headers

            val versionMap = parseVersionMap(response.headers)

            // A key absent from the header map is recorded as client version 0, which isStale
            // treats as stale.
            versionMap?.let {
                updateVersions(versionMap)
                clientCacheModel.putVersion(cacheKey, versionMap[cacheKey.key] ?: 0)
            }

            return response
                .newBuilder()
                .body(responseBody.toResponseBody(response.body!!.contentType()))
                .build()
        } else {
            return response
        }
    }

    @Synchronized
    fun updateFromHeaders(headers: Headers) {
        parseVersionMap(headers)?.let {
            updateVersions(it)
        }
    }

    enum class CacheKey constructor(val key: String) {
        GLOBAL("global"),
        INVESTMENT_GOALS("investmentGoals"),
        SAVINGS_GOALS("savingsGoals"),
        BANK_CONNECTIONS("bankConnections"),
        USER("connectedUsers"),
        ACCOUNTS("accounts"),
        MEMBERSHIP("subscription"),
        CUSTOMER("coreProCustomer"),
        PRIORITY_BANNER("priorityBanner"),
        PWYW("evvaFenContribution"),
        USER_GROUP("userGroup"),
        STUDENT_LOAN_STATUS("studentLoanStatus");

        companion object{
            /**
             * Returns null for a null or unknown key.
             */
            fun fromKey(keyValue: String?): CacheKey? {
                values().forEach {
                    if (it.key == keyValue) {
                        return it
                    }
                }

                return null
            }
        }
    }
}
