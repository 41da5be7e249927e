/*
 * Fetches the referral link response directly from the user API repository, without storing it.
 */
package app.user.builders

import api.repository.UserApiRepository
import com.torrevik.data.api.bodies.responses.ReferralLinkResponse

class ReferralLinkBuilder(private val userApiRepository: UserApiRepository) {
    suspend fun getReferralLink(): ReferralLinkResponse = userApiRepository.referralLink()
}
