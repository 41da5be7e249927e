/*
 * Header row for a spending view. It shows a date-range title, the amount left or over budget, and
 * a summary line, plus a cumulative spending spark chart. updateDetails fills the observable
 * strings and feeds the chart adapter. bind stores the SparkView and attaches that same adapter.
 * bind has to run before updateDetails, because the padding step reads the lateinit sparkView and
 * would throw if it were unset.
 */
package app.budget.overview

import android.content.Context
import android.graphics.DashPathEffect
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.soltevio.model.BindableListItem
import chart.ChartAdapter
import com.torrevik.R
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import com.robinhood.spark.SparkView
import app.common.rxutils.formatDollars
import app.databinding.ObservableString
import app.databinding.SpendingSweetSpotHeaderBinding
import org.joda.time.LocalDate

class SpendingSweetSpotHeader : BindableListItem() {
    val titleText = ObservableString()
    val remainingText = ObservableString()
    val bottomText = ObservableString()
    private val totalSpentText = ObservableString()

    private lateinit var headerLayout: ConstraintLayout
    private lateinit var sparkView: SparkView

    private val sparkAdapter = SpendingSparkAdapter()

    private fun bindHeaderText(context: Context, budget: Budget, detailsData: WeekBudgetSummary) {
        // Formats the period bounds with the Joda pattern "MMM d", joined by " - ".
        val title = String.format(
            "%s - %s",
            budget.periodStart.toString("MMM d"),
            budget.periodEnd.toString("MMM d")
        )
        titleText.set(title)
        val spentThisWeek = detailsData.spentThisWeek
        val weeklyAmountLeft: Cents = detailsData.weeklyBudget.subtract(spentThisWeek)
        val remainingPaise: String
        // A negative remainder selects the "over" string; zero or more selects the "left" string.
        // Both show the absolute value. For example, a budget of 10000 with 12500 spent gives
        // -2500, shown as 2500 over.
        remainingPaise = if (weeklyAmountLeft.isLessThanZero()) {
            context.getString(
                R.string.spending_sweet_spot_amount_over,
                formatDollars(weeklyAmountLeft.absoluteValue())
            )
        } else {
            context.getString(
                R.string.spending_sweet_spot_amount_left,
                formatDollars(weeklyAmountLeft.absoluteValue())
            )
        }
        remainingText.set(remainingPaise)
        // The count comes from budget.transactions, not from the summary's transaction list.
        val transactionCount = budget.transactions.size
        bottomText.set(
            context.getString(
                R.string.spending_sweet_spot_bottom_text,
                formatDollars(spentThisWeek),
                transactionCount
            )
        )
        totalSpentText.set(formatDollars(spentThisWeek))
    }

    // Pads the end of the chart so it only covers the elapsed days of a 7-day week
    private fun updateSparkPadding(spending: List<Budget.Spending>) {
        // Float division keeps the fraction. With 3 days of spending the ratio is 1 - 3/7 ≈ 0.571,
        // so a 700px-wide view gets 400px of end padding. Before layout the width is 0, which
        // gives no padding.
        val sparkRatio = 1 - spending.size / 7f
        val paddingEnd = Math.round(sparkView.width * sparkRatio)
        sparkView.setPadding(
            sparkView.paddingLeft,
            sparkView.paddingTop,
            paddingEnd,
            sparkView.paddingBottom
        )
    }

    fun updateDetails(context: Context, budget: Budget, detailsData: WeekBudgetSummary) {
        bindHeaderText(context, budget, detailsData)
        updateSparkPadding(budget.spendingPerDay)
        sparkAdapter.updateData(detailsData.weeklyBudget, budget.spendingPerDay)
    }

    override fun layoutResId() = R.layout.viewmodel_spending_sweet_spot_header
    override fun bindingVariableId() = 12

    override fun bind(binding: ViewDataBinding) {
        super.bind(binding)

        binding as SpendingSweetSpotHeaderBinding

        headerLayout = binding.spendingSweetSpotHeader
        sparkView = binding.spendingSweetSpotHeaderSparkView

        sparkView.adapter = sparkAdapter
        // Dashes the baseline with 20px segments and 10px gaps, starting at phase 0.
        sparkView.baseLinePaint.pathEffect = DashPathEffect(floatArrayOf(20f, 10f), 0f)
    }

    /**
     * Chart adapter over cumulative spending. Each point's Y value is that day's
     * accumulatedAmount. hasData is true only for a positive amount, so a zero budget reports no
     * data.
     */
    private class SpendingSparkAdapter : ChartAdapter() {
        private val spendingItems: MutableList<Budget.Spending> = mutableListOf()
        private var amountValue = 0f

        override fun getItem(i: Int): Any = i
        override fun getYValue(i: Int) = spendingItems[i].accumulatedAmount.value().toFloat()
        override fun getCount() = spendingItems.size
        override fun getAmountValue() = amountValue
        override fun hasData(): Boolean = amountValue > 0

        /**
         * Replaces the whole series each call. It starts with a Spending built from today's date
         * and then adds the given items, so the count is always items.size + 1. notifyDataChanged
         * makes the attached chart redraw.
         */
        fun updateData(amount: Cents, items: List<Budget.Spending>) {
            spendingItems.clear()
            val now = LocalDate.now()
            spendingItems.add(Budget.Spending(now))
            spendingItems.addAll(items)
            amountValue = amount.value().toFloat()
            notifyDataChanged()
        }
    }
}
