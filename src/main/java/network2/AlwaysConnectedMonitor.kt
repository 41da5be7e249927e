/*
 * NetworkMonitor that always reports a connection and has nothing to release.
 */
package network2

internal object AlwaysConnectedMonitor : NetworkMonitor {

    override fun isConnected(): Boolean {
        return true
    }

    override fun shutdown() {
    }

}
