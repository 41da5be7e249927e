/*
 * Coordinator holding a goal header's display strings, target flag, progress value and amount
 * drawable, all defaulting to empty or zero.
 */
package goal.projection

import app.component.Coordinator

data class GoalDetailsHeaderCoordinator(
    val id: String = "",
    val goalName: String = "",
    val amount: String = "",
    val rightTitle: String = "",
    val hasTargetAmount: Boolean = false,
    val progressPercent: Int = 0,
    val amountDrawableRes: Int = 0
) : Coordinator
