/*
 * Checks a MM/dd/yyyy birth date string and returns a string resource id for the first problem
 * found, or -1 when the date passes.
 */
package app.goals4

import androidx.annotation.StringRes
import com.torrevik.R
import org.joda.time.format.DateTimeFormat as DateFormats
import timber.log.Timber
import org.joda.time.LocalDate
import org.joda.time.Years

object DateOfBirthValidator {

    /**
     * Validates user's date of birth input.
     *
     * @return [int] -1 if validation passes, otherwise [R.string] resource Id for specific error
     */
    @StringRes
    fun validateDateOfBirth(dob: String?): Int {
        var error = R.string.error_field_required
        try {
            // True for null as well as for empty, since null != false.
            if (dob?.isEmpty() != false)
                return error
            error = R.string.error_invalid_dob

            val selectedDate = LocalDate.parse(
                dob,
                DateFormats.forPattern("MM/dd/yyyy")
            )
            val today = LocalDate.now()
            val yearsDiff = Years.yearsBetween(selectedDate, today).years

            // yearsBetween counts whole years, so a date within the last year gives 0 and a future
            // date gives a negative number; both are invalid.
            if (yearsDiff <= 0 || yearsDiff > 122)
                return error

            // The else branch returns -1 from the function, so error is reassigned only for ages
            // under 18; 17 full years gives error_dob_below18.
            error = when {
                yearsDiff < 18 -> R.string.error_dob_below18
                else -> return -1
            }
        } catch (e: IllegalArgumentException) {
            // An unparseable string lands here and returns error_invalid_dob, which was set just
            // before parsing.
            Timber.e(e, "invalid date of birth")
        }
        return error
    }
}
