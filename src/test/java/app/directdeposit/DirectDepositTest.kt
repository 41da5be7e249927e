/*
 * Covers the direct deposit setup. The first test sends a signed form through DirectDepositFactory
 * and checks that the send ends without an error. The second test types a non-whole custom percent
 * into the input item and checks the error text and the disabled done button. The third starts the
 * app, opens the setup screen, and checks that pressing Go with only an employer filled in starts
 * no other activity.
 */
package app.directdeposit

import android.app.Application
import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.common.errors.ErrorHandlingTransformer
import app.directdeposit.items.DirectDepositInputItem
import app.repository.DirectDepositRepository
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.DirectDepositRequest
import com.torrevik.data.models.Deposit
import com.torrevik.funding.directdeposit.views.SetupDirectDepositActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testing.AndroidDevice
import testing.DataGraph
import testing.StandInBackend

/** The signed direct deposit form, sent as the signature screen's presenter sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectDepositTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun signedFormIsAccepted() {
        val graph = DataGraph(backend.baseUrl())
        graph.signIn()
        val data = graph.data
        val deposits = DirectDepositFactory(DirectDepositRepository(data.gson, data.getSyncEngine(), data.storage,
            data.getDirectDepositService()))

        // The request asks for 100 percent; the three bytes are passed as the signature.
        // materialize turns an error into a notification, so blockingFirst returns it instead of
        // throwing.
        val sent = deposits.newDirectDeposit(DirectDepositRequest("Acme", Deposit(Deposit.Type.percentage, 100)), byteArrayOf(1, 2, 3))
            .observeApi(ErrorHandlingTransformer.createPassthrough()).materialize().blockingFirst()
        assertNull(sent.error)
    }

    @Test
    fun customPercentThatIsNotAWholeNumberIsRefusedWithItsError() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The item is built over this dialog and enables or disables its positive button.
        val dialog = MaterialDialog.Builder(context).positiveText(R.string.setup_direct_deposit_done).build()
        val custom = DirectDepositInputItem(dialog)
        // The custom amount field as the user types "1.5" into it.
        custom.amountField.set("1.5")
        // Setting the field does not run a TextWatcher, so the watcher is called by hand with the
        // same text.
        custom.createTextWatcher().afterTextChanged(SpannableStringBuilder("1.5"))
        assertEquals(context.getString(R.string.setup_direct_deposit_percents_error), custom.errorField.get())
        // While the error is shown, the done button stays disabled.
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled)
    }

    @Test
    @Config(application = QApplication::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun goOnTheFormBeforeADepositIsChosenStaysOnTheForm() {
        // The lambda rethrows any Throwable reported at start.
        val app = AndroidDevice.start { throw it }
        DataGraph(backend.baseUrl()).signIn()
        val form = Robolectric.buildActivity(SetupDirectDepositActivity::class.java,
            SetupDirectDepositActivity.newIntent(app, null)).setup().get()
        val employer = form.findViewById<EditText>(R.id.employerET)
        employer.setText("Acme")
        // Go is pressed with no deposit type chosen yet.
        employer.onEditorAction(EditorInfo.IME_ACTION_GO)
        // If no activity was started, the user is still on the form.
        assertNull(shadowOf(form).nextStartedActivity)
    }
}
