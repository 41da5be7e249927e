/*
 * Builds the goal for each selected suggestion from only its name, recommended target amount and
 * image id; the inherited presenter sends and displays it.
 */
package app.goals.suggested

import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import app.di.providers.SavingsGoalUseCaseFactory
import fentaza.SuggestedGoalItemView

class ManualSavingsGoalCreator(
    view: SuggestedGoalItemView,
    savingsGoalsRepository: SavingsGoalUseCaseFactory,
    selectedGoals: List<SuggestedGoalV2>
) : SavingsGoalCreationPresenter(
    view,
    savingsGoalsRepository,
    selectedGoals
) {
    /**
     * Called once per suggestion from the superclass init, so a suggestion without a goal image
     * throws NullPointerException during construction.
     */
    override fun createSavingsGoal(suggestedGoalV2: SuggestedGoalV2): SavingsGoal =
        SavingsGoal(
            name = suggestedGoalV2.name,
            targetAmount = suggestedGoalV2.recommendedTargetAmount,
            goalImageId = suggestedGoalV2.goalImage!!.id
        )
}
