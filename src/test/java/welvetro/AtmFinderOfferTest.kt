package welvetro

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.membership.PaymentInterval
import com.torrevik.main.views.MainActivity
import com.torrevik.welvetro.views.WelveTroActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.payMembership
import testing.AndroidDevice
import testing.DataGraph
import testing.StandInBackend
import testing.idleUntil
import testing.views

/** The Money tab offers the ATM finder to a paid Tier 3 member, and its row opens the finder; a Tier 1 member is not offered it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AtmFinderOfferTest {

    @get:Rule
    val backend = StandInBackend()

    /** The Money tab of a member of [tier] (a paid tier paid), once its rows are shown. */
    private fun moneyTab(tier: MembershipType.Value): Pair<Activity, List<TextView>> {
        val app = AndroidDevice.start { throw it } as QApplication
        val graph = DataGraph(backend.baseUrl())
        graph.data.getMembershipService().setMembership(graph.signIn().authorization, MembershipRequest(tier, PaymentInterval.monthly)).blockingFirst()
        if (tier != MembershipType.Value.TIER_1) backend.standIn.payMembership("ann@example.com")
        AndroidDevice.rebuildGraph(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        // The Money tab reads the customer and the user that the main screen's sync stores.
        idleUntil { runBlocking { graph.data.getStorageV2().run { fetchCustomerInfo()?.let { fetchUser() } } } }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        return main to idleUntil {
            // The main screen goes back to its first tab when the membership's tabs arrive: Transfer is tapped again.
            if (tabs.selectedItemId != R.id.tab_transfer) tabs.selectedItemId = R.id.tab_transfer
            views(main.window.decorView).filterIsInstance<TextView>().filter { it.isShown }
                .takeIf { rows -> rows.any { it.text == app.getString(R.string.money_tab_direct_deposit_title) } }
        }
    }

    @Test
    fun paidTier3MemberOpensTheAtmFinderFromTheMoneyTab() {
        val (main, rows) = moneyTab(MembershipType.Value.TIER_3)
        generateSequence<View>(rows.single { it.text == "ATM finder" }) { it.parent as? View }.first { it.isClickable }.performClick()
        assertEquals(WelveTroActivity::class.java.name, idleUntil { shadowOf(main).nextStartedActivity }.component!!.className)
    }

    @Test
    fun tier1MemberIsNotOfferedTheAtmFinder() {
        assertNull(moneyTab(MembershipType.Value.TIER_1).second.find { it.text == "ATM finder" })
    }
}
