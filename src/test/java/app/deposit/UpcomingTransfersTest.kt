/*
 * Sets up a 52 week challenge rule for a new savings goal and lists the spending account's
 * upcoming transfers through the V2 upcoming-deposit use cases. The test expects exactly one
 * scheduled deposit, for that goal and for 1.00. It then calls the account deposits use case and
 * expects the scheduled list to be empty. The test runs inside runBlocking because the use cases
 * are awaited through api().
 */
package app.deposit

import android.app.Application
import api.repository.UpcomingDepositApiRepositoryV2
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.rules.ZenleDor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/** A 52 week challenge's next deposit listed among the spending account's upcoming transfers, then cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpcomingTransfersTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun scheduledDepositIsListedThenCancelled() = runBlocking {
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        val data = graph.data
        // The double !! fails the test if the created customer has no checking account or that
        // account has no id.
        val checking = data.getCustomerService().createSpendingAccount(auth).blockingFirst()
            .customerInfo.accounts.checkingAccount!!.id!!
        val goal = data.getSavingsGoalsService().saveSavingsGoal(auth,
            NewSavingsGoalRequest(goalImageId = null, name = "Trip", targetAmount = Cents(50_000), inviteCode = null))
            .blockingFirst().savingsGoal
        // The rule is active, is of type FiftyTwoWeekChallenge, and targets only the new goal.
        data.getRulesService().saveZenleDor(auth, ZenleDorRequest(null, ZenleDor.RuleType.FiftyTwoWeekChallenge, listOf(goal.id),
            emptyList(), ZenleDor.Status.Active, emptyList(), ZenleDor.BankType.Torrevik)).blockingFirst()
        val upcoming = UpcomingDepositUseCaseFactory(UpcomingDepositApiRepositoryV2(data.gson, data.getSyncEngine(), data.storage,
            data.dispatcher, data.getUpcomingDepositServiceV2()))

        // single() requires exactly one scheduled transfer for the account.
        val scheduled = upcoming.createAccountUpcomingUseCase(checking).api().scheduled.single()
        assertEquals(goal.id, scheduled.savingsGoalId)
        // The challenge's first deposit is expected to be Cents(100), that is 1.00.
        assertEquals(Cents(100), scheduled.amount)
        // Its result is discarded; the check below expects the scheduled list to be empty after
        // this call.
        upcoming.createAccountDepositsUseCase(checking).api()
        assertTrue(upcoming.createAccountUpcomingUseCase(checking).api().scheduled.isEmpty())
    }
}
