/*
 * Starts the embedded support chat screen. It builds embed settings whose meta fields come from
 * the given configuration, puts them in an intent extra and starts the activity from the supplied
 * context.
 */
package app.ada

import android.content.Context
import android.content.Intent
import support.ada.embed.ui.AdaEmbedActivity
import support.ada.embed.widget.AdaEmbedView

class AdaEmbedLauncher : EmbedLauncher {

    /**
     * Copies the entries into a new map, so the settings never hold the caller's map.
     */
    private fun filterNulls(configuration: Map<String, String>): Map<String, String> {
        val filtered = mutableMapOf<String, String>()
        configuration.forEach {
            if (it.value != null) {
                filtered[it.key] = it.value
            }
        }
        return filtered
    }

    override fun start(context: Context, configuration: Map<String, String>) {
        val settings = AdaEmbedView.Settings
            .Builder("your-ada-handle")
            .metaFields(filterNulls(configuration))
            .build()

        val intent = Intent(context, AdaEmbedActivity::class.java)
        intent.putExtra("EXTRA_SETTINGS", settings)
        context.startActivity(intent)
    }

}
