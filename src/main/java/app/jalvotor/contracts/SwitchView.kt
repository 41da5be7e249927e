package app.jalvotor.contracts

import app.awaits.BaseView

/**
 * A view that only toggles its enabled state.
 */
interface SwitchView : BaseView {
    fun setEnabled(enabled: Boolean)
}
