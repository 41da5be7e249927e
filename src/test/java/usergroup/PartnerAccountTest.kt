package usergroup

import android.app.Application
import com.torrevik.data.api.bodies.requests.CreateUserGroupRequest
import com.torrevik.data.api.bodies.requests.CreateUserRequest
import com.torrevik.data.api.bodies.requests.MemberCodeRequest
import com.torrevik.data.api.bodies.requests.NewSavingsGoalRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.comments.CommentReadStatus
import org.junit.Assert.assertEquals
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
 * a partner joins by the invitation the inviter shares and is approved; two users saving for a goal together are offered
 * to become a group.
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
        val group = groups.create(ann, CreateUserGroupRequest(null, null, emptyList(), emptyList(), emptyList()))
            .blockingFirst().userGroup!!
        val code = groups.getInviteLink(ann, group.groupId).blockingFirst().inviteLink.substringAfterLast('/')

        val ben = signUpBen(graph)
        groups.joinUserGroup(ben, code).blockingFirst()

        val inviter = groups.get(ben).blockingFirst().userGroup!!.groupMembers.single()   // the others: the caller is userProfile
        val account = inviter.spendingAccount!!.id.value
        assertEquals("Ann's Spending", inviter.spendingAccount!!.accountName)
        assertEquals(0, groups.getAccountTransactions(ben, account, 0).blockingFirst().total)
        assertEquals(CommentReadStatus.NO_COMMENTS, data.getCommentsService().getAccountCommentReadStatus(ben, account)
            .blockingFirst().readStatus)
    }

    @Test
    fun partnerJoinsByTheSharedInvitationAndTheInviterApproves() {
        val graph = DataGraph(backend.baseUrl())
        val ann = graph.signIn().authorization
        val groups = graph.data.getUserGroupService()
        val group = groups.create(ann, CreateUserGroupRequest(null, null, emptyList(), emptyList(), emptyList()))
            .blockingFirst().userGroup!!
        // What partner setup shares: the code to join by is in the text itself.
        val copy = groups.getInviteLink(ann, group.groupId).blockingFirst().inviteCopy
        val code = Regex("invitations/(\\S+)").find(copy)!!.groupValues[1]

        val ben = signUpBen(graph)
        groups.acceptInviteLink(ben, code).blockingAwait()
        val invitation = groups.get(ann).blockingFirst().userGroup!!.invitationsPendingApproval.single()
        assertEquals("Ben", invitation.firstName)
        groups.approveInvitation(ann, group.groupId, invitation.userGroupInvitationId).blockingFirst()
        assertEquals(listOf("Ann"), groups.get(ben).blockingFirst().userGroup!!.groupMembers.map { it.firstName })
    }

    private fun signUpBen(graph: DataGraph): String = graph.data.run {
        getUserService().createUser(CreateUserRequest("ben@example.com", "secret2", "Ben", "Lee", "device", null)).blockingFirst()
        getOAuthService().getOauthLogin(hashMapOf("grant_type" to "password",
            "username" to "ben@example.com", "password" to "secret2")).blockingFirst().authorization
    }

    @Test
    fun partnersSavingForAGoalTogetherAreOfferedAGroupThatAcceptingMakes() {
        val graph = DataGraph(backend.baseUrl())
        val ann = graph.signIn().authorization
        val goal = graph.data.getSavingsGoalsService().saveSavingsGoal(ann,
            NewSavingsGoalRequest(goalImageId = null, name = "Trip", targetAmount = Cents(50_000), inviteCode = null)).blockingFirst().savingsGoal
        val ben = signUpBen(graph)
        val groups = graph.data.getUserGroupService()
        assertNull(groups.getUserGroupConversionUpsell(ben).blockingFirst().upsell)
        graph.data.getSavingsGoalsService().acceptInvite(ben, goal.inviteCode, MemberCodeRequest(null)).blockingFirst()

        val upsell = groups.getUserGroupConversionUpsell(ben).blockingFirst().upsell!!
        assertEquals(listOf("Ann", "Trip"), listOf(upsell.partner.firstName, upsell.goals.single().description))
        groups.acceptConversionUpsell(ben).blockingAwait()
        assertEquals(listOf("Ben"), groups.get(ann).blockingFirst().userGroup!!.groupMembers.map { it.firstName })
        assertNull(groups.getUserGroupConversionUpsell(ann).blockingFirst().upsell)
    }
}
