package dalretor

import app.awaits.BaseView

/**
 * Leaves for the main screen.
 */
interface InvestRetryView : BaseView {
    fun openMain()
}
