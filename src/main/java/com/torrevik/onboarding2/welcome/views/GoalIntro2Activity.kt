/*
 * Second goal intro step, built exactly like the first: Continue starts a
 * BasicSuggestedGoalPresenter, and the showBasicGoal callback moves on to GoalIntro3Activity. The
 * presenter is the only state, created last in onCreate and detached in onDestroy.
 */
package com.torrevik.onboarding2.welcome.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.common.rxutils.ifNull
import app.goals.presenter.BasicSuggestedGoalPresenter
import app.onboarding.binding.GoalIntroSecondBinding
import app.goals.contracts.CapabilityPresenter as GoalIntroPresenter
import app.goals.contracts.BasicGoalView as GoalIntroView
import com.torrevik.R

/**
 * Goal intro step two. Continue asks the presenter, which calls showBasicGoal.
 */
class GoalIntro2Activity : BaseActivity(), GoalIntroView {
    lateinit var presenter: GoalIntroPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is logged only on a fresh creation, when savedInstanceState is null, and not
        // after a rotation or process restore.
        savedInstanceState.ifNull { tracking.logSavingsGoalsViewed() }

        val binding = GoalIntroSecondBinding.inflate(layoutInflater)
        setStatusBarColor(getColor(R.color.torrevik_lumin_97))
        setupToolbar(binding.toolbar)
        binding.button.setOnClickListener(::onContinueClicked)
        setContentView(binding.root)

        presenter = BasicSuggestedGoalPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The click does not navigate by itself; the next screen opens only through showBasicGoal.
     */
    private fun onContinueClicked(view: View) {
        presenter.start()
    }

    /**
     * Starts the next step without finishing this one, so back returns here.
     */
    override fun showBasicGoal() {
        startActivity(GoalIntro3Activity.createIntent(this))
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, GoalIntro2Activity::class.java)
        }
    }
}
