/*
 * Third goal intro step. Continue starts a BasicSuggestedGoalPresenter, and showBasicGoal leaves
 * the numbered chain for SavingsInvestSplitActivity rather than GoalIntro4Activity. Only the
 * presenter is kept, created last in onCreate and detached in onDestroy.
 */
package com.torrevik.onboarding2.welcome.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.common.rxutils.ifNull
import app.goals.presenter.BasicSuggestedGoalPresenter
import app.onboarding.binding.GoalIntroThirdBinding
import app.goals.contracts.CapabilityPresenter as GoalIntroPresenter
import app.goals.contracts.BasicGoalView as GoalIntroView
import com.torrevik.R

class GoalIntro3Activity : BaseActivity(), GoalIntroView {
    lateinit var presenter: GoalIntroPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is logged only when savedInstanceState is null, which means a fresh creation
        // and not a recreation.
        savedInstanceState.ifNull { tracking.logInvestGoalsViewed() }

        val binding = GoalIntroThirdBinding.inflate(layoutInflater)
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
     * The click does not navigate by itself; SavingsInvestSplitActivity opens only through
     * showBasicGoal.
     */
    private fun onContinueClicked(view: View) {
        presenter.start()
    }

    override fun showBasicGoal() {
        startActivity(SavingsInvestSplitActivity.createIntent(this))
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, GoalIntro3Activity::class.java)
        }
    }
}
