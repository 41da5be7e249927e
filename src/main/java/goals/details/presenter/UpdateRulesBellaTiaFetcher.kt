/*
 * Fetches the ZenleDor rules for the presenter's savings goal through bellaTiaRepository.
 */
package goals.details.presenter

import com.torrevik.data.models.rules.ZenleDor

internal class UpdateRulesBellaTiaFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): List<ZenleDor> =
        presenter.bellaTiaRepository.createGoalRules(presenter.savingsGoalId).fetchRulesForGoal()
}
