package transfer2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.errors.ErrorHandlingTransformer
import com.torrevik.data.api.bodies.requests.FundingSourceRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.transfers.contracts.TransferContract.TransferMoneyHolder
import com.torrevik.transfers.views.TransferActivity
import com.torrevik.transfers.views.TransferPreviewActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import testing.AndroidDevice
import testing.StandInBackend
import testing.idleUntil
import testing.views
import testing.DataGraph

/** On the transfer screen the user picks the source and the destination in their dialogs and reaches the preview. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TransferPickersTest {

    @get:Rule
    val backend = StandInBackend()

    /** Taps [row], then the [index]th row of the picker dialog it opens. */
    private fun pick(row: View, index: Int) {
        row.performClick()
        val dialog = idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        views(dialog.window!!.decorView).filter { it.isShown && it.hasOnClickListeners() }[index].performClick()
    }

    /**
     * The transfer screen of a customer with a funding bank and a spending account, after the main screen's sync, with
     * the bank picked as the source and spending as the destination; with the bank's and spending's ids.
     */
    private fun transferFromBankToSpending(): Triple<TransferActivity, Id, Id> {
        val app = AndroidDevice.start { throw it }
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        val spending = graph.linkBankAndOpenSpending(auth)
        val bank = graph.data.getAccountService().all(auth, "accounts").blockingFirst().accounts.single { !it.isTorrevikBank }.id!!
        graph.data.getCustomerService().fundingAccountConnect(auth, FundingSourceRequest(bank)).blockingFirst()
        RxAndroidPlugins.reset()
        val screen = Robolectric.buildActivity(TransferActivity::class.java, TransferActivity.createIntent(app)).setup().get()
        // The customer and the accounts on the device, as the main screen syncs them.
        var synced = false
        screen.customerRepository.customerProfile().observeApi(ErrorHandlingTransformer.createPassthrough())
            .flatMap { screen.accountRepository.createAccountList().observeApi(ErrorHandlingTransformer.createPassthrough()) }
            .subscribe { synced = true }
        idleUntil { synced.takeIf { it } }

        pick(screen.binding.sourceLayout, 1)
        pick(screen.binding.detailsLayout, 0)
        return Triple(screen, bank, spending)
    }

    @Test
    fun pickedSourceAndDestinationArePreviewed() {
        val (screen, bank, spending) = transferFromBankToSpending()
        screen.binding.amountInput.setText("25")
        screen.binding.continueButton.performClick()
        val next = idleUntil { shadowOf(screen).nextStartedActivity }
        val holder = next.getParcelableExtra<TransferMoneyHolder>("com.torrevik.transfer.MoneyHolder")!!
        assertEquals(listOf(bank, spending), listOf(holder.fromId, holder.toId))
        // The preview lists what is moved where.
        val preview = Robolectric.buildActivity(TransferPreviewActivity::class.java, next).setup().get()
        idleUntil { views(preview.window.decorView).filterIsInstance<TextView>().find { it.text.toString() == "From Bank to Spending" } }
    }

    @Test
    fun aLargeAmountReachesThePreviewToTheCent() {
        val screen = transferFromBankToSpending().first
        screen.binding.amountInput.setText("200000.01")
        screen.binding.continueButton.performClick()
        val next = idleUntil { shadowOf(screen).nextStartedActivity }
        assertEquals(Cents(20_000_001), next.getParcelableExtra<TransferMoneyHolder>("com.torrevik.transfer.MoneyHolder")!!.amount)
    }
}
