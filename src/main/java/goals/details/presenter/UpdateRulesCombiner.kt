/*
 * Implements both a four- and a five-argument function type, so one object can combine the rule
 * reads for either goal kind. Each overload forwards to a private method that makes a single
 * showRulesForMembers call on the presenter's view.
 */
package goals.details.presenter

import com.torrevik.data.models.isNull
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.usergroup.UserGroupPartnerSavings

/**
 * Joins the update-rules reads into one view update, which is skipped when no view is attached:
 * four reads for an investment goal (customer, rules, group, partner savings), five for a savings
 * goal (the goal first).
 */
internal class UpdateRulesCombiner(private val presenter: GoalDetailsBasePresenterV2) :
    Function4<CustomerInfo, List<ZenleDor>, UserGroup?, List<UserGroupPartnerSavings>, Unit>,
    (SavingsGoal, CustomerInfo, List<ZenleDor>, UserGroup?, List<UserGroupPartnerSavings>) -> Unit {
    /**
     * Four-argument form, with no savings goal to consult.
     */
    override operator fun invoke(
        customerInfo: CustomerInfo,
        rules: List<ZenleDor>,
        group: UserGroup?,
        partnerSavings: List<UserGroupPartnerSavings>
    ) {
        acceptRulesState(customerInfo, rules, group, partnerSavings)
    }

    /**
     * Five-argument form; the savings goal only decides the first flag passed to the view.
     */
    override fun invoke(
        savingsGoal: SavingsGoal,
        customerInfo: CustomerInfo,
        rules: List<ZenleDor>,
        group: UserGroup?,
        partnerSavings: List<UserGroupPartnerSavings>
    ) {
        notifyRulesUpdated(savingsGoal, customerInfo, rules, group, partnerSavings)
    }

    private fun acceptRulesState(
        customerInfo: CustomerInfo,
        rules: List<ZenleDor>,
        group: UserGroup?,
        partnerSavings: List<UserGroupPartnerSavings>
    ) {
        // The first flag is fixed to true here. Only the first group member and the first
        // partner-savings entry's rules are passed; a null group or an empty list gives null for
        // those.
        presenter.view?.showRulesForMembers(
            true,
            customerInfo,
            rules,
            group?.userProfile,
            group?.groupMembers?.firstOrNull(),
            partnerSavings.firstOrNull()?.rules
        )
    }

    private fun notifyRulesUpdated(
        savingsGoal: SavingsGoal,
        customerInfo: CustomerInfo,
        rules: List<ZenleDor>,
        group: UserGroup?,
        partnerSavings: List<UserGroupPartnerSavings>
    ) {
        // The first flag is true only when isNull() holds for the goal's
        // connectedInvestmentGoalId; a savings goal linked to an investment goal passes false. The
        // rest matches the four-argument path.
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
