/*
 * Redeems a membership gift code through the API and stores the resulting active membership on
 * disk before emitting anything. Reading from disk is never used, so all data flows through
 * apiObservable(). There, the redeem response is mapped to an entity and saved, and then that same
 * response is emitted again, wrapped in Optional.
 */
package app.membership.gifting

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.ActiveMembershipRepository
import app.mapper.MembershipMapper
import app.repository.MembershipGiftingRepository
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class ActiveMembershipsSource(
    private val membershipGiftingApiRepository: MembershipGiftingRepository,
    private val membershipDiskRepository: ActiveMembershipRepository,
    private val membershipMapper: MembershipMapper,
    private val code: String
) : ApiDiskSource<MembershipsResponse, MembershipsResponse>() {

    /**
     * There is no disk read for this source, so the empty Flowable completes at once without
     * emitting.
     */
    override fun diskFlowable(): Flowable<MembershipsResponse> {
        return Flowable.empty()
    }

    override fun apiObservable(): Observable<Optional<MembershipsResponse>> {
        // switchMap drops a save that is still pending if the redeem call emits again before that
        // save finishes.
        return membershipGiftingApiRepository.redeemMembershipGift(code)
            .switchMap { response ->
                // Store the active membership, then pass the original response on
                membershipDiskRepository.saveActiveMembership(membershipMapper.toEntity(response.active))
                    .map { response }
                    .toObservable()
            }
            .map { response -> Optional.of(response) }
    }
}
