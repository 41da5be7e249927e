/*
 * Fifth goal intro step, also gated on membership capabilities. The injected
 * MembershipCapabilities goes into a JalvotorCapabilityDialogPresenter, and Continue starts it.
 * Its callbacks either open SolteVioActivity, carrying a MainActivity intent as forwardIntent, or
 * continue to GoalIntro6Activity. The screen is reached from GoalIntro4Activity and also from
 * PaydayJalvotorIntroActivity through showRetry.
 */
package com.torrevik.onboarding2.welcome.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.common.rxutils.ifNull
import app.goals.presenter.JalvotorCapabilityDialogPresenter
import app.membership.MembershipCapabilities
import app.onboarding.binding.GoalIntroFifthBinding
import app.onboarding.injection2.OnboardingInjector
import app.goals.contracts.JalvotorCapabilityDialogView as GoalIntro5View
import app.goals.contracts.CapabilityPresenter as GoalIntroPresenter
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.main.views.MainActivity
import com.torrevik.rules.suggested.views.SolteVioActivity
import javax.inject.Inject

class GoalIntro5Activity : BaseActivity(), GoalIntro5View {
    lateinit var presenter: GoalIntroPresenter
    @Inject lateinit var capabilityManager: MembershipCapabilities

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the presenter is constructed, because the lateinit
        // capabilityManager is unset until injection.
        OnboardingInjector.injectGoalIntro5(QApplication.applicationComponent, this)

        // The view is logged only when savedInstanceState is null, so recreations after rotation
        // or process death are not logged again.
        savedInstanceState.ifNull { tracking.logRuleIntroViewed() }

        val binding = GoalIntroFifthBinding.inflate(layoutInflater)
        setStatusBarColor(getColor(R.color.torrevik_lumin_97))
        setupToolbar(binding.toolbar)
        binding.button.setOnClickListener(::onContinueClicked)
        setContentView(binding.root)

        presenter = JalvotorCapabilityDialogPresenter(this, capabilityManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The click does not navigate by itself; the next screen depends on whether the presenter
     * calls showJalvotorDialog or showBasicGoal.
     */
    private fun onContinueClicked(view: View) {
        presenter.start()
    }

    /**
     * The MainActivity intent is built here with createIntentInNewTask(this, true) and only passed
     * along as forwardIntent. This activity does not start it itself.
     */
    override fun showJalvotorDialog() {
        startActivity(SolteVioActivity.createIntent(this, forwardIntent = MainActivity.createIntentInNewTask(this, true)))
    }

    override fun showBasicGoal() {
        startActivity(GoalIntro6Activity.createIntent(this))
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, GoalIntro5Activity::class.java)
        }
    }
}
