/*
 * Shows a savings goal together with its invite link and offers ways to share it. Every tap goes
 * to a presenter built at the end of onCreate from the goal and link carried in the launching
 * intent. The presenter answers through the GoalShareView callbacks: showShareLink opens a text
 * share chooser, showShareCode copies the url to the clipboard, and showShare moves on to
 * SolteVioActivity and closes this screen. The forward intent given at launch is passed on to that
 * next screen.
 */
package com.torrevik.goals.shared.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ShareCompat
import app.databinding.InviteToGoalBinding
import app.goals.views.GoalDetailsView
import app.goals.views.GoalShareView
import app.navigation.AppNavigator
import activitybase.ForwardIntentActivity
import app.ui.view.setVisible
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import com.torrevik.rules.suggested.views.SolteVioActivity
import javax.inject.Inject
import savings.invite.InviteSharePresenter

class InviteToGoalActivity : ForwardIntentActivity(), GoalShareView {
    companion object InviteIntents {
        /**
         * Wraps the forward intent through ForwardIntentActivity.newIntent and always sets the
         * new-goal flag to true, which makes bindGoal show the funding button.
         */
        fun createIntent(context: Context, savingsGoal: SavingsGoal, inviteSaverLink: String, forwardIntent: Intent?): Intent {
            val intent = ForwardIntentActivity.newIntent(context, InviteToGoalActivity::class.java, forwardIntent)
            intent.putExtra("com.torrevik.SavingsGoal", savingsGoal)
            intent.putExtra("com.torrevik.InviteSaverLink", inviteSaverLink)
            intent.putExtra("com.torrevik.InviteToNewGoal", true)

            return intent
        }
    }
    @Inject lateinit var zendesk: AppNavigator
    private lateinit var presenter: GoalDetailsView
    private lateinit var binding: InviteToGoalBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        // A null savedInstanceState means a fresh launch rather than a recreation such as a
        // rotation, so the presented event is logged once per launch.
        if (savedInstanceState == null) {
            tracking.logInviteToGoalPresented()
        }
        val binding = InviteToGoalBinding.inflate(layoutInflater)
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        // These handlers call the presenter only when tapped, which happens after onCreate has
        // assigned it.
        binding.btnShareLink.setOnClickListener {
            presenter.showGoalDeleted()
        }

        binding.btnShareInvite.setOnClickListener {
            presenter.showEditor()
        }

        binding.btnFunding.setOnClickListener {
            presenter.hideEditor()
        }

        binding.tvClickableInfo.setOnClickListener {
            presenter.showLoading()
        }

        setContentView(binding.inviteContainer)
        // Must be assigned before bindGoal below, which reads the lateinit binding field.
        this.binding = binding

        // Both extras are required; a missing one throws IllegalArgumentException here.
        val savingsGoal = requireNotNull(intent.getParcelableExtra<SavingsGoal>("com.torrevik.SavingsGoal"))
        val inviteSaverLink = requireNotNull(intent.getStringExtra("com.torrevik.InviteSaverLink"))

        // The flag defaults to false when absent, which hides the funding button; createIntent
        // always sets it to true.
        bindGoal(savingsGoal, inviteSaverLink, intent.getBooleanExtra("com.torrevik.InviteToNewGoal", false))

        presenter = InviteSharePresenter(this, savingsGoal, inviteSaverLink)
    }
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun showShareError() {
        zendesk.openProfile(this)
    }

    private fun bindGoal(goal: SavingsGoal, inviteSaverLink: String, showFunding: Boolean) {
        binding.subtitle.text = goal.name
        binding.ivGoalImage.setImageURI(goal.imageUrl)
        binding.btnShareLink.text = inviteSaverLink
        binding.btnFunding.setVisible(showFunding)
    }

    override fun showShareLink(goalName: String, url: String) {
        val message = getString(R.string.invite_to_goal_message, goalName, url)
        // Builds a plain-text send intent holding the formatted message (goal name, then url) and
        // wraps it in a chooser so the user picks the target app.
        val builder = ShareCompat.IntentBuilder.from(this).setText(message).setType("text/plain").intent
        startActivity(Intent.createChooser(builder, getString(R.string.referral_share_chooser_title)))
    }

    override fun showShareCode(url: String) {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The url is copied as plain text under the label InviteSaverLink, and a short toast
        // confirms the copy.
        val clip = ClipData.newPlainText("InviteSaverLink", url)
        clipboardManager.setPrimaryClip(clip)

        Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show()
    }

    override fun showShare(goalId: GoalId.SavingsGoalId) {
        // The forward intent received at launch is handed on, and FromCreateGoal is set to true on
        // the next screen's intent.
        val intent = SolteVioActivity.createIntent(this, goalId, forwardIntent = forwardIntent)
        intent.putExtra("com.torrevik.FromCreateGoal", true)
        startActivity(intent)

        // Finishing drops this screen, so Back from the next one skips the invite step.
        this.finish()
    }
}
