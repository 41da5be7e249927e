/*
 * Builds the investment builders and fetchers, handing each only the repositories and mappers it
 * takes from the seven injected at construction. Each method creates a new object per call, and
 * the factory holds no state besides those dependencies. The API repository goes to every product
 * except the goals-by-ids builder, and the portfolio and goal-image pieces reach only one builder.
 */
package app.investments

import api.repository.InvestmentApiRepositoryV2
import app.mapper.GoalImageMapper
import app.mapper.InvestPortfolioMapper
import app.mapper.InvestmentGoalMapper
import app.storage.GoalImageRepository
import app.storage.InvestmentGoalRepository
import app.storage.PortfolioRepository
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.RegistrationToken
import investment3.CancelScheduledDepositsBuilder
import investment3.CancelScheduledInvestmentEventBuilder
import investment3.CancelScheduledInvestmentWithdrawalBuilder
import investment3.DeleteGoalBuilder
import investment3.EstimatedDailySavingsBuilder
import investment3.GetInvestmentGoalBuilder
import investment3.GetInvestmentGoalsBuilderV2
import investment3.InvestmentGoalsByIdsBuilder
import investment3.InvestmentRegistrar
import investment3.PortfoliosFetcher
import investment3.RegistrationTokenFetcher
import investment3.UpcomingTransfersFetcher

/**
 * All seven dependencies are fixed here; the goal disk repository and goal mapper are always
 * passed together.
 */
class InvestmentsFactory (
    private val investmentApiRepository: InvestmentApiRepositoryV2,
    private val investmentDiskRepository: InvestmentGoalRepository,
    private val investPortfolioDiskRepository: PortfolioRepository,
    private val goalImageDiskRepository: GoalImageRepository,
    private val investmentGoalMapper: InvestmentGoalMapper,
    private val investPortfolioMapper: InvestPortfolioMapper,
    private val goalImageMapper: GoalImageMapper
) {
    /**
     * Builds a CancelScheduledDepositsBuilder from the API repository and id only, with no disk
     * repository.
     */
    fun getInvestmentGoal(id: GoalId.InvestmentGoalId)
        = CancelScheduledDepositsBuilder(
            investmentApiRepository,
            id
        )

    /**
     * Both event methods take one event id; this one yields CancelScheduledInvestmentEventBuilder,
     * the next CancelScheduledInvestmentWithdrawalBuilder.
     */
    fun getInvestmentEvent(eventId: Long)
        = CancelScheduledInvestmentEventBuilder(investmentApiRepository, eventId)

    fun getInvestmentEvents(eventId: Long)
        = CancelScheduledInvestmentWithdrawalBuilder(
            investmentApiRepository, eventId)

    /**
     * Pairs the given goal with the API repository, disk repository and goal mapper in a
     * DeleteGoalBuilder.
     */
    fun createInvestmentGoal(investmentGoal: InvestmentGoal)
        = DeleteGoalBuilder(
            investmentApiRepository,
            investmentDiskRepository,
            investmentGoalMapper,
            investmentGoal
        )

    fun deleteInvestmentGoal(id: GoalId.InvestmentGoalId)
        = EstimatedDailySavingsBuilder(
            investmentApiRepository,
            id
        )

    /**
     * The only method that hands over all seven dependencies, together with the id.
     */
    fun updateInvestmentGoal(id: GoalId.InvestmentGoalId)
        = GetInvestmentGoalBuilder(
        investmentApiRepository,
        investmentDiskRepository,
        investmentGoalMapper,
        investPortfolioDiskRepository,
        investPortfolioMapper,
        goalImageDiskRepository,
        goalImageMapper,
        id
    )


    fun getInvestmentGoals()
        = GetInvestmentGoalsBuilderV2(
            investmentApiRepository,
            investmentDiskRepository,
            investmentGoalMapper
        )

    /**
     * The only product built without the API repository; it gets the disk repository, mapper and
     * ids list as given.
     */
    fun getGoalsByIds(investmentGoalsIds: List<GoalId.InvestmentGoalId>)
        = InvestmentGoalsByIdsBuilder(
            investmentDiskRepository,
            investmentGoalMapper,
            investmentGoalsIds
        )

    /**
     * Yields a PortfoliosFetcher; the goal-image repository and mapper are not passed here.
     */
    fun getGoalImage(goalId: GoalId.InvestmentGoalId)
        = PortfoliosFetcher(investmentApiRepository, goalId)

    fun registerDevice(registrationToken: RegistrationToken)
        = InvestmentRegistrar(
    investmentApiRepository,
    registrationToken)

    fun getGoalDetails(goalId: GoalId.InvestmentGoalId)
        = RegistrationTokenFetcher(
        investmentApiRepository, goalId
    )

    fun getGoalHistory(id: GoalId.InvestmentGoalId)
        = UpcomingTransfersFetcher(investmentApiRepository, id)
}
