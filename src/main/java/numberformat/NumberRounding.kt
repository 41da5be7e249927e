package numberformat

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds a number for display to a whole number, halves away from zero: 12.4 gives "12" and 12.5
 * gives "13".
 */
object NumberRounding {
    @JvmStatic
    fun round(value: Double): String = BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).toPlainString()
}
