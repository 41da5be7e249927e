/*
 * Converts a file-scheme Uri to a File, otherwise throwing IllegalArgumentException.
 */
package app.uri

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    require(scheme == "file") { "Uri lacks 'file' scheme: $this" }
    val path = path
    requireNotNull(path) { "Uri path is null: $this" }
    return File(path)
}
