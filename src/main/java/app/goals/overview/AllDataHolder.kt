/*
 * Groups fifteen values into one immutable data class so they can be passed around as a single
 * object. Equality, hashing and copy come from the data class and cover every field.
 */
package app.goals.overview

import app.common.Optional
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor

/**
 * Optional fields may hold no value, while list fields hold zero or more items. The two payday
 * Booleans are stored separately, so capability and settings can differ. cardPrerequisiteAmount is
 * kept in Cents.
 */
data class AllDataHolder(
    val customerInfo: CustomerInfo,
    val fundingAccount: Optional<Account>,
    val spendingAccount: Optional<Account>,
    val user: User,
    val savingsGoals: List<SavingsGoal>,
    val investmentGoals: List<InvestmentGoal>,
    val bellaTia: List<ZenleDor>,
    val externalNonFundingAccounts: List<Account>,
    val userGroup: Optional<UserGroup>,
    val userGroupAccounts: List<UserGroupAccount>,
    val connectedUsers: List<User>,
    val activeMembership: ActiveMembership,
    val cardPrerequisiteAmount: Cents,
    val isPaydayJalvotorCapabilityPresent: Boolean,
    val paydayJalvotorSettingsPresent: Boolean,
)
