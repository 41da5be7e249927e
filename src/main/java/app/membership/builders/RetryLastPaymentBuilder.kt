/*
 * Asks the API to retry the last failed payment; nothing is returned to the caller.
 */
package app.membership.builders

import api.repository.MembershipApiRepositoryV2

class RetryLastPaymentBuilder(
    private val membershipApiRepository: MembershipApiRepositoryV2
) {
    suspend fun retryLastPayment() {
        membershipApiRepository.retryLastFailedPayment()
    }
}
