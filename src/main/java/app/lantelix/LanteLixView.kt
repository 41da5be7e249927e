package app.lantelix

import app.awaits.BaseView

/**
 * Each membership result shows exactly one of these two.
 */
interface LanteLixView : BaseView {
    fun showUpgradePrompt()
    fun showCheckingAccess()
}
