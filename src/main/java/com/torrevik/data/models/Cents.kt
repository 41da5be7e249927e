/*
 * Represents money as a whole number of cents in one Long. Each arithmetic operator returns a new
 * instance, and comparisons work on the raw cent value. Conversions to and from dollars go through
 * BigDecimal, and the Parcel form is that single Long.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

/**
 * The cent count is private and fixed at construction, so value() is the only way to read it.
 */
class Cents(private val amount: Long) : Comparable<Cents>, Parcelable {
    operator fun plus(other: Cents) = add(other)

    infix fun add(other: Cents) = Cents(amount + other.amount)

    operator fun minus(other: Cents) = subtract(other)

    infix fun subtract(other: Cents) = Cents(amount - other.amount)

    operator fun times(other: Cents) = multiply(other)

    infix fun multiply(other: Cents) = multiply(other.amount)

    operator fun times(multiplicand: Long) = multiply(multiplicand)

    /**
     * Plain Long multiplication, so a result beyond the Long range wraps around instead of
     * failing.
     */
    infix fun multiply(multiplicand: Long) = Cents(amount * multiplicand)

    operator fun div(other: Cents) = divide(other)

    infix fun divide(other: Cents) = divide(other.amount)

    /**
     * Rounds half up to whole cents: 5 / 2 gives 2.5, stored as 3; -5 / 2 gives -2.5, rounded away
     * from zero to -3. A zero divisor makes BigDecimal throw ArithmeticException.
     */
    infix fun divide(divisor: Long): Cents {
        val value = BigDecimal.valueOf(amount)
            .divide(BigDecimal.valueOf(divisor), 0, RoundingMode.HALF_UP)
            .toLong()
        return Cents(value)
    }

    operator fun unaryMinus() = negate()

    fun negate() = Cents(-amount)

    fun absoluteValue() = Cents(abs(amount))

    /**
     * Goes through the Double dollar value and rounds away from zero: 150 cents becomes 1.50, then
     * 2, then 200; -150 becomes -200.
     */
    fun roundUpToNearestDollar(): Cents {
        val amount = BigDecimal.valueOf(dollarValue()).setScale(0, BigDecimal.ROUND_UP)
            .multiply(BigDecimal.valueOf(100))
            .longValueExact()
        return Cents(amount)
    }

    /**
     * Floors toward negative infinity: 150 cents becomes 100, while -150 becomes -2 dollars, so
     * -200.
     */
    fun floorToNearestDollar(): Cents {
        val amount = BigDecimal.valueOf(dollarValue()).setScale(0, BigDecimal.ROUND_FLOOR)
            .multiply(BigDecimal.valueOf(100))
            .longValueExact()
        return Cents(amount)
    }

    /**
     * Scale 2 turns cents into dollars: 1234 becomes 12.34. The Double cannot hold every large
     * cent count exactly.
     */
    fun dollarValue() = BigDecimal.valueOf(amount, 2).toDouble()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(amount)
    }

    fun value() = amount

    fun isGreaterThan(other: Cents) = compareTo(other) > 0

    fun isLessThan(other: Cents) = compareTo(other) < 0

    fun isEqualOrGreaterThan(other: Cents) = compareTo(other) >= 0

    fun isEqualOrLessThan(other: Cents) = compareTo(other) <= 0

    fun isGreaterThanZero() = isGreaterThan(zero)

    fun isLessThanZero() = isLessThan(zero)

    override fun compareTo(other: Cents): Int {
        return this.amount.compareTo(other.amount)
    }

    fun isZero() : Boolean {
        return this.amount == 0L
    }

    /**
     * Needs the exact same runtime class, so an instance of a subclass never equals a plain Cents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Cents::class.java != other::class.java) return false
        return amount == (other as Cents).value()
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    /**
     * Both bounds are inclusive; if minInclusive is greater than maxInclusive, no amount can pass.
     */
    fun isBetween(minInclusive: Cents, maxInclusive: Cents): Boolean {
        return this.isEqualOrGreaterThan(minInclusive) && this.isEqualOrLessThan(maxInclusive)
    }

    override fun toString(): String {
        return amount.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cents> = object : Parcelable.Creator<Cents> {
            override fun createFromParcel(`in`: Parcel): Cents {
                return Cents(`in`.readLong())
            }

            override fun newArray(size: Int): Array<Cents?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        val zero = Cents(0)

        /**
         * Multiplying by 100L widens the Int to Long first, so the product cannot overflow Int.
         */
        @JvmStatic
        fun fromDollars(dollars: Int) = Cents(dollars * 100L)

        @JvmStatic
        fun fromDollars(dollars: Long) = Cents(dollars * 100L)

        /**
         * Rounds to two decimals half up before scaling: 12.345 is read via its decimal string as
         * 12.345, rounded to 12.35, giving 1235 cents.
         */
        @JvmStatic
        fun fromDollars(dollars: Double): Cents {
            val longValueExact = BigDecimal.valueOf(dollars).setScale(2, BigDecimal.ROUND_HALF_UP)
                .multiply(BigDecimal.valueOf(100))
                .longValueExact()
            return Cents(longValueExact)
        }
    }
}
