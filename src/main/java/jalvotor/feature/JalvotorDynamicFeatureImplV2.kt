/*
 * Suspend-based JalvotorSuspendService that reads settings and allocations through use cases from
 * an injected factory; inject must run first, since jalvotorRepository is lateinit.
 */
package jalvotor.feature

import app.destinations.JalvotorSuspendService
import app.di.ActivityComponent
import app.jalvotor.di.JalvotorFeatureInstaller
import app.jalvotor.factory.JalvotorUseCaseFactory
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import javax.inject.Inject

class JalvotorDynamicFeatureImplV2 : JalvotorSuspendService {

    /**
     * Reading this before inject throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var jalvotorRepository: JalvotorUseCaseFactory

    override suspend fun fetchJalvotorSettings(): JalvotorSettings? {
        return jalvotorRepository.settingsUseCase().fetchDepositSettings()
    }

    override suspend fun fetchJalvotorAllocation(goalId: GoalId): JalvotorAllocation? {
        // Loads every allocation, then returns the first whose id equals goalId, or null when none
        // match.
        val allocations = jalvotorRepository.allocationUseCase().fetchAllocations()
        return allocations.firstOrNull { it.id == goalId }
    }

    /**
     * Installs this feature's dependencies from the given component
     */
    override fun inject(component: ActivityComponent) {
        JalvotorFeatureInstaller.installFeatureAlternate(this, component)
    }
}
