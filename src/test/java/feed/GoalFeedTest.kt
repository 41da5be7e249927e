/*
 * Creates a goal and a Roundup rule through the services and then reads the feed two ways. The
 * first is the you-feed use case from FeedUseCaseFactory over FeedApiRepositoryV2; the second is
 * FeedFactory's savings goal feed over ActivityFeedRepository. The first test also posts a goal
 * comment and reads it back. The second parses a transfer feed item with the graph's Gson and
 * checks how a null field is handled.
 */
package feed

import android.app.Application
import api.repository.FeedApiRepositoryV2
import app.common.errors.ErrorHandlingTransformer
import app.feed.usecases.FeedUseCaseFactory
import app.network.ConnectivityManager2
import app.repository.ActivityFeedRepository
import com.torrevik.data.api.bodies.requests.AddCommentRequest
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.data.models.rules.ZenleDor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import java.util.Date
import testing.StandInBackend

/** The feed made by creating a goal and a rule for it, as the Feed tab and the goal's feed fetch it; a comment (offered by the features) reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalFeedTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun creatingAGoalAndARuleFillsTheFeed() = runBlocking {
        val built = DataGraph(backend.baseUrl())
        val graph = built.data
        val auth = built.signIn().authorization
        val goal = graph.getSavingsGoalsService().saveSavingsGoal(auth,
            NewSavingsGoalRequest(goalImageId = null, name = "Trip", targetAmount = Cents(50_000), inviteCode = null))
            .blockingFirst().savingsGoal
        graph.getRulesService().saveZenleDor(auth, ZenleDorRequest(null, ZenleDor.RuleType.Roundup, listOf(goal.id),
            emptyList(), ZenleDor.Status.Active, emptyList(), ZenleDor.BankType.Torrevik)).blockingFirst()
        val formatter = built.module.provideDateTimeFormatter()

        // 31 × 24 × 3600 × 1000 = 2,678,400,000 ms, which is larger than Int.MAX_VALUE; starting
        // with 31L keeps the product a Long.
        val monthAgo = Date(System.currentTimeMillis() - 31L * 24 * 3600 * 1000)
        // Fetches the feed for the window from monthAgo to now.
        val tab = FeedUseCaseFactory(FeedApiRepositoryV2(graph.gson, graph.getSyncEngine(), ConnectivityManager2(built.app),
            graph.dispatcher, graph.getActivityFeedServiceV2()), formatter).youFeedUseCase(monthAgo, Date()).fetchFeed()
        // Expects exactly two entries: the rule's entry first, then the goal's.
        assertEquals(listOf(FeedActivity.RuleAdminFeedActivity::class, FeedActivity.SavingsGoalAdminFeedActivity::class),
            tab.map { it::class })
        val feeds = FeedFactory(ActivityFeedRepository(built.core.gson, graph.getSyncEngine(),
            ConnectivityManager2(built.app), graph.getActivityFeedService()), formatter)
        val goalFeed = feeds.createSavingsGoalFeed(goal.id, monthAgo, null)
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue()
        // The goal feed's last entry is the goal's own admin entry, naming this goal's id.
        assertEquals(listOf(goal.id), (goalFeed!!.last() as FeedActivity.SavingsGoalAdminFeedActivity).goalIds)

        // The membership's features turn the goal and transaction comment entries and the Feed's Comments tab on.
        assertEquals(true, graph.getFeaturesService().features(auth).blockingFirst().features.melnoFenCommunication)
        // The comment thread id is "s_" followed by the goal id's value; the same id is used to
        // read the thread back.
        graph.getCommentsService().addGoalComment(auth, "s_${goal.id.value}", AddCommentRequest("Nearly there")).blockingFirst()
        assertEquals(listOf("Nearly there"),
            graph.getCommentsService().getGoalComments(auth, "s_${goal.id.value}", "").blockingFirst().comments.map { it.message })
    }

    @Test
    fun aTransferWhoseInvestmentGoalsAreNullKeepsItsGoals() {
        // investmentGoals is null while goals holds one entry.
        val json = """{"id":"t1","timestamp":"2026-01-02T03:04:05Z","message":"Moved",
            "metadata":{"amount":{"total":12.5},"investmentGoals":null,"goals":[{"id":7}]}}"""
        val transfer = DataGraph(backend.baseUrl()).data.gson.fromJson(json, FeedActivity.SavingsTransferFeedActivity::class.java)
        // The total 12.5 becomes Cents(12_50), that is 1250 cents, and {"id":7} becomes
        // SavingsGoalId(7); the null investmentGoals must leave the goal ids in place.
        assertEquals(listOf(GoalId.SavingsGoalId(7)) to Cents(12_50), transfer.goalIds to transfer.totalAmount)
    }
}
