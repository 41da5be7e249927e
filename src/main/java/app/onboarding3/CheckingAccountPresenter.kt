/*
 * Watches the stored customer profile for a checking account, loads that account's record and
 * passes it to the picker view on the main thread. The constructor logs a view event and starts
 * the subscription at once. detachView disposes it and drops the view, so no account reaches the
 * view after that. A failure ends the stream, and the view hears nothing about it.
 */
package app.onboarding3

import app.account.provider.AccountUseCaseFactory
import app.analytics2.AnalyticsTracker
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import com.torrevik.data.models.Account
import com.torrevik.data.models.preferences.customer.CheckingAccount
import funding2.AccountPickerView
import funding2.FundingBaseView
import io.reactivex.disposables.Disposable

internal class CheckingAccountPresenter(
  view: AccountPickerView,
  customerRepository: CustomerUseCases,
  accountRepository: AccountUseCaseFactory,
  tracking: AnalyticsTracker
) : FundingBaseView {
  private var view: AccountPickerView? = view
  private var disposable: Disposable? = null

  init {
    tracking.logDirectDepositIntroViewed()
    disposable = customerRepository.customerProfile()
        .observeDisk()
        .filterPresentFlowable()
        .map { it.accounts }
        .filter { it.checkingAccount != null }
        .map { it.checkingAccount as CheckingAccount }
        .flatMap {
          // For each checking account, only the first stored value of the created account is used.
          // A null id makes requireNotNull throw, which ends the whole stream.
          accountRepository.createAccount(requireNotNull(it.id))
              .observeDisk()
              .take(1)
              .filterPresentFlowable()
        }
        .subscribeOn(view.ioScheduler)
        .observeOn(view.mainThreadScheduler)
        .subscribe(
            {
              onAccountLoaded(it)
            },
            { }
        )
  }

  private fun onAccountLoaded(account: Account) {
    this.view?.onAccountSelected(account)
  }

  /**
   * Disposing before clearing the view stops pending emissions from calling into a view that is
   * going away.
   */
  override fun detachView() {
    disposable?.dispose()
    disposable = null
    view = null
  }
}
