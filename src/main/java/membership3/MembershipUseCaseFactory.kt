package membership3

import api.repository.MembershipApiRepositoryV2
import com.torrevik.data.api.bodies.requests.MembershipRequest
import app.features2.FeatureUseCaseFactory
import app.mapper.MembershipMapper
import app.membership.builders.AvailableMembershipBuilder
import app.membership.builders.MembershipFeaturesBuilder
import app.membership.builders.MembershipsBuilder
import app.membership.builders.RetryLastPaymentBuilder
import app.membership.builders.SelectMembershipBuilder
import app.prefs.QPrefs
import app.storage.MembershipRepository

/**
 * Creates all use-cases that have to do with memberships
 */
class MembershipUseCaseFactory(
    // api for memberships
    private val membershipApiRepository: MembershipApiRepositoryV2,
    // disk cache for memberships
    private val membershipDiskRepository: MembershipRepository,
    // for translating api models into disk cache models
    private val membershipMapper: MembershipMapper,
    // the use cases related to accessing feature data
    private val featuresRepository: FeatureUseCaseFactory,
    private val prefs: QPrefs
) {

    /**
     * Creates the available memberships source
     */
    fun createMembershipFetch() = AvailableMembershipBuilder(membershipApiRepository)

    /**
     * Creates the membership status source
     */
    fun createMembershipStatus() = MembershipFeaturesBuilder(membershipApiRepository)

    /**
     * Creates the membership sync
     */
    fun createMembershipSync() = MembershipsBuilder(
        membershipApiRepository,
        membershipDiskRepository,
        membershipMapper,
        prefs
    )

    /**
     * Retries the last membership payment
     */
    fun createRetryLastPayment() = RetryLastPaymentBuilder(membershipApiRepository)

    /**
     * Selects the membership given by [request]
     */
    fun createMembershipRequest(request: MembershipRequest) = SelectMembershipBuilder(
        featuresRepository,
        membershipApiRepository,
        membershipDiskRepository,
        membershipMapper,
        request
    )
}
