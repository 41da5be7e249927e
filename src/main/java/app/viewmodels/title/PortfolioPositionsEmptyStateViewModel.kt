package app.viewmodels.title

import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * Carries no data. viewType 11 is shared with other items in this package.
 */
class PortfolioPositionsEmptyStateViewModel : BindableListItem() {
    override val viewType: Int = 11
    override val layoutRes: Int = R.layout.viewmodel_portfolio_positions_empty_state
}
