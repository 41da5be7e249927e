/*
 * Saves an investment portfolio entity through CoroutineDataRepository and returns the storage
 * call's result.
 */
package app.storage

import app.banks.entity.InvestPortfolioEntity
import app.repository2.CoroutineDataRepository

class PortfolioRepository(val qStorage: CoroutineDataRepository) {
  suspend fun savePortfolio(investPortfolio: InvestPortfolioEntity) = qStorage.savePortfolio(investPortfolio)
}
