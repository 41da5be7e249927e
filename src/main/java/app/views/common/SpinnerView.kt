/*
 * Presenter-side contract with a single call to show progress.
 */
package app.views.common

import app.awaits.BasePresenter

interface SpinnerView : BasePresenter {

    fun showProgress()
}
