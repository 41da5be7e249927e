/*
 * Adapts one data model for a card binding, parsing the colour string with Color.parseColor, which
 * throws on unrecognised formats.
 */
package invest.upsell

import android.content.Context
import android.graphics.Color

class PortfolioPageViewModel(private val context: Context, private val model: InvestUpsellPortfolioPageDataModel) {

    fun getColor() = Color.parseColor(model.backgroundColor)

    fun getDescription() = context.getString(model.description)

    fun getRiskLevel() = model.risk

    fun getTitle() = context.getString(model.title)

}
