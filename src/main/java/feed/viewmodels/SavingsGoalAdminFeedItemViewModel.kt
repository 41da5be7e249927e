/*
 * Specializes GoalAdminFeedItemViewModel for savings-goal admin feed activities, passing the
 * activity, feed activity, user and the savings and investment repositories through in the same
 * order; the class adds no members.
 */
package feed.viewmodels

import activitybase.BaseActivity
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

class SavingsGoalAdminFeedItemViewModel(
        activity: BaseActivity,
        feedActivity: FeedActivity.SavingsGoalAdminFeedActivity,
        user: User,
        savingsGoalsRepository: SavingsGoalUseCaseFactory,
        investmentRepository: InvestmentUseCaseFactory
) : GoalAdminFeedItemViewModel<FeedActivity.SavingsGoalAdminFeedActivity>(
        activity, feedActivity, user, savingsGoalsRepository, investmentRepository)
