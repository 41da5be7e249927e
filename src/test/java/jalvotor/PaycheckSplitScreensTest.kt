/*
 * Walks the paycheck split screens under Robolectric against a StandInBackend rule. Each test
 * signs in, seeds a Car goal through the DataGraph's services, rebuilds the app's graph and sets
 * up MainActivity before building the split screens. Screens are chained by taking each one's next
 * started intent and building the following activity from it, with the parcelable flow extras
 * checked along the way. The second test builds two share screens on one intent, destroys one,
 * then refreshes the customer profile to see which screen redraws.
 */
package jalvotor

import app.common.errors.ErrorHandlingTransformer
import app.destinations.JalvotorGetStartedIntents
import app.goals4.EntryPoint
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.FundingSourceRequest
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.jalvotor.allocation.detail.model.JalvotorAllocationDetailFlow
import com.torrevik.jalvotor.allocation.detail.views.JalvotorGoalAllocationDetailActivity
import com.torrevik.jalvotor.allocation.recommendation.views.JalvotorAllocationCalculationActivity
import com.torrevik.jalvotor.allocation.settings.views.JalvotorDepositSettingsActivity
import com.torrevik.jalvotor.primer.views.JalvotorGetStartedActivity
import com.torrevik.main.views.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import testing.AndroidDevice
import testing.DataGraph
import testing.StandInBackend
import testing.idleUntil
import testing.views

/**
 * The paycheck split from its start: Get started, a schedule picked in its sheet, the amount, Confirm, then the
 * recommended split's goal opening its share of the paycheck.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaycheckSplitScreensTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * Finds the one shown TextView with the text and clicks its first clickable ancestor; single
     * throws if the text is shown twice or not at all.
     */
    private fun tap(root: View, text: String) = views(root).single { it.isShown && it is TextView && it.text.toString() == text }
        .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()

    @Test
    fun scheduleIsPickedInItsSheetAndConfirmGoesOnToTheRecommendedSplit() {
        val app = AndroidDevice.start { throw it } as QApplication
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        // Opens a spending account only; no outside bank is linked in this test.
        graph.data.getCustomerService().createSpendingAccount(auth).blockingFirst()
        // Target 1_500_00 cents, $1,500.00.
        graph.data.getSavingsGoalsService().saveSavingsGoal(auth, NewSavingsGoalRequest(goalImageId = null, name = "Car",
            targetAmount = Cents(1_500_00), inviteCode = null)).blockingFirst()
        // The graph is rebuilt after seeding, then MainActivity is set up before the split
        // screens.
        AndroidDevice.rebuildGraph(app)
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()

        // Goal details opens Get started so (openJalvotorSetup).
        val start = Robolectric.buildActivity(JalvotorGetStartedActivity::class.java,
            JalvotorGetStartedIntents.createIntent(EntryPoint.JALVOTOR_SETUP_GOAL)).setup().get()
        tap(start.window.decorView, app.getString(R.string.jalvotor_get_started_button_text))
        val settingsIntent = idleUntil { shadowOf(start).nextStartedActivity }
        val settings = Robolectric.buildActivity(JalvotorDepositSettingsActivity::class.java, settingsIntent).setup().get()
        val confirm = settings.findViewById<View>(R.id.confirmButton)

        // The block yields null until schedule_dropdown has a click listener, so the click waits
        // until it is wired.
        idleUntil { settings.findViewById<View>(R.id.schedule_dropdown).takeIf { it.hasOnClickListeners() } }.performClick()
        // isShowing filters out a latest dialog that is no longer on screen.
        val sheet = idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        tap(sheet, app.getString(R.string.schedule_picker_bi_weekly_title))
        tap(sheet, app.getString(R.string.jalvotor_calendar_fri))
        // The sheet is left through its btn_secondary_private button, matched among shown views
        // only.
        views(sheet).first { it.isShown && it.id == R.id.btn_secondary_private }.performClick()
        // The amount 2000 is typed in dollars and reaches the flow as Cents(2_000_00).
        settings.findViewById<TextView>(R.id.amount_input).text = "2000"
        // Confirm is clicked only once it is enabled by the schedule and amount.
        idleUntil { confirm.takeIf { it.isEnabled } }.performClick()

        val next = idleUntil { shadowOf(settings).nextStartedActivity }
        assertEquals(JalvotorAllocationCalculationActivity::class.java.name, next.component!!.className)
        val flow = next.getParcelableExtra<JalvotorAllocationDetailFlow>("com.torrevik.jalvotor.AllocationFlow")!!
        // The flow must carry BI_WEEKLY and 200_000 cents ($2,000.00).
        assertEquals("BI_WEEKLY" to Cents(2_000_00), flow.schedule.frequencyKey to flow.paycheckAmount)

        // The recommendation opens a goal's share with its split (showEditScreen); the screen looks the goal's
        // estimate up at its suggested percent (99%).
        val calculation = Robolectric.buildActivity(JalvotorAllocationCalculationActivity::class.java, next).setup().get()
        // The calculation screen starts the goal share on its own; that intent's flow extra holds
        // the recommended split.
        val suggested = idleUntil { shadowOf(calculation).nextStartedActivity }
            .getParcelableExtra<JalvotorAllocationDetailFlow>("com.torrevik.jalvotor.AllocationFlow")!!
        val share = Robolectric.buildActivity(JalvotorGoalAllocationDetailActivity::class.java, JalvotorGoalAllocationDetailActivity
            .createIntent(app, suggested.allocations.single { it.name == "Car" }, suggested, true)).setup().get()
        // Twenty rounds of idling with 50 ms sleeps, about a second, since there is no single
        // value to wait on.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // 99% of the $2,000.00 paycheck gives $1,980.00.
        assertEquals("$1,980.00 of your every other week paycheck, estimated $2,000.00 per paycheck",
            share.findViewById<TextView>(R.id.caption).text.toString())
    }

    @Test
    fun aClosedGoalShareNoLongerDrawsTheFundingBankWhenTheProfileChanges() {
        val app = AndroidDevice.start { throw it } as QApplication
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        graph.linkBankAndOpenSpending(auth)
        // single requires exactly one account whose isTorrevikBank is false.
        val bank = graph.data.getAccountService().all(auth, "accounts").blockingFirst().accounts.single { !it.isTorrevikBank }
        val car = graph.data.getSavingsGoalsService().saveSavingsGoal(auth, NewSavingsGoalRequest(goalImageId = null,
            name = "Car", targetAmount = Cents(1_500_00), inviteCode = null)).blockingFirst().savingsGoal
        AndroidDevice.rebuildGraph(app)
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        // One intent, built around the Car goal's id, serves both screens.
        val share = JalvotorGoalAllocationDetailActivity.createIntent(app, JalvotorAllocation(car.id, JalvotorAllocation.PercentAndAmount(), "Car", "", false))
        // Two screens are set up from the same intent.
        val screens = List(2) { Robolectric.buildActivity(JalvotorGoalAllocationDetailActivity::class.java, share).setup() }
        val (closed, open) = screens.map { it.get() }
        fun title(screen: JalvotorGoalAllocationDetailActivity) =
            screen.findViewById<View>(R.id.goalInfo).findViewById<TextView>(R.id.tv_title).text.toString()
        // The first goes through pause, stop and destroy, but stays referenced as closed for the
        // later check.
        screens[0].pause().stop().destroy()

        // The bank becomes the funding account: the profile stored again draws the header of the open share alone.
        graph.data.getCustomerService().fundingAccountConnect(auth, FundingSourceRequest(bank.id)).blockingFirst()
        // subscribe() does not wait; the stored profile must reach the open screen, and the next
        // line waits for its title.
        open.customerRepository.customerProfile().observeApi(ErrorHandlingTransformer.createPassthrough()).subscribe()
        idleUntil { title(open).takeIf { it == "Car" } }
        // More idling, so that any late redraw of the closed screen would already have happened.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // The destroyed screen's title must still be blank.
        assertEquals("", title(closed))
    }
}
