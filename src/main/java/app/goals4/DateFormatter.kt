/*
 * Turns Joda and java.util dates into display text: fixed month, day and year patterns, today or
 * yesterday or weekday labels, relative times and rough prediction spans. Only the words for
 * today, yesterday and ordinal suffixes come from app resources through the passed Context. Joda
 * patterns print in the default locale. The object holds no state.
 */
package app.goals4

import android.content.Context
import android.text.format.DateUtils
import org.joda.time.format.DateTimeFormat as DateFormats
import com.torrevik.R
import java.util.Date
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import kotlin.math.roundToInt

object DateFormatter {

  @JvmStatic
  fun ordinalSuffix(context: Context, date: Int): String {
    // Only the listed days get st, nd or rd, so 11, 12 and 13 fall to the else branch and get th.
    return when (date) {
      1, 21, 31 -> context.getString(R.string.ordinal_suffix_st)
      2, 22 -> context.getString(R.string.ordinal_suffix_nd)
      3, 23 -> context.getString(R.string.ordinal_suffix_rd)
      else -> context.getString(R.string.ordinal_suffix_th)
    }
  }

  @JvmStatic
  fun formatMonthDay(date: LocalDate): String = date.toString(DateFormats.forPattern("MMM d"))

  /**
   * The formatter has no zone set, so the millis print as a month and day in Joda's default time
   * zone.
   */
  @JvmStatic
  fun formatLongMonthDay(date: Date): String = DateFormats.forPattern("MMMM d").print(date.time)
  @JvmStatic
  fun formatFullMonthDay(date: LocalDate): String = date.toString(DateFormats.forPattern("MMMM d"))

  @JvmStatic
  fun formatMonthDayYear(date: LocalDate): String =
      date.toString(DateFormats.forPattern("MMM d, YYYY"))

  @JvmStatic
  fun formatFullMonthDayYear(date: LocalDate): String =
      date.toString(DateFormats.forPattern("MMMM d, YYYY"))

  @JvmStatic
  fun formatDateRange(start: LocalDate, end: LocalDate): String {
    // A start after the end throws IllegalArgumentException. Equal dates pass and print the same
    // text on both sides of the dash.
    require(!start.isAfter(end)) { "Start date cannot be after end date" }
    return formatMonthDay(start) + " - " + formatMonthDay(end)
  }

  @JvmStatic
  fun relativeTime(context: Context, date: Date): String {
    val now = System.currentTimeMillis()
    val time = date.time
    // A gap under one minute, past or future, reads as just now. Otherwise the platform builds an
    // abbreviated span no finer than minutes.
    return if (Math.abs(now - time) < DateUtils.MINUTE_IN_MILLIS) {
      context.getString(R.string.just_now)
    } else DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString()
  }

  @JvmStatic
  fun dayLabel(context: Context, date: Date?): String {
    val localDate = LocalDate.fromDateFields(date)
    return describeDate(context, localDate)
  }

  @JvmStatic
  fun describeDate(context: Context, date: LocalDate): String {
    val now = LocalDate.now()
    // Only today and yesterday get words. Any other day, future ones included, gets the full
    // weekday pattern.
    return when (date) {
      now -> context.getString(R.string.transaction_date_today)
      now.minusDays(1) -> context.getString(R.string.transaction_date_yesterday)
      else -> date.toString("EEEE, MMMM d, yyyy")
    }
  }

  @JvmStatic
  fun describeDateShort(context: Context, date: LocalDate): String {
    val now = LocalDate.now()
    return when (date) {
      now -> context.getString(R.string.transaction_date_today)
      now.minusDays(1) -> context.getString(R.string.transaction_date_yesterday)
      else -> date.toString("EEEE, MMM d, yyyy")
    }
  }

  @JvmStatic
  fun formatPrefixedDateTime(
      context: Context,
      date: LocalDateTime,
      referenceDate: LocalDate
  ): String {
    // Shift to the device's default time zone before taking the local date.
    val timeZoneAdjusted =
      date.toDateTime(DateTimeZone.UTC).withZone(DateTimeZone.getDefault())
    // The day is taken after the zone shift. For example, 23:30 UTC on a device at UTC+2 becomes
    // 01:30 and is labelled against the next day.
    val localDate = timeZoneAdjusted.toLocalDate()
    val prefix = when (localDate) {
      referenceDate -> context.getString(R.string.transaction_date_today)
      referenceDate.minusDays(1) -> context.getString(R.string.transaction_date_yesterday)
      else -> localDate.toString("EEEE")
    }
    // Quoting makes Joda print the prefix as literal text, giving output shaped like Today, month
    // day • 1:30AM.
    return localDate.toString("'$prefix', MMMM d") + timeZoneAdjusted.toString(" \u2022 h:mma")
  }

  @JvmStatic
  fun formatPrefixedDate(
      context: Context,
      date: Date,
      referenceDate: LocalDate
  ): String {
    // Here the caller's referenceDate decides which day counts as today, whereas
    // formatPrefixedLocalDate reads the clock on each call.
    val givenDate = LocalDate.fromDateFields(date)
    val prefix = when (givenDate) {
      referenceDate -> context.getString(R.string.transaction_date_today)
      referenceDate.minusDays(1) -> context.getString(R.string.transaction_date_yesterday)
      else -> givenDate.toString("EEEE")
    }
    return givenDate.toString("'$prefix', MMMM d")
  }

  @JvmStatic
  fun formatPrefixedLocalDate(
      context: Context,
      date: LocalDate
  ): String {
    val referenceDate = LocalDate.now()
    val prefix = when (date) {
      referenceDate -> context.getString(R.string.transaction_date_today)
      referenceDate.minusDays(1) -> context.getString(R.string.transaction_date_yesterday)
      else -> date.toString("EEEE")
    }
    return date.toString("'$prefix', MMMM d")
  }

  fun predictionRange(context: Context, days: Int): String {
    // The ranges share their ends and `when` takes the first match, so 30 gives 30/7 = 4 weeks.
    // 200 gives 200/30 = 6 months, and 1000 gives 2.74, rounded to 3 years.
    return when (days) {
      in 0..6 -> context.getString(R.string.predictions_less_than_a_week)
      in 6..9 -> context.getString(R.string.predictions_about_a_week)
      in 9..30 -> context.getString(R.string.predictions_in_about_weeks, days / 7)
      in 30..365 -> context.getString(R.string.predictions_in_about_months, days / 30)
      in 365..18250 -> context.getString(R.string.predictions_in_about_years,
          (days / 365f).roundToInt())
      else -> context.getString(R.string.predictions_in_about_years_plus50)
    }
  }
}
