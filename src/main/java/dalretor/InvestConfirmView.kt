package dalretor

import app.awaits.BaseView
import app.model.AccountMilestone

/**
 * The terms arrive as a URL; the result as an AccountMilestone.
 */
interface InvestConfirmView : BaseView {
    fun setConfirmEnabled(enabled: Boolean)
    fun openSuccess(milestone: AccountMilestone)
    fun openTermsUrl(url: String)
}
