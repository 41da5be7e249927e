/*
 * Reads allocation entities and the current settings entity from CoroutineDataRepository.
 * getCurrentAsset may return null, so callers must handle that case.
 */
package app.storage

import app.banks.entity.JalvotorAllocationEntity
import app.banks.entity.JalvotorSettingsEntity
import app.repository2.CoroutineDataRepository

class AssetRepository(val qStorage: CoroutineDataRepository) {
    suspend fun getAssets(): List<JalvotorAllocationEntity> = qStorage.fetchAllocations()

    suspend fun getCurrentAsset(): JalvotorSettingsEntity? = qStorage.fetchJalvotorSettings()

}
