package app.inputfilter

import android.text.InputFilter
import android.text.Spanned
import com.torrevik.data.models.Cents

class CentsRangeFilter(
    private val min: Cents,
    private val max: Cents
) : InputFilter {
    private fun isInRange(
        min: Cents,
        max: Cents,
        value: Cents
    ): Boolean {
        // Bounds may come in either order. With equal bounds only that exact amount passes.
        return if (max.isGreaterThan(min)) {
            value.isEqualOrGreaterThan(min) && value.isEqualOrLessThan(max)
        } else {
            value.isEqualOrGreaterThan(max) && value.isEqualOrLessThan(min)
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
            // The candidate is the current text with the insertion in place of the edited range, read as dollars. For
            // example, "1" then typing "5" gives 15.0. Null keeps the edit and "" drops it.
            val candidate = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end).toString() +
                dest.subSequence(dend, dest.length).toString()
            if (candidate.isEmpty()) return null
            val input: Double = candidate.toDouble()
            if (isInRange(min, max, Cents.fromDollars(input))) return null
        } catch (nfe: NumberFormatException) {
            // Not a number: the input is rejected below
        }
        return ""
    }
}
