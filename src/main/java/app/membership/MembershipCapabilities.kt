/*
 * Contract for observing the membership's capability set and whether one given capability is in
 * it.
 */
package app.membership

import com.torrevik.data.models.membership.Capability
import io.reactivex.Flowable

interface MembershipCapabilities {
    fun observeCapabilities(): Flowable<Set<Capability>>
    fun hasCapability(capability: Capability): Flowable<Boolean>
}
