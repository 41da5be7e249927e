/*
 * Loads the rules stored on disk, maps them to business objects and returns the ones with Deleted
 * status, but only when filterDeleted is set.
 */
package savings.rules.builders

import api.repository.BellaTiaApiRepositoryV2
import app.mapper.ZenleDor2GoalMapper
import app.mapper.ZenleDorMapper
import app.storage.ZenleDorRepository
import com.torrevik.data.models.rules.ZenleDor

class DeletedRulesBuilder(
    private val apiRepository: BellaTiaApiRepositoryV2,
    private val diskRepository: ZenleDorRepository,
    private val bellaTiaMapper: ZenleDorMapper,
    private val zenleDor2GoalMapper: ZenleDor2GoalMapper,
    private val filterDeleted: Boolean
) {

    suspend fun fetchDeletedRules() =
        this.bellaTiaMapper.toBoList(
            this.diskRepository.getBellaTia()
        ).filter {
            // With filterDeleted false every rule fails this check, so the result is an empty
            // list.
            this.filterDeleted && ZenleDor.Status.Deleted == it.status
        }
}
