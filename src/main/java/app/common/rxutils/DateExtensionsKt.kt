/*
 * Date helpers for display formatting and whole-day counting.
 */
package app.common.rxutils

import app.goals4.DateFormatter
import org.joda.time.Days
import org.joda.time.LocalDate

fun LocalDate.formatDate() = DateFormatter.formatFullMonthDay(this)

fun LocalDate.daysUntil(endDate: LocalDate): Int {
  // Gives signed whole days: an endDate seven days earlier gives -7, and the same date gives 0.
  val days = Days.daysBetween(this, endDate).days
  // the comparison result is not used
  this.compareTo(endDate)
  return days
}
