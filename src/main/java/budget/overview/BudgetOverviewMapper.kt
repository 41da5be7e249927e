/*
 * Turns a Budget into two view models. One is an overview with the days left, the days elapsed
 * (capped at seven), the weekly amount and the amount spent. The other is a week summary with a
 * header text that depends on the period's dates. Both compute spending through sumEntries, which
 * merges transactions and manual entries as BudgetItems, keeps only the negative ones and totals
 * them. Every date calculation reads LocalDate.now() when it runs, so the same Budget can give
 * different results on different days.
 */
package budget.overview

import app.budget.data.BudgetItem
import app.budget.data.ManualEntryItem
import app.budget.data.TransactionItem
import app.budget.overview.WeekBudgetSummary
import app.common.Optional
import app.resources.ResourceProvider
import com.torrevik.R
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import com.torrevik.data.models.ManualEntry
import com.torrevik.data.models.Transaction
import com.torrevik.viewmodels.budget.BudgetOverviewData
import io.reactivex.Observable
import org.joda.time.Days
import org.joda.time.LocalDate
import kotlin.math.max
import kotlin.math.min

class BudgetOverviewMapper(private val resourceProvider: ResourceProvider) {
    /**
     * Used as the sequence filter in sumEntries, so only items whose isNegative is true add to the
     * spent amount.
     */
    private object EntryPaidFilter : (BudgetItem) -> Boolean {
        override operator fun invoke(entry: BudgetItem): Boolean {
            return entry.isNegative
        }
    }

    private fun Budget.buildOverview(): BudgetOverviewData {
        val spend = sumEntries(transactions, manualEntries)
        val now = LocalDate.now()
        // The +1 counts today, so a period ending today gives 1 and one ending tomorrow gives 2;
        // once periodEnd has passed the value is 0 or less, and max clamps it to 1, which selects
        // the last-day string.
        val endDiff = Days.daysBetween(now, periodEnd).days + 1
        val remainingDays = max(1, endDiff)
        // Days since periodStart, counting today and capped at 7: a start three days ago gives 4,
        // and one ten days ago gives 7. Only the top is capped, so a start in the future gives 0
        // or less.
        val daysStarted = min(7, Days.daysBetween(periodStart, now).days + 1)

        return BudgetOverviewData(
            remainingDays = if (remainingDays == 1) resourceProvider.getString(R.string.budget_last_day)
            else resourceProvider.getFormattedString(R.string.budget_remaining_days, remainingDays),
            daysPast = daysStarted,
            weeklyBudget = amount ?: Cents.zero,
            spentThisWeek = spend,
            statusMessage = statusMessage
        )
    }

    /**
     * Wrapping both lists as BudgetItem lets a single filter and fold handle them. The fold starts
     * at Cents.zero, so empty lists give zero, and absoluteValue is applied to the total of
     * negative amounts, e.g. -12.50 and -3.00 become 15.50.
     */
    private fun sumEntries(transactions: List<Transaction>, manualEntries: List<ManualEntry>): Cents {
        return transactions.map { TransactionItem(it) }
                .plus(
                        manualEntries.map { ManualEntryItem(it) }
                )
                .asSequence()
                .filter(EntryPaidFilter)
                .fold(Cents.zero) { acc, entry -> acc.add(entry.amount) }
                .absoluteValue()
    }

    /**
     * A null budget still emits exactly one item, an empty Optional, so subscribers get one value
     * in either case.
     */
    fun summaryStream(budget: Budget?): Observable<Optional<WeekBudgetSummary>> {
        return if (budget == null) {
            Observable.just(Optional.empty())
        } else {
            Observable.just(Optional.of(budget.buildSummary(resourceProvider)))
        }
    }

    private fun Budget.buildSummary(resourceProvider: ResourceProvider): WeekBudgetSummary {
        val now = LocalDate.now()
        // Same clamp as in buildOverview: the result is never below 1.
        val remainingDays = max(1, (Days.daysBetween(now, periodEnd).days + 1))

        // Branches are tried in order. The first applies when periodStart is at least two days
        // after today: on Monday a Wednesday start matches, but a Tuesday start does not.
        // Otherwise, period 1 gets the last-week text, and any other period shows only the date
        // range, formatted with the Joda "MMM d" pattern.
        val weeklyBudgetDescription: String = when {
            LocalDate.now().plusDays(1).isBefore(periodStart) ->
                resourceProvider.getFormattedString(
                    R.string.budget_details_this_week,
                    if (remainingDays == 1) resourceProvider.getString(R.string.budget_last_day)
                    else resourceProvider.getFormattedString(R.string.budget_remaining_days, remainingDays)
                )
            period == 1 -> {
                val timeframe = "${periodStart.toString("MMM d")} - ${periodEnd.toString("MMM d")}"
                resourceProvider.getFormattedString(R.string.budget_details_last_week, timeframe)
            }
            else -> {
                "${periodStart.toString("MMM d")} - ${periodEnd.toString("MMM d")}"
            }
        }

        return WeekBudgetSummary(
            transactions = transactions,
            manualEntries = manualEntries,
            weeklyBudget = amount!!,
            spentThisWeek = sumEntries(transactions, manualEntries),
            topText = weeklyBudgetDescription
        )
    }

    fun overviewOptional(budget: Budget?): Optional<BudgetOverviewData> {
        return if (budget == null) {
            Optional.of(null)
        } else {
            Optional.of(budget.buildOverview())
        }
    }
}
