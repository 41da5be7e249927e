/*
 * Loads the customer's funding and checking accounts and their active savings and investment
 * goals, then hands them to a BudgetView. The constructor starts one chain. It keeps only profiles
 * with both accounts active, looks up each account by id, then fetches savings goals and
 * investment goals and merges them into one list sorted by displayTitle. Work is subscribed on the
 * view's io scheduler and results arrive on its main-thread scheduler. The incomes list is shown
 * with the balances and summed when the user continues, and detachView cancels the chain and drops
 * the view.
 */
package app.transfer

import com.torrevik.data.api.bodies.responses.WrappedIncome
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.preferences.customer.FundingAccount
import app.common.rxutils.filterPresentFlowable
import app.account.provider.AccountUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.di.factories.InvestmentUseCaseFactory
import app.customer.CustomerUseCases
import app.allocation.BudgetPresenter
import app.allocation.BudgetView
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.ArrayList

internal class GoalsAllocationPresenter(
	view: BudgetView,
	customerRepository: CustomerUseCases,
	private val accountRepository: AccountUseCaseFactory,
	private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
	private val investmentRepository: InvestmentUseCaseFactory,
	private val incomes: ArrayList<WrappedIncome>
) : BudgetPresenter {

	private var view: BudgetView? = view
	private var loadSubscription: Disposable? = null

	init {
		// Each stage uses flatMap, so every new emission of the profile, an account or a goal list
		// starts another inner load, and the view may receive showBalances more than once.
		this.loadSubscription = customerRepository.customerProfile()
			.observeDisk()
			.filterPresentFlowable()
			.filter { it.hasActiveFundingAccount() && it.hasActiveCheckingAccount() }
			.map { Pair(it.accounts.fundingAccount, it.accounts.checkingAccount) }
			.flatMap { loadCheckingBalance(it) }
			.flatMap { loadGoals(it) }
			.subscribeOn(view.ioScheduler)
			.observeOn(view.mainThreadScheduler)
			.subscribe { onGoalsLoaded(it) }
	}

	/**
	 * The !! assertions throw inside the stream, ending it with an error, if the funding account
	 * or its id is null.
	 */
	private fun loadCheckingBalance(pair: Pair<FundingAccount?, CheckingAccount?>): Flowable<Pair<Account, Account>> {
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

	/**
	 * The triple is ordered funding, checking, goals, and onGoalsLoaded destructures it in that
	 * same order.
	 */
	private fun loadGoals(pair: Pair<Account, Account>): Flowable<Triple<Account, Account, List<Goal>>> {
		val (fundingAccount, checkingAccount) = pair
		return savingsGoalsRepository.createSavingsGoalList()
				.observeDisk()
				.flatMap { it.toActiveSavingsGoals() }
				.flatMap { loadInvestmentGoals(it) }
				.map { Triple(fundingAccount, checkingAccount, it) }
	}

	private fun onGoalsLoaded(
			triple: Triple<Account, Account, List<Goal>>
	) {
		val (fundingAccount, checkingAccount, goals) = triple
		view?.showBalances(fundingAccount, checkingAccount, goals, incomes)
		view?.setLoading(true)
	}

	private fun loadInvestmentGoals(savingsGoals: List<Goal>): Flowable<List<Goal>> {
		return investmentRepository.createGoalCatalog()
			.observeDisk()
			.flatMap { it.toActiveInvestmentGoals() }
			.map { investmentGoals ->
				ArrayList<Goal>()
					.mergeGoals(
						savingsGoals = savingsGoals,
						investmentGoals = investmentGoals
					)
			}
	}

	/**
	 * Savings goals are added before investment goals, but with two or more goals sortBy reorders
	 * the whole list by displayTitle; sortBy is stable, so goals with equal titles keep savings
	 * first.
	 */
	private fun ArrayList<Goal>.mergeGoals(savingsGoals: List<Goal>, investmentGoals: List<Goal>) =
		apply {
			addAll(savingsGoals)
			addAll(investmentGoals)
			if (this.size > 1) sortBy { it.displayTitle }
		}

	/**
	 * Folds every income amount onto Cents.zero, so amounts 1500 and 700 give 2200; an empty list
	 * passes null rather than zero.
	 */
	override fun onContinueClicked() {
		view?.openYourExpenses(
			if (!incomes.isEmpty()) incomes.fold(Cents.zero) { total, income -> total.add(income.income.amount) } else null
		)
	}

	/**
	 * Disposing first stops pending results from reaching onGoalsLoaded, and once view is null any
	 * later view?. call does nothing.
	 */
	override fun detachView() {
		loadSubscription?.dispose()
		loadSubscription = null
		view = null
	}

}

/**
 * Keeps, in order, the goals that are ACTIVE and have a non-null goalImage, and emits the filtered
 * list once; an empty input still emits one empty list, so the merge step runs.
 */
private fun List<InvestmentGoal>.toActiveInvestmentGoals() = Flowable.fromIterable(this)
	.filter { it.status == InvestmentGoal.Status.ACTIVE && it.goalImage != null }
	.toList()
	.toFlowable()

private fun List<SavingsGoal>.toActiveSavingsGoals() = Flowable.fromIterable(this)
	.filter { it.status == SavingsGoal.Status.ACTIVE && it.goalImage != null }
	.toList()
	.toFlowable()
