/*
 * Builds and shows a bottom sheet that explains a retirement projection. The init block fills an
 * inflated layout from the daily savings estimate and the balance at retirement, then sets that
 * layout as the dialog content. Later, onCreate restyles the container and opens the sheet
 * expanded. Daily amounts are turned into monthly figures by multiplying by DAYS_IN_MONTH before
 * formatting. The rules row is always filled, while the jalvotor and partner rows are filled only
 * when their amounts allow it.
 */
package goal.projection

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import activitybase.BaseActivity
import app.common.rxutils.formatPrecise
import app.common.rxutils.ifTrue
import app.component.DelegatingBottomSheetDialog
import app.components.ButtonPrimaryCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.databinding.BottomSheetGoalProjectionBinding
import app.goals4.StatusBarUtils
import app.ui.view.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.RuleSavingsEstimate
import com.torrevik.data.models.SavingsEstimate
import coordinators.CaptionCoordinator
import app.components.ListCellTitleCoordinator
import coordinators.ListCellValueCoordinator
import java.math.BigDecimal

class RetirementProjectionBottomSheet(
        qActivity: BaseActivity,
        estimatedDailySavings: EstimatedDailySavings,
        balanceAtRetirement: HighPrecisionCents
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    /**
     * Inflated without a parent and not attached; setContentView at the end of init hands it to
     * the dialog, so every coordinator is set before the view is shown.
     */
    private val binding = BottomSheetGoalProjectionBinding.inflate(layoutInflater, null, false)

    init {
        binding.title.coordinator = TitleCoordinator(qActivity.getString(R.string.savings_goal_projection_title))
        binding.caption.coordinator =
                ParagraphCoordinator(buildRetirementText(qActivity, estimatedDailySavings, balanceAtRetirement))
        binding.listTitle.coordinator = ListCellTitleCoordinator(qActivity.getString(R.string.savings_goal_projection_list_title))
        // Sums every rule's daily estimate and shows it as one monthly total; with no rules it
        // shows a formatted zero.
        binding.listCellRules.coordinator = ListCellValueCoordinator(
                qActivity.getString(R.string.savings_goal_projection_list_rules),
                monthlyRuleSavings(estimatedDailySavings.dailyRuleSavingsEstimates).formatPrecise()
        )
        // The jalvotor row is set and shown only for a positive daily amount; otherwise its
        // visibility is left as the layout defines it.
        estimatedDailySavings.jalvotorSavingsEstimate.amount.isGreaterThanZero()
                .ifTrue {
                    binding.listCellJalvotor.setVisible(true)
                    binding.listCellJalvotor.coordinator = ListCellValueCoordinator(
                            qActivity.getString(R.string.savings_goal_projection_list_jalvotor),
                            estimatedDailySavings.jalvotorSavingsEstimate.monthlyJalvotor().formatPrecise()
                    )
                }
        // The partner row needs both a partner estimate and a non-null amount; if either is null,
        // the row gets no coordinator and keeps its layout visibility.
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
        // Tapping the primary button only dismisses the sheet, through a method reference wrapped
        // as an OnClickListener.
        binding.button.coordinator = ButtonPrimaryCoordinator(
                context.getString(R.string.got_it),
                View.OnClickListener(this@RetirementProjectionBottomSheet::dismissOnClick)
        )
        setContentView(binding.root)
    }

    private fun buildRetirementText(qActivity: BaseActivity, estimatedDailySavings: EstimatedDailySavings, balanceAtRetirement: HighPrecisionCents): String =
            qActivity.getString(R.string.retirement_goal_projection_bottomsheet,
                    balanceAtRetirement.formatPrecise())


    /**
     * Jalvotor monthly figure is the daily amount times DAYS_IN_MONTH.
     */
    private fun SavingsEstimate.monthlyJalvotor() = amount * BigDecimal.valueOf(DAYS_IN_MONTH.toLong())
    /**
     * Folding from HighPrecisionCents.zero makes an empty list yield zero, and the daily sum is
     * scaled once after the fold; e.g. daily estimates of 150 and 50 give 200 times DAYS_IN_MONTH.
     */
    private fun monthlyRuleSavings(dailyRuleSavingsEstimates: List<RuleSavingsEstimate>) =
            dailyRuleSavingsEstimates.fold(HighPrecisionCents.zero) { acc, estimate ->
                acc + estimate.savingsEstimate.amount
            } * BigDecimal.valueOf(DAYS_IN_MONTH.toLong())

    private fun monthlyPartnerSavings(partnerSavingsPerDay: HighPrecisionCents) = partnerSavingsPerDay * BigDecimal.valueOf(DAYS_IN_MONTH.toLong())

    private fun dismissOnClick(view: View) = dismiss()

    /**
     * Runs after init, so binding.root already has the dialog's container as its parent; the View
     * cast depends on that. The container gets the sheet background, and its behavior is set to
     * STATE_EXPANDED so the sheet opens fully instead of at a collapsed height.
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
