package dalretor

import app.awaits.BaseView

/**
 * Shows only a retry control.
 */
interface InvestRetryView : BaseView {
    fun showRetryButton()
}
