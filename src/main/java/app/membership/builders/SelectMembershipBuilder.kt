/*
 * Sends the request given at construction to select a membership, saves the resulting active
 * membership to disk, then triggers a feature status call before returning the API response.
 * Because the request is fixed per instance, each different selection needs a new builder.
 */
package app.membership.builders

import api.repository.MembershipApiRepositoryV2
import app.features2.FeatureUseCaseFactory
import app.mapper.MembershipMapper
import app.storage.MembershipRepository
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.api.bodies.responses.MembershipsResponse

class SelectMembershipBuilder(
    private val featuresRepository: FeatureUseCaseFactory,
    private val membershipApiRepository: MembershipApiRepositoryV2,
    private val membershipDiskRepository: MembershipRepository,
    private val membershipMapper: MembershipMapper,
    private val request: MembershipRequest
) {
    suspend fun selectMembership(): MembershipsResponse {
        val memberships = membershipApiRepository.selectMembership(request)
        val activeMembershipEntity = membershipMapper.toEntity(memberships.active)

        // Saving before the feature call means that if that call throws, the new active membership
        // is already stored.
        membershipDiskRepository.saveActiveMembership(activeMembershipEntity)

        // The value returned by api() is not used here.
        featuresRepository.createFeatureStatusUseCase().api()

        return memberships
    }
}
