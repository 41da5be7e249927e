/*
 * Answers capability checks by reading the capability set of the active membership, which it gets
 * through a new sync source on every call.
 */
package app.capability

import membership3.MembershipUseCaseFactory as MembershipUseCaseProvider
import com.torrevik.data.models.membership.Capability

class CapabilityManagerImplV2(
    private val membershipRepository: MembershipUseCaseProvider
) : CapabilityManager {
    /** @inheritDoc */
    override suspend fun hasCapability(capability: Capability): Boolean {
        // This is set membership, so an empty set gives false.
        return getCapabilities().contains(capability)
    }

    suspend fun getCapabilities(): Set<Capability> {
        return membershipRepository.createMembershipSync().getActiveMembership().capabilities
    }

}
