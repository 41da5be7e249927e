package app.savings

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.data.repository2.GoalImageRepository
import app.data.repository2.SavingsGoalRepository as LocalSavingsGoalRepository
import app.di.providers.SavingsGoalUseCaseFactory
import app.mapper.GoalImageMapper
import app.mapper.SavingsGoalMapper
import app.network.ConnectivityManager2
import app.repository.SavingsGoalRepository
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/** Creating a savings goal and listing the goals, through the use-case factory the screens call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavingsGoalsChainTest {

    @get:Rule
    val backend = StandInBackend()
    /**
     * Set by signedInFactory; the test later reaches the rules service through it.
     */
    private lateinit var built: DataGraph
    /**
     * Token from sign-in, kept for the direct rules-service call.
     */
    private lateinit var authorization: String

    private fun signedInFactory(): SavingsGoalUseCaseFactory {
        built = DataGraph(backend.baseUrl())
        val app = built.app
        val core = built.core
        val graph = built.data
        authorization = built.signIn().authorization
        // The same GoalImageMapper instance goes both into SavingsGoalMapper and into the factory.
        val images = GoalImageMapper()
        return SavingsGoalUseCaseFactory(
            SavingsGoalRepository(core.gson, graph.getSyncEngine(), ConnectivityManager2(app), graph.getSavingsGoalsService()),
            LocalSavingsGoalRepository(graph.getStorage2()),
            GoalImageRepository(graph.getStorage2()),
            SavingsGoalMapper(core.gson, built.module.provideDateTimeFormatter(), images),
            images)
    }

    @Test
    fun createdGoalIsListedAndStored() {
        val goals = signedInFactory()
        // Only a name and a target of Cents(50_000) are given; the id comes back from the backend.
        val created = goals.createSavingsGoalImageUpdate(SavingsGoal(name = "Trip", targetAmount = Cents(50_000)))
            .observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue()
        assertEquals("Trip", created.name)
        assertTrue(created.id.value > 0)
        // Saved straight through the rules service, outside the factory, with the new goal's id in
        // the rule's first list.
        built.data.getRulesService().saveZenleDor(authorization, ZenleDorRequest(null, ZenleDor.RuleType.Roundup, listOf(created.id),
            emptyList(), ZenleDor.Status.Active, emptyList(), ZenleDor.BankType.Torrevik)).blockingFirst()

        val listed = goals.createSavingsGoalList().observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue()
        // The API list holds exactly the created goal, with its target unchanged.
        assertEquals(listOf(created.id), listed.map { it.id })
        assertEquals(Cents(50_000), listed.single().targetAmount)
        // Read from disk after the API listing, so it shows the listing call stored the goal
        // locally.
        assertEquals(listOf("Trip"), goals.createSavingsGoalList().observeDisk().blockingFirst().map { it.name })
        // Its round-up rule funds it, so its wallet card asks for no rule
        assertTrue(goals.createSavingsGoalList().observeDisk().blockingFirst().single().isFunded)
    }
}
