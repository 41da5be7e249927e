/*
 * Shows a goals summary screen: a header with a total, summary rows, an optional upcoming-deposits
 * line, a date-grouped list of savings events and a trailing state section. It is started with a
 * mode string from createIntent, receives injected use case factories and, in onCreate, builds a
 * GoalEventsPresenter that calls back through the GoalsView methods. Each callback replaces the
 * items of one of five ObservableDiffList sections, and these are merged in a fixed order into the
 * single adapter list, so sections update independently. Swipe-to-refresh and scrolling hand
 * control back to the presenter through onRefresh and loadMore.
 */
package com.torrevik.summary.views

import adapters.AdapterFactory
import adapters.ItemAdapter
import adapters.ScrollHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.GoalSavingsEvent
import com.torrevik.data.api.bodies.responses.GoalSummaryResponse
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.base.Goal
import com.torrevik.design.qdl2.components.ListCellImageSubValueComponent
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import com.torrevik.design.qdl2.components.ListHead0300aComponent
import com.torrevik.design.qdl2.zerostate.ZeroStateComponent
import com.torrevik.goals.details.views.GoalDetailsActivity
import app.goals4.DateFormatter
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.component.ComponentViewModel
import app.components.ListCellImageSubValueCoordinator
import app.components.ListHead0100aCoordinator
import app.components.ListHead0300aCoordinator
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator
import app.databinding.ActivityRecyclerRefreshToolbarMvpBinding
import app.databinding.MergedObservableList
import app.common.rxutils.formatDollars
import app.goal.usecases.GoalSavingsEventUseCaseFactory
import app.goal.usecases.GoalSummaryUseCaseFactory
import app.goals.GoalsPresenter
import app.goals.GoalsView
import app.image2.ImageSource
import app.di.factories.InvestmentUseCaseFactory
import app.app.LoadingItem
import app.viewmodel.DividerViewModel
import javax.inject.Inject
import app.listitems.ListItem0101aViewModel
import app.listitems.ListItemFigure0101aViewModel
import app.soltevio.model.BindableListItem
import app.list.DecorationModel
import app.list.ItemActions
import app.list.ListViewModel
import org.joda.time.LocalDate
import app.goals.events.GoalEventsPresenter
import app.di.providers.SavingsGoalUseCaseFactory
import app.zerostate.ZeroStateCoordinator

class GoalsSummaryActivity : BaseActivity(),
    GoalsView,
    ListViewModel,
    ItemActions,
    DecorationModel {

    companion object {
        /**
         * The extra key must match the one read in onCreate, where the value is fetched with
         * getSerializableExtra and cast to String.
         */
        fun createIntent(type: String, context: Context): Intent {
            val intent = Intent(context, GoalsSummaryActivity::class.java)
            intent.putExtra("com.torrevik.summary.Mode", type)
            return intent
        }
    }

    @Inject
    lateinit var goalSummaryRepository: GoalSummaryUseCaseFactory

    @Inject
    lateinit var goalSavingsEventRepository: GoalSavingsEventUseCaseFactory

    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    @Inject
    lateinit var investmentRepository: InvestmentUseCaseFactory

    private lateinit var binding: ActivityRecyclerRefreshToolbarMvpBinding

    private lateinit var scrollHandler : ScrollHandler

    private lateinit var type : String
    /**
     * Assigned only in onCreate; the refresh listener, isLoading, loadMore and onDestroy all use
     * it, so calling them before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: GoalsPresenter

    private val adapter: ItemAdapter<BindableListItem> =
        ItemAdapter<BindableListItem>(AdapterFactory.create())

    override fun getAdapter(): ItemAdapter<*> = adapter

    /**
     * Each section diffs its own replacement lists, so assigning items updates only the changed
     * rows; their on-screen order comes from the merge in onCreate, not from this declaration
     * order.
     */
    private val headerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val rowsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val upcomingSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val eventsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val stateSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val loading = ObservableBoolean(false)

    override fun getRefreshing(): ObservableBoolean? = loading

    /**
     * A new listener is built on every call, and it looks up the presenter only when a refresh
     * actually happens.
     */
    override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener? {
        return SwipeRefreshLayout.OnRefreshListener { presenter.onRefresh() }
    }

    override fun getScrollListener(): RecyclerView.OnScrollListener? = scrollHandler

    private fun buildEventRow(event: GoalSavingsEvent,
                              goal: Goal): BindableListItem {
        return createEventComponent(goal, event)
    }

    private fun createEventComponent(goal: Goal, event: GoalSavingsEvent)
            : ComponentViewModel<*> {
        // The event id serves as both the row id and the image id, so the diff callback can match
        // the same event across reloads.
        val viewModel = ListCellImageSubValueCoordinator(
            id = event.id.toString(),
            squircleImageCoordinator = SquircleImageCoordinator(
                id = event.id.toString(),
                image = ImageSource.UrlImage(goal.imageUrl),
                shape = ImageShape.Squircle()
            ),
            title = goal.displayTitle,
            value = event.amount.formatDollars(),
            subtitle = event.subtitle,
            clickListener = View.OnClickListener { openGoal(goal) }
        )

        return ListCellImageSubValueComponent(this, viewModel).createViewModel()
    }

    /**
     * Deleted goals open no details screen; a short toast is shown instead.
     */
    private fun openGoal(goal: Goal) {
        if (goal.isDeleted) {
            Toast.makeText(this, R.string.goal_closed, Toast.LENGTH_SHORT).show()
        } else {
            startActivity(GoalDetailsActivity.makeIntent(this, goal.goalId))
        }
    }

    override fun isLoading() = loading.get() || presenter.hasSavingsGoals()

    fun buildItems(events: List<GoalSavingsEvent>, goals: Map<GoalId, Goal>): List<BindableListItem> {
        // Events are keyed by calendar day, so events created at 09:00 and 17:00 on the same day
        // share one LocalDate and one header; groupBy keeps their original order within the group,
        // and the groups are then sorted newest day first.
        val sections = events
            .groupBy { LocalDate.fromDateFields(it.created) }
            .toList()
            .sortedWith(ReverseDateComparator())

        val items : MutableList<BindableListItem> = arrayListOf()
        for ((date, group) in sections) {
            val text = DateFormatter.describeDate(this, date)
            val title = ListHead0100aCoordinator(title = SpannableString(text))
            items += ListHead0100aComponent(this, title).createViewModel()

            for (event in group) {
                // Events whose goalId is absent from the map are dropped silently, while the date
                // header is still added, so a day can appear with no rows under it.
                val goal = goals[event.goalId] ?: continue
                items += buildEventRow(event = event, goal = goal)
            }
        }

        // The zero state appears only when there are no events at all, not when every event was
        // skipped for a missing goal.
        if(sections.isEmpty()){

            val empty0100Coordinator = ZeroStateCoordinator(
                squircleImageCoordinator = SquircleImageCoordinator(
                    image = ImageSource.ResImage(R.drawable.ic_bell_dark_64)),
                title = getString(R.string.events_zero_state)
            )
            items += ZeroStateComponent(this, empty0100Coordinator).createViewModel()
        }
        return items
    }

    // Orders the date groups newest first
    class ReverseDateComparator : Comparator<Pair<LocalDate, List<GoalSavingsEvent>>> {
        /**
         * Swapping the operands reverses the natural order: comparing 2 March (o1) with 5 March
         * (o2) returns a positive value, so 5 March sorts first.
         */
        override fun compare(o1: Pair<LocalDate, List<GoalSavingsEvent>>,
                             o2: Pair<LocalDate, List<GoalSavingsEvent>>) = o2.first compareTo o1.first
    }

    override fun showGoals(
        events: List<GoalSavingsEvent>,
        goals: Map<GoalId, Goal>
    ) {
        eventsSection.items = buildItems(events, goals)
    }

    override fun showSummary(goalSummary: GoalSummaryResponse) {
        val title = SpannableString(goalSummary.header.title)
        val subTitle = SpannableString(goalSummary.header.totalAmount.formatDollars())
        val description = SpannableString(goalSummary.header.amountDescription)
        val headerViewModel = ListHead0300aCoordinator(
            title = title,
            subTitle = subTitle,
            description = description
        )

        // The header section always holds exactly one item and is replaced in full on every
        // summary.
        headerSection.items = listOf(ListHead0300aComponent(this, headerViewModel).createViewModel())

        // The upcoming section is written only when deposits are non-null and greater than zero;
        // otherwise its earlier items stay as they were.
        goalSummary.upcomingDeposits?.takeIf { it.isGreaterThanZero() }?.let { deposits ->

            val vm = ListItemFigure0101aViewModel(
                image = ImageSource.ResImage(R.drawable.ic_upcoming),
                title = getString(R.string.upcoming_deposits),
                rightTitle = deposits.formatDollars()
            )
            upcomingSection.items = listOf(vm)
        }

        // The divider is placed ahead of the summary rows, so the rows section starts with spacing
        // even when the response has no rows.
        val header = DividerViewModel(this, R.dimen.default_margin, R.color.torrevik_lumin_100)

        val rows = goalSummary.rows.map { row ->
            ListItem0101aViewModel(
                title = row.label,
                rightTitle = row.value,
                styleRes = R.style.ListItemNnnnARightTitleBlack
            )
        }

        // Header divider plus mapped rows replace the whole section at once, keeping a single diff
        // pass per summary.
        rowsSection.items = listOf(header) + rows
    }

    override fun showLoading() {
        stateSection.items = listOf()
    }

    override fun hideLoading() {
        stateSection.items = listOf(LoadingItem())
    }

    override fun setRefreshing(refreshing: Boolean) {
        scrollHandler.setHasMoreRecords(refreshing)
    }

    override fun setEmptyState(empty: Boolean) {
        loading.set(empty)
    }

    /**
     * The scroll handler is built with this activity, and loading more here means asking the
     * presenter for the next goals.
     */
    override fun loadMore() = presenter.loadGoals()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before the presenter is built below, because the presenter
        // receives the injected factories.
        QApplication.getApplicationComponent().inject(this)
        // Created before the binding is set, since the layout reads it back through
        // getScrollListener.
        scrollHandler = ScrollHandler(this)

        // requireNotNull throws IllegalArgumentException when the mode extra is missing, and the
        // cast fails if the value is not a String.
        type = requireNotNull(intent.getSerializableExtra("com.torrevik.summary.Mode")) as String
        tracking.logGoalOverviewSummaryViewed(type)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_refresh_toolbar_mvp)
        // The layout is bound to this activity as list view model, item actions and decoration
        // model, so it reads the adapter, the refreshing flag and the listeners from the overrides
        // above.
        binding.setListViewModel(this)
        binding.setItemActions(this)
        binding.setDecorationModel(this)
        val toolbar = binding.toolbar.toolbar

        setupToolbar(toolbar)

        presenter = GoalEventsPresenter(this, type, goalSummaryRepository, goalSavingsEventRepository, savingsGoalsRepository, investmentRepository)

        // The order of these calls sets the on-screen order: header, summary rows, upcoming
        // deposits, events, then the state section.
        val mergedList = MergedObservableList<BindableListItem>()
            .addObservableList(headerSection)
            .addObservableList(rowsSection)
            .addObservableList(upcomingSection)
            .addObservableList(eventsSection)
            .addObservableList(stateSection)

        adapter.setItems(mergedList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is created per activity instance in onCreate, so detaching here ends its
        // link to this instance.
        presenter.detachView()
    }
}
