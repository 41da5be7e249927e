package app.text

import android.graphics.Typeface
import q1.i0_2
import q1.z_2

/**
 * Resolves a Typeface from weight, style and synthesis flags.
 */
internal interface TypefaceResolver : i0_2 {

    /**
     * Resolves a [Typeface].
     *
     * @param fontWeight target fontWeight of the Typeface
     * @param fontStyle target fontStyle of the Typeface
     * @param synthesis font synthesis (weight/style) of the Typeface
     */
    fun resolveTypeface(
            fontWeight: z_2,
            fontStyle: Int,
            synthesis: Int
    ): Typeface
}
