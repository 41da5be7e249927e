/*
 * Rejects typed or pasted text unless every inserted character is ASCII; the whole insertion is
 * dropped, and deletions always pass.
 */
package app.inputfilter

import android.text.InputFilter
import android.text.Spanned

class AsciiOnlyFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return when {
            source.isEmpty() -> source
            "[\\x00-\\x7F]+".toRegex().matches(source.toString()) -> source
            else -> ""
        }
    }
}
