/*
 * Fetches the assets of the portfolio identified by portfolioKey from the API and emits the list
 * wrapped in Optional.of. diskFlowable is empty, so nothing is read from disk.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.models.Asset
import com.torrevik.data.models.PortfolioKey
import io.reactivex.Flowable

class GetPortfolioAssetsUseCase(private val investmentApiRepository: InvestmentRepository,
                                private val portfolioKey: PortfolioKey) : ApiDiskSource<Any, List<Asset>>() {

    override fun apiObservable() =
            investmentApiRepository.fetchPortfolioAssets(portfolioKey)
                    .map { assets -> Optional.of(assets) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
