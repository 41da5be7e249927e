/*
 * Wraps MoneyFormatter to format Cents amounts, plus a compact form that drops cents for larger
 * amounts.
 */
package app.common.rxutils

import com.torrevik.data.models.Cents
import money.MoneyFormatter

fun Cents.formatDollars() = MoneyFormatter.formatCents(this)

fun Cents.formatDollarsOption(useFractions: Boolean) = MoneyFormatter.formatCentsWithFractions(this, useFractions)

// The same two, for the callers that hand the amount in as an argument.
@JvmName("formatDollarsOf")
fun formatDollars(cents: Cents?) = MoneyFormatter.formatCents(cents)

/**
 * JvmName keeps this from clashing with the extension formatDollarsOption, whose JVM signature
 * also takes a Cents and a boolean.
 */
@JvmName("formatDollarsOptionOf")
fun formatDollarsOption(cents: Cents?, useFractions: Boolean) = MoneyFormatter.formatCentsWithFractions(cents, useFractions)

fun Cents.formatCompact(): String {
  // Below ten dollars either way, cents are shown, e.g. 9.99; from ten up, the amount goes through
  // floorToNearestDollar and is shown without fractions.
  if (this.absoluteValue() < Cents.fromDollars(10)) {
    return formatDollarsOption(true)
  } else {
    return floorToNearestDollar().formatDollarsOption(false)
  }
}
