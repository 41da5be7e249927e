/*
 * Displays archived transactions as one scrolling list grouped under day headings. onCreate
 * injects the repositories, binds the layout with this activity as its list view model, and hands
 * both repositories and itself to the presenter as the view. showTransactions is the view-contract
 * entry for new data: a reactive chain turns transactions into rows, headings and dividers, then
 * fills the shared adapter on the main thread. onDestroy releases the presenter and any list build
 * still running.
 */
package com.torrevik.activities.transactions.views

import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.archive2.ArchivedTransactionsFactory
import app.customer.CustomerUseCases
import app.databinding.RecyclerToolbarBinding2
import app.goals4.DateFormatter
import app.soltevio.model.BindableListItem
import app.viewmodel.DividerLineViewModel
import app.viewmodel.EmptyItemViewModel
import app.viewmodel.ListSectionTitleViewModel
import app.viewmodel.TitleSubtitleImageLabelViewModel2
import archive.ArchivedTransactionsPresenter
import archivecontract.ArchivedTransactionsContract
import archivecontract.ArchivedTransactionsView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Transaction
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.list.ListViewModel
import money.MoneyFormatter

class ArchivedTransactionsActivity : BaseActivity(), ArchivedTransactionsView,
        ListViewModel {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ArchivedTransactionsActivity::class.java)
        }
    }

    @Inject lateinit var customerRepository: CustomerUseCases
    @Inject lateinit var archivedTransactionsRepository: ArchivedTransactionsFactory
    private lateinit var presenter: ArchivedTransactionsContract
    private var itemsDisposable: Disposable? = null
    /**
     * The same adapter instance is returned by getAdapter for the layout binding and refilled by
     * showTransactions, so it lives as long as the activity.
     */
    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(
            AdapterFactory.create())

    /**
     * Builds one row: a pending transaction gets the pending subtitle, others an empty one, while
     * the icon and amount colour depend only on the amount's sign.
     */
    private fun createItemViewModel(transaction: Transaction): BindableListItem {
        val description: String
        if (transaction.isPending) {
            description = getString(R.string.transaction_pending)
        } else {
            description = ""
        }
        val indicator: Pair<Int, Int>
        // Only a strictly positive amount counts as incoming; an amount of 0 falls to the negative
        // icon and rose colour, so it shows like a debit.
        if (transaction.amount.isGreaterThanZero()) {
            indicator = Pair(
                    R.drawable.ic_transfer_positive,
                    R.color.torrevik_seafoam
            )
        } else {
            indicator = Pair(
                    R.drawable.ic_transfer_negative,
                    R.color.torrevik_rose
            )
        }

        return TitleSubtitleImageLabelViewModel2.Builder(this)
                .setStartIconRes(indicator.first)
                .setSpacingRes(R.dimen.default_margin_medium)
                .setEndIconRes(R.drawable.border_grey)
                .setTitle(transaction.description)
                .setSubtitle(description)
                .setExtraText(MoneyFormatter.formatCents(
                        transaction.amount))
                .setExtraTextColor(indicator.second)
                .build()
    }

    override fun showTransactions(transactions: List<Transaction>) {
        val emptyMessage = resources.getQuantityString(
                R.plurals.no_transactions, 30, 30)

        // Disposes any earlier build first, so an older list still in progress can't overwrite
        // this one in the adapter.
        itemsDisposable?.dispose()
        itemsDisposable = Observable
                .fromIterable(transactions)
                .map { transaction ->
                    Pair(
                            createItemViewModel(transaction),
                            transaction.date)
                }
                .groupBy { (_, itemDate) -> itemDate }
                .switchMap { dateTransactionPair ->
                    Observable.merge(
                            Observable.just(
                                    ListSectionTitleViewModel(
                                            DateFormatter.dayLabel(
                                                    this,
                                                    dateTransactionPair.key))),
                            dateTransactionPair
                                    .switchMap { (item) ->
                                        Observable.merge(
                                                Observable.just(item),
                                                Observable.just(DividerLineViewModel()))
                                    }
                                    .skipLast(1))
                }
                .defaultIfEmpty(
                        EmptyItemViewModel(
                                this,
                                emptyMessage,
                                R.drawable.transaction_empty_state,
                                R.dimen.default_margin
                        )
                )
                .toList()
                .toObservable()
                .observeOn(mainThreadScheduler)
                .subscribe { items -> adapter.setItems(items) }
    }

    override fun getAdapter() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the presenter is built, because the lateinit repositories are
        // passed to it and would throw if still unset.
        QApplication.applicationComponent.inject(this)

        val binding = DataBindingUtil
                .setContentView<RecyclerToolbarBinding2>(
                        this,
                        R.layout.activity_recycler_toolbar_mvp)
        binding.setViewModel(this)
        setupToolbar(binding.toolbarBinding.toolbar)
        presenter = ArchivedTransactionsPresenter(
                this,
                customerRepository,
                archivedTransactionsRepository
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending list build is disposed and then cleared to null, so nothing fills the
        // adapter after destruction.
        presenter.dispose()
        itemsDisposable?.apply {
            dispose()
            itemsDisposable = null
        }
    }
}
