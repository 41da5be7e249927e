package ui.coordinators

import app.common.rxutils.formatDollarsOption
import com.torrevik.data.models.Cents

/**
 * Shorthand for [formatAmount]
 */
fun Cents.format(): String {
    return formatAmount()
}

/**
 * Fancy formatter of currency amounts.
 */
private fun Cents.formatAmount(): String {
    // The comparison is strict, so exactly 10 dollars is floored and formatted with the option
    // off.
    return if (this < Cents.fromDollars(10)) this.formatDollarsOption(true) else this.floorToNearestDollar().formatDollarsOption(false)
}
