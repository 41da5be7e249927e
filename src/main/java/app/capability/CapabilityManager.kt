package app.capability

import com.torrevik.data.models.membership.Capability

/**
 * Checker of capability
 */
@Suppress("BooleanMethodIsAlwaysInverted")
interface CapabilityManager {
    /**
     * Check if allowed
     */
    suspend fun hasCapability(capability: Capability): Boolean
}
