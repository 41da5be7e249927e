/*
 * Computes how much of a goal is saved as a whole percent, capped at 100.
 */
package app.common.rxutils

import com.torrevik.data.models.base.Goal
import kotlin.math.min
import kotlin.math.roundToInt

fun Goal.percentComplete(): Int? {
  val target = targetAmount()
  // No target, or a zero target, returns null instead of dividing by zero.
  if (target == null || target.isZero()) {
    return null
  }

  val rawPercent = (savedAmount.dollarValue() / target.dollarValue()).toPercent()
  // Stepping one ulp down makes exact halves round down: 12.5 becomes 12, not 13.
  val roundedDown = Math.nextAfter(rawPercent, Double.NEGATIVE_INFINITY)

  // Overshoot is capped: saving 150 toward a target of 100 gives 100.
  return min(100, roundedDown.roundToInt())
}
