/*
 * Lets the goals step pass its presenter per-goal edits, given either as one goal's percentage or
 * as a whole map of amounts, along with rule choices plus the ids to drop and the chosen
 * distribution mode.
 */
package distribution

import allocation.AllocationOption
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.rules.ZenleDor

/**
 * What the goals step of the paycheck split asks of its presenter.
 */
interface DistributionPresenter {
    fun updatePreview()
    fun onPercentageChanged(goalId: GoalId, percent: Double)
    fun setDistributionMode(distributionMode: AllocationOption)
    fun showRulesForGoal(goalId: GoalId)
    fun saveBellaTia(goalId: GoalId, selectedBellaTia: List<ZenleDor>, zenleDorIdsToBeRemoved: List<Long>)
    fun detach()
    fun onPercentageEdit(goalId: GoalId)
    fun onAmountsChanged(goalDistributions: Map<GoalId, Cents>)
}
