package goals.details.presenter

import app.awaits.ErrorMessage
import app.awaits.asyncHelper6
import app.common.rxutils.ifTrue
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.isNotNull
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.usergroup.UserGroupPartnerSavings
import goals.menu.InvestmentGoalMenuListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InvestGoalDetailsPresenterV2 {


  private fun CoroutineScope.loadScreenData(
      listener: InvestmentGoalMenuListener
  ) {
    launch {
      val goalPair = suspend {
        // Fetch current goal from API
        val goal = investmentRepository.getInvestmentGoal(investmentGoalId).build()
        val upcoming = if (goal.convertedSavingsGoalId.isNotNull) {
          val savingsGoal = savingsGoalRepository.getSavingsGoal(goal.convertedSavingsGoalId!!).build()
          savingsGoal.upcomingDeposits
        } else null
        Pair(goal, upcoming)
      }
      val customerInfo = suspend { customerRepository.getCustomer().build() }
      val bellaTia = suspend { bellaTiaRepository.getRulesForGoal(investmentGoalId).load() }
      val userGroup = suspend {
        // Without the capability, the group request is skipped and the callback receives a null
        // group.
        if (!capabilityManager.hasCapability(Capability.USER_GROUPS)) null
        else userGroupRepository.getUserGroup().build()
      }
      val user = suspend { userRepository.getUser().build() }
      val connectedUsers = suspend { userRepository.getConnectedUsers().build() }

      // The callback's six arguments arrive in the same order as the type parameters, starting
      // with the goal pair.
      asyncHelper6<
          Pair<InvestmentGoal, Cents?>,
          CustomerInfo, List<ZenleDor>, UserGroup?,
          User, List<User>>(
          goalPair, customerInfo,
          bellaTia,
          userGroup,
          user,
          connectedUsers,
          { goalDetails,
            customerInfo,
            rules,
            userGroup,
            user,
            connectedUsers ->
            val (goal, upcomingDeposits) = goalDetails

            listener.showGoalDetails(goal)
            listener.showArchivedGoal(goal)

            // The target amount is shown only for a positive upcoming amount. Null, zero or
            // negative values show nothing.
            if (upcomingDeposits != null) {
              ifTrue(upcomingDeposits.isGreaterThanZero) {
                listener.showTargetAmount(upcomingDeposits)
              }
            }

            listener.showLoading(features.isEnabled)
            if (prefs.getBoolean("membershipIsInDowngrade", false)) {
              listener.showPortfolioPicker()
            }

            // True only when a user group was loaded and its member list is present but empty. A
            // null group or a null member list both give false.
            val membershipIsArchived = userGroup?.groupMembers?.isEmpty() == true
            // False unless the membership is archived and the group's shared goals include this
            // goal. The elvis operator turns a null shared-goal list into false.
            val headOfHousehold = when {
              membershipIsArchived -> userGroup?.sharedInvestmentGoals?.contains(investmentGoalId)
              else -> false
            } ?: false

            listener.showMembers(
                goal,
                listOf(user) + connectedUsers,
                userGroup?.userProfile,
                headOfHousehold)

            listener.showRulesForMembers(
                offline = true,
                customerInfo = customerInfo,
                bellaTia = rules,
                partner = userGroup?.userProfile,
                partnerSavings = null,
                partnerSavingsMember = null)
          },
          onError = {
            getRefresh()
            loadComments()
          },
          view = listener,
          errorMessage = ErrorMessage.Default())
    }
  }

  inner class LoadPartnerSavings {
    suspend fun execute(): Triple<UserGroup?, UserGroupMember?, UserGroupPartnerSavings?> {
      // we only need to load partner savings if we have user group capability
      val (partnerSavings, userGroup) = when {
        // Without the user-groups capability, both requests are skipped, so the result is three
        // nulls.
        capabilityManager.hasCapability(Capability.USER_GROUPS) -> {
          userGroupRepository.getPartnerSavings(investmentGoalId).request().partnerSavings to
              userGroupRepository.getUserGroup().build()
        }
        else -> null to null
      }

      // Picks the group member whose id equals the memberId of the first partner-savings entry.
      // Later entries are never matched.
      val member = when (userGroup) {
        null -> null
        else -> userGroup.groupMembers?.find {
          it.id == partnerSavings?.firstOrNull()?.memberId
        }
      }
      return Triple(userGroup, member, partnerSavings?.firstOrNull())
    }
  }
}
