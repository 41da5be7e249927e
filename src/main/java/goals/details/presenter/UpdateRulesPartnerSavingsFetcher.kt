/*
 * Loads the partner savings for the presenter's savings goal when the user has the USER_GROUPS
 * capability.
 */
package goals.details.presenter

import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.usergroup.UserGroupPartnerSavings

internal class UpdateRulesPartnerSavingsFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): List<UserGroupPartnerSavings> =
        if (presenter.capabilityManager.hasCapability(Capability.USER_GROUPS)) {
            presenter.userGroupRepository.createSavingsGoalUseCase(presenter.savingsGoalId).fetch().partnerSavings
        } else {
            // Without the capability, no repository call is made and the caller gets an empty
            // list.
            emptyList()
        }
}
