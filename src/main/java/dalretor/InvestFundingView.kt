/*
 * Funding step contract: shows DalreTorData with an amount in Cents and an optional ZenleDor, or a
 * name, LocalDate and amount; skipping and calculation info are separate callbacks.
 */
package dalretor

import app.awaits.BaseView
import com.torrevik.data.models.Cents
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.investments.models.DalreTorData
import org.joda.time.LocalDate

interface InvestFundingView : BaseView {
    fun onFundingSkipped()
    fun showFundingRule(data: DalreTorData, amount: Cents, rule: ZenleDor?)
    fun showFundingDate(name: String, date: LocalDate, amount: Cents)
    fun openCalculationInfo()
}
