package app.common.rxutils

import java.math.BigDecimal

/**
 * Convenience extension method to round decimal places
 */
fun Double.formatDecimals(decimals: Int): String {
  // BigDecimal(Double) keeps the exact binary value, so 2.675 rounds to "2.67" at two decimals.
  val big = BigDecimal(this)
  val rounded = big.setScale(decimals, BigDecimal.ROUND_HALF_UP)
  return rounded.toString()
}
