/*
 * Loads partner savings for the presenter's investment goal only when the USER_GROUPS capability
 * is held. Without it, an empty list is returned and no repository call is made.
 */
package goals.details.presenter

import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.usergroup.UserGroupPartnerSavings

internal suspend fun updateRulesPartnerSavingsCoroutine(presenter: InvestGoalDetailsPresenterV2): List<UserGroupPartnerSavings> {
    return if (presenter.capabilityManager.hasCapability(Capability.USER_GROUPS))
        presenter.userGroupRepository.createInvestmentGoalUseCase(presenter.investmentGoalId).getPartnerSavings().partnerSavings
    else
        listOf()
}
