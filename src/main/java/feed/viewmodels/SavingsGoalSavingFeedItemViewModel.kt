/*
 * Specializes GoalSavingFeedItemViewModel for savings-goal saving feed activities and adds no
 * members.
 */
package feed.viewmodels

import activitybase.BaseActivity
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

/**
 * The constructor takes the savings repository first, but the base call reorders the three
 * repositories to bellaTia, investment, savings, the order that constructor expects.
 */
class SavingsGoalSavingFeedItemViewModel(
    activity: BaseActivity,
    feedActivity: FeedActivity.SavingsGoalSavingFeedActivity,
    user: User,
    savingsGoalsRepository: SavingsGoalUseCaseFactory,
    bellaTiaRepository: ZenleDorUseCaseFactory,
    investmentRepository: InvestmentUseCaseFactory
) : GoalSavingFeedItemViewModel<FeedActivity.SavingsGoalSavingFeedActivity>(
        activity, feedActivity, user, bellaTiaRepository, investmentRepository, savingsGoalsRepository)
