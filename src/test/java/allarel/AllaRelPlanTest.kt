package allarel

import android.app.Application
import app.belrilio.BelriLioFactory
import app.common.errors.ErrorHandlingTransformer
import app.repository.AllaRelRepository
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import com.torrevik.data.models.BelriLioDistribution
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/** The payday plan: what the spending account and a goal should get from the linked bank, previewed and carried out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllaRelPlanTest {

    /**
     * JUnit applies this rule around each test; its baseUrl is what every DataGraph here is built
     * against.
     */
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun plannedTransfersMoveTheMoney() {
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        val data = graph.data
        val checking = graph.linkBankAndOpenSpending(auth)
        // The goal's target is Cents(1_000_00), that is 100000 cents or 1,000.00. Only its id is
        // used afterwards.
        val goal = data.getSavingsGoalsService().saveSavingsGoal(auth, NewSavingsGoalRequest(goalImageId = null, name = "Trip",
            targetAmount = Cents(1_000_00), inviteCode = null)).blockingFirst().savingsGoal
        // This is a function, not a value, so each call fetches the account list again and the
        // assertions after the transfer see fresh balances.
        fun accounts() = data.getAccountService().all(auth, "accounts").blockingFirst().accounts
        // The linked bank is the one account whose isTorrevikBank is false; single throws if there
        // are none or several.
        val linked = accounts().single { !it.isTorrevikBank }
        val plan = BelriLioFactory(AllaRelRepository(data.gson, data.getSyncEngine(), data.storage, data.getAllaRelService()))
        // observeApi takes an error-handling transformer; this generic helper supplies the
        // passthrough one for whatever type each call needs.
        fun <T> pass() = ErrorHandlingTransformer.createPassthrough<T>()

        // The preview is given 200.00 for the goal, a linked balance of zero and Spending amounts
        // of 300.00, 100.00 and 100.00.
        val preview = plan.previewGoalDistribution(
            listOf(BelriLioDistribution(goal.id.value, GoalType.SAVINGS_GOAL, Cents(200_00))),
            ExternalBalance(linked.accountName, linked.id, Cents.zero, Cents.zero),
            TorrevikBalance("Spending", checking, Cents(300_00), Cents(100_00), Cents(100_00))
        ).observeApi(pass()).blockingFirst().getValue()
        // The comparison is of lists, so order matters: first 500.00, then the goal's 200.00.
        assertEquals(listOf(Cents(500_00), Cents(200_00)), preview.previewTransfers.map { it.amount })
        plan.transferMoney(preview.previewTransfers, null, null).observeApi(pass()).blockingFirst()

        // After the transfers, the spending account's available balance must equal the first
        // previewed amount, 500.00.
        assertEquals(Cents(500_00), accounts().single { it.id == checking }.availableBalance)
        // single() relies on the goal made above being the only one the backend holds.
        assertEquals(Cents(200_00), data.getSavingsGoalsService().getSavingsGoals(auth, null).blockingFirst().savingsGoals.single().currentBalance)
    }
}
