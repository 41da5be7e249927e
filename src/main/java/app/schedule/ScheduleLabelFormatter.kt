package app.schedule

import android.content.Context
import com.torrevik.R
import com.torrevik.data.models.jalvotor.Schedule

/**
 * The paycheck frequency of a schedule in words, by its frequency key; any key other than the
 * three named ones reads as monthly, as the schedule captions do.
 */
object ScheduleLabelFormatter {
    fun format(context: Context, schedule: Schedule): String = context.getString(
        when (schedule.frequencyKey) {
            "WEEKLY" -> R.string.schedule_picker_weekly_title
            "BI_WEEKLY" -> R.string.schedule_picker_bi_weekly_title
            "SEMI_MONTHLY" -> R.string.schedule_picker_twice_monthly_title
            else -> R.string.schedule_picker_monthly_title
        }
    )
}
