/*
 * Calls setDismissFundingOnInvestmentGoal for the given goal id, saves the returned goal on disk,
 * and emits the saved goal mapped back to a business object.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.InvestmentGoalRepository
import app.mapper.InvestmentGoalMapper
import app.repository.InvestmentRepository
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import io.reactivex.Flowable

class FetchInvestmentGoalUseCase(private val investmentApiRepository: InvestmentRepository,
                                 private val investmentDiskRepository: InvestmentGoalRepository,
                                 private val investmentGoalMapper: InvestmentGoalMapper,
                                 private val goalId: GoalId.InvestmentGoalId) : ApiDiskSource<Any, InvestmentGoal>() {

    /**
     * switchMap disposes an unfinished save if the API emits again, so only the latest goal's save
     * is sure to reach the output.
     */
    override fun apiObservable() = investmentApiRepository.setDismissFundingOnInvestmentGoal(goalId)
            .switchMap { goal ->
                investmentDiskRepository.saveInvestmentGoal(investmentGoalMapper.toEntity(goal)).toObservable()
            }.map { Optional.of(investmentGoalMapper.toBo(it)) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
