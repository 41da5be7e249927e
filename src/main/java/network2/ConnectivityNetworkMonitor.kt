/*
 * Tracks connectivity with a receiver for connectivity-change broadcasts, which is registered as
 * soon as the monitor is built. On each broadcast and on each direct query it checks the active
 * network. shutdown must be called to unregister the receiver.
 */
package network2

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

@SuppressLint("MissingPermission")
internal class ConnectivityNetworkMonitor(
    private val context: Context,
    private val connectivityManager: ConnectivityManager,
    listener: NetworkMonitor.NetworkListener
) : NetworkMonitor {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                listener.onConnectivityChanged(isConnected())
            }
        }
    }

    init {
        context.registerReceiver(
            receiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun isConnected(): Boolean {
        val networkInfo = connectivityManager.activeNetworkInfo
        // With no active network it reports disconnected, and a network that is still connecting
        // already counts as connected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    override fun shutdown() {
        context.unregisterReceiver(receiver)
    }

}
