/*
 * Deletes an investment goal through the API, then marks that same goal as deleted and updates its
 * disk record. It emits the updated record as a business object, and it offers no disk-side
 * source.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.InvestmentGoalRepository
import app.mapper.InvestmentGoalMapper
import app.repository.InvestmentRepository
import com.torrevik.data.models.InvestmentGoal
import io.reactivex.Flowable

class DeleteInvestmentGoalUseCase(private val investmentApiRepository: InvestmentRepository,
                                  private val investmentDiskRepository: InvestmentGoalRepository,
                                  private val investmentGoalMapper: InvestmentGoalMapper,
                                  private val investmentGoal:InvestmentGoal) : ApiDiskSource<Any, InvestmentGoal>() {

    // Once the API has deleted the goal, the local copy is marked deleted and stored
    override fun apiObservable() = investmentApiRepository.deleteInvestmentGoal(investmentGoal.id)
            .map {
                // This changes the instance passed to the constructor, so anything holding that
                // object sees DELETED once the API emits.
                investmentGoal.status = InvestmentGoal.Status.DELETED
                investmentGoal
            }
            .map { investmentGoalMapper.toEntity(it) }
            .switchMap { investmentDiskRepository.updateInvestmentGoal(it).toObservable() }
            .map { Optional.of(investmentGoalMapper.toBo(it)) }

    /**
     * Flowable.empty() completes at once without emitting, so only the API path yields data.
     */
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
