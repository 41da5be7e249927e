/*
 * Immutable bundle of the values the contribution screen renders, handed to
 * ContributionFormView.renderViewData. drareNor, fundingAccount and spendingAccount may be null.
 */
package app.contribution

import com.torrevik.data.models.Account
import com.torrevik.data.models.DrareNor
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.preferences.customer.CustomerInfo

/**
 * customerInfo and user are private yet, as data class constructor properties, still count in
 * equals, hashCode, toString and copy.
 */
data class ViewData(
        private val customerInfo: CustomerInfo,
        private val user: User,
        val activeMembership: ActiveMembership,
        val drareNor: DrareNor?,
        val snoozedRuleInfo: Pair<Int, Int>,
        val displayRules: Boolean,
        val fundingAccount: Account?,
        val spendingAccount: Account?,
        val userAndAccount: List<Pair<UserGroupMember, UserGroupAccount>>
)
