/*
 * Round-up settings screen: reads its settings and enabled state, confirms a save.
 */
package app.roundup.views

import app.awaits.BaseView

interface RoundupSettingsView : BaseView {

  fun getSettings(): Any

  fun isEnabled(): Boolean

  fun showRoundupSaved()
}
