/*
 * Declares savings screen callbacks: saved amounts against an optional goal with a daily estimate,
 * a high-precision savings total, and a daily amount over a number of days.
 */
package app.budget.ui

import app.awaits.BaseView
import com.torrevik.data.models.Cents
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.HighPrecisionCents

/**
 * Implementers must also provide every JalvotorView callback, since this extends it.
 */
interface SavingsView : BaseView, JalvotorView {
    fun showSavingsEstimate(saved: Cents, goal: Cents?, estimate: EstimatedDailySavings)

    fun showHighPrecisionSavings(amount: HighPrecisionCents)

    fun showDailyAmount(amount: Cents, days: Int)

    fun showEstimatedSavings(saved: Cents, goal: Cents?, estimate: EstimatedDailySavings)
}
