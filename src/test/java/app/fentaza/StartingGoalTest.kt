package app.fentaza

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.data.repository2.GoalImageRepository
import app.data.repository2.SavingsGoalRepository as LocalSavingsGoalRepository
import app.di.providers.SavingsGoalUseCaseFactory
import app.fentaza.factory.FentaZaFactory
import app.mapper.GoalImageMapper
import app.mapper.SavingsGoalMapper
import app.network.ConnectivityManager2
import app.repository.FentaZaRepository
import app.repository.SavingsGoalRepository
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.fentaza.FentaZaMode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/** Onboarding's starting goal: the suggestions the onboarding lists, and the goal made from the one picked, kept by the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartingGoalTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun pickedSuggestionBecomesAKeptGoal() {
        val built = DataGraph(backend.baseUrl())
        val core = built.core
        val graph = built.data
        built.signIn()
        val connectivity = ConnectivityManager2(built.app)
        val suggestions = FentaZaFactory(FentaZaRepository(core.gson, graph.getSyncEngine(), connectivity, graph.getGoalsService()))
            .createGoalsUseCase(FentaZaMode.ONBOARDING)
            .observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue()
        val picked = suggestions.suggestions.first().goals.first { it.name == "Vacation" }

        val images = GoalImageMapper()
        val goals = SavingsGoalUseCaseFactory(
            SavingsGoalRepository(core.gson, graph.getSyncEngine(), connectivity, graph.getSavingsGoalsService()),
            LocalSavingsGoalRepository(graph.getStorage2()),
            GoalImageRepository(graph.getStorage2()),
            SavingsGoalMapper(core.gson, built.module.provideDateTimeFormatter(), images),
            images)
        goals.createSavingsGoalImageUpdate(SavingsGoal(name = picked.name, targetAmount = picked.recommendedTargetAmount,
            goalImageId = picked.goalImage!!.id))
            .observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst()

        val kept = goals.createSavingsGoalList().observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue().single()
        assertEquals(picked.recommendedTargetAmount, kept.targetAmount)
        assertEquals(picked.goalImage!!.backgroundColor, kept.imageBackgroundColor)
    }
}
