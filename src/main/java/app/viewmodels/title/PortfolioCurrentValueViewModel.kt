/*
 * An immutable list item carrying a portfolio's two colours and its formatted invested, cash and
 * total values for the current-value layout.
 */
package app.viewmodels.title

import app.soltevio.model.BindableListItem
import com.torrevik.R

class PortfolioCurrentValueViewModel(
    val portfolioColor: Int,
    val portfolioColorDark: Int,
    val totalInvested: String,
    val totalCash: String,
    val totalValue: String
) : BindableListItem() {

    /**
     * The literal 11 is used here instead of a BR constant, the same value
     * PortfolioPositionsEmptyStateViewModel uses.
     */
    override val bindingVariableId = 11
    override val layoutResId = R.layout.viewmodel_portfolio_current_value
}
