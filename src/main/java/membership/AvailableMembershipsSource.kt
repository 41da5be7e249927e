/*
 * Fetches the memberships the user can choose from, from the API only, and wraps just their list
 * in Optional.
 */
package membership

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.MembershipRepository
import com.torrevik.data.api.bodies.responses.AvailableMembershipsResponse
import com.torrevik.data.models.membership.AvailableMembership
import io.reactivex.Flowable
import io.reactivex.Observable

class AvailableMembershipsSource(
    private val membershipApiRepository: MembershipRepository
) : ApiDiskSource<Optional<List<AvailableMembership>>, List<AvailableMembership>>() {
    override fun prepare() = Unit
    /**
     * The empty Flowable completes at once without emitting, so every value comes from the API.
     */
    override fun diskFlowable(): Flowable<Optional<List<AvailableMembership>>> = Flowable.empty()

    override fun apiObservable(): Observable<Optional<List<AvailableMembership>>> =
        membershipApiRepository.getAvailableMemberships().map {
            it.toOptionalMemberships()
        }

    /**
     * Only the memberships list is kept; the other fields of the response are dropped here.
     */
    private fun AvailableMembershipsResponse.toOptionalMemberships(): Optional<List<AvailableMembership>> =
        Optional.of(memberships)
}
