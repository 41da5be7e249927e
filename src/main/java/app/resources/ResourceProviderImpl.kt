package app.resources

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Reads the resources through the given (application) context, in its current configuration.
 */
class ResourceProviderImpl(private val context: Context) : ResourceProvider {
    override fun getString(id: Int): String = context.getString(id)

    override fun getFormattedString(id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    override fun getColor(id: Int): Int = ContextCompat.getColor(context, id)
}
