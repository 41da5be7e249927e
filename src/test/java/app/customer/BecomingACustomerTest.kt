/*
 * Walks through the steps of becoming a customer. The first test checks the date-of-birth rule and
 * the backend's refusal of an empty address. It then creates the customer through
 * CreateSavingsAccountBuilderV2 and reads the stored residential address back through the older
 * CustomerUseCases path. The second test feeds an Enter key press into the address form's editor
 * listener and counts how often the form goes on. The third starts the app, opens the
 * due-diligence question screen, recreates it, and looks for the question text again.
 */
package app.customer

import android.app.Application
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import api.repository.CustomerApiRepositoryV2
import app.common.errors.ErrorHandlingTransformer
import app.customer.address.CustomerAddressFormViewModel
import app.customer.builder.CreateSavingsAccountBuilderV2
import app.data.repository2.CustomerInfoRepository
import app.goals4.DateOfBirthValidator
import app.mapper.CustomerInfoMapper
import app.network.ConnectivityManager2
import app.repository.CustomerApiClient
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.customer.views.CustomerAddressActivity
import com.torrevik.data.api.bodies.requests.NewSavingsAccountRequest
import com.torrevik.data.api.bodies.responses.AnswerChoice
import com.torrevik.data.api.bodies.responses.CustomerDormeLioQuestion
import com.torrevik.data.models.Address
import com.torrevik.data.models.CustomerAddressType
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData
import com.torrevik.investments.onboarding.views.CustomerDormeLioQuestionsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testing.AndroidDevice
import testing.DataGraph
import testing.StandInBackend
import testing.idleUntil
import testing.views

/** Becoming a customer: the details the screens check, the address the backend validates, and the customer it creates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BecomingACustomerTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun underAgeAndEmptyAddressAreRefusedThenTheCustomerIsCreated() {
        val built = DataGraph(backend.baseUrl())
        val core = built.core
        val graph = built.data
        built.signIn()
        val connectivity = ConnectivityManager2(built.app)
        val customer = CustomerUseCases(
            CustomerApiClient(core.gson, graph.getSyncEngine(), connectivity, graph.getCustomerService(), graph.getCardService()),
            CustomerInfoRepository(graph.getStorage2()), CustomerInfoMapper(core.gson, core.dateTimeFormatter), core.preferences)

        // The date is today minus 17 years, formatted MM/dd/yyyy as the validator expects.
        val underAge = org.joda.time.LocalDate.now().minusYears(17).toString("MM/dd/yyyy")
        // When the person is under 18, the validator returns the string resource id of its error
        // message.
        assertEquals(R.string.error_dob_below18, DateOfBirthValidator.validateDateOfBirth(underAge))
        // The validator returns -1 for a date it accepts.
        assertEquals(-1, DateOfBirthValidator.validateDateOfBirth("04/02/1990"))
        // The backend, not the app, judges the address; an empty Address must come back with valid
        // set to false.
        assertFalse(customer.customerAddress(CustomerAddressType.RESIDENTIAL, Address())
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue().valid)

        val home = Address("1 Main St", "", "Springfield", "IL", "62701")
        // createSavingsAccount is called inside runBlocking, so the test waits for the V2 call to
        // finish.
        val created = runBlocking {
            CreateSavingsAccountBuilderV2(
                CustomerApiRepositoryV2(core.gson, graph.getSyncEngine(), connectivity, Dispatchers.IO,
                    graph.getCustomerServiceV2(), graph.getCardServiceV2()),
                NewSavingsAccountRequest(CustomerData("Ann", null, "Lee", "04/02/1990", home, null, "123456789")),
                OnboardingType.SPENDING_ACCOUNT)
                .createSavingsAccount()
        }
        assertNotNull(created.customerInfo.accounts.savingsAccount)
        // The address is read through the older CustomerApiClient path, so the customer created
        // through V2 must be visible there too.
        assertEquals(home.addressLine1, customer.customerAddresses()
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue().residential!!.addressLine1)
    }

    @Test
    fun theEnterKeyOnTheAddressFormGoesOnOnce() {
        // get() without setup() only instantiates the activity, which here just serves as the view
        // model's context.
        val screen = Robolectric.buildActivity(CustomerAddressActivity::class.java).get()
        // This counts calls to the form's go-on callback.
        var next = 0
        val form = CustomerAddressFormViewModel(screen, null) { next++ }
        val zip = EditText(screen).apply { setOnEditorActionListener(form.editorActionListener) }
        // Both the down and the up event of a single Enter press are sent.
        zip.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        zip.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // Exactly one go-on is expected for the two events, so the listener must act on only one
        // of them.
        assertEquals(1, next)
    }

    @Test
    @Config(application = QApplication::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theDueDiligenceQuestionIsStillShownAfterTheScreenTurns() {
        // The lambda rethrows whatever Throwable it is handed, so any error reported at start
        // fails the test.
        val app = AndroidDevice.start { throw it }
        DataGraph(backend.baseUrl()).signIn()
        // The question has two answer choices and the id 7.
        val question = CustomerDormeLioQuestion(listOf(AnswerChoice(1, "Salary", "salary"), AnswerChoice(2, "Savings", "savings")),
            7, "sourceOfFunds", "Where does the money you save come from?")
        val screen = Robolectric.buildActivity(CustomerDormeLioQuestionsActivity::class.java, CustomerDormeLioQuestionsActivity
            .createIntent(app, false, OnboardingType.SPENDING_ACCOUNT, question, null)).setup()
        // Recreating the activity is how the screen turning is reproduced.
        screen.recreate()
        // singleOrNull gives null when no TextView, or more than one, shows the question's
        // description.
        idleUntil { views(screen.get().window.decorView).filterIsInstance<TextView>().singleOrNull { it.text.toString() == question.questionDescription } }
    }
}
