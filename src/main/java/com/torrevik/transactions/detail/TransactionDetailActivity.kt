/*
 * Shows one transaction as a scrolling list made of six sections that are merged into a single
 * adapter. onCreate reads the Transaction parcel from the intent and fills the header and details
 * sections from it right away. It then hands the transaction and the injected repositories to a
 * presenter, which later calls back through the TransactionDetailView methods to replace section
 * contents, update the comment menu or open other screens. The build methods turn model data into
 * list item view models and pick layouts by the transaction's classification type. The budget cell
 * opens a dialog whose partial option asks for an amount and reports the excluded remainder to the
 * presenter.
 */
package com.torrevik.transactions.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import adapters.AdapterFactory
import adapters.ItemAdapter
import activitybase.BaseActivity
import app.soltevio.model.BindableListItem
import app.destinations.BudgetService2
import comments.CommentsUseCaseFactory
import app.components.ListCellImageCoordinator
import app.components.ListHead0100aCoordinator
import app.components.ListHead0200aCoordinator
import app.components.ListHeadFigure0200aCoordinator
import app.databinding.DialogRecyclerViewBinding
import app.databinding.MergedObservableList
import app.databinding.RecyclerToolbarBinding2
import app.dialog.Dialogs
import app.common.QFeatures
import app.common.rxutils.formatDollars
import app.common.rxutils.formatDollarsOption
import app.di.providers.SavingsGoalUseCaseFactory
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator
import app.image2.ImageSource
import app.inputfilter.CentsRangeFilter
import app.inputfilter.DecimalFilter
import app.di.factories.InvestmentUseCaseFactory
import app.listitems.H2TitleSubtitleFigureViewModel
import app.listitems.H2TitleSubtitleViewModel
import app.listitems.ImageItemViewModel
import app.listitems.ListItem0200aViewModel
import app.listitems.ListItem0200bViewModel
import app.listitems.ListItem0201bViewModel
import app.listitems.ListItemFigure0201aViewModel
import app.list.ListViewModel
import comments.menu.CommentMenuOptions
import comments.menu.addDarkMenuItems
import app.savings.data.ZenleDorUseCaseFactory
import tabs.TabType
import app.transactiondetail.TransactionDetailPresenter
import app.transactiondetail.TransactionDetailPresenterImpl
import app.transactiondetail.TransactionDetailView
import app.archive2.TransactionsFactory
import com.facebook.common.util.UriUtil as UriUtils
import app.common.rxutils.formatDate
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.goals4.TransactionIconMapper
import ui.coordinators.format
import app.goals4.DateFormatter.formatPrefixedDateTime
import app.viewmodel.ViewModelList
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.comments.views.CommentsActivity
import com.torrevik.data.api.bodies.responses.TransactionDetailResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestTransactionEvent
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.Location
import com.torrevik.data.models.SavingsEvent
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.TransactionClassificationType
import com.torrevik.data.models.TransactionClassificationType.CARD_PURCHASE
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.design.qdl2.components.ListCellImageComponent
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import com.torrevik.design.qdl2.components.ListHead0200aComponent
import com.torrevik.design.qdl2.components.ListHeadFigure0200aComponent
import com.torrevik.main.views.MainActivity
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Acts both as the view the presenter drives and as the ListViewModel the layout binds to, so
 * getAdapter is how the recycler view receives the merged sections.
 */
class TransactionDetailActivity : BaseActivity(), ListViewModel, TransactionDetailView {

    /**
     * These injected fields are filled by the inject call in onCreate and are only read
     * afterwards, when they are passed into the presenter.
     */
    @Inject lateinit var budgetFeature: BudgetService2
    @Inject lateinit var transactionsRepository: TransactionsFactory
    @Inject lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    @Inject lateinit var investmentRepository: InvestmentUseCaseFactory
    @Inject lateinit var bellaTiaRepository: ZenleDorUseCaseFactory
    @Inject lateinit var commentsRepository: CommentsUseCaseFactory
    @Inject lateinit var features: QFeatures

    /**
     * Assigned once in onCreate. onResume, onDestroy, the menu handler and the click listeners all
     * call it, so none of them may run before onCreate has finished.
     */
    private lateinit var presenter: TransactionDetailPresenter
    private var budgetTransaction = false
    /**
     * Lazy, so the window manager is queried only when the first map image URL is built; the pixel
     * width of the display sets the map image width.
     */
    private val displayMetrics by lazy {
        DisplayMetrics().apply {
            getWindowManager().defaultDisplay.getMetrics(this)
        }
    }
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    /**
     * Each section is its own diffing list, and setItems replaces a section's whole content. This
     * lets a presenter callback rebuild one section without touching the others.
     */
    private val headerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val detailsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val propertiesSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val eventsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val budgetSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    /**
     * Holds whatever buildJalvotorItems returns, which may be a single row or nothing.
     */
    private val jalvotorSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    /**
     * Starts as default options and is swapped by showCommentStatus; onPrepareOptionsMenu reads it
     * each time the menu is rebuilt.
     */
    private var menuOptions = CommentMenuOptions()

    companion object {

        // Stores the transaction under the same key that onCreate reads back; the activity needs
        // that extra to start.
        fun createIntent(context: Context, transaction: Transaction) =
                Intent(context, TransactionDetailActivity::class.java).apply {
                    putExtra("com.torrevik.Transaction", transaction)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter is built, because the presenter receives the
        // injected fields.
        QApplication.getApplicationComponent().inject(this)

        // The not-null assertion makes the activity throw at once if it was started without the
        // transaction extra.
        val transaction = intent?.extras?.getParcelable<Transaction>("com.torrevik.Transaction")!!
        DataBindingUtil.setContentView<RecyclerToolbarBinding2>(
                this,
                R.layout.activity_recycler_toolbar_mvp).let {
            // Binding the activity itself as the view model lets the layout take the adapter from
            // getAdapter.
            it.setViewModel(this)
            // The toolbar title is the transaction description, known from the intent before any
            // server data arrives.
            setupCollapsingToolbar(transaction.description, it.toolbarBinding.toolbar,
                    it.recyclerView, true)

        }

        budgetTransaction = intent?.extras?.getBoolean("com.torrevik.BudgetTransaction", false) ?: false

        // The order of these lists determines the order in the recycler view
        adapter.setItems(MergedObservableList<BindableListItem>()
                .addObservableList(headerSection)
                .addObservableList(detailsSection)
                .addObservableList(propertiesSection)
                .addObservableList(eventsSection)
                .addObservableList(budgetSection)
                .addObservableList(jalvotorSection))

        // The activity passes itself as the view, so the presenter's results come back through the
        // override methods below.
        presenter = TransactionDetailPresenterImpl(
                this,
                transaction,
                budgetFeature,
                transactionsRepository,
                savingsGoalsRepository,
                investmentRepository,
                bellaTiaRepository,
                commentsRepository,
                features)

        // Fills only the header and details from intent data, so something shows at once; the
        // other four sections stay empty until the presenter calls showEventData or showDetail.
        populateSections(transaction)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super lets the presenter stop calling back into an activity that is
        // going away.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Id of the comments item added in onPrepareOptionsMenu
            1 -> presenter.onCommentsClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the comments item as handled; any other id has already returned the
        // superclass result.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is cleared first because this runs again after every invalidateOptionsMenu
        // call, and adding items each time would otherwise pile up duplicates. The 1 passed below
        // is the item id that onOptionsItemSelected matches.
        menu.clear()
        menu.addDarkMenuItems(this, menuOptions, 1)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen is forwarded so the presenter can refresh its data.
        presenter.onResume()
    }

    private fun populateSections(transaction: Transaction) {
        // With no location and empty goal lists, a card purchase header gets no map image, and
        // other transactions get the plain header without a goal icon.
        headerSection.setItems(buildHeaderItems(transaction, location = null, eventGoalData = emptyList(), investEventGoalData = emptyList()))
        detailsSection.setItems(buildDetailItems(transaction))
    }

    // region presenter

    override fun showDetail(transactionDetailResponse: TransactionDetailResponse) {
        // Only the budget section is rebuilt here; the other sections keep their current items.
        budgetSection.setItems(buildBudgetItems(transactionDetailResponse))
    }

    override fun openComments(transaction: Transaction) {
        startActivity(CommentsActivity.transactionIntent(this, transaction))
    }

    override fun showCommentStatus(menuOptions: CommentMenuOptions) {
        // The options are stored before invalidateOptionsMenu, which makes onPrepareOptionsMenu
        // run again and read the new value.
        this.menuOptions = menuOptions
        invalidateOptionsMenu()
    }

    override fun getAdapter(): ItemAdapter<BindableListItem> {
        return adapter
    }

    override fun showEventData(
        transactionDetailResponse: TransactionDetailResponse,
        eventGoalData: List<Triple<SavingsEvent, SavingsGoal?, ZenleDor?>>,
        investEventGoalData: List<Triple<InvestTransactionEvent, InvestmentGoal?, ZenleDor?>>
    ) {

        // Rebuilds all six sections from the server response. The header now has the location and
        // the goal data, so it can add the map image or the goal icon that onCreate could not
        // show.
        headerSection.setItems(buildHeaderItems(transactionDetailResponse.transaction, transactionDetailResponse.location,
                eventGoalData, investEventGoalData))
        detailsSection.setItems(buildDetailItems(transactionDetailResponse.transaction))
        propertiesSection.setItems(buildPropertyItems(transactionDetailResponse.properties))
        eventsSection.setItems(buildEventItems(transactionDetailResponse, eventGoalData, investEventGoalData))
        budgetSection.setItems(buildBudgetItems(transactionDetailResponse))
        jalvotorSection.setItems(buildJalvotorItems(transactionDetailResponse.transaction))
    }

    private fun buildHeaderItems(
        transaction: Transaction,
        location: Location?,
        eventGoalData: List<Triple<SavingsEvent, SavingsGoal?, ZenleDor?>>,
        investEventGoalData: List<Triple<InvestTransactionEvent, InvestmentGoal?, ZenleDor?>>
    ): List<BindableListItem> = mutableListOf<BindableListItem>().apply {
        // Card purchases get a header with amount and date. The figure variant is used only when
        // the metadata carries an image URL.
        if (transaction.metadata?.classificationType == CARD_PURCHASE) {
            val imageUrl = transaction.metadata?.imageUrl
            if (imageUrl == null) {
                add(H2TitleSubtitleViewModel(
                        transaction.description,
                        transaction.amount.formatDollars(),
                        formatPrefixedDateTime(this@TransactionDetailActivity, transaction.purchaseDate, LocalDate())))
            } else {
                add(H2TitleSubtitleFigureViewModel(
                        transaction.description,
                        transaction.amount.formatDollars(),
                        formatPrefixedDateTime(this@TransactionDetailActivity, transaction.purchaseDate, LocalDate()),
                        ImageSource.UrlImage(imageUrl)))
            }

            // The map image is added only when a location is known. It is a static map URL built
            // from the coordinates at zoom 17. Its size is the display width by the pixel size of
            // margin_120, so a 1080-pixel-wide screen asks for a 1080-wide image.
            if (location != null) {
                add(ImageItemViewModel(ImageSource.UrlImage(
                        "https://maps.google.com/maps/api/staticmap?" +
                                "center=${location.coordinates.latitude},${location.coordinates.longitude}" +
                                "&zoom=17" +
                                "&size=${displayMetrics.widthPixels}x${resources.getDimensionPixelSize(R.dimen.margin_120)}" +
                                "&sensor=false" +
                                "&key=${getString(R.string.google_api_key)}"), roundAsCircle = false))
            }

        } else {
            // Only the first entry of each list is checked. If the first savings entry has no
            // goal, the icon comes from the first investment entry, even when a later savings
            // entry has a goal image.
            val iconUrl = eventGoalData.firstOrNull()?.second?.goalImage?.thumbnailUrl
                    ?: investEventGoalData.firstOrNull()?.second?.goalImage?.thumbnailUrl

            if (iconUrl == null) {
                add(ListHead0200aComponent(
                        this@TransactionDetailActivity,
                        ListHead0200aCoordinator(
                                title = SpannableString(transaction.description),
                                subTitle = SpannableString(transaction.amount.formatDollars()))).createViewModel())
            } else {
                add(ListHeadFigure0200aComponent(
                        this@TransactionDetailActivity,
                        ListHeadFigure0200aCoordinator(
                                title = SpannableString(transaction.description),
                                subTitle = SpannableString(transaction.amount.formatDollars()),
                                squircleImageCoordinator = SquircleImageCoordinator(
                                        image = ImageSource.UrlImage(iconUrl),
                                        shape = ImageShape.Squircle()))).createViewModel())
            }
        }
    }

    /**
     * Card purchases get an empty details section, since their header already shows the date.
     */
    private fun buildDetailItems(transaction: Transaction) =
            mutableListOf<BindableListItem>().apply {

                if (transaction.metadata?.classificationType != CARD_PURCHASE) {
                    add(ListHead0100aComponent(
                            this@TransactionDetailActivity,
                            ListHead0100aCoordinator(SpannableString(getString(R.string.details)))).createViewModel())

                    val type = resolveTransactionType(transaction)
                    // The type row is skipped when resolveTransactionType finds no label for the
                    // classification.
                    if (type.isNotEmpty()) {
                        add(ListItem0200bViewModel(
                                title = getString(R.string.type),
                                subtitle = type))
                    }

                    // The date here is only the local date of purchaseDate, without the time or
                    // the relative prefix the card purchase header uses.
                    add(ListItem0200bViewModel(
                            title = getString(R.string.date),
                            subtitle = transaction.purchaseDate.toLocalDate().formatDate()))
                }
            }

    /**
     * A null property list from the response yields an empty section.
     */
    private fun buildPropertyItems(properties: List<TransactionDetailResponse.TransactionDetailsProperty>?): List<ListItem0200bViewModel> {
        return properties?.map {
            ListItem0200bViewModel(
                    title = it.title,
                    subtitle = it.description)
        } ?: emptyList()
    }

    private fun buildEventItems(transactionDetailResponse: TransactionDetailResponse,
        eventGoalData: List<Triple<SavingsEvent, SavingsGoal?, ZenleDor?>>,
        investEventGoalData: List<Triple<InvestTransactionEvent, InvestmentGoal?, ZenleDor?>>
    ) = mutableListOf<BindableListItem>().apply {

        // A classification can match only one of the two branches below, so at most one section
        // heading is added. isNotEmpty checks the list being built, so the heading is put at index
        // 0 only when at least one event row was added; with no events the section stays empty.
        if (transactionDetailResponse.transaction.metadata?.classificationType == CARD_PURCHASE) {
            eventGoalData.forEach {
                add(buildSavingsPurchaseItem(transactionDetailResponse.transaction, it.first, it.second, it.third))
            }

            investEventGoalData.forEach {
                add(buildInvestPurchaseItem(transactionDetailResponse.transaction, it.first, it.second, it.third))
            }

            if (isNotEmpty()) {
                add(0, ListHead0100aComponent(
                        this@TransactionDetailActivity,
                        ListHead0100aCoordinator(SpannableString(getString(R.string.transaction_detail_card_puchase_event_section)))).createViewModel())
            }
        }

        // Goal deposits use the deposit builders, which put the rule name as title and the goal
        // name as subtitle, the reverse of the purchase rows.
        if (transactionDetailResponse.transaction.metadata?.classificationType == TransactionClassificationType.GOAL_DEPOSIT) {
            eventGoalData.forEach {
                add(buildSavingsDepositItem(transactionDetailResponse.transaction, it.first, it.second, it.third))
            }
            investEventGoalData.forEach {
                add(buildInvestDepositItem(transactionDetailResponse.transaction, it.first, it.second, it.third))
            }

            if (isNotEmpty()) {
                add(0, ListHead0100aComponent(
                        this@TransactionDetailActivity,
                        ListHead0100aCoordinator(SpannableString(getString(R.string.transaction_detail_batch_transfer_event_section)))).createViewModel())
            }
        }
    }

    private fun buildBudgetItems(transactionDetailResponse: TransactionDetailResponse)
            : List<BindableListItem> {

        // With no budget metadata, the budget section is empty and no split dialog can be opened.
        if (transactionDetailResponse.transaction.metadata?.budget == null) {
            return mutableListOf()
        }

        // The split amount is the absolute value of the amount plus the excluded amount. For
        // example, amount -50.00 with excludedAmount 20.00 gives 30.00. A null excluded amount
        // gives zero.
        val transactionSplitAmount =
                if (transactionDetailResponse.transaction.metadata?.budget?.excludedAmount != null)
                    transactionDetailResponse.transaction.amount.add(transactionDetailResponse.transaction.metadata?.budget?.excludedAmount!!).absoluteValue()
                else Cents.zero

        val inBudget = transactionDetailResponse.transaction.metadata?.isIncludedInBudget == true

        // Choice when not included: a split equal to the full absolute amount gives the excluded
        // title, and a split strictly between zero and the full amount gives the partial title.
        // For example, with amount -50.00, a split of 30.00 gives partial, while 50.00 and 0.00
        // both give excluded.
        val titleId = when {
            inBudget -> R.string.budget_wst_split_included
            !inBudget && transactionSplitAmount == transactionDetailResponse.transaction.amount.absoluteValue() -> R.string.budget_wst_split_excluded
            !inBudget && transactionSplitAmount.isGreaterThanZero() &&
                    transactionSplitAmount.isLessThan(transactionDetailResponse.transaction.amount.absoluteValue()) ->
                R.string.budget_wst_split_partial_amount
            inBudget -> throw RuntimeException("Something is wrong")

            else -> R.string.budget_wst_split_excluded
        }

        // Figure out the title and subtitle
        val title = getString(titleId)
        // The description follows the same cases as the title; only the partial case puts the
        // split amount into its text.
        val description = when {
            inBudget -> getString(R.string.budget_wst_split_include_description)

            !inBudget &&
                    transactionSplitAmount == transactionDetailResponse.transaction.amount.absoluteValue() ->
                getString(R.string.budget_wst_split_exclude_description)

            !inBudget && transactionSplitAmount.isGreaterThanZero() &&
                    transactionSplitAmount.isLessThan(transactionDetailResponse.transaction.amount.absoluteValue()) ->

                getString(R.string.budget_wst_split_partial_amount_description_amount,
                        transactionSplitAmount.formatDollarsOption(true))

            inBudget -> throw RuntimeException("Something is wrong")

            else -> getString(R.string.budget_wst_split_exclude_description)
        }

        // Returns a heading and one clickable row. The row passes the split amount computed above
        // into the dialog, so the partial input can be prefilled.
        return mutableListOf<BindableListItem>(
                ListHead0100aComponent(
                        this@TransactionDetailActivity,
                        ListHead0100aCoordinator(
                                SpannableString(getString(R.string.budget_funding_target_title)))).createViewModel(),
                ListItem0200bViewModel(
                        title = title,
                        subtitle = description,
                        clickListener = {
                            showSplitDialog(transactionDetailResponse, transactionSplitAmount)
                        })
        )
    }

    /**
     * Savings purchase row: the image is the goal thumbnail, falling back to the transaction
     * image. The title is the goal name, or empty when there is no goal, and the subtitle is the
     * resolved rule name.
     */
    private fun buildSavingsPurchaseItem(
        transaction: Transaction,
        event: SavingsEvent,
        goal: SavingsGoal?,
        rule: ZenleDor?
    ): BindableListItem {
        val image = ImageSource.UrlImage(
                goal?.goalImage?.thumbnailUrl ?: resolveImageUrl(transaction))
        val goalName = goal?.name.orEmpty()
        val ruleName = resolveRuleName(rule?.title, event.eventName,
                event.triggeredBy?.placeName)
        val eventDescription = event.amount.format()
        // Only positive amounts get the seafoam right-title style; zero and negative amounts use
        // the default style.
        val eventStyle = if (event.amount.isGreaterThanZero())
            R.style.DefaultListItemFigureNnnnASeafoamRightTitle else R.style.DefaultListItemNnnnA

        return ListItemFigure0201aViewModel(
                image = image,
                title = goalName,
                subtitle = ruleName,
                rightTitle = eventDescription,
                styleRes = eventStyle)

    }

    /**
     * Investment purchase row: unlike the savings builders, the rule name falls back straight to
     * the unknown_rule string, with no event name or place.
     */
    private fun buildInvestPurchaseItem(
        transaction: Transaction,
        event: InvestTransactionEvent,
        goal: InvestmentGoal?,
        rule: ZenleDor?
    ): BindableListItem {
        val image = ImageSource.UrlImage(
                goal?.goalImage?.thumbnailUrl ?: resolveImageUrl(transaction))
        val goalName = goal?.name.orEmpty()
        val ruleName = rule?.title ?: getString(R.string.unknown_rule)
        val eventDescription = event.amount.format()
        val eventStyle = if (event.amount.isGreaterThanZero())
            R.style.DefaultListItemFigureNnnnASeafoamRightTitle else R.style.DefaultListItemNnnnA

        return ListItemFigure0201aViewModel(
                image = image,
                title = goalName,
                subtitle = ruleName,
                rightTitle = eventDescription,
                styleRes = eventStyle)
    }

    private fun buildSavingsDepositItem(
        transaction: Transaction,
        event: SavingsEvent,
        goal: SavingsGoal?,
        rule: ZenleDor?
    ): BindableListItem {
        // Deposit rows pick the image from the rule first, then the goal thumbnail, then the
        // transaction's own image.
        val image = ImageSource.UrlImage(
                rule?.imageUrl ?: goal?.goalImage?.thumbnailUrl ?: resolveImageUrl(transaction))
        val ruleName = resolveRuleName(rule?.title, event.eventName,
                event.triggeredBy?.placeName)
        val goalName = goal?.name.orEmpty()
        val eventDescription = event.amount.format()
        val eventStyle = if (event.amount.isGreaterThanZero())
            R.style.DefaultListItemFigureNnnnASeafoamRightTitle else R.style.DefaultListItemNnnnA

        return ListItemFigure0201aViewModel(
                image = image,
                title = ruleName,
                subtitle = goalName,
                rightTitle = eventDescription,
                styleRes = eventStyle)
    }

    private fun buildInvestDepositItem(
        transaction: Transaction,
        event: InvestTransactionEvent,
        goal: InvestmentGoal?,
        rule: ZenleDor?
    ): BindableListItem {
        val image = ImageSource.UrlImage(
                rule?.imageUrl ?: goal?.goalImage?.thumbnailUrl ?: resolveImageUrl(transaction))
        // As with investment purchases, a missing rule shows the unknown_rule string.
        val ruleName = rule?.title ?: getString(R.string.unknown_rule)
        val goalName = goal?.name.orEmpty()
        val eventDescription = event.amount.format()
        val eventStyle = if (event.amount.isGreaterThanZero())
            R.style.DefaultListItemFigureNnnnASeafoamRightTitle else R.style.DefaultListItemNnnnA

        return ListItemFigure0201aViewModel(
                image = image,
                title = ruleName,
                subtitle = goalName,
                rightTitle = eventDescription,
                styleRes = eventStyle)
    }

    /**
     * Card purchases show the original description the charge appears as. Jalvotor deposits get a
     * tappable cell only when an original description is present. All other classifications leave
     * this section empty.
     */
    private fun buildJalvotorItems(transaction: Transaction): List<BindableListItem> = when {
        // The appears-as row puts originalDescription into a format string and gives an empty
        // second line.
        transaction.metadata?.classificationType == CARD_PURCHASE -> {
            listOf(ListItem0200aViewModel(
                    getString(R.string.transaction_detail_appears_as, transaction.originalDescription),
                    "",
                    R.style.DefaultListHeadNnnnA))
        }

        // The tap on this cell calls presenter.onChangeBudgetClicked.
        transaction.metadata?.classificationType == TransactionClassificationType.JALVOTOR_DEPOSIT &&
                !transaction.originalDescription.orEmpty().isEmpty() -> {
            // The icon is a drawable resource drawn on a tinted black circle, not an image loaded
            // from a URL.
            listOf(ListCellImageComponent(
                    this@TransactionDetailActivity,
                    ListCellImageCoordinator(
                            title = getString(R.string.transaction_detail_see_jalvotor_details),
                            squircleImageCoordinator = SquircleImageCoordinator(
                                    image = ImageSource.ResImageWithBackground(
                                            drawableRes = R.drawable.ic_jalvotor,
                                            backgroundRes = R.drawable.circle_black,
                                            backgroundDrawableTint = R.color.torrevik_lumin_97)),
                            clickListener = {
                                presenter.onChangeBudgetClicked()
                            })).createViewModel())
        }

        else -> emptyList()
    }

    override fun openChangeBudget() {
        // Budget changes happen on the FUNDING tab of the main activity rather than on this
        // screen.
        startActivity(MainActivity.createIntentForTab(this, TabType.FUNDING))
    }

    /**
     * A rule title wins when present. Otherwise "ifttt_transfer" and "manual" map to their own
     * strings and any other event name is shown as it is. The place is added only when both a rule
     * title and a place exist, so rule null, event "manual" and place set gives just the manual
     * transfer text.
     */
    private fun resolveRuleName(ruleName: String?, eventName: String,
            placeName: String?): String {
        var newRuleName: String = ruleName ?: when (eventName) {
            "ifttt_transfer" -> getString(R.string.ifttt_rule_name)
            "manual" -> getString(R.string.manual_transfer)
            else -> eventName
        }

        if (ruleName != null && placeName != null) {
            newRuleName = getString(R.string.rule_transaction_with_place, newRuleName, placeName)
        }
        return newRuleName
    }

    /**
     * Deposit kinds and goal withdrawals get fixed labels, four classifications reuse the
     * transaction description as the type, and all others return an empty string, which hides the
     * type row.
     */
    private fun resolveTransactionType(transaction: Transaction): String {
        return when (transaction.metadata?.classificationType) {

            TransactionClassificationType.JALVOTOR_DEPOSIT,
            TransactionClassificationType.DIRECT_DEPOSIT ->
                getString(R.string.transaction_type_deposit_text)

            TransactionClassificationType.GOAL_WITHDRAWAL ->
                getString(R.string.transaction_type_withdrawal_text)

            TransactionClassificationType.CHECK_PAYMENT,
            TransactionClassificationType.RULE_TRANSFER,
            TransactionClassificationType.CARD_PURCHASE,
            TransactionClassificationType.GOAL_DEPOSIT -> transaction.description

            else -> ""
        }
    }

    private fun showSplitDialog(
        transactionDetailResponse: TransactionDetailResponse,
        transactionSplitAmount: Cents
    ) {
        // The dialog body is a recycler binding; the option rows are bound to it further down,
        // before the dialog is shown.
        val binding = DialogRecyclerViewBinding.inflate(layoutInflater)
        val transaction = transactionDetailResponse.transaction
        // The typeface names are font files passed by name to the dialog builder, one for the
        // title and one for the content.
        val dialog = MaterialDialog.Builder(this)
                .title(R.string.budget_wst_split_title)
                .typeface("funkisqtext_medium.otf", "funkisqtext_regular.otf")
                .customView(binding.root, false).build()

        // Every option dismisses the dialog first. Include and exclude go straight to the
        // presenter for the whole transaction, while partial opens a second dialog that carries
        // the current split amount.
        val items: List<ListItem0201bViewModel> = listOf(
                ListItem0201bViewModel(
                        title = getString(R.string.budget_wst_split_include),
                        subtitle = getString(R.string.budget_wst_split_include_description),
                        onClickListener = {
                            dialog.dismiss()

                            presenter.includeInBudget(transaction)
                        }),

                ListItem0201bViewModel(
                        title = getString(R.string.budget_wst_split_exclude),
                        subtitle = getString(R.string.budget_wst_split_exclude_description),
                        onClickListener = {
                            dialog.dismiss()

                            presenter.excludeFromBudget(transaction)
                        }),

                ListItem0201bViewModel(
                        title = getString(R.string.budget_wst_split_partial_amount),
                        subtitle = getString(R.string.budget_wst_split_partial_amount_description),
                        onClickListener = {
                            dialog.dismiss()
                            showPartialSplitInput(transaction, transactionSplitAmount)
                        }))

        binding.setViewModel(ViewModelList(items))
        dialog.show()
    }

    @SuppressLint("CheckResult")
    private fun showPartialSplitInput(transaction: Transaction, transactionSplitAmount: Cents) {
        val title = getString(R.string.budget_wst_split_partial_amount)
        // The message shows the allowed range, from zero to the absolute transaction amount,
        // matching the range filter on the input.
        val parsedContent = getString(
                R.string.budget_wst_split_partial_amount_hint,
                Cents.zero.formatDollarsOption(
                        useFractions = true),
                transaction.amount.absoluteValue().formatDollars())
        // A zero split leaves the field empty instead of prefilling 0.00.
        val initial = if (transactionSplitAmount.isZero()) null else transactionSplitAmount.formatDollars()
        val hint = getString(R.string.budget_wst_split_hint)
        val okText = getString(R.string.ok)
        val cancelText = getString(R.string.cancel)

        // The input is limited to two decimal places and to amounts from zero up to the absolute
        // transaction amount.
        Dialogs.showTextInputDialog(
                this,
                title,
                parsedContent,
                initial,
                null,
                hint,
                InputType.TYPE_NUMBER_FLAG_DECIMAL,
                okText,
                cancelText,
                arrayOf<InputFilter?>(
                        DecimalFilter(2),
                        CentsRangeFilter(Cents.zero, transaction.amount.absoluteValue())))
                .subscribe { splitAmount ->
                    val transactionSplitAmount = transaction.amount.absoluteValue()
                    // The entered value is the amount to keep in the budget; the amount sent as
                    // excluded is the absolute transaction amount minus it. For example, amount
                    // -50.00 and input 30 keep 30.00 and exclude 20.00.
                    val balanceToKeep = Cents.fromDollars(splitAmount.toDouble())
                    val amountToExclude = transactionSplitAmount.subtract(balanceToKeep)
                    presenter.excludeFromBudget(transaction, amountToExclude)
                }
    }

    /**
     * Image url from the transaction metadata, or the uri of the transaction's icon resource when there is none
     */
    private fun resolveImageUrl(transaction: Transaction) = if (transaction.metadata?.imageUrl.isNullOrEmpty())
        /**
         * The transaction icon resource is turned into a URI string so it can go through
         * ImageSource.UrlImage like a remote image URL.
         */
        UriUtils.getUriForResourceId(TransactionIconMapper.getTransactionIconRes(transaction)).toString()
    else
        transaction.metadata!!.imageUrl!!
}
