/*
 * Introductory upsell page whose next-button listener is supplied by the caller and exposed as a
 * property for the layout binding.
 */
package invest.upsell

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.ButtonImageBinding as ViewmodelInvestUpsellGetStartedBinding
import com.torrevik.R

class InvestGetStartedPage(context: Context, investUnlocked: Boolean, startedForResult: Boolean, useForInfo: Boolean, val onNextListener: View.OnClickListener) : InvestUpsellPage(context, investUnlocked, startedForResult, useForInfo) {

    override val layoutResId = R.layout.viewmodel_invest_upsell_get_started
    override val bindingVariableId = 11

    /**
     * Pads the container by the stored top and bottom system insets, keeping the side padding. It
     * does nothing before updateInsets has been called.
     */
    override fun bind(binding: ViewDataBinding) {
        insets?.let {
            (binding as ViewmodelInvestUpsellGetStartedBinding).container.apply {
                val top = it.systemWindowInsetTop
                val bottom = it.systemWindowInsetBottom
                setPadding(paddingLeft, top, paddingRight, bottom)
            }
        }
    }

}
