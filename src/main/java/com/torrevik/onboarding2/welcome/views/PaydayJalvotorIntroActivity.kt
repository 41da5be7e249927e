/*
 * Introduces a feature delivered through a dynamic module and lets the user either load it or go
 * back into the goal intro. The entry point arrives as an int extra under the key that
 * createIntent writes and onCreate reads back. That value, together with the injected
 * DynamicModuleManager, seeds a DynamicFeaturePresenter. The primary button calls loadFeature, and
 * openFeature then starts the deposit settings screen with the entry point the presenter hands
 * back. The secondary button calls onRetry, and showRetry opens GoalIntro5Activity.
 */
package com.torrevik.onboarding2.welcome.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.common.rxutils.ifNull
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.goals.presenter.DynamicFeaturePresenter
import app.goals4.EntryPoint
import app.onboarding.binding.PaydayJalvotorIntroBinding
import app.onboarding.injection2.OnboardingInjector
import app.goals.contracts.DynamicFeatureContract as PaydayJalvotorIntroPresenter
import app.goals.contracts.DynamicFeatureView as PaydayJalvotorIntroView
import com.torrevik.QApplication
import com.torrevik.R
import app.destinations.JalvotorDepositSettingsIntents
import dynamicmodule.DynamicModuleManager
import javax.inject.Inject

class PaydayJalvotorIntroActivity : BaseActivity(), PaydayJalvotorIntroView {
    lateinit var presenter: PaydayJalvotorIntroPresenter
    @Inject lateinit var dynamicFeatureLoader: DynamicModuleManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the presenter is built, since the lateinit dynamicFeatureLoader is
        // unset until injection.
        OnboardingInjector.injectPaydayJalvotorIntro(QApplication.applicationComponent, this)

        // The view is logged only when savedInstanceState is null, so a recreation does not log it
        // twice.
        savedInstanceState.ifNull { tracking.logHowToReachPaydayJalvotorViewed() }

        val binding = PaydayJalvotorIntroBinding.inflate(layoutInflater).apply {
            // Inside this apply, setStatusBarColor, setupToolbar and getString belong to the
            // activity, while toolbar and buttonGroup belong to the binding. com.torrevik.R is
            // written out because the imported R is this module's.
            setStatusBarColor(getColor(com.torrevik.R.color.torrevik_lumin_97))
            setupToolbar(toolbar)
            buttonGroup.coordinator =
                ButtonGroupCoordinator(
                    buttonPrimaryCoordinator = ButtonPrimaryCoordinator(
                        title = getString(R.string.payday_jalvotor_intro_primary_button),
                        onClickListener = ::onPrimaryClicked
                    ),
                    buttonSecondaryCoordinator = ButtonSecondaryCoordinator(
                        title = getString(R.string.payday_jalvotor_intro_secondary_button),
                        onClickListener = ::onSecondaryClicked
                    )
                )
        }
        setContentView(binding.root)

        // This reverses createIntent by indexing values() with the stored ordinal. An intent built
        // by createIntent(ctx, EntryPoint.ONBOARDING) resolves to ONBOARDING. An intent without
        // the extra gets UNSPECIFIED.ordinal and resolves to UNSPECIFIED. The key string must
        // match the one in createIntent exactly, or every launch falls back to UNSPECIFIED.
        val contextOrigin = EntryPoint.values()[intent.getIntExtra("com.torrevik.ContextOrigin", EntryPoint.UNSPECIFIED.ordinal)]
        // The presenter is created only after the binding and buttons are set up, so any callback
        // it triggers finds the screen in place.
        presenter = DynamicFeaturePresenter(this, dynamicFeatureLoader, contextOrigin)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Loading goes through the presenter; the feature screen opens only when openFeature is
     * called.
     */
    private fun onPrimaryClicked(view: View) {
        presenter.loadFeature()
    }

    /**
     * The only action here is onRetry; any screen change comes through showRetry.
     */
    private fun onSecondaryClicked(view: View) {
        presenter.onRetry()
    }

    /**
     * The origin passed here is whatever the presenter supplies, not read again from the intent.
     * The intent helper is given no Context.
     */
    override fun openFeature(contextOrigin: EntryPoint) {
        startActivity(JalvotorDepositSettingsIntents.createIntent(contextOrigin))
    }

    override fun showRetry() {
        startActivity(GoalIntro5Activity.createIntent(this))
    }

    companion object {
        /**
         * The enum is stored as its ordinal, so sender and receiver rely on the same constant
         * order in EntryPoint. values()[ordinal] throws for an index outside the enum.
         */
        fun createIntent(context: Context, contextOrigin: EntryPoint): Intent {
            return Intent(context, PaydayJalvotorIntroActivity::class.java).apply {
                putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
            }
        }
    }
}
