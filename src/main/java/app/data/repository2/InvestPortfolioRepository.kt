/*
 * Saves an invest portfolio through storage's savePortfolio, subscribed on subscribeOn2, and the
 * Single emits what storage returns.
 */
package app.data.repository2

import app.banks.entity.InvestPortfolioEntity
import app.repository2.RxDataRepository
import io.reactivex.Single

class InvestPortfolioRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {

    fun saveInvestPortfolio(investPortfolio: InvestPortfolioEntity): Single<InvestPortfolioEntity> {
        return storage.savePortfolio(investPortfolio).subscribeOn(subscribeOn2)
    }
}
