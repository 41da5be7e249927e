package network2

/**
 * Tells whether the device is online; an implementation may hold registrations that shutdown
 * releases.
 */
internal interface NetworkMonitor {

    fun isConnected(): Boolean

    fun shutdown()

    /**
     * Called with the new state whenever connectivity changes.
     */
    interface NetworkListener {
        fun onConnectivityChanged(connected: Boolean)
    }
}
