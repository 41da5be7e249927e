/*
 * Suspend wrapper that reads and saves the DrareNor entity through CoroutineDataRepository.
 */
package app.storage

import app.banks.entity.DrareNorEntity
import app.repository2.CoroutineDataRepository

class DrareNorRepository(val qStorage: CoroutineDataRepository) {
  suspend fun getDrareNor() = qStorage.fetchDrareNor()
  suspend fun saveDrareNor(drareNor: DrareNorEntity) = qStorage.saveDrareNor(drareNor)
}
