/*
 * Maps Date to and from a timestamp string with milliseconds. Formatting and parsing both go
 * through one shared Joda formatter, so the two directions use the same pattern and zone.
 */
package com.torrevik.data.converters.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.io.IOException
import java.util.Date
import java.util.Locale

class DateConverter : TypeAdapter<Date>() {

  /**
   * withZoneUTC makes print render the instant in UTC and parse read the fields as UTC, regardless
   * of the device zone.
   */
  val dateTimeFormatter: DateTimeFormatter =
    DateTimeFormat.forPattern(YYYY_MM_DD_T_HH_MM_SS_SSS_Z)
      .withLocale(Locale.US)
      .withZoneUTC()

  companion object {
    private const val YYYY_MM_DD_T_HH_MM_SS_SSS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z"
  }

  @Throws(IOException::class)
  override fun read(reader: JsonReader): Date {
    val dateString = reader.nextString()
    val dateTime = dateTimeFormatter.parseDateTime(dateString)
    return dateTime.toDate()
  }

  @Throws(IOException::class)
  override fun write(out: JsonWriter, date: Date?) {
    if (date == null) {
      out.nullValue()
      return
    }

    val dateString = dateTimeFormatter.print(date.time)
    out.value(dateString)
  }
}
