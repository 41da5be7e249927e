/*
 * Covers the joint-goal invite across two users of one backend. Ann creates a joint goal on the
 * creation screen, which leads to the invite screen carrying a link. Every screen opened so far is
 * then torn down, and Bob is created and signed in. The link is delivered to MainActivity as an
 * ACTION_VIEW Intent, which opens the acceptance screen, and joining there leads to goal details.
 * Finally the backend is queried to confirm that Ann's goal lists Bob as a saver.
 */
package com.torrevik.goals.shared.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.CreateUserRequest
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import com.torrevik.goals.create.views.GoalCreationActivity
import com.torrevik.goals.details.views.GoalDetailsActivity
import com.torrevik.goals.suggested.models.SuggestedGoalData
import com.torrevik.main.views.MainActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import testing.AndroidDevice
import testing.DataGraph
import testing.StandInBackend
import testing.idleUntil
import testing.views

/** A joint goal made on the goal creation screen opens its invite with a link; a second user who opens the link joins it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class JointGoalInviteTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun jointGoalsLinkLeadsASecondUserToJoinIt() {
        // An uncaught error is rethrown immediately instead of being saved for the end.
        val app = AndroidDevice.start { throw it }
        val graph = DataGraph(backend.baseUrl())
        val ann = graph.signIn().authorization
        RxAndroidPlugins.reset()
        // Records every controller that open() creates, so each can be torn down in reverse order
        // before Bob signs in.
        val shown = mutableListOf<ActivityController<out Activity>>()
        fun <T : Activity> open(type: Class<T>, intent: Intent) = Robolectric.buildActivity(type, intent).setup().also { shown += it }.get()

        open(MainActivity::class.java, MainActivity.createIntent(app))
        // Passing the JOINT flow type in SuggestedGoalData is what makes the creation screen
        // create a joint goal.
        val form = open(GoalCreationActivity::class.java, GoalCreationActivity.makeIntent(app, SuggestedGoalData(renvoNorFlowType = RenvoNorFlowType.JOINT)))
        form.findViewById<TextView>(R.id.et_goal_name).text = "Beach house"
        form.findViewById<TextView>(R.id.et_goal_amount).text = "900"
        views(form.window.decorView).filterIsInstance<MaterialButton>().single { it.isShown }.performClick()
        // Submitting shows a dialog; the loop waits for its button labelled with
        // cover_photo_continue and clicks it.
        idleUntil { ShadowDialog.getLatestDialog()?.let { views(it.window!!.decorView) }?.filterIsInstance<MaterialButton>()
            ?.singleOrNull { it.text == app.getString(R.string.cover_photo_continue) } }.performClick()
        val invite = idleUntil { shadowOf(form).nextStartedActivity }
        assertEquals(InviteToGoalActivity::class.java.name, invite.component!!.className)
        // The invite link is read from the extra "com.torrevik.InviteSaverLink"; `!!` fails the
        // test if it is missing.
        val link = invite.getStringExtra("com.torrevik.InviteSaverLink")!!
        open(InviteToGoalActivity::class.java, invite)

        // Ann leaves the app; Bob signs in on his device and opens the link.
        shown.reversed().forEach { it.pause().stop().destroy() }
        graph.data.getUserService().createUser(CreateUserRequest("bob@example.com", "secret1", "Bob", "Ray", "device", null)).blockingFirst()
        // Logs Bob in with a password grant. saveToken stores his token in the sync engine, so the
        // screens opened next act as Bob; his authorization is kept to look up his id later.
        val bobAuth = graph.data.getSyncEngine().saveToken(graph.data.getOAuthService().getOauthLogin(hashMapOf(
            "grant_type" to "password", "username" to "bob@example.com", "password" to "secret1")).blockingFirst()).blockingGet().authorization
        // Reset again because the sign-in above ran after the previous reset.
        RxAndroidPlugins.reset()
        // Opening MainActivity with ACTION_VIEW and the link as data is how the link reaches the
        // app.
        val main = open(MainActivity::class.java, MainActivity.createIntent(app).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link)))
        // Ignores any other started activity and waits for AcceptGoalInvitationActivity
        // specifically.
        val invitation = idleUntil { shadowOf(main).nextStartedActivity?.takeIf { it.component!!.className == AcceptGoalInvitationActivity::class.java.name } }
        val accept = open(AcceptGoalInvitationActivity::class.java, invitation)
        // Waits until the goal's name has loaded before pressing join.
        idleUntil { accept.findViewById<TextView>(R.id.tv_goal_name).text.takeIf { it.isNotEmpty() } }
        accept.findViewById<MaterialButton>(R.id.btn_join_goal).performClick()
        assertEquals(GoalDetailsActivity::class.java.name, idleUntil { shadowOf(accept).nextStartedActivity }.component!!.className)

        // Ann's goal counts Bob among its savers.
        val bob = graph.data.getUserService().getUser(bobAuth, null).blockingFirst().id
        // Reads Ann's goals with her own authorization; single() requires that she has exactly
        // one.
        val annGoal = graph.data.getSavingsGoalsService().getSavingsGoals(ann, null).blockingFirst().savingsGoals.single()
        // The goal's connected goals must belong to Bob alone.
        assertEquals(listOf(bob), annGoal.allConnectedGoals.map { it.userId })
    }
}
