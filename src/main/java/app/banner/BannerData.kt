package app.banner

import com.torrevik.data.api.bodies.responses.ConfigurationResponse
import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import com.torrevik.data.api.bodies.responses.WeeklyInsight
import com.torrevik.data.models.AbTest
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.VersionStatus
import com.torrevik.data.models.banners.PriorityBanner
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.UpcomingMembership
import com.torrevik.data.models.preferences.customer.CustomerDocuments
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor

/**
 * Inputs for banners. user, customerInfo, activeMembership, abTests and melnoFenBannerInfo are
 * always present; every other field may be null, so readers must handle a missing list, response
 * or amount rather than assume defaults.
 */
data class BannerData(
    val user: User,
    val customerInfo: CustomerInfo,
    val savingsGoals: List<SavingsGoal>?,
    val investmentGoals: List<InvestmentGoal>?,
    val bellaTia: List<ZenleDor>?,
    val customerDocuments: CustomerDocuments?,
    val bankConnections: List<BankConnection>?,
    val fundingAccountConnection: BankConnection?,
    val activeMembership: ActiveMembership,
    val upcomingMembership: UpcomingMembership?,
    val versionStatus: VersionStatus?,
    val configuration: ConfigurationResponse?,
    val abTests: List<AbTest>,
    val weeklyInsight: WeeklyInsight?,
    val cardPrerequisiteAmount: Cents?,
    val priorityBanner: PriorityBanner?,
    val melnoFenBannerInfo: MelnoFenBannerInfo,
    val hasCreatedLoans: HasCreatedLoansResponse?
)
