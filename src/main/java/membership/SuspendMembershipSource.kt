/*
 * Suspends the membership using the survey answers given in the request, then mirrors the outcome
 * locally. The server response is used first to save its active membership to disk, then to update
 * the downgrade flag in prefs. Only after that is it emitted in Optional. This follows the same
 * save-then-flag order as ActiveMembershipSource's refresh, writing the same prefs key.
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
import com.torrevik.data.models.membership.MembershipType.Value.TIER_0
import com.torrevik.data.models.membership.MembershipType.Value.TIER_1
import com.torrevik.data.models.suspend.SuspendMembershipSurveyResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class SuspendMembershipSource(
    private val membershipApiRepository: MembershipRepository,
    private val membershipDiskRepository: ActiveMembershipRepository,
    private val membershipMapper: MembershipMapper,
    private val prefs: AppPrefs,
    private val request: SuspendMembershipSurveyResponse
) : ApiDiskSource<ActiveMembership, MembershipsResponse>() {
    override fun prepare() = Unit
    /**
     * Nothing is read from disk here; the stream completes without emitting.
     */
    override fun diskFlowable(): Flowable<ActiveMembership> = Flowable.empty()

    override fun apiObservable(): Observable<Optional<MembershipsResponse>> =
        membershipApiRepository.suspendMembership(request)
            .switchMap { membershipsResponse ->
                membershipDiskRepository.saveActiveMembership(membershipMapper.toEntity(membershipsResponse.active))
                    .map { membershipsResponse }
                    .toObservable()
            }
            .doOnNext { membershipsResponse ->
                val isInDowngrade = membershipsResponse.upcoming?.type?.value in listOf(TIER_0, TIER_1)
                prefs.putBoolean2("membershipIsInDowngrade", isInDowngrade)
            }
            .map { it.toOptionalMemberships() }

    private fun MembershipsResponse.toOptionalMemberships(): Optional<MembershipsResponse> =
        Optional.of(this)
}
