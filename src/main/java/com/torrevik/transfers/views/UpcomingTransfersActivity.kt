/*
 * Shows a refreshable list of pending and scheduled transfers for the ids carried by the launching
 * intent: an investment goal, an account, or a savings goal. onCreate injects the factories, reads
 * those ids and builds an UpcomingTransfersPresenter around them. The presenter calls back into
 * one of the three show*Summary methods. Each maps its model lists into list-item view models and
 * hands them to showItems, which assembles headers, rows and help links and replaces the adapter
 * contents. Lifecycle, menu and swipe-refresh events are forwarded to the presenter, and a shared
 * loading flag drives the refresh indicator.
 */
package com.torrevik.transfers.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.awaits.DialogMessage
import app.common.rxutils.formatDate
import app.common.rxutils.formatDollars
import app.common.rxutils.formatDollarsOption
import app.components.ListTitleValueCoordinator
import app.deposit.UpcomingDepositUseCaseFactory
import app.databinding.RefreshableListBinding
import app.dialog.showDialog
import app.image2.ImageSource
import app.investments.InvestmentsFactory
import app.listitems.H2ViewModel
import app.listitems.ListItem0100bViewModel
import app.listitems.ListItemFigure0202aViewModel
import app.navigation.AppNavigator
import app.soltevio.model.BindableListItem
import app.transfers2.RefreshableView
import app.transfers2.UpcomingSummaryView
import app.transfers.amount.UpcomingTransfersPresenter
import savingsgoals.factory.SavingsGoalUseCaseFactory
import bellatia.usecases.ZenleDorUseCaseFactory
import app.zerostate.ZeroStateCoordinator
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentDepositEvent
import com.torrevik.data.models.InvestmentEvent.TransferState
import com.torrevik.data.models.InvestmentUpcomingDeposits
import com.torrevik.data.models.InvestmentUpcomingWithdrawals
import com.torrevik.data.models.InvestmentWithdrawalEvent
import com.torrevik.data.models.UpcomingForAccount
import com.torrevik.data.models.UpcomingForGoal
import com.torrevik.data.models.UpcomingSavingsEvent
import com.torrevik.data.models.UpcomingTransferEvent
import com.torrevik.design.qdl2.components.ListTitleValueComponent
import com.torrevik.design.qdl2.zerostate.ZeroStateComponent
import adapters.AdapterFactory
import adapters.ItemAdapter
import org.joda.time.LocalDate
import ui.coordinators.SquircleImageCoordinator
import app.list.ItemActions
import app.list.ListViewModel
import javax.inject.Inject

/**
 * The activity is also the list's view model and item-action target, so the adapter, the
 * refreshing flag and the refresh listener all come from the overrides below.
 */
class UpcomingTransfersActivity : BaseActivity(),
                                  UpcomingSummaryView,
                                  ItemActions,
                                  ListViewModel {
	@Inject lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

	@Inject lateinit var bellaTiaRepository: ZenleDorUseCaseFactory

	@Inject lateinit var upcomingDepositRepository: UpcomingDepositUseCaseFactory

	@Inject lateinit var investmentRepository: InvestmentsFactory

	@Inject lateinit var qZendesk: AppNavigator

	/**
	 * Assigned only at the end of onCreate; the menu, resume, destroy and refresh callbacks all
	 * assume onCreate has already run.
	 */
	private lateinit var presenter: RefreshableView

	/**
	 * One adapter lives for the whole activity; showItems swaps its whole item list rather than
	 * creating a new adapter.
	 */
	private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

	override fun getAdapter(): ItemAdapter<*> = adapter

	/**
	 * The same ObservableBoolean is exposed through getRefreshing and written by
	 * setSummaryLoading, so presenter loading updates reach the bound refresh indicator without a
	 * manual rebind.
	 */
	private val loading = ObservableBoolean(false)

	override fun getRefreshing(): ObservableBoolean = loading

	override fun setSummaryLoading(loading: Boolean) = this.loading.set(loading)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection must come before the presenter is built, because the lateinit factories are
		// passed into its constructor; reading them earlier throws
		// UninitializedPropertyAccessException.
		QApplication.getApplicationComponent().inject(this)
		val binding = DataBindingUtil.setContentView(this, R.layout.activity_refresh_recycler) as RefreshableListBinding
		// The activity itself is passed for both binding items.
		binding.setFirstItem(this)
		binding.setSecondItem(this)
		setupCollapsingToolbar(
			getString(R.string.upcoming_transfers),
			binding.toolbar.toolbar,
			binding.list, true
		)
		// Each extra is null when its key is absent. The keys must stay identical to the ones
		// written by the companion factory methods, or the presenter receives nulls.
		val investmentGoalId =
			intent.getParcelableExtra<GoalId.InvestmentGoalId>("com.torrevik.investments.InvestmentGoalId")
		val accountId = intent.getParcelableExtra<Id.AccountId>("com.torrevik.AccountId")
		val savingsGoalId =
			intent.getParcelableExtra<GoalId.SavingsGoalId>("com.torrevik.SavingsGoalId")
		// The presenter receives this activity as its view, the four factories and all three
		// possibly-null ids. An intent from createAccountIntent gives an account id and possibly a
		// savings goal id; one from createIntent gives exactly one goal id.
		presenter =
			UpcomingTransfersPresenter(this, investmentRepository, upcomingDepositRepository,
			                           savingsGoalsRepository, bellaTiaRepository,
			                           accountId, savingsGoalId, investmentGoalId)
	}

	/**
	 * The cancel action is inflated only while presenter.hasScheduledTransfers() is true; otherwise
	 * the menu is emptied. showSummaryEmpty calls invalidateOptionsMenu so this check runs again.
	 */
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		if (presenter.hasScheduledTransfers()) {
			menuInflater.inflate(R.menu.menu_cancel_scheduled_deposits, menu)
		} else {
			menu.clear()
		}
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Only the cancel action is handled here; every other item, including toolbar navigation,
		// goes to the base class.
		if (item.itemId == R.id.action_cancel) {
			presenter.onCancelScheduledClicked()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onResume() {
		super.onResume()
		presenter.onResume()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Detaching after super.onDestroy stops the presenter from calling back into a destroyed
		// activity.
		presenter.detachView()
	}

	/**
	 * A fresh listener is built on each call, and it does nothing but forward a swipe to
	 * presenter.onRefresh.
	 */
	override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener = refreshPortfolio()

	private fun refreshPortfolio() = SwipeRefreshLayout.OnRefreshListener { presenter.onRefresh() }

	/**
	 * Nothing is drawn here; the call only makes the options menu rebuild, so the cancel action
	 * disappears once presenter.hasScheduledTransfers() is false.
	 */
	override fun showSummaryEmpty() {
		invalidateOptionsMenu()
	}

	/**
	 * Suspends until the confirm dialog is answered and returns its Boolean. The positive button
	 * is the cancel-deposits text and the negative button is the keep-deposits text.
	 */
	override suspend fun isSummaryEnabled(): Boolean {
		return DialogMessage.ConfirmMessage(
				message = getString(R.string.cancel_scheduled_transfers_question),
				positiveText = getString(R.string.cancel_scheduled_cancel_deposits),
				negativeText = getString(R.string.cancel_scheduled_keep_deposits)
			).showDialog(this)
	}

	override fun showInvestmentSummary(
		upcomingDepositsAmount: Cents,
		upcomingWithdrawalsAmount: Cents,
		deposits: InvestmentUpcomingDeposits,
		withdrawals: InvestmentUpcomingWithdrawals,
		investGoalsMap: Map<GoalId.InvestmentGoalId, String>
	) {
		// Each row shows the destination account's image URL when present, else a deposit
		// drawable. The subtitle is the expected date when known, else the pending section label.
		val pendingDeposits = deposits.pending.map {
			ListItemFigure0202aViewModel(
				image = it.toAccountMeta.imageUrl?.let { ImageSource.UrlImage(it) }
						?: ImageSource.ResImage(R.drawable.transaction_class_goal_deposit),
				title = it.toAccountMeta.name,
				subtitle = getString(R.string.deposit),
				rightTitle = formatDollarsOption(it.amount, true),
				rightSubtitle = formatDateOrDefault(
					it.expectedAvailability?.toLocalDate(),
					getString(R.string.upcoming_deposits_pending_title_section)),
				clickListener = View.OnClickListener { _ ->
					openPendingDepositDetail(
						this,
						it,
						TransferState.PENDING
					)
				},
				styleRes = R.style.ListItemPositiveAmount)
		}
		// Scheduled rows differ from pending ones only in the fallback label and in opening the
		// detail with TransferState.SCHEDULED.
		val scheduledDeposits = deposits.scheduled.map {
			ListItemFigure0202aViewModel(
				image = it.toAccountMeta.imageUrl?.let { ImageSource.UrlImage(it) }
						?: ImageSource.ResImage(R.drawable.transaction_class_goal_deposit),
				title = it.toAccountMeta.name,
				subtitle = getString(R.string.deposit),
				rightTitle = formatDollarsOption(it.amount, true),
				rightSubtitle = formatDateOrDefault(
					it.expectedAvailability?.toLocalDate(),
					getString(R.string.upcoming_deposits_scheduled_title_section)),
				clickListener = View.OnClickListener { _ ->
					openScheduledDepositDetail(
						this,
						it,
						TransferState.SCHEDULED
					)
				},
				styleRes = R.style.ListItemPositiveAmount)
		}
		// Withdrawals use the withdrawal drawable and the negative-amount style, so they read
		// apart from the deposits above.
		val pendingWithdrawals = withdrawals.pending.map {
			ListItemFigure0202aViewModel(
				image = it.toAccountMeta.imageUrl?.let { ImageSource.UrlImage(it) }
						?: ImageSource.ResImage(R.drawable.transaction_class_goal_withdrawal),
				title = it.toAccountMeta.name,
				subtitle = getString(R.string.invest_upcoming_transfer_manual_withdrawal),
				rightTitle = formatDollarsOption(it.amount, true),
				rightSubtitle = formatDateOrDefault(
					it.expectedAvailability?.toLocalDate(),
					getString(R.string.upcoming_deposits_pending_title_section)),
				clickListener = View.OnClickListener { _ ->
					openPendingWithdrawalDetail(
						this,
						it,
						TransferState.PENDING
					)
				},
				styleRes = R.style.ListItemNegativeAmount)
		}
		val scheduledWithdrawals = withdrawals.scheduled.map {
			ListItemFigure0202aViewModel(
				image = it.toAccountMeta.imageUrl?.let { ImageSource.UrlImage(it) }
						?: ImageSource.ResImage(R.drawable.transaction_class_goal_withdrawal),
				title = it.toAccountMeta.name,
				subtitle = getString(R.string.invest_upcoming_transfer_manual_withdrawal),
				rightTitle = formatDollarsOption(it.amount, true),
				rightSubtitle = formatDateOrDefault(
					it.expectedAvailability?.toLocalDate(),
					getString(R.string.upcoming_deposits_scheduled_title_section)),
				clickListener = View.OnClickListener { _ ->
					openScheduledWithdrawalDetail(
						this,
						it,
						TransferState.SCHEDULED
					)
				},
				styleRes = R.style.ListItemNegativeAmount)
		}
		// Pending rows are concatenated before scheduled ones, so that is the order within each
		// section.
		showItems(
			upcomingDepositsAmount, upcomingWithdrawalsAmount,
			pendingDeposits + scheduledDeposits, pendingWithdrawals + scheduledWithdrawals
		)
	}

	override fun showAccountSummary(
		upcomingDepositsAmount: Cents,
		upcomingForAccount: UpcomingForAccount,
		savingsGoalsMap: Map<GoalId.SavingsGoalId, String>,
		zenleDorMap: Map<Long, Pair<String, String>>
	) {
		// Pending account transfers always use the internal-transfer icon and pass
		// expectedAvailability straight to formatAvailableDate, with no fallback label. The title
		// joins all linked savings goal names.
		val pendingDeposits = upcomingForAccount.pending.map {
			ListItemFigure0202aViewModel(
				image = ImageSource.ResImage(R.drawable.transaction_class_internal_transfer_deposit),
				title = joinSavingsGoalNames(it.savingsGoalIds, savingsGoalsMap),
				subtitle = getString(R.string.deposit),
				rightTitle = formatDollarsOption(it.amount, true),
				rightSubtitle = formatAvailableDate(it.expectedAvailability),
				clickListener = View.OnClickListener { _ ->
					openPendingAccountTransferDetail(
						this,
						it,
						TransferState.PENDING
					)
				},
				styleRes = R.style.ListItemPositiveAmount)
		}

		// Scheduled account rows take icon and subtitle from the zenleDor map through the helpers
		// below, falling back on the event's name.
		val scheduledDeposits = upcomingForAccount.scheduled.map {
			ListItemFigure0202aViewModel(
				image = zenleDorIcon(it, zenleDorMap),
				title = getSavingsGoalName(it.savingsGoalId, savingsGoalsMap),
				subtitle = zenleDorTitle(it, zenleDorMap),
				rightTitle = formatDollarsOption(it.amount, true),
				rightSubtitle = formatDateOrDefault(
					it.expectedAvailability,
					getString(R.string.upcoming_deposits_scheduled_title_section)),
				clickListener = View.OnClickListener { _ ->
					openScheduledAccountSavingsDetail(
						this,
						it,
						TransferState.SCHEDULED
					)
				},
				styleRes = R.style.ListItemPositiveAmount)
		}
		// Withdrawals are passed as null with an empty list, so the withdrawal section is never
		// built for an account.
		showItems(upcomingDepositsAmount, null, pendingDeposits + scheduledDeposits, emptyList())

	}

	override fun showGoalSummary(upcomingDepositsAmount: Cents,
	                             upcomingForGoal: UpcomingForGoal,
	                             savingsGoalsMap: Map<GoalId.SavingsGoalId, String>,
	                             zenleDorMap: Map<Long, Pair<String, String>>
	) {
		// Goal rows use the same zenleDor lookups as scheduled account rows. Pending and scheduled
		// differ only in the fallback label and the TransferState sent to the detail screen.
		val pendingDeposits = upcomingForGoal.pending.map {
			ListItemFigure0202aViewModel(
				image = zenleDorIcon(it, zenleDorMap),
				title = getSavingsGoalName(it.savingsGoalId, savingsGoalsMap),
				subtitle = zenleDorTitle(it, zenleDorMap),
				rightTitle = formatDollarsOption(it.amount, true),
				rightSubtitle = formatDateOrDefault(
					it.expectedAvailability,
					getString(R.string.upcoming_deposits_pending_title_section)),
				clickListener = View.OnClickListener { _ ->
					openPendingGoalSavingsDetail(
						this,
						it,
						TransferState.PENDING
					)
				},
				styleRes = R.style.ListItemPositiveAmount)
		}
		val scheduledDeposits = upcomingForGoal.scheduled.map {
			ListItemFigure0202aViewModel(
				image = zenleDorIcon(it, zenleDorMap),
				title = getSavingsGoalName(it.savingsGoalId, savingsGoalsMap),
				subtitle = zenleDorTitle(it, zenleDorMap),
				rightTitle = formatDollarsOption(it.amount, true),
				rightSubtitle = formatDateOrDefault(
					it.expectedAvailability,
					getString(R.string.upcoming_deposits_scheduled_title_section)),
				clickListener = View.OnClickListener { _ ->
					openScheduledGoalSavingsDetail(
						this,
						it,
						TransferState.SCHEDULED
					)
				},
				styleRes = R.style.ListItemPositiveAmount)
		}
		// As with accounts, the null withdrawals amount is safe only because the withdrawal list
		// is empty.
		showItems(upcomingDepositsAmount, null, pendingDeposits + scheduledDeposits, emptyList())
	}

	fun showItems(upcomingDepositsAmount: Cents,
	              upcomingWithdrawalsAmount: Cents?,
	              deposits: List<BindableListItem>,
	              withdrawals: List<BindableListItem>
	) {
		// The list always starts with the H2 header. What follows is either a single zero-state
		// view or one block per non-empty direction: title/total row, the rows, then a help
		// action. For example, two deposits and no withdrawals give 5 items: header, total, two
		// rows and the help link.
		val itemsList = mutableListOf<BindableListItem>().apply {
			add(H2ViewModel(getString(R.string.upcoming_transfers)))
			// The zero state appears only when both lists are empty; one non-empty list suppresses
			// it.
			if (deposits.isEmpty() && withdrawals.isEmpty()) {
				val zeroState = ZeroStateCoordinator(
					squircleImageCoordinator = SquircleImageCoordinator(
						image = ImageSource.ResImage(
							R.drawable.ic_bell_dark_64)),
					title = getString(R.string.upcoming_deposits_zero_state))
				add(ZeroStateComponent(this@UpcomingTransfersActivity, zeroState).createViewModel())
			} else {
				// The total shown comes from upcomingDepositsAmount as passed in, not from summing
				// the rows.
				if (deposits.isNotEmpty()) {
					add(
						ListTitleValueComponent(
							this@UpcomingTransfersActivity, ListTitleValueCoordinator(
								title = SpannableString(getString(R.string.upcoming_deposits_title)),
								value = formatDollars(upcomingDepositsAmount),
								valueColor = R.color.torrevik_lumin_60)
						).createViewModel())
					addAll(deposits)
					add(ListItem0100bViewModel(
						getString(R.string.upcoming_deposits_description),
						View.OnClickListener { _ ->
							openDepositsHelp(this@UpcomingTransfersActivity)
						},
						R.style.ActionListItemSky
					)
					)
				}
				if (withdrawals.isNotEmpty()) {
					// formatDollars gets the nullable withdrawals amount. It is reached only when
					// withdrawals is non-empty, which the account and goal callers never pass with
					// a null amount.
					add(ListTitleValueComponent(
						this@UpcomingTransfersActivity,
						ListTitleValueCoordinator(
							title = SpannableString(
								getString(
									R.string.upcoming_withdrawals_title)
							),
							value = formatDollars(upcomingWithdrawalsAmount),
							valueColor = R.color.torrevik_lumin_60)
					).createViewModel())
					addAll(withdrawals)
					add(ListItem0100bViewModel(
						getString(R.string.upcoming_withdrawals_description),
						View.OnClickListener { _ ->
							openWithdrawalsHelp(this@UpcomingTransfersActivity)
						},
						R.style.ActionListItemSky
					)
					)
				}
			}
		}
		// Replaces the adapter's entire contents on each summary callback.
		adapter.setItems(itemsList)
	}

	/**
	 * Both help helpers pass the activity to the injected navigator's openHelp; neither passes
	 * deposit- or withdrawal-specific data.
	 */
	private fun openDepositsHelp(showDepositsHelp: UpcomingTransfersActivity) {
		qZendesk.openHelp(showDepositsHelp)
	}

	private fun openWithdrawalsHelp(showWithdrawalsHelp: UpcomingTransfersActivity) {
		qZendesk.openHelp(showWithdrawalsHelp)
	}

	/**
	 * All detail openers start UpcomingTransferDetailActivity. The intent builder is chosen by
	 * event type: transfer, savings or investment. The TransferState is passed through unchanged.
	 */
	private fun openPendingAccountTransferDetail(openTransferDetailActivity: UpcomingTransfersActivity,
	                                             upcomingTransferEvent: UpcomingTransferEvent,
	                                             transferState: TransferState
	) {
		openTransferDetailActivity.startActivity(
			UpcomingTransferDetailActivity.IntentFactory
					.createTransferIntent(openTransferDetailActivity, upcomingTransferEvent, transferState)
		)
	}

	private fun openScheduledAccountSavingsDetail(openTransferDetailActivity: UpcomingTransfersActivity,
	                                              upcomingSavingsEvent: UpcomingSavingsEvent, transferState: TransferState
	) {
		openTransferDetailActivity.startActivity(
			UpcomingTransferDetailActivity.IntentFactory
					.createSavingsIntent(openTransferDetailActivity, upcomingSavingsEvent, transferState)
		)
	}

	private fun openPendingWithdrawalDetail(openTransferDetailActivity: UpcomingTransfersActivity,
	                                        investmentWithdrawalEvent: InvestmentWithdrawalEvent, transferState: TransferState
	) {
		openTransferDetailActivity.startActivity(
			UpcomingTransferDetailActivity.IntentFactory
					.createInvestmentIntent(openTransferDetailActivity, investmentWithdrawalEvent, transferState)
		)
	}

	private fun openScheduledWithdrawalDetail(openTransferDetailActivity: UpcomingTransfersActivity,
	                                          investmentWithdrawalEvent: InvestmentWithdrawalEvent, transferState: TransferState
	) {
		openTransferDetailActivity.startActivity(
			UpcomingTransferDetailActivity.IntentFactory
					.createInvestmentIntent(openTransferDetailActivity, investmentWithdrawalEvent, transferState)
		)
	}

	private fun openPendingDepositDetail(openTransferDetailActivity: UpcomingTransfersActivity,
	                                     investmentDepositEvent: InvestmentDepositEvent, transferState: TransferState
	) {
		openTransferDetailActivity.startActivity(
			UpcomingTransferDetailActivity.IntentFactory
					.createInvestmentIntent(openTransferDetailActivity, investmentDepositEvent, transferState)
		)
	}

	private fun openScheduledDepositDetail(openTransferDetailActivity: UpcomingTransfersActivity,
	                                       investmentDepositEvent: InvestmentDepositEvent, transferState: TransferState
	) {
		openTransferDetailActivity.startActivity(
			UpcomingTransferDetailActivity.IntentFactory
					.createInvestmentIntent(openTransferDetailActivity, investmentDepositEvent, transferState)
		)
	}

	private fun openPendingGoalSavingsDetail(openTransferDetailActivity: UpcomingTransfersActivity,
	                                         upcomingSavingsEvent: UpcomingSavingsEvent, transferState: TransferState
	) {
		openTransferDetailActivity.startActivity(
			UpcomingTransferDetailActivity.IntentFactory
					.createSavingsIntent(openTransferDetailActivity, upcomingSavingsEvent, transferState)
		)
	}

	private fun openScheduledGoalSavingsDetail(openTransferDetailActivity: UpcomingTransfersActivity,
	                                           upcomingSavingsEvent: UpcomingSavingsEvent, transferState: TransferState
	) {
		openTransferDetailActivity.startActivity(
			UpcomingTransferDetailActivity.IntentFactory
					.createSavingsIntent(openTransferDetailActivity, upcomingSavingsEvent, transferState)
		)
	}

	/**
	 * A null date yields the given section label. A date yields the "available" string, for
	 * example the pending label when a pending deposit has no expectedAvailability.
	 */
	private fun formatDateOrDefault(date: LocalDate?, default: String): String =
		date?.let { formatAvailableDate(it) } ?: default


	private fun formatAvailableDate(localDate: LocalDate) =
			getString(R.string.upcoming_deposit_available_date, localDate.formatDate())

	/**
	 * Returns an empty string both when the id is null and when the map has no name for it.
	 */
	private fun getSavingsGoalName(
		savingsGoalId: GoalId.SavingsGoalId?,
		savingsGoalsMap: Map<GoalId.SavingsGoalId, String>
	): String = savingsGoalId?.let { savingsGoalsMap[it] } ?: ""

	/**
	 * The lookup order is the rule title from the map, then the manual-transfer string if
	 * eventName is "manual", then the raw eventName. A zenleDorId with no map entry also falls
	 * through to eventName.
	 */
	private fun zenleDorTitle(
		s: UpcomingSavingsEvent,
		zenleDorMap: Map<Long, Pair<String, String>>
	): String = s.zenleDorId?.let { findRuleTitle(it.toLong(), zenleDorMap) }
			?: if (s.eventName == "manual") getString(R.string.manual_transfer) else s.eventName

	/**
	 * Returns the first element of the map's pair, used as the row subtitle; a missing key gives
	 * null.
	 */
	private fun findRuleTitle(ruleId: Long?, zenleDorMap: Map<Long, Pair<String, String>>): String? =
			ruleId?.let { zenleDorMap[ruleId]?.first }

	/**
	 * Uses the pair's second element as an image URL. Without one, a "manual" event gets the
	 * internal-transfer drawable and any other event gets the placeholder.
	 */
	private fun zenleDorIcon(
		s: UpcomingSavingsEvent,
		zenleDorMap: Map<Long, Pair<String, String>>
	): ImageSource {
		val imageUrl = s.zenleDorId?.let { findRuleSubtitle(it.toLong(), zenleDorMap) }
		return imageUrl?.let { ImageSource.UrlImage(imageUrl) }
				?: if (s.eventName == "manual") ImageSource.ResImage(R.drawable.transaction_class_internal_transfer_deposit)
				else ImageSource.ResImage(R.drawable.ic_torrevik_placeholder)
	}

	/**
	 * Returns null for an unknown rule id, which sends zenleDorIcon to its drawable fallback.
	 */
	private fun findRuleSubtitle(ruleId: Long, zenleDorMap: Map<Long, Pair<String, String>>): String? =
			zenleDorMap[ruleId]?.second

	/**
	 * Produces a comma-separated list in the set's iteration order; unknown ids add an empty name.
	 * For example, one known goal "Trip" plus one unknown gives "Trip, ", and an empty set gives
	 * "".
	 */
	private fun joinSavingsGoalNames(
		savingsGoalIds: Set<GoalId.SavingsGoalId>,
		savingsGoalsMap: Map<GoalId.SavingsGoalId, String>
	) =
			StringBuilder().apply {
				savingsGoalIds.forEachIndexed { index, savingsGoalId ->
					append(savingsGoalsMap[savingsGoalId] ?: "")
					// The separator is skipped after the last index, so a single goal has no
					// trailing comma.
					if (index != savingsGoalIds.size - 1) {
						append(", ")
					}
				}
			}.toString()

	companion object IntentFactory {
		// The id is stored under the same keys onCreate reads. A savings goal goes under the
		// savings key, an investment goal under the investment key, and the account extra stays
		// unset.
		fun createIntent(context: Context, goalId: GoalId): Intent {
			val intent = Intent(context, UpcomingTransfersActivity::class.java)
			when (goalId) {
				is GoalId.SavingsGoalId -> {
					intent.putExtra("com.torrevik.SavingsGoalId", goalId)
				}
				is GoalId.InvestmentGoalId -> {
					intent.putExtra("com.torrevik.investments.InvestmentGoalId", goalId)
				}
			}
			return intent
		}

		// The account id is always written; the savings goal extra is added only when non-null, so
		// onCreate reads null for it otherwise.
		fun createAccountIntent(
			context: Context,
			accountId: Id.AccountId,
			savingsGoalId: GoalId.SavingsGoalId?
		): Intent {
			val intent = Intent(context, UpcomingTransfersActivity::class.java)
			intent.putExtra("com.torrevik.AccountId", accountId)
			savingsGoalId?.let {
				intent.putExtra("com.torrevik.SavingsGoalId", it)
			}
			return intent
		}
	}
}
