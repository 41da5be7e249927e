/*
 * Contract for starting an embedded screen from a context and string-keyed configuration.
 */
package app.ada

import android.content.Context

interface EmbedLauncher {
    fun start(context: Context, configuration: Map<String, String>)
}
