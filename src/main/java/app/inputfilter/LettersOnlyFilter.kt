/*
 * Drops any insertion containing something other than ASCII letters or spaces, keeping the whole
 * insertion otherwise; deletions always pass.
 */
package app.inputfilter

import android.text.InputFilter
import android.text.Spanned

class LettersOnlyFilter : InputFilter {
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
            "[a-zA-Z ]+".toRegex().matches(source.toString()) -> source
            else -> ""
        }
    }
}
