/*
 * Converts ratios to percents and back: 0.25 gives 25.0, and 25 gives 0.25.
 */
package app.common.rxutils

fun Number.toPercent(): Double = (this.toDouble()) * 100

fun Number.fromPercent(): Double = (this.toDouble()) / 100
