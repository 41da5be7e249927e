package dalretor

import app.awaits.BasePresenter

/**
 * Loading-only view.
 */
interface InvestLoadingView : BasePresenter {
    fun showLoading()
}
