/*
 * Sends the goal request for the given id to the API through editInvestmentGoal, stores the
 * returned portfolio and goal on disk, and emits the stored goal as a business object. Each step
 * starts from the previous step's result via switchMap, so the portfolio save finishes before the
 * goal save begins.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.InvestPortfolioRepository
import app.data.repository2.InvestmentGoalRepository
import app.mapper.InvestPortfolioMapper
import app.mapper.InvestmentGoalMapper
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.requests.InvestmentGoalRequest
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import io.reactivex.Flowable
import io.reactivex.Observable

class CreateInvestmentGoalUseCase(private val investmentApiRepository: InvestmentRepository,
                                  private val investmentDiskRepository: InvestmentGoalRepository,
                                  private val investPortfolioDiskRepository: InvestPortfolioRepository,
                                  private val investmentGoalMapper: InvestmentGoalMapper,
                                  private val investPortfolioMapper: InvestPortfolioMapper,
                                  private val id: GoalId.InvestmentGoalId,
                                  private val request: InvestmentGoalRequest) : ApiDiskSource<Any, InvestmentGoal>() {

    override fun apiObservable() = investmentApiRepository
            .editInvestmentGoal(id,request)
            .switchMap { result ->
                // The goal's portfolio, if any, is stored first and linked to the goal
                result.portfolio?.run {
                    // Set before toEntity so that the saved portfolio entity carries the returned
                    // goal's id.
                    goalId = result.id
                    // map replaces the save's output with the API result, so the goal save below
                    // still receives the goal.
                    investPortfolioDiskRepository.saveInvestPortfolio(investPortfolioMapper.toEntity(this))
                            .map { result }.toObservable()
                } ?: Observable.just(result)
            }.switchMap {
                // toBo maps what the save returns, not the API result.
                investmentDiskRepository.saveInvestmentGoal(investmentGoalMapper.toEntity(it)).toObservable()
            }.map{ Optional.of(investmentGoalMapper.toBo(it)) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
