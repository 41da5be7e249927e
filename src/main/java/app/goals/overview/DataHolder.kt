/*
 * Immutable data class holding what OverviewScreen.showOverview renders: goals keyed by GoalId,
 * plus their GoalsOverview entries.
 */
package app.goals.overview

import com.torrevik.data.api.bodies.responses.GoalsOverview
import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.preferences.customer.CustomerInfo

/**
 * checkingAccount and userGroupPartner are nullable, so consumers must handle their absence.
 */
data class DataHolder(
    val customerInfo: CustomerInfo,
    val checkingAccount: Account?,
    val externalAccounts: List<Account>,
    val userGroupPartner: UserGroupMemberAccountsPair?,
    val goalMap: Map<GoalId, Goal>,
    val goalsOverviews: List<GoalsOverview>,
)
