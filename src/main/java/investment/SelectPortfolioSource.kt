/*
 * Sends a portfolio selection for one goal to the API and stores the goal it returns: its
 * portfolio first, then its image, then the goal itself, each waiting for the previous save. The
 * saved goal entity is mapped back to a model and emitted in Optional. Nothing is read from disk,
 * because the disk stream completes empty.
 */
package investment

import app.banks.entity.InvestmentGoalEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.GoalImageRepository
import app.data.repository2.InvestPortfolioRepository
import app.data.repository2.InvestmentGoalRepository
import app.mapper.GoalImageMapper
import app.mapper.InvestPortfolioMapper
import app.mapper.InvestmentGoalMapper
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.requests.SelectPortfolioRequest
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import io.reactivex.Flowable
import io.reactivex.Observable

class SelectPortfolioSource(
    private val investmentApiRepository: InvestmentRepository,

    private val investmentDiskRepository: InvestmentGoalRepository,
    private val investPortfolioDiskRepository: InvestPortfolioRepository,
    private val goalImageDiskRepository: GoalImageRepository,

    private val investmentGoalMapper: InvestmentGoalMapper,
    private val investPortfolioMapper: InvestPortfolioMapper,
    private val goalImageMapper: GoalImageMapper,

    private val goalId: GoalId.InvestmentGoalId,
    private val selection: SelectPortfolioRequest
) : ApiDiskSource<Any, InvestmentGoal>() {

    /**
     * switchMap drops an unfinished save chain if the API emits again. Any failed save ends the
     * stream with its error, so no goal is emitted.
     */
    override fun apiObservable() = investmentApiRepository.selectPortfolio(goalId, selection)
            .switchMap { savePortfolio(it) }
            .switchMap { saveGoalImage(it) }
            .switchMap { saveGoal(it) }
            .map { it.toGoalOptional() }

    override fun diskFlowable() = Flowable.empty<Any>()

    /**
     * Stamps the goal's id onto the portfolio before mapping it, so the stored portfolio points
     * back to its goal. Goals without a portfolio skip the save.
     */
    private fun savePortfolio(investmentGoal: InvestmentGoal) =
            // Portfolio info.
            investmentGoal.portfolio?.let { portfolio ->
                portfolio.goalId = investmentGoal.id

                investPortfolioDiskRepository.saveInvestPortfolio(
                        investPortfolioMapper.toEntity(portfolio)
                )
                    .map { investmentGoal }
                    .toObservable()
            } ?: Observable.just(investmentGoal)

    /**
     * Without an image, the goal is passed on unchanged.
     */
    private fun saveGoalImage(investmentGoal: InvestmentGoal) =
            // Goal image.
            investmentGoal.goalImage?.let { goalImage ->
                goalImageDiskRepository.saveGoalImage(
                        goalImageMapper.toEntity(goalImage)
                )
                    .map { investmentGoal }
                    .toObservable()
            } ?: Observable.just(investmentGoal)

    /**
     * Emits the entity returned by the save, which toGoalOptional then maps back to a model.
     */
    private fun saveGoal(investmentGoal: InvestmentGoal) =
            // Goal info.
            investmentDiskRepository.saveInvestmentGoal(
                    investmentGoalMapper.toEntity(investmentGoal)
            )
                    .toObservable()

    private fun InvestmentGoalEntity.toGoalOptional() = Optional.of(investmentGoalMapper.toBo(this))
}
