package app.imageloader

import coil.request.ImageRequest
import coil.size.Precision

internal object ParametersFactory {
    /**
     * The decoded image may differ from the requested size unless the request asks for an exact
     * one.
     */
    fun allowInexactSize(request: ImageRequest): Boolean = request.precision != Precision.EXACT
}
