/*
 * Runs the investment and retirement onboarding through the use-case factories that the screens
 * call, against a BackendStandIn built for each test instance, and reads results back through the
 * DataGraph's services. Each use case returns an ApiDiskSource, and the get extension blocks on
 * it, so the steps run in order on the test thread. The top-level helpers follow the screens'
 * order: registerHouseGoal yields a registration token and goal, and openAccount takes that token
 * through risk questions, portfolio choice, funding, account opening questions and terms.
 * investGoal joins the two for other tests. The screen tests build activities with Robolectric,
 * find shown views by text and click the nearest clickable ancestor.
 */
package investment

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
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
import com.google.android.material.textfield.TextInputLayout
import com.torrevik.QApplication
import com.torrevik.R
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
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.investments.models.DalreTorData
import com.torrevik.investments.onboarding.views.InvestTermsActivity
import com.torrevik.investments.onboarding.views.RiskQuestionsActivity
import com.torrevik.retirement.views.RetirementFundingActivity
import com.torrevik.essentials.exception.QApiException
import invest.upsell.InvestCalculatorPage
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import org.joda.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import retirement.goals.RetirementGoalFactory
import standin.BackendStandIn
import testing.AndroidDevice
import testing.DataGraph
import testing.idleUntil
import testing.views

/** Investing a goal and opening a retirement account, through the use-case factories the onboarding screens call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvestingJobsTest {

    private val backend = BackendStandIn.start("127.0.0.1", 0, "/")
    /**
     * lazy, so nothing reaches the backend until a test uses it; data, goals and invest all hang
     * off this one DataGraph.
     */
    private val graph by lazy { DataGraph(backend.baseUrl()) }
    private val data by lazy { graph.data }
    /**
     * Built the same way as inside investing(), and handed to the retirement factory.
     */
    private val goals by lazy { InvestmentGoalMapper(GoalImageMapper(), InvestPortfolioMapper(), graph.core.gson) }
    private val invest by lazy { investing(graph) }

    @After
    fun stop() {
        backend.stop()
        // Clears RxAndroid scheduler handlers so the next test starts without them.
        RxAndroidPlugins.reset()
    }

    @Test
    fun goalIsInvestedThroughItsQuestionsAndMoneyMovedInWaitsUntilCancelled() {
        val auth = graph.signIn().authorization
        data.getBankConnectionsService().registerPlaidV2Connection(auth, PlaidV2BankConnectionRequest("Bank", "public", null)).blockingFirst()
        // single works because this test links only the one bank and opens no spending account.
        val bank = data.getAccountService().all(auth, "accounts").blockingFirst().accounts.single().id
        // Money moved in at the goal's funding step (its one-time deposit, then 'Not now' on the suggested rule).
        val created = invest.registerHouseGoal()
        // The lambda replaces openAccount's default funding step: a $100.00 transfer into the
        // goal, then the same funding submit the default makes.
        val (recommended, goal) = invest.openAccount(created.token, created.goal.id) {
            data.getTransferService().transferMoney(auth, TransferMoneyRequest(bank, created.goal.id, Cents(10_000))).blockingAwait()
            invest.createFundingStepSubmit(created.token).get()
        }
        assertEquals(InvestmentGoal.Status.ACTIVE, goal.status)
        // The goal must sit on the recommended portfolio that openAccount selected.
        assertEquals(recommended, goal.portfolio!!.key)
        // Exactly one scheduled deposit is expected: the transfer waits as an upcoming event.
        val upcoming = data.getInvestmentService().getUpcomingTransfers(auth, goal.id.value).blockingFirst().deposits.scheduled.single()
        assertEquals(Cents(10_000), upcoming.amount)
        // The details use case must report the same 10_000 cents as upcoming deposits.
        assertEquals(Cents(10_000), invest.createGoalDetails(goal.id).get().upcoming!!.deposits)
        data.getInvestmentService().cancelScheduledInvestmentEvent(auth, upcoming.eventId).blockingAwait()
        // Cancelling by eventId must leave no deposits at all.
        assertTrue(data.getInvestmentService().getUpcomingTransfers(auth, goal.id.value).blockingFirst().deposits.isEmpty())
    }

    /** A new customer's retirement account: its type follows the answers, and "Fund my account" saves the AutoSave rule it offers. */
    @Test
    @Config(application = QApplication::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun retirementAccountTypeFollowsTheAnswers() {
        val app = AndroidDevice.start { throw it }
        val auth = graph.signIn().authorization
        // No helper supplies this factory, so it is assembled from the data layer's parts with the
        // shared goals mapper.
        val retirement = RetirementGoalFactory(
            RetirementRegistrationRepository(data.gson, data.getSyncEngine(), data.storage, data.getRetirementService()),
            InvestmentGoalRepository(data.getStorage2()), GoalImageRepository(data.getStorage2()), goals, GoalImageMapper())
        // The returned token keys every later registration call.
        val created = retirement.createGoal(RetirementGoalRequest("Later")).get()
        val token = created.token
        // Its categoryVersion goes along with each set of answers below.
        val questions = retirement.createRenvoNor(token).get()
        val answers = arrayListOf(InvestmentQuestionAnswer("WORKPLACE_PLAN", "NO"))
        // With only WORKPLACE_PLAN answered, the backend must name INCOME_RANGE as the next
        // question.
        assertEquals("INCOME_RANGE", retirement.createGoalAnswerList(token, questions.categoryVersion, answers).get().nextQuestionName)
        answers += InvestmentQuestionAnswer("INCOME_RANGE", "OVER_140K")
        // Once income is added, no further question is named.
        assertNull(retirement.createGoalAnswerList(token, questions.categoryVersion, answers).get().nextQuestionName)
        // createGoalAnswers submits the full list, and registration must reach
        // RETIREMENT_ACCOUNT_DONE.
        assertEquals(RegistrationStatus.RETIREMENT_ACCOUNT_DONE,
            retirement.createGoalAnswers(token, questions.categoryVersion, answers).get().registrationStatus)

        val review = retirement.createGoalReview(token).get()
        // Destructuring takes the first two account types in the review's order; for these answers
        // only the second is marked recommended.
        val (roth, traditional) = review.accountTypes
        assertEquals(listOf(false, true), listOf(roth.availability.recommended, traditional.availability.recommended))
        // Choosing the first type must be refused; materialize turns the error into a
        // notification, so blockingFirst returns it instead of throwing.
        assertTrue(retirement.createGoalRecommendation(token, review.categoryVersion, roth)
            .observeApi(ErrorHandlingTransformer.createPassthrough()).materialize().blockingFirst().error is QApiException)
        // Choosing the recommended type moves registration to ACCOUNT_TYPE_SELECTED.
        assertEquals(RegistrationStatus.ACCOUNT_TYPE_SELECTED,
            retirement.createGoalRecommendation(token, review.categoryVersion, traditional).get().registrationStatus)
        // Funding goes through the funding screen, not a direct submit, with the onboarding data
        // marked RETIREMENT.
        val goal = invest.openAccount(token, created.goal.id) {
            fundWithAutoSave(app, DalreTorData(created.goal.id, token, type = InvestmentGoal.Type.RETIREMENT))
        }.second
        assertEquals(InvestmentGoal.Status.ACTIVE, goal.status)
        // The opened account has the type that was chosen.
        assertEquals(InvestmentGoal.AccountType.IRA_TRADITIONAL, goal.accountType)
        // single requires the funding screen to have saved exactly one rule.
        val rule = data.getRulesService().getRules(auth).blockingFirst().bellaTia.single()
        // Funding only the (active) retirement goal, the rule is listed as live, not stale.
        assertEquals(listOf(ZenleDor.RuleType.AutoSave, listOf(goal.id), null),
            listOf(rule.ruleType, rule.investmentGoalIds, rule.staleZenleDorInfo))
    }

    /** A risk question answered, then the screen turned (recreated): Next goes on with that answer. */
    @Test
    @Config(application = QApplication::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun aRiskAnswerIsKeptWhenTheScreenTurns() {
        val app = AndroidDevice.start { throw it }
        graph.signIn()
        val created = invest.registerHouseGoal()
        // The fetched questions and their categoryVersion become the screen's intent extras.
        val risk = invest.createRiskQuestions(created.token).get()
        val first = risk.questions.first()
        RxAndroidPlugins.reset()
        val screen = Robolectric.buildActivity(RiskQuestionsActivity::class.java, RiskQuestionsActivity.createIntent(app,
            DalreTorData(created.goal.id, created.token), risk.categoryVersion, ArrayList(risk.questions))).setup()
        // Picks the first option of the first question by its shown text.
        tap(idleUntil { text(screen.get().window.decorView, first.options.first().text) })
        // recreate() rebuilds the activity as a configuration change does; screen.get() then
        // returns the new instance, so views are looked up again.
        screen.recreate()
        tap(idleUntil { text(screen.get().window.decorView, app.getString(R.string.investment_question_button)) })
        val next = idleUntil { shadowOf(screen.get()).nextStartedActivity }
        // The next screen's intent must carry exactly the answer picked before the rebuild, under
        // the QuestionAnswers extra.
        assertEquals(listOf(InvestmentQuestionAnswer(first.name, first.options.first().value)),
            next.getParcelableArrayListExtra<InvestmentQuestionAnswer>("com.torrevik.investments.QuestionAnswers"))
    }

    /** "I accept" tapped before the terms' address has come, and refused (the account's questions not yet answered): "Read the terms" still opens them. */
    @Test
    @Config(application = QApplication::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun readTheTermsStillOpensThemAfterAnEarlyAcceptIsRefused() {
        val app = AndroidDevice.start { throw it }
        graph.signIn()
        val created = invest.registerHouseGoal()
        RxAndroidPlugins.reset()
        // The screen's own requests (the terms' address) wait until "I accept" has been tapped.
        val accepted = CountDownLatch(1)
        // Each io task gets its own thread that first waits on the latch; the handler is set only
        // around create().
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { work -> Thread { accepted.await(); work.run() }.start() } }
        val screen = Robolectric.buildActivity(InvestTermsActivity::class.java,
            InvestTermsActivity.createIntent(app, DalreTorData(created.goal.id, created.token))).create()
        // With the handler removed, io work scheduled later is no longer held back.
        RxJavaPlugins.setIoSchedulerHandler(null)
        screen.start().resume().visible()
        // text() gives null if the accept label is not shown, and !! then fails the test; the tap
        // lands while the terms' requests are still held.
        tap(text(screen.get().window.decorView, app.getString(R.string.investment_terms_accept))!!)
        // Releases the held requests only after the tap.
        accepted.countDown()
        // Dismisses the refusal dialog through its OK button.
        tap(idleUntil { ShadowDialog.getLatestDialog()?.let { text(it.window!!.decorView, app.getString(R.string.ok)) } })
        // Each pass taps Read the terms if it is shown, until the screen has started an activity.
        val terms = idleUntil {
            text(screen.get().window.decorView, app.getString(R.string.investment_terms_read_terms))?.let { tap(it) }
            shadowOf(screen.get()).nextStartedActivity
        }
        // The terms open as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, terms.action)
    }

    /** The invest upsell's calculator at its start, $1 a day for 15 years at 5% a year: what the deposits grow to. */
    @Test
    fun investCalculatorShowsWhatADollarADayGrowsTo() {
        // Deposits alone come to 365 × 15 = $5,475; with growth at 5% a year the page must show
        // $8,126.
        val page = InvestCalculatorPage(RuntimeEnvironment.getApplication(), false, false, false) { }
        assertEquals("$8,126", page.totalText.get())
    }

    /** The retirement funding screen as "Fund my account" opens it: how often, from which account, Continue. */
    private fun fundWithAutoSave(app: Application, onboarding: DalreTorData) {
        // Clears RxAndroid handlers before this screen is built.
        RxAndroidPlugins.reset()
        // The intent asks for an AutoSave rule at Cents.zero, matching the single rule the caller
        // expects afterwards.
        val screen = Robolectric.buildActivity(RetirementFundingActivity::class.java,
            RetirementFundingActivity.createIntent(app, ZenleDor.RuleType.AutoSave, Cents.zero, onboarding)).setup().get()
        // row finds the How often input and taps its clickable part, which opens a dialog of
        // choices.
        tap(idleUntil { row(screen, "How often") })
        tap(idleUntil { ShadowDialog.getLatestDialog()?.let { text(it.window!!.decorView, "Weekly") } })
        // !! fails the test if the funding-source row is not shown.
        tap(row(screen, app.getString(R.string.rule_funding_transfer_money_from))!!)
        tap(idleUntil { ShadowDialog.getLatestDialog()?.let { text(it.window!!.decorView, "Torrevik") } })
        // Continue is clicked, then the helper waits until the screen starts another activity.
        screen.findViewById<View>(R.id.activity_button).performClick()
        idleUntil { shadowOf(screen).nextStartedActivity }
    }

    /** The input row labelled [hint] (the rule's filter, the funding source). */
    private fun row(a: Activity, hint: String) = views(a.window.decorView).filterIsInstance<TextInputLayout>()
        .firstOrNull { it.isShown && it.hint?.toString() == hint }?.let { views(it).firstOrNull { v -> v.hasOnClickListeners() } ?: it }

    /**
     * Gives the shown TextView with exactly this text, or null; callers wrap it in idleUntil to
     * wait for it.
     */
    private fun text(root: View, text: String) = views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /**
     * Walks up from the view through its parents to the first with a click listener; first throws
     * if there is none.
     */
    private fun tap(v: View) = generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** The use cases the investing screens call, on [graph]'s services. */
fun investing(graph: DataGraph) = graph.data.run { InvestmentUseCaseFactory(
    InvestmentRepository(gson, getSyncEngine(), storage, getInvestmentService()),
    InvestmentGoalRepository(getStorage2()), InvestPortfolioRepository(getStorage2()), GoalImageRepository(getStorage2()),
    InvestmentGoalMapper(GoalImageMapper(), InvestPortfolioMapper(), graph.core.gson), InvestPortfolioMapper(), GoalImageMapper()) }

/**
 * Blocks on the first item the API side emits, using a passthrough error handler, and returns its
 * value.
 */
fun <T> ApiDiskSource<*, T>.get(): T = observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue()

/** Answers each question that has options with its last one (not employed, no for the yes-or-no ones). */
fun InvestQuestionsResponse.answer() =
    questions.filter { it.options.isNotEmpty() }.map { InvestmentQuestionAnswer(it.name, it.options.last().value) }

/** Registers a $5,000 "House" goal ten years out; gives its registration (the goal and its token). */
fun InvestmentUseCaseFactory.registerHouseGoal() =
    createInvestmentGoal(InvestmentGoalRequest("House", Cents(500_000), LocalDateTime.now().plusYears(10))).get()

/** Invests a goal as its screens do (see [openAccount]). Gives the recommended portfolio and the goal. */
fun InvestmentUseCaseFactory.investGoal(): Pair<PortfolioKey, InvestmentGoal> {
    // Uses openAccount's default funding step, so no first deposit is made.
    val created = registerHouseGoal()
    return openAccount(created.token, created.goal.id)
}

/**
 * Opens the account of a goal's registration as the screens do, in their order: risk questions (refused while one is
 * unanswered), the recommended portfolio, [fund] (by default no first deposit), account opening questions, terms.
 */
fun InvestmentUseCaseFactory.openAccount(token: RegistrationToken, id: InvestmentGoalId,
    fund: () -> Unit = { createFundingStepSubmit(token).get() }): Pair<PortfolioKey, InvestmentGoal> {
    // The risk questions' categoryVersion goes with both submissions below.
    val risk = createRiskQuestions(token).get()
    // drop(1) leaves out the first answer, so this submission must fail with QApiException before
    // the full list is sent.
    val unanswered = createRiskAnswersSubmit(token, risk.categoryVersion, risk.answer().drop(1))
        .observeApi(ErrorHandlingTransformer.createPassthrough()).materialize().blockingFirst()
    assertTrue(unanswered.error is QApiException)
    createRiskAnswersSubmit(token, risk.categoryVersion, risk.answer()).get()
    // Portfolios are listed by goal id, and the recommended key is then selected.
    val portfolios = createGoalPortfolios(id).get()
    createPortfolioSelection(id, SelectPortfolioRequest(portfolios.recommendedPortfolioKey)).get()
    // fund runs between portfolio selection and the account opening questions, the order the
    // screens use.
    fund()
    val opening = createAccountOpeningQuestions(token).get()
    // Each opening question gets its last option; registration must read ACCOUNT_OPENED.
    assertEquals(RegistrationStatus.ACCOUNT_OPENED, createAccountOpeningAnswersSubmit(token, opening.categoryVersion, opening.answer()).get().registrationStatus)
    createRegistrationForToken(token).get()
    // The goal is looked up in the catalog by id; single throws unless exactly one matches.
    return portfolios.recommendedPortfolioKey to createGoalCatalog().get().single { it.id == id }
}
