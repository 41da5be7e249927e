/*
 * Holds an amount of cents as a BigDecimal so that fractions of a cent survive arithmetic, and can
 * be passed between components as a Parcelable. Each operation returns a new instance and leaves
 * the receiver unchanged. Add, subtract and multiply keep BigDecimal's exact result, while every
 * divide rounds HALF_UP to 10 decimal places. Amounts come in through fromCents or fromDollars and
 * go out through toCents, dollarValue or value.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The amount is in cents, not dollars, so 12.34 dollars is stored as 1234.00.
 */
class HighPrecisionCents(private val amount: BigDecimal) : Comparable<HighPrecisionCents>, Parcelable {

    companion object {
        /**
         * Decimal places kept by every division and by dollarValue, so 100 / 3 gives
         * 33.3333333333.
         */
        private const val HIGH_PRECISION_SCALE = 10

        private const val CENTS_ON_THE_DOLLAR = 100
        
        @JvmField
        val CREATOR: Parcelable.Creator<HighPrecisionCents> = object : Parcelable.Creator<HighPrecisionCents> {
            override fun createFromParcel(parcel: Parcel): HighPrecisionCents =
                HighPrecisionCents(parcel.readSerializable() as BigDecimal)

            override fun newArray(size: Int): Array<HighPrecisionCents?> = arrayOfNulls(size)
        }

        /**
         * Takes the whole-cent long from Cents, so the result has no fraction.
         */
        fun fromCents(cents: Cents) = HighPrecisionCents(BigDecimal.valueOf(cents.value()))

        @JvmStatic
        fun fromDollars(dollars: Double) : HighPrecisionCents = HighPrecisionCents(BigDecimal.valueOf(dollars).multiply(CENTS_ON_THE_DOLLAR.toBigDecimal()))
         
        @JvmStatic
        val zero : HighPrecisionCents = HighPrecisionCents(BigDecimal.ZERO)
    }

    fun absoluteValue(): HighPrecisionCents = HighPrecisionCents(amount.abs())

    operator fun plus(other: HighPrecisionCents): HighPrecisionCents = add(other)

    fun add(other: HighPrecisionCents) : HighPrecisionCents = HighPrecisionCents(amount.add(other.amount))

    operator fun div(other: HighPrecisionCents) : HighPrecisionCents = divide(other)

    fun divide(other: HighPrecisionCents) : HighPrecisionCents = divide(other.amount)

    /**
     * Converts cents back to dollars, e.g. 1234 / 100 = 12.3400000000, and returns it as the
     * double 12.34.
     */
    fun dollarValue(): Double = amount.divide(CENTS_ON_THE_DOLLAR.toBigDecimal(), HIGH_PRECISION_SCALE, RoundingMode.HALF_UP).toDouble()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Needs the exact same class; a null other also lands here, because null != the class.
        other?.javaClass != HighPrecisionCents::class.java -> false
        else -> {
            val cents = other as HighPrecisionCents
            // BigDecimal equality also compares scale, so 100 and 100.00 are not equal here even
            // though compareTo gives 0.
            amount == cents.value()
        }
    }

    /**
     * Uses the same scale-sensitive BigDecimal as equals, so equal objects always hash alike.
     */
    override fun hashCode(): Int = amount.hashCode()

    /**
     * Both ends count as inside, so a value equal to min or max returns true.
     */
    fun isBetween(minInclusive: HighPrecisionCents, maxInclusive: HighPrecisionCents): Boolean =
            isEqualOrGreaterThan(minInclusive) && isEqualOrLessThan(maxInclusive)

    fun isEqualOrGreaterThan(other: HighPrecisionCents) = compareTo(other) >= 0

    fun isEqualOrLessThan(other: HighPrecisionCents) = compareTo(other) <= 0

    fun isGreaterThan(other: HighPrecisionCents) = compareTo(other) > 0

    fun isGreaterThanZero(): Boolean = isGreaterThan(zero)

    fun isLessThan(other: HighPrecisionCents) = compareTo(other) < 0

    fun isLessThanZero(): Boolean = isLessThan(zero)

    // Compares numerically so that zero with any scale (e.g. 0.00) counts as zero
    fun isZero(): Boolean = amount.signum() == 0

    operator fun minus(other: HighPrecisionCents) = subtract(other)

    operator fun times(other: HighPrecisionCents) = multiply(other)

    fun multiply(other: HighPrecisionCents): HighPrecisionCents = multiply(other.amount)

    operator fun unaryMinus() : HighPrecisionCents = this.negate()

    fun negate(): HighPrecisionCents = HighPrecisionCents(amount.negate())

    fun subtract(other: HighPrecisionCents): HighPrecisionCents = HighPrecisionCents(amount.subtract(other.amount))

    /**
     * longValueExact throws ArithmeticException if any fraction of a cent is left, e.g. 150.5, or
     * if the value does not fit in a long. 150.0000000000 converts to 150.
     */
    fun toCents(): Cents = Cents(amount.longValueExact())

    override fun toString() : String = amount.toString()

    fun value(): BigDecimal = amount

    /**
     * Numeric ordering that ignores scale, so all the isXxx checks treat 1.0 and 1.00 as the same.
     */
    override fun compareTo(other: HighPrecisionCents): Int = amount.compareTo(other.amount)

    operator fun div(divisor: BigDecimal) = divide(divisor)

    fun divide(divisor: Int) : HighPrecisionCents = divide(divisor.toBigDecimal())

    fun multiply(multiplicand: Int) : HighPrecisionCents = multiply(multiplicand.toBigDecimal())

    operator fun times(multiplicand: BigDecimal) = multiply(multiplicand)

    operator fun div(divisor: Long) = divide(divisor)

    fun divide(divisor: Long): HighPrecisionCents = divide(divisor.toBigDecimal())

    fun multiply(multiplicand: BigDecimal): HighPrecisionCents = HighPrecisionCents(amount.multiply(multiplicand))

    operator fun times(multiplicand: Int) = multiply(multiplicand)

    operator fun div(divisor: Int) = divide(divisor)

    /**
     * Every division overload ends here. A zero divisor throws ArithmeticException.
     */
    fun divide(divisor: BigDecimal) : HighPrecisionCents = HighPrecisionCents(amount.divide(divisor, HIGH_PRECISION_SCALE, RoundingMode.HALF_UP))

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as one Serializable, which CREATOR must read back in the same form.
        out.writeSerializable(amount)
    }
}
