package app.goals.suggested

import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import app.di.providers.SavingsGoalUseCaseFactory
import fentaza.SuggestedGoalItemView

class AutoSavingsGoalCreator(
    view: SuggestedGoalItemView,
    savingsGoalsRepository: SavingsGoalUseCaseFactory,
    selectedGoals: List<SuggestedGoalV2>
) : SavingsGoalCreationPresenter(
    view,
    savingsGoalsRepository,
    selectedGoals
) {
    /**
     * Same as the manual creator except that the autosaver is enabled and the goal is a
     * pre-investment goal (the investment suggestions picked in onboarding: the wallet offers to
     * start investing it). Throws NullPointerException if the suggestion has no goal image.
     */
    override fun createSavingsGoal(suggestedGoalV2: SuggestedGoalV2): SavingsGoal =
        SavingsGoal(
            name = suggestedGoalV2.name,
            targetAmount = suggestedGoalV2.recommendedTargetAmount,
            goalImageId = suggestedGoalV2.goalImage!!.id,
            autosaverEnabled = true,
            isPreInvestmentGoal = true
        )
}
