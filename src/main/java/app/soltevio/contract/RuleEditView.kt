package app.soltevio.contract

import app.abtest2.AbTestViewModel
import app.awaits.BaseView
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.Observable

interface RuleEditView : BaseView {

    fun openSuggestedRulesThenEmergencyFund(group: AbTestViewModel.EmergencyAmount)

    /**
     * Same as openSuggestedRulesThenEmergencyFund, but for the given rule type.
     */
    fun openCreateRuleThenEmergencyFund(ruleType: ZenleDor.RuleType, group: AbTestViewModel.EmergencyAmount)

    /**
     * Returns Observable carrying the dialog's answers as Boolean values.
     */
    fun confirmCancelSetup(): Observable<Boolean>

    fun openHome()

    fun openSuggestedRules()

    fun openCreateRule(ruleType: ZenleDor.RuleType)
}
