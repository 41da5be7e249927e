/*
 * View contract for a schedule list screen. It shows one or many schedules, a range between two
 * dates, and the current setup stage.
 */
package jalvotor.setup

import app.awaits.BaseView
import com.torrevik.data.models.jalvotor.Schedule
import org.joda.time.LocalDate

interface ScheduleListView : BaseView {
    fun showSchedule(schedule: Schedule)
    fun showSchedules(schedules: List<Schedule>)
    fun showDateRange(firstDate: LocalDate, lastDate: LocalDate)
    fun showStage(stage: SetupStage)
}
