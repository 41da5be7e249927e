/*
 * Contract for setting or clearing a user id and adjusting log verbosity.
 */
package analytics

interface AnalyticsSink {
    fun clearUserId()
    fun setUserId(userId: Long)
    fun setLogLevels(logLevel: String, okhttpLogLevel: String)
}
