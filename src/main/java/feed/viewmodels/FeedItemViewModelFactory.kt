/*
 * Turns each FeedActivity into the view model that renders it in the feed, choosing by the
 * activity's runtime subtype and giving each view model only the repositories it needs. Most
 * branches are plain constructor calls. The Payday Jalvotor branch instead finds a
 * JalvotorService2 implementation through ServiceLoader and injects the application component into
 * it before building the item. A subtype without a branch ends in an IllegalStateException, so
 * each new FeedActivity subtype needs its own case here.
 */
package feed.viewmodels

import activitybase.BaseActivity
import app.analytics2.AnalyticsTracker
import app.destinations.JalvotorService2
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import app.soltevio.model.BindableListItem
import app.elvevio.ElveVioUseCases
import com.torrevik.QApplication
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity
import dynamicfeature.DynamicFeatureManager
import java.util.ServiceLoader

/**
 * Holds the shared dependencies once, so each createItem call only needs the per-row activity,
 * feed activity and user; the analytics tracker goes only to the weekly insight item.
 */
class FeedItemViewModelFactory(
    private val investmentRepository: InvestmentUseCaseFactory,
    private val elveVioRepository: ElveVioUseCases,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,
    private val dynamicFeatureManager: DynamicFeatureManager,
    private val tracking: AnalyticsTracker
) {
    /**
     * The when is an expression, so every branch yields a BindableListItem or throws. Repository
     * arguments are positional and their order differs between constructors: SavingsGoalSaving
     * takes savingsGoalsRepository, bellaTiaRepository, investmentRepository, while
     * InvestGoalSaving takes bellaTiaRepository, investmentRepository, savingsGoalsRepository.
     */
    fun createItem(activity: BaseActivity, feedActivity: FeedActivity, user: User): BindableListItem =
        when (feedActivity) {
            is FeedActivity.CheckFeedActivity -> CheckFeedItemViewModel(activity, feedActivity, user)
            is FeedActivity.GoalMilestoneFeedActivity -> MilestoneFeedItemViewModel(activity, feedActivity, user, savingsGoalsRepository)
            is FeedActivity.IftttTransferFeedActivity -> IftttTransferFeedItemViewModel(activity, feedActivity, user, savingsGoalsRepository)
            is FeedActivity.InvestGoalAdminFeedActivity -> InvestGoalAdminFeedItemViewModel(activity, feedActivity, user, investmentRepository, savingsGoalsRepository)
            is FeedActivity.SavingsGoalSavingFeedActivity -> SavingsGoalSavingFeedItemViewModel(activity, feedActivity, user, savingsGoalsRepository, bellaTiaRepository, investmentRepository)
            is FeedActivity.InvestGoalSavingFeedActivity -> InvestGoalSavingFeedItemViewModel(activity, feedActivity, user, bellaTiaRepository, investmentRepository, savingsGoalsRepository)
            is FeedActivity.InvestTransferFeedActivity -> InvestTransferFeedItemViewModel(activity, feedActivity, user, investmentRepository, savingsGoalsRepository)
            is FeedActivity.MessageFeedActivity -> MessageFeedItemViewModel(activity, feedActivity, user)
            is FeedActivity.RuleAdminFeedActivity -> RuleAdminFeedViewModel(activity, feedActivity, user, savingsGoalsRepository, bellaTiaRepository, investmentRepository)
            is FeedActivity.SavingsGoalAdminFeedActivity -> SavingsGoalAdminFeedItemViewModel(activity, feedActivity, user, savingsGoalsRepository, investmentRepository)
            is FeedActivity.SavingsPausedFeedActivity -> SavingsPausedFeedItemViewModel(activity, feedActivity, user)
            is FeedActivity.SavingsResumedFeedActivity -> SavingsResumedFeedItemViewModel(activity, feedActivity, user)
            is FeedActivity.SavingsSnoozedFeedActivity -> SavingsSnoozedFeedItemViewModel(activity, feedActivity, user)
            is FeedActivity.SavingsUnSnoozedFeedActivity -> SavingsUnSnoozedFeedItemViewModel(activity, feedActivity, user)
            is FeedActivity.SavingsTransferFeedActivity -> SavingsTransferFeedItemViewModel(activity, feedActivity, user, savingsGoalsRepository, investmentRepository)
            is FeedActivity.PaydayJalvotorFeedActivity -> {
                // The application component is read statically from QApplication and is not one of
                // the factory's constructor dependencies. In the lookup below, ServiceLoader
                // searches with JalvotorService2's own class loader, and the hasNext check turns
                // an empty result into null instead of letting next() throw
                // NoSuchElementException.
                val appComponent = (QApplication.applicationComponent)
                // Load the first registered Jalvotor feature module and attach it to the app component
                val jalvotorService = ServiceLoader.load(
                    JalvotorService2::class.java,
                    JalvotorService2::class.java.classLoader
                ).iterator().let { iterator ->
                    if (iterator.hasNext()) iterator.next() else null
                }?.also {
                    // Each Payday Jalvotor item triggers a fresh ServiceLoader lookup, so a newly
                    // loaded service is attached to the app component for every item created.
                    it.inject(appComponent)
                }
                // If no JalvotorService2 implementation is registered with that class loader,
                // jalvotorService is null and this throws NullPointerException.
                PaydayJalvotorFeedItemViewModel(activity, feedActivity, user, jalvotorService!!)
            }
            is FeedActivity.WeeklyInsightActivityFeed -> WeeklyInsightFeedItemViewModel(
                activity = activity,
                feedActivity = feedActivity,
                user = user,
                elveVioRepository = elveVioRepository,
                tracking = tracking
            )
            is FeedActivity.UserGroupFeedActivity ->
                UserGroupFeedItemViewModel(activity = activity, feedActivity = feedActivity, user = user)
            else -> throw IllegalStateException("Unknown feed type.")
        }
}
