/*
 * Shows the details of one scheduled or pending money movement as a single scrolling list. The
 * movement can be an investment event, a savings event or a transfer event. Callers build the
 * Intent with one of the companion factories. onCreate injects the factories, reads the extras,
 * binds the layout and creates the presenter, then passes all three possibly-null events and the
 * state to it. The presenter calls back one of the show*Event methods, which rebuilds the rows and
 * replaces listConfig.items; the adapter receives those rows through a merged observable list. The
 * two suspend methods show confirmation dialogs, and onDestroy detaches the presenter.
 */
package com.torrevik.transfers.views

import accounts.factory.AccountUseCaseFactory
import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.databinding.DataBindingUtil
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.awaits.DialogMessage
import app.common.rxutils.formatDate
import app.common.rxutils.formatDollarsOption
import app.component.ComponentViewModel
import app.components.ListHead0100aCoordinator
import app.components.ListHeadFigure0300aCoordinator
import app.databinding.MergedObservableList
import app.databinding.RecyclerToolbarBinding2
import app.dialog.showDialog
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import app.investments.InvestmentsFactory
import app.list.ListViewModel
import app.listitems.ListItem0100bViewModel
import app.listitems.ListItem0200bViewModel
import app.soltevio.model.BindableListItem
import app.transfers.amount.UpcomingTransferDetailPresenter
import app.transfers2.InvestmentEventView
import app.transfers2.UpcomingEventsView
import savingsgoals.factory.SavingsGoalUseCaseFactory
import bellatia.usecases.ZenleDorUseCaseFactory
import ui.coordinators.SquircleImageCoordinator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentEvent
import com.torrevik.data.models.InvestmentEvent.TransferState
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.TransferType
import com.torrevik.data.models.UpcomingSavingsEvent
import com.torrevik.data.models.UpcomingTransferEvent
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import com.torrevik.design.qdl2.components.ListHeadFigure0300aComponent
import javax.inject.Inject

class UpcomingTransferDetailActivity : BaseActivity(), UpcomingEventsView, ListViewModel {
    /**
     * Each factory puts exactly one event extra plus the shared state extra, and onCreate casts
     * that state back without a null check, so every Intent for this screen must carry it.
     */
    companion object IntentFactory {
        fun createInvestmentIntent(context: Context, transferEvent: InvestmentEvent, state: TransferState) =
                Intent(context, UpcomingTransferDetailActivity::class.java).apply {
                    putExtra("com.torrevik.investment.InvestmentEvent", transferEvent)
                    putExtra("com.torrevik.investment.InvestmentEventState", state)
                }

        fun createSavingsIntent(context: Context, upcomingSavingsEvent: UpcomingSavingsEvent,
                                state: TransferState) = Intent(context, UpcomingTransferDetailActivity::class.java).apply {
            putExtra("com.torrevik.upcoming_savings_event", upcomingSavingsEvent)
            putExtra("com.torrevik.investment.InvestmentEventState", state)
        }

        fun createTransferIntent(context: Context, upcomingTransferEvent: UpcomingTransferEvent,
                                 state: TransferState) = Intent(context, UpcomingTransferDetailActivity::class.java).apply {
            putExtra("com.torrevik.upcoming_transfer_event", upcomingTransferEvent)
            putExtra("com.torrevik.investment.InvestmentEventState", state)
        }
    }

    /**
     * These four fields are filled by the inject call in onCreate and are handed straight to the
     * presenter, so reading them before injection throws.
     */
    @Inject
    lateinit var investmentRepository: InvestmentsFactory

    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    @Inject
    lateinit var zenleDorRepository: ZenleDorUseCaseFactory

    /**
     * Set in onCreate before the presenter is created, and read by createHeaderFigure for every
     * header, so any show*Event call depends on onCreate having run first.
     */
    private lateinit var transferState: TransferState

    private lateinit var presenter: InvestmentEventView

    /**
     * The binding gets this adapter through getAdapter, because the activity is passed as the
     * layout's ListViewModel.
     */
    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

    override fun getAdapter() = adapter
    /**
     * Holds the only rows on screen; each show*Event call replaces the whole list, and the diff
     * callback works out which rows changed.
     */
    private val listConfig = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * Added as the last row, and only when the presenter reports the event as upcoming.
     */
    private fun buildCancelAction() = ListItem0100bViewModel(
        getString(R.string.cancel_transfer),
        clickListener = View.OnClickListener { onCancelClicked(this, it) },
        styleRes = R.style.ActionCancel
    )

    /**
     * Taps on the cancel row only forward to presenter.showEventsEmpty; the activity does nothing
     * else here.
     */
    private fun onCancelClicked(activity: UpcomingTransferDetailActivity, view: View) {
        presenter.showEventsEmpty()
    }

    /**
     * Builds the top figure row: the title, the amount formatted by formatDollarsOption, and a
     * description chosen from transferState. For example, PENDING gives the pending section title,
     * and every other state gives the scheduled one. The image loads from imageUrl and falls back
     * to placeholderResource, which is the bank placeholder unless a caller passes another
     * drawable.
     */
    private fun createHeaderFigure(title: String, amount: Cents, imageUrl: String?,
                                   placeholderResource: Int = R.drawable.ic_bank_placeholder): ComponentViewModel<*> {
        val titleString = SpannableString(title)
        val subtitle = SpannableString(formatDollarsOption(amount, true))
        val description = SpannableString(
            if (transferState == TransferState.PENDING) getString(R.string.upcoming_deposits_pending_title_section)
            else getString(R.string.upcoming_deposits_scheduled_title_section)
        )
        val coordinator = ListHeadFigure0300aCoordinator(
            title = titleString,
            subTitle = subtitle,
            description = description,
            squircleImageCoordinator = SquircleImageCoordinator(
                image = ImageSource.UrlPlaceholderImage(imageUrl = imageUrl, placeholderRes = placeholderResource)
            )
        )

        return ListHeadFigure0300aComponent(this, coordinator).createViewModel()
    }

    /**
     * The rows come in this order: header, Details heading, Type, Available, Date, From, To, and
     * then the cancel action if the event is upcoming. Available and Date appear only when their
     * values are present.
     */
    override fun showInvestmentEvent(investmentGoal: InvestmentGoal, investmentEvent: InvestmentEvent, isUpcoming: Boolean) {
        val items = mutableListOf<BindableListItem>().apply {
            val imageUrl = investmentEvent.fromAccountMeta.imageUrl
            add(createHeaderFigure(investmentGoal.name, investmentEvent.amount, imageUrl))
            add(ListHead0100aComponent(this@UpcomingTransferDetailActivity, ListHead0100aCoordinator(title = SpannableString(getString(R.string.details)))).createViewModel())
            // This when is used as an expression with no else branch, so it must cover every
            // TransferType value; a new value needs a branch here.
            val type = when (investmentEvent.transferType) {
                TransferType.DEPOSIT -> R.string.deposit
                TransferType.WITHDRAWAL -> R.string.withdrawal
            }.let { getString(it) }
            add(ListItem0200bViewModel(getString(R.string.type), subtitle = type))
            // A null expectedAvailability stops the safe-call chain, so no Available row is added
            // rather than an empty one.
            investmentEvent.expectedAvailability?.toLocalDate()?.formatDate()?.let {
                add(ListItem0200bViewModel(getString(R.string.available), it))
            }
            investmentEvent.created?.toLocalDate()?.formatDate()?.let { date ->
                add(ListItem0200bViewModel(getString(R.string.date), date))
            }
            add(ListItem0200bViewModel(getString(R.string.transfer_from), investmentEvent.fromAccountMeta.name))
            add(ListItem0200bViewModel(getString(R.string.transfer_to), investmentEvent.toAccountMeta.name))
            if (isUpcoming) {
                add(buildCancelAction())
            }
        }
        listConfig.items = items
    }

    /**
     * Shows a yes/no dialog with withdrawal wording and suspends until showDialog returns; its
     * result is returned unchanged to the caller.
     */
    override suspend fun isInvestmentEnabled(): Boolean {
        val confirmDialog = DialogMessage.ConfirmMessage(
            message = getString(R.string.cancel_scheduled_withdrawal_question),
            positiveText = getString(R.string.cancel_scheduled_cancel_withdrawal),
            negativeText = getString(R.string.cancel_scheduled_keep_withdrawal)
        )

        return confirmDialog.showDialog(this@UpcomingTransferDetailActivity)
    }

    /**
     * Only the exact name "manual" is replaced by the localized manual-transfer text. Any other
     * name, such as "Round-ups", is shown as stored.
     */
    private fun getEventTitle(event: UpcomingSavingsEvent): String = if (event.eventName == "manual") {
        getString(R.string.manual_transfer)
    } else {
        event.eventName
    }

    /**
     * Uses the same row layout as the investment screen, but without a Date row. The header shows
     * the goal's thumbnail, and both the header title and the To row use the goal's display title.
     */
    override fun showSavingsEvent(savingsGoal: SavingsGoal, rule: ZenleDor?, event: UpcomingSavingsEvent,
                                  account: Account?, isUpcoming: Boolean) {
        val items = mutableListOf<BindableListItem>().apply {
            add(
                createHeaderFigure(
                    savingsGoal.displayTitle,
                    event.amount,
                    savingsGoal.goalImage?.thumbnailUrl
                )
            )
            add(
                ListHead0100aComponent(
                    this@UpcomingTransferDetailActivity,
                    ListHead0100aCoordinator(title = SpannableString(getString(R.string.details)))
                ).createViewModel()
            )
            // A non-null rule wins. For example, a rule titled "Weekly" shows "Weekly" even when
            // the event name is "manual"; without a rule, getEventTitle decides.
            val typeTitle: String = rule?.title ?: getEventTitle(event)
            add(ListItem0200bViewModel(getString(R.string.type), typeTitle))
            event.expectedAvailability?.formatDate()?.let {
                add(ListItem0200bViewModel(getString(R.string.available), it))
            }
            // When no account was resolved, the From row is left out instead of being shown blank.
            account?.let {
                add(ListItem0200bViewModel(getString(R.string.transfer_from), account.accountName))
            }
            add(ListItem0200bViewModel(getString(R.string.transfer_to), savingsGoal.displayTitle))
            if (isUpcoming) {
                add(buildCancelAction())
            }
        }
        listConfig.items = items
    }

    /**
     * Several goals can receive one transfer. The header has no image URL, so it always shows the
     * internal-transfer drawable.
     */
    override fun showTransferEvent(event: UpcomingTransferEvent, savingsGoals: List<SavingsGoal>,
                                   account: Account?, isUpcoming: Boolean) {
        val items = mutableListOf<BindableListItem>().apply {
            // Goal titles are joined with ",\n" so each goal gets its own header line. For
            // example, goals "Trip" and "Car" give "Trip,\nCar", and an empty list gives an empty
            // title.
            add(createHeaderFigure(savingsGoals.joinToString(",\n", transform = { it.displayTitle }), event.amount,
                null, R.drawable.transaction_class_internal_transfer_deposit))
            add(
                ListHead0100aComponent(
                    this@UpcomingTransferDetailActivity,
                    ListHead0100aCoordinator(title = SpannableString(getString(R.string.details)))
                ).createViewModel()
            )
            add(ListItem0200bViewModel(
                getString(R.string.type),
                subtitle = getString(R.string.deposit)))
            // Unlike the other two screens, this Available row is always added;
            // expectedAvailability is formatted directly.
            add(
                ListItem0200bViewModel(
                    getString(R.string.available),
                    event.expectedAvailability.formatDate()
                )
            )
            account?.let {
                add(
                    ListItem0200bViewModel(
                        getString(R.string.transfer_from),
                        account.accountName
                    )
                )
            }
            // This uses joinToString's default ", " separator, so the same two goals read "Trip,
            // Car" on one line.
            add(ListItem0200bViewModel(
                getString(R.string.transfer_to),
                subtitle = savingsGoals.joinToString(transform = { it.displayTitle })))

            if (isUpcoming) {
                add(buildCancelAction())
            }
        }
        listConfig.items = items
    }

    /**
     * Same dialog flow as isInvestmentEnabled, but with the transfer and deposit wording.
     */
    override suspend fun isUpcomingEnabled(): Boolean {
        val confirmDialog = DialogMessage.ConfirmMessage(
            message = getString(R.string.cancel_scheduled_transfer_question),
            positiveText = getString(R.string.cancel_scheduled_cancel_deposit),
            negativeText = getString(R.string.cancel_scheduled_keep_deposit)
        )
        return confirmDialog.showDialog(this@UpcomingTransferDetailActivity)
    }

    /**
     * The order matters. Injection must come before the presenter is built from the injected
     * factories, and transferState must be set before showEventDetails triggers a header.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)

        // A missing state extra yields null, and casting null to the non-null TransferState
        // throws, so the screen fails at launch.
        transferState = intent.getSerializableExtra("com.torrevik.investment.InvestmentEventState") as TransferState
        // The extras that the chosen factory did not put come back null; the presenter receives
        // all three and decides which event to show.
        val transferEvent = intent.getParcelableExtra<InvestmentEvent>("com.torrevik.investment.InvestmentEvent")
        val upcomingTransferEvent = intent.getParcelableExtra<UpcomingTransferEvent>("com.torrevik.upcoming_transfer_event")
        val upcomingSavingsEvent = intent.getParcelableExtra<UpcomingSavingsEvent>("com.torrevik.upcoming_savings_event")

        val binding = DataBindingUtil.setContentView<RecyclerToolbarBinding2>(this, R.layout.activity_recycler_toolbar_mvp).apply {
            setViewModel(this@UpcomingTransferDetailActivity)
        }
        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)

        presenter = UpcomingTransferDetailPresenter(this, investmentRepository, savingsGoalsRepository,
            zenleDorRepository, accountRepository)

        // Wrapping listConfig in the merged list lets later replacements of listConfig.items reach
        // the adapter without setting its items again.
        val mergedList = MergedObservableList<BindableListItem>().addObservableList(listConfig)
        adapter.setItems(mergedList)

        // This is called last, because every view it may call back into depends on the adapter,
        // binding and transferState being ready.
        presenter.showEventDetails(transferEvent, upcomingSavingsEvent, upcomingTransferEvent, transferState)
    }
    

    /**
     * Detaches the view from the presenter once the activity is destroyed.
     */
    override fun onDestroy() { 
        super.onDestroy()
        presenter.detachView()
    }
}
