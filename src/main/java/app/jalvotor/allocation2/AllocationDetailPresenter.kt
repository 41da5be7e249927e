/*
 * Loads the customer profile and then the account list, and once the account list has been emitted
 * it waits a short fixed delay before asking the view to show the allocation detail flow. The
 * whole chain is built and subscribed in the constructor, so loading starts as soon as the
 * presenter exists. The work runs on the view's io scheduler and results come back on its
 * main-thread scheduler. The single subscription is kept so detachView can cancel it.
 */
package app.jalvotor.allocation2

import app.account.provider.AccountUseCaseFactory
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.customer.CustomerUseCases
import com.torrevik.jalvotor.allocation.detail.model.JalvotorAllocationDetailFlow
import jalvotor.views.JalvotorAllocationDetailView
import jalvotor.views.JalvotorView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Loads the customer profile and the accounts, then shows the allocation detail flow.
 */
class AllocationDetailPresenter(
    view: JalvotorAllocationDetailView,
    customerRepository: CustomerUseCases,
    accountRepository: AccountUseCaseFactory,
    allocationDetailFlow: JalvotorAllocationDetailFlow
) : JalvotorView {

  private var disposable: Disposable? = null
  private var view: JalvotorAllocationDetailView? = view

  init {
    // Each emitted profile switches to a new account-list load, so a newer profile cancels any
    // account load still running; the delay then holds navigation back by NAVIGATION_DELAY
    // seconds.
    disposable = customerRepository.customerProfile()
        .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))
        .switchMap { loadAccount(accountRepository, view, it) }
        .delay(NAVIGATION_DELAY, TimeUnit.SECONDS)
        .subscribeOn(view.ioScheduler)
        .observeOn(view.mainThreadScheduler)
        .subscribe({ navigateToFlow(view, allocationDetailFlow, it) })
  }

  /**
   * Both requests use the same error transformer built from the view's qRxErrorInterface, so
   * failures are reported the same way for either step.
   */
  private fun loadAccount(
      accountUseCaseFactory: AccountUseCaseFactory, view: JalvotorAllocationDetailView,
      it: Optional<*>
  ) =
      accountUseCaseFactory.createAccountList()
          .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))

  /**
   * Only the fact that an emission arrived matters here; the same flow object passed in at
   * construction is always the one shown.
   */
  private fun navigateToFlow(view: JalvotorAllocationDetailView,
                             detailFlow: JalvotorAllocationDetailFlow,
                             t: Optional<*>) {
        view.showDetailFlow(detailFlow)
  }

  /**
   * Disposing here also drops a navigation still waiting in the delay, so showDetailFlow is not
   * called after detach.
   */
  override fun detachView() {
    view = null
    disposable?.dispose()
    disposable = null
  }

  companion object {
    /**
     * In seconds, as paired with TimeUnit.SECONDS in the chain.
     */
    private const val NAVIGATION_DELAY = 1L
  }
}
