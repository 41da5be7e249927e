package investment

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.feed.FeedActivity
import app.network.ConnectivityManager2
import app.repository.ActivityFeedRepository
import feed.FeedFactory
import java.util.Date
import com.torrevik.goals.details.views.GoalDetailsActivity
import com.torrevik.goals.details.views.PortfolioDetailsActivity
import com.torrevik.investments.views.GoalPositionsActivity
import com.torrevik.onboarding2.multiplegoals.views.SaveMultiGoalActivity
import com.torrevik.onboarding2.paywall.SelectMembershipIntroActivity
import com.torrevik.onboarding2.welcome.views.SavingsInvestSplitActivity
import com.torrevik.onboarding.views.OnboardingProgressActivity
import com.torrevik.wallet.views.PreInvestmentGoalDetailActivity
import android.widget.Button
import app.common.errors.ErrorHandlingTransformer
import android.widget.TextView
import io.reactivex.android.plugins.RxAndroidPlugins
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import testing.AndroidDevice
import testing.DataGraph
import testing.StandInBackend
import testing.idleUntil
import testing.views
import ui.coordinators.Overlay

/**
 * An invested goal's details show it with the money moved in as pending and lead to its portfolio (no holdings yet); its
 * activity lists the goal made and the money moved in; closing it gives the money back. A goal picked among the
 * onboarding's investment suggestions waits as a pre-investment goal whose screen starts investing it; before any
 * savings goal is made, those suggestions show dimmed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InvestedGoalScreensTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun detailsLeadToPortfolioActivityAndTransactionsAndClosingGivesTheMoneyBack() {
        // The lambda rethrows whatever throwable start hands it, so such a failure fails the test
        // rather than being lost.
        val app = AndroidDevice.start { throw it }
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        graph.linkBankAndOpenSpending(auth)
        // investGoal registers a House goal and runs it through the whole opening flow; .second
        // keeps the goal and drops the recommended portfolio key.
        val goal = investing(graph).investGoal().second
        // single requires exactly one account whose isTorrevikBank is false, so it throws if
        // linking left none or several.
        val bank = graph.data.getAccountService().all(auth, "accounts").blockingFirst().accounts.single { !it.isTorrevikBank }.id!!
        // Moves 10_000 cents ($100.00) into the goal; blockingAwait holds the test until the call
        // completes, so the feed and the details screen both see it.
        graph.data.getTransferService().transferMoney(auth, TransferMoneyRequest(bank, goal.id, Cents(10_000))).blockingAwait()
        // The goal's Activity, as GoalTransfersActivity fetches it; InvestTransactionsActivity needs the goal's picture.
        val feed = FeedFactory(ActivityFeedRepository(graph.core.gson, graph.data.getSyncEngine(), ConnectivityManager2(app),
            graph.data.getActivityFeedService()), graph.module.provideDateTimeFormatter()).createInvestmentGoalFeed(goal.id, Date(0), null).get()!!
        // Exactly one transfer entry is expected, carrying the $100.00 moved in above.
        assertEquals(listOf(Cents(10_000)), feed.filterIsInstance<FeedActivity.InvestTransferFeedActivity>().map { it.totalAmount })
        // The goal's creation must appear as the only admin entry, naming just this goal.
        assertEquals(listOf(goal.id), feed.filterIsInstance<FeedActivity.InvestGoalAdminFeedActivity>().single().goalIds)
        assertNotNull(goal.goalImage?.url)
        // Clears any RxAndroid scheduler handlers set during the data setup before screens are
        // built.
        RxAndroidPlugins.reset()

        // Only create() here, so the repositories can be filled before start and resume let the
        // screen render.
        val screen = Robolectric.buildActivity(GoalDetailsActivity::class.java, GoalDetailsActivity.makeIntent(app, goal.id)).create()
        val details = screen.get()
        // The customer and the user on the device, as the main screen syncs them.
        runBlocking {
            // Both calls suspend, hence runBlocking; they finish before the screen is started.
            details.customerRepository.createCustomerInfo().getCustomerFromApi()
            details.userRepository.getUserUseCase().getUserFromApi()
        }
        screen.start().resume().visible()
        // The block yields null until the pending line is shown, so waiting continues; $100.00 is
        // the transfer above, with the dollar sign escaped in the template.
        idleUntil { texts(details).takeIf { "+ \$100.00 upcoming" in it } }
        tap(details, app.getString(R.string.portfolio))
        // nextStartedActivity takes the intent off Robolectric's queue, so it is read once and
        // used to build the portfolio screen.
        val portfolio = Robolectric.buildActivity(PortfolioDetailsActivity::class.java, idleUntil { shadowOf(details).nextStartedActivity }).setup().get()
        // The portfolio screen must hold exactly one clickable FrameLayout; single throws if there
        // are more.
        views(portfolio.window.decorView).filterIsInstance<FrameLayout>().single { it.hasOnClickListeners() }.performClick()
        val positions = idleUntil { shadowOf(portfolio).nextStartedActivity }
        assertEquals(GoalPositionsActivity::class.java.name, positions.component!!.className)
        shows(Robolectric.buildActivity(GoalPositionsActivity::class.java, positions).setup().get(), "No holdings yet")


        // Selects the options item with id 2; the dialog that follows must offer the yes_close
        // button.
        details.onOptionsItemSelected(RoboMenuItem(2))
        // Waits until the latest dialog holds exactly one TextView reading yes_close, then clicks
        // that view directly.
        idleUntil { ShadowDialog.getLatestDialog()?.let { views(it.window!!.decorView) }?.filterIsInstance<TextView>()
            ?.singleOrNull { it.text == app.getString(R.string.yes_close) } }.performClick()
        // takeIf turns false into null, so waiting lasts until the screen is finishing.
        idleUntil { details.isFinishing.takeIf { it } }
        assertTrue(graph.data.getInvestmentService().getInvestmentGoals(auth, "investment-goals").blockingFirst().investmentGoals.isEmpty())
        // The outside account must be back at 500_000 cents ($5,000.00) once the goal is closed,
        // the $100.00 moved in having been given back.
        assertEquals(Cents(500_000), graph.data.getAccountService().all(auth, "accounts").blockingFirst().accounts.single { it.id == bank }.currentBalance)
    }

    /**
     * Only views with isShown true count, so hidden views carrying the same text never satisfy a
     * check.
     */
    private fun texts(a: Activity) = views(a.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun shows(a: Activity, text: String) = idleUntil { texts(a).takeIf { text in it } }

    /**
     * single requires exactly one TextView with the text, shown or not; the walk goes up from it
     * to the first view with a click listener and throws if there is none.
     */
    private fun tap(a: Activity, text: String) = views(a.window.decorView).filterIsInstance<TextView>().single { it.text == text }.let {
        generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick()
    }

    @Test
    fun pickedInvestmentSuggestionWaitsAsPreInvestmentGoalAndStartsInvesting() {
        val app = AndroidDevice.start { throw it }
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        graph.linkBankAndOpenSpending(auth)
        // take(1) keeps the first onboarding suggestion, still as a list, since createIntent is
        // given a list.
        val picked = graph.data.getGoalsService().getFentaZaOnboarding(auth).blockingFirst().investmentGoals.take(1)
        RxAndroidPlugins.reset()
        val save = Robolectric.buildActivity(SaveMultiGoalActivity::class.java, SaveMultiGoalActivity.createIntent(app, picked, true)).setup().get()
        // Saving moves on to the membership intro screen.
        assertEquals(SelectMembershipIntroActivity::class.java.name, idleUntil { shadowOf(save).nextStartedActivity }.component!!.className)
        // firstOrNull yields null until the backend lists a savings goal, so this waits for the
        // save to land.
        val goal = idleUntil { graph.data.getSavingsGoalsService().getSavingsGoals(auth, null).blockingFirst().savingsGoals.firstOrNull() }
        assertEquals(true, goal.isPreInvestmentGoal)

        val screen = Robolectric.buildActivity(PreInvestmentGoalDetailActivity::class.java,
            PreInvestmentGoalDetailActivity.createIntent(app, goal, false)).setup().get()
        // The profile fetch blocks, so it runs on a pool thread while idleUntil keeps the main
        // looper going; getNow(null) stays null until it completes.
        val customer = java.util.concurrent.CompletableFuture.supplyAsync {
            screen.customerRepository.customerProfile().observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()
        }
        idleUntil { customer.getNow(null) }
        // The screen fills its name field from the goal it was given.
        assertEquals(goal.name, screen.binding.nameInput.text.toString())
        // The category field gets the plural string for 10 years.
        screen.binding.categoryInput.setText(app.resources.getQuantityString(R.plurals.years_quantity, 10, 10))
        // The continue area must hold exactly one Button.
        views(screen.binding.continueButton).filterIsInstance<Button>().single().performClick()
        assertEquals(OnboardingProgressActivity::class.java.name, idleUntil { shadowOf(screen).nextStartedActivity }.component!!.className)
        // single requires that starting to invest made exactly one investment goal.
        val invested = graph.data.getInvestmentService().getInvestmentGoals(auth, "").blockingFirst().investmentGoals.single()
        // convertedSavingsGoalId must point back to the pre-investment savings goal.
        assertEquals(goal.id.value, invested.convertedSavingsGoalId!!.value)
    }

    @Test
    fun investmentSuggestionsShowDimmedWhileNoSavingsGoalIsMade() {
        val app = AndroidDevice.start { throw it }
        // Only a sign-in: no bank is linked and no savings goal is made.
        DataGraph(backend.baseUrl()).signIn()
        RxAndroidPlugins.reset()
        val split = Robolectric.buildActivity(SavingsInvestSplitActivity::class.java, SavingsInvestSplitActivity.createIntent(app)).setup().get()
        // Waits until the first badge's coordinator has an image, so the overlay is read once the
        // badge has its data.
        val badge = idleUntil { split.binding.igBadge1.coordinator.takeIf { it.image != null } }
        assertTrue(badge.overlay is Overlay.ColorOverlay)
    }
}
