/*
 * Presenter contract with a single entry point for displaying one rule.
 */
package app.soltevio.contract

import app.awaits.BasePresenter
import com.torrevik.data.models.rules.ZenleDor

interface RuleDetailView : BasePresenter {

    fun showRule(rule: ZenleDor)
}
