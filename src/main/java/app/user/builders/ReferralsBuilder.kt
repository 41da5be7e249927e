/*
 * Fetches the referrals response directly from the user API repository, without storing it.
 */
package app.user.builders

import api.repository.UserApiRepository
import com.torrevik.data.api.bodies.responses.ReferralsResponse

class ReferralsBuilder(private val userApiRepository: UserApiRepository) {
    suspend fun getReferrals(): ReferralsResponse = userApiRepository.referrals()
}
