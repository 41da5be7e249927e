/*
 * Fetches the customer's memberships through a membership sync created by membershipRepository and
 * returns the response.
 */
package app.transactions

import com.torrevik.data.api.bodies.responses.MembershipsResponse

suspend fun TransactionsPresenter.loadMemberships(): MembershipsResponse {
    return membershipRepository.createMembershipSync().getMemberships()
}
