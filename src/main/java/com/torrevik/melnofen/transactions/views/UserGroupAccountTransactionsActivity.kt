/*
 * Shows a shared account's transactions: a header with the account name, available balance and
 * member avatar, then transactions grouped under date headings, then an optional loading footer.
 * The activity is the view side of SharedAccountTransactionsContract. onCreate builds the
 * presenter, which calls back into setHeader, showTransactions, clearTransactions,
 * showLoadingFooter, setLoading and setRefreshing. Refresh, FAB, menu and retry actions are
 * forwarded to the presenter. Three ObservableDiffList sections are merged once, in header,
 * transactions, footer order, and handed to the adapter, so later assignments to a section's items
 * update the list without resetting the adapter.
 */
package com.torrevik.melnofen.transactions.views

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import adapters.ScrollHandler
import app.common.QFeatures
import app.common.rxutils.exhaustive
import app.common.rxutils.formatDollars
import app.components.ListHead0100aCoordinator
import app.customer.CustomerUseCases
import app.databinding.FragmentListBinding as ActivityRefreshRecyclerFabMvpBinding
import app.databinding.MergedObservableList
import app.melnofen.injection.MelnoFenInjector
import app.goals4.DiffCallbacks
import app.goals4.DrawableTinter
import app.goals4.ObservableDiffList
import app.goals4.DateFormatter.describeDate
import app.image2.ImageSource
import app.soltevio.model.BindableListItem
import app.transaction.TransactionItem
import app.transactionlock.TransactionLockedCoordinator
import app.transactions3.AvailableUserGroupTransactionList
import app.transactions3.SharedAccountTransactionsPresenter
import app.transactions3.TransactionListResult
import app.transactions3.NoTransactionsState
import transactions.SharedAccountTransactionsContract
import transactions.SharedAccountTransactionsView
import app.usergroup3.UserGroupAccountFactory
import app.usergroup3.UserGroupFactory
import app.list.AddClickListener
import app.list.DecorationModel
import app.list.ItemActions
import app.list.ListViewModel
import app.app.LoadingItem
import app.zerostate.ZeroStateCoordinator
import comments.CommentsUseCaseFactory
import comments.menu.CommentMenuOptions
import comments.menu.addDarkMenuItems
import org.joda.time.LocalDate
import dalravio.transactionIcon
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.comments.views.CommentsActivity
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.UserGroupTransaction
import com.torrevik.data.models.comments.CommentReadStatus
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import com.torrevik.design.qdl2.zerostate.ZeroStateComponent
import com.torrevik.melnofen.components.ListHead2Figure0200aComponent
import com.torrevik.transactions.components.TransactionItemComponent
import com.torrevik.transfers.views.TransferActivity
import melnofen.header.ListHead2Figure0200aCoordinator

class UserGroupAccountTransactionsActivity : BaseActivity(), ItemActions, ListViewModel,
        DecorationModel, SwipeRefreshLayout.OnRefreshListener, AddClickListener,
        SharedAccountTransactionsView {

    /**
     * Assigned in onCreate by setContentView; setHeader reads its toolbar and recycler view, so it
     * must be initialised before any presenter callback.
     */
    lateinit private var binding: ActivityRefreshRecyclerFabMvpBinding
    /**
     * Built in onCreate; isLoading and every forwarding method read it, so calling them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SharedAccountTransactionsContract

    /**
     * These five fields are filled by MelnoFenInjector.inject at the start of onCreate and passed
     * straight into the presenter's constructor.
     */
    lateinit var userGroupAccountRepository: UserGroupAccountFactory
    lateinit var userGroupRepository: UserGroupFactory
    lateinit var customerRepository: CustomerUseCases
    lateinit var commentsRepository: CommentsUseCaseFactory
    lateinit var features: QFeatures

    /**
     * Read from the launching intent; requireNotNull throws IllegalArgumentException when the
     * extra is absent. It is also passed to every transaction detail screen.
     */
    private lateinit var sharedAccountId: Id.SharedAccountId

    /**
     * Serves as the recycler's scroll listener; setScrollable switches it on and off through
     * isEnabled.
     */
    private lateinit var scrollHandler: ScrollHandler

    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    /**
     * The three sections live for the whole activity; only their items are replaced, and the diff
     * callback computes the changes.
     */
    private val transactionsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val footerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val headerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * Set by the presenter through setLoading and setRefreshing, and returned by getLoading and
     * getRefreshing.
     */
    private val loading = ObservableBoolean(false)
    private val refreshing = ObservableBoolean(false)

    override fun getAdapter(): ItemAdapter<*> = adapter

    override fun getRefreshing(): ObservableBoolean = refreshing

    override fun getLoading(): ObservableBoolean = loading

    /**
     * Replaced by onMenuOptionChanged and read each time onPrepareOptionsMenu rebuilds the menu.
     */
    private var menuOption = CommentMenuOptions()

    /**
     * Reports loading when either the local flag or the presenter says so.
     */
    override fun isLoading(): Boolean = loading.get() || presenter.isLoading()

    /**
     * Maps the read status to the badge. No comments gives null, so there is no badge; unread
     * comments give the grey new-comment icon; read comments give the plain comments icon.
     * exhaustive makes a new enum value a compile error here.
     */
    private fun buildCommentIndicator(readStatus: CommentReadStatus): SquircleImageCoordinator? = when (readStatus) {
        CommentReadStatus.NO_COMMENTS -> null
        CommentReadStatus.HAS_UNREAD_COMMENTS -> {
            SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_has_new_comment_grey))
        }

        CommentReadStatus.HAS_ONLY_READ_COMMENTS -> SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_has_comments))
    }.exhaustive

    private fun buildTransactionItem(transaction: UserGroupTransaction, commentReadStatus: CommentReadStatus): BindableListItem {
        // A transaction with no related transactions gets the plain one-line layout. Otherwise the
        // related ones are summarised under the title and the value.
        val roundUp = transaction.relatedTransactions.isEmpty()
        val title = transaction.title
        // Uses the transaction's URL image when present. Otherwise it uses an icon chosen from the
        // classification type and from whether the amount is above zero, drawn on a tinted
        // circular background.
        val image = transaction.imageUrl?.let { ImageSource.UrlImage(it) }
                    ?: ImageSource.ResImageWithBackground(
                        transaction.classificationType.transactionIcon(transaction.amount.isGreaterThanZero()),
                        R.color.torrevik_lumin_60,
                        R.drawable.circle_black,
                        R.color.torrevik_lumin_97
                    )
        val imageCoordinator = SquircleImageCoordinator(image = image)
        val badgeImageCoordinator = buildCommentIndicator(commentReadStatus)
        // Each row opens the detail screen for its own transaction within this shared account.
        val onClick = View.OnClickListener {
            startActivity(UserGroupTransactionDetailActivity.createIntent(this, transaction, sharedAccountId))
        }

        return if (roundUp) {
            val value = formatDollars(transaction.amount)
            TransactionItemComponent(
                this,
                TransactionItem(
                    squircleImageCoordinator = imageCoordinator,
                    title = title,
                    value = value,
                    badgeImageCoordinator = badgeImageCoordinator,
                    clickListener = onClick
                )
            ).createViewModel()
        } else {
            val value = formatDollars(transaction.amount)
            // Example: related transactions "Coffee" at 150 cents and "Lunch" at 250 cents give
            // the subtitle "Coffee, Lunch". The fold starts at Cents.zero and adds 150 then 250,
            // so 400 cents goes to formatDollars as the value subtitle.
            val subtitle = transaction.relatedTransactions.joinToString(separator = ", ") { it.title }
            val totalCents = transaction.relatedTransactions.map { it.amount }.fold(Cents.zero, Cents::add)
            val valueSubtitle = formatDollars(totalCents)

            TransactionItemComponent(
                this,
                TransactionItem(
                    squircleImageCoordinator = imageCoordinator,
                    title = title,
                    subtitle = subtitle,
                    value = value,
                    valueSubtitle = valueSubtitle,
                    badgeImageCoordinator = badgeImageCoordinator,
                    clickListener = onClick
                )
            ).createViewModel()
        }
    }

    /**
     * Emits one date heading followed by that date's rows for each map entry, in the map's
     * iteration order; no sorting happens here. Example: two dates with 3 and 1 transactions give
     * 2 headings plus 4 rows, 6 items. An empty map yields only a zero-state item.
     */
    private fun buildListItems(listOfDatesTransactionsPair: Map<LocalDate, List<Pair<UserGroupTransaction, CommentReadStatus>>>): List<BindableListItem> {
        val result = mutableListOf<BindableListItem>()

        listOfDatesTransactionsPair.forEach {
            val title = SpannableString(describeDate(this, it.key))
            result.add(ListHead0100aComponent(
                this,
                ListHead0100aCoordinator(
                    title = title
                )
            ).createViewModel())

            // The inner it is a pair of the transaction and its comment read status, shadowing the
            // map entry.
            it.value.map { buildTransactionItem(it.first, it.second) }
                .also { result.addAll(it) }
        }

        if (listOfDatesTransactionsPair.isEmpty()) {
            result.add(
                ZeroStateComponent(
                    this,
                    ZeroStateCoordinator(
                        squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_bell_dark_64)),
                        title = getString(R.string.transactions_zero_state)
                    )
                ).createViewModel()
            )
        }

        return result
    }

    /**
     * Sets up the collapsing toolbar with the account name, then replaces the header section with
     * exactly one item. That item shows the name, the available balance, the bank image (or the
     * default spending icon when the bank has no URL), and a small circle with the member's avatar
     * or, without one, their initials.
     */
    override fun setHeader(userGroupAccount: UserGroupAccount, userGroupMember: UserGroupMember) {
        val title = userGroupAccount.name
        setupCollapsingToolbar(title, binding.toolbar.toolbar, binding.recyclerView, true)
        headerSection.items = listOf(
            ListHead2Figure0200aComponent(
                this,
                ListHead2Figure0200aCoordinator(
                    title = SpannableString(userGroupAccount.name),
                    subTitle = SpannableString(formatDollars(userGroupAccount.availableBalance)),
                    mainSquircleImageCoordinator = SquircleImageCoordinator(
                        image = if (userGroupAccount.bank.imageUrl == null) ImageSource.ResImage(R.drawable.ic_torrevik_spending)
                                else ImageSource.UrlImage(userGroupAccount.bank.imageUrl!!)
                    ),
                    smallSquircleImageCoordinator = SquircleImageCoordinator(
                        id = "melnoFenSaverSquircle",
                        image = userGroupMember.avatarUrl?.let {
                            ImageSource.UrlImage(it)
                        } ?: ImageSource.InitialsImage(
                            userGroupMember.initials,
                            R.color.torrevik_cobalt,
                            R.dimen.overline_title_size
                        ),
                        shape = ImageShape.Circle(R.dimen.default_margin_micro, R.color.torrevik_white)
                    )
                )
            ).createViewModel()
        )
    }

    /**
     * Returns the transfer icon tinted white; the !! throws if the drawable resource cannot be
     * loaded.
     */
    override fun getTransferIcon(): Drawable =
        DrawableTinter.applyTint(
            ContextCompat.getDrawable(this, R.drawable.ic_transfer)!!,
            ContextCompat.getColor(this, R.color.torrevik_white)
        )

    /**
     * Replaces only the transactions section; the header and footer keep their items. A
     * NoTransactionsState shows a single locked message that includes the member's first name
     * instead of any rows.
     */
    override fun showTransactions(transactions: TransactionListResult) {
        when (transactions) {
            is AvailableUserGroupTransactionList -> {
                transactionsSection.items = buildListItems(transactions.transactions)
            }

            is NoTransactionsState -> {
                transactionsSection.items = listOf(
                    TransactionsLockedComponent(
                        this,
                        TransactionLockedCoordinator(
                            getString(R.string.dream_team_transactions_locked, transactions.member.firstName)
                        )
                    ).createViewModel()
                )
            }
        }.exhaustive
    }

    /**
     * Reloading is left entirely to the presenter, which reports back through the view callbacks.
     */
    override fun retry() {
        presenter.reload()
    }

    override fun setRefreshing(refreshing: Boolean) {
        this.refreshing.set(refreshing)
    }

    override fun setLoading(loading: Boolean) {
        this.loading.set(loading)
    }

    /**
     * Empties the transactions and the footer but keeps the header, so the account summary stays
     * visible while data reloads.
     */
    override fun clearTransactions() {
        transactionsSection.items = emptyList()
        footerSection.items = emptyList()
    }

    /**
     * Replaces the footer with a single LoadingItem, so repeated calls never stack spinners.
     */
    override fun showLoadingFooter() {
        footerSection.items = listOf(LoadingItem())
    }

    /**
     * invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which rebuilds the
     * menu from the new option.
     */
    override fun onMenuOptionChanged(menuOption: CommentMenuOptions) {
        this.menuOption = menuOption
        invalidateOptionsMenu()
    }

    override fun getScrollListener(): RecyclerView.OnScrollListener = scrollHandler

    override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener = this

    override fun setScrollable(scrollable: Boolean) {
        scrollHandler.isEnabled = scrollable
    }

    /**
     * The FAB only informs the presenter; it answers through openTransfer, which may receive null
     * source or target ids.
     */
    override fun onFabClicked() {
        presenter.startTransfer()
    }

    override fun openTransfer(sourceId: Id?, targetId: Id?) {
        startActivity(TransferActivity.createIntent(this, sourceId, targetId))
    }

    override fun openComments(userGroupAccount: UserGroupAccount, userGroupMember: UserGroupMember) {
        startActivity(CommentsActivity.userGroupAccountIntent(this, userGroupAccount, userGroupMember))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and well before the presenter is built, because the
        // presenter takes the injected repositories and features.
        MelnoFenInjector.inject(QApplication.applicationComponent, this)
        super.onCreate(savedInstanceState)

        sharedAccountId = requireNotNull(intent.getParcelableExtra<Id.SharedAccountId>("com.torrevik.SharedAccountId"))

        // The binding is set before the presenter is constructed, so a view callback that touches
        // binding finds it initialised.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refresh_recycler_fab_mvp)
        binding.setAddListener(this)
        binding.setItemListener(this)
        binding.setRefreshListener(this)
        binding.setSwipeListener(this)

        presenter = SharedAccountTransactionsPresenter(
            this,
            sharedAccountId,
            userGroupAccountRepository,
            userGroupRepository,
            customerRepository,
            commentsRepository,
            features
        )

        scrollHandler = ScrollHandler(this)

        // The merge order fixes the on-screen order: header first, then transactions, then footer.
        val listFooterHeader = MergedObservableList<BindableListItem>()
            .addObservableList(headerSection)
            .addObservableList(transactionsSection)
            .addObservableList(footerSection)
        // The adapter is given the merged list once; later changes arrive only through the
        // sections.
        adapter.setItems(listFooterHeader)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the presenter stops its callbacks from reaching this destroyed activity.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Id 1 is the same id passed to addDarkMenuItems in onPrepareOptionsMenu; the two must
        // change together.
        if (item.itemId == 1) {
            presenter.openAccountComments()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps repeated preparations from adding the comment items more than once.
        menu.clear()
        menu.addDarkMenuItems(this, menuOption, 1)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A swipe-to-refresh gesture is passed straight to the presenter.
     */
    override fun onRefresh() {
        presenter.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The presenter is told on every resume, including the return from detail, comments or
        // transfer screens.
        presenter.onResume()
    }

    companion object
}
