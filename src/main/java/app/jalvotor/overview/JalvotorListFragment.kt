/*
 * Shows the allocation list screen as a RecyclerView made of three observable sections merged in
 * header, allocations, feedback order, plus a separate next-deposit card held in the binding.
 * After injection in onCreate, onViewCreated builds a JalvotorPresenter with this fragment as its
 * view and the three injected services. The view-interface overrides then fill the sections,
 * toggle the card or start detail activities, and each click callback they install routes back to
 * the presenter. The adapter and sections are fields of the fragment, so they outlive any single
 * view, while onDestroyView detaches the presenter.
 */
package app.jalvotor.overview

import adapters.AdapterFactory
import adapters.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.budget.allocation.AllocationSummary
import app.common.QFeatures
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.ifTrue
import app.common.rxutils.toPercent
import app.components.ButtonSecondaryCoordinator
import app.components.ListCellImageSubCoordinator
import app.components.ListCellValueCoordinator
import app.databinding.MergedObservableList
import app.databinding3.FragmentJalvotorTabBinding
import app.destinations.BudgetService2
import app.jalvotor.di.JalvotorActivityInjector
import app.jalvotor.views.JalvotorAllocationView
import app.jalvotor.views.JalvotorSettingsView
import app.taldedex.JalvotorChipGroupCoordinator
import app.taldedex.JalvotorChipGroupCoordinator.ChipData
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.home2.JalvotorPresenter
import app.image2.ImageSource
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
import com.torrevik.jalvotor.allocation.deposit.views.JalvotorDepositDetailsActivity
import com.torrevik.jalvotor.allocation.detail.views.JalvotorChipGroupComponent
import com.torrevik.jalvotor.allocation.detail.views.JalvotorGoalAllocationDetailActivity
import com.torrevik.jalvotor.allocation.detail.views.JalvotorSpendingAllocationDetailActivity
import com.torrevik.jalvotor.allocation.settings.views.JalvotorDepositSettingsActivity
import com.torrevik.jalvotor.tab.views.JalvotorFeedbackModuleComponent
import com.torrevik.jalvotor.tab.views.JalvotorListHeaderComponent
import com.torrevik.jalvotor.tab.views.JalvotorTriColorProgressBar
import com.torrevik.fragments.QFragment
import jalvotor.usecases.JalvotorUseCaseFactory
import javax.inject.Inject
import kotlin.math.roundToInt
import ui.coordinators.JalvotorListCellWithPercentCoordinator
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator

class JalvotorListFragment : QFragment(), JalvotorSettingsView {

    /**
     * These injected services are not read by the fragment itself; onViewCreated hands all three
     * to the presenter's constructor.
     */
    @Inject lateinit var jalvotorRepository: JalvotorUseCaseFactory
    @Inject lateinit var budgetFeature: BudgetService2
    @Inject lateinit var features: QFeatures

    private lateinit var recyclerView: RecyclerView
    private lateinit var binding: FragmentJalvotorTabBinding
    /**
     * Declared as the JalvotorAllocationView interface although it holds a JalvotorPresenter. It
     * is first assigned in onViewCreated, so any click callback or onDestroyView running before
     * that point would hit an uninitialized lateinit.
     */
    private lateinit var presenter: JalvotorAllocationView

    /**
     * Created once per fragment instance. setupRecyclerView attaches it to each newly inflated
     * RecyclerView and gives it a new merged list of the same three sections.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    /**
     * Each section starts empty and only gets items when its show method runs. Items already set
     * stay in these fields when the view is destroyed and recreated.
     */
    private val headerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val feedbackSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val allocationsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onViewCreated reads jalvotorRepository, budgetFeature and
        // features. Otherwise the lateinit fields would throw.
        JalvotorActivityInjector.injectListFragment(this, QApplication.getApplicationComponent())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentJalvotorTabBinding.inflate(inflater, container, false)
        // The fragment itself is bound as the layout's view model variable.
        binding.setViewModel(this)
        recyclerView = binding.recyclerView
        // Must follow the recyclerView assignment on the line above, because setupRecyclerView
        // reads that lateinit field.
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is torn down before the presenter is detached. The presenter is not cleared, so
        // the next onViewCreated replaces it.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is built for every created view, with this fragment passed as the view
        // it reports to.
        presenter = JalvotorPresenter(this, jalvotorRepository, budgetFeature, features)
    }

    override fun openDepositDetails() {
        startActivity(JalvotorDepositDetailsActivity.createIntent(requireContext()))
    }

    override fun openDepositSettings(schedule: Schedule, paycheckAmount: Cents) {
        startActivity(JalvotorDepositSettingsActivity.createIntent(requireContext(), schedule, paycheckAmount))
    }

    override fun openSpendingAllocation(
        allocation: JalvotorAllocation,
        paycheckAmount: Cents,
        subtract: Cents,
        schedule: Schedule,
        toList: List<JalvotorAllocation>
    ) {
        // Of the parameters, only the allocation goes into the detail activity's intent.
        startActivity(JalvotorSpendingAllocationDetailActivity.createIntent(requireContext(), allocation))
    }

    override fun openUrl(url: String) {
        // Because of the safe call, the URL is dropped with no error when qActivity is null.
        qActivity?.openUrl(url)
    }

    /**
     * Rebuilds the whole header section: a title block whose subtitle is filled with
     * percentOfPaycheckAllocated, and a chip group whose labels show either percentages with a "%"
     * suffix or dollar amounts, depending on showPercent.
     */
    override fun showSummary(
        showPercent: Boolean,
        allocationSummary: AllocationSummary,
        hasAccountAllocation: Boolean
    ) {
        // Build header model
        val headerModel = JalvotorListHeaderCoordinator(
            title = getString(R.string.jalvotor_list_title),
            subTitle = getString(R.string.jalvotor_list_subtitle, allocationSummary.percentages.percentOfPaycheckAllocated),
            triColorProgressData = allocationSummary.toProgressBarModel(),
            settingsCallback = { presenter.openDepositSettings() }
        )
        // The coordinator is turned into a list item here so it can sit in headerSection beside
        // the chip group.
        val headerViewModel = JalvotorListHeaderComponent(requireContext(), headerModel).createViewModel()

        // Build chip data
        val chipData = ArrayList<ChipData>()

        // The spend chip appears only when an account has an allocation. The goals and left chips are
        // always added, so the group holds either two or three chips.
        hasAccountAllocation.ifTrue {
            // With showPercent true and a spending share of 40, the argument is "40%". Otherwise
            // it is the spending amount formatted by formatDollarsOption(false).
            val label = getString(
                R.string.allocation_spend,
                if (showPercent) allocationSummary.percentages.spendingPercentAllocated.toString() + "%"
                else allocationSummary.amounts.spendingAmount.formatDollarsOption(false)
            )
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_spend_circle)
            // Every chip, including this one, calls togglePercentDisplay, so tapping any chip
            // flips how all of them are shown.
            chipData.add(ChipData(label, icon) { presenter.togglePercentDisplay() })
        }
        val goals =
            if (showPercent) getString(
                R.string.allocation_goals,
                allocationSummary.percentages.goalsPercentAllocated.toString() + "%"
            ) else getString(
                R.string.allocation_goals,
                allocationSummary.amounts.goalsAmount.formatDollarsOption(false)
            )
        val goalIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_goals_circle)
        chipData.add(ChipData(goals, goalIcon) { presenter.togglePercentDisplay() })

        val left =
            if (showPercent) getString(
                R.string.allocation_left,
                allocationSummary.percentages.availablePercentForAllocation.toString() + "%"
            ) else getString(
                R.string.allocation_left,
                allocationSummary.amounts.leftAmount.formatDollarsOption(false)
            )
        val leftIcon =  ContextCompat.getDrawable(requireContext(), R.drawable.ic_left_circle)
        chipData.add(ChipData(left, leftIcon) { presenter.togglePercentDisplay() })

        val chips = JalvotorChipGroupCoordinator(chipData)
        val chipGroupModel = JalvotorChipGroupComponent(requireContext(), chips).createViewModel()
        // Each call sets exactly two items, so a second call supplies a new pair instead of adding
        // to the old one.
        headerSection.setItems(listOf(headerViewModel, chipGroupModel))
    }

    override fun showNextDeposit(amount: Cents, daysTillDeposit: Int) {
        // The next-deposit card is shown here and hidden by hideNextDeposit. Visibility depends on
        // whichever of the two was called last.
        binding.cardView.visibility = View.VISIBLE
        // Tapping the row calls the presenter's openDepositDetails, which is distinct from this
        // fragment's override of the same name.
        val coordinator = ListCellValueCoordinator(
            title = getString(R.string.jalvotor_next_deposit),
            value = buildNextDepositText(amount, daysTillDeposit),
            onItemClickListener = { presenter.openDepositDetails() }
        )
        binding.valueComponent.coordinator = coordinator
    }

    override fun hideNextDeposit() {
        binding.cardView.visibility = View.GONE
    }

    override fun showFeedbackButton() {
        val buttonModel = ButtonSecondaryCoordinator(
            title = getString(R.string.send_feedback),
            onClickListener = { presenter.openFeedbackForm() },
            titleTextColor = com.torrevik.R.color.torrevik_lumin_10
        )
        val model = JalvotorFeedbackModuleCoordinator(buttonModel)
        val viewModel = JalvotorFeedbackModuleComponent(requireContext(), model).createViewModel()
        // The section is given a new single-item list each time, so repeated calls pass one button
        // rather than a growing list.
        feedbackSection.setItems(listOf(viewModel))
    }

    override fun openGoalAllocation(
        allocation: JalvotorAllocation,
        paycheckAmount: Cents,
        goalsAmount: Cents,
        schedule: Schedule,
        allocations: List<JalvotorAllocation>
    ) {
        startActivity(JalvotorGoalAllocationDetailActivity.createIntent(requireContext(), allocation))
    }

    override fun showTotals(allocations: List<JalvotorAllocation>, allocationTotal: Cents?) {
        // Each allocation becomes one row. Enabled allocations with a percent above zero get the
        // percent cell. Any other allocation, such as a disabled one at 20% or an enabled one at
        // 0%, gets the image cell with the get-started subtitle. Either row opens the allocation
        // through the presenter.
        allocationsSection.setItems(
            allocations.map { allocation ->
                if (allocation.enabled && allocation.percentAndAmount.percent > 0) {
                    JalvotorListCellWithPercentCoordinator(
                        id = allocation.id.value.toString(),
                        squircleImageCoordinator = SquircleImageCoordinator(
                            image = ImageSource.UrlImage(allocation.imageUrl),
                            shape = ImageShape.Squircle()
                        ),
                        title = allocation.name,
                        subtitle = formatAllocationSubtitle(allocation),
                        // Only the account allocation shows the total amount
                        budgetAmount = if (allocation.id is Id.AccountId) allocationTotal else null,
                        percent = "${allocation.percentAndAmount.percent}%",
                        percentTintColor = getAllocationColor(allocation.id),
                        onClickListener = { presenter.openAllocation(allocation) }
                    )
                        .let { JalvotorListCellWithPercentComponent(requireContext(), it).createViewModel() }
                } else {
                    ListCellImageSubCoordinator(
                        id = allocation.id.value.toString(),
                        squircleImageCoordinator = SquircleImageCoordinator(
                            image = ImageSource.UrlImage(allocation.imageUrl),
                            shape = ImageShape.Squircle()
                        ),
                        title = allocation.name,
                        subtitle = getString(R.string.jalvotor_tap_get_started),
                        clickListener = { presenter.openAllocation(allocation) })
                        .let { ListCellImageSubComponent(requireContext(), it).createViewModel() }
                }
            })
    }

    /**
     * A day count of 0 or below is treated as today, and exactly 1 as tomorrow. Both use a format
     * string that takes the amount.
     */
    private fun buildNextDepositText(amount: Cents, daysTillDeposit: Int): CharSequence {
        return when {
            daysTillDeposit < 1 -> getString(
                R.string.jalvotor_next_deposit_today,
                buildSpannedString { bold { append(amount.formatDollarsOption(false)) } })
            daysTillDeposit == 1 -> getString(
                R.string.jalvotor_next_deposit_tomorrow,
                buildSpannedString { bold { append(amount.formatDollarsOption(false)) } })
            else -> buildSpannedString {
                // For larger counts, the text is assembled piece by piece: the bold amount, the
                // part_in string, then the bold plural form, e.g. 3 selects the plural form for 3
                // and fills in the number 3.
                bold { append(amount.formatDollarsOption(false)) }
                append(getString(R.string.part_in))
                bold {
                    append(resources.getQuantityString(
                        R.plurals.days,
                        daysTillDeposit,
                        daysTillDeposit
                    ))
                }
            }
        }
    }

    /**
     * Enabled allocations show their per-paycheck amount. Disabled ones show the inactive string.
     */
    private fun formatAllocationSubtitle(jalvotorAllocation: JalvotorAllocation): String {
        return if (jalvotorAllocation.enabled) {
            getString(
                R.string.amount_per_paycheck,
                jalvotorAllocation.percentAndAmount.amount.formatDollarsOption(false)
            )
        } else {
            getString(R.string.allocation_inactive)
        }
    }

    // Scales the shares down when the allocations add up to more than 100%
    private fun AllocationSummary.toProgressBarModel(): JalvotorTriColorProgressBar.TriColorData {
        // The divisions only run when the total is above 100, so the divisor can never be zero. At
        // exactly 100 or below, the raw percentages are passed through.
        return if (percentages.percentOfPaycheckAllocated > 100) {
            // Example: spending 80 and goals 40 give a total of 120, so the ratios are 0.667 and
            // 0.333 before toPercent and rounding.
            val adjustedSpending = (percentages.spendingPercentAllocated.toDouble() / percentages.percentOfPaycheckAllocated).toPercent().roundToInt()
            val adjustedGoals = (percentages.goalsPercentAllocated.toDouble() / percentages.percentOfPaycheckAllocated).toPercent().roundToInt()
            JalvotorTriColorProgressBar.TriColorData(adjustedSpending, adjustedGoals)
        } else
            JalvotorTriColorProgressBar.TriColorData(percentages.spendingPercentAllocated, percentages.goalsPercentAllocated)
    }

    @ColorRes
    private fun getAllocationColor(id: Id): Int {
        // Goal allocations are tinted sky. Every other id, the account allocation included, is
        // tinted cobalt.
        return when (id) {
            is GoalId -> com.torrevik.R.color.torrevik_sky
            else -> com.torrevik.R.color.torrevik_cobalt
        }
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // The order in which sections are added fixes the on-screen order: header first, then
        // allocations, then the feedback button.
        adapter.setItems(
            MergedObservableList<BindableListItem>()
                .addObservableList(headerSection)
                .addObservableList(allocationsSection)
                .addObservableList(feedbackSection)
        )
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle. All of its content arrives later through
         * the view-interface calls.
         */
        fun newInstance(): Fragment = JalvotorListFragment()
    }
}
