/*
 * Shows the details of one budget period as a single list with three parts: a header, a pager for
 * transactions that need review, and the counted transactions grouped by date. onCreate reads the
 * period date and the two navigation flags from the arguments and builds a
 * TransactionBudgetPresenter. The presenter pushes data back through showBudgetDialog. That call
 * updates the header, refills both list sections through Rx pipelines, and reports a
 * BudgetPeriodData summary to the host context. The host must implement ResultListener, and the
 * fragment must be created through newInstance so its arguments exist.
 */
package budget.details

import adapters.AdapterFactory
import adapters.ItemAdapter
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.soltevio.model.BindableListItem
import app.budget2.BudgetDialogView
import app.budget2.TransactionsView
import budget.overview.BudgetOverviewMapper
import app.ui.binding.ResultListener
import budget.TransactionBudgetPresenter
import app.budget.factory.BudgetUseCaseFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.budget.purchase.views.AddPurchaseActivity
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.WrappedTransaction
import com.torrevik.design.qdl2.zerostate.ZeroStateComponent
import com.torrevik.fragments.QFragment
import app.goals4.DateFormatter
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.goals4.TransactionIconMapper
import ui.coordinators.SquircleImageCoordinator
import ui.coordinators.format
import app.budget.databinding.RecyclerBindingBase as FragmentBudgetDetailsBinding
import app.budget.overview.ExcludedTransactionsPager
import app.budget.overview.SpendingSweetSpotHeader
import app.budget.overview.WeekBudgetSummary
import app.dialog.Dialogs
import app.image2.ImageSource
import budget.injection.injectBudgetView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.observables.GroupedObservable
import app.viewmodel.ListSectionTitleViewModel
import app.list.ListViewModel
import app.viewmodel.TitleSubtitleImageLabelRoundViewModel
import app.viewmodel.TitleSubtitleImageLabelViewModel2
import app.databinding.MergedObservableList
import org.joda.time.LocalDate
import app.budget.data.BudgetPeriodData
import app.viewmodel.DividerLineViewModel
import com.facebook.common.util.UriUtil.getUriForResourceId
import app.zerostate.ZeroStateCoordinator
import java.util.Date
import javax.inject.Inject
import com.torrevik.R as BudgetR

/**
 * The presenter drives this class through the BudgetDialogView side: it sends period data and asks
 * for please-wait dialogs. The ListViewModel side hands the layout's binding the merged adapter
 * through getAdapter.
 */
class BudgetDetailsFragment : QFragment(), BudgetDialogView, ListViewModel {
    @Inject lateinit var budgetManager: BudgetOverviewMapper
    @Inject lateinit var budgetRepository: BudgetUseCaseFactory

    /**
     * Assigned in onCreate from the arguments, before the presenter is built, because the
     * presenter is constructed with it. It is also formatted into the period label sent to the
     * host.
     */
    lateinit var periodId: LocalDate
    /**
     * Neither flag is used here except to pass it on unchanged to BudgetPeriodData.
     */
    private var hasPrevious: Boolean = false
    private var hasNext: Boolean = false

    /**
     * This adapter holds the merged list built in setupAdapter. The two diff lists below are its
     * live sections, and each is replaced as a whole by setItems.
     */
    private val itemAdapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    private val includedAdapter = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val excludedAdapter = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    private var detailsAdapter: SpendingSweetSpotHeader? = null

    /**
     * This subscription is disposed before each rebuild and again in onDestroyView. The
     * review-filter subscription below is only disposed before the next filtering pass.
     */
    private var transactionsSubscription: Disposable? = null
    private var includedSubscription: Disposable? = null

    private lateinit var presenter: TransactionsView

    override fun getAdapter(): ItemAdapter<*> = itemAdapter

    private var periodListener: ResultListener? = null

    /**
     * Attaching to a host that does not implement ResultListener throws at once, so periodListener
     * is non-null between attach and detach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            periodListener = context
        }
        else {
            throw IllegalStateException("context is not instance of ResultListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectBudgetView(QApplication.applicationComponent)
        // Without arguments, requireArguments throws, and a missing PERIOD_ID fails the non-null
        // cast.
        periodId = requireArguments().getSerializable(PERIOD_ID) as LocalDate
        hasPrevious = requireArguments().getBoolean(HAS_PREVIOUS, false)
        hasNext = requireArguments().getBoolean(HAS_NEXT, false)
        // The presenter is built after injection because it needs the two injected factories.
        presenter = TransactionBudgetPresenter(this, periodId, budgetManager, budgetRepository)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentBudgetDetailsBinding = DataBindingUtil.inflate(inflater, BudgetR.layout.fragment_budget_details, container, false)
        binding.setPresenter(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // detachView is called both here and in onDetach, so the presenter sees it twice when the
        // whole fragment goes away.
        presenter.detachView()
        transactionsSubscription?.dispose()
        transactionsSubscription = null
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView()
        periodListener = null
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
    }

    private fun setupAdapter() {
        detailsAdapter = SpendingSweetSpotHeader()
        // The order fixes the layout: header first, then the review pager, then the dated rows.
        // The merged list observes both diff lists, so later setItems calls show up without
        // rebuilding this list.
        itemAdapter.setItems(MergedObservableList<BindableListItem>()
                .addItem(requireNotNull(detailsAdapter))
                .addObservableList(excludedAdapter)
                .addObservableList(includedAdapter))
    }

    override fun showBudgetDialog(budget: Budget, budgetDetailsData: WeekBudgetSummary) {
        // Row click handlers read budgetPeriodStart, a lateinit field. Rows are only built further
        // down in this method, after it is set, so a click never finds it unassigned.
        budgetPeriodStart = budget.periodStart
        budgetPeriodEnd = budget.periodEnd

        detailsAdapter?.updateDetails(this.requireContext(), budget, budgetDetailsData)

        includedSubscription?.dispose()
        // Only transactions flagged as needing review go to the pager. toList emits one list even
        // when nothing matches, and an empty list clears that section.
        includedSubscription = Observable.fromIterable(budgetDetailsData.transactions)
                .filter(::isNeedingReview)
                .toList()
                .subscribe(this::updateExcludedSection)

        // The host gets the formatted period, hasNext, hasPrevious, the top text, an icon and
        // colour pair chosen by the rating, and whether a rating exists.
        periodListener?.onResult(BudgetPeriodData(
                periodId.toString(Budget.DATE_FORMATTER),
                hasNext,
                hasPrevious,
                budgetDetailsData.topText,
                budget.rating?.let {
                    // The sign of the rating value picks the pair. For example, 0 gives neutral,
                    // -3 gives unhappy, 5 gives happy, and a null rating gives the add pair.
                    if (it.value == 0L) {
                        R.drawable.ic_tagg_neutral to R.color.color_tagg_neutral
                    }
                    else if (it.value < 0) {
                        R.drawable.ic_tagg_unhappy to R.color.color_tagg_unhappy
                    }
                    else {
                        R.drawable.ic_tagg_happy to R.color.color_tagg_happy
                    }
                } ?: (R.drawable.ic_tagg_add to R.color.color_tagg_add),
                budget.rating != null
        ))

        transactionsSubscription?.dispose()
        // Each entry is paired with its date and grouped by that date. concatMap then builds one
        // section per group, so sections follow the order in which each date first appears.
        // Entries that share a date are gathered together even if they are not adjacent in the
        // input.
        transactionsSubscription = Observable.fromIterable(budgetDetailsData.getCombinedEntries())
                .map(::toDatePair)
                .groupBy(::getDateKey)
                .concatMap { buildSectionForDate(it) }
                .toList()
                .subscribe(::updateIncludedSection)
    }

    /**
     * With no rows, the section shows a single zero-state item with a bell image and a message
     * instead of staying blank.
     */
    private fun updateIncludedSection(items: List<BindableListItem>) {
        if (items.isEmpty()) {
            includedAdapter.setItems(listOf(ZeroStateComponent(requireContext(), ZeroStateCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_bell_dark_64)),
                    title = requireContext().getString(BudgetR.string.budget_transactions_zero_state)
            )).createViewModel()))
        }
        else {
            includedAdapter.setItems(items)
        }
    }

    /**
     * A non-empty list becomes one pager item holding all the transactions. Its four callbacks
     * forward to the presenter, and the keep-excluded callback also passes the transaction's
     * absolute amount.
     */
    private fun updateExcludedSection(transactions: List<Transaction>) {
        if (transactions.isEmpty()) {
            excludedAdapter.setItems(listOf())
        }
        else {
            excludedAdapter.setItems(listOf(ExcludedTransactionsPager(requireContext(), transactions,
                    { presenter.includeTransactions(it) },
                    { presenter.excludeTransactions(it) },
                    { presenter.includeTransaction(it) },
                    { presenter.keepExcluded(it, it.amount.absoluteValue()) }
            )))
        }
    }

    /**
     * A null anywhere in the metadata chain counts as not needing review.
     */
    private fun isNeedingReview(transaction: Transaction): Boolean {
        return transaction.metadata?.budget?.exclusion?.isNeedsReview ?: false
    }

    /**
     * A section is a date title followed by rows. Each row brings its own divider, so skipLast(1)
     * removes the trailing one. For two transactions, title, row, divider, row, divider becomes
     * title, row, divider, row.
     */
    private fun buildSectionForDate(dateTransactionPair: GroupedObservable<Date, Pair<WrappedTransaction, Date>>): Observable<BindableListItem> {
        val titleView = Observable.just(ListSectionTitleViewModel(DateFormatter.dayLabel(requireContext(), dateTransactionPair.key)))

        // every row is followed by a divider; the one after the last row is dropped
        return Observable.merge(titleView, dateTransactionPair.switchMap { buildTransactionRow(it) })
                .skipLast(1)
    }

    /**
     * Emits the transaction item and then a divider. Both are immediate, so the order is fixed.
     */
    private fun buildTransactionRow(pair: Pair<WrappedTransaction, Date>): Observable<BindableListItem> {
        return Observable.merge(Observable.just(createTransactionItem(pair.first)),
                Observable.just(DividerLineViewModel()))
    }

    /**
     * Both fields are assigned in showBudgetDialog. Only the start is read, when opening the edit
     * screen.
     */
    private lateinit var budgetPeriodStart: LocalDate
    private var budgetPeriodEnd: LocalDate? = null

    private fun createTransactionItem(transaction: WrappedTransaction): BindableListItem {
        // Income amounts use the seafoam colour and every other type uses rose.
        val transactionColor = if (transaction.type == Transaction.Type.income) R.color.torrevik_seafoam else R.color.torrevik_rose
        var caption = transaction.amount.format()
        var label = SpannableString(caption)

        var title = ""
        // For a transaction not included in the budget, the exclusion amount must be present, or
        // the !! throws. If it equals the absolute amount, the row is fully excluded and keeps the
        // full amount as its label.
        if (transaction.metadata?.isIncludedInBudget == false) {
            title = if (transaction.metadata?.budget?.exclusion?.amount!! == transaction.amount.absoluteValue()) {
                requireContext().getString(BudgetR.string.budget_details_transaction_excluded)
            }
            else {
                // partly excluded: the label shows the amount that still counts towards the budget
                caption = requireContext().getString(BudgetR.string.budget_details_transaction_partial, transaction.amount.negate().format())
                // For a partial exclusion, amount -50 with exclusion 20 gives a label of -30, the
                // part still counted. The caption and title show the negated amount, 50.
                label = SpannableString(transaction.amount.add(transaction.metadata?.budget?.exclusion?.amount!!).format())
                caption
            }
        }

        // Icon priority is the manual-entry cheque icon first, then a non-empty metadata image
        // URL, and otherwise the icon for the transaction type.
        var image = getUriForResourceId(TransactionIconMapper.getTransactionIconRes(transaction.transaction)).toString()
        if (transaction.isManualEntry) {
            image = getUriForResourceId(R.drawable.transaction_class_check_payment).toString()
        }
        else if (!transaction.metadata?.imageUrl.isNullOrEmpty()) {
            image = transaction.metadata?.imageUrl!!
        }

        // A pending row puts a pending tag in the label slot and the amount in the sublabel, and
        // its click goes to startEditPendingPurchase. Both row kinds require a non-null id.
        if (transaction.isPending) {
            return TitleSubtitleImageLabelRoundViewModel.Builder(context)
                    .setLabelColorRes(android.R.color.white)
                    .setLabelRes(R.string.transaction_pending)
                    .setSublabel(label)
                    .setLabelColor(transactionColor)
                    .setLabel(image)
                    .setMarginStart(R.dimen.default_margin_medium)
                    .setSecondaryIconRes(R.drawable.border_grey)
                    .setTitle(title)
                    .setSubtitle(transaction.description)
                    .setOnClickListener(View.OnClickListener { v -> startEditPendingPurchase(transaction, v) })
                    .setId(transaction.id!!)
                    .build()
        }
        else {
            return TitleSubtitleImageLabelViewModel2.Builder(context)
                    .setExtraText(label)
                    .setExtraTextColor(transactionColor)
                    .setImageDescription(image)
                    .setSpacingRes(R.dimen.default_margin_medium)
                    .setEndIconRes(R.drawable.border_grey)
                    .setSubtitle(title)
                    .setTitle(transaction.description)
                    .setClickListener(View.OnClickListener { v -> startEditPurchase(transaction, v) })
                    .setId(transaction.id!!)
                    .build()
        }
    }

    /**
     * Does nothing once detached. Otherwise it opens the purchase editor with the transaction and
     * the period start.
     */
    private fun startEditPurchase(transaction: WrappedTransaction, view: View) {
        if (activity == null) {
            return
        }

        activity!!.startActivity(AddPurchaseActivity.createIntent(requireContext(), transaction, budgetPeriodStart))
    }

    private fun startEditPendingPurchase(transaction: WrappedTransaction, view: View) {
        if (activity == null) {
            return
        }

        activity!!.startActivity(AddPurchaseActivity.createIntent(requireContext(), transaction, budgetPeriodStart))
    }

    /**
     * The presenter shows this wait dialog while transactions are being included, and the one
     * below while they are being excluded.
     */
    override fun cancelDialogs(): Observable<MaterialDialog> {
        return Dialogs.createPleaseWaitDialog(requireContext(), BudgetR.string.dialog_including_transactions);
    }

    override fun confirmDialogs(): Observable<MaterialDialog> {
        return Dialogs.createPleaseWaitDialog(requireContext(), BudgetR.string.dialog_excluding_transactions);
    }

    /**
     * Lets the host resume the presenter outside this fragment's own onResume.
     */
    fun resumePresenter() {
        presenter.onResume()
    }

    companion object {
        /**
         * These keys are shared by newInstance and onCreate, so both sides read and write the same
         * argument entries.
         */
        private const val PERIOD_ID = "com.torrevik.budget.PeriodId"
        private const val HAS_PREVIOUS = "com.torrevik.budget.HasPrevious"
        private const val HAS_NEXT = "com.torrevik.budget.HasNext"

        fun newInstance(periodId: LocalDate, hasPrevious: Boolean, hasNext: Boolean): BudgetDetailsFragment {
            val fragment = BudgetDetailsFragment()
            val args = Bundle()
            args.putSerializable(PERIOD_ID, periodId)
            args.putBoolean(HAS_PREVIOUS, hasPrevious)
            args.putBoolean(HAS_NEXT, hasNext)
            fragment.arguments = args
            return fragment
        }

        /**
         * This helper and getDateKey key groups on the Date value itself, so only entries whose
         * dates are equal share a section.
         */
        private fun toDatePair(transaction: WrappedTransaction): Pair<WrappedTransaction, Date> {
            return transaction to transaction.date
        }

        private fun getDateKey(pair: Pair<WrappedTransaction, Date>): Date = pair.second
    }
}
