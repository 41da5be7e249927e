/*
 * Last goal intro step before bank linking. Continue starts a BasicSuggestedGoalPresenter, and
 * showBasicGoal opens LinkBankInfoActivity with an ONBOARDING entry point and a MainActivity
 * intent as forwardIntent. As in the earlier steps, the presenter is created last in onCreate and
 * detached in onDestroy.
 */
package com.torrevik.onboarding2.welcome.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.common.rxutils.ifNull
import app.goals.presenter.BasicSuggestedGoalPresenter
import app.goals4.EntryPoint
import app.onboarding.binding.GoalIntroSixthBinding
import app.goals.contracts.CapabilityPresenter as GoalIntroPresenter
import app.goals.contracts.BasicGoalView as GoalIntroView
import com.torrevik.R
import com.torrevik.main.views.MainActivity
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity

class GoalIntro6Activity : BaseActivity(), GoalIntroView {
    lateinit var presenter: GoalIntroPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is logged only on a fresh creation, when savedInstanceState is null.
        savedInstanceState.ifNull { tracking.logHowToReachCardViewed() }

        val binding = GoalIntroSixthBinding.inflate(layoutInflater)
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
     * The click does not navigate by itself; LinkBankInfoActivity opens only through
     * showBasicGoal.
     */
    private fun onContinueClicked(view: View) {
        presenter.start()
    }

    /**
     * This builds the same createIntentInNewTask(this, true) forward intent as the
     * SolteVioActivity branch in GoalIntro5Activity, so both routes out of the goal intro hand on
     * the same kind of follow-on intent.
     */
    override fun showBasicGoal() {
        startActivity(LinkBankInfoActivity.createIntent(
                this,
                EntryPoint.ONBOARDING,
                forwardIntent = MainActivity.createIntentInNewTask(this, true)))
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, GoalIntro6Activity::class.java)
        }
    }
}
