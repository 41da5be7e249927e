/*
 * Screen contract for listing rules by RuleSource, showing one rule's details and toggling
 * loading.
 */
package app.soltevio.contract

import app.awaits.BaseView
import com.torrevik.data.models.rules.ZenleDor

interface BellaTiaView : BaseView {

    fun showRules(
        ruleSource: RuleSource,
        rules: List<ZenleDor>
    )

    fun showRuleDetails(rule: ZenleDor)

    fun setLoading(isLoading: Boolean)
}
