/*
 * BasePresenter contract for building a deposit schedule. Each selection method records one pick
 * for a frequency: monthly, twice monthly, weekly or biweekly. submitSchedule receives the
 * finished Schedule.
 */
package jalvotor.setup

import app.awaits.BasePresenter
import com.torrevik.data.models.jalvotor.Schedule
import org.joda.time.LocalDate

interface ScheduleView : BasePresenter {
    fun submitSchedule(schedule: Schedule)
    fun selectMonthlyChoice(monthlyChoice: MonthlyChoice)
    fun selectTwiceMonthlyChoice(dayChoice: DayChoice)
    fun pickWeekDay(weekDay: Schedule.WeekDay)
    fun selectStartDate(startDate: LocalDate)
    fun selectBiWeeklyDay(weekDay: Schedule.WeekDay)
}
