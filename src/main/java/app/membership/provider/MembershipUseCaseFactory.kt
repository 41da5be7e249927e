/*
 * Creates membership data sources that all sit on one API repository. The disk repository, mapper,
 * prefs and feature provider are added only for the sources that take them. Each call builds a new
 * source, and sources created from a request or survey response carry the object they were created
 * with.
 */
package app.membership.provider

import app.data.repository2.ActiveMembershipRepository
import app.mapper.MembershipMapper
import app.prefs.QPrefs
import app.repository.MembershipRepository
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.models.suspend.SuspendMembershipSurveyResponse
import features.FeatureProviderFactory
import membership.ActiveMembershipSource
import membership.AvailableMembershipsSource
import membership.MembershipPreviewSource
import membership.MembershipStringSource
import membership.MembershipsWithFeaturesSource
import membership.SetupDataSource
import membership.SuspendMembershipSource

/*
  Membership provider class
 */
class MembershipUseCaseFactory(
    private val membershipApiRepository: MembershipRepository,
    private val membershipDiskRepository: ActiveMembershipRepository,
    private val membershipMapper: MembershipMapper,
    private val featuresRepository: FeatureProviderFactory,
    private val prefs: QPrefs
) {
    /** Get all available memberships */
    fun createMembershipFetch() =
        AvailableMembershipsSource(membershipApiRepository)

    /**
     * Returns a preview source for the given request, built on the API repository alone.
     */
    fun createMembershipUpdate(request: MembershipRequest) =
        MembershipPreviewSource(membershipApiRepository, request)

    /**
     * This source uses only the API repository, and unlike createMembershipCache it gets no disk
     * repository, mapper or prefs.
     */
    fun createMembershipSync() =
        MembershipStringSource(membershipApiRepository)

    /** Get active membership */
    fun createMembershipCache() =
        ActiveMembershipSource(membershipApiRepository, membershipDiskRepository, membershipMapper, prefs)

    /**
     * This is the only source that receives the feature provider factory, together with both
     * repositories, the mapper and the request.
     */
    fun createMembershipRequest(request: MembershipRequest) =
        MembershipsWithFeaturesSource(
            featuresRepository,
            membershipApiRepository,
            membershipDiskRepository,
            membershipMapper,
            request
        )

    /**
     * Another API-only source that takes no inputs.
     */
    fun createMembershipStatus() =
        SetupDataSource(membershipApiRepository)

    /** Suspend membership for survey */
    fun createSuspendSurvey(suspendMembershipSurveyResponse: SuspendMembershipSurveyResponse): SuspendMembershipSource =
        SuspendMembershipSource(membershipApiRepository, membershipDiskRepository, membershipMapper, prefs, suspendMembershipSurveyResponse)
}
