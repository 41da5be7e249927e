package feed

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.network.ConnectivityManager2
import app.repository.ActivityFeedRepository
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.models.Cents
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendStandIn
import testing.DataGraph
import java.util.Date

/** A goal's feed, through the factory the goal feed's presenter calls (the stand-in makes no savings events). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalFeedTest {

    private val backend = BackendStandIn.start("127.0.0.1", 0, "/")

    @After
    fun stop() {
        backend.stop()
        RxAndroidPlugins.reset()
    }

    @Test
    fun goalFeedOfTheLastMonthIsFetched() {
        val built = DataGraph(backend.baseUrl())
        val graph = built.data
        built.signIn()
        val auth = graph.getSyncEngine().observeToken().blockingFirst().authorization
        val goal = graph.getSavingsGoalsService().saveSavingsGoal(auth,
            NewSavingsGoalRequest(goalImageId = null, name = "Trip", targetAmount = Cents(50_000), inviteCode = null))
            .blockingFirst().savingsGoal
        val feeds = FeedFactory(ActivityFeedRepository(built.core.gson, graph.getSyncEngine(),
            ConnectivityManager2(built.app), graph.getActivityFeedService()), built.module.provideDateTimeFormatter())

        val monthAgo = Date(System.currentTimeMillis() - 31L * 24 * 3600 * 1000)
        val feed = feeds.createSavingsGoalFeed(goal.id, monthAgo, null)
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst().getValue()
        assertEquals(emptyList<Any>(), feed)
    }
}
