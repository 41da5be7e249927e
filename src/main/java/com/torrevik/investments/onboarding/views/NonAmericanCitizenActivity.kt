/*
 * Shows an info screen opened from the initial question and lets the user leave onboarding.
 * Continuing asks a GoalLoaderPresenter, built with the goal id from the onboarding data, to
 * remove the goal. The openMain callback then starts MainActivity in a new task and finishes this
 * screen.
 */
package com.torrevik.investments.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.NonAmericanCitizenBinding2
import app.di.factories.InvestmentUseCaseFactory
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.investments.models.DalreTorData
import com.torrevik.main.views.MainActivity
import investment.onboarding.GoalLoaderPresenter
import dalretor.InvestLoadingView
import dalretor.InvestRetryView

class NonAmericanCitizenActivity : BaseActivity(), InvestRetryView {

    lateinit var investmentRepository : InvestmentUseCaseFactory
    private lateinit var presenter: InvestLoadingView

    companion object {
        fun createIntent(context: Context, dalreTorData: DalreTorData): Intent =
                Intent(context, NonAmericanCitizenActivity::class.java).apply {
                    putExtra("com.torrevik.investments.InvestmentOnboardingData", dalreTorData)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        val binding: NonAmericanCitizenBinding2 = DataBindingUtil.setContentView(this, R.layout.activity_non_american_citizen)
        binding.bindActivity(this)
        setupToolbar(binding.toolbarBinding.toolbar)
        if (savedInstanceState == null) {
            tracking.logNonCitizenViewed()
        }
        // Throws IllegalArgumentException if the onboarding data extra is absent.
        val data = requireNotNull(intent.getParcelableExtra<DalreTorData>("com.torrevik.investments.InvestmentOnboardingData"))
        presenter = GoalLoaderPresenter(this, investmentRepository, data.investmentGoalId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Only delegates to the presenter; navigation away happens in openMain.
     */
    fun onContinueClicked() {
        presenter.removeGoal()
    }

    override fun openMain() {
        startActivity(MainActivity.createIntentInNewTask(this, false))
        // Finishing removes this screen, so back from the new MainActivity task does not return to
        // it.
        finish()
    }
}
