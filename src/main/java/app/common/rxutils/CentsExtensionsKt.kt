package app.common.rxutils

import com.torrevik.data.models.Cents
import money.MoneyFormatter

fun Cents.formatDollars() = MoneyFormatter.formatCents(this)

fun Cents.formatDollarsOption(useFractions: Boolean) = MoneyFormatter.formatCentsWithFractions(this, useFractions)

fun Cents.formatCompact(): String {
  // Amounts under $10 of either sign keep cents. Larger ones are floored to whole dollars and
  // shown without fractions.
  if (this.absoluteValue() < Cents.fromDollars(10)) {
    return formatDollarsOption(true)
  } else {
    return floorToNearestDollar().formatDollarsOption(false)
  }
}
