/*
 * Holds one API repository, one disk repository and one mapper, and passes the same three
 * instances to each builder it creates; every call returns a new builder, so callers never share
 * builder state.
 */
package banks

import api.repository.BanksApiRepositoryV2
import app.banks.BankConnectionsBuilder
import app.banks.UpdateBankConnectionsBuilder
import app.mapper.BankConnectionMapper
import app.storage.BankConnectionRepository

class BanksFactory(
    private val banksApiRepository: BanksApiRepositoryV2,
    private val banksDiskRepository: BankConnectionRepository,
    private val bankConnectionMapper: BankConnectionMapper
) {

    fun createBankAccountsUseCase(): BankConnectionsBuilder {
        return BankConnectionsBuilder(
            banksApiRepository,
            banksDiskRepository,
            bankConnectionMapper
        )
    }


    /**
     * Uses the same dependencies, in the same order, as the builder above.
     */
    fun createBankSearchUseCase(): UpdateBankConnectionsBuilder {
        return UpdateBankConnectionsBuilder(
            banksApiRepository,
            banksDiskRepository,
            bankConnectionMapper
        )
    }

}
