package app.inputfilter

import android.app.Application
import android.text.InputFilter
import android.widget.EditText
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

    private fun amountField(): EditText =
        EditText(RuntimeEnvironment.getApplication()).apply {
            filters = arrayOf<InputFilter>(DecimalFilter(2))
        }

    @Test
    fun keepsAmountsAndRejectsWhatIsNoAmount() {
        val field = amountField()
        "12.345".forEach { field.text.append(it.toString()) }
        assertEquals("12.34", field.text.toString())

        val leadingZero = amountField()
        "01".forEach { leadingZero.text.append(it.toString()) }
        assertEquals("0", leadingZero.text.toString())
    }
}
