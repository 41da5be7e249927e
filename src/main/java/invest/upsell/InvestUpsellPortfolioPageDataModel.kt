/*
 * Holds one portfolio card's colour string, its title and description string resources, and its
 * risk level.
 */
package invest.upsell

data class InvestUpsellPortfolioPageDataModel(
        val backgroundColor: String,
        val title: Int,
        val description: Int,
        val risk: Int,
)
