package goals.details.presenter

import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import com.torrevik.data.models.membership.Capability

/**
 * Without PAYDAY_JALVOTOR nothing is fetched, giving (null, null, false). A null jalvotorFeature gives
 * nulls with true.
 */
suspend fun SavingsGoalDetailsPresenterV2.loadJalvotorStatus(): Triple<JalvotorAllocation?, JalvotorSettings?, Boolean> {
    val jalvotorEnabled = capabilityManager.hasCapability(Capability.PAYDAY_JALVOTOR)
    val allocation = if (jalvotorEnabled) jalvotorFeature?.fetchJalvotorAllocation(savingsGoalId) else null
    val settings = if (jalvotorEnabled) jalvotorFeature?.fetchJalvotorSettings() else null
    return Triple(allocation, settings, jalvotorEnabled)
}
