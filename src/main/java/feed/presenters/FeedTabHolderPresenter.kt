/*
 * Works out which feed tabs to show. Construction launches one job on a main-thread scope. The job
 * asks asyncHelper to fetch the friends feed over a range from DateRangeProvider and check whether
 * it is non-empty. It then builds ShownTabs from the value given to the second lambda, adds the
 * comments feature flag, and pushes the result to the view.
 */
package feed.presenters

import app.awaits.asyncHelper
import app.common.QFeatures
import app.feed.usecases.FeedUseCaseFactory
import app.feed2.FeedTabsView
import app.feed2.ShownTabs
import app.feed2.ShownTabsView
import feed.paging.DateRangeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FeedTabHolderPresenter(
        view: ShownTabsView,
        feedRepository: FeedUseCaseFactory,
        val features: QFeatures,
) : FeedTabsView {

    private val scope = MainScope()
    private var loadJob: Job? = null

    init {
        val dateRange = DateRangeProvider(-31, -31, emptyList()).nextRange()
        val from = dateRange.from
        val to = dateRange.to

        loadJob?.cancel()
        loadJob = scope.launch {
            asyncHelper(
                    {
                        feedRepository.friendsFeedUseCase(from, to).fetchFeed().isNotEmpty()
                    },
                    {
                        view.onTabsChanged(ShownTabs(
                                showShared = it,
                                showComments = features.melnoFenCommunication
                        ))
                    },
                    view = view
            )
        }
    }

    /**
     * Cancelling here stops a pending fetch from updating a detached view. Only the job is
     * cancelled; the MainScope itself stays active.
     */
    override fun detachView() {
        loadJob?.cancel()
        loadJob = null
    }
}
