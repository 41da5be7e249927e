package app.budget.factory

import android.app.Application
import android.os.Looper
import api.repository.BudgetApiRepositoryV2
import app.common.errors.ErrorHandlingTransformer
import app.common.errors.ErrorSubjectProvider
import app.mapper.BudgetMapper
import app.repository.BudgetRepository
import app.resources.ResourceProviderImpl
import app.storage.ProfileRepository
import budget.overview.BudgetOverviewMapper
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Cents
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import obvonex.ObvoNexPresenter
import obvonex.ObvoNexView
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Setting and changing the weekly budget and reading it back, through the budget screens' use-case factory; the
 * crunching screen is handed the suggested amount on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BudgetUseCasesTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * This is set only by signedInBudgets, so any test that reads graph must call that helper
     * first.
     */
    private lateinit var graph: DataGraph

    private fun signedInBudgets(): BudgetUseCaseFactory {
        graph = DataGraph(backend.baseUrl())
        graph.signIn()
        val data = graph.data
        // The first BudgetRepository talks to the budget service; the fully qualified
        // app.data.repository2.BudgetRepository is a separate storage-backed class with the same
        // simple name.
        return BudgetUseCaseFactory(BudgetRepository(data.gson, data.getSyncEngine(), data.storage, data.getBudgetService()),
            app.data.repository2.BudgetRepository(data.getStorage2()), BudgetMapper(data.gson))
    }

    @Test
    fun storedTargetIsReadBackAfterEachEdit() {
        val budgets = signedInBudgets()

        // Two targets are set in turn, so the second pass checks that an edit replaces the stored
        // amount rather than keeping the first one.
        for (target in listOf(Cents(150_00), Cents(200_00))) {
            val stored = budgets.createTargetAmountUseCase(target).observeApi(ErrorHandlingTransformer.createPassthrough())
                .blockingFirst().getValue()
            assertEquals(target, stored.amount)
            assertEquals(target, budgets.createPeriodUseCase(0).observeApi(ErrorHandlingTransformer.createPassthrough())
                .blockingFirst().getValue().amount)
            // The disk read must match too, so the API calls before it must have left the period
            // in storage.
            assertEquals(target, budgets.createPeriodUseCase(0).observeDisk().blockingFirst().getValue().amount)
        }
    }

    @Test
    fun purchasesAddedAsNewEntriesCountAsSpent() {
        val budgets = signedInBudgets()
        fun <T> pass() = ErrorHandlingTransformer.createPassthrough<T>()
        // In Joda-Time, withDayOfWeek(1) is Monday, which gives the start of the current week.
        val week = LocalDate.now().withDayOfWeek(1)
        // With no target set yet, the period detail comes back empty.
        assertFalse(budgets.createPeriodDetailUseCase(week).observeApi(pass()).blockingFirst().isPresent)

        budgets.createTargetAmountUseCase(Cents(150_00)).observeApi(pass()).blockingFirst()
        for ((what, amount) in listOf("Lunch" to 12_00L, "Book" to 20_00L)) {
            // The amounts are negated, so each purchase is recorded as money going out.
            budgets.createPurchaseUseCase(what, Cents(amount).negate(), LocalDate.now(), 0).observeApi(pass()).blockingFirst()
        }
        val budget = budgets.createPeriodDetailUseCase(week).observeApi(pass()).blockingFirst().getValue()
        assertEquals(listOf("Lunch", "Book"), budget.manualEntries.map { it.description })
        // The last day's running total is 12.00 + 20.00 = 32.00, that is Cents(32_00).
        assertEquals(Cents(32_00), budget.spendingPerDay.last().accumulatedAmount)
        // The Spending screen's budget card reads the period from the API as well.
        val data = graph.data
        // fetch runs inside runBlocking, so the test waits for the V2 repository's result before
        // asserting.
        val card = runBlocking { BudgetSummaryFactory(BudgetApiRepositoryV2(data.gson, data.getSyncEngine(), data.storage,
            data.dispatcher, data.getBudgetServiceV2()), ProfileRepository(data.getStorageV2()), BudgetMapper(data.gson))
            .createPeriodSummaryUseCase(0).fetch() }
        // orNull!! throws, and so fails the test, if the mapper produces no overview for the
        // period.
        assertEquals(Cents(32_00), BudgetOverviewMapper(ResourceProviderImpl(graph.app)).overviewOptional(card).orNull!!.spentThisWeek)
    }

    @Test
    fun crunchingHandsTheSuggestedAmountOverOnTheMainThread() {
        val budgets = signedInBudgets()
        // Clearing RxAndroid's hooks makes AndroidSchedulers.mainThread the real main-looper
        // scheduler, so the thread check below means something.
        RxAndroidPlugins.reset()
        // This stays null until showSuggestedAmount runs, then holds whether the call came on the
        // main looper.
        val onMainThread = AtomicReference<Boolean>()
        val view = object : ObvoNexView {
            override fun showSuggestedAmount(amount: Cents) = onMainThread.set(Looper.myLooper() == Looper.getMainLooper())
            override fun finishActivity() = Unit
            // This never emits, so no please-wait dialog is ever shown.
            override val pleaseWaitDialog: Observable<MaterialDialog> get() = Observable.never()
            override val qRxErrorInterface: ErrorSubjectProvider = object : ErrorSubjectProvider {
                override val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
            }
            override val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
            override val ioScheduler: Scheduler = Schedulers.io()
            override fun <T> getErrorDialog(throwable: Throwable): Observable<T> = Observable.error(throwable)
            override fun showSnackbar(resId: Int) = Unit
        }
        // Nothing else is called on the presenter; constructing it alone must lead to
        // showSuggestedAmount.
        ObvoNexPresenter(view, budgets)
        // This passes only once the callback has recorded true, that is, once it ran on the main
        // looper.
        assertTrue(idleUntil { onMainThread.get() })
    }
}
