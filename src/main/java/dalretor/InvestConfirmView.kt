package dalretor

import app.awaits.BaseView
import app.model.AccountMilestone

/**
 * Errors arrive as text; results as an AccountMilestone.
 */
interface InvestConfirmView : BaseView {
    fun setConfirmEnabled(enabled: Boolean)
    fun showConfirmResult(status: AccountMilestone)
    fun showConfirmError(message: String)
}
