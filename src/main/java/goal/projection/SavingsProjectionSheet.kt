/*
 * Shows a bottom sheet that explains how a savings goal is projected to grow. The init block fills
 * the binding with a title, a caption, monthly breakdown rows and a dismiss button, then sets it
 * as content. onCreate later styles the surrounding sheet container and opens it expanded. The
 * caption gives either the estimated time to reach the target or a yearly total. Every monthly row
 * multiplies a daily amount by 30.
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
import app.databinding.BottomSheetSavingsGoalProjectionBinding
import app.goals4.DateFormatter
import app.goals4.StatusBarUtils
import app.ui.view.setVisible
import app.components.ListCellTitleCoordinator
import coordinators.ListCellValueCoordinator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.RuleSavingsEstimate
import com.torrevik.data.models.SavingsEstimate
import java.math.BigDecimal
import java.math.RoundingMode
import ui.coordinators.SquircleImageCoordinator

class SavingsProjectionSheet(
    qActivity: BaseActivity,
    estimatedDailySavings: EstimatedDailySavings,
    balance: Cents,
    targetAmount: Cents?,
    private val startSquircle: SquircleImageCoordinator? = null,
    private val endSquircle: SquircleImageCoordinator? = null
) : DelegatingBottomSheetDialog(qActivity, qActivity) {
    /**
     * Must stay declared above the init block, because property initializers and init blocks run
     * in declaration order.
     */
    private val binding = BottomSheetSavingsGoalProjectionBinding.inflate(layoutInflater, null, false)

    /**
     * Converts a daily partner amount to a 30-day month; for example, 12.5 cents a day gives 375.
     */
    private fun toMonthlyCents(partnerSavingsPerDay: HighPrecisionCents) =
            BigDecimal.valueOf(30).run { partnerSavingsPerDay * this }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.updateStatusBar(binding.root.rootView, window, true)

        // The binding root sits inside the dialog's bottom sheet container.
        val view = binding.root.parent as View
        view.background = ContextCompat.getDrawable(view.context, R.drawable.bottom_sheet_background)
        // Opens the sheet fully expanded instead of at its peek height.
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Either image coordinator hides the placeholder and shows the custom images. When both are
     * given, each fills its own slot.
     */
    init {
        if (startSquircle != null) {
            binding.startImage.coordinator = startSquircle
            binding.customImages.setVisible(true)
            binding.placeholderImage.setVisible(false)
        }

        if (endSquircle != null) {
            binding.endImage.coordinator = endSquircle
            binding.customImages.setVisible(true)
            binding.placeholderImage.setVisible(false)
        }

        binding.title.coordinator =
                TitleCoordinator(qActivity.getString(R.string.savings_goal_projection_title))
        binding.caption.coordinator = ParagraphCoordinator(
                buildProjectionText(qActivity, balance, targetAmount, estimatedDailySavings))
        binding.listTitle.coordinator =
                ListCellTitleCoordinator(qActivity.getString(R.string.savings_goal_projection_list_title))
        // Rule savings are summed per day before being scaled to a month; an empty rule list shows
        // zero.
        binding.listCellRules.coordinator = ListCellValueCoordinator(
                qActivity.getString(R.string.savings_goal_projection_list_rules),
                sumRuleSavingsMonthly(estimatedDailySavings.dailyRuleSavingsEstimates).formatPrecise())
        // The jalvotor row appears only for a positive estimate, so a zero estimate leaves it hidden.
        estimatedDailySavings.jalvotorSavingsEstimate.amount.isGreaterThanZero().ifTrue {
            binding.listCellJalvotor.setVisible(true)
            binding.listCellJalvotor.coordinator = ListCellValueCoordinator(
                    qActivity.getString(R.string.savings_goal_projection_list_jalvotor),
                    estimateMonthlyCents(estimatedDailySavings.jalvotorSavingsEstimate).formatPrecise())
        }
        // Shown whenever partnerSavings and its amount are non-null, even for a zero amount,
        // unlike the jalvotor row.
        estimatedDailySavings.partnerSavings?.amount?.let {
            binding.listCellPartner.coordinator = ListCellValueCoordinator(
                    qActivity.getString(R.string.savings_goal_projection_list_partner),
                    toMonthlyCents(it).formatPrecise())
            binding.listCellPartner.setVisible(true)
        }
        binding.button.coordinator = ButtonPrimaryCoordinator(
                context.getString(R.string.got_it),
                View.OnClickListener { onDismissClick(it) })

        // onCreate reads the root's parent, so the content has to be set here, before the dialog
        // is created.
        setContentView(binding.root)
    }

    private fun buildProjectionText(
        qActivity: BaseActivity,
        balance: Cents,
        targetAmount: Cents?,
        estimatedDailySavings: EstimatedDailySavings
    ): String {
        // A null or non-positive target, or a zero daily total, falls through to the yearly
        // estimate wording.
        return if (targetAmount != null && targetAmount.isGreaterThanZero() &&
                estimatedDailySavings.totalEstimatedSavingsPerDay().value().signum() != 0) {
            // For example, a target of 50000 cents with a balance of 40000 leaves 10000 cents.
            val amountLeft = targetAmount - balance
            // Days to reach the target, rounded half up to whole days; 10000 cents left at 300
            // cents a day gives 33.33, so 33. The daily total is never zero here.
            val dailyPredictionDays = BigDecimal(amountLeft.value())
                    .divide(estimatedDailySavings.totalEstimatedSavingsPerDay().value(),
                            0, RoundingMode.HALF_UP)
                    .toInt()
            // The whole-day count becomes display text through DateFormatter.predictionRange.
            val predictionRange = DateFormatter.predictionRange(qActivity, dailyPredictionDays)
            // Shared-goal wording is chosen whenever partner savings exist. Both variants take the
            // target in dollars and the date range.
            qActivity.getString(
                    if (estimatedDailySavings.partnerSavings != null)
                        R.string.shared_savings_goal_projection_bottomsheet_paragraph
                    else
                        R.string.savings_goal_projection_bottomsheet_paragraph,
                    targetAmount.formatDollars(),  predictionRange)
        } else {
            // For example, 300 cents a day gives 109500 cents a year.
            val yearlyEstimate =
                    estimatedDailySavings.totalEstimatedSavingsPerDay() * 365
            qActivity.getString(
                    if (estimatedDailySavings.partnerSavings != null)
                        R.string.shared_savings_goal_projection_bottomsheet_no_target_paragraph
                    else
                        R.string.savings_goal_projection_bottomsheet_no_target_paragraph,
                    yearlyEstimate.formatPrecise())
        }
    }

    /**
     * Scales one daily estimate to a 30-day month.
     */
    private fun estimateMonthlyCents(estimate: SavingsEstimate): HighPrecisionCents =
            estimate.amount * 30.toBigDecimal()

    /**
     * For example, rules saving 100 and 50 cents a day sum to 150, giving 4500 for the month.
     */
    private fun sumRuleSavingsMonthly(dailyRuleSavingsEstimates: List<RuleSavingsEstimate>): HighPrecisionCents =
            dailyRuleSavingsEstimates.fold(
                    HighPrecisionCents.zero,
                    { acc, next -> acc + next.savingsEstimate.amount }) * 30.toBigDecimal()

    /**
     * Closes the sheet when the button is tapped.
     */
    private fun onDismissClick(view: View) {
        dismiss()
    }
}
