/*
 * Fetches portfolio suggestions for the presenter's goal and returns the portfolios with a known
 * key, paired with the recommended key.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.PortfolioKey

internal class ManagePortfolioFetch(private val presenter: InvestGoalDetailsPresenterV2) {
    internal operator suspend fun invoke(): Pair<List<InvestPortfolio>, PortfolioKey> {
        val portfolioSuggestions =
            presenter.investmentRepository.getGoalImage(presenter.investmentGoalId)
                .fetchPortfolios()

        // Portfolios with an unknown key are left out
        val filteredPortfolios = portfolioSuggestions.portfolios.asSequence()
            .filter { it.key != PortfolioKey.UNKNOWN }
            .toList()

        // The recommended key is passed on unchanged, so it is not checked against the filtered
        // list.
        return filteredPortfolios to portfolioSuggestions.recommendedPortfolioKey
    }
}
