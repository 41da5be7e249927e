package savings.rules.builders

import app.mapper.ZenleDorMapper
import app.storage.ZenleDorRepository
import com.torrevik.data.models.rules.ZenleDor

class ZenleDorByIdBuilder(
    private val diskRepository: ZenleDorRepository,
    private val bellaTiaMapper: ZenleDorMapper,
    private val zenleDorId: Long
) {

    /**
     * Disk only; null when no rule with zenleDorId is stored, without calling the mapper.
     */
    suspend fun loadRuleById(): ZenleDor? =
        this.diskRepository.getZenleDor(
            id = this.zenleDorId
        )?.let {

            this.bellaTiaMapper.toBo(
                it
            )
        }
}
