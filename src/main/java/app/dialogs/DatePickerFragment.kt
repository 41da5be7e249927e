/*
 * Shows a platform date picker that starts on a given date, or on today when none is given, and
 * blocks days before a limit counted in years from today. A chosen date goes out as a DateHolder
 * through one callback, and a neutral Clear button calls the other. Months stay 0-based from the
 * picker through DateHolder into Calendar.
 */
package app.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.torrevik.R
import java.util.Calendar
import org.joda.time.LocalDate

internal class DatePickerFragment(
    private val onClearCallback: () -> Unit,
    private val onDateSelectedCallback: (DateHolder) -> Unit,
    private val initialDate: LocalDate?,
    private val minimumAmountOfYears: Int,
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    @Suppress("UNUSED_PARAMETER")
    private fun onClearClicked(dialog: DialogInterface, id: Int) {
        onClearCallback.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val initialCalendar: Calendar? = initialDate?.let {
            Calendar.getInstance().apply {
                // Joda months are 1-based, Calendar months are 0-based
                set(it.year, it.monthOfYear - 1, it.dayOfMonth)
            }
        }
        val calendar: Calendar = initialCalendar ?: Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DATE)
        val dialog = DatePickerDialog(requireContext(), this, year, month, dayOfMonth)
        dialog.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            requireContext().getString(R.string.clear),
            { dialog2, id -> onClearClicked(dialog2, id) }
        )
        // Counted from today: with minimumAmountOfYears = 0 the earliest day is today, with 1 it
        // is a year ahead, and a negative value lets past days through.
        val minDateTimestamp = LocalDate.now().plusYears(minimumAmountOfYears).toDate().time
        dialog.datePicker.minDate = minDateTimestamp
        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        onDateSelectedCallback.invoke(DateHolder(year, month, dayOfMonth))
    }

    internal data class DateHolder(
        private val year: Int,
        private val month: Int,
        private val day: Int,
    ) {

        /**
         * Only year, month and day are set, so the Calendar keeps the current time of day from
         * getInstance.
         */
        fun toCalendar(): Calendar {
            return Calendar.getInstance().apply {
                set(year, month, day)
            }
        }
    }
}
