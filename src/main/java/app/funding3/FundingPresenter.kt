/*
 * Presenter contract that adds one call to load the funding content.
 */
package app.funding3

import app.awaits.BasePresenter

interface FundingPresenter : BasePresenter {
    fun loadFunding()
}
