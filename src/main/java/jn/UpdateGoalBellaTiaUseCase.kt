/*
 * Reassigns stored rules to one savings or investment goal and pushes each resulting rule back to
 * the API. All the work runs on the disk path, and apiObservable completes without emitting.
 * diskFlowable takes the current stored rules and runs them through the goal's transformer. It
 * then turns each emitted rule into a save request, sends the requests in order and emits all API
 * responses as one list inside an Optional.
 */
package jn

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.ZenleDorRepository
import app.mapper.ZenleDorMapper
import app.repository.RulesRepository
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.Observable
import bellatia.transformers.InvestmentGoalRuleTransformer
import bellatia.transformers.SavingsGoalRuleTransformer

/**
 * Whether goalId is a savings or an investment goal picks the transformer applied to the stored
 * rules, together with bellaTiaIds.
 */
class UpdateGoalBellaTiaUseCase(
        private val bellaTiaApiRepository: RulesRepository,
        private val bellaTiaDiskRepository: ZenleDorRepository,
        private val bellaTiaMapper: ZenleDorMapper,
        private val goalId: GoalId,
        private val bellaTiaIds: List<Long>
) : ApiDiskSource<Optional<List<ZenleDor>>, List<ZenleDor>>() {

    override fun apiObservable() = Observable
            .empty<Optional<List<ZenleDor>>>()!!

    // Reads the stored rules once, applies the goal's rule transformer and saves each resulting rule through the API.
    override fun diskFlowable() = bellaTiaDiskRepository
            .getBellaTia()
            .take(1)
            .map { bellaTiaMapper.toBoList(it) }
            .toObservable()
            .flatMap { bellaTia ->
                Observable
                        .fromIterable(bellaTia)
                        .lift(
                                when (goalId) {
                                    is GoalId.SavingsGoalId ->
                                        SavingsGoalRuleTransformer(goalId, bellaTiaIds)
                                    is GoalId.InvestmentGoalId ->
                                        InvestmentGoalRuleTransformer(goalId, bellaTiaIds)
                                }
                        )
            }
            .map {
                // Every rule the transformer emits must have fundingBankType set. A null value
                // throws inside map, and the stream ends with an error.
                ZenleDorRequest(
                        it.id,
                        it.ruleType,
                        it.savingsGoalsIds,
                        it.investmentGoalIds,
                        it.status,
                        it.filters,
                        it.fundingBankType!!
                )
            }
            .concatMap {
                // concatMap sends one save at a time in emission order, and toList emits only
                // after every save has completed.
                bellaTiaApiRepository.saveZenleDor(it)
            }
            .toList()
            .map { Optional.factory.of(it) }
            .toFlowable()!!
}
