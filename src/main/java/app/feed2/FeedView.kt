package app.feed2

import app.awaits.BasePresenter

interface FeedView : BasePresenter {

    /**
     * wasScrollToTop defaults to false when callers omit it.
     */
    fun loadFeed(wasScrollToTop: Boolean = false)

    fun loadMoreFeed()
}
