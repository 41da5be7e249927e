/*
 * Shows a number-crunching screen while a suggested budget is worked out, then hands off to target
 * selection. createIntent packs the forward intent and the entry point's ordinal, and onCreate
 * injects the use-case factory, binds the layout and builds the presenter from it. When the view
 * callback showSuggestedAmount gets an amount, the entry point is read back from the same extra
 * key and passed with the amount and forward intent to BudgetSelectTargetActivity before this
 * screen finishes.
 */
package com.torrevik.budget.crunching

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.budget.databinding.CrunchingBinding
import app.budget.factory.BudgetUseCaseFactory
import app.goals4.EntryPoint
import budget.injection.injectBudgetCrunching
import obvonex.ObvoNexContract
import obvonex.ObvoNexPresenter
import obvonex.ObvoNexView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.budget.selecttarget.BudgetSelectTargetActivity
import com.torrevik.data.models.Cents
import javax.inject.Inject

/**
 * Activity for crunching numbers creating the budget
 */
class BudgetCrunchingActivity : ForwardIntentActivity(), ObvoNexView {
    companion object {
        /**
         * Create an intent for launching the budget crunching activity.
         *
         * @param context     context
         * @param forwardIntent Intent to launch later
         * @param contextOrigin where the activity has been started
         * @return an intent that can be used to launch the activity
         */
        fun createIntent(context: Context, forwardIntent: Intent?, contextOrigin: EntryPoint): Intent {
            return ForwardIntentActivity
                .newIntent(
                    context,
                    BudgetCrunchingActivity::class.java,
                    forwardIntent
                ).putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
        }
    }

    @Inject
    lateinit var budgetRepository: BudgetUseCaseFactory
    private lateinit var presenter: ObvoNexContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the presenter is built, since budgetRepository is a lateinit field
        // filled by injection.
        injectBudgetCrunching(QApplication.getApplicationComponent())

        val binding = DataBindingUtil.setContentView<CrunchingBinding>(this, R.layout.activity_budget_crunching)
        binding.setCrunchingActivity(this)


        presenter = ObvoNexPresenter(this, budgetRepository)
        // A null bundle means a first launch, so the view event is not logged again after
        // recreation.
        if (savedInstanceState == null) {
            tracking.logBudgetCrunchingViewed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun showSuggestedAmount(suggestedTargetAmount: Cents) {
        // A missing extra falls back to UNSPECIFIED's ordinal.
        val contextOrigin = EntryPoint.values()[
            intent.getIntExtra(
                "com.torrevik.ContextOrigin", EntryPoint.UNSPECIFIED.ordinal
            )
        ]
        startActivity(
            BudgetSelectTargetActivity.createIntent(
                this,
                suggestedTargetAmount,
                forwardIntent,
                contextOrigin
            )
        )
        // Removes this screen so going back from target selection skips it.
        finish()
    }
}
