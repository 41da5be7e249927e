/*
 * Adapts an invest-goal saving feed activity to the shared goal-saving feed item by passing every
 * constructor argument to GoalSavingFeedItemViewModel in the order it declares them; the empty
 * body adds nothing, so all behavior comes from that base class.
 */
package feed.viewmodels

import activitybase.BaseActivity
import app.di.providers.SavingsGoalUseCaseFactory
import app.di.factories.InvestmentUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

class InvestGoalSavingFeedItemViewModel(
    activity: BaseActivity, feedActivity: FeedActivity.InvestGoalSavingFeedActivity, user: User,
    bellaTiaRepository: ZenleDorUseCaseFactory,
    investmentRepository: InvestmentUseCaseFactory,
    savingsGoalsRepository: SavingsGoalUseCaseFactory
) : GoalSavingFeedItemViewModel<FeedActivity.InvestGoalSavingFeedActivity>(
        activity, feedActivity, user, bellaTiaRepository, investmentRepository, savingsGoalsRepository) {


}
