/*
 * Declares what a BaseView must do for a stale rule: open its editor, show reactivation info, or
 * open a deep link.
 */
package app.bellatia

import app.awaits.BaseView
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.StaleZenleDorReactivationInfo

interface StaleZenleDorView : BaseView {
  fun openRuleEditor(zenleDor: ZenleDor)
  fun showReactivationInfo(reactivationInfo: StaleZenleDorReactivationInfo)
  fun openDeepLink(deepLink: String)
}
