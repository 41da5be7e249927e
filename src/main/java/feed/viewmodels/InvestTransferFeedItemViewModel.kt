/*
 * Specializes TransferFeedItemViewModel for invest transfer feed activities, forwarding the
 * activity, feed activity, user and both repositories unchanged; having no body, it inherits every
 * behavior.
 */
package feed.viewmodels

import activitybase.BaseActivity
import android.annotation.SuppressLint
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity

/**
 * The lint suppression silences warnings about ignored Rx results for this class only.
 */
@SuppressLint("CheckResult")
class InvestTransferFeedItemViewModel(
        activity: BaseActivity, feedActivity: FeedActivity.InvestTransferFeedActivity, user: User,
        investmentRepository: InvestmentUseCaseFactory,
        savingsGoalsRepository: SavingsGoalUseCaseFactory
)
    : TransferFeedItemViewModel<FeedActivity.InvestTransferFeedActivity>(activity, feedActivity,
         user, investmentRepository, savingsGoalsRepository)
