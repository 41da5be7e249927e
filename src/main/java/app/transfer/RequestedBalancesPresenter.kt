/*
 * Drives a pay-allocation screen that splits the combined available balance of a funding account
 * and a spending account into expenses, cushions and a budget amount. The constructor starts two
 * independent loads: a profile chain that resolves both accounts and fetches the previously
 * requested balances, and a budget fetch used for coverage ratios. onBalancesLoaded stores both
 * accounts and the floored available amount, which onAmountsChanged and onConfirm both measure
 * against. onConfirm sends the entered amounts as a request and navigates on with the remainder,
 * and detachView disposes all three subscriptions and drops the view.
 */
package app.transfer

import com.torrevik.data.api.bodies.requests.RequestedBalances
import com.torrevik.data.api.bodies.requests.RequestedBalancesRequest
import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import com.torrevik.data.api.bodies.responses.RequestedBalancesResponse
import com.torrevik.data.models.Account
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.preferences.customer.FundingAccount
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.account.provider.AccountUseCaseFactory
import app.common.errors.ErrorHandlingTransformer
import app.belrilio.BelriLioFactory
import app.customer.CustomerUseCases
import app.destinations.BudgetService2
import app.allocation.PayAllocationPresenter
import app.allocation.PayAllocationView
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import timber.log.Timber
import kotlin.math.roundToLong

internal class RequestedBalancesPresenter(
	view: PayAllocationView,
	customerRepository: CustomerUseCases,
	private val accountRepository: AccountUseCaseFactory,
	private val allaRelRepository: BelriLioFactory,
	private val budgetDynamicFeature: BudgetService2,
	private val incomes: Cents?
) : PayAllocationPresenter {

	private var view: PayAllocationView? = view
	private var loadSubscription: Disposable? = null
	private var requestSubscription: Disposable? = null
	private var budgetSubscription: Disposable? = null

	/**
	 * Stays zero until balances load, so before then any positive entered total shows a negative
	 * remainder and disables input.
	 */
	private var availableAmount: Cents = Cents.zero
	private var fundingAccount: Account? = null
	private var spendingAccount: Account? = null
	private var budget: Budget? = null

	init {
		// Unlike the funding account, the checking account only has to have a non-null id here,
		// which is what pairWithCheckingAccount later unwraps with !!.
		this.loadSubscription = customerRepository.customerProfile()
			.observeDisk()
			.filterPresentFlowable()
			.filter(CustomerInfo::hasActiveFundingAccount)
			.filter { it.accounts.checkingAccount?.id != null }
			.map { Pair(it.accounts.fundingAccount, it.accounts.checkingAccount) }
			.flatMap { loadCheckingBalance(it) }
			.flatMap { loadRequestedBalances(view, it) }
			.subscribeOn(view.ioScheduler)
			.observeOn(view.mainThreadScheduler)
			.subscribe { onBalancesLoaded(it) }
		// updateBudget reads view!! for its scheduler, so it runs here while the constructor's
		// view is still set.
		updateBudget()
	}

	private fun loadCheckingBalance(
			pair: Pair<FundingAccount?, CheckingAccount?>
	): Flowable<Pair<Account, Account>> {
		val (fundingAccount, checkingAccount) = pair
		return accountRepository.createAccount(fundingAccount!!.id!!)
			.observeDisk()
			.filterPresentFlowable()
			.flatMap { pairWithCheckingAccount(checkingAccount, it) }
	}

	private fun pairWithCheckingAccount(
			checkingAccount: CheckingAccount?,
			fundingAccount: Account
	): Flowable<Pair<Account, Account>> {
		return accountRepository.createAccount(checkingAccount!!.id!!)
			.observeDisk()
			.filterPresentFlowable()
			.map { Pair(fundingAccount, it) }
	}

	private fun loadRequestedBalances(
			view: PayAllocationView,
			pair: Pair<Account, Account>
	): Flowable<Triple<Account, Account, RequestedBalancesResponse>> {
		val (fundingAccount, spendingAccount) = pair
		// The single API result becomes a Flowable with LATEST backpressure so it can be
		// flatMapped into the account stream; errors pass through an ErrorHandlingTransformer
		// built from the view's error interface.
		return allaRelRepository.fetchRequestedBalances()
			.observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
			.filterPresent()
			.map { Triple(fundingAccount, spendingAccount, it) }
			.toFlowable(BackpressureStrategy.LATEST)
	}

	private fun onBalancesLoaded(triple: Triple<Account, Account, RequestedBalancesResponse>) {
		val (fundingAccount, spendingAccount, response) = triple
		// A missing balance counts as zero, and the sum is floored before being stored, so every
		// later remainder is measured against the floored amount.
		availableAmount = (fundingAccount.availableBalance ?: Cents.zero)
			.add(spendingAccount.availableBalance ?: Cents.zero)
			.floorToNearestDollar()
		this.fundingAccount = fundingAccount
		this.spendingAccount = spendingAccount

		view?.showPrimaryHeader(fundingAccount.accountName, fundingAccount.displayImageUrl)
		view?.showSecondaryHeader(spendingAccount.accountName, spendingAccount.displayImageUrl)

		view?.showBalances(
			response.externalBalance,
			response.torrevikBalance
		)
		// Remaining equals available minus the five saved amounts; for example, available 1000
		// with saved parts totalling 800 shows 200.
		view?.showRemainingToGoals(availableAmount.subtract(response.externalBalance.sumBalances(response.torrevikBalance)))
		view?.setLoading(false)
	}

	/**
	 * Adds both of the external amounts and all three torrevik amounts, the same five parts that
	 * onConfirm sums from the inputs.
	 */
	private fun ExternalBalance.sumBalances(torrevikBalance: TorrevikBalance): Cents {
		return expenses.add(cushion)
			.add(torrevikBalance.budget)
			.add(torrevikBalance.cushion)
			.add(torrevikBalance.expenses)
	}

	private fun updateBudget() {
		budgetSubscription?.dispose()
		// Any earlier fetch is disposed first, so only one budget result can arrive. Unlike the
		// other chains, no subscribeOn is applied here.
		budgetSubscription = budgetDynamicFeature.fetchBudget(0)
			.filterPresent()
			.observeOn(view!!.mainThreadScheduler)
			.subscribe { onBudgetLoaded(it) }
	}

	/**
	 * The coverage ratio compares the spending budget currently entered in the view with the
	 * loaded budget amount.
	 */
	private fun onBudgetLoaded(budget: Budget?) {
		this.budget = budget
		view?.showWstMessage(budget?.amount)
		view?.showBudgetCoverage(computeBudgetRatio(this.budget, view!!.getSpendingWst()))
	}

	/**
	 * Divides the entered amount by the budget amount, so 300 against 1200 gives 0.25; a null
	 * budget or a null budget amount gives 0.0.
	 */
	private fun computeBudgetRatio(budget: Budget?, amount: Cents): Double {
		return budget?.amount?.let {
			return amount.value().toDouble() / it.value().toDouble()
		} ?: 0.0
	}

	/**
	 * Returns early until onBalancesLoaded has set both accounts, then replaces any earlier
	 * request.
	 */
	private fun onConfirm() {
		if (fundingAccount == null || spendingAccount == null) return
		requestSubscription?.dispose()
		val externalExpenses = view!!.getFundingExpenses()
		val externalCushion = view!!.getFundingCushion()
		val torrevikExpenses = view!!.getSpendingExpenses()
		val torrevikCushion = view!!.getSpendingCushion()
		val torrevikBudget = view!!.getSpendingWst()
		val requestedAmount = externalExpenses
				.add(externalCushion)
				.add(torrevikExpenses)
				.add(torrevikCushion)
				.add(torrevikBudget)
		// If the sum exceeds the floored available amount, for example 520 requested against 500
		// available, only a debug log is written and no request is sent.
		if (availableAmount.isLessThan(requestedAmount)) {
			Timber.d("Requested balance is higher than available balance.")
			return
		}
		// TorrevikBalance receives expenses, budget, cushion in that order. If the call fails,
		// onErrorResumeNext switches to the view's error dialog stream. On success, navigation
		// passes available minus requested as the amount left for goals.
		requestSubscription = allaRelRepository
				.requestBalances(
					RequestedBalancesRequest(
						ExternalBalance("", fundingAccount!!.id, externalExpenses, externalCushion),
						TorrevikBalance("", spendingAccount!!.id, torrevikExpenses, torrevikBudget, torrevikCushion)
					)
				)
				.observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
				.filterPresent()
				.subscribeOn(view!!.ioScheduler)
				.observeOn(view!!.mainThreadScheduler)
				.onErrorResumeNext { t: Throwable -> view!!.getErrorDialog(t) }
				.subscribe { request ->
					view!!.navigateToGoals(
						availableAmount.subtract(requestedAmount),
						RequestedBalances(request.externalBalance, request.torrevikBalance),
						incomes
					)
				}
	}

	/**
	 * Each local here is a running total, not the field its name suggests: with expenses 100,
	 * cushion 20, torrevik expenses 50, budget 30 and torrevik cushion 10, torrevik ends as 210, the
	 * sum of all five inputs.
	 */
	override fun onAmountsChanged() {
		val externalExpenses = view!!.getFundingExpenses()
		val externalCushion = externalExpenses.add(view!!.getFundingCushion())
		val external = externalCushion.add(view!!.getSpendingExpenses())
		val torrevikBudget = external.add(view!!.getSpendingWst())
		val torrevik = torrevikBudget.add(view!!.getSpendingCushion())
		// Suggested cushions are 20% of the respective expenses
		view?.showCushionRecommendations(
			Cents((view!!.getFundingExpenses().value().toDouble() * 0.2).roundToLong()),
			Cents((view!!.getSpendingExpenses().value().toDouble() * 0.2).roundToLong())
		)
		view?.showBudgetCoverage(computeBudgetRatio(budget, view!!.getSpendingWst()))
		// Only the last running total, torrevik, is the full sum, so the remainder and the input
		// toggle use it; available 300 with a total of 210 shows 90 and keeps input enabled, and a
		// total equal to available still counts as enabled.
		view?.showRemainingToGoals(availableAmount.subtract(torrevik))
		view?.setInputEnabled(availableAmount.isEqualOrGreaterThan(torrevik))
	}

	override fun onContinueClicked() {
		onConfirm()
	}

	/**
	 * All three subscriptions are disposed so no late load, budget or request result reaches a
	 * view that has been detached.
	 */
	override fun detachView() {
		loadSubscription?.dispose()
		loadSubscription = null
		requestSubscription?.dispose()
		requestSubscription = null
		budgetSubscription?.dispose()
		budgetSubscription = null
		view = null
	}
}
