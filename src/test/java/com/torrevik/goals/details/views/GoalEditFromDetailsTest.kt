/*
 * Drives the goal details, goal edit and goals summary screens under Robolectric against the
 * backend at backend.baseUrl(). Each test starts the app through AndroidDevice.start and signs in
 * through DataGraph. It then creates its data through the services or through the use cases from
 * goals(), resets RxAndroidPlugins, and only then builds activities. Results that arrive
 * asynchronously are awaited with idleUntil, which polls until its block returns non-null. When a
 * screen starts another one, the Intent is captured from shadowOf(...).nextStartedActivity and the
 * next activity is built from it by hand. Errors passed to the start callback are kept in
 * `uncaught` and rethrown at the end, so a failure on another thread still fails a test whose
 * asserts passed.
 */
package com.torrevik.goals.details.views

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.errors.ErrorHandlingTransformer
import app.data.repository2.GoalImageRepository
import app.data.repository2.SavingsGoalRepository as LocalSavingsGoalRepository
import app.di.providers.SavingsGoalUseCaseFactory
import app.mapper.GoalImageMapper
import app.mapper.SavingsGoalMapper
import app.network.ConnectivityManager2
import app.repository.SavingsGoalRepository
import com.torrevik.data.api.bodies.requests.InvestmentGoalRequest
import com.torrevik.data.api.bodies.requests.NewSavingsAccountRequest
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Address
import com.torrevik.data.models.preferences.customer.CustomerData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.SavingsGoal
import com.torrevik.goals.create.views.GoalCreationActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.summary.views.GoalsSummaryActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.Assert.assertEquals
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
import org.joda.time.LocalDateTime
import testing.AndroidDevice
import testing.StandInBackend
import testing.idleUntil
import testing.views
import testing.DataGraph

/**
 * Goal details' "Edit goal" opens the edit screen, which refuses an empty name and saves a changed one; "Share" shares the goal's
 * picture; "Cancel conversion" asks before it cancels an investing conversion, and the goal stays a savings goal. The goals
 * summary loads its next page of events as its list is scrolled down.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GoalEditFromDetailsTest {

    /**
     * A JUnit rule that supplies the backend; its baseUrl is handed to every DataGraph.
     */
    @get:Rule
    val backend = StandInBackend()

    /**
     * Wires SavingsGoalUseCaseFactory the way the app does: a remote repository built from Gson,
     * the sync engine, connectivity and the goals service; local goal and image repositories on
     * getStorage2(); and a mapper. A single GoalImageMapper is shared by the mapper and the
     * factory.
     */
    private fun goals(graph: DataGraph) = GoalImageMapper().let { images ->
        SavingsGoalUseCaseFactory(
            SavingsGoalRepository(graph.core.gson, graph.data.getSyncEngine(), ConnectivityManager2(graph.app), graph.data.getSavingsGoalsService()),
            LocalSavingsGoalRepository(graph.data.getStorage2()), GoalImageRepository(graph.data.getStorage2()),
            SavingsGoalMapper(graph.core.gson, graph.module.provideDateTimeFormatter(), images), images)
    }

    @Test
    fun editGoalOpensTheEditScreenThatRefusesAnEmptyNameAndSavesANewOne() {
        // Only the first error is kept, so later errors caused by it do not hide it.
        var uncaught: Throwable? = null
        val app = AndroidDevice.start { if (uncaught == null) uncaught = it }
        val graph = DataGraph(backend.baseUrl())
        graph.signIn()
        val goals = goals(graph)
        // Fetches the list again on every call, so idleUntil can poll it until the save reaches
        // the backend.
        fun names() = goals.createSavingsGoalList().observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue().map { it.name }
        val goal = goals.createSavingsGoalImageUpdate(SavingsGoal(name = "Trip", targetAmount = Cents(50_000)))
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue()
        // Resetting the plugins lets AndroidSchedulers.mainThread() use the main Looper again,
        // which is the Looper the idle calls drain once activities exist.
        RxAndroidPlugins.reset()

        val details = Robolectric.buildActivity(GoalDetailsActivity::class.java,
            GoalDetailsActivity.makeIntent(app, goal.id)).setup().get()
        // Menu item id 1 is the one that leads to GoalCreationActivity, as the assert below
        // checks.
        details.onOptionsItemSelected(RoboMenuItem(1))
        // The activity is started asynchronously, so the loop polls until an Intent has been
        // recorded.
        val edit = idleUntil { shadowOf(details).nextStartedActivity }
        assertEquals(GoalCreationActivity::class.java.name, edit.component!!.className)

        // Building from the captured Intent gives the edit screen the goal's extras.
        val screen = Robolectric.buildActivity(GoalCreationActivity::class.java, edit).setup().get()
        // Waits for the name field to be filled from the loaded goal, so that clearing it cannot
        // race with the fill.
        val name = idleUntil { screen.findViewById<TextView>(R.id.et_goal_name).takeIf { it.text.isNotEmpty() } }
        val amount = screen.findViewById<TextView>(R.id.et_goal_amount)
        // Clears the name, then moves focus to the amount field; the error is then awaited below.
        name.requestFocus(); name.text = ""; amount.requestFocus()
        // Collects the error texts of every TextInputLayout in the window. ifEmpty { null } keeps
        // idleUntil polling while none is shown yet.
        val errors = idleUntil { views(screen.window.decorView).filterIsInstance<TextInputLayout>().mapNotNull { it.error?.toString() }.ifEmpty { null } }
        assertEquals(listOf(app.getString(R.string.error_field_required)), errors)

        name.requestFocus(); name.text = "Big trip"; amount.requestFocus()
        // The only visible MaterialButton is the one that submits the form.
        views(screen.window.decorView).filterIsInstance<MaterialButton>().single { it.isShown }.performClick()
        // Passes only when the backend holds exactly one goal named "Big trip", so the edit
        // renamed the goal rather than adding a second one.
        idleUntil { names().takeIf { it == listOf("Big trip") } }
        uncaught?.let { throw it }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the picture is decoded and drawn into the shared image
    fun shareOfAGoalSharesItsPictureOrThePlainOneOfAGoalWithNone() {
        var uncaught: Throwable? = null
        val app = AndroidDevice.start { if (uncaught == null) uncaught = it }
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        // Takes the second goal of the first suggestion group returned by getFentaZa; its
        // goalImage supplies a picture id that the backend knows.
        val suggested = graph.data.getGoalsService().getFentaZa(auth, "savings").blockingFirst().suggestions[0].goals[1]
        // A suggestion's picture, and id 0 that the goal creation screen sends when no picture was chosen.
        val made = listOf(suggested.goalImage!!.id, 0L).map { imageId ->
            goals(graph).createSavingsGoalImageUpdate(SavingsGoal(name = suggested.name, targetAmount = Cents(150_000),
                goalImageId = imageId)).observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue()
        }
        RxAndroidPlugins.reset()
        // The same checks run for the goal with a picture and for the goal created with image id
        // 0.
        for (goal in made) {
            val details = Robolectric.buildActivity(GoalDetailsActivity::class.java,
                GoalDetailsActivity.makeIntent(app, goal.id)).setup().get()
            // Menu item id 3 is the share action.
            details.onOptionsItemSelected(RoboMenuItem(3))
            val chooser = idleUntil { shadowOf(details).nextStartedActivity }
            // The started activity is the chooser; the send Intent it offers is carried in
            // EXTRA_INTENT.
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, "image/*"), listOf(chooser.action, send.action, send.type))
            // Both goals must attach a stream Uri, including the goal created without a picture.
            assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)
        }
        uncaught?.let { throw it }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cancelConversionAsksAboutTheConversionThenLeavesASavingsGoal() {
        var uncaught: Throwable? = null
        val app = AndroidDevice.start { if (uncaught == null) uncaught = it }
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        graph.linkBankAndOpenSpending(auth)
        val goals = goals(graph)
        val goal = goals.createSavingsGoalImageUpdate(SavingsGoal(name = "Car", targetAmount = Cents(150_000)))
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue()
        // "Invest this goal" leads to an investing registration made on the savings goal, left unfinished here.
        graph.data.getInvestmentService().createGoalRegistration(auth, InvestmentGoalRequest("Car", Cents(150_000),
            LocalDateTime.now().plusYears(1), savingsGoalBase = goal.id)).blockingFirst()
        // single() throws unless exactly one goal is stored.
        fun stored() = goals.createSavingsGoalList().observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue().single()
        // `?: 0L` treats a missing id and 0 alike, so this requires a real, positive link to the
        // investing registration.
        assertTrue((stored().connectedInvestmentGoalId?.value ?: 0L) > 0L)
        RxAndroidPlugins.reset()

        // MainActivity is set up and the main Looper drained before the details screen is opened.
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val details = Robolectric.buildActivity(GoalDetailsActivity::class.java,
            GoalDetailsActivity.makeIntent(app, goal.id)).setup().get()
        // Returns the one visible TextView showing the given string. singleOrNull returns null
        // when no view matches or when several do.
        fun shown(text: Int) = views(details.window.decorView).filterIsInstance<TextView>().singleOrNull { it.isShown && it.text.toString() == app.getString(text) }
        // The list shows only the rows on screen: it is scrolled (down, or up) until the row is there.
        fun scrolledTo(text: Int, dy: Int) = shown(text) ?: null.also {
            // Scrolls every visible view that can still move by dy, then returns null so that
            // idleUntil idles and calls again. A positive dy of 200 scrolls down and -200 scrolls
            // up.
            views(details.window.decorView).filter { it.isShown && it.canScrollVertically(dy) }.forEach { it.scrollBy(0, dy) } }
        idleUntil { scrolledTo(R.string.confirm_cancel_conversion_positive, 200) }.performClick()
        val dialog = idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView }
        // Takes the dialog's visible, non-empty texts in view order.
        val words = views(dialog).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }
        assertEquals(listOf(R.string.confirm_cancel_conversion_title, R.string.confirm_cancel_conversion_body,
            R.string.confirm_cancel_conversion_negative, R.string.confirm_cancel_conversion_positive).map { app.getString(it) },
            words.map { it.text.toString() })
        // By the order asserted above, the last text is the positive button, which confirms the
        // cancellation.
        words.last().performClick()
        // The conversion's steps and buttons give way to "Invest this goal" again.
        idleUntil { scrolledTo(R.string.eligible_for_invest_button_text, -200)?.takeIf { shown(R.string.confirm_cancel_conversion_positive) == null } }
        // After the cancellation the goal is ACTIVE again and its investment link reads as 0.
        assertEquals(listOf(SavingsGoal.Status.ACTIVE, 0L), stored().let { listOf(it.status, it.connectedInvestmentGoalId?.value ?: 0L) })
        uncaught?.let { throw it }
    }

    @Test
    fun summaryLoadsTheNextPageOfEventsWhenItsListIsScrolledDown() {
        var uncaught: Throwable? = null
        val app = AndroidDevice.start { if (uncaught == null) uncaught = it }
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        // Creating the savings account customer and linking the bank come before any transfer.
        graph.data.getCustomerService().create(auth, "savings_account", NewSavingsAccountRequest(CustomerData("Ann", null, "Lee",
            "04/02/1990", Address("1 Main St", "", "Springfield", "IL", "62701"), null, "123456789"))).blockingFirst()
        graph.linkBankAndOpenSpending(auth)
        // The source account is the single account that is not the app's own bank; single throws
        // if there are none or several.
        val linked = graph.data.getAccountService().all(auth, "accounts").blockingFirst().accounts.single { !it.isTorrevikBank }.id
        val goals = goals(graph)
        val goal = goals.createSavingsGoalImageUpdate(SavingsGoal(name = "Trip", targetAmount = Cents(50_000)))
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue()
        goals.createSavingsGoalList().observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()
        // 21 deposits: the backend's events come 20 to a page.
        repeat(21) {
            // Each transfer moves Cents(100) from the linked account into the goal; blockingAwait
            // finishes each one before the next starts.
            graph.data.getTransferService().transferMoney(auth, TransferMoneyRequest(fromAccountId = linked,
                toSavingsGoalId = goal.id, amount = Cents(100))).blockingAwait()
        }
        RxAndroidPlugins.reset()

        val summary = Robolectric.buildActivity(GoalsSummaryActivity::class.java,
            GoalsSummaryActivity.createIntent("personal", app)).setup().visible().get()
        val list = views(summary.window.decorView).filterIsInstance<RecyclerView>().single()
        // Waits until the first page is in, with more than 20 items and no load in progress, and
        // records that count.
        val firstPage = idleUntil { summary.adapter.itemCount.takeIf { it > 20 && !summary.isLoading() } }
        // A scroll far past the end of the list reaches its bottom and asks for the next page.
        list.scrollBy(0, 100_000)
        // With 21 events at 20 per page, the second page adds exactly one item.
        idleUntil { summary.adapter.itemCount.takeIf { it == firstPage + 1 && !summary.isLoading() } }
        uncaught?.let { throw it }
    }
}
