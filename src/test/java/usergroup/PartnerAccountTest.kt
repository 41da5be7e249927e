package usergroup

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.common.errors.ErrorHandlingTransformer
import com.google.android.material.button.MaterialButton
import com.torrevik.QApplication
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.membership.PaymentInterval
import com.torrevik.main.views.MainActivity
import com.torrevik.melnofen.picker.views.ExternalAccountPickerActivity
import com.torrevik.onboarding2.melnofen.views.MelnoFenAcceptInviteActivity
import com.torrevik.onboarding2.melnofen.views.WaitingForPartnerActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.payMembership
import testing.AndroidDevice
import testing.idleUntil
import testing.views
import com.torrevik.data.api.bodies.requests.CreateUserGroupRequest
import com.torrevik.data.api.bodies.requests.CreateUserRequest
import com.torrevik.data.api.bodies.requests.MemberCodeRequest
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.comments.CommentReadStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DataGraph
import testing.StandInBackend

/**
 * A partner who joins through the invite link reads the inviter's shared spending account, its transactions and comments;
 * a partner joins on the screens by the link the inviter shares, and the inviter approves; two users saving for a goal together are offered
 * to become a group; the funding account picker of partner setup lists the bank once the customer reaches the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnerAccountTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun partnerReadsTheInvitersSharedAccount() {
        val graph = DataGraph(backend.baseUrl())
        val data = graph.data
        val ann = graph.signIn().authorization
        data.getCustomerService().createSpendingAccount(ann).blockingFirst()
        val groups = data.getUserGroupService()
        // Ann creates a group with no extra details and empty lists; the group's id is what its
        // invite link is asked for.
        val group = groups.create(ann, CreateUserGroupRequest(null, null, emptyList(), emptyList(), emptyList()))
            .blockingFirst().userGroup!!
        // Ben joins by the last path segment of the invite link, which `joinUserGroup` takes as
        // the code.
        val code = groups.getInviteLink(ann, group.groupId).blockingFirst().inviteLink.substringAfterLast('/')

        val ben = signUpBen(graph)
        groups.joinUserGroup(ben, code).blockingFirst()

        // `single` fails unless Ben sees exactly one other member, Ann.
        val inviter = groups.get(ben).blockingFirst().userGroup!!.groupMembers.single()   // the others: the caller is userProfile
        val account = inviter.spendingAccount!!.id.value
        // The shared account must carry the inviter's first name, as "Ann's Spending".
        assertEquals("Ann's Spending", inviter.spendingAccount!!.accountName)
        // A new spending account has no transactions, so the first page reports a total of 0.
        assertEquals(0, groups.getAccountTransactions(ben, account, 0).blockingFirst().total)
        assertEquals(CommentReadStatus.NO_COMMENTS, data.getCommentsService().getAccountCommentReadStatus(ben, account)
            .blockingFirst().readStatus)
    }

    @Test
    @Config(application = QApplication::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun partnerJoinsByTheSharedInvitationAndTheInviterApproves() {
        // The handler given to AndroidDevice rethrows whatever it is handed, so such a failure
        // ends the test.
        val app = AndroidDevice.start { throw it }
        val graph = DataGraph(backend.baseUrl())
        val ann = graph.signIn().authorization
        graph.data.getMembershipService().setMembership(ann, MembershipRequest(MembershipType.Value.TIER_2, PaymentInterval.monthly)).blockingFirst()
        backend.standIn.payMembership("ann@example.com")
        val groups = graph.data.getUserGroupService()
        val group = groups.create(ann, CreateUserGroupRequest(null, null, emptyList(), emptyList(), emptyList()))
            .blockingFirst().userGroup!!
        // What partner setup shares: the link to join by is in the text itself.
        val link = Regex("http\\S+").find(groups.getInviteLink(ann, group.groupId).blockingFirst().inviteCopy)!!.value

        // Ben, signed in on his device, opens the link: the main screen's link handling opens the invitation.
        val ben = signUpBen(graph)
        // Ben's password login is saved in the sync engine, so the app on the device acts as Ben
        // rather than Ann.
        graph.data.getSyncEngine().saveToken(graph.data.getOAuthService().getOauthLogin(hashMapOf("grant_type" to "password",
            "username" to "ben@example.com", "password" to "secret2")).blockingFirst()).blockingGet()
        RxAndroidPlugins.reset()
        // The link reaches MainActivity as an ACTION_VIEW intent with the link as its data, the
        // way a tapped link would.
        val main = open(MainActivity.createIntent(app).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link)))
        // Each poll takes the next started intent; one for another activity is dropped and polling
        // goes on until the invitation screen starts.
        val invite = open(idleUntil { shadowOf(main).nextStartedActivity?.takeIf { it.component!!.className == MelnoFenAcceptInviteActivity::class.java.name } })
        // Waits until exactly one MaterialButton reads "Join", then taps it.
        idleUntil { views(invite.window.decorView).filterIsInstance<MaterialButton>().singleOrNull { it.text == "Join" } }.performClick()
        // Joining must start the waiting-for-partner screen next.
        assertEquals(WaitingForPartnerActivity::class.java.name, idleUntil { shadowOf(invite).nextStartedActivity }.component!!.className)

        // Ann approves Ben (on a device her main screen opens the approval sheet, HandleInvitationActivity).
        val invitation = groups.get(ann).blockingFirst().userGroup!!.invitationsPendingApproval.single()
        // Ben's join shows in Ann's group as one pending invitation with his first name.
        assertEquals("Ben", invitation.firstName)
        groups.approveInvitation(ann, group.groupId, invitation.userGroupInvitationId).blockingFirst()
        // Once Ann approves, Ben's group lists Ann as its only other member.
        assertEquals(listOf("Ann"), groups.get(ben).blockingFirst().userGroup!!.groupMembers.map { it.firstName })
    }

    /**
     * Builds and sets up the activity named by the intent's explicit component; an intent without
     * a component fails at `!!`.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Creates Ben with a fixed email and password, then logs in with them and returns his
     * authorization.
     */
    private fun signUpBen(graph: DataGraph): String = graph.data.run {
        getUserService().createUser(CreateUserRequest("ben@example.com", "secret2", "Ben", "Lee", "device", null)).blockingFirst()
        getOAuthService().getOauthLogin(hashMapOf("grant_type" to "password",
            "username" to "ben@example.com", "password" to "secret2")).blockingFirst().authorization
    }

    @Test
    fun partnersSavingForAGoalTogetherAreOfferedAGroupThatAcceptingMakes() {
        val graph = DataGraph(backend.baseUrl())
        val ann = graph.signIn().authorization
        // Ann makes a savings goal, "Trip", with a target of Cents(50_000); its invite code is
        // what Ben accepts below.
        val goal = graph.data.getSavingsGoalsService().saveSavingsGoal(ann,
            NewSavingsGoalRequest(goalImageId = null, name = "Trip", targetAmount = Cents(50_000), inviteCode = null)).blockingFirst().savingsGoal
        val ben = signUpBen(graph)
        val groups = graph.data.getUserGroupService()
        // Before Ben shares a goal with Ann, he is offered no group.
        assertNull(groups.getUserGroupConversionUpsell(ben).blockingFirst().upsell)
        graph.data.getSavingsGoalsService().acceptInvite(ben, goal.inviteCode, MemberCodeRequest(null)).blockingFirst()

        val upsell = groups.getUserGroupConversionUpsell(ben).blockingFirst().upsell!!
        // The offer names Ann as the partner and the shared goal "Trip" as its only goal.
        assertEquals(listOf("Ann", "Trip"), listOf(upsell.partner.firstName, upsell.goals.single().description))
        // Accepting is a Completable, so `blockingAwait` waits for it to finish.
        groups.acceptConversionUpsell(ben).blockingAwait()
        // Accepting makes the group: Ann's group now lists Ben.
        assertEquals(listOf("Ben"), groups.get(ann).blockingFirst().userGroup!!.groupMembers.map { it.firstName })
        // Ann is no longer offered a group once it exists.
        assertNull(groups.getUserGroupConversionUpsell(ann).blockingFirst().upsell)
    }

    @Test
    @Config(application = QApplication::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun fundingPickerOpenedBeforeTheCustomerIsSyncedListsTheBankOnceItIs() {
        val app = AndroidDevice.start { throw it }
        val graph = DataGraph(backend.baseUrl())
        val ann = graph.signIn().authorization
        // Ann gets a linked bank and a spending account; the bank is the one account outside
        // Torrevik Bank.
        graph.linkBankAndOpenSpending(ann)
        val bank = graph.data.getAccountService().all(ann, "accounts").blockingFirst().accounts.single { !it.isTorrevikBank }
        RxAndroidPlugins.reset()

        // Partner setup's funding step opens the picker while the device holds no customer yet.
        val picker = Robolectric.buildActivity(ExternalAccountPickerActivity::class.java,
            ExternalAccountPickerActivity.createIntent(app)).setup().get()
        // Checks the precondition: the device holds no customer when the picker opens.
        assertFalse(picker.customerRepository.customerProfile().observeDisk().blockingFirst().isPresent)
        // The accounts and the customer on the device, as the main screen syncs them.
        var synced = false
        // Accounts are synced first and the customer second; `synced` is set once the customer
        // call has emitted.
        picker.accountRepository.createAccountList().observeApi(ErrorHandlingTransformer.createPassthrough())
            .flatMap { picker.customerRepository.customerProfile().observeApi(ErrorHandlingTransformer.createPassthrough()) }
            .subscribe { synced = true }
        idleUntil { synced.takeIf { it } }
        // The picker must come to show exactly one text view with the bank's name once the sync
        // has run.
        idleUntil { views(picker.window.decorView).filterIsInstance<TextView>().singleOrNull { it.text == bank.accountName } }
    }
}
