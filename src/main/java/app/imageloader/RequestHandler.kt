/*
 * Builds Coil decode Options for a request and wraps failures in an ErrorResult, downgrading the
 * bitmap config, RGB565 use and network caching when the request, its target view or connectivity
 * can't support them.
 */
package app.imageloader

import android.graphics.Bitmap
import android.os.Build
import androidx.core.view.ViewCompat
import coil.decode.Options
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.size.Size
import coil.target.ViewTarget
import coil.util.Logger as Logger2

/**
 * Creates decoding options and error results for a given request.
 */
internal class RequestHandler(private val logger: Logger2?) {

    private val policy: HardwareBitmapService = HardwareBitmapService.create()

    fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
        // A NullRequestDataException shows the request's fallback drawable; every other failure
        // shows its error drawable.
        return ErrorResult(
            drawable = if (throwable is NullRequestDataException) request.fallback else request.error,
            request = request,
            throwable = throwable
        )
    }

    fun options(request: ImageRequest, size: Size, isOnline: Boolean): Options {
        // The requested config survives only if both checks pass; for example, HARDWARE with a
        // transformation fails the VALID_CONFIGS check and decodes as ARGB_8888.
        val isValidConfig = hasSupportedConfig(request) && isValidForSize(request, size)
        val config = when {
            isValidConfig -> request.bitmapConfig
            else -> Bitmap.Config.ARGB_8888
        }

        // Offline, network loading is disabled regardless of the request's policy.
        val networkCachePolicy = when {
            isOnline -> request.networkCachePolicy
            else -> CachePolicy.DISABLED
        }

        // RGB565 is only offered when the request allows it, no transformation runs, and the
        // chosen config isn't ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return Options(
            request.context,
            config,
            request.colorSpace,
            request.scale,
            ParametersFactory.allowInexactSize(request),
            allowRgb565,
            request.headers,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkCachePolicy
        )
    }

    private fun hasSupportedConfig(request: ImageRequest): Boolean {
        return when {
            request.transformations.isEmpty() || request.bitmapConfig in VALID_CONFIGS -> true
            else -> false
        }
    }

    private fun isValidForSize(request: ImageRequest, size: Size): Boolean {
        // Also consults the hardware bitmap service's decision for this size.
        return isAllowedConfig(request, request.bitmapConfig) && policy.allowHardware(size, logger)
    }

    fun isAllowedConfig(request: ImageRequest, requestedConfig: Bitmap.Config): Boolean {
        // Non-hardware configs are always allowed; hardware ones need the request's permission and
        // a target that isn't an attached, software-rendered view.
        if (!BitmapConfigUtils.isHardware(requestedConfig)) {
            return true
        }
        if (!request.allowHardware) {
            return false
        }
        // Hardware bitmaps are not allowed if the request's View target is attached to a software backed view.
        val target = request.target
        return if (target is ViewTarget<*> && target.view.let { ViewCompat.isAttachedToWindow(it) && !it.isHardwareAccelerated }) {
            false
        } else {
            true
        }
    }

    companion object {
        /**
         * RGBA_F16 is accepted alongside ARGB_8888 only on API 26 and above.
         */
        @JvmField
        val VALID_CONFIGS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        } else {
            arrayOf(Bitmap.Config.ARGB_8888)
        }
    }
}
