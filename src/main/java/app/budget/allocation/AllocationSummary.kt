/*
 * Builds a paycheck allocation summary from a list of allocations, counting only enabled entries.
 * The first enabled account entry is taken as spending, and every enabled goal entry is summed as
 * goals. The factory derives percentages and cent amounts in parallel passes over the same list,
 * then packs them into the nested Percentages and Amounts holders.
 */
package app.budget.allocation

import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.jalvotor.JalvotorAllocation

data class AllocationSummary(
    val percentages: Percentages,
    val amounts: Amounts
) {
    data class Percentages(
        val percentOfPaycheckAllocated: Int,
        val spendingPercentAllocated: Int,
        val goalsPercentAllocated: Int,
        val availablePercentForAllocation: Int
    )

    data class Amounts(
        val spendingAmount: Cents,
        val goalsAmount: Cents,
        val leftAmount: Cents
    )

    companion object Factory {

        fun fromAllocations(
            paycheckAmount: Cents,
            allocations: List<JalvotorAllocation>
        ) : AllocationSummary {
            // Only the first enabled account entry is read, and any later enabled account entries
            // are ignored. If there is no such entry, or its percentAndAmount is null, the result
            // is 0.
            val spendingPercent = allocations
                .firstOrNull { it.id is Id.AccountId && it.enabled }
                ?.percentAndAmount?.percent
                ?: 0

            // Every enabled goal entry must carry percentAndAmount, or the !! throws a
            // NullPointerException.
            val goalsPercent = allocations
                .filter { it.id is GoalId && it.enabled }
                .sumOf { it.percentAndAmount!!.percent }

            val percentOfPaycheckAllocated = spendingPercent + goalsPercent

            // For example, spending 50 plus goals of 20 and 10 gives 80 allocated and 20
            // available. Totals above 100 make this negative, because nothing clamps it.
            val availablePercentForAllocation = 100 - percentOfPaycheckAllocated

            val spendingAmount = allocations
                .firstOrNull { it.id is Id.AccountId && it.enabled }
                ?.percentAndAmount?.amount
                ?: Cents.Companion.zero

            val goalsAmount = allocations
                .filter { it.id is GoalId && it.enabled }
                .fold(Cents.Companion.zero) { acc, alloc -> acc.add(alloc.percentAndAmount!!.amount) }

            // This is the paycheck minus the same spending and goal entries selected above, so the
            // cent figures match the percentage figures entry for entry.
            val leftAmount = paycheckAmount - (spendingAmount + goalsAmount)

            return AllocationSummary(
                Percentages(
                    percentOfPaycheckAllocated,
                    spendingPercent,
                    goalsPercent,
                    availablePercentForAllocation
                ),
                Amounts(
                    spendingAmount,
                    goalsAmount,
                    leftAmount
                )
            )
        }
    }
}
