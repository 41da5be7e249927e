/*
 * Passes only the upcoming entries of a memberships response to the presenter's view, where they
 * are shown as a membership downgrade.
 */
package app.transactions

import com.torrevik.data.api.bodies.responses.MembershipsResponse

class MembershipsConsumer(private val presenter: TransactionsPresenter) {
    fun showUpcoming(membershipsResponse: MembershipsResponse) {
        val membershipResponses = membershipsResponse.upcoming

        presenter.view.showMembershipDowngrade(membershipResponses)
    }
}
