/*
 * Drives one feed tab: it loads feed activities for a date range together with the current user,
 * and shows them, an empty state, or a loading indicator on the attached view. Each loadFeed call
 * also reads the customer info from disk, and on the YOU tab this starts a banner load that
 * combines bank-connection and account checks into at most one prompt item. Feed, customer and
 * banner work each run as a single coroutine job on the main scope, and relaunching one cancels
 * its predecessor. detachView clears the view and cancels all three jobs.
 */
package feed.presenters

import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.feed2.FeedListView
import app.feed2.FeedScope
import app.feed2.FeedView
import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Cents
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.data.models.preferences.customer.CustomerInfo
import feed.paging.DateRangeProvider
import feed.viewmodels.FeedBannerItemViewModel
import feed.viewmodels.FeedPromptFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.feed.usecases.FeedUseCaseFactory
import app.user.usecases.UserUseCaseFactory
import accounts.factory.AccountUseCaseFactory
import app.customer.provider.CustomerUseCaseFactory
import banks.BanksFactory

class FeedTabFragmentPresenter(
    view: FeedListView?,
    private val tabType: FeedScope,
    private val feedRepository: FeedUseCaseFactory,
    private val userRepository: UserUseCaseFactory,
    private val bannerFactory: FeedPromptFactory,
    private val bankRepository: BanksFactory,
    private val accountRepository: AccountUseCaseFactory,
    private val customerRepository: CustomerUseCaseFactory,
) : FeedView,
    FeedBannerItemViewModel.BannerListener {

    /**
     * Each job slot holds at most one running load of its kind and is cancelled before being
     * replaced, so an older result cannot overwrite a newer one.
     */
    private var bannerJob: Job? = null
    private var customerJob: Job? = null
    private var feedJob: Job? = null

    private val scope = MainScope()

    private val dateRangeProvider = DateRangeProvider(-31, -31, emptyList())
    /**
     * Every use goes through a safe call, so results that arrive after detachView has set this to
     * null are dropped silently.
     */
    private var view: FeedListView? = view

    companion object {}

    private fun loadBanners(preferences: CustomerInfo) {
        bannerJob?.cancel()

        bannerJob = scope.launch {
            asyncHelper2(
                {
                    // A connection counts as broken when its status is ERROR or WAITING_FOR_MFA,
                    // and one such connection is enough to make this true.
                    bankRepository.createBankAccountsUseCase().fetchFromDisk()
                        .any { connection ->
                            connection.status == BankConnection.Status.ERROR ||
                                connection.status == BankConnection.Status.WAITING_FOR_MFA
                        }
                },
                {
                    // Only Torrevik bank accounts count, and the balance must be strictly above
                    // Cents(500); a null balance counts as not above.
                    accountRepository.createAccountList()
                        .disk()
                        .filter { it.isTorrevikBank }
                        .any { account: Account ->
                            account.availableBalance?.isGreaterThan(Cents(500)) ?: false
                        }
                },
                { hasExternalErrors: Boolean, hasFundedTorrevikAccount: Boolean ->
                    val bannerResult = bannerFactory.createPromptItem(
                        brokenConnections = hasExternalErrors,
                        customerInfo = preferences,
                        fundedTorrevikAccount = hasFundedTorrevikAccount,
                        listener = this@FeedTabFragmentPresenter
                    )

                    // When the factory returns a prompt, it is shown as a one-item list; otherwise
                    // an empty list is shown, which removes any banner shown earlier.
                    if (bannerResult.isPresent) {
                        view?.showFeedItems(listOf(bannerResult.getValue()))
                    } else {
                        view?.showFeedItems(emptyList())
                    }
                }
            )
        }
    }

    /**
     * After the user dismisses the banner, the banner area is cleared with an empty list, the same
     * way as when no prompt applies.
     */
    override fun onDismissed() {
        view?.showFeedItems(emptyList())
    }

    /**
     * The job fields are set back to null after cancelling, so the next attach starts without
     * references to stale jobs.
     */
    override fun detachView() {
        view = null

        feedJob?.cancel()
        feedJob = null

        customerJob?.cancel()
        customerJob = null

        bannerJob?.cancel()
        bannerJob = null
    }

    override fun loadFeed(isRefresh: Boolean) {
        // A refresh always goes ahead, but paging stops once the date range provider reports that
        // nothing more is available.
        if (!isRefresh && !dateRangeProvider.hasMore()) return

        val range = dateRangeProvider.nextRange()
        val fromDate = range.from
        val upToDate = range.to

        view?.setLoading(isRefresh)

        feedJob?.cancel()

        feedJob = scope.launch {
            asyncHelper2(
                {
                    // Any scope other than YOU falls through to the friends feed, and both lists
                    // are sorted newest first by timestamp.
                    when (tabType) {
                        FeedScope.YOU ->
                            feedRepository.youFeedUseCase(fromDate, upToDate).fetchFeed()
                                .sortedByDescending { it.timestamp }
                        else ->
                            feedRepository.friendsFeedUseCase(fromDate, upToDate).fetchFeed()
                                .sortedByDescending { it.timestamp }
                    }
                },
                { userRepository.getUserUseCase().getUserFromApi() },
                { feedActivities: List<FeedActivity>, user: User ->
                    when {
                        feedActivities.isEmpty() ->
                            view?.showEmptyState()
                        else -> {
                            view?.showFeed(user, feedActivities)
                            // The provider is told about loaded activities only when the list is
                            // non-empty, so an empty page does not move its paging state forward.
                            dateRangeProvider.onFeedLoaded(feedActivities)
                        }
                    }
                },
                onFinally = { view?.setLoading(false) },
                view = view
            )
        }

        customerJob?.cancel()
        customerJob = scope.launch {
            asyncHelper(
                {
                    customerRepository.createCustomerInfo()
                        .getCustomerFromDisk()!!
                },
                { customerInfo: CustomerInfo ->
                    if (tabType == FeedScope.YOU) {
                        // Banners are loaded only for the YOU tab, so the friends tab never shows
                        // a prompt.
                        loadBanners(customerInfo)
                    }
                },
                view = view,
            )
        }
    }

    /**
     * Passes false, so extra pages load only while dateRangeProvider.hasMore() is true.
     */
    override fun loadMoreFeed() {
        loadFeed(false)
    }
}
