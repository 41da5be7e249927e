/*
 * User actions that the overview hands on: an account toggle with its enabled state and bank type,
 * a refresh request, and a tap on a rule.
 */
package app.rules.overview

import app.awaits.BasePresenter
import com.torrevik.data.models.Id
import com.torrevik.data.models.rules.ZenleDor

interface ZenleDorListener : BasePresenter {
    fun onBankAccountChanged(accountId: Id.AccountId, enabled: Boolean, bankType: ZenleDor.BankType)
    fun onRefresh()
    fun onRuleClicked(rule: ZenleDor)
}
