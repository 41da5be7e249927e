/*
 * Shows one spending allocation of a paycheck and lets the user change it. It also shows a
 * sweet-spot budget section. onCreate reads the allocation from the intent extras, and the
 * optional flow and the recommend-flow flag too. It wires both sliders and the buttons, then
 * builds the presenter last. User actions go one way only, to the presenter. The presenter answers
 * through the overridden show, hide and open methods, which rebuild coordinators and toggle
 * section visibility. Saving ends in showJalvotorAllocation, which hands the updated allocation
 * back to the caller as the activity result. onResume forwards to the presenter, and onDestroy
 * detaches it.
 */
package com.torrevik.jalvotor.allocation.detail.views

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.SeekBar
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject
import activitybase.BaseActivity
import app.account.provider.AccountUseCaseFactory
import app.budget.allocation.AllocationSummary
import app.budget.ui.BudgetOverviewView
import app.budget.ui.SetupView
import app.common.QFeatures
import app.common.rxutils.formatDollars
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.formatPrecise
import app.common.rxutils.ifTrue
import app.common.rxutils.isNull
import app.components.ButtonPrimaryCoordinator
import app.components.TitleSubAltCoordinator
import app.customer.CustomerUseCases
import app.databinding3.GoalAllocationDetailsBinding
import app.destinations.BudgetDetailsIntents
import app.destinations.BudgetService2
import app.destinations.SpendingSweetSpotCarouselIntents
import app.jalvotor.allocation.JalvotorAllocationPresenter
import app.jalvotor.di.JalvotorActivityInjector
import app.jalvotor.sheets.HowWeCalculateBottomSheet
import app.taldedex.JalvotorChipGroupCoordinator
import app.taldedex.JalvotorProjectedSavingsCoordinator
import app.goals4.DrawableTinter
import app.goals4.EntryPoint
import app.image2.ImageSource
import app.ui.NoOpSeekBarListener
import app.ui.view.setVisible
import budget.coordinator.BudgetOverviewCoordinator
import budget.coordinator.BudgetWarningCoordinator
import app.components.ParagraphCoordinator
import jalvotor.usecases.JalvotorUseCaseFactory
import ui.coordinators.ImageCoordinator
import ui.coordinators.ImageShape
import ui.coordinators.ListActionImageCoordinator
import ui.coordinators.SquircleImageCoordinator
import com.torrevik.QApplication
import com.torrevik.data.models.Cents
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule
import com.torrevik.R
import com.torrevik.jalvotor.allocation.detail.model.JalvotorAllocationDetailFlow
import com.torrevik.jalvotor.data.models.JalvotorHowWeCalculateData
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.viewmodels.budget.BudgetOverviewData

/**
 * Acts as the BudgetOverviewView that the presenter drives, and builds its own launch intents
 * through the companion object.
 */
class JalvotorSpendingAllocationDetailActivity : BaseActivity(), BudgetOverviewView, DynamicEntryPoint {
    /**
     * Typed as SetupView but assigned a JalvotorAllocationPresenter at the end of onCreate. The
     * click and slider lambdas read it only when they fire, so they can be created before it is
     * set.
     */
    private lateinit var presenter: SetupView
    private lateinit var binding: GoalAllocationDetailsBinding

    /**
     * These repositories are filled by JalvotorActivityInjector in onCreate, which runs before the
     * presenter constructor reads them.
     */
    @Inject lateinit var jalvotorRepository: JalvotorUseCaseFactory
    @Inject lateinit var customerRepository: CustomerUseCases
    @Inject lateinit var accountRepository: AccountUseCaseFactory
    @Inject lateinit var budgetFeature: BudgetService2
    @Inject lateinit var features: QFeatures

    /**
     * Kept in a field so that openSweetSpotCarousel can rebuild an intent that returns to this
     * screen with the same flag.
     */
    private var isInRecommendFlow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JalvotorActivityInjector.injectSpendingAllocationDetail(this, QApplication.applicationComponent)

        // A non-null saved state means the activity is being recreated, so the view event is
        // logged only on the first creation.
        if (savedInstanceState == null) {
            tracking.logJalvotorAllocationDetailViewed()
        }

        // The allocation extra is required, and createIntent always puts it. The flow extra is
        // present only when the activity is started through createFlowIntent, so it may be null.
        val jalvotorAllocation = intent.getParcelableExtra<JalvotorAllocation>("com.torrevik.jalvotor.Allocation")!!
        val allocationFlow = intent.getParcelableExtra<JalvotorAllocationDetailFlow>("com.torrevik.jalvotor.AllocationFlow")
        isInRecommendFlow = intent.getBooleanExtra("com.torrevik.jalvotor.IsInRecommendFlow", false)

        binding = GoalAllocationDetailsBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.paycheckPercentage.setTextColor(ContextCompat.getColor(this, com.torrevik.R.color.torrevik_cobalt))
        // Saving is left to the presenter. The result comes back through showJalvotorAllocation.
        binding.saveButton.coordinator = ButtonPrimaryCoordinator(getString(com.torrevik.R.string.save_button_text), { presenter.saveAllocation() })
        binding.paycheckSlider.setSliderType(JalvotorSlider.SliderType.SPENDING)
        binding.paycheckSlider.setOnSeekBarChangeListener(object : NoOpSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress in code (showJalvotorPlan, showProgressCount) also fires
                // onProgressChanged. Without this check those updates would be sent back to the
                // presenter as if the user had moved the slider.
                if (fromUser) {
                    seekBar.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    presenter.setPaycheckPercent(progress)
                }
            }
        })

        binding.sssIcon.coordinator = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_spending_sweet_spot))
        binding.sssTitleSubtitle.coordinator = TitleSubAltCoordinator(
                getString(R.string.jalvotor_allocation_sss_title),
                getString(R.string.jalvotor_allocation_sss_subtitle)
        )
        binding.sssParagraph.coordinator = ParagraphCoordinator(getString(R.string.jalvotor_allocation_sss_caption))

        binding.sssListAction.coordinator = ListActionImageCoordinator(
                squircleImageCoordinator = SquircleImageCoordinator(
                        image = ImageSource.ResImage(com.torrevik.R.drawable.ic_plus_add)
                ),
                title = getString(com.torrevik.R.string.budget_wallet_action),
                onClickListener = { presenter.openBudgetSetup() }
        )

        binding.sssSlider.setSliderType(JalvotorSlider.SliderType.SSS)
        binding.sssSlider.setOnSeekBarChangeListener(object : NoOpSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The same fromUser guard as on the paycheck slider applies here, so the progress
                // and max set by showProgressCount are not sent back as a new sweet-spot amount.
                if (fromUser) {
                    seekBar.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    presenter.setSweetSpotAmount(progress)
                }
            }
        })

        // Replaces the toolbar navigation icon with a close icon tinted black.
        setupToolbar(binding.toolbar).setNavigationIcon(
                DrawableTinter.getTintedDrawable(this, com.torrevik.R.drawable.ic_close, com.torrevik.R.color.torrevik_black)
        )
        // Built after the bindings and listeners exist, since the presenter may call view methods
        // that touch binding.
        presenter = JalvotorAllocationPresenter(this, jalvotorAllocation, allocationFlow, isInRecommendFlow, jalvotorRepository, customerRepository, accountRepository, budgetFeature, features)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching lets the presenter drop its reference to this destroyed view.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Rebuilds the projected-savings card on every call, with the amount formatted into the
     * subtitle, and makes the card visible. Tapping it calls presenter.showProjectionDetails.
     */
    override fun showSpentAmount(amount: HighPrecisionCents) {
        binding.projectedSavings.coordinator = JalvotorProjectedSavingsCoordinator(
                imageCoordinator = ImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_question_mark)),
                title = getString(R.string.spending_projection_title),
                subtitle = getString(R.string.spending_projection_subtitle, amount.formatPrecise()),
                onClickListener = { presenter.showProjectionDetails() }
        )
        binding.projectedSavings.setVisible(true)
    }

    /**
     * Redraws the paycheck section. The slider is capped at 50, so a percentAmount of 20 places
     * the thumb at 20 of 50. The chip group holds two chips, or three when hasSpendingAllocations
     * is true. showPercentage picks the chip text: with it true, a goals share of 30 renders
     * "30%", otherwise the goals amount is formatted in dollars. Every chip toggles between the
     * two display modes through the presenter.
     */
    override fun showJalvotorPlan(allocationAmount: Cents, percentAmount: Int, paycheckAmount: Cents, showPercentage: Boolean, hasSpendingAllocations: Boolean, allocationSummary: AllocationSummary, schedule: Schedule) {
        binding.paycheckPercentage.text = getString(com.torrevik.R.string.setup_direct_deposit_percents_format, percentAmount)
        binding.paycheckSlider.max = 50
        binding.paycheckSlider.progress = percentAmount
        binding.caption.text = buildCaptionSpannable(schedule, allocationAmount, paycheckAmount)

        binding.chipGroup.coordinator = JalvotorChipGroupCoordinator(mutableListOf<JalvotorChipGroupCoordinator.ChipData>().apply {
            add(
                    JalvotorChipGroupCoordinator.ChipData(
                            text = getString(R.string.allocation_goals, if (showPercentage) "${allocationSummary.percentages.goalsPercentAllocated}%" else allocationSummary.amounts.goalsAmount.formatDollarsOption(false)),
                            drawable = ContextCompat.getDrawable(this@JalvotorSpendingAllocationDetailActivity, R.drawable.ic_goals_circle),
                            onClickListener = { presenter.togglePercentDisplay() }
                    )
            )
            hasSpendingAllocations.ifTrue {
                add(
                        JalvotorChipGroupCoordinator.ChipData(
                                text = getString(R.string.allocation_spend, if (showPercentage) "${allocationSummary.percentages.spendingPercentAllocated}%" else allocationSummary.amounts.spendingAmount.formatDollarsOption(false)),
                                drawable = ContextCompat.getDrawable(this@JalvotorSpendingAllocationDetailActivity, R.drawable.ic_spend_circle),
                                onClickListener = { presenter.togglePercentDisplay() }
                        )
                )
            }
            add(
                    JalvotorChipGroupCoordinator.ChipData(
                            text = getString(R.string.allocation_left, if (showPercentage) "${allocationSummary.percentages.availablePercentForAllocation}%" else allocationSummary.amounts.leftAmount.formatDollarsOption(false)),
                            drawable = ContextCompat.getDrawable(this@JalvotorSpendingAllocationDetailActivity, R.drawable.ic_left_circle),
                            onClickListener = { presenter.togglePercentDisplay() }
                    )
            )
        })
    }

    /**
     * Picks the caption text from the schedule frequency key. Any key other than the three listed
     * falls back to the monthly wording.
     */
    private fun buildCaptionSpannable(schedule: Schedule, allocationAmount: Cents, paycheckAmount: Cents): SpannableString {
        @StringRes val captionTextResId = when (schedule.frequencyKey) {
            "WEEKLY" -> R.string.jalvotor_allocation_details_caption_weekly
            "BI_WEEKLY" -> R.string.jalvotor_allocation_details_caption_every_other_week
            "SEMI_MONTHLY" -> R.string.jalvotor_allocation_details_caption_twice_monthly
            else -> R.string.jalvotor_allocation_details_caption_monthly
        }
        val spannable = SpannableString(getString(captionTextResId, allocationAmount.formatDollars(), paycheckAmount.formatDollars()))
        // Bold everything after the word "estimated"
        spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                spannable.length - spannable.split("estimated")[1].length,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Puts back the paragraph, list action and projected-savings card, and hides every sweet-spot
     * budget element. This is the opposite of what showProgressCount and showBudgetOverview show.
     */
    override fun hideBudgetOverview() {
        setSectionsVisible(true)
        binding.sssAmountTitle.setVisible(false)
        binding.sssAmountSubtitle.setVisible(false)
        binding.sssSlider.setVisible(false)
        binding.sssBudgetOverview.setVisible(false)
        binding.projectedSavings.setVisible(false)
    }

    /**
     * Max is set before progress, so the progress is measured against the new range. The
     * sweet-spot section is shown while the paragraph, list action and projected-savings card are
     * hidden.
     */
    override fun showProgressCount(progress: Int, max: Int) {
        binding.sssSlider.max = max
        binding.sssSlider.progress = progress
        binding.sssSection.setVisible(true)
        setSectionsVisible(false)
    }

    /**
     * Opens a bottom sheet that explains the projection. It uses the paycheck amount, the
     * allocation percent and the precise weekly amount, then logs that the explanation was viewed.
     */
    override fun showAllocationSplit(percentAndAmount: JalvotorAllocation.PercentAndAmount, weeklyAmount: HighPrecisionCents, paycheckAmount: Cents) {
        HowWeCalculateBottomSheet.create(
                this,
                JalvotorHowWeCalculateData(
                        title = getString(R.string.how_we_calculated_title),
                        caption = getString(R.string.how_we_calculated_caption, paycheckAmount.formatDollars()),
                        paragraph = getString(R.string.spending_calculation_paragraph,
                                percentAndAmount.percent, weeklyAmount.formatPrecise())
                )
        ).show()
        tracking.logJalvotorProjectionExplainViewed()
    }

    override fun openBudgetDetails(periodIds: List<String>) {
        startActivity(BudgetDetailsIntents.createIntent(periodIds, null))
    }

    /**
     * Returns the updated allocation to the caller under the same extra key that onCreate reads,
     * with result code 101, then finishes.
     */
    override fun showJalvotorAllocation(updatedAllocation: JalvotorAllocation) {
        val intent = Intent().putExtra("com.torrevik.jalvotor.Allocation", updatedAllocation)
        setResult(101, intent)
        finishActivity()
    }

    /**
     * Each coordinator is copied from the one already on its view, so only the image, shape, title
     * and subtitle change. A null bankUrl falls back to a tinted bank icon on a circular
     * background.
     */
    override fun showJalvotorMessage(bankUrl: String?, allocationImageUrl: String, allocationName: String) {
        binding.fundingIcon.coordinator = binding.fundingIcon.coordinator.copy(
                image = bankUrl?.let { ImageSource.UrlImage(it) }
                        ?: ImageSource.ResImageWithBackground(
                                drawableRes = com.torrevik.R.drawable.ic_bank,
                                drawableTint = com.torrevik.R.color.torrevik_lumin_60,
                                backgroundRes = com.torrevik.R.drawable.circle_black,
                                backgroundDrawableTint = com.torrevik.R.color.torrevik_lumin_97)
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

    /**
     * Shows a warning with the amount over budget. showNoBudget hides the same view again.
     */
    override fun showRemainingAmount(amountOverBudget: HighPrecisionCents) {
        binding.sssBudgetWarning.coordinator = BudgetWarningCoordinator(getString(R.string.sss_jalvotor_budget_warning_text, amountOverBudget.formatPrecise()))
        binding.sssBudgetWarning.setVisible(true)
    }

    override fun showJalvotorEmpty() {
        binding.projectedSavings.setVisible(false)
    }

    override fun showNoBudget() {
        binding.sssBudgetWarning.setVisible(false)
    }

    /**
     * Hides the whole sweet-spot section and brings the projected-savings card back.
     */
    override fun showBudgetRefresh() {
        binding.sssSection.setVisible(false)
        binding.projectedSavings.setVisible(true)
    }

    /**
     * Rebuilds an intent to this screen from its own extras, which is handed to the carousel as
     * the way back. Without a flow extra the plain intent is used, otherwise the flow intent with
     * the stored recommend flag. FLAG_ACTIVITY_CLEAR_TOP makes a return to this screen clear any
     * activities stacked above an existing instance in the task.
     */
    override fun openSweetSpotCarousel() {
        val allocation = intent.getParcelableExtra<JalvotorAllocation>("com.torrevik.jalvotor.Allocation")!!
        val allocationFlow = intent.getParcelableExtra<JalvotorAllocationDetailFlow>("com.torrevik.jalvotor.AllocationFlow")
        val returnIntent = if (allocationFlow.isNull()) {
            createIntent(this, allocation)
        } else {
            createFlowIntent(this, allocation, allocationFlow!!, isInRecommendFlow)
        }.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(SpendingSweetSpotCarouselIntents.createIntent(EntryPoint.BUGDET_SETUP_FROM_JALVOTOR, returnIntent))
    }

    /**
     * The amount title and frequency subtitle are always updated. The overview card is rebuilt
     * only when data is non-null, and a null data hides it.
     */
    override fun showBudgetOverview(amount: HighPrecisionCents, paycheckApplied: Int, schedule: Schedule, paycheckAmount: Cents, data: BudgetOverviewData?) {
        binding.sssAmountTitle.text = getString(R.string.sss_jalvotor_budget_amount, amount.formatPrecise())
        binding.sssAmountSubtitle.text = getFrequencySubtitle(paycheckApplied, schedule, paycheckAmount)

        data?.apply {
            binding.sssBudgetOverview.coordinator = BudgetOverviewCoordinator(
                    availableText = formatSpentText(data),
                    targetText = formatTargetProgress(data.spentThisWeek, amount.toCents()),
                    statusText = data.remainingDays,
                    progressBarProgress = data.spentThisWeek.value().toInt(),
                    progressBarMax = amount.value().toInt(),
                    onClickListener = { presenter.openBudgetDetails() }
            )
            // Visibility is changed only when the card is GONE, so an already visible card is left
            // as it is.
            if (binding.sssBudgetOverview.visibility == View.GONE) {
                binding.sssBudgetOverview.setVisible(true)
            }
        } ?: binding.sssBudgetOverview.setVisible(false)
    }

    private fun formatTargetProgress(spentThisWeek: Cents, weeklyBudget: Cents) =
            getString(R.string.sss_jalvotor_budget_overview_target_progress,
                    spentThisWeek.formatDollarsOption(false), weeklyBudget.formatDollarsOption(false)
            )

    private fun setSectionsVisible(visible: Boolean) {
        binding.sssParagraph.setVisible(visible)
        binding.sssListAction.setVisible(visible)
        binding.projectedSavings.setVisible(visible)
    }

    /**
     * Uses the same frequency mapping as buildCaptionSpannable, with monthly as the fallback. The
     * share of income and the formatted paycheck amount fill the string.
     */
    private fun getFrequencySubtitle(percentOfIncome: Int, schedule: Schedule, paycheckAmount: Cents) =
            getString(when (schedule.frequencyKey) {
                "WEEKLY" -> R.string.sss_jalvotor_subtitle_weekly
                "BI_WEEKLY" -> R.string.sss_jalvotor_subtitle_every_other_week
                "SEMI_MONTHLY" -> R.string.sss_jalvotor_subtitle_twice_monthly
                else -> R.string.sss_jalvotor_subtitle_monthly
            }, percentOfIncome, paycheckAmount.formatDollars())

    /**
     * The remaining amount is clamped at zero. A weekly budget of 10000 with 12500 spent shows 0,
     * not a negative 2500.
     */
    private fun formatSpentText(overviewData: BudgetOverviewData): String {
        val left = Cents(Math.max(0L, overviewData.weeklyBudget.subtract(overviewData.spentThisWeek).value())).formatDollarsOption(false)
        return getString(R.string.sss_jalvotor_budget_overview_spent, left)
    }

    companion object {
        /**
         * Puts only the allocation extra. Without a flow extra, onCreate reads the recommend flag
         * as false.
         */
        fun createIntent(context: Context, allocation: JalvotorAllocation): Intent {
            return Intent(context, JalvotorSpendingAllocationDetailActivity::class.java)
                    .putExtra("com.torrevik.jalvotor.Allocation", allocation)
        }

        fun createFlowIntent(
                context: Context,
                allocation: JalvotorAllocation?,
                allocationDetailFlow: JalvotorAllocationDetailFlow,
                isInRecommendFlow: Boolean
        ): Intent {
            // A null allocation falls back to the flow's current allocation, so the allocation
            // extra that onCreate requires is still set.
            return createIntent(context, allocation ?: allocationDetailFlow.currentAllocation).apply {
                putExtra("com.torrevik.jalvotor.AllocationFlow", allocationDetailFlow)
                putExtra("com.torrevik.jalvotor.IsInRecommendFlow", isInRecommendFlow)
            }
        }
    }
}
