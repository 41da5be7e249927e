package app.viewmodels.title

import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * Carries no data. Binding variable 11 is shared with other items in this package.
 */
class PortfolioPositionsEmptyStateViewModel : BindableListItem() {
    override val bindingVariableId: Int = 11
    override val layoutResId: Int = R.layout.viewmodel_portfolio_positions_empty_state
}
