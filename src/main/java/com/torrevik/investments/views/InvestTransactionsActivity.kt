/*
 * Shows investment transactions in a pull-to-refresh list under a collapsing toolbar. The activity
 * is the view for a transactions presenter, which it creates in onCreate and detaches in
 * onDestroy. The presenter drives the screen by calling showTransactions, showTimeout,
 * setRefreshing and setHasMoreRecords. The bound layout reads the adapter, refresh flag, scroll
 * listener and refresh listener from this same object. Rows come from two diff lists merged into
 * one adapter: a header list with the total-value summary, and a content list with date-grouped
 * rows or a zero state.
 */
package com.torrevik.investments.views

import activitybase.BaseActivity
import android.os.Bundle
import android.text.SpannableString
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.component.ComponentViewModel
import app.components.ListHead0100aCoordinator
import app.components.ListHead0300aCoordinator
import app.databinding.ActivityRecyclerRefreshToolbarMvpBinding
import app.databinding.MergedObservableList
import app.di.factories.InvestmentUseCaseFactory
import app.goals4.DateFormatter
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import app.investment.InvestmentTransactionsPresenter
import app.list.DecorationModel
import app.list.ItemActions
import app.list.ListViewModel
import app.listitems.ListItemFigure0201aViewModel
import adapters.AdapterFactory
import adapters.ItemAdapter
import adapters.ScrollHandler
import app.soltevio.model.BindableListItem
import contract.TransactionsPresenter
import contract.TransactionsView
import kotlin.Pair
import app.zerostate.ZeroStateCoordinator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.InvestmentTransaction
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import com.torrevik.design.qdl2.components.ListHead0300aComponent
import com.torrevik.design.qdl2.zerostate.ZeroStateComponent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.observables.GroupedObservable
import javax.inject.Inject
import money.MoneyFormatter
import org.joda.time.LocalDate
import ui.coordinators.SquircleImageCoordinator

class InvestTransactionsActivity : BaseActivity(), TransactionsView, ItemActions,
    DecorationModel, ListViewModel {

  /**
   * Filled by the inject call in onCreate, which must run before the presenter is built from it.
   */
  @Inject
  lateinit var investmentRepository: InvestmentUseCaseFactory

  private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
  private lateinit var scrollHandler: ScrollHandler
  private lateinit var presenter: TransactionsPresenter
  /**
   * Holds the in-flight build of the content list, so a newer call or onDestroy can cancel it.
   */
  private var subscription: Disposable? = null
  private val headerAdapter = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
  /**
   * Bound to the swipe layout's spinner, and also counted by isLoading.
   */
  private val refreshing = ObservableBoolean(false)
  private val contentAdapter = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must come before any use of the injected factory, since reading a lateinit field before it
    // is set throws.
    QApplication.applicationComponent.inject(this)

    val binding: ActivityRecyclerRefreshToolbarMvpBinding =
        DataBindingUtil.setContentView(this,
            R.layout.activity_recycler_refresh_toolbar_mvp)
    binding.setListViewModel(this)
    binding.setItemActions(this)
    binding.setDecorationModel(this)

    val title = getString(R.string.invest_transactions_title)
    setupCollapsingToolbar(title, binding.toolbar.toolbar,
        binding.recyclerView, true)

    // The header list is added first, so its summary row always sits above the transaction rows in
    // the adapter.
    val mergedList = MergedObservableList<BindableListItem>()
        .addObservableList(headerAdapter)
        .addObservableList(contentAdapter)
    adapter.setItems(mergedList)
    presenter = InvestmentTransactionsPresenter(this,
        investmentRepository)
    scrollHandler = ScrollHandler(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Detaches from the presenter and cancels any pending list build, so the content list is not
    // set after the activity is gone.
    presenter.detachView()
    subscription?.dispose()
    subscription = null
  }

  override fun getAdapter(): ItemAdapter<BindableListItem> = adapter

  override fun setHasMoreRecords(hasMoreRecords: Boolean) {
    scrollHandler.setHasMoreRecords(hasMoreRecords)
  }

  override fun getRefreshing(): ObservableBoolean {
    return refreshing
  }

  override fun getScrollListener(): RecyclerView.OnScrollListener {
    return scrollHandler
  }

  fun onRetry() {
    presenter.retry()
  }

  override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener =
      SwipeRefreshLayout.OnRefreshListener { presenter.onRefresh() }

  /**
   * Reports loading while either the refresh spinner is on or the presenter says it is busy.
   */
  override fun isLoading(): Boolean = refreshing.get() || presenter.isLoading()

  override fun setRefreshing(refreshing: Boolean) {
    this.refreshing.set(refreshing)
  }

  /**
   * Replaces the header with a total-value summary, then rebuilds the content list from the
   * transactions. Every transaction's goal ID must be a key in investmentGoalMap, because the
   * lookup is forced non-null and throws otherwise. An empty transaction list yields a single
   * zero-state row in place of any groups, while the header still shows the total.
   */
  override fun showTransactions(transactions: List<InvestmentTransaction>,
                  totalValue: Cents,
                  investmentGoalMap: Map<GoalId.InvestmentGoalId, InvestmentGoal>) {
    // Cancels the previous build so a slower, older result cannot overwrite the list made from
    // these transactions.
    subscription?.dispose()
    headerAdapter.setItems(listOf(ListHead0300aComponent(this, ListHead0300aCoordinator(
        title = SpannableString(getString(R.string.invest_transactions_title)),
        subTitle = SpannableString(MoneyFormatter.formatCents(totalValue)),
        description = SpannableString(getString(R.string.invest_transactions_header_title))))
        .createViewModel()))

    // Groups the transactions by date, each group led by a date header
    subscription = Observable.fromIterable(transactions)
        .map { t: InvestmentTransaction ->
          Pair(toViewModel(t, investmentGoalMap[t.investmentGoalId]!!), t.date)
        }
        .groupBy { qItemViewModelDatePair: Pair<BindableListItem, LocalDate> ->
          qItemViewModelDatePair.second
        }
        .switchMap { dateTransactionPair: GroupedObservable<LocalDate,
            Pair<BindableListItem, LocalDate>> ->
          val dateSection = dateTransactionPair.key!!
          // The group's date becomes the short label shown on its section header.
          val section = DateFormatter.describeDateShort(this,
              dateSection)
          val title = SpannableString(section)
          val headViewModel = ListHead0100aComponent(this, ListHead0100aCoordinator(title)).createViewModel()
          // The header is emitted before the group's mapped rows, so within each date section it
          // comes first.
          Observable.merge(Observable.just<BindableListItem>(headViewModel),
              dateTransactionPair.map { pair: Pair<BindableListItem, LocalDate> -> pair.first })
        }.defaultIfEmpty(createZeroState(R.string.transactions_zero_state))
        .toList()
        .subscribe { list -> contentAdapter.setItems(list) }
  }

  /**
   * Only the content list is replaced, so any header set by an earlier showTransactions stays
   * visible.
   */
  override fun showTimeout() {
    contentAdapter.setItems(listOf(createZeroState(R.string.transactions_timeout)))
  }

  /**
   * Builds a zero-state row with a fixed bell image, titled by the given string resource, for both
   * the empty and the timeout cases.
   */
  private fun createZeroState(@StringRes stringResId: Int): ComponentViewModel<*> {
    val squircleImageCoordinator = SquircleImageCoordinator(
        image = ImageSource.ResImage(R.drawable.ic_bell_dark_64))
    val title = getString(stringResId)
    return ZeroStateComponent(this, ZeroStateCoordinator(
        squircleImageCoordinator = squircleImageCoordinator,
        title = title)).createViewModel()
  }

  private fun toViewModel(t: InvestmentTransaction, investmentGoal: InvestmentGoal): BindableListItem {
    // Throws if the goal has no image or its URL is null, because both are forced non-null here.
    val goalImage = ImageSource.UrlImage(investmentGoal.goalImage?.url!!)

    // Only amounts above zero get the positive style. For example, a transaction of 0 cents falls
    // to the negative style, just as -500 cents does.
    val listStyleRes = if (t.amount.isGreaterThanZero()) R.style.ListItemPositiveAmount else
      R.style.ListItemNegativeAmount
    return ListItemFigure0201aViewModel(
        goalImage,
        investmentGoal.name,
        t.description,
        MoneyFormatter.formatCents(t.amount),
        listStyleRes)
  }

  companion object
}
