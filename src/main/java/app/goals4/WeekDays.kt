/*
 * Maps today's Joda day of week onto the WeekDay enum.
 */
package app.goals4

import org.joda.time.LocalDateTime

object WeekDays {

  enum class WeekDay (val weekDayValue: Int) {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(7)
  }

  fun currentWeekDay(): WeekDay {
    val weekdayValue = LocalDateTime().dayOfWeek
    // Joda numbers ISO days from 1 for Monday to 7 for Sunday, matching the enum values, so first
    // always finds one.
    return WeekDay.values().first { it.weekDayValue == weekdayValue }
  }

  fun isMonday(): Boolean {
    return currentWeekDay() == WeekDay.MONDAY
  }
}
