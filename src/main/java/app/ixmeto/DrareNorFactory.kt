/*
 * Hands out builders for reading and saving DrareNor data, each given the same API repository,
 * disk repository and mapper. getRecurringFundings returns a fresh GetDrareNorBuilder, and
 * saveDrareNor returns an UpdateDrareNorBuilder that also carries the item to save.
 */
package app.ixmeto

import api.repository.DrareNorApiRepositoryV2
import app.mapper.DrareNorMapper
import app.storage.DrareNorRepository
import com.torrevik.data.models.DrareNor
import drarenor.GetDrareNorBuilder
import drarenor.UpdateDrareNorBuilder

class DrareNorFactory(private val apiRepository: DrareNorApiRepositoryV2,
                               private val diskRepository: DrareNorRepository,
                                private val mapper: DrareNorMapper){

    fun getRecurringFundings() =
            GetDrareNorBuilder(apiRepository, diskRepository, mapper)

    fun saveDrareNor(drareNor: DrareNor) =
            UpdateDrareNorBuilder(apiRepository, diskRepository, mapper,drareNor)
}
