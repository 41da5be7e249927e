package goals.details.presenter

import com.torrevik.data.models.isNull
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.usergroup.UserGroupPartnerSavings

/**
 * Joins the five update-rules fetch results into a single view call, which is skipped when no view
 * is attached.
 */
internal class UpdateRulesCombiner(
    private val presenter: SavingsGoalDetailsPresenterV2
) : (SavingsGoal, CustomerInfo, List<ZenleDor>, UserGroup?, List<UserGroupPartnerSavings>) -> Unit {

    override fun invoke(
        savingsGoal: SavingsGoal,
        customerInfo: CustomerInfo,
        rules: List<ZenleDor>,
        group: UserGroup?,
        partnerSavings: List<UserGroupPartnerSavings>
    ) {
        notifyRulesUpdated(savingsGoal, customerInfo, rules, group, partnerSavings)
    }

    private fun notifyRulesUpdated(
        savingsGoal: SavingsGoal,
        customerInfo: CustomerInfo,
        rules: List<ZenleDor>,
        group: UserGroup?,
        partnerSavings: List<UserGroupPartnerSavings>
    ) {
        // Only the first group member and the first partner's rules are shown; a null group or
        // empty lists pass nulls instead.
        presenter.view?.showRulesForMembers(
            savingsGoal.connectedInvestmentGoalId.isNull(),
            customerInfo,
            rules,
            group?.userProfile,
            group?.groupMembers?.firstOrNull(),
            partnerSavings.firstOrNull()?.rules
        )
    }
}
