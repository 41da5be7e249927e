/*
 * Loads the current deposit settings from local storage and maps them to a JalvotorSettings
 * object, giving null when no current settings entity is stored.
 */
package jalvotor.builder

import app.banks.entity.JalvotorSettingsEntity
import app.jalvotor.JalvotorRepositoryV2
import app.storage.AssetRepository
import com.torrevik.data.models.jalvotor.JalvotorSettings
import jalvotor.mapper.JalvotorSettingsMapper

class GetDepositSettingsBuilder(
        private val apiRepository: JalvotorRepositoryV2,
        private val diskRepository: AssetRepository,
        private val jalvotorSettingsMapper: JalvotorSettingsMapper
) {
  suspend fun fetchDepositSettings(): JalvotorSettings? {
    val jalvotorSettings: JalvotorSettingsEntity? = diskRepository.getCurrentAsset()
    // The ?.let skips the mapper when no current asset is stored, so callers must handle a null
    // result.
    return jalvotorSettings?.let { jalvotorSettingsMapper.toBo(jalvotorSettings) }
  }
}
