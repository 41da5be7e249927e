/*
 * View contract for showing a single invest event, on top of BaseView.
 */
package app.invest.views

import app.awaits.BaseView
import com.torrevik.data.models.InvestEvent

interface InvestEventView : BaseView {
    fun showInvestEvent(investEvent: InvestEvent)
}
