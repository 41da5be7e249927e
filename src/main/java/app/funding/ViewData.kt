/*
 * Bundles the goals, the ids of included goals, optional spending and funding settings, and bank
 * data into one value for showViewData.
 */
package app.funding

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.UserGroupSettings
import com.torrevik.data.models.base.Goal

data class ViewData(
    val goals: List<Goal>,
    val includedGoals: Set<GoalId>,
    val spendingAccountSettings: UserGroupSettings.SpendingAccountSettings?,
    val fundingAccountSettings: UserGroupSettings.ExternalAccountSettings?,
    val fundingData: FundingData?
)
