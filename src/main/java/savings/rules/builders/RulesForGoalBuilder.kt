/*
 * Keeps the stored rules in step with the API and picks out the non-deleted rules tied to one
 * goal. The network path fetches all rules, writes each rule's goal links, then saves the whole
 * list to disk before filtering. The disk path reads that saved list back and applies the same
 * status filter with a check chosen by goal type.
 */
package savings.rules.builders

import api.repository.BellaTiaApiRepositoryV2
import app.mapper.ZenleDor2GoalMapper
import app.mapper.ZenleDorMapper
import app.storage.ZenleDorRepository
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalType
import com.torrevik.data.models.ZenleDor2Goal
import com.torrevik.data.models.rules.ZenleDor

class RulesForGoalBuilder(
    private val apiRepository: BellaTiaApiRepositoryV2,
    private val diskRepository: ZenleDorRepository,
    private val bellaTiaMapper: ZenleDorMapper,
    private val zenleDor2GoalMapper: ZenleDor2GoalMapper,
    private val goalId: GoalId
) {

    /**
     * Flattens a rule's savings and investment goal ids into one link per goal, savings first; a
     * rule with no goals gives an empty list.
     */
    private fun ZenleDor.toRule2Goals(): List<ZenleDor2Goal> =
        this.savingsGoalsIds.map { ZenleDor2Goal(this.id, it) } +
            this.investmentGoalIds.map { ZenleDor2Goal(this.id, it) }

    suspend fun fetchRulesForGoal(): List<ZenleDor> {

        val rules = this.apiRepository.getRules()

        // Each rule is linked to its goals one at a time
        rules.forEach {

            this.diskRepository.linkZenleDorGoals(
                this.bellaTiaMapper.toEntity(
                    it
                ),
                this.zenleDor2GoalMapper.toEntityList(
                    it.toRule2Goals()
                )
            )
        }

        val rulesEntities = this.bellaTiaMapper.toEntityList(
            rules
        )

        // All fetched rules, deleted ones included, are saved, so loadRulesForGoalFromDisk can
        // filter them later.
        this.diskRepository.saveBellaTia(
            bellaTia = rulesEntities
        )

        return rules
            .filter {
                ZenleDor.Status.Deleted != it.status
            }
            .filter {
                // Checks both id lists whatever goalId.type is, unlike the disk path.
                it.savingsGoalsIds.contains(this.goalId) ||
                    it.investmentGoalIds.contains(this.goalId)
            }
    }

    suspend fun loadRulesForGoalFromDisk() =
        this.bellaTiaMapper.toBoList(
            this.diskRepository.getBellaTia()
        ).filter {
            ZenleDor.Status.Deleted != it.status
        }.filter {
            when (this.goalId.type) {
                GoalType.SAVINGS_GOAL -> {
                    it.savingsGoalsIds.contains(
                        element = this.goalId
                    )
                }
                GoalType.INVESTMENT_GOAL -> {
                    it.investmentGoalIds.contains(
                        element = this.goalId
                    )
                }
                // Throws only if at least one non-deleted rule reaches this check; an empty or
                // all-deleted disk list returns empty.
                GoalType.UNKNOWN -> {
                    throw IllegalArgumentException(
                        "GoalId must be of type SAVINGS_GOAL or INVESTMENT_GOAL"
                    )
                }
            }
        }
}
