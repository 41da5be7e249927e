package jalvotor.deposit

import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.Schedule
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * The request body nests every field under a single "settings" key.
 */
data class JalvotorDepositSettingsRequest(
    @Expose @FeatureKey("settings")
    private val settings: Settings
) {
    /**
     * The frequency is sent as its string key. The weekday and days-of-month fields are nullable.
     */
    data class Settings(
        @Expose @FeatureKey("paycheckAmount")
        private val paycheckAmount: Cents,
        @Expose @FeatureKey("frequency")
        private val frequencyKey: String,
        @Expose @FeatureKey("frequencySelectedWeekday")
        private val weekDay: Schedule.WeekDay?,
        @Expose @FeatureKey("frequencySelectedDaysOfMonth")
        private val daysOfMonth: List<Int>?
    )
}
