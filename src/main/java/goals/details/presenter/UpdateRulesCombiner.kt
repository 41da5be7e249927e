package goals.details.presenter

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.usergroup.UserGroupPartnerSavings

/**
 * Joins four reads into one view update, in order customer, rules, group, partner savings.
 */
internal class UpdateRulesCombiner(private val presenter: InvestGoalDetailsPresenterV2) :
    Function4<CustomerInfo, List<ZenleDor>, UserGroup?, List<UserGroupPartnerSavings>, Unit> {
    override operator fun invoke(
        p1: CustomerInfo,
        p2: List<ZenleDor>,
        p3: UserGroup?,
        p4: List<UserGroupPartnerSavings>
    ) {
        acceptRulesState(p1, p2, p3, p4)
    }

    private fun acceptRulesState(
        customerInfo: CustomerInfo,
        rules: List<ZenleDor>,
        group: UserGroup?,
        partnerSavings: List<UserGroupPartnerSavings>
    ) {
        // Only the first member and first partner rules are used; no group or empty lists give
        // nulls.
        presenter.view?.showRulesForMembers(
            true,
            customerInfo,
            rules,
            group?.userProfile,
            group?.groupMembers?.firstOrNull(),
            partnerSavings.firstOrNull()?.rules
        )
    }
}
