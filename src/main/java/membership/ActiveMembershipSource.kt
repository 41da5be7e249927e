/*
 * Keeps the user's active membership in step between the membership API and local storage.
 * diskFlowable reads the stored entity and maps it to a business object. apiObservable fetches
 * memberships and saves the active one to disk before passing the response on. It then writes to
 * prefs whether a downgrade is coming, and finally wraps the response in Optional.
 */
package membership

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.ActiveMembershipRepository
import app.mapper.MembershipMapper
import app.prefs.QPrefs as AppPrefs
import app.repository.MembershipRepository
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.membership.MembershipType.Value.AWAITING_SELECTION
import com.torrevik.data.models.membership.MembershipType.Value.TIER_0
import com.torrevik.data.models.membership.MembershipType.Value.TIER_1
import io.reactivex.Flowable
import io.reactivex.Observable

class ActiveMembershipSource(
    private val membershipApiRepository: MembershipRepository,
    private val membershipDiskRepository: ActiveMembershipRepository,
    private val membershipMapper: MembershipMapper,
    private val prefs: AppPrefs
) : ApiDiskSource<ActiveMembership, MembershipsResponse>() {
    override fun prepare() = Unit
    override fun diskFlowable(): Flowable<ActiveMembership> =
        membershipDiskRepository.getActiveMembership().map { maybeEntity ->
            if (maybeEntity.isPresent) {
                membershipMapper.toBo(maybeEntity.getValue())
            } else {
                // Nothing stored yet: the user still has to pick a membership
                ActiveMembership(
                    type = MembershipType(null, AWAITING_SELECTION)
                )
            }
        }

    /**
     * The save has to finish before the original response is re-emitted, so anyone watching the
     * disk store already holds the new membership. With switchMap, a newer response disposes any
     * save chain still pending.
     */
    override fun apiObservable(): Observable<Optional<MembershipsResponse>> =
        membershipApiRepository.getMemberships().switchMap { membershipsResponse ->
            membershipDiskRepository.saveActiveMembership(membershipMapper.toEntity(membershipsResponse.active))
                .map { membershipsResponse }
                .toObservable()
        }.doOnNext { membershipsResponse ->
            val isInDowngrade = membershipsResponse.upcoming?.type?.value in listOf(TIER_0, TIER_1)
            prefs.putBoolean2("membershipIsInDowngrade", isInDowngrade)
        }.map { membershipResponse ->
            membershipResponse.toOptionalMemberships()
        }

    private fun MembershipsResponse.toOptionalMemberships(): Optional<MembershipsResponse> = Optional.of(this)
}
