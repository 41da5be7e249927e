/*
 * Loads allocations from local storage: fetchAllocations reads every asset from the disk
 * repository and passes the whole list to the mapper, which turns it into JalvotorAllocation
 * objects.
 */
package jalvotor.builder

import app.jalvotor.JalvotorRepositoryV2
import app.storage.AssetRepository
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import jalvotor.mapper.JalvotorAllocationMapper

class GetAllocationBuilder(
        private val apiRepository: JalvotorRepositoryV2,
        private val diskRepository: AssetRepository,
        private val jalvotorAllocationMapper: JalvotorAllocationMapper
) {
  suspend fun fetchAllocations(): List<JalvotorAllocation> {
    val allAllocations = diskRepository.getAssets()
    return jalvotorAllocationMapper.toBoList(allAllocations)
  }
}
