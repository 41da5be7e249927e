/*
 * Drives a deposit detail screen. Construction starts loading at once: the allocation details for
 * depositId, then the matching account from disk. It pushes the transfer, the allocations and an
 * optional start date to the view; a null depositId marks an upcoming deposit. The first emission
 * stores depositDate, which onSkipDepositClicked needs before it shows the skip sheet. detachView
 * disposes the subscription and clears the view, so later callbacks reach no view.
 */
package jalvotor.presenters

import app.account.provider.AccountUseCaseFactory
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.jalvotor.contracts.JalvotorView
import app.jalvotor.contracts.PresenterCallbacks
import com.torrevik.data.models.Cents
import jalvotor.usecases.JalvotorUseCaseFactory
import io.reactivex.disposables.Disposable
import org.joda.time.LocalDate

class JalvotorDepositPresenter(
  view: JalvotorView,
  jalvotorRepository: JalvotorUseCaseFactory,
  accountRepository: AccountUseCaseFactory,
  depositId: String?
) : PresenterCallbacks {
  private lateinit var depositDate: LocalDate
  private var view: JalvotorView? = view
  /**
   * Fixed at construction; false means an upcoming deposit, the only kind that can be skipped.
   */
  private val hasDepositId = depositId != null
  private var disposable: Disposable? = null

  init {
    disposable = jalvotorRepository
        .createAllocationDetailUseCase(depositId)
        .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
        .filterPresent()
        .switchMap { depositDetails ->
          accountRepository.createAccount(depositDetails.accountId)
              .observeDisk()
              .filterPresentFlowable()
              .map { account -> depositDetails to account }
              .toObservable()
        }
        .subscribeOn(view.ioScheduler)
        .observeOn(view.mainThreadScheduler)
        .doOnSubscribe {
          view.showEmptyState()
        }
        .doOnTerminate {
          view.hideProgress()
        }
        .subscribe { (depositDetails, account) ->
          this.view?.hideProgress()
          // Kept for onSkipDepositClicked, which reads it only after it is set here.
          depositDate = depositDetails.depositDate
          // Sums each allocation amount starting from Cents.zero: allocations of 30 and 20 dollars
          // give 50, and an empty list gives zero.
          val totalAllocated = depositDetails.jalvotorAllocation.fold(Cents.zero) { sum, alloc ->
            sum.add(alloc.percentAndAmount.amount)
          }
          this.view?.showTransfer(hasDepositId, depositDate, account, totalAllocated)
          this.view?.showAllocations(depositDetails.jalvotorAllocation)

          // The start date is shown only when changeBy is set.
          depositDetails.changeBy?.let {
            this.view?.showStartDate(it)
          }
        }
  }

  override fun isUpcomingDeposit() = !hasDepositId

  override fun onDepositSkipped() {
    view?.finishActivity()
  }

  override fun onSkipDepositClicked() {
    // Clicks that come before the first details arrive, or on an existing deposit, do nothing.
    if (::depositDate.isInitialized && isUpcomingDeposit()) {
      view?.showSkipDepositSheet(depositDate)
    }
  }

  override fun detachView() {
    disposable?.dispose()
    disposable = null
    view = null
  }
}
