package app.imageloader

import android.os.Build
import coil.size.Size
import coil.util.Logger as Logger2

/**
 * Decides whether a request may decode into a hardware bitmap.
 */
internal interface HardwareBitmapService {

    fun allowHardware(size: Size, logger: Logger2?): Boolean

    companion object {
        /**
         * Hardware bitmaps exist from Android O on; before that no request may use them.
         */
        fun create(): HardwareBitmapService = object : HardwareBitmapService {
            override fun allowHardware(size: Size, logger: Logger2?) = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        }
    }
}
