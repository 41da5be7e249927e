/*
 * Builds the fetcher objects for the jalvotor features by handing each one the shared dependencies
 * it needs plus any per-call arguments. Every fetcher gets the API repository. The settings,
 * allocations, settings-with-fallback and save-allocations fetchers also get the disk repository
 * and a mapper. Each call builds a new fetcher, so per-call arguments are bound to that instance
 * alone.
 */
package jalvotor.usecases

import app.jalvotor.JalvotorRepository
import app.jalvotor.fetch.JalvotorAllocationRequestFetcher
import app.jalvotor.fetch.JalvotorAllocationsFetcher
import app.jalvotor.fetch.JalvotorDepositFetcher
import app.jalvotor.fetch.JalvotorPaycheckSuggestionFetcher
import app.jalvotor.fetch.JalvotorSettingsFetcher
import app.jalvotor.fetch.JalvotorSettingsWithFallbackFetcher
import app.jalvotor.fetch.PaycheckAllocationsFetcher
import app.jalvotor.fetch.PaycheckScheduleCheckFetcher
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule
import jalvotor.mapper.JalvotorAllocationMapper
import jalvotor.mapper.JalvotorSettingsMapper
import app.data.repository2.JalvotorRepository as JalvotorDiskRepository

/**
 * Holds the four collaborators for its whole lifetime and shares the same instances among every
 * fetcher it creates. Two different repository types are both named JalvotorRepository, so the
 * disk one is imported under an alias.
 */
class JalvotorUseCaseFactory(
        private val jalvotorApiRepository: JalvotorRepository,
        private val jalvotorDiskRepository: JalvotorDiskRepository,
        private val jalvotorAllocationMapper: JalvotorAllocationMapper,
        private val jalvotorSettingsMapper: JalvotorSettingsMapper) {

    fun createSettingsUseCase() = JalvotorSettingsFetcher(
            jalvotorApiRepository,
            jalvotorDiskRepository,
            jalvotorSettingsMapper
    )

    fun createAllocationUseCase() = JalvotorAllocationsFetcher(
            jalvotorApiRepository,
            jalvotorDiskRepository,
            jalvotorAllocationMapper
    )

    /**
     * The paycheck amount is fixed into the fetcher when it is built, so a different amount needs
     * a new call.
     */
    fun createPaycheckUseCase(paycheckAmount: Cents) = PaycheckAllocationsFetcher(
            jalvotorApiRepository,
            paycheckAmount
    )

    /**
     * Builds the settings fetcher with fallback, using the same dependencies as
     * createSettingsUseCase.
     */
    fun createSettingsWithFallbackUseCase() = JalvotorSettingsWithFallbackFetcher(
            jalvotorApiRepository,
            jalvotorDiskRepository,
            jalvotorSettingsMapper
    )

    /**
     * The id may be null and is passed on unchanged; this factory does not check it.
     */
    fun createAllocationDetailUseCase(id: String?) = JalvotorDepositFetcher(
            jalvotorApiRepository,
            id
    )

    fun createPaycheckSuggestionUseCase() = JalvotorPaycheckSuggestionFetcher(
            jalvotorApiRepository
    )

    /**
     * The given allocations list is handed straight to the fetcher along with both repositories
     * and the allocation mapper.
     */
    fun createSaveAllocationsUseCase(allocations: List<JalvotorAllocation>) = JalvotorAllocationRequestFetcher(
            jalvotorApiRepository,
            jalvotorDiskRepository,
            jalvotorAllocationMapper,
            allocations
    )

    /**
     * Binds both the amount and the schedule into one fetcher, which gets only the API repository.
     */
    fun createPaycheckScheduleUseCase(paycheckAmount: Cents, schedule: Schedule) = PaycheckScheduleCheckFetcher(
            jalvotorApiRepository,
            paycheckAmount,
            schedule
    )

}
