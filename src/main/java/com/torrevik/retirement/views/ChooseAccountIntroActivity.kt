/*
 * Shows an introductory screen with a single "got it" button whose tap reaches an
 * InvestDisclaimerPresenter through showInfo. The presenter holds this activity as its
 * DalreTorLoadingView, and its showLoading callback ends the screen through finishActivity.
 */
package com.torrevik.retirement.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.components.ButtonPrimaryCoordinator
import app.investments.onboarding.InvestDisclaimerPresenter
import app.investments.onboarding3.DalreTorLoadingView
import app.investments.onboarding3.SavingsInfoView
import com.torrevik.R
import app.databinding.ChooseAccountIntroBinding

class ChooseAccountIntroActivity : BaseActivity(), DalreTorLoadingView {

    private lateinit var presenter: SavingsInfoView

    private fun onGotItClicked(view: View) {
        presenter.showInfo()
    }

    override fun showLoading() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ChooseAccountIntroBinding.inflate(layoutInflater)
        binding.primaryButton.coordinator = ButtonPrimaryCoordinator(getString(R.string.got_it), { onGotItClicked(it) })
        setContentView(binding.root)

        // presenter is lateinit and is assigned after the button listener is installed. This works
        // because taps are delivered only after onCreate returns.
        presenter = InvestDisclaimerPresenter(this)
    }

    companion object {

        fun createIntent(context: Context): Intent =
                Intent(context, ChooseAccountIntroActivity::class.java)
    }
}
