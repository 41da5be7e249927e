/*
 * Rx JalvotorService2 in which settings and single allocations stream from disk as Optionals,
 * while deposits and allocations come from the API with errors routed through a transformer built
 * from the caller's ErrorSubjectProvider. Every stream needs jalvotorRepository, which inject
 * fills, and each call creates a fresh use case from the factory.
 */
package jalvotor.feature

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.errors.ErrorSubjectProvider
import app.destinations.JalvotorService2
import app.di.ActivityComponent
import app.jalvotor.di.JalvotorFeatureInstaller
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import jalvotor.usecases.JalvotorUseCaseFactory
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

class JalvotorFeatureImpl : JalvotorService2   {

    @Inject
    lateinit var jalvotorRepository: JalvotorUseCaseFactory


    override fun observeJalvotorSettings(): Flowable<Optional<JalvotorSettings>> {
        // Reads from disk through the settings-with-fallback use case, each emission wrapped in
        // Optional.
        return jalvotorRepository.createSettingsWithFallbackUseCase().observeDisk()
    }

    override fun observeJalvotorDeposits(errorInterface: ErrorSubjectProvider): Observable<Any> {
        return jalvotorRepository.createAllocationUseCase()
                .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
                .map(this::toDepositsResult)
    }

    override fun observeJalvotorAllocation(goalId: GoalId): Flowable<Optional<JalvotorAllocation>> {
        // Re-evaluated on every disk emission of the list, so the result follows changes to the
        // stored allocations.
        return jalvotorRepository.createAllocationUseCase().observeDisk()
                .map { allocations -> findAllocationForGoal(goalId, allocations) }
    }

    override fun observeJalvotorAllocations(errorInterface: ErrorSubjectProvider): Observable<Any> {
        return jalvotorRepository.createAllocationUseCase()
                .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
                .map(this::toAllocationsResult)
    }

    private fun toDepositsResult(it: Optional<*>): Observable<Any> {
        return Observable.just<Any>(Any())
    }

    private fun toAllocationsResult(it: Optional<*>): Observable<Any> {
        return Observable.just<Any>(Any())
    }

    /**
     * With allocations for goals A and B and goalId B, yields an Optional of B's allocation; with
     * no match, null is passed to Optional.factory.of.
     */
    private fun findAllocationForGoal(goalId: GoalId, allocations: List<JalvotorAllocation>) =
            Optional.factory.of(allocations.firstOrNull { it.id == goalId })


    /**
     * Installs this feature's dependencies from the given component
     */
    override fun inject(component: ActivityComponent) {
        // Must run before any observe call, because it supplies jalvotorRepository.
        JalvotorFeatureInstaller.installFeature(this, component)
    }
}
