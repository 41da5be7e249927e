package app.banks

import com.torrevik.data.models.BankConnection
import api.repository.BanksApiRepositoryV2
import app.mapper.BankConnectionMapper
import app.storage.BankConnectionRepository

class UpdateBankConnectionsBuilder (
    private val banksApiRepository: BanksApiRepositoryV2,
    private val banksDiskRepository: BankConnectionRepository,
    private val bankConnectionMapper: BankConnectionMapper,
) {

    suspend fun fetchFromApi(): List<BankConnection> {
        val list = banksApiRepository.updateBankConnections()
        // This step calls saveBankConnections, not replaceBankConnections. The list is returned
        // only after the disk write completes without throwing.
        banksDiskRepository.saveBankConnections(bankConnectionMapper.toEntityList(list))

        return list
    }
}
