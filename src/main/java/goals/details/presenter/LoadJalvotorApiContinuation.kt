package goals.details.presenter

import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import com.torrevik.data.models.membership.Capability

/**
 * Returns allocation, settings and whether PAYDAY_JALVOTOR is held; without it, both values are null
 * and nothing is fetched.
 */
suspend fun InvestGoalDetailsPresenterV2.loadJalvotorApiContinuation(): Triple<JalvotorAllocation?, JalvotorSettings?, Boolean> {
    val hasCapability = capabilityManager.hasCapability(Capability.PAYDAY_JALVOTOR)
    if (!hasCapability) {
        return Triple(null, null, false)
    }

    // Allocation and settings are fetched one after the other
    val jalvotorAllocation = jalvotorFeature?.fetchJalvotorAllocation(investmentGoalId)
    val jalvotorSettings = jalvotorFeature?.fetchJalvotorSettings()

    return Triple(jalvotorAllocation, jalvotorSettings, hasCapability)
}
