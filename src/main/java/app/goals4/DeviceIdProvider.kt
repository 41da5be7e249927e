/*
 * Reads the device's android_id value from Settings.Secure through the context's content resolver.
 */
package app.goals4

import android.content.Context
import android.provider.Settings

object DeviceIdProvider {

    @JvmStatic
    fun getAndroidId(context: Context): String {
        val androidId =
            Settings.Secure.getString(context.contentResolver, "android_id")
        return androidId
    }
}
