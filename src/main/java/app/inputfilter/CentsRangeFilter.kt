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
            // The candidate is the current text followed by the insertion, read as dollars. For
            // example, "1" then typing "5" gives 15.0. Null keeps the edit and "" drops it.
            val input: Double = (dest.toString() + source.toString()).toDouble()
            if (isInRange(min, max, Cents.fromDollars(input))) return null
        } catch (nfe: NumberFormatException) {
            // Not a number: the input is rejected below
        }
        return ""
    }
}
