/*
 * Shows a welcome screen whose title carries the user's first name and whose single Continue
 * button leads on to GoalIntro1Activity. onCreate injects UserUseCases, builds the binding, then
 * hands the activity (as the view) and the repository to a UserGoalsPresenter. From then on the
 * presenter drives the screen only through showUserGoals and hideUserGoals, and it is detached in
 * onDestroy.
 */
package com.torrevik.onboarding2.welcome.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.common.rxutils.ifNull
import app.goals.presenter.UserGoalsPresenter
import app.onboarding.binding.ActivityPresenterWelcomeBinding as ActivityDanWelcomeBinding
import app.onboarding.injection2.OnboardingInjector
import app.goals.contracts.UserGoalsContract as DanWelcomePresenter
import app.goals.contracts.UserGoalsView as DanWelcomeView
import app.components.ButtonPrimaryCoordinator
import app.user.UserUseCases
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.User
import javax.inject.Inject

class DanWelcomeActivity : BaseActivity(), DanWelcomeView {
    lateinit var presenter: DanWelcomePresenter
    lateinit var binding: ActivityDanWelcomeBinding

    @Inject
    lateinit var userRepository: UserUseCases

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before the presenter is built, because reading the lateinit
        // userRepository before it is set throws.
        OnboardingInjector.injectDanWelcome(QApplication.applicationComponent, this)

        // Android passes a null savedInstanceState only on a fresh creation, so a recreation after
        // rotation or process death does not log another view.
        savedInstanceState.ifNull { tracking.logDanTheManViewed() }

        binding = ActivityDanWelcomeBinding.inflate(layoutInflater).apply {
            button.coordinator =
                ButtonPrimaryCoordinator(
                    title = getString(com.torrevik.R.string.button_continue),
                    onClickListener = ::onContinueClicked
                )
        }
        setContentView(binding.root)

        // The presenter is built after binding is assigned, so a view callback that reaches
        // showUserGoals finds binding ready.
        presenter = UserGoalsPresenter(this, userRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The click does not navigate by itself; it only forwards to onStop, and the next screen opens
     * only when hideUserGoals runs.
     */
    private fun onContinueClicked(view: View) {
        presenter.onStop()
    }

    override fun showUserGoals(user: User) {
        binding.title.text = getString(R.string.dan_welcome_title, user.firstName)
    }

    override fun hideUserGoals() {
        startActivity(GoalIntro1Activity.createIntent(this))
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, DanWelcomeActivity::class.java)
        }
    }
}
