package app.text

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

/**
 * Resolves a Typeface from weight, style and synthesis flags.
 */
internal interface TypefaceResolver : androidx.compose.ui.text.font.Typeface {

    /**
     * Resolves a [Typeface].
     *
     * @param fontWeight target fontWeight of the Typeface
     * @param fontStyle target fontStyle of the Typeface
     * @param synthesis font synthesis (weight/style) of the Typeface
     */
    fun resolveTypeface(
            fontWeight: FontWeight,
            fontStyle: Int,
            synthesis: Int
    ): Typeface
}
