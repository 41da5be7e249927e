/*
 * Runs the paycheck split end to end against the backend the rule serves. A signed-in user with a
 * spending account and two savings goals saves a bi-weekly paycheck schedule, asks for a suggested
 * split, saves it and reads it back as the next deposit. JalvotorUseCaseFactory is built from an
 * API repository and a storage repository. Every use case is read through observeApi with a
 * passthrough error transformer, taking the first emission.
 */
package jalvotor.usecases

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.jalvotor.JalvotorRepository
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.models.Cents
import com.torrevik.jalvotor.data.api.services.JalvotorService
import jalvotor.mapper.JalvotorAllocationMapper
import jalvotor.mapper.JalvotorSettingsMapper
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/** The paycheck split: a paycheck and its schedule saved, its split over spending and goals suggested, kept and shown as the next deposit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaycheckSplitTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun paycheckIsSplitByWhatEachGoalStillNeedsAndKept() {
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        val data = graph.data
        data.getCustomerService().createSpendingAccount(auth).blockingFirst()
        // Targets are in cents: 1_000_00 is $1,000 and 3_000_00 is $3,000.
        for ((name, target) in listOf("Trip" to 1_000_00L, "Car" to 3_000_00L)) {
            data.getSavingsGoalsService().saveSavingsGoal(auth, NewSavingsGoalRequest(goalImageId = null, name = name,
                targetAmount = Cents(target), inviteCode = null)).blockingFirst()
        }
        val split = JalvotorUseCaseFactory(JalvotorRepository(data.gson, data.getSyncEngine(), data.storage,
            graph.core.apiService.createService(JalvotorService::class.java)),
            app.data.repository2.JalvotorRepository(data.getStorage2()), JalvotorAllocationMapper(), JalvotorSettingsMapper(data.gson))
        // This is a local generic function, so each call gets a passthrough transformer typed for
        // that use case's result.
        fun <T> pass() = ErrorHandlingTransformer.createPassthrough<T>()
        val paycheck = Cents(2_000_00)

        // single throws unless exactly one offered schedule has the BI_WEEKLY key.
        val schedule = split.createAllocationUseCase().observeApi(pass()).blockingFirst().getValue()
            .setup.availableAvailableSchedules.single { it.frequencyKey == "BI_WEEKLY" }
        split.createPaycheckScheduleUseCase(paycheck, schedule).observeApi(pass()).blockingFirst()
        val suggested = split.createPaycheckUseCase(paycheck).observeApi(pass()).blockingFirst().getValue()
        // $10 a week of spending over two weeks, the rest by need: $1,000 to Trip, $3,000 to Car.
        assertEquals(listOf("Spending" to 2, "Trip" to 24, "Car" to 74), suggested.map { it.name to it.percentAndAmount.percent })
        assertTrue(split.createSaveAllocationsUseCase(suggested).observeApi(pass()).blockingFirst().getValue())

        val deposit = split.createAllocationDetailUseCase(null).observeApi(pass()).blockingFirst().getValue()
        assertEquals(paycheck, deposit.paycheckAmount)
        // The kept amounts are the suggested percentages of the $2,000 paycheck: 2% is $40, 24% is
        // $480 and 74% is $1,480, which add up to the whole paycheck.
        assertEquals(listOf(Cents(40_00), Cents(480_00), Cents(1_480_00)), deposit.jalvotorAllocation.map { it.percentAndAmount.amount })
        // isAfter is strict, so a deposit dated today fails.
        assertTrue(deposit.depositDate.isAfter(LocalDate.now()))
    }
}
