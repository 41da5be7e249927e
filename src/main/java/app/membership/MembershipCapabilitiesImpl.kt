/*
 * Derives capability streams from a membership cache's disk stream, reducing each stored
 * ActiveMembership to its capability set. Every call to observeCapabilities creates a new cache,
 * and hasCapability builds on that stream.
 */
package app.membership

import app.membership.provider.MembershipUseCaseFactory
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.Capability
import io.reactivex.Flowable

class MembershipCapabilitiesImpl(
    private val membershipRepository: MembershipUseCaseFactory
) : MembershipCapabilities {

    override fun observeCapabilities(): Flowable<Set<Capability>> =
            membershipRepository.createMembershipCache().observeDisk().map { capabilitiesOf(it) }.distinctUntilChanged()

    /**
     * A set change that keeps the answer, such as adding an unrelated capability, emits nothing
     * here.
     */
    override fun hasCapability(capability: Capability): Flowable<Boolean> =
            observeCapabilities().map { containsCapability(capability, it) }.distinctUntilChanged()

    companion object {
        private fun capabilitiesOf(membership: ActiveMembership) = membership.capabilities

        private fun containsCapability(capability: Capability, set: Set<Capability>) =
                set.contains(capability)
    }
}
