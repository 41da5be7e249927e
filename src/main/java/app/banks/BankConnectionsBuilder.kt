/*
 * Fetches bank connections from the API and replaces the disk copy with them; fetchFromDisk maps
 * the stored entities back, so it returns the last list saved here.
 */
package app.banks

import com.torrevik.data.models.BankConnection
import api.repository.BanksApiRepositoryV2
import app.mapper.BankConnectionMapper
import app.storage.BankConnectionRepository

class BankConnectionsBuilder (
    private val banksApiRepository: BanksApiRepositoryV2,
    private val banksDiskRepository: BankConnectionRepository,
    private val bankConnectionMapper: BankConnectionMapper,
) {

    suspend fun fetchFromApi(): List<BankConnection> {
        val list = banksApiRepository.getBankConnections()
        // If this write throws, the fetched list is not returned.
        banksDiskRepository.replaceBankConnections(bankConnectionMapper.toEntityList(list))

        return list
    }

    suspend fun fetchFromDisk(): List<BankConnection> =
            bankConnectionMapper.toBoList(banksDiskRepository.getBankConnections())
}
