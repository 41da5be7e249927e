/*
 * Builds DrareNorFetcher and DrareNorSaver instances over one shared API repository, disk
 * repository and mapper, a new object per call. The disk type is written fully qualified because
 * it shares the simple name DrareNorRepository with the imported API type.
 */
package app.drarenor

import app.funding4.DrareNorFetcher
import app.funding4.DrareNorSaver
import app.mapper.DrareNorMapper
import app.repository.DrareNorRepository
import com.torrevik.data.models.DrareNor

/**
 * Coordinator for all the recurring funding related use cases
 */
class DrareNorUseCases(
    private val drareNorApiRepository: DrareNorRepository,
    private val drareNorDiskRepository: app.data.repository2.DrareNorRepository,
    private val drareNorMapper: DrareNorMapper
) {
    fun recurringFundings() = DrareNorFetcher(
        drareNorApiRepository,
        drareNorDiskRepository,
        drareNorMapper
    )

    fun drareNorSaver(drareNor: DrareNor) = DrareNorSaver(
        drareNorApiRepository,
        drareNorDiskRepository,
        drareNorMapper,
        drareNor
    )
}
