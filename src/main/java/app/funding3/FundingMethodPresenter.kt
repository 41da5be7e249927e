/*
 * Drives the funding screen for the one FundingMethod fixed at construction. The init block shows
 * the matching setup screen right away, and loadFunding later shows the matching details. Any
 * other method hits empty branches in both places. Only MANUAL_TRANSFER reads the cached customer
 * profile, once, on the view's IO scheduler, and delivers it on the main-thread scheduler to
 * prefill the default accounts. detachView disposes that subscription and drops the view.
 */
package app.funding3

import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import com.torrevik.data.models.Cents
import com.torrevik.data.models.funding.FundingMethod
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class FundingMethodPresenter(
    private var view: FundingView?,
    private val customerRepository: CustomerUseCases,
    private val method: FundingMethod

) : FundingPresenter {

    private val disposables = CompositeDisposable()

    init {
        when (method) {
            FundingMethod.DIRECT_DEPOSIT -> {
                view?.showDirectDepositSetup()
            }
            FundingMethod.RECURRING_FUNDING -> {
                view?.showRecurringSetup()
            }
            FundingMethod.MANUAL_TRANSFER -> {
                view?.showManualTransferSetup()
            }

            else -> {
            }
        }
    }

    /**
     * Must run while a view is attached, since both schedulers are taken through view!!.
     */
    private fun loadCustomerAccounts() {
        customerRepository
            .customerProfile()
            .observeDisk()
            .take(1)
            .filterPresentFlowable()
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { onCustomerLoaded(it) }
            .addTo(disposables)
    }

    /**
     * Either account id is null when the profile has no accounts or lacks that account. The amount
     * is the fixed Cents(10000L), not a value read from the profile.
     */
    private fun onCustomerLoaded(customerInfo: CustomerInfo) {
        view?.showDefaultAccounts(
            fundingAccountId = customerInfo.accounts?.fundingAccount?.id,
            checkingAccountId = customerInfo.accounts?.checkingAccount?.id,
            lastFundingAmount = Cents(10000L)
        )
    }

    override fun loadFunding() {

        when (method) {
            FundingMethod.DIRECT_DEPOSIT -> {
                view?.showDirectDepositDetails()
            }
            FundingMethod.RECURRING_FUNDING -> {
                view?.showRecurringDetails()
            }
            FundingMethod.MANUAL_TRANSFER -> {
                loadCustomerAccounts()
            }

            else -> {
            }
        }

    }

    override fun detachView() {
        disposables.dispose()
        view = null
    }
}
