/*
 * Shows a short calculation screen for an allocation flow, then forwards to the recommendation
 * screen. onCreate reads the flow from the launching intent, inflates the layout, sets the bank
 * icon and builds the presenter with this activity as its view. When showDetailFlow is called, it
 * starts the recommendation activity with the same entry point and any goal id, then closes
 * itself. onDestroy detaches the view from the presenter.
 */
package com.torrevik.jalvotor.allocation.recommendation.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.account.provider.AccountUseCaseFactory
import activitybase.BaseActivity
import jalvotor.views.JalvotorAllocationDetailView
import jalvotor.views.JalvotorView
import app.databinding3.JalvotorAllocationCalculationBinding
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.GoalId
import com.torrevik.jalvotor.allocation.detail.model.JalvotorAllocationDetailFlow
import ui.coordinators.SquircleImageCoordinator
import app.customer.CustomerUseCases
import app.common.rxutils.ifNull
import app.image2.ImageSource
import app.jalvotor.di.JalvotorActivityInjector
import app.goals4.EntryPoint
import app.jalvotor.allocation2.AllocationDetailPresenter

class JalvotorAllocationCalculationActivity : BaseActivity(), JalvotorAllocationDetailView {

    companion object {
        /**
         * Stores the entry point as its ordinal int. showDetailFlow decodes it with
         * EntryPoint.values(), so both sides rely on the same enum declaration order.
         */
        fun newIntent(
            context: Context,
            allocationDetailFlow: JalvotorAllocationDetailFlow,
            contextOrigin: EntryPoint
        ): Intent {
            return Intent(context, JalvotorAllocationCalculationActivity::class.java).apply {
                putExtra("com.torrevik.jalvotor.AllocationFlow", allocationDetailFlow)
                putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
            }
        }
    }

    /**
     * Both are lateinit and are passed to the presenter in onCreate, so they must be assigned
     * before that call or reading them throws.
     */
    lateinit var customerRepository: CustomerUseCases
    lateinit var accountRepository: AccountUseCaseFactory

    private var binding: JalvotorAllocationCalculationBinding? = null

    private lateinit var presenter: JalvotorView

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        JalvotorActivityInjector.injectAllocationCalculation(
            this,
            QApplication.getApplicationComponent()
        )

        // The saved-state bundle is null on a fresh launch and non-null when the activity is
        // recreated, so this logging is tied to the fresh launch.
        bundle.ifNull {
            tracking.logJalvotorDepositCalculationViewed()
        }

        // A missing extra throws IllegalArgumentException, and an extra of another Parcelable type
        // throws ClassCastException, so callers should launch this screen through newIntent.
        val allocationDetailFlow = requireNotNull(
            intent.getParcelableExtra<Parcelable>("com.torrevik.jalvotor.AllocationFlow")
        ) as JalvotorAllocationDetailFlow
        val binding = JalvotorAllocationCalculationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bankIcon.coordinator =
            SquircleImageCoordinator(
                image = ImageSource.ResImageWithBackground(
                    R.drawable.ic_bank,
                    R.color.torrevik_lumin_60,
                    R.drawable.circle_black,
                    R.color.torrevik_lumin_97,
                    R.dimen.default_margin_mini
                )
            )

        this.binding = binding
        this.presenter = AllocationDetailPresenter(
            this,
            customerRepository,
            accountRepository,
            allocationDetailFlow
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        this.presenter.detachView()
    }

    override fun showDetailFlow(allocationDetailFlow: JalvotorAllocationDetailFlow) {
        // If the extra is absent, the default UNSPECIFIED.ordinal maps back to
        // EntryPoint.UNSPECIFIED.
        val contextOrigin = EntryPoint.values()[
            intent.getIntExtra(
                "com.torrevik.ContextOrigin",
                EntryPoint.UNSPECIFIED.ordinal
            )
        ]
        val recommendationIntent = JalvotorAllocationRecommendationActivity.newIntent(
            this,
            allocationDetailFlow,
            contextOrigin
        )
        // newIntent never adds a goal id, so one is forwarded only if the caller put it on the
        // launching intent directly.
        val goalId = intent.getParcelableExtra<GoalId>("com.torrevik.GoalId")
        if (goalId != null) {
            recommendationIntent.putExtra("com.torrevik.GoalId", goalId)
        }

        startActivity(recommendationIntent)
        // Finishing removes this screen from the back stack, so Back from the recommendation
        // screen does not return here.
        finish()
    }
}
