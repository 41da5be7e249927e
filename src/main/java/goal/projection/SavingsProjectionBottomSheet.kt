/*
 * Builds a bottom sheet that projects when a savings goal will be reached, or how much could be
 * saved when no usable target applies. Init first swaps the placeholder image for up to two
 * optional squircle images. It then fills the title, the projection paragraph and the monthly
 * breakdown rows from the daily savings estimate before setting the layout as the dialog content.
 * The paragraph comes from buildProjectionText, which picks between a date estimate and a
 * fixed-horizon total. Afterwards, onCreate restyles the container and opens the sheet expanded.
 */
package goal.projection

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import activitybase.BaseActivity
import app.common.rxutils.formatDollars
import app.common.rxutils.formatPrecise
import app.common.rxutils.ifTrue
import app.component.DelegatingBottomSheetDialog
import app.components.ButtonPrimaryCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.databinding.BottomSheetGoalProjectionBinding
import app.goals4.DateFormatter
import app.goals4.StatusBarUtils
import app.ui.view.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.RuleSavingsEstimate
import com.torrevik.data.models.SavingsEstimate
import coordinators.CaptionCoordinator
import app.components.ListCellTitleCoordinator
import coordinators.ListCellValueCoordinator
import ui.coordinators.SquircleImageCoordinator
import java.math.BigDecimal
import java.math.RoundingMode

class SavingsProjectionBottomSheet(
        qActivity: BaseActivity,
        estimatedDailySavings: EstimatedDailySavings,
        balance: Cents,
        targetAmount: Cents?,
        private val startSquircleCoordinator: SquircleImageCoordinator? = null,
        private val endSquircleCoordinator: SquircleImageCoordinator? = null
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    private val binding = BottomSheetGoalProjectionBinding.inflate(layoutInflater, null, false)

    init {
        // Either image alone is enough to show the custom image area and hide the placeholder; a
        // missing one leaves its image view without a coordinator.
        if (startSquircleCoordinator != null) {
            binding.startImage.coordinator = startSquircleCoordinator
            binding.customImages.setVisible(true)
            binding.placeholderImage.setVisible(false)
        }
        if (endSquircleCoordinator != null) {
            binding.endImage.coordinator = endSquircleCoordinator
            binding.customImages.setVisible(true)
            binding.placeholderImage.setVisible(false)
        }
        binding.title.coordinator = TitleCoordinator(qActivity.getString(R.string.savings_goal_projection_title))
        binding.caption.coordinator =
                ParagraphCoordinator(buildProjectionText(qActivity, balance, targetAmount, estimatedDailySavings))
        binding.listTitle.coordinator = ListCellTitleCoordinator(qActivity.getString(R.string.savings_goal_projection_list_title))
        // The rule total is always shown, and it is zero when there are no rule estimates.
        binding.listCellRules.coordinator = ListCellValueCoordinator(
                qActivity.getString(R.string.savings_goal_projection_list_rules),
                monthlyRuleSavings(estimatedDailySavings.dailyRuleSavingsEstimates).formatPrecise()
        )
        // The jalvotor row is filled and shown only for a positive daily amount; otherwise its
        // visibility is left as the layout sets it.
        estimatedDailySavings.jalvotorSavingsEstimate.amount.isGreaterThanZero()
                .ifTrue {
                    binding.listCellJalvotor.setVisible(true)
                    binding.listCellJalvotor.coordinator = ListCellValueCoordinator(
                            qActivity.getString(R.string.savings_goal_projection_list_jalvotor),
                            estimatedDailySavings.jalvotorSavingsEstimate.monthlyJalvotor().formatPrecise()
                    )
                }
        // Only a partner estimate with a non-null amount fills and shows this row; a partner
        // estimate with a null amount still switches the paragraph to the shared wording in
        // buildProjectionText.
        estimatedDailySavings.partnerSavings?.let {
            it.amount?.let { partnerSavings ->
                binding.listCellPartner.coordinator = ListCellValueCoordinator(
                        qActivity.getString(R.string.savings_goal_projection_list_partner),
                        monthlyPartnerSavings(partnerSavings).formatPrecise()
                )
                binding.listCellPartner.setVisible(true)
            }
        }
        binding.bottomCaption.coordinator = CaptionCoordinator(qActivity.getString(R.string.investment_goal_projection_bottom_caption))
        binding.button.coordinator = ButtonPrimaryCoordinator(
                context.getString(R.string.got_it),
                View.OnClickListener(this@SavingsProjectionBottomSheet::dismissOnClick)
        )
        setContentView(binding.root)
    }

    /**
     * The date path needs a positive target and a non-zero daily total, and the latter also guards
     * the division below. A null, zero or negative target, or a zero daily total, falls to the
     * else branch, which multiplies the daily total by 365 and PROJECTION_YEARS. Both paths use
     * the shared wording whenever partnerSavings is non-null, whatever its amount.
     */
    private fun buildProjectionText(qActivity: BaseActivity, balance: Cents, targetAmount: Cents?, estimatedDailySavings: EstimatedDailySavings): String =
            targetAmount.takeIf { it?.isGreaterThanZero() == true && estimatedDailySavings.totalEstimatedSavingsPerDay().value().signum() != 0 }?.let {
                val balanceDiff = it - balance
                // Whole days to reach the target, rounded half-up; e.g. 10,000 cents left at 300
                // cents a day gives 33.33, so 33. A zero daily total takes the no-target wording
                // instead. The result is negative when the balance already exceeds the
                // target.
                val numberOfDays = BigDecimal(balanceDiff.value()).divide(estimatedDailySavings.totalEstimatedSavingsPerDay().value(), 0, RoundingMode.HALF_UP).toInt()
                // The signed day count goes straight to DateFormatter.predictionRange, whose
                // result fills the paragraph's date argument.
                val formattedDate = DateFormatter.predictionRange(qActivity, numberOfDays)
                // The target is formatted with formatDollars, while the no-target total below uses
                // formatPrecise.
                qActivity.getString(estimatedDailySavings.partnerSavings?.let {
                    R.string.shared_investment_goal_projection_bottomsheet_paragraph
                } ?: R.string.investment_goal_projection_bottomsheet_paragraph, formatDollars(it), formattedDate)
            } ?: (estimatedDailySavings.totalEstimatedSavingsPerDay() * 365 * PROJECTION_YEARS).let {
                qActivity.getString(estimatedDailySavings.partnerSavings?.let {
                    R.string.shared_investment_goal_projection_bottomsheet_no_target_paragraph
                } ?: R.string.investment_goal_projection_bottomsheet_no_target_paragraph, PROJECTION_YEARS, it.formatPrecise())
            }


    private fun SavingsEstimate.monthlyJalvotor() = amount * BigDecimal.valueOf(DAYS_IN_MONTH.toLong())
    /**
     * Starting the fold at zero makes an empty list yield zero, and the daily sum is multiplied by
     * DAYS_IN_MONTH only once, after the fold.
     */
    private fun monthlyRuleSavings(dailyRuleSavingsEstimates: List<RuleSavingsEstimate>) =
            dailyRuleSavingsEstimates.fold(HighPrecisionCents.zero) { acc, estimate ->
                acc + estimate.savingsEstimate.amount
            } * BigDecimal.valueOf(DAYS_IN_MONTH.toLong())

    /**
     * The partner's daily amount is scaled to a month the same way as the rule and jalvotor
     * figures.
     */
    private fun monthlyPartnerSavings(partnerSavingsPerDay: HighPrecisionCents) = partnerSavingsPerDay * BigDecimal.valueOf(DAYS_IN_MONTH.toLong())

    private fun dismissOnClick(view: View) = dismiss()

    /**
     * Runs after the setContentView call in init, so the content root has the dialog's container
     * as the parent needed for the View cast. That container gets the sheet background, and its
     * behavior is set expanded so the sheet opens fully.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = binding.root.rootView
        StatusBarUtils.updateStatusBar(rootView, window, true)
        val parentView = binding.root.parent as View
        parentView.background = ContextCompat.getDrawable(parentView.context, R.drawable.bottom_sheet_background)
        BottomSheetBehavior.from(parentView)
                .setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
