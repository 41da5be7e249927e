/*
 * Shows a static investment disclaimer card as one upsell page. Its only behaviour is padding the
 * card container with the system window's top and bottom insets.
 */
package invest.upsell

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.databinding.ActionCardBinding4 as ViewmodelInvestUpsellDisclaimerBinding
import com.torrevik.R

class InvestDisclaimerPage(context: Context, investUnlocked: Boolean, startedForResult: Boolean, useForInfo: Boolean) : InvestUpsellPage(context, investUnlocked, startedForResult, useForInfo) {

    override val layoutResId = R.layout.viewmodel_invest_upsell_disclaimer
    override val bindingVariableId = 11

    /**
     * Skipped while no insets have been stored via updateInsets. The existing left and right
     * padding is preserved.
     */
    override fun bind(binding: ViewDataBinding) {
        insets?.let {
            (binding as ViewmodelInvestUpsellDisclaimerBinding).cardContainer.apply {
                val top = it.systemWindowInsetTop
                val bottom = it.systemWindowInsetBottom
                setPadding(paddingLeft, top, paddingRight, bottom)
            }
        }
    }

}
