package app.network

import android.content.Context
import android.net.ConnectivityManager
import com.torrevik.essentials.exception.QNoInternetConnectionException
import io.reactivex.Observable

/**
 * Tells the repositories whether the device is online before they call the API. observeConnectivity
 * emits true once when a network is connected or connecting, and fails with
 * QNoInternetConnectionException otherwise; the state is read at subscription.
 */
class ConnectivityManager2(private val context: Context) {

    /** Whether an active network is connected or connecting right now. */
    val hasActiveNetwork: Boolean
        get() {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = cm.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }

    fun observeConnectivity(): Observable<Boolean> = Observable.defer {
        if (hasActiveNetwork) Observable.just(true) else Observable.error(QNoInternetConnectionException())
    }

    companion object {
        /** The requirement bit of a repository that waits for the network (see REQUIRED_FLAGS). */
        const val CONNECTIVITY_FLAGS = 1
    }
}
