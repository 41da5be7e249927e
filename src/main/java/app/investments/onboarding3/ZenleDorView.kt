/*
 * Declares the calls for a rule screen: a bank type, a filter at a position, a rule error, and
 * rule details with an optional description.
 */
package app.investments.onboarding3

import app.awaits.BasePresenter
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor

interface ZenleDorView : BasePresenter {
    fun showBankType(bankType: ZenleDor.AvailableBankType)
    fun showFilter(position: Int, filter: Filter)
    fun showRuleError()
    fun showRuleDetails(index: Int, name: String, description: String?)
}
