/*
 * Formats HighPrecisionCents through MoneyFormatter; formatPrecise always shows fractions, and
 * formatPreciseOption lets the caller choose.
 */
package app.common.rxutils

import com.torrevik.data.models.HighPrecisionCents
import money.MoneyFormatter

fun HighPrecisionCents.formatPrecise(): String = MoneyFormatter.formatHighPrecision(this, true)

fun HighPrecisionCents.formatPreciseOption(useFractions: Boolean): String = MoneyFormatter.formatHighPrecision(this, useFractions)
