/*
 * Loads one investment goal by id. The API path stores the fetched goal's portfolio, then its
 * image, then the goal itself, with each step waiting for the one before, and emits the saved goal
 * entity mapped back to a model in Optional. The disk path reads the stored goal by id and emits
 * an empty Optional when none is stored.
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
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import io.reactivex.Observable

class InvestmentGoalSource(
    private val investmentApiRepository: InvestmentRepository,

    private val investmentDiskRepository: InvestmentGoalRepository,
    private val investmentGoalMapper: InvestmentGoalMapper,

    private val investPortfolioDiskRepository: InvestPortfolioRepository,
    private val investPortfolioMapper: InvestPortfolioMapper,

    private val goalImageDiskRepository: GoalImageRepository,
    private val goalImageMapper: GoalImageMapper,

    private val id: GoalId.InvestmentGoalId
) : ApiDiskSource<Optional<InvestmentGoal>, InvestmentGoal>() {

    /**
     * Each save waits for the previous one. A failed save ends the stream with its error, so no
     * goal is emitted, and switchMap drops an unfinished chain if the API emits again.
     */
    override fun apiObservable() = investmentApiRepository.fetchInvestmentGoal(id)
        .switchMap { savePortfolio(it) }
        .switchMap { saveGoalImage(it) }
        .switchMap { saveGoal(it) }
        .map { it.toGoalOptional() }

    override fun diskFlowable() = investmentDiskRepository.getInvestmentGoalById(id)
        .map { it.unwrapGoalOptional() }

    /**
     * Sets the portfolio's goalId to the goal's id before mapping it, so the stored portfolio
     * carries its goal's id. A goal without a portfolio passes through without a save.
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
     * A goal without an image skips the save and is passed on unchanged.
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

    private fun saveGoal(investmentGoal: InvestmentGoal) =
            // Goal info.
            investmentDiskRepository.saveInvestmentGoal(
                    investmentGoalMapper.toEntity(investmentGoal)
            )
            .toObservable()

    private fun InvestmentGoalEntity.toGoalOptional() = Optional.of(investmentGoalMapper.toBo(this))

    /**
     * Maps a stored entity to a model, or yields Optional.empty() when nothing is stored for this
     * id.
     */
    private fun Optional<InvestmentGoalEntity>.unwrapGoalOptional(): Optional<InvestmentGoal> =
            this.orNull?.let {
                Optional.of(investmentGoalMapper.toBo(it))
            } ?: Optional.empty()
}
