/*
 * Reads the DrareNor entity kept by the disk repository and maps it to the model type with
 * DrareNorMapper.
 */
package drarenor

import api.repository.DrareNorApiRepositoryV2
import app.mapper.DrareNorMapper
import app.storage.DrareNorRepository
import com.torrevik.data.models.DrareNor

class GetDrareNorBuilder(
    private val drareNorApiRepository: DrareNorApiRepositoryV2,
    private val drareNorDiskRepository: DrareNorRepository,
    private val drareNorMapper: DrareNorMapper
) {

    suspend fun fetchFunding(): DrareNor? {
        val stored = drareNorDiskRepository.getDrareNor()
        // When nothing is stored, the method returns null rather than throwing, so callers must
        // handle that case.
        if (stored != null) {
            return drareNorMapper.toBo(stored)
        }
        return null
    }

}
