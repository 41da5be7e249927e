/*
 * Asks the API to preview the membership described by the request given at construction, and hands
 * back only the preview part of the response, wrapped in Optional.
 */
package membership

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.MembershipRepository
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.api.bodies.responses.MembershipPreview
import com.torrevik.data.api.bodies.responses.MembershipsPreviewResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class MembershipPreviewSource(
    private val membershipApiRepository: MembershipRepository,
    private val request: MembershipRequest
) : ApiDiskSource<Optional<MembershipPreview>, MembershipPreview>() {
    override fun prepare() = Unit
    /**
     * No disk stage: this completes without emitting anything.
     */
    override fun diskFlowable(): Flowable<Optional<MembershipPreview>> = Flowable.empty()

    /**
     * The same request object is sent on every call, so previewing a different membership needs a
     * new source.
     */
    override fun apiObservable(): Observable<Optional<MembershipPreview>> =
        membershipApiRepository.previewMembership(request).map { it.toOptionalPreview() }

    private fun MembershipsPreviewResponse.toOptionalPreview(): Optional<MembershipPreview> =
        Optional.of(preview)
}
