/*
 * Loads an account's details alongside the customer's preferences, loads investment goals, toggles
 * account flags and closes the account, reporting each result to the view. Every operation runs as
 * a coroutine on a main-thread scope and keeps its own Job, so a new request cancels the previous
 * one of the same kind. The toggles change the cached account, send it through the editor API and
 * then reload it through openAccount. So openAccount must have succeeded before any toggle is
 * used.
 */
package presenters.settings.accounts

import accounts.factory.AccountUseCaseFactory
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.customer.provider.CustomerUseCaseFactory
import app.goals4.Sha256Hasher
import app.investing.InvestingView
import app.investing.InvestmentSummaryView
import app.investments.InvestmentsFactory
import app.user.usecases.UserUseCaseFactory
import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class AccountSettingsDetailsPresenter(
  view: InvestmentSummaryView,
  private val investmentRepositoryV2: InvestmentsFactory,
  private val customerRepositoryV2: CustomerUseCaseFactory,
  private val accountRepositoryV2: AccountUseCaseFactory,
  private val userRepositoryV2: UserUseCaseFactory,
) : InvestingView {

  private var subscription: Disposable? = null

  private var view: InvestmentSummaryView? = view
  private val disposables = CompositeDisposable()

  private val scope = MainScope()

  private var investmentGoalJob: Job? = null
  private var accountDetailsJob: Job? = null
  private var updateJob: Job? = null
  private var closeJob: Job? = null

  /**
   * Set only in openAccount's success callback; the toggle methods read it and throw
   * UninitializedPropertyAccessException if called before that.
   */
  private lateinit var account: Account

  /**
   * Once view is null, later callbacks that use view?. do nothing, but showEmptyState uses view!!,
   * so it must run while a view is attached.
   */
  override fun detachView() {
    disposables.dispose()
    subscription?.dispose()
    subscription = null
    view = null
  }

  override fun openAccount(accountId: Id.AccountId) {
    accountDetailsJob?.cancel()
    accountDetailsJob = scope.launch {
      // Both blocks' results reach onSuccess together; the !! turns a missing disk value into an
      // exception inside the block.
      asyncHelper2(
        block1 = { customerRepositoryV2.createCustomerInfo().getCustomerFromDisk()!! },
        block2 = { accountRepositoryV2.createAccountDetail(accountId).disk()!! },
        onSuccess = { customerPreferences, accountDetail ->
          account = accountDetail
          view?.showAccountSummary(customerPreferences, accountDetail) },
        view = view
      )
    }
  }

  override fun openGoal(investmentGoalId: GoalId.InvestmentGoalId) {
    investmentGoalJob?.cancel()
    investmentGoalJob = scope.launch {
      asyncHelper(
        block = { investmentRepositoryV2.updateInvestmentGoal(investmentGoalId).disk()!! },
        onSuccess = { view?.showGoal(it) },
        view = view
      )
    }
  }

  override fun setRecurringEnabled(enabled: Boolean) {
    account.usedForRules = enabled
    updateAccount()
  }

  override fun setInvestmentEnabled(enabled: Boolean) {
    account.isActive = enabled
    // The boolean and the status string are set together so they stay in agreement.
    account.activeStatus = if (enabled) "ACTIVE" else "INACTIVE"
    updateAccount()
  }

  override fun showEmptyState() {
    closeJob?.cancel()
    closeJob = scope.launch {
      // The account is only closed once the view has confirmed it
      val eligible = view!!.checkEligibility()
      if (!eligible) return@launch
      // After the delete call, the block returns the user's id, which onSuccess hashes with
      // SHA-256 into the "user" field of the JSON passed to the view.
      asyncHelper(
        block = {
          customerRepositoryV2.createDeleteSavingsAccount().api()
          userRepositoryV2.getUserUseCase().getUserFromDisk()!!.id
        },
        onSuccess = {
          val json = JSONObject().put("user", Sha256Hasher.sha256Hex(it.toString()))
          view?.showGoalJson(json)
        },
        view = view,
        loadingMessage = DialogMessage.PleaseWaitMessage(),
        errorMessage = DialogMessage.ErrorMessage()
      )
    }
  }

  private fun updateAccount() {
    updateJob?.cancel()
    updateJob = scope.launch {
      asyncHelper(
        block = { accountRepositoryV2.createAccountEditor(account).api() },
        onSuccess = { openAccount(it.id) },
        view = view,
        loadingMessage = DialogMessage.PleaseWaitMessage(),
        errorMessage = DialogMessage.ErrorMessage()
      )
    }
  }
}
