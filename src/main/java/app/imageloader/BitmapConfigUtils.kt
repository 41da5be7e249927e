package app.imageloader

import android.graphics.Bitmap
import android.os.Build

internal object BitmapConfigUtils {
    /**
     * True only for Bitmap.Config.HARDWARE, which exists from Android O on.
     */
    fun isHardware(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
