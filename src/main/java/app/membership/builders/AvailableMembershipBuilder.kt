/*
 * Fetches the membership options offered to the user from the API repository and returns just the
 * list inside the response.
 */
package app.membership.builders

import api.repository.MembershipApiRepositoryV2
import com.torrevik.data.models.membership.AvailableMembership

class AvailableMembershipBuilder(
    private val membershipApiRepository: MembershipApiRepositoryV2
) {
    suspend fun getAvailableMemberships(): List<AvailableMembership> =
        membershipApiRepository.getAvailableMemberships().memberships
}
