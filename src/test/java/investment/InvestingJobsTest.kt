package investment

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.common.rx.ApiDiskSource
import app.data.repository2.GoalImageRepository
import app.data.repository2.InvestPortfolioRepository
import app.data.repository2.InvestmentGoalRepository
import app.di.factories.InvestmentUseCaseFactory
import app.mapper.GoalImageMapper
import app.mapper.InvestPortfolioMapper
import app.mapper.InvestmentGoalMapper
import app.repository.InvestmentRepository
import app.repository.RetirementRegistrationRepository
import com.torrevik.data.api.bodies.requests.InvestmentGoalRequest
import com.torrevik.data.api.bodies.requests.PlaidV2BankConnectionRequest
import com.torrevik.data.api.bodies.requests.RetirementGoalRequest
import com.torrevik.data.api.bodies.requests.SelectPortfolioRequest
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.api.bodies.responses.InvestQuestionsResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId.InvestmentGoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.PortfolioKey
import com.torrevik.data.models.RegistrationStatus
import com.torrevik.data.models.RegistrationToken
import com.torrevik.essentials.exception.QApiException
import io.reactivex.android.plugins.RxAndroidPlugins
import org.joda.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retirement.goals.RetirementGoalFactory
import standin.BackendStandIn
import testing.DataGraph

/** Investing a goal and opening a retirement account, through the use-case factories the onboarding screens call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvestingJobsTest {

    private val backend = BackendStandIn.start("127.0.0.1", 0, "/")
    private val graph by lazy { DataGraph(backend.baseUrl()) }
    private val data by lazy { graph.data }
    private val goals by lazy { InvestmentGoalMapper(GoalImageMapper(), InvestPortfolioMapper(), graph.core.gson) }
    private val invest by lazy { investing(graph) }

    @After
    fun stop() {
        backend.stop()
        RxAndroidPlugins.reset()
    }

    @Test
    fun goalIsInvestedThroughItsQuestionsAndMoneyMovedInWaitsUntilCancelled() {
        val auth = graph.signIn().authorization
        val (recommended, goal) = invest.investGoal()
        assertEquals(InvestmentGoal.Status.ACTIVE, goal.status)
        assertEquals(recommended, goal.portfolio!!.key)

        data.getBankConnectionsService().registerPlaidV2Connection(auth, PlaidV2BankConnectionRequest("Bank", "public", null)).blockingFirst()
        val bank = data.getAccountService().all(auth, "accounts").blockingFirst().accounts.single().id
        data.getTransferService().transferMoney(auth, TransferMoneyRequest(bank, goal.id, Cents(10_000))).blockingAwait()
        val upcoming = data.getInvestmentService().getUpcomingTransfers(auth, goal.id.value).blockingFirst().deposits.scheduled.single()
        assertEquals(Cents(10_000), upcoming.amount)
        assertEquals(Cents(10_000), invest.createGoalDetails(goal.id).get().upcoming!!.deposits)
        data.getInvestmentService().cancelScheduledInvestmentEvent(auth, upcoming.eventId).blockingAwait()
        assertTrue(data.getInvestmentService().getUpcomingTransfers(auth, goal.id.value).blockingFirst().deposits.isEmpty())
    }

    @Test
    fun retirementAccountTypeFollowsTheAnswers() {
        graph.signIn()
        val retirement = RetirementGoalFactory(
            RetirementRegistrationRepository(data.gson, data.getSyncEngine(), data.storage, data.getRetirementService()),
            InvestmentGoalRepository(data.getStorage2()), GoalImageRepository(data.getStorage2()), goals, GoalImageMapper())
        val created = retirement.createGoal(RetirementGoalRequest("Later")).get()
        val token = created.token
        val questions = retirement.createRenvoNor(token).get()
        val answers = arrayListOf(InvestmentQuestionAnswer("WORKPLACE_PLAN", "NO"))
        assertEquals("INCOME_RANGE", retirement.createGoalAnswerList(token, questions.categoryVersion, answers).get().nextQuestionName)
        answers += InvestmentQuestionAnswer("INCOME_RANGE", "OVER_140K")
        assertNull(retirement.createGoalAnswerList(token, questions.categoryVersion, answers).get().nextQuestionName)
        assertEquals(RegistrationStatus.RETIREMENT_ACCOUNT_DONE,
            retirement.createGoalAnswers(token, questions.categoryVersion, answers).get().registrationStatus)

        val review = retirement.createGoalReview(token).get()
        val (roth, traditional) = review.accountTypes
        assertEquals(listOf(false, true), listOf(roth.availability.recommended, traditional.availability.recommended))
        assertTrue(retirement.createGoalRecommendation(token, review.categoryVersion, roth)
            .observeApi(ErrorHandlingTransformer.createPassthrough()).materialize().blockingFirst().error is QApiException)
        assertEquals(RegistrationStatus.ACCOUNT_TYPE_SELECTED,
            retirement.createGoalRecommendation(token, review.categoryVersion, traditional).get().registrationStatus)
        val goal = invest.openAccount(token, created.goal.id).second
        assertEquals(InvestmentGoal.Status.ACTIVE, goal.status)
        assertEquals(InvestmentGoal.AccountType.IRA_TRADITIONAL, goal.accountType)
    }
}

/** The use cases the investing screens call, on [graph]'s services. */
fun investing(graph: DataGraph) = graph.data.run { InvestmentUseCaseFactory(
    InvestmentRepository(gson, getSyncEngine(), storage, getInvestmentService()),
    InvestmentGoalRepository(getStorage2()), InvestPortfolioRepository(getStorage2()), GoalImageRepository(getStorage2()),
    InvestmentGoalMapper(GoalImageMapper(), InvestPortfolioMapper(), graph.core.gson), InvestPortfolioMapper(), GoalImageMapper()) }

fun <T> ApiDiskSource<*, T>.get(): T = observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue()

/** Answers each question that has options with its last one (not employed, no for the yes-or-no ones). */
fun InvestQuestionsResponse.answer() =
    questions.filter { it.options.isNotEmpty() }.map { InvestmentQuestionAnswer(it.name, it.options.last().value) }

/** Invests a goal as its screens do (see [openAccount]). Gives the recommended portfolio and the goal. */
fun InvestmentUseCaseFactory.investGoal(): Pair<PortfolioKey, InvestmentGoal> {
    val created = createInvestmentGoal(InvestmentGoalRequest("House", Cents(500_000), LocalDateTime.now().plusYears(10))).get()
    return openAccount(created.token, created.goal.id)
}

/**
 * Opens the account of a goal's registration as the screens do, in their order: risk questions (refused while one is
 * unanswered), the recommended portfolio, no first deposit, account opening questions, terms.
 */
fun InvestmentUseCaseFactory.openAccount(token: RegistrationToken, id: InvestmentGoalId): Pair<PortfolioKey, InvestmentGoal> {
    val risk = createRiskProfile(token).get()
    val unanswered = createQuestionnaireUpdate(token, risk.categoryVersion, risk.answer().drop(1))
        .observeApi(ErrorHandlingTransformer.createPassthrough()).materialize().blockingFirst()
    assertTrue(unanswered.error is QApiException)
    createQuestionnaireUpdate(token, risk.categoryVersion, risk.answer()).get()
    val portfolios = createGoalCancel(id).get()
    createPortfolioSelection(id, SelectPortfolioRequest(portfolios.recommendedPortfolioKey)).get()
    createQuestionnaire(token).get()
    val opening = createGoalSummary(token).get()
    assertEquals(RegistrationStatus.ACCOUNT_OPENED, createQuestionnaireSubmit(token, opening.categoryVersion, opening.answer()).get().registrationStatus)
    createGoalListForToken(token).get()
    return portfolios.recommendedPortfolioKey to createGoalCatalog().get().single { it.id == id }
}
