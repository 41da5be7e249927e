package app.jalvotor.setup

import com.torrevik.data.models.jalvotor.Schedule
import com.torrevik.data.models.jalvotor.Schedule.WeekDay
import jalvotor.setup.DayChoice
import jalvotor.setup.MonthlyChoice
import jalvotor.setup.ScheduleListView
import jalvotor.setup.ScheduleView
import jalvotor.setup.SetupStage
import org.joda.time.LocalDate

internal class ScheduleEditPresenter(
  view: ScheduleListView,
  schedules: List<Schedule>
) : ScheduleView {

  private var view: ScheduleListView? = view
  /**
   * Set by submitSchedule. Every edit method below reads it and throws if submitSchedule has not
   * run first.
   */
  private lateinit var selectedSchedule: Schedule

  init {
    view.showSchedules(schedules)
  }

  /**
   * Returns the next date falling on [day] and the date one step after it.
   */
  private fun dateRangeForWeekDay(day: WeekDay): Pair<LocalDate, LocalDate> {
    val now = LocalDate.now()
    var range: Pair<LocalDate, LocalDate>
    // Both branches pair a value with its plusWeeks(1) step. The else branch applies it once more first,
    // so its range starts one step later.
    if (day.dayOfWeek > now.dayOfWeek) {
      val nextWeek = now.withDayOfWeek(day.dayOfWeek)
      range = Pair(nextWeek, nextWeek.plusWeeks(1))
    } else {
      val nextWeek = now.withDayOfWeek(day.dayOfWeek)
          .plusWeeks(1)
      range = Pair(nextWeek, nextWeek.plusWeeks(1))
    }
    return range
  }

  override fun submitSchedule(schedule: Schedule) {
    this.selectedSchedule = schedule
    // An unrecognised frequency key skips the stages and goes straight to the view.
    when (selectedSchedule.frequencyKey) {
      "WEEKLY" -> view?.showStage(SetupStage.WEEKLY_SETUP)
      "BI_WEEKLY" -> view?.showStage(SetupStage.EVERY_OTHER_WEEK_SETUP)
      "SEMI_MONTHLY" -> view?.showStage(SetupStage.TWICE_MONTHLY_SETUP)
      "MONTHLY" -> view?.showStage(SetupStage.MONTHLY_SETUP)
      else -> view?.showSchedule(selectedSchedule)
    }
  }

  override fun selectMonthlyChoice(choice: MonthlyChoice) {
    view?.showSchedule(
        selectedSchedule
            .copy(weekDay = null, daysOfMonth = choice.daysOfMonth)
    )
  }

  override fun selectTwiceMonthlyChoice(choice: DayChoice) {
    view?.showSchedule(
        selectedSchedule
            .copy(weekDay = null, daysOfMonth = choice.daysOfMonth)
    )
  }

  override fun detachView() {
    view = null
  }

  override fun pickWeekDay(weekDay: WeekDay) {
    // Only the view gets the copy. selectedSchedule keeps its earlier value.
    view?.showSchedule(
        selectedSchedule
            .copy(weekDay = weekDay, daysOfMonth = null)
    )
  }

  override fun selectBiWeeklyDay(weekDay: WeekDay) {
    // Stored here, unlike pickWeekDay, so later edits build on this week day.
    this.selectedSchedule = selectedSchedule
        .copy(weekDay = weekDay, daysOfMonth = null)
    val dateRange = dateRangeForWeekDay(weekDay)
    view?.showDateRange(dateRange.first, dateRange.second)
  }

  override fun selectStartDate(startDate: LocalDate) {
    // Keeps the current weekDay and replaces daysOfMonth with a single entry.
    view?.showSchedule(
        selectedSchedule
            .copy(daysOfMonth = listOf(startDate.dayOfMonth))
    )
  }
}
