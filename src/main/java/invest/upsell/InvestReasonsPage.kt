/*
 * Upsell page listing reasons to invest. It pads its main layout with window insets, exposes a
 * caller-supplied next listener, and can open a management-fees screen.
 */
package invest.upsell

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.ActionCardBinding as ViewmodelInvestUpsellReasonsBinding
import com.torrevik.R
import com.torrevik.investments.upsell.views.InvestManagementFeesActivity

class InvestReasonsPage(context: Context, investUnlocked: Boolean, startedForResult: Boolean, useAsInfo: Boolean, val onNextListener: View.OnClickListener) : InvestUpsellPage(context, investUnlocked, startedForResult, useAsInfo) {

    override val layoutResId = R.layout.viewmodel_invest_upsell_reasons
    override val bindingVariableId = 11

    /**
     * Only applies once updateInsets has stored insets, and changes only the top and bottom
     * padding.
     */
    override fun bind(binding: ViewDataBinding) {
        insets?.let {
            (binding as ViewmodelInvestUpsellReasonsBinding).mainLayout.apply {
                val top = it.systemWindowInsetTop
                val bottom = it.systemWindowInsetBottom
                setPadding(paddingLeft, top, paddingRight, bottom)
            }
        }
    }

    /**
     * Starts the fees screen on top of the current one without finishing it.
     */
    fun openManagementFees() {
        context.startActivity(InvestManagementFeesActivity.createIntent(context))
    }

}
