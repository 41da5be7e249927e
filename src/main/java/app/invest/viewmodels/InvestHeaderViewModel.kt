/*
 * Stateless list item for the invest header layout, where all instances are equal and share one
 * constant hash.
 */
package app.invest.viewmodels

import app.soltevio.model.BindableListItem
import com.torrevik.R

class InvestHeaderViewModel : BindableListItem() {

    override val layoutResId = R.layout.viewmodel_eligible_for_invest_header
    override val bindingVariableId = 11

    override fun equals(o: Any?) = o is InvestHeaderViewModel

    override fun hashCode() = 42
}
