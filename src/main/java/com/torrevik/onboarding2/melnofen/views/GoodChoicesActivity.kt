/*
 * Shows one screen with a single Continue button as a step of onboarding. A SimplePresenter gets
 * this activity as its GoodChoicesView and receives the click. proceed() is the view callback that
 * stores the choice in prefs and opens DanWelcomeActivity. Injection runs first in onCreate,
 * because proceed() needs prefs.
 */
package com.torrevik.onboarding2.melnofen.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.onboarding.binding.GoodChoicesBinding
import com.torrevik.QApplication
import com.torrevik.onboarding2.welcome.views.DanWelcomeActivity
import app.components.ButtonPrimaryCoordinator
import melnofen.GoodChoicesPresenter
import melnofen.GoodChoicesView
import app.common.rxutils.ifNull
import app.onboarding.injection2.OnboardingInjector
import invite.SimplePresenter
import javax.inject.Inject
import app.prefs.QPrefs

class GoodChoicesActivity : BaseActivity(), GoodChoicesView {

    @Inject
    lateinit var prefs: QPrefs

    lateinit var binding: GoodChoicesBinding
    lateinit var presenter: GoodChoicesPresenter

    override fun proceed() {
        // proceed() does not call finish(), so this screen stays on the back stack under the
        // welcome screen.
        prefs.putBoolean2("melnoFenSelectedInOnboarding", true)
        startActivity(DanWelcomeActivity.createIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        OnboardingInjector.injectGoodChoices(QApplication.applicationComponent, this)

        // savedInstanceState is null only on a fresh start, so the viewed event is not logged
        // again when the activity is recreated from saved state.
        savedInstanceState ifNull {
            tracking.logGoodChoicesViewed()
        }

        binding = GoodChoicesBinding.inflate(layoutInflater).apply {
            initToolbar("", toolbar, true)
            // The lambda reads presenter only when the button is clicked, so it is fine that
            // presenter is assigned after the layout is set.
            button.coordinator = ButtonPrimaryCoordinator(getString(com.torrevik.R.string.button_continue), { presenter.onContinue() })
            setContentView(root)
        }

        presenter = SimplePresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, GoodChoicesActivity::class.java)
    }
}
