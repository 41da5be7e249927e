/*
 * Returns the rules attached to the presenter's investment goal, fetched through the rules
 * repository.
 */
package goals.details.presenter

import com.torrevik.data.models.rules.ZenleDor

internal suspend fun updateRulesSavingsCoroutine(presenter: InvestGoalDetailsPresenterV2): List<ZenleDor> =
    presenter.bellaTiaRepository.createGoalRules(presenter.investmentGoalId)
        .fetchRulesForGoal()
