package app.resources

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * Hands out the app's strings and colours to code that holds no context of its own.
 */
interface ResourceProvider {
    fun getString(@StringRes id: Int): String

    /**
     * The string with the arguments filled into its format specifiers.
     */
    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String

    fun getColor(@ColorRes id: Int): Int
}
