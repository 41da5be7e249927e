package investment

import android.widget.FrameLayout
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Cents
import com.torrevik.goals.details.views.GoalDetailsActivity
import com.torrevik.goals.details.views.PortfolioDetailsActivity
import com.torrevik.investments.views.GoalPositionsActivity
import android.widget.TextView
import io.reactivex.android.plugins.RxAndroidPlugins
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import testing.AndroidDevice
import testing.DataGraph
import testing.StandInBackend
import testing.idleUntil
import testing.views

/** An invested goal's details show it with the money moved in as pending, and lead to its portfolio. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InvestedGoalScreensTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun detailsShowThePendingDepositAndOpenThePortfolio() {
        val app = AndroidDevice.start { throw it }
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        graph.linkBankAndOpenSpending(auth)
        val goal = investing(graph).investGoal().second
        val bank = graph.data.getAccountService().all(auth, "accounts").blockingFirst().accounts.single { !it.isTorrevikBank }.id!!
        graph.data.getTransferService().transferMoney(auth, TransferMoneyRequest(bank, goal.id, Cents(10_000))).blockingAwait()
        RxAndroidPlugins.reset()

        val screen = Robolectric.buildActivity(GoalDetailsActivity::class.java, GoalDetailsActivity.makeIntent(app, goal.id)).create()
        val details = screen.get()
        // The customer and the user on the device, as the main screen syncs them.
        runBlocking {
            details.customerRepository.createCustomerPreferences().getCustomerFromApi()
            details.userRepository.userSignupUseCase().getUserFromApi()
        }
        screen.start().resume().visible()
        fun texts() = views(details.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        idleUntil { texts().takeIf { "+ \$100.00 upcoming" in it } }
        views(details.window.decorView).filterIsInstance<TextView>().single { it.text == app.getString(R.string.portfolio) }.let {
            generateSequence(it as android.view.View) { v -> v.parent as? android.view.View }.first { v -> v.hasOnClickListeners() }.performClick()
        }
        val portfolio = Robolectric.buildActivity(PortfolioDetailsActivity::class.java, idleUntil { shadowOf(details).nextStartedActivity }).setup().get()
        views(portfolio.window.decorView).filterIsInstance<FrameLayout>().single { it.hasOnClickListeners() }.performClick()
        assertEquals(GoalPositionsActivity::class.java.name, idleUntil { shadowOf(portfolio).nextStartedActivity }.component!!.className)
    }
}
