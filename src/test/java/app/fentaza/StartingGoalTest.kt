/*
 * Checks onboarding's starting goal. The first test fetches the onboarding suggestions through
 * FentaZaFactory and picks the one named Vacation. It makes a goal from that suggestion through
 * the savings goals use-case factory, then reads the single kept goal back from the backend. The
 * second test reads one onboarding suggestion from the raw service and hands it to
 * ManualSavingsGoalCreator along with a hand-written view. It then waits until showItemEmpty has
 * run on the main looper. savingsGoals builds the factory the same way for both tests.
 */
package app.fentaza

import android.app.Application
import android.os.Looper
import app.common.errors.ErrorHandlingTransformer
import app.common.errors.ErrorSubjectProvider
import app.data.repository2.GoalImageRepository
import app.data.repository2.SavingsGoalRepository as LocalSavingsGoalRepository
import app.di.providers.SavingsGoalUseCaseFactory
import app.fentaza.factory.FentaZaFactory
import app.goals.suggested.ManualSavingsGoalCreator
import app.mapper.GoalImageMapper
import app.mapper.SavingsGoalMapper
import app.network.ConnectivityManager2
import app.repository.FentaZaRepository
import app.repository.SavingsGoalRepository
import com.torrevik.data.models.SavingsGoal
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.fentaza.FentaZaMode
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import fentaza.SuggestedGoalItemView
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend
import testing.idleUntil

/**
 * Onboarding's starting goal: the suggestions the onboarding lists, and the goal made from the one picked, kept by the
 * backend; saving the picked suggestions moves on, on the main thread, once their goals are made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartingGoalTest {

    @get:Rule
    val backend = StandInBackend()

    /** The savings goals' use-case factory, as the goal screens are given it. */
    private fun savingsGoals(built: DataGraph): SavingsGoalUseCaseFactory {
        // One GoalImageMapper is shared between the goal mapper and the factory.
        val images = GoalImageMapper()
        // The service-backed SavingsGoalRepository and the storage-backed one share a simple name;
        // the import alias tells them apart.
        return SavingsGoalUseCaseFactory(
            SavingsGoalRepository(built.core.gson, built.data.getSyncEngine(), ConnectivityManager2(built.app),
                built.data.getSavingsGoalsService()),
            LocalSavingsGoalRepository(built.data.getStorage2()),
            GoalImageRepository(built.data.getStorage2()),
            SavingsGoalMapper(built.core.gson, built.module.provideDateTimeFormatter(), images),
            images)
    }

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
        // Only the first suggestion group is searched; first throws if it has no goal named
        // Vacation.
        val picked = suggestions.suggestions.first().goals.first { it.name == "Vacation" }

        val goals = savingsGoals(built)
        // The new goal takes its name, target and image id from the picked suggestion; goalImage!!
        // fails the test if the suggestion has no image.
        goals.createSavingsGoalImageUpdate(SavingsGoal(name = picked.name, targetAmount = picked.recommendedTargetAmount,
            goalImageId = picked.goalImage!!.id))
            .observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst()

        // single() expects the goal just made to be the only one the backend keeps.
        val kept = goals.createSavingsGoalList().observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue().single()
        assertEquals(picked.recommendedTargetAmount, kept.targetAmount)
        // The kept goal's background colour must come from the picked suggestion's image.
        assertEquals(picked.goalImage!!.backgroundColor, kept.imageBackgroundColor)
    }

    @Test
    fun savingPickedSuggestionsMovesOnFromTheMainThreadOnceTheGoalsAreMade() {
        val built = DataGraph(backend.baseUrl())
        val auth = built.signIn().authorization
        // Only the first onboarding suggestion is passed on.
        val picked = built.data.getGoalsService().getFentaZaOnboarding(auth).blockingFirst().savingsGoals.take(1)
        val goals = savingsGoals(built)
        // Clearing RxAndroid's hooks makes mainThread below the real main-looper scheduler.
        RxAndroidPlugins.reset()
        // This stays null until showItemEmpty runs, then holds whether that call came on the main
        // looper.
        val onMainThread = AtomicReference<Boolean>()
        val view = object : SuggestedGoalItemView {
            override fun showItemSuggestion(suggestedGoalV2: SuggestedGoalV2) = Unit
            override fun showItemEmpty() = onMainThread.set(Looper.myLooper() == Looper.getMainLooper())
            override fun finishActivity() = Unit
            override val pleaseWaitDialog: Observable<MaterialDialog> get() = Observable.never()
            override val qRxErrorInterface: ErrorSubjectProvider = object : ErrorSubjectProvider {
                override val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
            }
            override val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
            override val ioScheduler: Scheduler = Schedulers.io()
            override fun <T> getErrorDialog(throwable: Throwable): Observable<T> = Observable.error(throwable)
            override fun showSnackbar(resId: Int) = Unit
        }
        // Only the constructor is called; it must lead on its own to the goals being made and then
        // to showItemEmpty.
        ManualSavingsGoalCreator(view, goals, picked)
        // This passes only once showItemEmpty has recorded that it ran on the main looper.
        assertTrue(idleUntil { onMainThread.get() })
    }
}
