/*
 * Shows one account's header, balance rows and dated transaction list, and hands all loading and
 * navigation decisions to a presenter. `onCreate` reads the account id and type from the intent
 * extras written by `createIntent`, builds the presenter with the injected factories, and binds
 * one adapter to seven section lists merged in a fixed order. The presenter calls back through the
 * `TransactionsView` methods. Each `show` method replaces only its own section, and each `open`
 * method starts another screen. Swipe-to-refresh, load-more, FAB and menu events go straight back
 * to the presenter. Menu contents follow the last `MenuOption` pushed by the presenter, applied by
 * invalidating the options menu.
 */
package com.torrevik.transactions

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import accounts.factory.AccountUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import adapters.ScrollHandler
import banks.BanksFactory
import banners.SavingsInfoBanner
import app.budget.overview.BudgetOverviewItem
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.settings.accounts.AccountSettingDetailsActivity
import com.torrevik.comments.views.CommentsActivity
import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.TransactionClassificationType
import com.torrevik.data.models.comments.CommentReadStatus
import com.torrevik.data.models.membership.UpcomingMembership
import com.torrevik.data.models.preferences.customer.Accounts
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import com.torrevik.design.qdl2.components.ListHead0200aComponent
import com.torrevik.design.qdl2.components.ListHead0300aComponent
import com.torrevik.design.qdl2.components.ListHeadFigure0300aComponent
import com.torrevik.design.qdl2.nonapproved.ListActionImageComponent
import com.torrevik.design.qdl2.nonapproved.ListActionImageValueComponent
import com.torrevik.design.qdl2.zerostate.ZeroStateComponent
import com.torrevik.introduction.views.SetupFlowIntroductionActivity
import com.torrevik.membership.productselector.views.ProductSelectorActivity
import com.torrevik.transactions.components.TransactionItemComponent
import com.torrevik.transactions.detail.TransactionDetailActivity
import com.torrevik.transfers.views.TransferActivity
import com.torrevik.transfers.views.UpcomingTransfersActivity
import com.torrevik.viewmodels.budget.BudgetOverviewData
import comments.menu.CommentMenuOptions
import comments.menu.addDarkMenuItems
import comments2.CommentUseCaseFactory
import app.goals4.DateFormatter
import app.goals4.DiffCallbacks
import app.goals4.DrawableTinter
import app.goals4.EntryPoint
import app.goals4.ObservableDiffList
import app.goals4.TransactionIconMapper
import ui.coordinators.ListActionImageCoordinator
import ui.coordinators.ListActionImageValueCoordinator
import ui.coordinators.SquircleImageCoordinator
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.FragmentListBinding as ActivityRefreshRecyclerFabMvpBinding
import app.databinding.MergedObservableList
import org.joda.time.format.DateTimeFormat as DateFormats
import app.destinations.BudgetDetailsIntents
import app.destinations.BudgetSuspendService
import app.destinations.SpendingSweetSpotCarouselIntents
import app.common.rxutils.exhaustive
import app.common.rxutils.formatDollars
import app.common.QFeatures
import app.image2.ImageSource
import app.list.AddClickListener
import app.list.DecorationModel
import app.list.ItemActions
import app.list.ListViewModel
import app.components.ListHead0100aCoordinator
import app.components.ListHead0200aCoordinator
import app.components.ListHead0300aCoordinator
import app.components.ListHeadFigure0300aCoordinator
import app.soltevio.model.BindableListItem
import membership3.MembershipUseCaseFactory
import org.joda.time.LocalDate
import app.prefs.QPrefs
import com.facebook.common.util.UriUtil.getUriForResourceId
import app.transaction.TransactionItem
import transactions.TransactionRequestFactory
import transactionsmvp.MenuOption
import app.transactions.TransactionsPresenter
import app.transactions.TransactionsPresenterContract
import app.transactions.TransactionsView
import app.listitems.SpacingViewModel
import app.viewmodel.TitleSubtitleImageLabelViewModel2
import app.zerostate.ZeroStateCoordinator
import java.util.Date
import javax.inject.Inject

/**
 * Serves two callers: the layout binding, through the list, add, decoration and refresh interfaces
 * wired in `onCreate`, and the presenter, through `TransactionsView`. All state lives in the
 * section lists and observable flags below.
 */
class TransactionsActivity : BaseActivity(), ItemActions, ListViewModel, AddClickListener, DecorationModel, SwipeRefreshLayout.OnRefreshListener, TransactionsView {

    /**
     * Built in `onCreate` once `accountId` and `type` are known. Every user event and the resume
     * and destroy lifecycle calls are forwarded to it, so it must be assigned before any of those
     * can fire.
     */
    private lateinit var presenter: TransactionsPresenterContract

    private lateinit var binding: ActivityRefreshRecyclerFabMvpBinding
    private lateinit var scrollHandler: ScrollHandler
    /**
     * A single adapter for the whole screen. Its items are set once in `onCreate` to a merged view
     * of the sections, so later updates change the sections and never call `setItems` on the
     * adapter again.
     */
    private val adapterList = ItemAdapter<BindableListItem>(
        AdapterFactory.create()
    )

    /**
     * Both are lateinit and filled from the intent in `onCreate`. Reading either one earlier
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var accountId: Id.AccountId
    private lateinit var type: Accounts.Type

    /**
     * Each section is an independent diffing list that its own view method replaces wholesale. The
     * order they appear on screen is fixed by the merge in `onCreate`, not by the order they are
     * declared here.
     */
    private val infoSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val transactionsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val upcomingDepositsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val emptySection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val headerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val membershipSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val budgetSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    /**
     * Drives the pull-to-refresh spinner through the binding. The presenter sets it via
     * `setRefreshing`, and `isLoading` also reads it to suppress paging while a refresh runs.
     */
    private val refreshing = ObservableBoolean(false)
    /**
     * Starts true and is exposed to the layout through `getLoading`. It is only ever set false in
     * `showAccountHeader`, for external accounts.
     */
    private val refreshEnabled = ObservableBoolean(true)
    /**
     * Holds a default `MenuOption` until the presenter sends one. `onPrepareOptionsMenu` reads its
     * three comment flags every time the menu is rebuilt.
     */
    private var menuOption: MenuOption = MenuOption()

    /**
     * Both are assigned only in `showAccountHeader` and read only within that method, while it
     * builds the header rows.
     */
    private lateinit var accountName: SpannableString
    private lateinit var amount: SpannableString

    /**
     * These injected factories are filled by `inject` at the start of `onCreate`, and all of them
     * are handed to the presenter.
     */
    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    @Inject
    lateinit var bankRepository: BanksFactory

    @Inject
    lateinit var membershipRepository: MembershipUseCaseFactory

    @Inject
    lateinit var transactionsRepository: TransactionRequestFactory

    @Inject
    lateinit var commentsRepository: CommentUseCaseFactory

    @Inject
    lateinit var prefs: QPrefs

    @Inject
    lateinit var budgetFeature: BudgetSuspendService

    @Inject
    lateinit var features: QFeatures

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else in `onCreate`, so every `@Inject` field is populated
        // by the time the presenter is constructed below.
        QApplication.applicationComponent.inject(this)
        super.onCreate(savedInstanceState)
        // The key must match the one in `createIntent`. If the extra is missing, the non-null cast
        // throws and the screen fails to open.
        type = intent.getSerializableExtra("com.torrevik.AccountType") as Accounts.Type
        // A missing account id fails fast with `IllegalArgumentException` here, instead of
        // surfacing later inside the presenter.
        accountId = requireNotNull(intent.getParcelableExtra<Id.AccountId>("com.torrevik.AccountId"))

        // The activity registers itself as the add, item, refresh and swipe listener, so the FAB,
        // row, refresh and scroll callbacks from the layout all arrive back in this class.
        val accountViewBinding: ActivityRefreshRecyclerFabMvpBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_refresh_recycler_fab_mvp)
        accountViewBinding.setAddListener(this)
        accountViewBinding.setItemListener(this)
        accountViewBinding.setRefreshListener(this)
        accountViewBinding.setSwipeListener(this)
        binding = accountViewBinding

        // The presenter gets this activity as its view plus the account identity and every
        // repository. It is constructed after `accountId` and `type` are read, because both are
        // passed in.
        presenter = TransactionsPresenter(
            view = this,
            accountId = accountId,
            accountType = type,
            customerRepository = customerRepository,
            accountRepository = accountRepository,
            banksRepository = bankRepository,
            membershipRepository = membershipRepository,
            transactionsRepository = transactionsRepository,
            commentsRepository = commentsRepository,
            prefs = prefs,
            budgetFeature = budgetFeature,
            features = features
        )
        // The layout obtains this handler through `getScrollListener`, and `setScrollEnabled`
        // toggles it on the presenter's request.
        scrollHandler = ScrollHandler(this)

        // Display order is header, membership notice, upcoming deposits, budget, transactions,
        // trailing spacer, info banner. The spacer used by `showLoadingMore` therefore sits right
        // after the transactions and above the savings banner.
        adapterList.setItems(
            MergedObservableList<BindableListItem>()
                .addObservableList(headerSection)
                .addObservableList(membershipSection)
                .addObservableList(upcomingDepositsSection)
                .addObservableList(budgetSection)
                .addObservableList(transactionsSection)
                .addObservableList(emptySection)
                .addObservableList(infoSection)
        )
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun getScrollListener(): RecyclerView.OnScrollListener {
        return scrollHandler
    }

    override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        return this
    }

    override fun setScrollEnabled(enabled: Boolean) {
        scrollHandler.setEnabled(enabled)
    }

    /**
     * Returns true while a refresh or a load-more is in progress, so the scroll handler asks for no
     * further page meanwhile.
     */
    override fun isLoading(): Boolean {
        return refreshing.get() || presenter.isLoading()
    }

    override fun getRefreshing(): ObservableBoolean {
        return refreshing
    }

    override fun getLoading(): ObservableBoolean {
        // The binding reads `refreshEnabled` under this getter name, not the `refreshing` flag, so
        // the value it sees changes only when `showAccountHeader` clears it for external accounts.
        return refreshEnabled
    }

    override fun loadMore() {
        presenter.onLoadMore()
    }

    override fun onRefresh() {
        presenter.onRefresh()
    }

    /**
     * Called by the presenter to start or stop the spinner. While it is true, `isLoading` reports
     * true no matter what the presenter itself says.
     */
    override fun setRefreshing(enabled: Boolean) {
        refreshing.set(enabled)
    }

    override fun onFabClicked() {
        presenter.onFabClicked()
    }

    override fun hideEmptyState() {
        // Hiding clears the spacer section, and showing puts exactly one `SpacingViewModel` in it.
        // A repeated show therefore still leaves a single row.
        emptySection.setItems(emptyList())
    }

    override fun showEmptyState() {
        emptySection.setItems(listOf(SpacingViewModel()))
    }

    /**
     * Empties the transactions and the trailing spacer; a new page is then shown whole.
     */
    override fun clearList() {
        transactionsSection.setItems(emptyList())
        hideEmptyState()
    }

    /**
     * The trailing spacer holds the place of the page being loaded.
     */
    override fun showLoadingMore() {
        showEmptyState()
    }

    override fun getAdapter(): ItemAdapter<*> {
        return adapterList
    }

    override fun getTransferIcon(): Drawable? {
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_transfer)
        // The `!!` throws if the drawable resource cannot be loaded. Otherwise the icon is
        // returned tinted with the white color resource.
        return DrawableTinter.applyTint(icon!!, ContextCompat.getColor(this, R.color.torrevik_white))
    }

    /**
     * For each date group in the order given, this emits one day-header row followed by one row
     * per transaction, then replaces the whole transactions section. For example, two groups
     * holding 3 and 1 transactions produce 2 headers plus 4 rows, so 6 items.
     */
    override fun showTransactions(listOfDatesTransactionsPair: List<Pair<Date, List<Pair<Transaction, CommentReadStatus>>>>) {
        val items: MutableList<BindableListItem> = ArrayList()
        for ((first, second) in listOfDatesTransactionsPair) {
            val headerText = DateFormatter.dayLabel(this, first)
            items.add(
                ListHead0100aComponent(
                    this,
                    ListHead0100aCoordinator(
                        title = SpannableString(headerText)
                    )
                ).createViewModel()
            )
            second.forEach {
                items.add(buildTransactionItem(it))
            }
        }
        // The zero-state row appears only when the outer list is empty. A date group with an empty
        // transaction list still emits its header and no zero state.
        if (listOfDatesTransactionsPair.isEmpty()) {
            val zeroStateIcon = ImageSource.ResImage(R.drawable.ic_bell_dark_64)
            val zeroStateSquircle = SquircleImageCoordinator(
                image = zeroStateIcon
            )

            items.add(
                ZeroStateComponent(
                    this,
                    ZeroStateCoordinator(
                        squircleImageCoordinator = zeroStateSquircle,
                        title = getString(R.string.transactions_zero_state)
                    )
                ).createViewModel()
            )
        }
        transactionsSection.setItems(items)
    }

    /**
     * When `showBudgetItem` is false the budget section is left untouched, so a previously shown
     * row stays. When it is true, a null `data` gives the add-budget action row and non-null data
     * gives the overview item. `budget` and `showSpendingSpotItem` are not read here.
     */
    override fun showBudget(budget: Budget?, data: BudgetOverviewData?, showSpendingSpotItem: Boolean, showBudgetItem: Boolean) {
        if (showBudgetItem) {
            budgetSection.setItems(
                listOf(
                    if (data == null) {
                        ListActionImageComponent(
                            this,
                            ListActionImageCoordinator(
                                title = getString(R.string.budget_wallet_action),
                                squircleImageCoordinator = SquircleImageCoordinator(
                                    image = ImageSource.ResImage(R.drawable.ic_plus_add)
                                ),
                                onClickListener = View.OnClickListener {
                                    // Clicking the add-budget row is forwarded to the presenter's
                                    // `onStartLanteLix`, and the presenter decides where to
                                    // navigate.
                                    presenter.onStartLanteLix()
                                }
                            )
                        ).createViewModel()
                    } else {
                        BudgetOverviewItem(this, data!!) {
                            presenter.onBudgetDetailsClick()
                        }
                    }
                )
            )
        }
    }

    /**
     * Stores the options, then invalidates the menu so that `onPrepareOptionsMenu` rebuilds it
     * with the new comment flags.
     */
    override fun updateMenuOption(menuOption: MenuOption) {
        this.menuOption = menuOption
        invalidateOptionsMenu()
    }

    /**
     * The forward intent reopens this screen for the same account and type. With
     * `FLAG_ACTIVITY_CLEAR_TOP`, starting it returns to an existing instance of this activity in
     * the task and clears anything above it, instead of stacking a second copy.
     */
    override fun openSpendingSweetSpot() {
        startActivity(
            SpendingSweetSpotCarouselIntents.createIntent(
                contextOrigin = EntryPoint.UNSPECIFIED,
                forwardIntent = createIntent(
                    this,
                    accountId,
                    type
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        )
    }

    override fun openBudgetDetails(periodIds: List<String>) {
        startActivity(
            BudgetDetailsIntents.createIntent(
                periodIds,
                null
            )
        )
    }

    /**
     * Transactions without metadata go straight to the plain row. Ones with metadata may still end
     * up there if they carry neither a savings goal nor a related summary.
     */
    private fun buildTransactionItem(transactionAndReadStatus: Pair<Transaction, CommentReadStatus>): BindableListItem {
        return if (transactionAndReadStatus.first.hasMetadata()) {
            buildItemWithMetadata(transactionAndReadStatus)
        } else {
            buildPlainTransactionItem(transactionAndReadStatus)
        }
    }

    /**
     * Prefers the first related savings goal, then the related transactions summary.
     */
    private fun buildItemWithMetadata(transactionAndReadStatus: Pair<Transaction, CommentReadStatus>): BindableListItem {
        // Only reached after `hasMetadata()` returned true. `requireNotNull` turns a null metadata
        // into an `IllegalArgumentException` rather than a silent fallback.
        val metadata = requireNotNull(transactionAndReadStatus.first.metadata)
        val savingsGoals = metadata.relatedSavingsGoals
        val savingsGoal = savingsGoals?.firstOrNull()
        val relatedTransactionsSummary = metadata.relatedTransactionsSummary
        return when {
            savingsGoal != null -> buildSavingsGoalItem(savingsGoal, transactionAndReadStatus)
            relatedTransactionsSummary != null -> buildRelatedSummaryItem(
                relatedTransactionsSummary,
                transactionAndReadStatus
            )
            else -> buildPlainTransactionItem(transactionAndReadStatus)
        }
    }

    /**
     * Uses the savings goal's image URL as the avatar. Both the title and the subtitle show the
     * transaction description, and the value is the transaction amount formatted as dollars.
     */
    private fun buildSavingsGoalItem(
        relatedSavingsGoal: Transaction.RelatedSavingsGoal,
        transactionAndReadStatus: Pair<Transaction, CommentReadStatus>
    ): BindableListItem {
        val transaction = transactionAndReadStatus.first
        val image = ImageSource.UrlImage(imageUrl = relatedSavingsGoal.imageUrl)
        val title = transaction.description
        val valueText = transaction.amount.formatDollars()
        val subtitle = transaction.description
        return TransactionItemComponent(
            this,
            TransactionItem(
                squircleImageCoordinator = SquircleImageCoordinator(
                    image = image
                ),
                title = title,
                subtitle = subtitle,
                value = valueText,
                badgeImageCoordinator = buildReadStatusIcon(transactionAndReadStatus.second),
                clickListener = View.OnClickListener {
                    startActivity(TransactionDetailActivity.createIntent(this, transaction))
                }
            )
        ).createViewModel()
    }

    /**
     * Builds a two-line value: the transaction's own amount on top and the summary's `totalAmount`
     * beneath it. The subtitle is the summary description, not the transaction description.
     */
    private fun buildRelatedSummaryItem(
        relatedTransactionsSummary: Transaction.RelatedTransactionsSummary,
        transactionAndReadStatus: Pair<Transaction, CommentReadStatus>
    ): BindableListItem {
        val transaction = transactionAndReadStatus.first
        val imageUrl = requireNotNull(transaction.metadata).imageUrl
        // If the metadata carries an image URL, that is the avatar. Otherwise the avatar falls
        // back to the same type-based choice that plain rows use.
        val avatarImage = imageUrl?.let { ImageSource.UrlImage(it) } ?: buildTransactionImage(transaction)
        val title = transaction.description
        val subtitle = relatedTransactionsSummary.description
        val valueText = transaction.amount.formatDollars()
        val subValueText = relatedTransactionsSummary.totalAmount.formatDollars()
        return TransactionItemComponent(
            this,
            TransactionItem(
                squircleImageCoordinator = SquircleImageCoordinator(
                    image = avatarImage
                ),
                title = title,
                subtitle = subtitle,
                value = valueText,
                valueSubtitle = subValueText,
                badgeImageCoordinator = buildReadStatusIcon(transactionAndReadStatus.second),
                clickListener = View.OnClickListener {
                    startActivity(TransactionDetailActivity.createIntent(this, transaction))
                }
            )
        ).createViewModel()
    }

    /**
     * A pending transaction drops the subtitle and shows the pending label under the amount. A
     * settled one shows the description as subtitle and has no value subtitle. Both variants share
     * the image, title, read badge and click target.
     */
    private fun buildPlainTransactionItem(transactionAndReadStatus: Pair<Transaction, CommentReadStatus>): BindableListItem {
        val transaction = transactionAndReadStatus.first
        val image = buildTransactionImage(transaction)
        val title = transaction.description
        val valueText = transaction.amount.formatDollars()

        return if (transaction.isPending) {
            val subValueText = getString(R.string.pending)
            TransactionItemComponent(
                this,
                TransactionItem(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = image
                    ),
                    title = title,
                    value = valueText,
                    valueSubtitle = subValueText,
                    badgeImageCoordinator = buildReadStatusIcon(transactionAndReadStatus.second),
                    clickListener = View.OnClickListener {
                        startActivity(TransactionDetailActivity.createIntent(this, transaction))
                    }
                )
            ).createViewModel()
        } else {
            val subtitle = transaction.description
            TransactionItemComponent(
                this,
                TransactionItem(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = image
                    ),
                    title = title,
                    subtitle = subtitle,
                    value = valueText,
                    badgeImageCoordinator = buildReadStatusIcon(transactionAndReadStatus.second),
                    clickListener = View.OnClickListener {
                        startActivity(TransactionDetailActivity.createIntent(this, transaction))
                    }
                )
            ).createViewModel()
        }
    }

    /**
     * The choice is keyed on the metadata classification, and a null metadata falls into the
     * `else` branch. Card purchases use the metadata image URL, or the `ic_transaction` drawable
     * when there is none.
     */
    private fun buildTransactionImage(transaction: Transaction): ImageSource {
        return when (transaction.metadata?.classificationType) {
            TransactionClassificationType.CARD_PURCHASE -> {
                transaction.metadata?.imageUrl?.let { ImageSource.UrlImage(it) }
                    ?: ImageSource.ResImage(R.drawable.ic_transaction)
            }
            else -> {
                // The mapped drawable resource is turned into a resource URI string and wrapped as
                // a URL image, so these icons are loaded the same way as remote images.
                val iconUrl = getUriForResourceId(
                    TransactionIconMapper.getTransactionIconRes(transaction)
                ).toString()
                ImageSource.UrlImage(iconUrl)
            }
        }
    }

    /**
     * Picks the comment badge for a row. With no comments it returns null, so the row has no
     * badge, while unread and read-only comments each get their own grey icon.
     */
    private fun buildReadStatusIcon(readStatus: CommentReadStatus): SquircleImageCoordinator? {
        return when (readStatus) {
            CommentReadStatus.NO_COMMENTS -> null
            CommentReadStatus.HAS_UNREAD_COMMENTS -> SquircleImageCoordinator(
                image = ImageSource.ResImage(R.drawable.ic_has_new_comment_grey)
            )
            CommentReadStatus.HAS_ONLY_READ_COMMENTS -> SquircleImageCoordinator(
                image = ImageSource.ResImage(R.drawable.ic_has_comments_grey)
            )
        }.exhaustive
    }

    /**
     * Any of the account ids or the amount may be null. They are passed through unchanged to the
     * transfer screen's intent builder.
     */
    override fun openTransfer(startAccountId: Id?, endAccountId: Id?, amount: Cents?) {
        startActivity(
            TransferActivity.createIntent(
                this,
                startAccountId,
                endAccountId,
                amount
            )
        )
    }

    override fun openProductSelector() {
        // The product selector is opened with the fixed origin value "wallet".
        startActivity(ProductSelectorActivity.createIntent(this, origin = "wallet"))
    }

    override fun showCustomerInfo(customerInfo: CustomerInfo) {
        val items = mutableListOf<BindableListItem>()
        // The banner shows only for savings accounts that have a cutoff date, while today is
        // before cutoff plus 30 days. For a cutoff on day D it appears through day D+29 and
        // disappears from day D+30. In every other case the section is reset to empty.
        if (Accounts.Type.savings == type && customerInfo.transactionCutoffDate != null && LocalDate.now().isBefore(customerInfo.transactionCutoffDate!!.plusDays(30))) {
            items.add(SavingsInfoBanner(this))
        }
        infoSection.setItems(items)
    }

    override fun openSetupFlowIntroduction() {
        startActivity(SetupFlowIntroductionActivity.createActivateCardIntent(this))
    }

    override fun showMembershipDowngrade(membership: UpcomingMembership?) {
        val items = mutableListOf<BindableListItem>()
        // A null membership leaves the list empty, which clears the section. Otherwise one row is
        // shown, with the start date formatted using the pattern "MMM d, yyyy".
        membership?.let {
            items.add(
                TitleSubtitleImageLabelViewModel2.Builder(this)
                    .setTitle(
                        getString(
                            R.string.membership_downgrade_spending_account,
                            it.startDate.toString(DateFormats.forPattern("MMM d, yyyy"))
                        )
                    )
                    .setTitleStyle(R.style.QSecondaryMediumTextMini)
                    .setTitleColor(R.color.torrevik_lumin_60)
                    .setStartIconRes(R.drawable.ic_lock_white_grey_bg)
                    .build()
            )
        }
        membershipSection.setItems(items)
    }

    override fun openAccountSettings(accountId: Id.AccountId, accountName: String) {
        startActivity(AccountSettingDetailsActivity.createAccountIntent(this, accountId, accountName))
    }

    /**
     * Sets up the collapsing toolbar with the account name, then builds the header row for the
     * account type and the upcoming-deposits row. Called again, it replaces both sections and
     * recomputes the cached name and amount spans.
     */
    override fun showAccountHeader(account: Account, connection: BankConnection?) {
        val title = account.accountName
        val toolbar: Toolbar = binding.toolbar.toolbar
        val recyclerView: RecyclerView = binding.recyclerView
        setupCollapsingToolbar(
            title = title,
            toolbar = toolbar,
            recyclerView = recyclerView,
            logoHome = true
        )
        val color = ContextCompat.getColor(this, R.color.primary_text)
        // The span covers the whole name, from 0 to its length, and is inclusive at both ends, so
        // the entire title takes the primary text color.
        accountName = SpannableString(account.accountName).apply {
            setSpan(
                ForegroundColorSpan(color),
                0,
                length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // Inside `apply`, `this` is the nullable balance, which is why the assignment uses the
        // labelled `this@TransactionsActivity`. A null balance shows the `balance_unavailable`
        // text instead of an amount.
        account.availableBalance.apply {
            val availableBalance: String? = if (this == null) {
                null
            } else {
                formatDollars()
            }

            this@TransactionsActivity.amount = SpannableString(availableBalance ?: getString(R.string.balance_unavailable))
        }

        val imageUrl = account.displayImageUrl
        // Checking and savings accounts get the figure header with the account image, with a
        // description that reads either available balance or balance unavailable. Every other type
        // gets a header without an image.
        when (type) {
            Accounts.Type.checking, Accounts.Type.savings -> {
                val description = SpannableString(
                    if (account.availableBalance == null) {
                        getString(R.string.balance_unavailable)
                    } else {
                        getString(R.string.available_balance)
                    }
                )
                headerSection.setItems(
                    listOf(
                        ListHeadFigure0300aComponent(
                            this,
                            ListHeadFigure0300aCoordinator(
                                title = accountName,
                                subTitle = amount,
                                description = description,
                                squircleImageCoordinator = SquircleImageCoordinator(
                                    image = ImageSource.UrlImage(imageUrl)
                                )
                            )
                        ).createViewModel()
                    )
                )
            }
            else -> {
                headerSection.setItems(
                    listOf(
                        connection?.lastSuccessfulUpdate?.let {
                            ListHead0300aComponent(
                                this,
                                ListHead0300aCoordinator(
                                    title = accountName,
                                    subTitle = amount,
                                    description = SpannableString(
                                        DateFormatter.relativeTime(
                                            context = this,
                                            date = it
                                        )
                                    )
                                )
                            ).createViewModel()
                        } ?: ListHead0200aComponent(
                            this,
                            ListHead0200aCoordinator(
                                title = accountName,
                                subTitle = amount
                            )
                        ).createViewModel()
                    )
                )
            }
        }

        // The deposits row is written only when the amount is above zero. A null, zero or negative
        // amount clears the section.
        val upcomingDeposits = account.upcomingDeposits.takeIf { it?.isGreaterThanZero() == true }
        if (upcomingDeposits != null) {
            upcomingDepositsSection.setItems(
                listOf(
                    ListActionImageValueComponent(
                        this,
                        ListActionImageValueCoordinator(
                            title = getString(R.string.upcoming_deposits),
                            value = upcomingDeposits.formatDollars(),
                            squircleImageCoordinator = SquircleImageCoordinator(
                                image = ImageSource.ResImage(R.drawable.ic_upcoming)
                            ),
                            onClickListener = View.OnClickListener {
                                // Tapping the deposits row hands the whole account to the
                                // presenter, which decides what opens next.
                                presenter.onAccountSelected(account)
                            }
                        )
                    ).createViewModel()
                )
            )
        } else {
            upcomingDepositsSection.setItems(emptyList())
        }
        // External accounts get no transfer button. Nothing in this class sets the flag back to
        // true.
        if (type == Accounts.Type.external) {
            refreshEnabled.set(false)
        }
    }

    override fun openUpcomingTransfers(account: Account) {
        // The upcoming-transfers screen is opened scoped to this account only, with no savings
        // goal.
        startActivity(
            UpcomingTransfersActivity.createAccountIntent(
                context = this,
                accountId = account.id,
                savingsGoalId = null
            )
        )
    }

    override fun openComments(it: Account) {
        startActivity(CommentsActivity.accountIntent(this, it))
    }

    /**
     * The menu is cleared and re-inflated on every prepare, so a `MenuOption` pushed through
     * `updateMenuOption` takes effect after the invalidate. The comment items are added on top of
     * the settings menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menuInflater.inflate(R.menu.menu_account_settings, menu)
        menu.addDarkMenuItems(this, CommentMenuOptions(menuOption.showHasNewComments, menuOption.showHasComments, menuOption.showAddComment), 2)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Item id 2 goes to comments, item id 1 to navigate up, and `R.id.action_settings` to
        // account settings, all via the presenter. Any other id is left to the base class.
        return when (item.itemId) {
            2 -> {
                presenter.onCommentsClick()
                true
            }

            1 -> {
                presenter.onNavigateUp()
                true
            }

            R.id.action_settings -> {
                presenter.onSettingsClick()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {

        /**
         * The extra keys here must match the ones `onCreate` reads. Both extras are required,
         * because the screen throws on start if either one is missing.
         */
        fun createIntent(context: Context, accountId: Id.AccountId, accountType: Accounts.Type): Intent =
            Intent(context, TransactionsActivity::class.java)
                .putExtra("com.torrevik.AccountId", accountId)
                .putExtra("com.torrevik.AccountType", accountType)
    }
}
