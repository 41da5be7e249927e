package app.customer

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.data.repository2.CustomerInfoRepository
import app.mapper.CustomerInfoMapper
import app.network.ConnectivityManager2
import app.repository.CustomerApiClient
import com.torrevik.data.api.bodies.requests.PlaidV2BankConnectionRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.preferences.customer.CheckingAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/** Linking a funding bank account and verifying it by penny deposit, through the use cases the funding screens call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FundingAccountChainTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun connectedAccountIsStoredThenVerifiedByPennyDeposit() {
        val built = DataGraph(backend.baseUrl())
        val core = built.core
        val graph = built.data
        built.signIn()
        // The authorization comes from the sync engine's token, not from signIn's return value.
        val auth = graph.getSyncEngine().observeToken().blockingFirst().authorization
        graph.getBankConnectionsService()
            .registerPlaidV2Connection(auth, PlaidV2BankConnectionRequest("ins_1", "public-token", null)).blockingFirst()
        // single() expects the Plaid registration just made to be the only account.
        val bankAccount = graph.getAccountService().all(auth, "accounts").blockingFirst().accounts.single().id
        val customer = CustomerUseCases(
            CustomerApiClient(core.gson, graph.getSyncEngine(), ConnectivityManager2(built.app),
                graph.getCustomerService(), graph.getCardService()),
            CustomerInfoRepository(graph.getStorage2()),
            CustomerInfoMapper(core.gson, core.dateTimeFormatter),
            core.preferences)

        customer.connectFunding(bankAccount).observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()
        // The funding screens read the customer from disk.
        assertEquals(bankAccount, customer.customerProfile().observeDisk().blockingFirst().getValue().accounts.fundingAccount!!.id)

        // Right after linking, the funding account's status is penny_deposit_initiated.
        val pending = customer.linkBankAccount("000123456789", "110000000")
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue()
        assertTrue(pending.hasFundingAccountWithStatus(CheckingAccount.Status.penny_deposit_initiated))
        // The two micro-deposits confirmed are 0.12 and 0.34.
        customer.verifyMicroDeposits(Cents(12), Cents(34)).observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()
        assertTrue(customer.customerProfile().observeDisk().blockingFirst().getValue()
            .hasFundingAccountWithStatus(CheckingAccount.Status.active))
    }
}
