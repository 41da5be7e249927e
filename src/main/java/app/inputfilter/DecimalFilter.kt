/*
 * Accepts an edit only when the resulting text is a decimal amount with limited fraction digits.
 */
package app.inputfilter

import android.text.InputFilter
import android.text.Spanned
import java.util.Locale
import java.util.regex.Pattern

class DecimalFilter(digitsAfterZero: Int) : InputFilter {

    /**
     * Allows an optional leading $, a whole part of 0 or one without leading zeros, then
     * optionally a dot and up to digitsAfterZero digits; with 2, "$12.3" passes but "012" and
     * "1.234" don't.
     */
    private val pattern = Pattern.compile(
        String.format(Locale.US, "^\\$?(([0])|([1-9][0-9]*))(\\.[0-9]{0,%d})?", digitsAfterZero)
    )

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val editedText = applyEdit(source = source, start = start, end = end, dest = dest, dstart = dstart, dend = dend)
        val matcher = pattern.matcher(editedText)
        // Null keeps the edit; an empty string discards it.
        return if (matcher.matches()) null else ""
    }

    private fun applyEdit(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): String {
        val sourceEdit = source.toString()
        val destEdit = dest.toString()
        val destBeforeDestStart = destEdit.substring(0, dstart)
        val sourceEdited = sourceEdit.substring(start, end)
        val destAfterDestEnd = destEdit.substring(dend)
        return destBeforeDestStart + sourceEdited + destAfterDestEnd
    }
}
