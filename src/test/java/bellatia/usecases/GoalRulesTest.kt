package bellatia.usecases

import android.app.Application
import api.repository.BellaTiaApiRepositoryV2
import app.mapper.ZenleDor2GoalMapper
import app.mapper.ZenleDorMapper
import app.storage.ZenleDorRepository
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.android.plugins.RxAndroidPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendStandIn
import testing.DataGraph

/** A rule that funds a savings goal, saved and listed for the goal through the rule screens' use-case factory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalRulesTest {

    private val backend = BackendStandIn.start("127.0.0.1", 0, "/")

    @After
    fun stop() {
        backend.stop()
        RxAndroidPlugins.reset()
    }

    @Test
    fun ruleSavedForAGoalIsListedForThatGoal() = runBlocking {
        val graph = DataGraph(backend.baseUrl())
        val token = graph.signIn()
        val data = graph.data
        val goal = data.getSavingsGoalsService().saveSavingsGoal(token.authorization,
            NewSavingsGoalRequest(goalImageId = null, name = "Trip", targetAmount = Cents(50_000), inviteCode = null))
            .blockingFirst().savingsGoal
        val rules = ZenleDorUseCaseFactory(
            BellaTiaApiRepositoryV2(data.gson, data.getSyncEngine(), data.storage, data.dispatcher, data.getRulesServiceV2()),
            ZenleDorRepository(data.getStorageV2(), data.preferences), ZenleDorMapper(data.gson), ZenleDor2GoalMapper())

        val saved = rules.createRule(ZenleDorRequest(null, ZenleDor.RuleType.Roundup, listOf(goal.id), emptyList(),
            ZenleDor.Status.Active, emptyList(), ZenleDor.BankType.Torrevik)).saveRule()
        assertEquals(listOf(goal.id), saved.savingsGoalsIds)

        assertEquals(listOf(saved.id), rules.createGoalRules(goal.id).fetchRulesForGoal().map { it.id })
        assertEquals(listOf(ZenleDor.RuleType.Roundup), rules.createGoalRules(goal.id).loadRulesForGoalFromDisk().map { it.ruleType })
    }
}
