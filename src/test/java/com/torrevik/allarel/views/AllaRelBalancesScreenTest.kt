package com.torrevik.allarel.views

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.allarel.AllaRelGoalViewModel
import app.databinding.CircularProgressEditBinding
import com.google.android.material.button.MaterialButton
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.FundingSourceRequest
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.api.bodies.requests.RequestedBalances
import com.torrevik.data.api.bodies.responses.Account
import com.torrevik.data.api.bodies.responses.Income
import com.torrevik.data.api.bodies.responses.WrappedIncome
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.main.views.MainActivity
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

    private lateinit var app: QApplication
    private lateinit var graph: DataGraph
    private lateinit var auth: String
    private lateinit var bank: com.torrevik.data.models.Account

    /** Signed in with a spending account and a linked bank as the funding account, the main screen's download stored. */
    private fun signedInWithBank() {
        app = AndroidDevice.start { } as QApplication
        graph = DataGraph(backend.baseUrl())
        auth = graph.signIn().authorization
        graph.linkBankAndOpenSpending(auth)
        bank = graph.data.getAccountService().all(auth, "accounts").blockingFirst().accounts.single { !it.isTorrevikBank }
        graph.data.getCustomerService().fundingAccountConnect(auth, FundingSourceRequest(bank.id)).blockingFirst()
        AndroidDevice.rebuildGraph(app)
        // The main screen's download stores the customer and the accounts that the plan's screens read.
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
    }

    @Test
    fun balancesShowTheIncomeAndGoOnToTheExpenses() {
        signedInWithBank()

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

    @Test
    fun expensesKeepTheWeeklyTargetAndTheCushionAsEntered() {
        signedInWithBank()
        val intent = AllaRelYourExpensesActivity.createIntent(app, Cents(1_000_00))
        val screen = Robolectric.buildActivity(AllaRelYourExpensesActivity::class.java, intent).setup().get()
        // The spending account's name stands over its fields once the balances have loaded.
        fun field(id: Int) = idleUntil { screen.findViewById<EditText>(id).takeIf { screen.findViewById<TextView>(R.id.stack_7).text.isNotEmpty() } }
        field(R.id.edittext_spending_wst).setText("200")
        field(R.id.edittext_spending_cushion).setText("50")
        screen.findViewById<View>(R.id.stack_13).performClick()
        idleUntil { shadowOf(screen).nextStartedActivity }

        val stored = graph.data.getAllaRelService().getRequestedBalances(auth).blockingFirst().torrevikBalance
        assertEquals(Cents(200_00) to Cents(50_00), stored.budget to stored.cushion)
        val again = Robolectric.buildActivity(AllaRelYourExpensesActivity::class.java, intent).setup().get()
        assertEquals("$200" to "$50", idleUntil {
            (again.findViewById<EditText>(R.id.edittext_spending_wst).text.toString() to
                again.findViewById<EditText>(R.id.edittext_spending_cushion).text.toString()).takeIf { it.first != "$0" }
        })
    }

    @Test
    fun evenlySplitsAnAmountWithCentsWithoutGoingOver() {
        signedInWithBank()
        for (name in listOf("Car", "Trip")) {
            graph.data.getSavingsGoalsService().saveSavingsGoal(auth, NewSavingsGoalRequest(goalImageId = null, name = name,
                targetAmount = Cents(1_000_00), inviteCode = null)).blockingFirst()
        }
        // The main screen's download stores the goals that the goals screen reads.
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        val requested = graph.data.getAllaRelService().getRequestedBalances(auth).blockingFirst()
        val intent = AllaRelYourGoalsActivity.newIntent(app, Cents(9_50),
            RequestedBalances(requested.externalBalance, requested.torrevikBalance), null)
        val screen = Robolectric.buildActivity(AllaRelYourGoalsActivity::class.java, intent).setup().get()
        idleUntil { screen.findViewById<View>(R.id.evenly) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // $9.50 over two goals is $5 and $4.50, so the goals take no more than is left.
        assertEquals("", screen.warningText.get())
    }

    @Test
    fun aGoalAmountTypedIntoItsFieldIsTaken() {
        signedInWithBank()
        val screen = Robolectric.buildActivity(AllaRelYourExpensesActivity::class.java,
            AllaRelYourExpensesActivity.createIntent(app, Cents(1_000_00))).setup().get()
        // The goals screen's row for one goal, bound to its field as the list binds it.
        val goal = AllaRelGoalViewModel(screen, GoalId.SavingsGoalId(1), Cents.zero, "Trip", null, 0, null, {}, View.OnClickListener { }, null)
        val row = DataBindingUtil.inflate<CircularProgressEditBinding>(screen.layoutInflater, R.layout.viewmodel_pay_allocation_goal, null, false)
        goal.bind(row)
        row.executePendingBindings()

        // Typed as a user types: into the field's own text, not replacing it.
        row.amountInput.text.append("150")
        assertEquals("$150", idleUntil { goal.amount.get().takeIf { it != "$0" } })
    }
}
