/*
 * Shows a loaded portfolio list and its key on the presenter's view, tagged with the presenter's
 * goal id; invoke only unpacks and forwards the pair.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.PortfolioKey

internal class PortfoliosLoadedConsumer(private val presenter: InvestGoalDetailsPresenterV2) :
    Function1<Pair<List<InvestPortfolio>, PortfolioKey>, Unit> {
    override operator fun invoke(p: Pair<List<InvestPortfolio>, PortfolioKey>) {
        acceptPortfolios(p)
    }

    private fun acceptPortfolios(pair: Pair<List<InvestPortfolio>, PortfolioKey>) {
        val (first, second) = pair
        // Skipped when no view is attached.
        presenter.view?.showPortfolios(presenter.investmentGoalId, first, second)
    }
}
