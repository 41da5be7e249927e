/*
 * Returns the device's ANDROID_ID secure setting, read through the given context's content
 * resolver, as a static call that Java code can use.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class AndroidIdProvider {
    companion object {
        @SuppressLint("HardwareIds")
        @JvmStatic
        fun getAndroidId(context: Context): String {
            return Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID)
        }
    }
}
