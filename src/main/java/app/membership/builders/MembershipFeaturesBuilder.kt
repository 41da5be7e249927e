/*
 * Fetches the membership feature description from the API repository and returns it unchanged,
 * with no local storage.
 */
package app.membership.builders

import api.repository.MembershipApiRepositoryV2
import com.torrevik.data.api.bodies.responses.MembershipFeatures

class MembershipFeaturesBuilder(
    private val membershipApiRepository: MembershipApiRepositoryV2
) {
    suspend fun getFeatures(): MembershipFeatures =
        membershipApiRepository.getMembershipFeatures()
}
