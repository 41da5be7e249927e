/*
 * Builds one fresh investment use case or source per call, handing it the constructor-held API
 * repository, whichever local repositories and mappers it needs, and the caller's own arguments.
 * The factory keeps no state beyond its seven dependencies, so builders may be called in any order
 * and as often as needed. Every returned object is new, though all share the same repository and
 * mapper instances. Builders fall into two groups: those given only the API repository, and those
 * that also receive goal, portfolio or image disk repositories with their matching mappers. No
 * argument is checked or changed here; each goes to the target constructor as received.
 */
package app.di.factories

import app.data.repository2.GoalImageRepository
import app.data.repository2.InvestPortfolioRepository
import app.data.repository2.InvestmentGoalRepository
import app.mapper.GoalImageMapper
import app.mapper.InvestPortfolioMapper
import app.mapper.InvestmentGoalMapper
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.requests.InvestmentGoalRequest
import com.torrevik.data.api.bodies.requests.SelectPortfolioRequest
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestGoalPerformancePeriod
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.PortfolioKey
import com.torrevik.data.models.RegistrationToken
import investment.AccountActivitySource
import investment.CreateInvestmentGoalUseCase
import investment.CreateInvestmentRegistrationSource
import investment.DeleteInvestmentGoalUseCase
import investment.FetchInvestmentGoalUseCase
import investment.GetJalvotorSetupEstimationUseCase
import investment.GetGoalPortfoliosUseCase
import investment.GetGoalPositionsUseCase
import investment.GetInvestQuestionsUseCase
import investment.GetInvestmentRegistrationUseCase
import investment.GetInvestmentTermsUseCase
import investment.GetPortfolioAssetsUseCase
import investment.GetRegistrationTokenUseCase
import investment.InvestGoalPerformanceSource
import investment.InvestQuestionsSource
import investment.InvestmentGoalListSource
import investment.InvestmentGoalSource
import investment.InvestmentRegistrationSource
import investment.InvestmentTransactionsSource
import investment.RegisterInvestmentUseCase
import investment.RegistrationActionSource
import investment.SelectPortfolioSource
import investment.SubmitInvestmentRegistrationUseCase

/**
 * Each local repository pairs with the mapper of the same subject (goal, portfolio, image); pass
 * them together when adding a builder that needs local storage.
 */
class InvestmentUseCaseFactory(
    private val investmentApiRepository: InvestmentRepository,
    private val investmentDiskRepository: InvestmentGoalRepository,
    private val investPortfolioDiskRepository: InvestPortfolioRepository,
    private val goalImageDiskRepository: GoalImageRepository,
    private val investmentGoalMapper: InvestmentGoalMapper,
    private val investPortfolioMapper: InvestPortfolioMapper,
    private val goalImageMapper: GoalImageMapper) {

    /**
     * Gets the goal and image disk repositories with their mappers, but no portfolio repository;
     * the request object is forwarded untouched.
     */
    fun createInvestmentGoal(investmentGoalRequest: InvestmentGoalRequest) = CreateInvestmentRegistrationSource(investmentApiRepository,
        investmentDiskRepository,
        investmentGoalMapper,
        goalImageDiskRepository,
        goalImageMapper,
        investmentGoalRequest)

    /**
     * Only the API repository and the token are passed, so this source works without local
     * storage.
     */
    fun createRegistrationForToken(registrationToken: RegistrationToken) = InvestmentRegistrationSource(investmentApiRepository,
        registrationToken)

    /**
     * The goal to remove is passed whole rather than by id, together with the goal disk repository
     * and its mapper.
     */
    fun createGoalDelete(investmentGoal: InvestmentGoal) = DeleteInvestmentGoalUseCase(investmentApiRepository,
        investmentDiskRepository,
        investmentGoalMapper,
        investmentGoal)

    /**
     * Unlike creation, this gets the portfolio repository and mapper instead of the image ones;
     * the id and the request are both required.
     */
    fun createInvestmentGoalUpdate(id: GoalId.InvestmentGoalId,
                                   investmentGoalRequest: InvestmentGoalRequest) = CreateInvestmentGoalUseCase(investmentApiRepository,
        investmentDiskRepository,
        investPortfolioDiskRepository,
        investmentGoalMapper,
        investPortfolioMapper,
        id,
        investmentGoalRequest)

    /**
     * The offset is a nullable String and is forwarded as is, so its meaning when null is up to
     * AccountActivitySource.
     */
    fun createGoalTransactions(id: GoalId.InvestmentGoalId,
                               offset: String?,
                               limit: Int) = AccountActivitySource(investmentApiRepository, id, offset, limit)

    /**
     * Builds GetInvestQuestionsUseCase; createRiskQuestions takes the same token but builds
     * InvestQuestionsSource.
     */
    fun createAccountOpeningQuestions(registrationToken: RegistrationToken) = GetInvestQuestionsUseCase(investmentApiRepository,
        registrationToken)

    /**
     * Unlike createGoalTransactions, the offset here is an Int and no goal id is taken.
     */
    fun createTransactionsPage(offset: Int,
                       pageSize: Int) = InvestmentTransactionsSource(investmentApiRepository, offset, pageSize)

    /**
     * Reads through the goal disk repository and mapper as well as the API, for a single goal id.
     */
    fun createGoalDetails(id: GoalId.InvestmentGoalId) = FetchInvestmentGoalUseCase(investmentApiRepository,
        investmentDiskRepository,
        investmentGoalMapper,
        id)

    /**
     * percentFrom and percentTo reach the use case unchanged; any ordering or range rule between
     * them is not applied here.
     */
    fun createJalvotorSetupEstimation(id: GoalId.InvestmentGoalId,
                             percentFrom: Int,
                             percentTo: Int) = GetJalvotorSetupEstimationUseCase(investmentApiRepository,
        id,
        percentFrom,
        percentTo)

    /**
     * The period value picks the time span; only the API repository is involved.
     */
    fun createGoalPerformance(id: GoalId.InvestmentGoalId,
                              period: InvestGoalPerformancePeriod) = InvestGoalPerformanceSource(investmentApiRepository, id, period)

    /**
     * One of two builders that receive all seven dependencies; the argument order differs from
     * createPortfolioSelection, so follow each constructor's own signature.
     */
    fun createGoalOverview(id: GoalId.InvestmentGoalId) = InvestmentGoalSource(investmentApiRepository,
        investmentDiskRepository,
        investmentGoalMapper,
        investPortfolioDiskRepository,
        investPortfolioMapper,
        goalImageDiskRepository,
        goalImageMapper,
        id)

    /**
     * Needs no argument, only the API repository plus the goal disk repository and mapper.
     */
    fun createGoalCatalog() = InvestmentGoalListSource(investmentApiRepository,
        investmentDiskRepository,
        investmentGoalMapper)

    /**
     * This and the following builders up to createTermsAndConditions get only the API repository
     * plus their own arguments.
     */
    fun createPortfolioDetails(portfolioKey: PortfolioKey) = GetPortfolioAssetsUseCase(investmentApiRepository, portfolioKey)

    /**
     * Takes the whole goal, where createGoalPortfolios takes only its id.
     */
    fun createGoalPositions(investmentGoal: InvestmentGoal) = GetGoalPositionsUseCase(investmentApiRepository, investmentGoal)

    /**
     * The goal id is the only input besides the API repository.
     */
    fun createGoalPortfolios(goalId: GoalId.InvestmentGoalId) = GetGoalPortfoliosUseCase(investmentApiRepository, goalId)

    /**
     * Fetches by token, whereas createRegistrationTokenFetch gets the token from a goal id.
     */
    fun createRegistrationFetch(registrationToken: RegistrationToken) = GetInvestmentRegistrationUseCase(investmentApiRepository, registrationToken)

    /**
     * Can supply the token that the token-based builders in this class take.
     */
    fun createRegistrationTokenFetch(goalId: GoalId.InvestmentGoalId) = GetRegistrationTokenUseCase(investmentApiRepository, goalId)

    /**
     * Shares its input with createAccountOpeningQuestions but builds a different source.
     */
    fun createRiskQuestions(registrationToken: RegistrationToken) = InvestQuestionsSource(investmentApiRepository, registrationToken)

    /**
     * The only builder here that takes no caller argument.
     */
    fun createTermsAndConditions() = GetInvestmentTermsUseCase(investmentApiRepository)

    /**
     * The second builder with all seven dependencies; the three disk repositories come before the
     * three mappers here.
     */
    fun createPortfolioSelection(goalId: GoalId.InvestmentGoalId,
                                 selection: SelectPortfolioRequest) = SelectPortfolioSource(investmentApiRepository,
        investmentDiskRepository,
        investPortfolioDiskRepository,
        goalImageDiskRepository,
        investmentGoalMapper,
        investPortfolioMapper,
        goalImageMapper,
        goalId,
        selection)

    /**
     * Only the token is forwarded, with the API repository.
     */
    fun createFundingStepSubmit(registrationToken: RegistrationToken) = RegistrationActionSource(investmentApiRepository, registrationToken)

    /**
     * Takes the same arguments as createRiskAnswersSubmit but builds RegisterInvestmentUseCase.
     * Keep the two distinct when changing either.
     */
    fun createAccountOpeningAnswersSubmit(registrationToken: RegistrationToken,
                                  categoryVersion: CategoryVersion,
                                  answers: List<InvestmentQuestionAnswer>) = RegisterInvestmentUseCase(investmentApiRepository,
        registrationToken,
        categoryVersion,
        answers)

    /**
     * The token, category version and answers list go through in the same order as
     * createAccountOpeningAnswersSubmit.
     */
    fun createRiskAnswersSubmit(registrationToken: RegistrationToken,
                                  categoryVersion: CategoryVersion,
                                  answers: List<InvestmentQuestionAnswer>) = SubmitInvestmentRegistrationUseCase(investmentApiRepository,
        registrationToken,
        categoryVersion,
        answers)
}
