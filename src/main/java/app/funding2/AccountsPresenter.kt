/*
 * Loads accounts and customer info and pushes them to an AccountsView, showing only active
 * accounts whose isTorrevikBank flag is false. Construction starts a disk load, then a network
 * load of accounts and banks whose result callback reloads from disk, so the view is drawn from
 * disk data. Each load keeps its Job and cancels the previous one before launching.
 */
package app.funding2

import accounts.factory.AccountUseCaseFactory
import app.awaits.DialogMessage
import app.awaits.asyncHelper2
import app.customer.provider.CustomerUseCaseFactory
import app.views.dashboard.AccountsView
import app.views.dashboard.RefreshView
import banks.BanksFactory
import com.torrevik.data.models.Account
import com.torrevik.data.models.preferences.customer.CustomerInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AccountsPresenter(
  view: AccountsView,
  private val customerRepository: CustomerUseCaseFactory,
  private val accountRepository: AccountUseCaseFactory,
  private val banksRepository: BanksFactory
) : RefreshView {
  private var diskLoadJob: Job? = null
  private var loadJob: Job? = null
  private val scope = MainScope()
  /**
   * Nullable so detachView can drop it; every later view?. call then does nothing.
   */
  private var view: AccountsView? = view

  init {
    loadDataFromDisk().also {
      loadData(false)
    }
  }

  private fun loadData(up: Boolean) {
    loadJob?.cancel()
    // up is true only from onRefresh, so the initial load passes false to setLoading.
    view?.setLoading(up)
    loadJob = scope.launch {
      // The combiner ignores both API results and reloads from disk instead.
      asyncHelper2(
        {
          accountRepository.createAccountList().api()
        },
        {
          banksRepository.createBankSearchUseCase().fetchFromApi()
        },
        { _, _ -> loadDataFromDisk() },
        onFinally = {
          view?.setLoading(false)
        },
        view = view,
        errorMessage = DialogMessage.ErrorMessage()
      )
    }
  }

  private fun loadDataFromDisk() {
    diskLoadJob?.cancel()
    diskLoadJob = scope.launch {
      asyncHelper2(
        {
          accountRepository
            .createAccountList()
              .disk()
            .filter { n ->
              n.isActive && !n.isTorrevikBank
            }
            .toList()
        },
        {
          customerRepository.createCustomerInfo().getCustomerFromDisk()!!
        },
        { list: List<Account>, customer: CustomerInfo ->
          view?.showAccounts(list, customer)
        },
        view = view
      )
    }
  }

  override fun detachView() {
    diskLoadJob?.cancel()
    diskLoadJob = null
    loadJob?.cancel()
    loadJob = null
    view = null
  }

  override fun onRefresh() {
    loadData(up = true)
  }
}
