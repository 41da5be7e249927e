/*
 * Loads memberships from the API and mirrors the active one to disk, so getActiveMembership can
 * later answer from disk without a network call. Until getMemberships or another save has run,
 * that disk read finds nothing and falls back to a default.
 */
package app.membership.builders

import api.repository.MembershipApiRepositoryV2
import app.mapper.MembershipMapper
import app.prefs.QPrefs
import app.storage.MembershipRepository
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.MembershipType

class MembershipsBuilder(
    private val membershipApiRepository: MembershipApiRepositoryV2,
    private val membershipDiskRepository: MembershipRepository,
    private val membershipMapper: MembershipMapper,
    private val prefs: QPrefs
) {
    suspend fun getMemberships(): MembershipsResponse {
        val memberships = membershipApiRepository.getMemberships()
        val activeMembershipEntity = membershipMapper.toEntity(memberships.active)

        membershipDiskRepository.saveActiveMembership(activeMembershipEntity)
        // Stores true only when the upcoming membership is TIER_1 or TIER_0; a null upcoming
        // membership or type makes both checks false.
        prefs.putBoolean2(
            "membershipIsInDowngrade",
            memberships.upcoming?.type?.value == MembershipType.Value.TIER_1
                    || memberships.upcoming?.type?.value == MembershipType.Value.TIER_0
        )

        return memberships
    }

    suspend fun getActiveMembership(): ActiveMembership {
        val activeMembershipEntity = membershipDiskRepository.getActiveMembership()
        // When nothing has been saved yet, returns an AWAITING_SELECTION type with a null first
        // argument instead of failing.
        return activeMembershipEntity?.let { membershipMapper.toBo(it) }
            ?: ActiveMembership(MembershipType(null, MembershipType.Value.AWAITING_SELECTION))
    }
}
