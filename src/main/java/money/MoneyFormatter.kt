package money

import com.torrevik.data.models.Cents
import com.torrevik.data.models.HighPrecisionCents
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import timber.log.Timber

object MoneyFormatter {

  private val currencyFormat: DecimalFormat = createCurrencyFormat()
  /**
   * Computed before any fraction setting is changed, so null input always yields the default
   * two-decimal "$0.00", even when useFractions is false.
   */
  private val zero: String = currencyFormat.format(0L)

  private fun createCurrencyFormat(): DecimalFormat =
      (NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat).apply {
    // Negatives render as "-$1.50" with no suffix, whatever the locale's default negative pattern
    // is.
    negativePrefix = String.format(Locale.US, "-%s", "$")
        negativeSuffix = ""
  }

  /**
   * Get a formatted, US currency string representation of an amount
   *
   * @param amount Amount in cents
   * @return A pretty monetary string
   */
  @JvmStatic
  fun formatCents(amount: Cents?): String = formatCentsWithFractions(amount, useFractions = true)

  /**
   * Get a formatted, US currency string representation of an amount
   *
   * @param amount Amount in cents
   * @param useFractions if true, 2 decimals will be displayed, otherwise none.
   * @return A pretty monetary string
   */
  @JvmStatic
  fun formatCentsWithFractions(amount: Cents?, useFractions: Boolean): String =
      when (amount) {
        // Cents become dollars before formatting: 12345 gives "$123.45", or "$123" without
        // fractions.
        null -> null
        else -> formatDollars(amount.value().toDouble() / 100, useFractions)
      } ?: zero

  /**
   * Format a "high precision" monetary value to a String
   *
   * @param highPrecisionAmount Amount in cents
   * @param useFractions Use two decimal fractions
   *
   * @return string representation of the value
   */
  fun formatHighPrecision(highPrecisionAmount: HighPrecisionCents?, useFractions: Boolean): String =
      formatDollars(highPrecisionAmount?.dollarValue(), useFractions)

  /**
   * Get a formatted, US currency string representation of an amount
   *
   * @param amount Amount of dollars
   * @param useFractions if true, 2 decimals will be displayed, otherwise none.
   * @return A pretty monetary string
   */
  @JvmStatic
  fun formatDollars(amount: Double?, useFractions: Boolean): String =
      when (amount) {
        null -> null
        else -> {
          // The format is shared across calls and keeps its last settings, so both limits are set
          // on every call.
          if (useFractions) {
            currencyFormat.maximumFractionDigits = 2
            currencyFormat.minimumFractionDigits = 2
          } else {
            currencyFormat.maximumFractionDigits = 0
            currencyFormat.minimumFractionDigits = 0
          }
          currencyFormat.format(amount)
        }
      } ?: zero

  /**
   * Parse a string containing a monetary amount in dollars into a Cents amount.
   *
   * @param amountString A dollar amount
   * @return cents value, returns 0 for invalid inputs
   */
  @JvmStatic
  fun parseCents(amountString: String?): Long {
    if (amountString != null && amountString.isNotBlank() && amountString != "$") {
      val numberString = amountString.replace("$", "")
      val format = NumberFormat.getInstance(Locale.US)
      try {
        return Math.round(format.parse(numberString)!!.toDouble() * 100)
      } catch (e: ParseException) {
        Timber.e(e, "Could not parse string to long value")
      } catch (e: NullPointerException) {
        Timber.e(e, "Received null from parsing string")
      }
    }
    return 0
  }

  /**
   * Parse a string containing a monetary amount in dollars into dollars.
   *
   * @param amountString A dollar amount
   * @return dollars value, returns 0 for invalid inputs
   */
  @JvmStatic
  fun parseDollars(amountString: String?): Long {
    // Null, blank or a lone "$" return 0 without parsing.
    if (amountString != null && amountString.isNotBlank() && amountString != "$") {
      // Every "$" is removed, so "$1,234" parses as 1234 using US grouping.
      val numberString = amountString.replace("$", "")
      val format = NumberFormat.getInstance(Locale.US)
      try {
        // toLong drops any fraction: "12.99" gives 12.
        return format.parse(numberString)!!.toLong()
      } catch (e: ParseException) {
        Timber.e(e, "Could not parse string to long value")
      } catch (e: NullPointerException) {
        Timber.e(e, "Received null from parsing string")
      }
    }
    return 0
  }
}
