/*
 * Shows one invest event on its view as soon as the presenter is built, and drops the view on
 * detach.
 */
package investment2

import app.invest.views.InvestBaseView
import app.invest.views.InvestEventView
import com.torrevik.data.models.InvestEvent

class InvestEventPresenter(
        private var view: InvestEventView?,
        investEvent: InvestEvent
) : InvestBaseView {
    init {
        // Throws if the view passed in is null.
        view!!.showInvestEvent(investEvent)
    }

    override fun detachView() {
        view = null
    }
}
