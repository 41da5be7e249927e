/*
 * Fourth goal intro step, which branches on membership capabilities. Continue starts a
 * JalvotorCapabilityPresenter that is fed the injected MembershipCapabilities. Its two view
 * callbacks lead either to PaydayJalvotorIntroActivity with an ONBOARDING entry point or to
 * GoalIntro5Activity. Injection comes first in onCreate because the presenter is built from
 * capabilityManager. Unlike the neighbouring steps, this screen sets no toolbar and ignores the
 * back button.
 */
package com.torrevik.onboarding2.welcome.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.common.rxutils.ifNull
import app.goals.presenter.JalvotorCapabilityPresenter
import app.goals4.EntryPoint
import app.membership.MembershipCapabilities
import app.onboarding.binding.GoalIntroFourthBinding
import app.onboarding.injection2.OnboardingInjector
import app.goals.contracts.JalvotorCapabilityView as GoalIntro4View
import app.goals.contracts.CapabilityPresenter as GoalIntroPresenter
import com.torrevik.QApplication
import com.torrevik.R
import javax.inject.Inject

class GoalIntro4Activity : BaseActivity(), GoalIntro4View {
    lateinit var presenter: GoalIntroPresenter
    @Inject lateinit var capabilityManager: MembershipCapabilities

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This has to come before the presenter is created; reading the lateinit capabilityManager
        // before injection throws.
        OnboardingInjector.injectGoalIntro4(QApplication.applicationComponent, this)

        // The view is logged only on a fresh creation, when savedInstanceState is null.
        savedInstanceState.ifNull { tracking.logHowToReachViewed() }

        val binding = GoalIntroFourthBinding.inflate(layoutInflater)
        setStatusBarColor(getColor(R.color.torrevik_lumin_97))
        binding.button.setOnClickListener(::onContinueClicked)
        setContentView(binding.root)

        // Gets capabilityManager and routes Continue to showBasicGoal (Jalvotor intro) or showNoJalvotor (goal intro five).
        presenter = JalvotorCapabilityPresenter(this, capabilityManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The click only starts the presenter; which screen follows depends on which callback it
     * invokes.
     */
    private fun onContinueClicked(view: View) {
        presenter.start()
    }

    override fun showBasicGoal() {
        // ONBOARDING tells the jalvotor intro where it was opened from. It travels as the enum
        // ordinal.
        startActivity(PaydayJalvotorIntroActivity.createIntent(this, EntryPoint.ONBOARDING))
    }

    /**
     * This is the other branch of the presenter's choice. Like showBasicGoal, it starts the next
     * activity without finishing this one.
     */
    override fun showNoJalvotor() {
        startActivity(GoalIntro5Activity.createIntent(this))
    }

    /** No-op */
    override fun onBackPressed() {}

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, GoalIntro4Activity::class.java)
        }
    }
}
