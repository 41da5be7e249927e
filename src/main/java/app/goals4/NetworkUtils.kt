package app.goals4

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a network right now, read once at call time.
 */
object NetworkUtils {

  /** True while a network is connected or connecting, as network2's monitor counts it. */
  @SuppressLint("MissingPermission")
  @JvmStatic
  fun isThereInternet(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnectedOrConnecting
  }
}
