/*
 * Keeps an editable working copy of one jalvotor allocation, redraws the plan when the percent or
 * display mode changes, and either saves that copy or hands it back to the view. While the
 * presenter is built, it subscribes to the customer profile, follows the profile to its funding
 * account and shows a header with that account's bank image. setPaycheckPercent and updateView
 * read allocationDetailData, so a subclass must fill it first. detachView ends the header
 * subscription.
 */
package app.jalvotor.allocation

import app.account.provider.AccountUseCaseFactory
import app.budget.allocation.AllocationSummary
import app.budget.ui.BudgetView
import app.budget.ui.JalvotorView
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresentFlowable
import app.common.rxutils.fromPercent
import app.customer.CustomerUseCases
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.isNotNull
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.preferences.customer.CustomerInfo
import jalvotor.usecases.JalvotorUseCaseFactory
import goals2.JalvotorAllocationDetailData
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith

/**
 * Shared presenter for one jalvotor allocation. Edits go to currentAllocation, a working copy, and
 * are only saved in saveAllocation.
 */
abstract class BaseJalvotorAllocationPresenter(view: JalvotorView, jalvotorStartAllocation: JalvotorAllocation, protected val isInRecommendFlow: Boolean, private val jalvotorRepository: JalvotorUseCaseFactory, customerRepository: CustomerUseCases, accountRepository: AccountUseCaseFactory) : BudgetView {
  /**
   * Header subscription started in init; detachView disposes it.
   */
  private var allocationDisposable: Disposable? = null
  /**
   * saveAllocation disposes the previous save before starting another, so only the latest save can
   * finish the activity.
   */
  private var saveDisposable: Disposable? = null
  private var showPercentage: Boolean = true
  private var view: JalvotorView? = view
  /**
   * Must be assigned by a subclass before updateView or setPaycheckPercent runs; reading it earlier
   * throws UninitializedPropertyAccessException.
   */
  protected lateinit var allocationDetailData: JalvotorAllocationDetailData
  /**
   * Set only by subclasses and passed to the view as hasSpendingAllocations.
   */
  protected var hasAccountAllocations: Boolean = false
  /**
   * The copy is forced to enabled, and edits reassign this field, so jalvotorStartAllocation
   * itself is not changed.
   */
  protected var currentAllocation = jalvotorStartAllocation.copy(enabled = true)

  companion object {
    // True only when accounts, fundingAccount and its id are all non-null; in init this filter
    // runs before getFundingAccountId, so that method's !! operators do not throw.
    @JvmStatic
    private fun hasFundingAccount(customerInfo: CustomerInfo): Boolean =
        customerInfo.accounts?.fundingAccount?.id.isNotNull()

    @JvmStatic
    private fun getFundingAccountId(customerInfo: CustomerInfo): Id.AccountId =
        customerInfo.accounts.fundingAccount!!.id!!

    // filterPresentFlowable drops empty disk results, so the header waits until the account is
    // stored.
    @JvmStatic
    private fun loadFundingAccount(accountRepository: AccountUseCaseFactory, id: Id.AccountId) =
        accountRepository.createAccount(id).observeDisk()
            .filterPresentFlowable()

    // Runs once both the save result and the pleaseWaitDialog item have arrived; the pair's
    // contents are ignored.
    @JvmStatic
    private fun finishOnSave(presenter: BaseJalvotorAllocationPresenter, @Suppress("UNUSED_PARAMETER") result: Pair<*, *>) {
      presenter.view?.finishActivity()
    }

    // A missing bank passes a null bank image URL to the view.
    @JvmStatic
    private fun showAccountHeader(view: JalvotorView, presenter: BaseJalvotorAllocationPresenter, account: Account) {
      view.showJalvotorMessage(account.bank?.imageUrl,
          presenter.currentAllocation.imageUrl,
          presenter.currentAllocation.name)
    }
  }

  init {
    // switchMap drops the previous account stream whenever the profile gives a new funding account
    // id. Loading runs on the view's io scheduler and the header is drawn on its main thread.
    allocationDisposable = customerRepository.customerProfile()
        .observeDisk().filterPresentFlowable()
        .filter(::hasFundingAccount)
        .map(::getFundingAccountId)
        .switchMap { loadFundingAccount(accountRepository, it) }
        .subscribeOn(view.ioScheduler)
        .observeOn(view.mainThreadScheduler)
        .subscribe { showAccountHeader(view, this, it) }
  }

  override fun detachView() {
    allocationDisposable?.dispose()
    allocationDisposable = null
  }

  /**
   * The paycheck's cents value and the percent each go through fromPercent, and their product is
   * read as dollars. If fromPercent divides by 100, then 200000 cents at 10 gives 2000 × 0.10 =
   * 200 dollars.
   */
  private fun calculateAllocationAmount(paycheckAmount: Cents, percentPerPaycheck: Int) =
      Cents.fromDollars(paycheckAmount.value().fromPercent() * percentPerPaycheck.fromPercent())

  /**
   * The summary adds this allocation to otherAllocations, so the totals reflect the unsaved
   * working copy.
   */
  protected fun updateView(allocation: JalvotorAllocation) {
    view?.showJalvotorPlan(
        amount = allocation.percentAndAmount.amount,
        percent = allocation.percentAndAmount.percent,
        paycheckAmount = allocationDetailData.paycheckAmount,
        showPercentage = showPercentage,
        hasSpendingAllocations = hasAccountAllocations,
        summary = AllocationSummary.fromAllocations(allocationDetailData.paycheckAmount, allocationDetailData.otherAllocations + allocation),
        schedule = allocationDetailData.schedule)
  }

  override fun togglePercentDisplay() {
    // Each call flips showPercentage, so two calls restore it, then redraws.
    showPercentage = !showPercentage
    updateView(currentAllocation)
  }

  /**
   * In the recommend flow nothing is saved and the view receives the copy. Otherwise errors go
   * through ErrorHandlingTransformer, and zipWith makes finishing wait for the pleaseWaitDialog as
   * well. view!! throws if view is null.
   */
  override fun saveAllocation() {
    if (isInRecommendFlow) {
      currentAllocation.copy(enabled = true).also { view?.showJalvotorAllocation(it) }
    } else {
      saveDisposable?.dispose()
      val saveDisposable = jalvotorRepository.createSaveAllocationsUseCase(listOf(currentAllocation.copy(enabled = true)))
          .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
          .observeOn(view!!.mainThreadScheduler)
          .zipWith(view!!.pleaseWaitDialog)
          .subscribe { Companion.finishOnSave(this, it) }
      // The local val shadows the field, so this assignment is what lets the next call dispose it.
      this.saveDisposable = saveDisposable
    }
  }

  /**
   * Computes the amount from the percent, stores both in the working copy, then redraws.
   */
  override fun setPaycheckPercent(percent: Int) {
    val allocationAmount = calculateAllocationAmount(allocationDetailData.paycheckAmount, percent)
    currentAllocation = currentAllocation.copy(percentAndAmount = JalvotorAllocation.PercentAndAmount(allocationAmount, percent))
    updateView(currentAllocation)
  }
}
