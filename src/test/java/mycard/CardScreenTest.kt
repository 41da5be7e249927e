/*
 * Opens the card screen with a signed-in user whose spending account and card exist on the rule's
 * backend, and checks its rows. The activity is created but not started while its own repositories
 * download the account, funding and customer data. The card is then activated through the card
 * service and the customer read again, and only then is the screen started. Each row must show
 * text and start the expected activity, and a tap on the card container must lock the card.
 */
package mycard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.MyCardBinding
import com.torrevik.card.lost.CardLostActivity
import com.torrevik.card.mycard.MyCardActivity
import com.torrevik.data.api.bodies.requests.ActivateCardRequest
import com.torrevik.data.models.DrareNor
import com.torrevik.data.models.SimpleDate
import com.torrevik.data.models.preferences.customer.CardDetails
import com.torrevik.funding.directdeposit.views.DirectDepositIntroActivity
import com.torrevik.funding.drarenor.views.DrareNorActivity
import com.torrevik.smsverification.views.SmsVerificationActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import kotlinx.coroutines.runBlocking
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
import testing.DataGraph

/** The card screen's rows show their words and open what they name; a tap on the lock row locks the card. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CardScreenTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * Collects every non-empty TextView text under a view, depth first.
     */
    private fun texts(v: View): List<CharSequence> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.takeIf { it.isNotEmpty() })

    @Test
    fun rowsOpenTheirScreensAndTheLockRowLocksTheCard() {
        AndroidDevice.start { }
        val graph = DataGraph(backend.baseUrl())
        val token = graph.signIn()
        // The Authorization value: token type and access token, separated by a space.
        val auth = "${token.tokenType} ${token.accessToken}"
        val accountId = graph.linkBankAndOpenSpending(auth)
        // Drops the trampoline main-thread handler that DataGraph installed, so the activity's
        // main-thread work goes back to the main looper.
        RxAndroidPlugins.reset()
        // What the app downloads at sign-in and the card screen reads from the device.
        val screen = Robolectric.buildActivity(MyCardActivity::class.java).create()
        val activity = screen.get()
        val cards = activity.customerRepository
        val card = runBlocking {
            activity.accountRepository.createAccountDetail(accountId).api()
            activity.drareNorRepository.saveDrareNor(DrareNor(frequency = null)).updateFunding()
            cards.createNewSpendingAccount().api()
        }.accounts.checkingAccount!!.firstCard!!
        graph.data.getCardService().activate(auth, card.cardId, ActivateCardRequest(card.last4Digits, SimpleDate(1990, 1, 2)))
            .blockingFirst()
        // The customer is read again after activation and before the screen starts.
        runBlocking { cards.createNewSpendingAccount().api() }
        screen.start().resume().visible()
        // takeIf maps false to null, so the wait lasts until the card shows as enabled.
        idleUntil { activity.isCardEnabled.get().takeIf { it } }

        val binding = DataBindingUtil.getBinding<MyCardBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        for ((row, opens) in listOf(binding.settingsRow to DrareNorActivity::class, binding.infoLayout to DirectDepositIntroActivity::class,
                binding.recurringRow to CardLostActivity::class, binding.firstRow to SmsVerificationActivity::class)) {
            assertTrue(texts(row).isNotEmpty())
            row.performClick()
            // nextStartedActivity takes the intent off Robolectric's list, so each row is checked
            // against the activity its own tap started.
            assertEquals(opens.java.name, idleUntil { shadowOf(activity).nextStartedActivity }.component!!.className)
        }
        assertTrue(texts(binding.cardContainer).isNotEmpty())
        binding.cardContainer.performClick()
        // The customer is read again from the API until the first card's lock status is TEMPORARY.
        idleUntil { runBlocking { cards.createNewSpendingAccount().api() }.accounts.checkingAccount!!.firstCard!!
            .lockStatus.takeIf { it == CardDetails.LockStatus.TEMPORARY } }
    }
}
