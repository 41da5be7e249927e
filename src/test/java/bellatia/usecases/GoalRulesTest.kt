package bellatia.usecases

import android.app.Application
import api.repository.BellaTiaApiRepositoryV2
import app.mapper.ZenleDor2GoalMapper
import app.mapper.ZenleDorMapper
import app.storage.ZenleDorRepository
import com.torrevik.data.api.bodies.requests.InvestmentGoalRequest
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.api.bodies.requests.SavingsGoalRequest
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.StaleZenleDorInfo
import com.torrevik.data.models.rules.ZenleDor
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/** A rule that funds a savings goal, saved and listed for the goal through the rule screens' use-case factory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalRulesTest {

    @get:Rule
    val backend = StandInBackend()

    private val graph = DataGraph(backend.baseUrl())
    /**
     * Its authorization value goes with each service call the test makes directly.
     */
    private val token = graph.signIn()
    private val data = graph.data
    /**
     * blockingFirst waits for the save call's first emission. This way the goal's id is known
     * before the use cases are built and before any test reads goal.id.
     */
    private val goal = data.getSavingsGoalsService().saveSavingsGoal(token.authorization,
        NewSavingsGoalRequest(goalImageId = null, name = "Trip", targetAmount = Cents(50_000), inviteCode = null))
        .blockingFirst().savingsGoal
    /**
     * The factory gets a backend repository, a device repository and two mappers. Every use case
     * in the tests is created from this one factory.
     */
    private val rules = ZenleDorUseCaseFactory(
        BellaTiaApiRepositoryV2(data.gson, data.getSyncEngine(), data.storage, data.dispatcher, data.getRulesServiceV2()),
        ZenleDorRepository(data.getStorageV2(), data.preferences), ZenleDorMapper(data.gson), ZenleDor2GoalMapper())

    /**
     * takeIf keeps the id only when it is positive, so an id of 0 goes out as null while a saved
     * id of 17 goes out as 17. The first id list is always this test's savings goal and the second
     * is always empty, whatever the rule held.
     */
    private fun request(rule: ZenleDor, status: ZenleDor.Status = rule.status, filters: List<Filter> = rule.filters) =
        ZenleDorRequest(rule.id.takeIf { it > 0 }, rule.ruleType, listOf(goal.id), emptyList(), status, filters,
            ZenleDor.BankType.Torrevik)

    @Test
    fun ruleSavedForAGoalIsListedForThatGoal() = runBlocking {
        // saveRule returns the rule as saved, and its id is what the listings below must contain.
        val saved = rules.createRule(ZenleDorRequest(null, ZenleDor.RuleType.Roundup, listOf(goal.id), emptyList(),
            ZenleDor.Status.Active, emptyList(), ZenleDor.BankType.Torrevik)).saveRule()
        // The saved rule carries back the goal id it was created with.
        assertEquals(listOf(goal.id), saved.savingsGoalsIds)

        // Two per-goal reads are checked, fetchRulesForGoal and loadRulesForGoalFromDisk. The
        // second must also see the rule, by its type, after the save.
        assertEquals(listOf(saved.id), rules.createGoalRules(goal.id).fetchRulesForGoal().map { it.id })
        assertEquals(listOf(ZenleDor.RuleType.Roundup), rules.createGoalRules(goal.id).loadRulesForGoalFromDisk().map { it.ruleType })
    }

    @Test
    fun ruleSavedForAnInvestmentGoalIsListedForThatGoal() = runBlocking {
        // The investment goal's target date is ten years ahead. Its id goes in the second id list
        // of the request, not the first.
        val investmentGoal = data.getInvestmentService().createGoalRegistration(token.authorization,
            InvestmentGoalRequest("House", Cents(500_000), LocalDateTime.now().plusYears(10))).blockingFirst().goal.id
        val saved = rules.createRule(ZenleDorRequest(null, ZenleDor.RuleType.Roundup, emptyList(), listOf(investmentGoal),
            ZenleDor.Status.Active, emptyList(), ZenleDor.BankType.Torrevik)).saveRule()

        // The same per-goal listing finds the rule through the investment goal's id.
        assertEquals(listOf(saved.id), rules.createGoalRules(investmentGoal).fetchRulesForGoal().map { it.id })
    }

    /** The suggested rule's amount and frequency are set, then the rule is edited, paused, made stale and deleted (also on the device). */
    @Test
    fun suggestedRuleIsSetEditedPausedAndDeleted() = runBlocking {
        // first throws if no AutoSave suggestion comes back, so the test fails here.
        val template = rules.createRuleSuggestions().fetchAllRules().first { it.ruleType == ZenleDor.RuleType.AutoSave }
        // A suggestion's filters come in this order, amount first, and neither carries a value
        // yet.
        assertEquals(listOf(Filter.Type.Amount, Filter.Type.TimeInterval), template.filters.map { it.type })
        assertEquals(listOf(null, null), template.filters.map { it.value })

        // zip pairs filters and values by position, so Amount gets "25" and TimeInterval gets
        // "weekly". copy keeps each filter's type.
        val saved = rules.createRule(request(template, filters = template.filters.zip(listOf("25", "weekly"))
            .map { (f, v) -> f.copy(value = v) })).saveRule()
        // The filters' values and the status are compared as one list, with the status appended
        // last.
        assertEquals(listOf("25", "weekly", ZenleDor.Status.Active), saved.filters.map { it.value } + saved.status)
        // Only the amount filter changes. The request keeps saved's positive id, so this saves
        // over the same rule.
        val edited = rules.createRule(request(saved, filters = listOf(saved.filters[0].copy(value = "40"), saved.filters[1])))
            .saveRule()
        assertEquals(listOf(saved.id, "40"), listOf(edited.id, edited.filters[0].value))
        // The status argument overrides the rule's own status, pausing the rule.
        assertEquals(ZenleDor.Status.Paused, rules.createRule(request(edited, ZenleDor.Status.Paused)).saveRule().status)

        // The rule is made active again before the goal is completed.
        rules.createRule(request(edited, ZenleDor.Status.Active)).saveRule()
        // Completing the goal goes through the savings goals service. single then asserts that the
        // goal still lists exactly one rule.
        data.getSavingsGoalsService().completeGoal(token.authorization, SavingsGoalRequest(goal.id)).blockingFirst()
        // ?. gives null when the rule has no stale info, and that null fails the comparison.
        assertEquals(StaleZenleDorInfo.Reason.GoalInactive, rules.createGoalRules(goal.id).fetchRulesForGoal().single().staleZenleDorInfo?.reason)

        // The edits kept saved's id, so deleting by that id removes the rule that was edited and
        // paused.
        rules.createRuleDelete(saved.id).deleteRule()
        assertEquals(emptyList<ZenleDor>(), rules.createGoalRules(goal.id).fetchRulesForGoal())
        // The rules list reads the rules kept on the device.
        assertEquals(emptyList<ZenleDor>(), rules.createGoalRules(goal.id).loadRulesForGoalFromDisk())
    }
}
