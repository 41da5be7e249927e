/*
 * A list row with no data that supplies only its layout and binding variable id.
 */
package app.invest

import app.soltevio.model.BindableListItem
import com.torrevik.R

class PortfolioIngredientsViewModel : BindableListItem() {

    override fun layoutResId(): Int {
        return R.layout.viewmodel_portfolio_ingredients
    }

    override fun bindingVariableId(): Int {
        return 11
    }
}
