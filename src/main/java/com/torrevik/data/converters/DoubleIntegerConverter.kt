/*
 * Converts between decimal amounts and integer cents. It rounds to two places and shifts the
 * decimal point through BigDecimal in each direction.
 */
package com.torrevik.data.converters

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.ParseException

object DoubleIntegerConverter {

    fun convertDoubleToCents(doubleValue: Double): Int {
        // For example, 0.125 becomes 12.5, rounds half up to 13, then 0.13, and finally 13.
        return BigDecimal.valueOf(Math.round(doubleValue * 100.0) / 100.0).movePointRight(2).toInt()
    }

    @Throws(ParseException::class)
    fun parseCentsToDouble(cents: Int): Double {
        val pattern = "000"
        val format = DecimalFormat(pattern)
        format.isParseBigDecimal = true

        val result =
            format.parse(cents.toString()) as BigDecimal
        return result.movePointLeft(2).toDouble()
    }
}
