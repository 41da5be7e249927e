/*
 * Sets the membership chosen in the request, then refreshes what depends on it. The steps run in a
 * fixed order: the server call, a save of the returned active membership to disk, and a fresh
 * feature load through a newly created feature provider. The original response goes out wrapped in
 * Optional only after the features step emits.
 */
package membership

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rx.ApiDiskSource
import app.data.repository2.ActiveMembershipRepository
import app.mapper.MembershipMapper
import app.repository.MembershipRepository
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import features.FeatureProviderFactory
import io.reactivex.Flowable
import io.reactivex.Observable

class MembershipsWithFeaturesSource(
    private val featuresRepository: FeatureProviderFactory,
    private val membershipApiRepository: MembershipRepository,
    private val membershipDiskRepository: ActiveMembershipRepository,
    private val membershipMapper: MembershipMapper,
    private val request: MembershipRequest
) : ApiDiskSource<Optional<MembershipsResponse>, MembershipsResponse>() {
    override fun prepare() = Unit
    override fun diskFlowable(): Flowable<Optional<MembershipsResponse>> = Flowable.empty()

    override fun apiObservable(): Observable<Optional<MembershipsResponse>> =
        membershipApiRepository.setMembership(request)
            .switchMap { membershipsResponse ->
                membershipDiskRepository.saveActiveMembership(membershipMapper.toEntity(membershipsResponse.active))
                    .map { membershipsResponse }
                    .toObservable()
            }
            .switchMap { membershipsResponse ->
                featuresRepository.create()
                    .observeApi(ErrorHandlingTransformer.createPassthrough())
                    .map { membershipsResponse }
            }
            .map { it.toOptionalMemberships() }

    private fun MembershipsResponse.toOptionalMemberships(): Optional<MembershipsResponse> =
        Optional.of(this)
}
