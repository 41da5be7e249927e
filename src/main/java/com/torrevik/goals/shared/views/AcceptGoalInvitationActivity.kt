/*
 * Shows a savings-goal invitation and lets the user join it or skip it. Every button and menu
 * action goes to a presenter, built in onCreate from the invite code in the launching intent. The
 * presenter answers through the GoalInviteView callbacks: showInvite fills in the goal details,
 * showGoal opens the goal and closes this screen, and showInviteError opens the navigator's
 * profile screen. The nested PendingInviteHandler reads an invite code saved in preferences,
 * removes it, and launches this activity with that code.
 */
package com.torrevik.goals.shared.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.common.rxutils.formatDollars
import app.databinding.ActivityAcceptGoalInvitationBinding
import app.data.ToggleState
import app.di.providers.SavingsGoalUseCaseFactory
import app.goals.views.GoalInviteView
import app.goals.views.GoalsView
import app.navigation.AppNavigator
import app.evvaFen.PopupManager
import app.prefs.QPrefs
import app.ui.view.setVisible
import activitybase.ActivityMetaDataBinder
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.GoalInviteInfo
import com.torrevik.data.models.GoalId
import com.torrevik.goals.details.views.GoalDetailsActivity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.Pair
import savings.invite.SavingsGoalInvitePresenter

class AcceptGoalInvitationActivity : BaseActivity(), GoalInviteView {
    companion object InviteIntents {
        /**
         * The code goes under the same extra key that onCreate reads with requireNotNull, so
         * launching this activity without that extra makes onCreate throw.
         */
        fun createIntent(context: Context, inviteCode: String): Intent {
            val intent = Intent(context, AcceptGoalInvitationActivity::class.java)
            intent.putExtra("com.torrevik.SharedGoalInviteCode", inviteCode)
            return intent
        }
    }

    @Inject lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    @Inject lateinit var appSessionState: ToggleState
    @Inject lateinit var zendesk: AppNavigator
    private lateinit var presenter: GoalsView
    private lateinit var binding: ActivityAcceptGoalInvitationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        val binding = ActivityAcceptGoalInvitationBinding.inflate(layoutInflater)
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        setToolbarBackIcon(false)

        // The click handlers read presenter only when tapped. Clicks can only arrive after
        // onCreate returns, and by then the lateinit field has been assigned.
        binding.btnSkip.setOnClickListener {
            presenter.onInviteSent()
        }
        binding.btnJoinGoal.setOnClickListener {
            presenter.onGoalCreated()
        }

        setContentView(binding.contentLayout)
        // Kept in the field so callbacks such as showInvite can reach the views after onCreate.
        this.binding = binding
        val inviteCode = requireNotNull(intent.getStringExtra("com.torrevik.SharedGoalInviteCode"))

        // Built only after the binding field is set, so view callbacks that touch binding find it
        // initialized.
        presenter = SavingsGoalInvitePresenter(this, inviteCode, savingsGoalsRepository, appSessionState, tracking)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_learn_more, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the learn-more item is handled here: it is forwarded to presenter.onError and
        // consumed by returning true. Every other item falls through to the base class.
        if (item.itemId == R.id.action_learn_more) {
            presenter.onError()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    override fun showInviteError() {
        zendesk.openProfile(this)
    }

    override fun showGoal(savingsGoalId: GoalId.SavingsGoalId) {
        startActivity(GoalDetailsActivity.makeIntent(this, savingsGoalId))
        // Finishing removes the invite screen from the back stack, so Back from the goal details
        // does not return to an already answered invitation.
        this.finish()
    }

    override fun showInvite(inviteInfo: GoalInviteInfo) {
        binding.tvTitle.text = getString(R.string.goal_invite_subtitle, inviteInfo.name)
        binding.ivGoalImage.setImageURI(inviteInfo.savingsGoal.imageUrl)
        binding.tvGoalName.text = inviteInfo.savingsGoal.name
        // The target amount row is made visible only when the goal has an amount. With a null
        // amount, the row keeps whatever visibility the layout gave it.
        inviteInfo.savingsGoal.targetAmount?.let {
            binding.tvTargetAmount.text = getString(R.string.goal_invite_target_amount, formatDollars(it))
            binding.tvTargetAmount.setVisible(true)
        }
    }

    /**
     * An activity binder that turns an invite code left in preferences into a launch of the invite
     * screen.
     */
    class PendingInviteHandler(
        private val prefs: QPrefs
    ) : ActivityMetaDataBinder<String> {
        companion object {
            private val KEY_SHARE_GOAL_INVITE_CODE = "inviteCode"
        }

        /**
         * Each subscription emits one Pair: (true, code) when the key exists, (false, null)
         * otherwise. fromCallable runs on the io scheduler and map runs on the same thread, so the
         * read and the removal happen off the subscriber's thread.
         */
        override fun observeAppEvents(appEvent: PopupManager.AppEvent): Observable<Pair<Boolean, String?>> {
            return Observable.fromCallable {
                prefs.contains2(KEY_SHARE_GOAL_INVITE_CODE)
            }
                .subscribeOn(Schedulers.io())
                .map { hasInviteCode -> if (hasInviteCode) {
                        val inviteCode = prefs.getString2(KEY_SHARE_GOAL_INVITE_CODE)
                        // Removing the key right after reading it consumes the code. The next app
                        // event finds no key and yields (false, null) instead of launching again.
                        prefs.remove2(KEY_SHARE_GOAL_INVITE_CODE)

                        Pair(true, inviteCode)
                    } else {
                        Pair(false, null)
                    }
                }
        }

        override val eventSource: PopupManager.PopupCondition
            get() = PopupManager.PopupCondition.all()

        override fun bindActivity(activity: Activity, it: String?) {
            // The !! throws a NullPointerException for a null code, so this expects the string
            // from a (true, code) result.
            activity.startActivity(InviteIntents.createIntent(activity, it!!))
        }
    }
}
