package app.budget.factory

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.mapper.BudgetMapper
import app.repository.BudgetRepository
import com.torrevik.data.models.Cents
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/** Setting and changing the weekly budget and reading it back, through the budget screens' use-case factory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BudgetUseCasesTest {

    @get:Rule
    val backend = StandInBackend()

    private fun signedInBudgets(): BudgetUseCaseFactory {
        val graph = DataGraph(backend.baseUrl())
        graph.signIn()
        val data = graph.data
        return BudgetUseCaseFactory(BudgetRepository(data.gson, data.getSyncEngine(), data.storage, data.getBudgetService()),
            app.data.repository2.BudgetRepository(data.getStorage2()), BudgetMapper(data.gson))
    }

    @Test
    fun storedTargetIsReadBackAfterEachEdit() {
        val budgets = signedInBudgets()

        for (target in listOf(Cents(150_00), Cents(200_00))) {
            val stored = budgets.createTargetAmountUseCase(target).observeApi(ErrorHandlingTransformer.createPassthrough())
                .blockingFirst().getValue()
            assertEquals(target, stored.amount)
            assertEquals(target, budgets.createPeriodUseCase(0).observeApi(ErrorHandlingTransformer.createPassthrough())
                .blockingFirst().getValue().amount)
            assertEquals(target, budgets.createPeriodUseCase(0).observeDisk().blockingFirst().getValue().amount)
        }
    }

    @Test
    fun purchasesAddedAsNewEntriesCountAsSpent() {
        val budgets = signedInBudgets()
        fun <T> pass() = ErrorHandlingTransformer.createPassthrough<T>()
        val week = LocalDate.now().withDayOfWeek(1)
        assertFalse(budgets.createPeriodDetailUseCase(week).observeApi(pass()).blockingFirst().isPresent)

        budgets.createTargetAmountUseCase(Cents(150_00)).observeApi(pass()).blockingFirst()
        for ((what, amount) in listOf("Lunch" to 12_00L, "Book" to 20_00L)) {
            budgets.createPurchaseUseCase(what, Cents(amount).negate(), LocalDate.now(), 0).observeApi(pass()).blockingFirst()
        }
        val budget = budgets.createPeriodDetailUseCase(week).observeApi(pass()).blockingFirst().getValue()
        assertEquals(listOf("Lunch", "Book"), budget.manualEntries.map { it.description })
        assertEquals(Cents(32_00), budget.spendingPerDay.last().accumulatedAmount)
    }
}
