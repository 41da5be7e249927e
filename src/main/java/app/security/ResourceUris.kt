/*
 * Builds a Uri with the "res" scheme and the resource id as its path.
 */
package app.security

import android.net.Uri

object ResourceUris {

    @JvmStatic
    fun resourceUri(resId: Int): Uri = Uri.Builder()
        .scheme("res")
        .path(resId.toString())
        .build()

}
