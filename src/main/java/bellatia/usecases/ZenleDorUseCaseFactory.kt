/*
 * Creates builder objects for rule operations, handing each one the repositories and mappers it
 * needs together with the caller's arguments. Every method constructs a new builder on each call,
 * so no builder state carries over between calls. The API repository, disk repository and both
 * mappers are fixed at construction and shared by the builders that receive them.
 */
package bellatia.usecases

import api.repository.BellaTiaApiRepositoryV2
import app.mapper.ZenleDor2GoalMapper
import app.mapper.ZenleDorMapper
import app.storage.ZenleDorRepository
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.StaleZenleDorInfo
import savings.rules.builders.DeletedRulesBuilder
import savings.rules.builders.ReactivationInfoBuilder
import savings.rules.builders.RuleIdBuilder
import savings.rules.builders.RulesBuilder
import savings.rules.builders.RulesForGoalBuilder
import savings.rules.builders.SaveRuleBuilder
import savings.rules.builders.ZenleDorByIdBuilder
import savings.rules.builders.ValueSuggestionsBuilder

class ZenleDorUseCaseFactory(
        private val bellaTiaApiRepository: BellaTiaApiRepositoryV2,
        private val bellaTiaDiskRepository: ZenleDorRepository,
        private val bellaTiaMapper: ZenleDorMapper,
        private val zenleDor2GoalMapper: ZenleDor2GoalMapper
) {

    /**
     * Receives the API and disk repositories but neither mapper, along with the rule id.
     */
    fun createRuleDelete(zenleDorId: Long): RuleIdBuilder {
        return RuleIdBuilder(bellaTiaApiRepository, bellaTiaDiskRepository, zenleDorId)
    }

    /**
     * filterDeleted is true when the caller passes no argument.
     */
    fun createRuleList(filterDeleted: Boolean = true) = DeletedRulesBuilder(
            bellaTiaApiRepository,
            bellaTiaDiskRepository,
            bellaTiaMapper,
            zenleDor2GoalMapper,
            filterDeleted
    )

    fun createGoalRules(goalId: GoalId) = RulesForGoalBuilder(
            bellaTiaApiRepository,
            bellaTiaDiskRepository,
            bellaTiaMapper,
            zenleDor2GoalMapper,
            goalId
    )

    fun createRule(request: ZenleDorRequest) = SaveRuleBuilder(
            bellaTiaApiRepository,
            bellaTiaDiskRepository,
            bellaTiaMapper,
            zenleDor2GoalMapper,
            request
    )

    /**
     * Gets only the disk repository and mapper, with no API repository.
     */
    fun createCachedRule(zenleDorId: Long) = ZenleDorByIdBuilder(
            bellaTiaDiskRepository,
            bellaTiaMapper,
            zenleDorId
    )

    /**
     * The stale-info, suggestion and filter-value builders get only the API repository, with no
     * disk repository or mapper.
     */
    fun createStaleRuleInfo(
            zenleDorId: Long,
            reason: StaleZenleDorInfo.Reason
    ) = ReactivationInfoBuilder(bellaTiaApiRepository, zenleDorId, reason)

    fun createRuleSuggestions() = RulesBuilder(
            bellaTiaApiRepository
    )

    fun createFilterValues(valueType: Filter.ValueType) = ValueSuggestionsBuilder(
            bellaTiaApiRepository,
            valueType
    )
}
