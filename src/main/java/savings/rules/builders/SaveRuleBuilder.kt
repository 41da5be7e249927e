/*
 * Saves one rule through the API, then mirrors the returned rule to disk. It maps the rule to an
 * entity, records one goal link per savings or investment goal id, and stores the entity. The
 * links and the stored entity come from the API response, not the request, and that response is
 * what the caller gets back.
 */
package savings.rules.builders

import api.repository.BellaTiaApiRepositoryV2
import app.mapper.ZenleDor2GoalMapper
import app.mapper.ZenleDorMapper
import app.storage.ZenleDorRepository
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.ZenleDor2Goal
import com.torrevik.data.models.rules.ZenleDor

class SaveRuleBuilder(
    private val apiRepository: BellaTiaApiRepositoryV2,
    private val diskRepository: ZenleDorRepository,
    private val bellaTiaMapper: ZenleDorMapper,
    private val zenleDor2GoalMapper: ZenleDor2GoalMapper,
    private val request: ZenleDorRequest
) {

    private fun ZenleDor.toRule2Goals(): List<ZenleDor2Goal> =
        this.savingsGoalsIds.map { ZenleDor2Goal(this.id, it) } +
            this.investmentGoalIds.map { ZenleDor2Goal(this.id, it) }

    suspend fun saveRule(): ZenleDor {
        // If this call throws, no disk write happens.
        val rule = this.apiRepository.saveZenleDor(
            request = this.request
        )

        val entity = this.bellaTiaMapper.toEntity(
            rule
        )

        val goals = this.zenleDor2GoalMapper.toEntityList(
            rule.toRule2Goals()
        )

        this.diskRepository.linkZenleDorGoals(entity, goals)

        this.diskRepository.saveZenleDor(
            zenleDor = entity
        )

        return rule
    }
}
