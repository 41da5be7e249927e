/*
 * Shows and edits one goal's share of each paycheck. onCreate reads the allocation, the optional
 * flow and the recommend flag from the intent, wires the slider and save button, and then builds
 * JalvotorAllocationDetailPresenter with this activity as its view. User input flows out through
 * setPaycheckPercent, togglePercentDisplay, saveAllocation and showProjectionDetails, while
 * results come back through the SavingsView overrides that rewrite the binding. A save ends in
 * showJalvotorAllocation, which returns the allocation to the caller and closes the screen.
 */
package com.torrevik.jalvotor.allocation.detail.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.widget.SeekBar
import javax.inject.Inject
import activitybase.BaseActivity
import app.account.provider.AccountUseCaseFactory
import app.budget.allocation.AllocationSummary
import app.budget.ui.BudgetView
import app.budget.ui.SavingsView
import app.common.rxutils.formatDollars
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.formatPrecise
import app.components.ButtonPrimaryCoordinator
import app.customer.CustomerUseCases
import app.databinding3.GoalAllocationDetailsBinding
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.image2.ImageSource
import app.jalvotor.allocation.JalvotorAllocationDetailPresenter
import app.jalvotor.di.JalvotorActivityInjector
import app.taldedex.JalvotorChipGroupCoordinator
import app.taldedex.JalvotorProjectedSavingsCoordinator
import app.ui.NoOpSeekBarListener
import app.ui.view.setVisible
import androidx.core.content.ContextCompat
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.jalvotor.allocation.detail.model.JalvotorAllocationDetailFlow
import goal.projection.SavingsProjectionBottomSheet
import jalvotor.usecases.JalvotorUseCaseFactory
import ui.coordinators.ImageCoordinator
import ui.coordinators.ImageShape

/**
 * One goal's share of the paycheck: the slider sets the percent, the chips show the split, and the
 * projection row tells when the goal is reached (or what a year saves); the spending sweet spot
 * section of the shared layout stays hidden.
 */
class JalvotorGoalAllocationDetailActivity : BaseActivity(), SavingsView, DynamicEntryPoint {
    /**
     * Declared as BudgetView but holds a JalvotorAllocationDetailPresenter. It is assigned last in
     * onCreate; the lambdas that read it run only on later clicks or drags.
     */
    private lateinit var presenter: BudgetView
    private lateinit var binding: GoalAllocationDetailsBinding

    /**
     * Filled by JalvotorActivityInjector in onCreate and read only once, as presenter constructor
     * arguments.
     */
    @Inject lateinit var jalvotorRepository: JalvotorUseCaseFactory
    @Inject lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    @Inject lateinit var investmentRepository: InvestmentUseCaseFactory
    @Inject lateinit var customerRepository: CustomerUseCases
    @Inject lateinit var accountRepository: AccountUseCaseFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is built, because reading these lateinit fields earlier
        // throws UninitializedPropertyAccessException.
        JalvotorActivityInjector.injectGoalAllocationDetail(this, QApplication.applicationComponent)

        // Both createIntent overloads write this extra; if it is absent, the !! throws a
        // NullPointerException.
        val jalvotorAllocation = intent.getParcelableExtra<JalvotorAllocation>(EXTRA_ALLOCATION)!!
        // Null when the screen was opened with the one-argument createIntent, which writes no
        // flow.
        val allocationFlow = intent.getParcelableExtra<JalvotorAllocationDetailFlow>(EXTRA_ALLOCATION_FLOW)
        // Defaults to false when the extra is absent.
        val isInRecommendFlow = intent.getBooleanExtra(EXTRA_IS_IN_RECOMMEND_FLOW, false)

        binding = GoalAllocationDetailsBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.sssSection.setVisible(false)
        binding.saveButton.coordinator = ButtonPrimaryCoordinator(getString(R.string.save_button_text), { presenter.saveAllocation() })
        binding.paycheckSlider.setSliderType(JalvotorSlider.SliderType.GOALS)
        binding.paycheckSlider.setOnSeekBarChangeListener(object : NoOpSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by showJalvotorPlan also lands here; only the user's moves go on.
                if (fromUser) {
                    seekBar.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    // The percent is passed as the raw seek bar progress. Once showJalvotorPlan
                    // has run, that progress lies in 0..50.
                    presenter.setPaycheckPercent(progress)
                }
            }
        })
        setupToolbar(binding.toolbar)

        // Built after the binding is inflated, since the view callbacks it receives write straight
        // into binding.
        presenter = JalvotorAllocationDetailPresenter(this, jalvotorAllocation, allocationFlow, isInRecommendFlow,
                jalvotorRepository, savingsGoalsRepository, investmentRepository, customerRepository, accountRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches after the framework teardown, so the presenter stops addressing a destroyed
        // activity.
        presenter.detachView()
    }

    override fun showJalvotorMessage(bankImageUrl: String?, allocationImageUrl: String, allocationName: String) {
        // copy keeps every other coordinator field. A null bank URL falls back to the ic_bank
        // drawable.
        binding.fundingIcon.coordinator = binding.fundingIcon.coordinator.copy(
                image = bankImageUrl?.let { ImageSource.UrlImage(it) } ?: ImageSource.ResImage(R.drawable.ic_bank)
        )
        binding.goalIcon.coordinator = binding.goalIcon.coordinator.copy(
                image = ImageSource.UrlImage(allocationImageUrl),
                shape = ImageShape.Squircle()
        )
        binding.goalInfo.coordinator = binding.goalInfo.coordinator.copy(
                title = allocationName,
                subtitle = getString(R.string.goal_amount_subtitle)
        )
    }

    override fun showJalvotorEmpty() {
        // Hides only the projection row. showProjection makes it visible again.
        binding.projectedSavings.setVisible(false)
    }

    override fun showJalvotorPlan(amount: Cents, percent: Int, paycheckAmount: Cents, showPercentage: Boolean, hasSpendingAllocations: Boolean,
                                  summary: AllocationSummary, schedule: Schedule) {
        // The percent text is set from the argument, not from the slider, so it shows the
        // presenter's value.
        binding.paycheckPercentage.text = getString(R.string.setup_direct_deposit_percents_format, percent)
        // Max before progress, since the seek bar clamps progress to its current max.
        binding.paycheckSlider.max = 50
        binding.paycheckSlider.progress = percent
        // Any key other than the three listed, including a monthly one or an unknown one, gets the
        // monthly caption. For example, "BI_WEEKLY" picks the every-other-week wording.
        val caption = when (schedule.frequencyKey) {
            "WEEKLY" -> R.string.jalvotor_allocation_details_caption_weekly
            "BI_WEEKLY" -> R.string.jalvotor_allocation_details_caption_every_other_week
            "SEMI_MONTHLY" -> R.string.jalvotor_allocation_details_caption_twice_monthly
            else -> R.string.jalvotor_allocation_details_caption_monthly
        }
        // Argument order for the caption string: first this goal's amount, then the whole paycheck
        // amount.
        binding.caption.text = getString(caption, amount.formatDollars(), paycheckAmount.formatDollars())
        // The chip list is rebuilt on every plan update. Both chips call togglePercentDisplay, and
        // their labels switch only when a later showJalvotorPlan arrives with the other
        // showPercentage.
        binding.chipGroup.coordinator = JalvotorChipGroupCoordinator(mutableListOf(
                JalvotorChipGroupCoordinator.ChipData(
                        text = getString(R.string.allocation_goals, if (showPercentage) "${summary.percentages.goalsPercentAllocated}%" else summary.amounts.goalsAmount.formatDollarsOption(false)),
                        drawable = ContextCompat.getDrawable(this, R.drawable.ic_goals_circle),
                        onClickListener = { presenter.togglePercentDisplay() }
                ),
                JalvotorChipGroupCoordinator.ChipData(
                        text = getString(R.string.allocation_left, if (showPercentage) "${summary.percentages.availablePercentForAllocation}%" else summary.amounts.leftAmount.formatDollarsOption(false)),
                        drawable = ContextCompat.getDrawable(this, R.drawable.ic_left_circle),
                        onClickListener = { presenter.togglePercentDisplay() }
                )
        ))
    }

    override fun showJalvotorAllocation(allocation: JalvotorAllocation) {
        // The updated allocation goes back under the input's key, with the result code the
        // spending screen uses.
        setResult(101, Intent().putExtra(EXTRA_ALLOCATION, allocation))
        finishActivity()
    }

    /**
     * The sheet's constructor takes the estimate first, then saved, then the nullable goal, which
     * differs from this method's parameter order.
     */
    override fun showSavingsEstimate(saved: Cents, goal: Cents?, estimate: EstimatedDailySavings) {
        SavingsProjectionBottomSheet(this, estimate, saved, goal).show()
    }

    /**
     * Opens the same sheet, with the same arguments, as showSavingsEstimate.
     */
    override fun showEstimatedSavings(saved: Cents, goal: Cents?, estimate: EstimatedDailySavings) {
        SavingsProjectionBottomSheet(this, estimate, saved, goal).show()
    }

    override fun showHighPrecisionSavings(amount: HighPrecisionCents) {
        // Yearly projection, formatted at high precision instead of whole cents.
        showProjection(getString(R.string.jalvotor_goal_projection_yearly, amount.formatPrecise()))
    }

    override fun showDailyAmount(amount: Cents, days: Int) {
        // Fills the days projection string with the dollar amount and the day count, in that
        // order.
        showProjection(getString(R.string.jalvotor_goal_projection_days, amount.formatDollars(), days))
    }

    /**
     * Replaces the whole coordinator and shows the row, undoing any earlier showJalvotorEmpty.
     */
    private fun showProjection(subtitle: String) {
        binding.projectedSavings.coordinator = JalvotorProjectedSavingsCoordinator(
                imageCoordinator = ImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_question_mark)),
                title = getString(R.string.jalvotor_goal_projection_title),
                subtitle = subtitle,
                onClickListener = { presenter.showProjectionDetails() }
        )
        binding.projectedSavings.setVisible(true)
    }

    companion object {
        /**
         * Also the key of the result extra that showJalvotorAllocation returns.
         */
        private const val EXTRA_ALLOCATION = "com.torrevik.jalvotor.Allocation"
        private const val EXTRA_ALLOCATION_FLOW = "com.torrevik.jalvotor.AllocationFlow"
        private const val EXTRA_IS_IN_RECOMMEND_FLOW = "com.torrevik.jalvotor.IsInRecommendFlow"

        /**
         * Writes no flow and no recommend flag, so onCreate reads a null flow and false.
         */
        fun createIntent(context: Context, allocation: JalvotorAllocation): Intent =
                Intent(context, JalvotorGoalAllocationDetailActivity::class.java).putExtra(EXTRA_ALLOCATION, allocation)

        /**
         * A null allocation falls back to the flow's currentAllocation before the single-argument
         * overload writes it.
         */
        fun createIntent(
                context: Context,
                allocation: JalvotorAllocation?,
                allocationDetailFlow: JalvotorAllocationDetailFlow,
                isInRecommendFlow: Boolean = false
        ): Intent = createIntent(context, allocation ?: allocationDetailFlow.currentAllocation)
                .putExtra(EXTRA_ALLOCATION_FLOW, allocationDetailFlow)
                .putExtra(EXTRA_IS_IN_RECOMMEND_FLOW, isInRecommendFlow)
    }
}
