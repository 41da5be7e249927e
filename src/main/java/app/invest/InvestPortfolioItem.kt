/*
 * Wraps one portfolio for display and exposes its color, text and risk figure. It hands that same
 * portfolio back through the select or details callback when either action fires.
 */
package app.invest

import android.graphics.Color
import com.torrevik.data.models.InvestPortfolio

internal class InvestPortfolioItem(
    private val portfolio: InvestPortfolio,
    private val isSmallDevice: Boolean,
    private val recommendedPortfolio: Boolean,
    private val selectCallback: (InvestPortfolio) -> Unit,
    private val detailsCallback: (InvestPortfolio) -> Unit,
) {

    fun getPortfolioColor(): Int {
        // Color.parseColor throws IllegalArgumentException if the key's color string is not a
        // recognised format.
        return Color.parseColor(portfolio.key.color)
    }

    fun getDescription(): String {
        return if (isSmallDevice) portfolio.descriptionShort else portfolio.description
    }

    fun getRiskReturn(): Int {
        return portfolio.riskReturn
    }

    fun getTitle(): String {
        return portfolio.title
    }

    fun isRecommended(): Boolean {
        return recommendedPortfolio
    }

    fun onDetailsClicked() {
        detailsCallback.invoke(portfolio)
    }

    fun onSelectClicked() {
        selectCallback.invoke(portfolio)
    }
}
