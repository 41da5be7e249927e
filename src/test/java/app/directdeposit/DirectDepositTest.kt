package app.directdeposit

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.repository.DirectDepositRepository
import com.torrevik.data.api.bodies.requests.DirectDepositRequest
import com.torrevik.data.models.Deposit
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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

        val sent = deposits.newDirectDeposit(DirectDepositRequest("Acme", Deposit(Deposit.Type.percentage, 100)), byteArrayOf(1, 2, 3))
            .observeApi(ErrorHandlingTransformer.createPassthrough()).materialize().blockingFirst()
        assertNull(sent.error)
    }
}
