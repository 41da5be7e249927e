package com.torrevik.allarel.views

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.FundingSourceRequest
import com.torrevik.data.api.bodies.responses.Account
import com.torrevik.data.api.bodies.responses.Income
import com.torrevik.data.api.bodies.responses.WrappedIncome
import com.torrevik.data.models.Cents
import com.torrevik.main.views.MainActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import testing.AndroidDevice
import testing.StandInBackend
import testing.idleUntil
import testing.views
import testing.DataGraph

/** The paycheck plan's balances screen shows the linked bank with its income and the spending account, and goes on to the expenses. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AllaRelBalancesScreenTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun balancesShowTheIncomeAndGoOnToTheExpenses() {
        val app = AndroidDevice.start { } as QApplication
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        graph.linkBankAndOpenSpending(auth)
        val bank = graph.data.getAccountService().all(auth, "accounts").blockingFirst().accounts.single { !it.isTorrevikBank }
        graph.data.getCustomerService().fundingAccountConnect(auth, FundingSourceRequest(bank.id)).blockingFirst()
        // The lazily created app built its graph before base_url named the stand-in: built again, as on a start with it stored.
        QApplication::class.java.getDeclaredField("applicationComponent").apply { isAccessible = true }
            .set(null, app.createApplicationComponent())
        RxAndroidPlugins.reset()
        // The main screen's download stores the customer and the accounts that the plan's screens read.
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()

        val incomes = arrayListOf(WrappedIncome(Income(Cents(1_000_00), LocalDate.now()), Account(bank.id)))
        val screen = Robolectric.buildActivity(AllaRelYourBalancesActivity::class.java, Intent(app, AllaRelYourBalancesActivity::class.java)
            .putParcelableArrayListExtra("com.torrevik.AllaRel.Incomes", incomes)).setup().get()
        val texts = idleUntil { views(screen.window.decorView).filterIsInstance<TextView>().takeIf { rows -> rows.any { it.text.toString() == "Spending" } } }
        val deposit = app.getString(R.string.pay_allocation_account_deposit_description, "$1,000", app.getString(R.string.transaction_date_today))
        assertTrue(texts.any { it.text.toString() == deposit })
        // The header row is set in its text style, not stretched past the screen.
        assertTrue(texts.single { it.text.toString() == app.getString(R.string.pay_allocation_your_balances_header) }.height < screen.window.decorView.height)

        views(screen.window.decorView).filterIsInstance<MaterialButton>().single().performClick()
        assertEquals(AllaRelYourExpensesActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
