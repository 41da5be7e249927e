package app.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Integer range filter; the bounds may be given in either order.
 */
class IntRangeFilter(
    start: Int,
    end: Int
) : InputFilter {
    private val min = start
    private val max = end

    companion object {
        private fun isInRange(
            start: Int,
            end: Int,
            value: Int
        ): Boolean {
            // Bounds may come in either order, so (10, 1) accepts 5. With equal bounds only that
            // value passes.
            return if (end > start) value in start..end else value in end..start
        }
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // The candidate is the text that would result from the edit, so "1" then "4" gives
            // 14. A cleared field passes; non-numeric or out-of-Int text throws and is rejected.
            val candidate = dest.toString().replaceRange(dstart, dend, source.subSequence(start, end))
            if (candidate.isEmpty()) return null
            if (isInRange(min, max, candidate.toInt())) return null
        } catch (nfe: NumberFormatException) {
            // Not a number: the input is rejected below
        }
        return ""
    }
}
