package app.finance.calc

import app.common.rxutils.fromPercent
import com.torrevik.data.models.Cents
import kotlin.math.pow

/**
 * Calculates numbers for end goals based on the interest rate
 */
object GoalCalculator {

  /**
   * Example at 5% over 1 year: r/n ≈ 0.000962 and principalTerm ≈ 53.3, so $1/day ($7/week) gives
   * about $373 from deposits. Zero interest yields 0/0, which is NaN.
   */
  fun futureValueOfWeeklyDeposit(
      amountPerDay: Cents,
      yearlyInterest: Double,
      years: Int
      ): Cents {
    val weeks = 52

    // formula: PMT × (((1 + r/n) ^ (nt) - 1 ) / (r/n))
    // (based on r: annual rate, n: times per year, t: total years)
    val weeklyDeposit = amountPerDay.dollarValue() * 7
    val yearlyInterestRatio = yearlyInterest.fromPercent()
    val r = yearlyInterestRatio
    val n = weeks
    val t = years
    val rn = r/n

    val interestTerm = (1 + rn).pow(n * t)
    val principalTerm = ((1 + rn).pow(n*t) - 1) / rn

    return Cents.fromDollars(weeklyDeposit * principalTerm)

  }

  /**
   * No interest is applied: $2/day over 3 years is $2,190.
   */
  fun simpleSavingsTotal(amountPerDay: Cents, years: Int): Cents {
    return Cents.fromDollars(amountPerDay.dollarValue() * 365 * years)
  }

  /**
   * Suggests a weekly deposit that reaches [target] from [initialAmount] over [years],
   * compounded weekly, by solving
   *
   *   FV = PV x (1 + r/n)^(n*t) + PMT x ((1 + r/n)^(n*t) - 1) / (r/n)
   *
   * for PMT, which gives
   *
   *   PMT = (FV - PV x (1 + r/n)^(n*t)) / (((1 + r/n)^(n*t) - 1) / (r/n))
   *
   * The initial amount is truncated to whole dollars.
   */
  fun weeklyDepositToReach(
      target: Cents,
      initialAmount: Cents,
      yearlyInterest: Double,
      years: Int): Cents {
    // Zero interest or zero years would make ppu zero or 0/0.
    require(yearlyInterest > 0.0) {
      "Interest must be greater than zero."
    }
    require(years > 0) {
      "Years must be greater than zero."
    }

    val initial = initialAmount
    val fv = target
    val r = yearlyInterest.fromPercent()
    val n = 52

    val aaf = (1 + r/n).pow(n*years) - 1
    val ppu = aaf / (r/n)   // Payment Contribution Calculation

    // toLong drops the cents, so $1,000.99 compounds as $1,000.
    val aif =  initial.dollarValue().toLong() * (1 + r/n).pow(n*years)

    // This goes negative once the compounded initial amount exceeds the target. $10,000 from
    // nothing at 5% over 1 year needs about $187.6 weekly.
    val ppp = (fv.dollarValue() - aif) / ppu
    return Cents.fromDollars(ppp)
  }

  /**
   * Calculates the weekly contribution required to reach a certain goal amount from an original
   * amount over a specific time frame.
   */
  fun weeklyContributionNeeded(
      target: Cents,
      initialAmount: Cents,
      years: Int
  ): Cents {
    // Interest is ignored: ($10,000 - $1,000) / (2 x 52) ≈ $86.54 weekly. The result is negative
    // when initialAmount exceeds target.
    require(years > 0) {
      "Years must be greater than zero."
    }

    val interestPmt = target.subtract(initialAmount).dollarValue()
    val weeks = 52
    val weeklyDeposit = interestPmt / (years * weeks)

    return Cents.fromDollars(weeklyDeposit)
  }
}
