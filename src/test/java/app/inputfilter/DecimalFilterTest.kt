/*
 * Checks DecimalFilter and the range filters by typing into a real EditText under Robolectric, one
 * append or insert at a time. Each check then reads back the text the filters let through.
 */
package app.inputfilter

import android.app.Application
import android.text.InputFilter
import android.widget.EditText
import com.torrevik.data.models.Cents
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Amount entry: the filter keeps what the user types only while it is still a dollar amount. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DecimalFilterTest {

    /**
     * Each call builds a fresh field, so no text carries over from an earlier check.
     * DecimalFilter(2) is its only filter, so a third digit after the point is refused.
     */
    private fun amountField(): EditText =
        EditText(RuntimeEnvironment.getApplication()).apply {
            filters = arrayOf<InputFilter>(DecimalFilter(2))
        }

    @Test
    fun keepsAmountsAndRejectsWhatIsNoAmount() {
        val field = amountField()
        "12.345".forEach { field.text.append(it.toString()) }
        // Appending "5" would give a third decimal digit, so that edit is dropped and 12.34 stays.
        assertEquals("12.34", field.text.toString())

        val leadingZero = amountField()
        "01".forEach { leadingZero.text.append(it.toString()) }
        // A digit typed after a lone leading 0 is refused, so "01" ends as "0".
        assertEquals("0", leadingZero.text.toString())
    }

    @Test
    fun rangeFiltersCheckTheTextTheEditLeaves() {
        val split = EditText(RuntimeEnvironment.getApplication()).apply {
            filters = arrayOf<InputFilter>(DecimalFilter(2), CentsRangeFilter(Cents.zero, Cents(5_000)))
        }
        split.text.append("2")
        // The range filter judges the whole text the insert would leave, "92", which lies outside
        // zero to Cents(5_000), so the insert is refused.
        split.text.insert(0, "9")
        assertEquals("2", split.text.toString())

        val rule = EditText(RuntimeEnvironment.getApplication()).apply {
            filters = arrayOf<InputFilter>(IntRangeFilter(1, 50))
        }
        rule.text.append("9")
        rule.text.insert(0, "1")
        // The inserted 1 is judged together with the 9 it lands before: 19 lies inside 1..50, so
        // it is kept.
        assertEquals("19", rule.text.toString())
        rule.text.delete(0, 2)
        // Deleting everything leaves empty text, which IntRangeFilter lets through even though it
        // is not in 1..50.
        assertEquals("", rule.text.toString())
    }
}
