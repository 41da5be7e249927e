/*
 * Returns the presenter's goal after updateInvestmentGoal, read through disk(); a null result
 * throws.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal suspend fun bannerGoalFetchCoroutine(presenter: InvestGoalDetailsPresenterV2): InvestmentGoal =
    presenter.investmentRepository.updateInvestmentGoal(presenter.investmentGoalId).disk()!!
