package com.torrevik.activities.settings.accounts

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.NewSavingsAccountRequest
import com.torrevik.data.models.Address
import com.torrevik.data.models.preferences.customer.CustomerData
import com.torrevik.data.models.preferences.customer.Accounts
import com.torrevik.transactions.TransactionsActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import testing.AndroidDevice
import testing.DataGraph
import testing.StandInBackend
import testing.idleUntil
import testing.views

/** The spending account's Settings opens its account settings, which list the account's rows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountSettingsFromAccountTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun settingsOfTheSpendingAccountListItsRows() {
        AndroidDevice.start { }
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        // A customer (with the savings account that opening one gives) who opened a spending account.
        graph.data.getCustomerService().create(auth, "spending_account", NewSavingsAccountRequest(CustomerData("Ann", null, "Lee",
            "04/02/1990", Address("1 Main St", "", "Springfield", "IL", "62701"), null, "123456789"))).blockingFirst()
        // Returns the new spending account's id, which the transactions intent needs.
        val accountId = graph.linkBankAndOpenSpending(auth)
        RxAndroidPlugins.reset()
        // Only create runs here, so the repositories can be filled before the screen starts.
        val screen = Robolectric.buildActivity(TransactionsActivity::class.java,
            TransactionsActivity.createIntent(RuntimeEnvironment.getApplication(), accountId, Accounts.Type.checking)).create()
        val transactions = screen.get()
        // What the main screen's sync stores and both screens read from the device.
        runBlocking {
            transactions.customerRepository.createNewSpendingAccount().api()
            transactions.accountRepository.createAccountDetail(accountId).api()
        }
        // start, resume and visible continue the same activity once the data is stored.
        screen.start().resume().visible()

        // clickMenuItem calls the activity's menu handler with action_settings.
        shadowOf(transactions).clickMenuItem(R.id.action_settings)
        val intent = idleUntil { shadowOf(transactions).nextStartedActivity }
        assertEquals(AccountSettingDetailsActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(AccountSettingDetailsActivity::class.java, intent).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.stack_2)
        // Waits until the adapter has at least one item. A missing adapter counts as not ready
        // yet.
        idleUntil { list.adapter?.itemCount?.takeIf { it > 0 } }
        // At 320 by 2000 pixels, the layout has room for every row checked below.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 2000)
        // Texts of every view in the laid-out list, including the views inside each row.
        val texts = views(list).mapNotNull { (it as? TextView)?.text?.toString() }
        // The list of texts is used as the failure message, showing which rows were there.
        assertTrue(texts.toString(), texts.contains(settings.getString(R.string.account_number)))
        assertTrue(texts.toString(), texts.contains(settings.getString(R.string.view_account_statements)))
    }

    @Test
    fun settingsOfASpendingAccountWithoutASavingsAccountOpen() {
        AndroidDevice.start { }
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        // No customer is created here, unlike the first test.
        val accountId = graph.linkBankAndOpenSpending(auth)
        RxAndroidPlugins.reset()
        val screen = Robolectric.buildActivity(TransactionsActivity::class.java,
            TransactionsActivity.createIntent(RuntimeEnvironment.getApplication(), accountId, Accounts.Type.checking)).create()
        runBlocking {
            screen.get().customerRepository.createNewSpendingAccount().api()
            screen.get().accountRepository.createAccountDetail(accountId).api()
        }
        screen.start().resume().visible()

        shadowOf(screen.get()).clickMenuItem(R.id.action_settings)
        val settings = Robolectric.buildActivity(AccountSettingDetailsActivity::class.java,
            idleUntil { shadowOf(screen.get()).nextStartedActivity }).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.stack_2)
        // The rows after the yield's are there too, so the screen was built to its end.
        idleUntil {
            // Measuring and laying out run again each round, so rows that load later are bound
            // before they are looked for. takeIf turns false into null so idleUntil keeps waiting.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 320, 2000)
            views(list).any { (it as? TextView)?.text?.toString() == settings.getString(R.string.view_account_statements) }.takeIf { it }
        }
    }

    @Test
    fun accountSettingsStopRefreshingOnceRefreshed() {
        AndroidDevice.start { }
        val graph = DataGraph(backend.baseUrl())
        graph.linkBankAndOpenSpending(graph.signIn().authorization)
        RxAndroidPlugins.reset()
        // setup takes the screen to resumed before the refresh is started by hand.
        val screen = Robolectric.buildActivity(AccountSettingsActivity::class.java,
            AccountSettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup()
        val settings = screen.get()

        // onRefresh is called directly rather than through a gesture.
        settings.onRefresh()
        // The flag is already set when onRefresh returns.
        assertTrue(settings.getRefreshing().get())
        // Waits until the flag turns false.
        idleUntil { settings.getRefreshing().get().takeIf { !it } }
        // The refresh ends by reading the accounts again; closing the screen stops that read, so none of it outlives the test.
        screen.pause().stop().destroy()
    }
}
