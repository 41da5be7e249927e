package dalretor

import app.awaits.BasePresenter

/**
 * Phone step; errors arrive as display text, not codes.
 */
interface InvestPhoneView : BasePresenter {
    fun showPhoneStep()
    fun hidePhoneStep()
    fun showPhoneError(message: String)
}
