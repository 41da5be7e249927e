/*
 * Shows the intro screen before goal creation and acts as the OnboardingDocumentsView for a
 * BackCancelPresenter. The layout is bound to this activity, which is how onContinue gets called;
 * onContinue forwards to presenter.onDismiss. The presenter then navigates through showDocuments,
 * which opens goal suggestions tagged as onboarding, or onAccept, which opens the main screen. It
 * can also ask for a cancel-setup confirmation through acceptanceChanges.
 */
package com.torrevik.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import activitybase.BaseActivity
import app.databinding.CreateGoalIntroBinding
import app.dialog.Dialogs
import app.goals4.EntryPoint
import app.investments.onboarding2.BackCancelPresenter
import app.onboarding.ui.OnboardingDocumentsView
import app.onboarding.ui.ToggleView
import com.torrevik.R
import com.torrevik.goals.suggested.views.GoalSuggestionsActivity
import com.torrevik.main.views.MainActivity
import io.reactivex.Observable

class CreateGoalIntroActivity : BaseActivity(), OnboardingDocumentsView {
    private lateinit var presenter: ToggleView

    /**
     * Public because the data-bound layout calls it through the activity reference set in
     * onCreate.
     */
    fun onContinue() {
        presenter.onDismiss()
    }

    override fun showDocuments() {
        startActivity(GoalSuggestionsActivity.createIntent(this, EntryPoint.ONBOARDING))
    }

    override fun onAccept() {
        startActivity(MainActivity.createIntent(this))
    }

    override fun acceptanceChanges(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
            .setTitleRes(R.string.cancel_setup_title)
            .setMessageRes(R.string.cancel_setup_message)
            .setNegativeButton(R.string.continue_setup)
            .setPositiveButton(R.string.cancel_setup)
            .show
    }

    override fun onBackPressed() {
        // While the presenter's isChecked returns true, back presses are swallowed and the screen
        // stays open.
        if (presenter.isChecked()) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view event is logged only on first creation, not on recreation.
        if (savedInstanceState == null) {
            tracking.logCreateGoalInfoViewed()
        }

        val binding = DataBindingUtil.setContentView<CreateGoalIntroBinding>(this, R.layout.activity_create_goal_intro)
        binding.setActivity(this)

        // The presenter is created after the layout is bound, so it only exists once the view can
        // react.
        presenter = BackCancelPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CreateGoalIntroActivity::class.java)
        }
    }
}
