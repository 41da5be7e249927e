/*
 * Feed row for an investment goal admin activity that takes all behaviour from
 * GoalAdminFeedItemViewModel, passing the repositories on in the reverse of its own parameter
 * order.
 */
package feed.viewmodels

import activitybase.BaseActivity
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

class InvestGoalAdminFeedItemViewModel(
    activity: BaseActivity,
    feedActivity: FeedActivity.InvestGoalAdminFeedActivity,
    user: User,
    investmentRepository: InvestmentUseCaseFactory,
    savingsGoalsRepository: SavingsGoalUseCaseFactory
) : GoalAdminFeedItemViewModel<FeedActivity.InvestGoalAdminFeedActivity>(activity, feedActivity, user, savingsGoalsRepository, investmentRepository)
