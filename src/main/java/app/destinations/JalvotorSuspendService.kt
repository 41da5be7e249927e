package app.destinations

import app.di.ActivityComponent
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import injection.Injector

/**
 * Suspend counterpart of JalvotorService2, covering only the settings and one goal's allocation.
 */
interface JalvotorSuspendService : Injector<ActivityComponent> {
    suspend fun fetchJalvotorSettings(): JalvotorSettings?
    suspend fun fetchJalvotorAllocation(goalId: GoalId): JalvotorAllocation?
}
