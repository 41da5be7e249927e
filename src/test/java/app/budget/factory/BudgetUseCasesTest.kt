package app.budget.factory

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.mapper.BudgetMapper
import app.repository.BudgetRepository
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

/** Setting and changing the weekly budget and reading it back, through the budget screens' use-case factory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BudgetUseCasesTest {

    private val backend = BackendStandIn.start("127.0.0.1", 0, "/")

    @After
    fun stop() {
        backend.stop()
        RxAndroidPlugins.reset()
    }

    @Test
    fun storedTargetIsReadBackAfterEachEdit() {
        val graph = DataGraph(backend.baseUrl())
        graph.signIn()
        val data = graph.data
        val budgets = BudgetUseCaseFactory(BudgetRepository(data.gson, data.getSyncEngine(), data.storage, data.getBudgetService()),
            app.data.repository2.BudgetRepository(data.getStorage2()), BudgetMapper(data.gson))

        for (target in listOf(Cents(150_00), Cents(200_00))) {
            val stored = budgets.createTargetAmountUseCase(target).observeApi(ErrorHandlingTransformer.createPassthrough())
                .blockingFirst().getValue()
            assertEquals(target, stored.amount)
            assertEquals(target, budgets.createPeriodUseCase(0).observeApi(ErrorHandlingTransformer.createPassthrough())
                .blockingFirst().getValue().amount)
            assertEquals(target, budgets.createPeriodUseCase(0).observeDisk().blockingFirst().getValue().amount)
        }
    }
}
