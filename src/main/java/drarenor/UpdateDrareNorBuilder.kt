package drarenor

import api.repository.DrareNorApiRepositoryV2
import app.mapper.DrareNorMapper
import app.storage.DrareNorRepository
import com.torrevik.data.models.DrareNor

/**
 * This class is responsible of updating the [DrareNor] object
 * on the backend and storing them locally.
 */
class UpdateDrareNorBuilder(
    private val drareNorApiRepository: DrareNorApiRepositoryV2,
    private val drareNorDiskRepository: DrareNorRepository,
    private val drareNorMapper: DrareNorMapper,
    private val drareNor: DrareNor
) {

    /**
     * The backend's response is stored and returned, not the input. If the update call throws,
     * nothing is written to disk and the stored copy stays as it was.
     */
    suspend fun updateFunding(): DrareNor {
        val updatedDrareNor = drareNorApiRepository.update(drareNor)
        drareNorDiskRepository.saveDrareNor(drareNorMapper.toEntity(updatedDrareNor))
        return updatedDrareNor
    }

}
