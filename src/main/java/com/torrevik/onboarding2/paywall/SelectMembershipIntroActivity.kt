/*
 * Greets the user by first name and moves on to product selection through a UserProfilePresenter
 * that talks back via ProfileView. showUser fills the title with the name. showRefreshing opens
 * ProductSelectorActivity with the onboarding entry point. The Continue button logs a tracking
 * event and asks the presenter to refresh.
 */
package com.torrevik.onboarding2.paywall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import activitybase.BaseActivity

import app.onboarding.binding.SelectMembershipIntroBinding
import app.goals4.EntryPoint
import app.components.ButtonPrimaryCoordinator
import app.onboarding.injection2.OnboardingInjector
import app.membership4.ProfilePresenter
import app.membership4.ProfileView
import app.membership4.UserProfilePresenter
import app.user.UserUseCases
import app.common.rxutils.ifNull
import javax.inject.Inject

import com.torrevik.QApplication
import com.torrevik.data.models.User
import com.torrevik.membership.productselector.views.ProductSelectorActivity
import com.torrevik.R

class SelectMembershipIntroActivity : BaseActivity(), ProfileView {

    companion object {

        /**
         * Carries no extras; this screen needs nothing from its caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SelectMembershipIntroActivity::class.java)
        }
    }

    lateinit var presenter: ProfilePresenter
    lateinit var binding: SelectMembershipIntroBinding

    /**
     * Filled by the injector at the start of onCreate and passed to the presenter, so injection
     * must run before the presenter is built.
     */
    @Inject
    lateinit var userRepository: UserUseCases

    override fun showUser(user: User) {
        // The first name goes into the intro string resource as its format argument.
        binding.title.text = getString(R.string.select_membership_intro_text, user.firstName)
    }

    override fun showRefreshing() {
        startActivity(ProductSelectorActivity.createIntent(this, EntryPoint.ONBOARDING))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        OnboardingInjector.injectSelectMembershipIntro(QApplication.applicationComponent, this)

        // Only tracked on first creation, not when restoring state.
        bundle.ifNull {
            tracking.logSelectMembershipIntroViewed()
        }

        binding = SelectMembershipIntroBinding.inflate(layoutInflater)
        initToolbar(
            "",
            binding.toolbar,
            logoHome = false
        )
        // The click listener reads presenter only when tapped, so presenter can be assigned later
        // in onCreate, before any tap can happen.
        binding.button.coordinator =
            ButtonPrimaryCoordinator(
                title = getString(com.torrevik.R.string.button_continue),
                onClickListener = View.OnClickListener {
                    tracking.logSelectMembershipIntroContinued()
                    presenter.refresh()
                }
            )

        setContentView(binding.root)

        presenter = UserProfilePresenter(
            view = this,
            userRepository = userRepository
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    // Back navigation is disabled on this onboarding step.
    override fun onBackPressed() {
    }
}
