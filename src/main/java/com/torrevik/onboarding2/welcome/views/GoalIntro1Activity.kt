/*
 * First goal intro step: a static screen whose Continue button starts a
 * BasicSuggestedGoalPresenter, and whose showBasicGoal callback opens GoalIntro2Activity. The
 * activity keeps no state beyond the presenter, which is built last in onCreate and detached in
 * onDestroy.
 */
package com.torrevik.onboarding2.welcome.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.common.rxutils.ifNull
import app.goals.presenter.BasicSuggestedGoalPresenter
import app.onboarding.binding.GoalIntroFirstBinding
import app.goals.contracts.CapabilityPresenter as GoalIntroPresenter
import app.goals.contracts.BasicGoalView as GoalIntroView
import com.torrevik.R

/**
 * Goal intro step one. Continue asks the presenter, which calls showBasicGoal.
 */
class GoalIntro1Activity : BaseActivity(), GoalIntroView {
    lateinit var presenter: GoalIntroPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is logged only when savedInstanceState is null, which Android passes on a fresh
        // creation, so recreations are not counted.
        savedInstanceState.ifNull { tracking.logOnboardingGoalsViewed() }

        val binding = GoalIntroFirstBinding.inflate(layoutInflater)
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
     * The click does not navigate by itself; GoalIntro2 opens only when showBasicGoal runs.
     */
    private fun onContinueClicked(view: View) {
        presenter.start()
    }

    /**
     * Starts the next step without finishing this one, so back returns here.
     */
    override fun showBasicGoal() {
        startActivity(GoalIntro2Activity.createIntent(this))
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, GoalIntro1Activity::class.java)
        }
    }
}
