/*
 * List item for the invest button bar layout, carrying the continue and cancel listeners for the
 * bound view.
 */
package app.invest.viewmodels

import android.view.View
import app.soltevio.model.BindableListItem
import com.torrevik.R

class EligibleInvestButtonsViewModel(
    val continueListener: View.OnClickListener,
    val cancelListener: View.OnClickListener
) : BindableListItem() {

    override val layoutResId = R.layout.viewmodel_eligible_for_invest_button_bar
    override val bindingVariableId = 11

    /**
     * Any two instances are equal whatever their listeners, with a constant hash to match.
     */
    override fun equals(o: Any?) = o is EligibleInvestButtonsViewModel

    override fun hashCode() = 42
}
