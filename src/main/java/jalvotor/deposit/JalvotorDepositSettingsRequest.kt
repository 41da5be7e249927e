/*
 * Gson request body that nests deposit schedule settings under a "settings" key. Paycheck amount
 * and frequency key are required, while weekday and days of month are nullable, so a schedule can
 * leave either unset.
 */
package jalvotor.deposit

import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.Schedule
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JalvotorDepositSettingsRequest(
    @Expose @SerializedName("settings")
    private val settings: Settings
) {
    data class Settings(
        @Expose @SerializedName("paycheckAmount")
        private val paycheckAmount: Cents,
        @Expose @SerializedName("frequency")
        private val frequencyKey: String,
        @Expose @SerializedName("frequencySelectedWeekday")
        private val weekDay: Schedule.WeekDay?,
        @Expose @SerializedName("frequencySelectedDaysOfMonth")
        private val daysOfMonth: List<Int>?
    )
}
