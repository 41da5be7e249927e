/*
 * Wraps a given Typeface in a new TypefaceSpan for styling ranges of text.
 */
package app.text

import android.graphics.Typeface
import android.text.style.TypefaceSpan

internal object TypefaceSpanFactory {
    fun createSpan(typeface: Typeface): TypefaceSpan = TypefaceSpan(typeface)
}
