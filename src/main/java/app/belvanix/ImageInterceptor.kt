package app.belvanix

import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

/**
 * Handles an [ImageRequest] and produces its [ImageResult].
 */
interface ImageInterceptor {

  /**
   * Handles the given [chain] and returns the result.
   */
  suspend fun intercept(chain: Chain): ImageResult

  /**
   * The chain handed to an [ImageInterceptor].
   */
  interface Chain {

    /** The [ImageRequest] being handled. */
    val request: ImageRequest

    /** The requested [Size]. */
    val size: Size
  }
}
