/*
 * Exercises the card through two use-case stacks that share one CustomerInfoMapper. A coroutine
 * one (CustomerUseCaseFactory) reads the customer and sets the PIN, locks and unlocks; an Rx one
 * (CustomerUseCases) activates. The card comes from the spending account read first. Activation is
 * tried with wrong digits, then with the card's own last four, and each later call is checked on
 * the card status it returns.
 */
package mycard

import android.app.Application
import api.repository.CustomerApiRepositoryV2
import app.common.errors.ErrorHandlingTransformer
import app.customer.CustomerUseCases
import app.customer.provider.CustomerUseCaseFactory
import app.data.repository2.CustomerInfoRepository
import app.mapper.CustomerInfoMapper
import app.network.ConnectivityManager2
import app.repository.CustomerApiClient
import com.torrevik.data.api.bodies.requests.ActivateCardRequest
import com.torrevik.data.models.SimpleDate
import com.torrevik.data.models.preferences.customer.CardDetails
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.essentials.exception.QApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/**
 * The spending account's card, through the use cases the card screens call: it activates with its last four digits
 * only, takes a PIN, locks and unlocks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun cardActivatesWithItsLastFourDigitsTakesAPinAndLocks() = runBlocking {
        val graph = DataGraph(backend.baseUrl())
        graph.signIn()
        val core = graph.core
        val data = graph.data
        val mapper = CustomerInfoMapper(core.gson, core.dateTimeFormatter)
        val cards = CustomerUseCaseFactory(CustomerApiRepositoryV2(data.gson, data.getSyncEngine(), data.storage,
            data.dispatcher, data.getCustomerServiceV2(), data.getCardServiceV2()),
            app.storage.CustomerInfoRepository(data.getStorageV2()), mapper, core.preferences)
        val activation = CustomerUseCases(CustomerApiClient(core.gson, data.getSyncEngine(), ConnectivityManager2(graph.app),
            data.getCustomerService(), data.getCardService()), CustomerInfoRepository(data.getStorage2()), mapper, core.preferences)
        val card = cards.createNewSpendingAccount().api().accounts.checkingAccount!!.firstCard!!
        // The birth date is fixed. materialize turns an API error into a notification, so a failed
        // activation is returned rather than thrown by blockingFirst.
        fun activate(digits: String) = activation.activateCard(ActivateCardRequest(digits, SimpleDate(1990, 1, 2)), card.cardId)
            .observeApi(ErrorHandlingTransformer.createPassthrough()).materialize().blockingFirst()
        // Reads the first card of the checking account, failing with !! if there is none.
        fun CustomerInfo.card() = accounts.checkingAccount!!.firstCard!!

        // The wrong digits always differ from the card's: 0000, unless the card ends in 0000, then
        // 1111. The backend must answer 400.
        assertEquals(400, (activate(if (card.last4Digits == "0000") "1111" else "0000").error as QApiException).errorCode)
        assertEquals(CardDetails.Status.ACTIVE, activate(card.last4Digits).value!!.getValue().card().status)
        assertEquals(CardDetails.Status.ACTIVE, cards.createResetCardPin(card.cardId, "1357").api().card().status)
        assertEquals(CardDetails.LockStatus.TEMPORARY, cards.createLockDebitCard(card.cardId).api().card().lockStatus)
        // Unlock goes through the returned use case's unlock(), not api().
        assertEquals(CardDetails.LockStatus.UNLOCKED, cards.createUnlockDebitCard(card.cardId).unlock().card().lockStatus)
    }
}
