/*
 * View contract for reflecting whether a rule is switched on or off.
 */
package app.soltevio.contract

import app.awaits.BaseView

interface RuleToggleView : BaseView {

    fun setRuleActive(active: Boolean)
}
