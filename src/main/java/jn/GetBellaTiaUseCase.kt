/*
 * Loads rules from the API, writes them to disk and reads them back mapped to business objects,
 * with a disk-only path as well. apiObservable stores each fetched rule with its goal links, saves
 * the batch and emits the result in an Optional, while diskFlowable maps the stored rules. When
 * filterDeleted is true, both paths drop rules whose status is Deleted. When it is false, they
 * keep every rule.
 */
package jn

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.ZenleDorRepository
import app.mapper.ZenleDor2GoalMapper
import app.mapper.ZenleDorMapper
import app.repository.RulesRepository
import com.torrevik.data.models.ZenleDor2Goal
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.Observable

class GetBellaTiaUseCase(
        private val bellaTiaApiRepository: RulesRepository,
        private val bellaTiaDiskRepository: ZenleDorRepository,
        private val bellaTiaMapper: ZenleDorMapper,
        private val zenleDor2GoalMapper: ZenleDor2GoalMapper,
        private val filterDeleted: Boolean
) : ApiDiskSource<List<ZenleDor>, List<ZenleDor>>() {

    override fun apiObservable() = bellaTiaApiRepository
            .getRules()
            .flatMapSingle { bellaTia ->
                Observable.fromIterable(bellaTia)
                        .flatMap {
                            // Link rows are built from the API rule before it is stored, so its
                            // goal ids are written together with the rule.
                            val ruleGoals = zenleDor2GoalMapper.toEntityList(toRuleGoals(it))
                            bellaTiaDiskRepository.updateZenleDor(
                                    bellaTiaMapper.toEntity(it),
                                    ruleGoals
                            ).toObservable()
                        }
                        .toList()
            }
            .flatMapSingle {
                // Runs once per API response, on the list collected from every updateZenleDor
                // result of that response.
                bellaTiaDiskRepository.saveBellaTia(it)
            }
            .map {
                bellaTiaMapper.toBoList(it)
            }
            .switchMap { rules ->
                Observable.fromIterable(rules)
                        .filter {
                            !filterDeleted ||
                                    (ZenleDor.Status.Deleted != it.status)
                        }
                        .toList()
                        .toObservable()
            }
            .map { Optional.factory.of(it) }!!

    override fun diskFlowable() = bellaTiaDiskRepository
            .getBellaTia()
            .map { bellaTiaMapper.toBoList(it) }
            .switchMap { rules ->
                Observable.fromIterable(rules)
                        .filter {
                            !filterDeleted ||
                                    (ZenleDor.Status.Deleted != it.status)
                        }
                        .toList()
                        .toFlowable()
            }!!

    /**
     * Builds one link per goal id, savings ids first, then investment ids, each keyed by the
     * rule's id. For example, a rule with id 7, savings ids [1, 2] and investment ids [3] gives
     * (7,1), (7,2), (7,3). An empty pair of lists gives an empty result.
     */
    private fun toRuleGoals(zenleDor: ZenleDor): List<ZenleDor2Goal> {
        val result = mutableListOf<ZenleDor2Goal>()
        zenleDor.savingsGoalsIds.forEach {
            result.add(ZenleDor2Goal(zenleDor.id, it))
        }
        zenleDor.investmentGoalIds.forEach {
            result.add(ZenleDor2Goal(zenleDor.id, it))
        }
        return result
    }
}
