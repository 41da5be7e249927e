/*
 * Shows the dated trades and transfers of one investment goal as a scrolling list. The list is
 * built from three observable sections merged into one adapter: a header with the goal name, the
 * transactions, and a footer. onCreate reads the goal id from the intent written by createIntent
 * and builds an InvestmentGoalPresenter. That presenter drives the screen through the view
 * callbacks that set those sections and the loading flags. Tapping a transaction opens the detail
 * screen for that event and date. Scrolling adds toolbar elevation and a title once the list
 * leaves its top.
 */
package com.torrevik.investments.trades.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activitybase.BaseActivity
import app.common.rxutils.formatDollars
import app.components.ListHead0100aCoordinator
import app.components.ListHead0200aCoordinator
import app.di.factories.InvestmentUseCaseFactory
import app.goals4.DiffCallbacks
import util.InvestEventIcon
import app.goals4.ObservableDiffList
import app.goals4.DateFormatter
import app.image2.ImageSource
import app.invest.views.InvestFundsView
import app.invest.views.InvestHistoryView
import app.listitems.ListItemFigure0101aViewModel
import app.navigation.AppNavigator
import app.soltevio.model.BindableListItem
import app.app.LoadingItem
import app.zerostate.ZeroStateCoordinator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestEvent
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import com.torrevik.design.qdl2.components.ListHead0200aComponent
import com.torrevik.design.qdl2.zerostate.ZeroStateComponent
import app.databinding.MergedObservableList
import app.databinding.RefreshableListBinding2
import investment2.InvestmentGoalPresenter
import app.list.DecorationModel
import app.list.ItemActions
import app.list.ListViewModel
import adapters.AdapterFactory
import adapters.ItemAdapter
import adapters.ScrollHandler
import org.joda.time.LocalDate
import ui.coordinators.SquircleImageCoordinator
import javax.inject.Inject

class TradesAndTransfersActivity : BaseActivity(),
        InvestHistoryView,
        ItemActions,
        ListViewModel,
        DecorationModel,
        SwipeRefreshLayout.OnRefreshListener {
    private lateinit var toolbar: Toolbar
    /**
     * Filled by the inject call in onCreate, which must run before the presenter is built from
     * investmentRepository.
     */
    @Inject
    lateinit var viewModel: AppNavigator
    @Inject
    lateinit var investmentRepository: InvestmentUseCaseFactory
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    private val loadingView = ScrollHandler(this)
    private lateinit var presenter: InvestFundsView

    private val loadingState: ObservableBoolean = ObservableBoolean()
    /**
     * The three sections keep a fixed order in the merged list, so each callback can replace its
     * own part without touching the others.
     */
    private val headerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val transactionsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val footerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        val binding = DataBindingUtil.setContentView<RefreshableListBinding2>(
                this,
                R.layout.activity_refresh_recycler_flat
        )

        binding.setListPresenter(this)
        binding.setRecyclerPresenter(this)
        binding.setRefreshPresenter(this)
        toolbar = binding.toolbar
        binding.toolbar.title = ""
        // canScrollVertically(-1) is true once content sits above the viewport, so the toolbar
        // gets elevation and a title only after scrolling down from the top.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val hasElevation = recyclerView.canScrollVertically(-1)
                updateToolbar(hasElevation)
            }
        })

        setupToolbar(toolbar)

        // Every section reaches the adapter through this one merged list; later setItems calls on
        // a section flow into it.
        val sections = MergedObservableList<BindableListItem>()
                .addObservableList(headerSection)
                .addObservableList(transactionsSection)
                .addObservableList(footerSection)

        adapter.setItems(sections)

        // requireNotNull fails fast if the activity was started without the goal id that
        // createIntent puts in.
        val investmentGoalId = requireNotNull(intent
                .getParcelableExtra<GoalId.InvestmentGoalId>(
                        "com.torrevik.investments.InvestmentGoalId"))
        presenter = InvestmentGoalPresenter(this, investmentRepository, investmentGoalId)
    }

    /**
     * The amount is shown as its absolute value and its sign only picks the style. For example, an
     * amount below zero shows without a minus and uses the negative style, while zero counts as
     * positive.
     */
    private fun createEventItem(tradeDate: LocalDate, investEvent: InvestEvent): BindableListItem {
        return ListItemFigure0101aViewModel(
                image = ImageSource.ResImage(InvestEventIcon.iconFor(investEvent)),
                title = investEvent.text,
                rightTitle = formatDollars(investEvent.amount.absoluteValue()),
                clickListener = createItemClickListener(tradeDate, investEvent),
                styleRes = if (investEvent.amount.isEqualOrGreaterThan(Cents.zero))
                    R.style.ListItemPositiveAmount
                else R.style.ListItemNegativeAmount

        )
    }

    /**
     * The date and event are captured per row, so each row opens the detail screen for its own
     * event.
     */
    private fun createItemClickListener(tradeDate: LocalDate, investEvent: InvestEvent): View.OnClickListener =
            View.OnClickListener {
                startActivity(TradesAndTransfersDetailActivity.Companion.createIntent(
                        this,
                        investEvent,
                        tradeDate
                ))
            }

    /**
     * Both elevation and title switch together: the dimension and the activity string when
     * scrolled, or 0 and an empty title at the top.
     */
    private fun updateToolbar(hasElevation: Boolean) {
        val toolbarElevation = when {
            hasElevation -> resources.getDimension(R.dimen.toolbar_elevation)
            else -> 0f
        }

        ViewCompat.setElevation(
                toolbar,
                toolbarElevation
        )

        val title = when {
            hasElevation -> getString(R.string.activity)
            else -> ""
        }
        toolbar.title = title
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Swipe-to-refresh only forwards to presenter.hideLoading.
     */
    override fun onRefresh() {
        presenter.hideLoading()
    }

    override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener = this

    /**
     * Entries are visited in the map's iteration order, and each date yields one header followed
     * by its event rows. Two dates with two and one events give five items. An empty map replaces
     * the section with a single zero-state item.
     */
    override fun showInvestEvents(investEventMap: Map<LocalDate, List<InvestEvent>>) {
        if (investEventMap.isNotEmpty()) {
            val items = mutableListOf<BindableListItem>()
            investEventMap.map { entry ->
                val title = entry.key
                val events = entry.value

                items.add(ListHead0100aComponent(
                        context = this,
                        coordinator = ListHead0100aCoordinator(
                                title = SpannableString(DateFormatter.describeDateShort(this, title))))
                        .createViewModel())

                events.map {
                    items.add(createEventItem(title, it))
                }
            }
            transactionsSection.setItems(items)
        } else {
            val scCoordinator = SquircleImageCoordinator(
                    image = ImageSource.ResImage(R.drawable.ic_bell_dark_64))
            val zeroStateCoordinator = ZeroStateCoordinator(
                    squircleImageCoordinator = scCoordinator,
                    title = getString(R.string.transactions_zero_state))
            transactionsSection.setItems(
                    listOf(ZeroStateComponent(
                            context = this,
                            coordinator = zeroStateCoordinator)
                            .createViewModel()))
        }
    }

    /**
     * Reports loading when the local flag is set or the presenter's isInvestEnabled returns true.
     */
    override fun isLoading(): Boolean {
        return loadingState.get() || presenter.isInvestEnabled()
    }

    override fun getAdapter(): ItemAdapter<BindableListItem> {
        return adapter
    }

    override fun getRefreshing(): ObservableBoolean {
        return loadingState
    }

    override fun showInvestTitle(goalName: String) {
        headerSection.setItems(
                listOf(
                        ListHead0200aComponent(
                                context = this,
                                coordinator = ListHead0200aCoordinator(
                                        title = SpannableString(goalName),
                                        subTitle = SpannableString(getString(R.string.trades_transfers_title))))
                                .createViewModel()))
    }

    /**
     * Asks the presenter to load more through showLoading when the scroll handler requests it.
     */
    override fun loadMore() {
        presenter.showLoading()
    }

    override fun getScrollListener(): ScrollHandler {
        return loadingView
    }

    /**
     * The empty state clears the footer, while hideEmptyState puts a single LoadingItem there.
     */
    override fun showEmptyState() {
        footerSection.setItems(listOf())
    }

    override fun hideEmptyState() {
        footerSection.setItems(listOf(LoadingItem()))
    }

    /**
     * Sets the flag that getRefreshing exposes to the layout binding.
     */
    override fun setLoading(visible: Boolean) {
        loadingState.set(visible)
    }

    override fun setRefreshing(visible: Boolean) {
        loadingView.setRefreshing(visible)
    }

    companion object {
        /**
         * Creates an intent for this activity
         */
        fun createIntent(context: Context, investmentGoalId: GoalId.InvestmentGoalId): Intent =
                Intent(context, TradesAndTransfersActivity::class.java).apply {
                    putExtra("com.torrevik.investments.InvestmentGoalId", investmentGoalId)
                }
    }
}
