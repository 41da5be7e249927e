package jalvotor.setup

import app.awaits.BasePresenter
import com.torrevik.data.models.jalvotor.Schedule
import org.joda.time.LocalDate

interface ScheduleView : BasePresenter {
    fun showSchedule(schedule: Schedule)
    /**
     * monthlyChoice is nullable, so implementers must handle the case where no monthly day is
     * chosen.
     */
    fun showMonthlyChoice(monthlyChoice: MonthlyChoice)
    fun showFrequency(dayChoice: DayChoice)
    fun showWeekDay(weekDay: Schedule.WeekDay)
    fun showStartDate(startDate: LocalDate)
    fun hideWeekDay(weekDay: Schedule.WeekDay)
}
