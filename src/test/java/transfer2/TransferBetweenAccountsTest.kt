package transfer2

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.repository.TransferRepository
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Cents
import com.torrevik.essentials.exception.QApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/** A transfer between the user's own accounts, previewed and sent through the transfer screens' use-case factory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferBetweenAccountsTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun transferMovesTheMoneyAndOverdrawingIsRefused() {
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        val data = graph.data
        val checking = graph.linkBankAndOpenSpending(auth)
        fun accounts() = data.getAccountService().all(auth, "accounts").blockingFirst().accounts
        // `single` fails unless exactly one account is outside Torrevik Bank, which is the linked
        // bank.
        val linked = accounts().single { !it.isTorrevikBank }.id
        val transfers = TransferUseCaseFactory(
            TransferRepository(data.gson, data.getSyncEngine(), data.storage, data.getTransferService()))
        val request = TransferMoneyRequest(linked, checking, Cents(2_500))

        val preview = transfers.createTransferPreview(request).observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue()
        assertEquals(Cents(2_500), preview.requestedAmount)
        // The send uses the transfer method of the preview's only option; `single` fails if the
        // preview offers none or several.
        transfers.createTransferMoney(request.copy(transferMethod = preview.options.single().transferMethod))
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()
        assertEquals(Cents(2_500), accounts().single { it.id == checking }.availableBalance)

        val overdrawn = transfers.createTransferMoney(TransferMoneyRequest(checking, linked, Cents(5_000)))
            .observeApi(ErrorHandlingTransformer.createPassthrough()).materialize().blockingFirst()
        assertTrue(overdrawn.error is QApiException)
        // After the refused Cents(5_000) transfer, checking must still hold the Cents(2_500) that
        // came in.
        assertEquals(Cents(2_500), accounts().single { it.id == checking }.availableBalance)
    }
}
