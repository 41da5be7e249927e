package app.membership.provider

import android.app.Application
import android.view.View
import androidx.viewpager.widget.ViewPager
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
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.membership.productselector.views.ProductSelectorActivity
import features.FeatureProviderFactory
import membership2.MembershipPreviewSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import standin.payMembership
import testing.AndroidDevice
import testing.DataGraph
import testing.StandInBackend
import testing.idleUntil

/**
 * Choosing a plan, through the use-case factory the product selector calls; the charge stays unpaid, so a paid
 * tier's capabilities apply only once the test pays it, and the free tier opens investing but no spending account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipChoiceTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * Sign-in happens before the factory is returned, so every request a test makes through it
     * goes out as the signed-in member.
     */
    private fun signedInFactory(): MembershipUseCaseFactory {
        val built = DataGraph(backend.baseUrl())
        val core = built.core
        val graph = built.data
        built.signIn()
        // One ConnectivityManager2 is shared by the membership and features repositories.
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
        // TIER_2 monthly is asked for with nothing paid. The answer keeps the member awaiting
        // selection and lists TIER_2 only as upcoming.
        val answer = memberships.createMembershipRequest(MembershipRequest(MembershipType.Value.TIER_2, PaymentInterval.monthly))
            .observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue()
        assertEquals(MembershipType.Value.AWAITING_SELECTION, answer.active.type.value)
        assertEquals(MembershipType.Value.TIER_2, answer.upcoming!!.type.value)
        // The answer carries a billing failure because the charge is still unpaid.
        assertNotNull(answer.billingFailure)
        // The disk cache holds the active membership, not the upcoming one, and it has no
        // capabilities yet.
        assertEquals(MembershipType.Value.AWAITING_SELECTION,
            memberships.createMembershipCache().observeDisk().blockingFirst().type.value)
        assertTrue(memberships.createMembershipCache().observeDisk().blockingFirst().capabilities.isEmpty())

        backend.standIn.payMembership("ann@example.com")
        // This fetch stores the refreshed membership, so the following disk read sees checking
        // access.
        memberships.createMembershipCache().observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()
        assertTrue(memberships.createMembershipCache().observeDisk().blockingFirst().hasAccessToChecking())

        // TIER_1 becomes active straight away, with investing but without checking.
        val free = memberships.createMembershipRequest(MembershipRequest(MembershipType.Value.TIER_1, PaymentInterval.monthly))
            .observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue().active
        assertTrue(free.hasAccessToInvest())
        assertFalse(free.hasAccessToChecking())
    }

    @Test
    fun suspendingRunsTheSurveyToTheCancelledMembership() {
        val memberships = signedInFactory()
        // TIER_1 is taken first, so there is an active membership for the survey to suspend.
        memberships.createMembershipRequest(MembershipRequest(MembershipType.Value.TIER_1, PaymentInterval.monthly))
            .observeApi(ErrorHandlingTransformer.createPassthrough()).blockingFirst()

        // The survey answer carries reason 1, option 1 and free text. Submitting it ends in TIER_0
        // without investing, both in the answer and on disk.
        val suspended = memberships.createSuspendSurvey(SuspendMembershipSurveyResponse(1, listOf(1L), "Too dear"))
            .observeApi(ErrorHandlingTransformer.createPassthrough())
            .blockingFirst().getValue().active
        assertEquals(MembershipType.Value.TIER_0, suspended.type.value)
        assertFalse(suspended.hasAccessToInvest())
        assertEquals(MembershipType.Value.TIER_0, memberships.createMembershipCache().observeDisk().blockingFirst().type.value)
    }

    /** A member billed yearly who picks Tier 3 on the product selector is charged Tier 3's yearly price. */
    @Test
    @Config(application = QApplication::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun planChosenOnTheSelectorKeepsTheMembersYearlyBilling() {
        // Starts the full application and rethrows any error raised while it starts.
        val app = AndroidDevice.start { throw it } as QApplication
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        // A yearly TIER_1 membership is set straight through the service, so the selector opens
        // for a member billed annually.
        graph.data.getMembershipService().setMembership(auth, MembershipRequest(MembershipType.Value.TIER_1, PaymentInterval.annual)).blockingFirst()
        AndroidDevice.rebuildGraph(app)
        val selector = Robolectric.buildActivity(ProductSelectorActivity::class.java, ProductSelectorActivity.createIntent(app)).setup().get()
        // The tabs answer once the plans are bound into the pager.
        idleUntil { selector.findViewById<ViewPager>(R.id.viewPager).adapter }
        // The right button is clicked only once it is shown, which moves the pager to the next
        // plan. selector_button then picks that plan, and the preview sheet confirms it.
        idleUntil { selector.findViewById<View>(R.id.button_right).takeIf { it.isShown } }.performClick()
        selector.findViewById<View>(R.id.selector_button).performClick()
        idleUntil { ShadowDialog.getLatestDialog() as? MembershipPreviewSheet }.confirm()
        // Polls until the backend lists an upcoming membership. 90_00 cents is the yearly Tier 3
        // charge the class comment describes.
        assertEquals(90_00L, idleUntil { graph.data.getMembershipService().getMemberships(auth, "").blockingFirst().upcoming }.amount!!.value())
    }
}
