/*
 * Shows a recommended split of a paycheck across allocations as one scrolling list and passes the
 * user's actions to a presenter. In onCreate, intent extras are read and the presenter is built
 * from them. The overridden view callbacks fill two observable lists, header rows and allocation
 * rows, which are merged into one adapter. A row tap leads to showEditScreen, which opens the
 * detail screen for a result; a returned allocation is handed back through
 * presenter.updateAllocation. Continue saves, and both showGoalDetail and showSaveError open a
 * success screen and finish this activity.
 */
package com.torrevik.jalvotor.allocation.recommendation.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.budget.allocation.AllocationSummary
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.ifNull
import app.common.rxutils.ifTrue
import app.common.rxutils.toPercent
import app.components.ButtonPrimaryCoordinator
import app.components.ListCellImageSubCoordinator
import app.databinding.LayoutManagers
import app.databinding.MergedObservableList
import app.databinding3.JalvotorAllocationRecommendationBinding
import app.jalvotor.allocation2.AllocationListPresenter
import app.jalvotor.di.JalvotorActivityInjector
import app.jalvotor.overview.JalvotorListHeaderCoordinator
import app.taldedex.JalvotorChipGroupCoordinator
import app.goals4.DiffCallbacks
import app.goals4.EntryPoint
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import app.model.AccountMilestone
import app.schedule.ScheduleLabelFormatter
import app.soltevio.model.BindableListItem
import com.torrevik.QApplication
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule
import com.torrevik.design.qdl2.components.ListCellImageSubComponent
import com.torrevik.design.qdl2.nonapproved.JalvotorListCellWithPercentComponent
import com.torrevik.R
import com.torrevik.jalvotor.allocation.detail.model.JalvotorAllocationDetailFlow
import com.torrevik.jalvotor.allocation.detail.views.JalvotorChipGroupComponent
import com.torrevik.jalvotor.allocation.detail.views.JalvotorGoalAllocationDetailActivity
import com.torrevik.jalvotor.tab.views.JalvotorListHeaderComponent
import com.torrevik.jalvotor.tab.views.JalvotorTriColorProgressBar
import jalvotor.usecases.JalvotorUseCaseFactory
import jalvotor.views.JalvotorAllocationEditView
import jalvotor.views.JalvotorAllocationListView
import com.torrevik.goals.details.views.GoalDetailsActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.success.SuccessActivity
import ui.coordinators.JalvotorListCellWithPercentCoordinator
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator
import kotlin.math.roundToInt

class JalvotorAllocationRecommendationActivity : BaseActivity(), JalvotorAllocationEditView {

    companion object {
        /**
         * Request code for the detail screen; onActivityResult acts only when this code comes back
         * together with result code 101.
         */
        private const val EDIT_REQUEST = 25

        /**
         * Builds the launch intent from the flow and the entry point; it sets no GoalId extra, so
         * for intents made here the goalId read in onCreate is null.
         */
        fun newIntent(
            context: Context,
            jalvotorAllocationFlow: JalvotorAllocationDetailFlow,
            contextOrigin: EntryPoint
        ): Intent {
            val intent = Intent(context, JalvotorAllocationRecommendationActivity::class.java)
            intent.putExtra("com.torrevik.jalvotor.AllocationFlow", jalvotorAllocationFlow)
            // Only the ordinal is stored, and onCreate turns it back into an enum by indexing
            // EntryPoint.values(), so both sides depend on the same constant order.
            intent.putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
            return intent
        }
    }

    /**
     * Assigned at the end of onCreate; any callback, click handler or onDestroy that runs before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: JalvotorAllocationListView
    /**
     * Filled in by the injector in onCreate and then passed to the presenter.
     */
    lateinit var jalvotorRepository: JalvotorUseCaseFactory

    /**
     * Header rows are kept apart from allocation rows so each group can be replaced on its own;
     * setItems swaps the whole list and the diff callback works out what changed.
     */
    private val headerItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val allocationItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before tracking is used and before jalvotorRepository is passed to the
        // presenter below.
        JalvotorActivityInjector.injectAllocationRecommendation(this, QApplication.applicationComponent)
        // Tracked only on the first creation, not on restore
        savedInstanceState.ifNull { tracking.logJalvotorAllocationReviewViewed() }

        // Throws IllegalArgumentException if the caller left out the flow, so this screen cannot
        // open without one.
        val allocationFlow = requireNotNull(intent.getParcelableExtra<JalvotorAllocationDetailFlow>("com.torrevik.jalvotor.AllocationFlow"))
        // A missing extra falls back to UNSPECIFIED, but a stored ordinal outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        val contextType = EntryPoint.values()[intent.getIntExtra("com.torrevik.ContextOrigin", EntryPoint.UNSPECIFIED.ordinal)]
        val goalId = intent.getParcelableExtra<GoalId>("com.torrevik.GoalId")

        val binding = JalvotorAllocationRecommendationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Empty title, because the header row already shows the screen's heading.
        initToolbar("", binding.toolbar, true)

        binding.recyclerView.adapter =
            ItemAdapter(AdapterFactory.create())
                .apply {
                    // Lists are merged in this order, so header rows always appear above
                    // allocation rows.
                    setItems(MergedObservableList<BindableListItem>()
                        .addObservableList(headerItems)
                        .addObservableList(allocationItems))
                }

        binding.recyclerView.layoutManager = LayoutManagers.defaultLayout().createLayoutManager(binding.recyclerView)

        binding.button.coordinator = ButtonPrimaryCoordinator(getString(com.torrevik.R.string.button_continue), View.OnClickListener { v -> onContinueClick(v) })
        // Inside with, `this` is the flow, which supplies paycheckAmount, schedule and
        // allocations; the qualified this@ is needed to pass the activity as the view.
        with(allocationFlow) {
            presenter = AllocationListPresenter(
                this@JalvotorAllocationRecommendationActivity,
                paycheckAmount,
                schedule,
                allocations,
                jalvotorRepository,
                contextType,
                goalId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super so the presenter stops calling back into this destroyed view.
        presenter.detachView()
    }

    /**
     * Each allocation becomes exactly one row. For example, an enabled allocation at 15% gets a
     * percent cell that reads "15%", while a disabled one, or an enabled one at 0%, gets a "get
     * started" cell.
     */
    override fun showAllocations(activeAllocations: List<JalvotorAllocation>) {
        allocationItems.setItems(activeAllocations.map {
            if (it.enabled && it.percentAndAmount.percent > 0) {
                JalvotorListCellWithPercentComponent(this, JalvotorListCellWithPercentCoordinator(
                    id = it.id.value.toString(),
                    squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.UrlImage(it.imageUrl), shape = ImageShape.Squircle()),
                    title = it.name,
                    subtitle = getAllocationSubtitle(it),
                    percent = "${it.percentAndAmount.percent}%",
                    percentTintColor = getAllocationColor(it.id),
                    onClickListener = View.OnClickListener { v -> onAllocationRowClick(it, v) }
                )).createViewModel()
            } else {
                // Both row types lead to the same presenter call; only their text and layout
                // differ.
                ListCellImageSubComponent(this, ListCellImageSubCoordinator(
                    id = it.id.value.toString(),
                    squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.UrlImage(it.imageUrl), shape = ImageShape.Squircle()),
                    title = it.name,
                    subtitle = getString(R.string.jalvotor_tap_get_started),
                    clickListener = View.OnClickListener { v -> onAllocationGetStartedClick(it, v) }
                )).createViewModel()
            }
        })

    }

    /**
     * Enabled allocations show their per-paycheck amount as whole dollars, with useFractions set
     * to false; disabled ones show the inactive label.
     */
    private fun getAllocationSubtitle(jalvotorAllocation: JalvotorAllocation): String {
        return if (jalvotorAllocation.enabled) {
            getString(
                R.string.amount_per_paycheck_edit,
                jalvotorAllocation.percentAndAmount.amount.formatDollarsOption(
                    useFractions = false
                )
            )
        } else {
            getString(R.string.allocation_inactive)
        }
    }

    /**
     * Goal IDs are tinted sky and every other Id subtype is tinted cobalt, so the percent badge
     * tells goals apart from other allocations.
     */
    private fun getAllocationColor(allocationId: Id): Int {
        return if (allocationId is GoalId) com.torrevik.R.color.torrevik_sky else com.torrevik.R.color.torrevik_cobalt
    }

    private fun onAllocationRowClick(allocation: JalvotorAllocation, view: View) {
        presenter.showAllocationEdit(allocation)
    }

    private fun onAllocationGetStartedClick(allocation: JalvotorAllocation, view: View) {
        presenter.showAllocationEdit(allocation)
    }

    /**
     * Rebuilds both header rows on every call. showPercentHeader switches all three chips together
     * between percent labels and dollar labels, and showSpend decides whether the middle spend
     * chip appears. The chip order is always goals, spend, left.
     */
    override fun showScheduleOptions(showPercentHeader: Boolean, showSpend: Boolean, allocationSummary: AllocationSummary, schedule: Schedule) {
        headerItems.setItems(
            listOf(
                JalvotorListHeaderComponent(
                this,
                JalvotorListHeaderCoordinator(
                    title = getString(R.string.jalvotor_allocation_recommendation_title),
                    subTitle = getString(R.string.jalvotor_allocation_recommendation_subtitle, allocationSummary.percentages.percentOfPaycheckAllocated, ScheduleLabelFormatter.format(this, schedule)),
                    triColorProgressData = buildProgressBar(allocationSummary)
                )
            ).createViewModel(),
                JalvotorChipGroupComponent(
                    this,
                    JalvotorChipGroupCoordinator(
                        chipData = mutableListOf<JalvotorChipGroupCoordinator.ChipData>()
                            .apply {
                                add(
                                    JalvotorChipGroupCoordinator.ChipData(
                                        text = getString(R.string.allocation_goals, if (showPercentHeader) "${allocationSummary.percentages.goalsPercentAllocated}%" else allocationSummary.amounts.goalsAmount.formatDollarsOption(false)),
                                        drawable = ContextCompat.getDrawable(this@JalvotorAllocationRecommendationActivity, R.drawable.ic_goals_circle),
                                        onClickListener = View.OnClickListener { v -> onGoalsClick(v) }
                                    )
                                )
                                // The spend chip is added only when showSpend is true; without it
                                // the header shows just the goals and left chips.
                                showSpend.ifTrue {
                                    add(
                                        JalvotorChipGroupCoordinator.ChipData(
                                            text = getString(R.string.allocation_spend,  if (showPercentHeader) "${allocationSummary.percentages.spendingPercentAllocated}%" else allocationSummary.amounts.spendingAmount.formatDollarsOption(false)),
                                            drawable = ContextCompat.getDrawable(this@JalvotorAllocationRecommendationActivity, R.drawable.ic_spend_circle),
                                            onClickListener = View.OnClickListener { v -> onSpendClick(v) }
                                        )
                                    )
                                }
                                add(
                                    JalvotorChipGroupCoordinator.ChipData(
                                        text = getString(R.string.allocation_left,  if (showPercentHeader) "${allocationSummary.percentages.availablePercentForAllocation}%" else allocationSummary.amounts.leftAmount.formatDollarsOption(false)),
                                        drawable = ContextCompat.getDrawable(this@JalvotorAllocationRecommendationActivity, R.drawable.ic_left_circle),
                                        onClickListener = View.OnClickListener { v -> onUnallocatedClick(v) }
                                    )
                                )
                            }
                    )
                ).createViewModel()
            )
        )
    }

    /**
     * Produces the spending and goals segments, in that order, for the tri-color bar. When more
     * than 100 percent is allocated, each share is divided by the total so the bar stays in
     * proportion. For example, spending 60 and goals 60 with a total of 120 both give a ratio of
     * 0.5, which goes through toPercent and is then rounded. At 100 or below, the raw percentages
     * pass through unchanged, such as 30 and 40 when the total is 70.
     */
    private fun buildProgressBar(summary: AllocationSummary): JalvotorTriColorProgressBar.TriColorData {
        return if (summary.percentages.percentOfPaycheckAllocated > 100) {
            JalvotorTriColorProgressBar.TriColorData(
                (summary.percentages.spendingPercentAllocated.toDouble() / summary.percentages.percentOfPaycheckAllocated).toPercent().roundToInt(),
                (summary.percentages.goalsPercentAllocated.toDouble() / summary.percentages.percentOfPaycheckAllocated).toPercent().roundToInt())
        } else {
            JalvotorTriColorProgressBar.TriColorData(
                summary.percentages.spendingPercentAllocated, summary.percentages.goalsPercentAllocated
            )
        }
    }

    /**
     * Saving is left to the presenter, which then reports the outcome through showGoalDetail or
     * showSaveError.
     */
    private fun onContinueClick(v: View) {
        presenter.saveAllocations()
    }

    /**
     * Each of the three header chips toggles the same display mode instead of filtering the list.
     */
    private fun onGoalsClick(v: View) {
        presenter.togglePercentDisplay()
    }

    private fun onUnallocatedClick(v: View) {
        presenter.togglePercentDisplay()
    }

    private fun onSpendClick(v: View) {
        presenter.togglePercentDisplay()
    }

    /**
     * Builds a fresh flow from the values passed in and opens the detail screen for a result,
     * which is handled in onActivityResult.
     */
    override fun showEditScreen(allocation: JalvotorAllocation, paycheckAmount: Cents, goalsAmount: Cents, schedule: Schedule, allocations: List<JalvotorAllocation>) {
        startActivityForResult(JalvotorGoalAllocationDetailActivity.createIntent(
            this,
            allocation,
            JalvotorAllocationDetailFlow(schedule = schedule, paycheckAmount = paycheckAmount, allocations = allocations),
            true), EDIT_REQUEST
        )
    }

    /**
     * The success screen gets the goal detail intent to open next; FLAG_ACTIVITY_CLEAR_TOP is set
     * on that inner intent, and finish removes this screen from the back stack.
     */
    override fun showGoalDetail(goalId: GoalId) {
        startActivity(SuccessActivity
            .createIntent(this@JalvotorAllocationRecommendationActivity, AccountMilestone.JALVOTOR_SUCCESS,
                GoalDetailsActivity
                    .makeIntent(this@JalvotorAllocationRecommendationActivity, goalId)
                    .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
            ))
        finish()
    }

    /**
     * Also opens the success screen, with the main screen in a new task as its next step, then
     * finishes.
     */
    override fun showSaveError() {
        startActivity(SuccessActivity
            .createIntent(this, AccountMilestone.JALVOTOR_SUCCESS, MainActivity.createIntentInNewTask(this, true)))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code is ignored, and a null data intent is skipped.
        if (requestCode == EDIT_REQUEST && resultCode == 101) {
            data?.let {
                // A result that carries no allocation extra throws instead of being ignored.
                requireNotNull(it.getParcelableExtra<JalvotorAllocation>("com.torrevik.jalvotor.Allocation"))
                    .let { allocation -> presenter.updateAllocation(allocation) }
            }
        }
    }
}
