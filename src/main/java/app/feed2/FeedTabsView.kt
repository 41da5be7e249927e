/*
 * Presenter contract for feed tabs adding no members beyond BasePresenter.
 */
package app.feed2

import app.awaits.BasePresenter

interface FeedTabsView : BasePresenter {

}
