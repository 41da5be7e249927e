/*
 * Fetches the gift copy for the code given at construction straight from the API, with no disk
 * caching; apiObservable() only wraps each response in Optional.
 */
package app.membership.gifting

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.MembershipGiftingRepository
import com.torrevik.data.api.bodies.responses.MembershipGiftingCopyResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class MembershipGiftingCopySource(
    private val membershipGiftingApiRepository: MembershipGiftingRepository,
    private val code: String
) : ApiDiskSource<MembershipGiftingCopyResponse, MembershipGiftingCopyResponse>() {

    override fun diskFlowable(): Flowable<MembershipGiftingCopyResponse> {
        // Empty, so nothing is ever read from disk.
        return Flowable.empty()
    }

    override fun apiObservable(): Observable<Optional<MembershipGiftingCopyResponse>> {
        return membershipGiftingApiRepository.getMembershipGiftCopy(code)
            .map { response -> Optional.of(response) }
    }
}
