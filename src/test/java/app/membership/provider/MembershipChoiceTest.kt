package app.membership.provider

import android.app.Application
import app.common.errors.ErrorHandlingTransformer
import app.data.repository2.ActiveMembershipRepository
import app.mapper.MembershipMapper
import app.network.ConnectivityManager2
import app.repository.FeaturesRepository
import app.repository.MembershipRepository
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.membership.PaymentInterval
import com.torrevik.data.models.suspend.SuspendMembershipSurveyResponse
import features.FeatureProviderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.payMembership
import testing.DataGraph
import testing.StandInBackend

/**
 * Choosing a plan, through the use-case factory the product selector calls; the charge stays unpaid, so a paid
 * tier's capabilities apply only once the test pays it, and the free tier opens investing but no spending account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipChoiceTest {

    @get:Rule
    val backend = StandInBackend()

    private fun signedInFactory(): MembershipUseCaseFactory {
        val built = DataGraph(backend.baseUrl())
        val core = built.core
        val graph = built.data
        built.signIn()
        val connectivity = ConnectivityManager2(built.app)
        return MembershipUseCaseFactory(
            MembershipRepository(core.gson, graph.getSyncEngine(), connectivity, graph.getMembershipService()),
            ActiveMembershipRepository(graph.getStorage2()),
            MembershipMapper(core.gson),
            FeatureProviderFactory(
                FeaturesRepository(core.gson, graph.getSyncEngine(), connectivity, graph.getFeaturesService()),
                core.preferences),
            core.preferences)
    }

    @Test
    fun unpaidPlanIsOnlyUpcomingAndNotStoredAsActive() {
        val memberships = signedInFactory()
        val answer = memberships.createMembershipRequest(MembershipRequest(MembershipType.Value.TIER_2, PaymentInterval.monthly))
            .observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue()
        assertEquals(MembershipType.Value.AWAITING_SELECTION, answer.active.type.value)
        assertEquals(MembershipType.Value.TIER_2, answer.upcoming!!.type.value)
        assertNotNull(answer.billingFailure)
        assertEquals(MembershipType.Value.AWAITING_SELECTION,
            memberships.createMembershipCache().observeDisk().blockingFirst().type.value)
        assertTrue(memberships.createMembershipCache().observeDisk().blockingFirst().capabilities.isEmpty())

        backend.standIn.payMembership("ann@example.com")
        memberships.createMembershipCache().observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()
        assertTrue(memberships.createMembershipCache().observeDisk().blockingFirst().hasAccessToChecking())

        val free = memberships.createMembershipRequest(MembershipRequest(MembershipType.Value.TIER_1, PaymentInterval.monthly))
            .observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue().active
        assertTrue(free.hasAccessToInvest())
        assertFalse(free.hasAccessToChecking())
    }

    @Test
    fun suspendingRunsTheSurveyToTheCancelledMembership() {
        val memberships = signedInFactory()
        memberships.createMembershipRequest(MembershipRequest(MembershipType.Value.TIER_1, PaymentInterval.monthly))
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()

        val suspended = memberships.createSuspendSurvey(SuspendMembershipSurveyResponse(1, listOf(1L), "Too dear"))
            .observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue().active
        assertEquals(MembershipType.Value.TIER_0, suspended.type.value)
        assertFalse(suspended.hasAccessToInvest())
        assertEquals(MembershipType.Value.TIER_0, memberships.createMembershipCache().observeDisk().blockingFirst().type.value)
    }
}
