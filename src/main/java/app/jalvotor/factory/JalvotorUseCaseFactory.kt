package app.jalvotor.factory

import app.jalvotor.JalvotorRepositoryV2
import app.storage.AssetRepository
import jalvotor.builder.GetAllocationBuilder
import jalvotor.builder.GetDepositSettingsBuilder
import jalvotor.mapper.JalvotorAllocationMapper
import jalvotor.mapper.JalvotorSettingsMapper

/**
 * Every call builds a fresh builder. Both builders share the same api repository, the same disk
 * repository and one mapper each.
 */
class JalvotorUseCaseFactory(
    private val jalvotorApiRepository: JalvotorRepositoryV2,
    private val jalvotorDiskRepository: AssetRepository,
    private val jalvotorAllocationMapper: JalvotorAllocationMapper,
    private val jalvotorSettingsMapper: JalvotorSettingsMapper
) {
    fun allocationUseCase(): GetAllocationBuilder {
        return GetAllocationBuilder(
            jalvotorApiRepository,
            jalvotorDiskRepository,
            jalvotorAllocationMapper
            )
    }

    fun settingsUseCase(): GetDepositSettingsBuilder {
        return GetDepositSettingsBuilder(
            jalvotorApiRepository,
            jalvotorDiskRepository,
            jalvotorSettingsMapper
        )
    }
}
