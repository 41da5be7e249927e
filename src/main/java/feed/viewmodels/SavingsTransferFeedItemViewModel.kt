/*
 * Transfer feed item for savings transfers. All loading and display come from
 * TransferFeedItemViewModel, fixed to the savings transfer activity type.
 */
package feed.viewmodels

import activitybase.BaseActivity
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

/**
 * The investment factory is passed before the savings factory, the reverse of this constructor's
 * own parameter order. Any change to either list must keep them matched.
 */
class SavingsTransferFeedItemViewModel(
    activity: BaseActivity,
    feedActivity: FeedActivity.SavingsTransferFeedActivity,
    user: User,
    savingsGoalsRepository: SavingsGoalUseCaseFactory,
    investmentRepository: InvestmentUseCaseFactory
) : TransferFeedItemViewModel<FeedActivity.SavingsTransferFeedActivity>(
    activity,
    feedActivity,
    user,
    investmentRepository,
    savingsGoalsRepository
)
