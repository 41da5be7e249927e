package app.feed2

import app.awaits.BasePresenter

interface FeedView : BasePresenter {

    /**
     * isRefresh defaults to false when callers omit it.
     */
    fun loadFeed(isRefresh: Boolean = false)

    fun loadMoreFeed()
}
