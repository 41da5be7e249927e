package http2

import java.io.IOException
import okio.BufferedSource
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header

/**
 * Callbacks for HTTP/2 stream events, each carrying the id of the stream it belongs to.
 */
interface StreamListener {
    /**
     * Notifies about incoming request headers.
     */
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Notifies about received response headers
     */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * Notifies about a reset of the stream.
     */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    /**
     * Receives data for a stream.
     *
     * @param streamId the id of the stream this data is associated with.
     * @param source   the data source. Its size should be `byteCount`.
     * @param byteCount size in bytes of the data in this fragment.
     * @param last indicates whether the data written is final or not.
     *
     * @throws IOException if an I/O error occurred reading from `source`.
     */
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    companion object {
        /**
         * Exposed to Java as a static field rather than through a getter.
         */
        @JvmField
        val NO_OP : StreamListener = NoOpStreamListener()

        /** Skips all data and accepts every stream. */
        private class NoOpStreamListener : StreamListener {
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // Discards exactly byteCount bytes, so nothing of this fragment is left unread in
                // source.
                source.skip(byteCount.toLong())
                // Like every callback here, returns true, so every stream is accepted.
                return true
            }

            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) {
            }
        }
    }
}
