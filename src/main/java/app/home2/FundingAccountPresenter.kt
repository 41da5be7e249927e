/*
 * Watches the stored customer profile and, whenever it carries a funding account id, loads that
 * account from disk and hands it to the view. A second stream, started by the get-started click,
 * pairs the A/B test list with the latest profile and sends the user to one of three screens. Both
 * streams do their work on the view's io scheduler and deliver on its main thread scheduler.
 * detachView clears the view reference and disposes both subscriptions.
 */
package app.home2

import app.abtest2.AbTestViewModel
import app.abtest2.hasTestName
import app.account.provider.AccountUseCaseFactory
import app.analytics2.AnalyticsTracker
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.jalvotor.views.AccountJalvotorView
import app.jalvotor.views.JalvotorHomeView
import com.torrevik.data.models.AbTest
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id
import com.torrevik.data.models.isNotNull
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.disposables.Disposable

class FundingAccountPresenter(
    view: AccountJalvotorView,
    private val abTestHelper: AbTestViewModel,
    private val customerRepository: CustomerUseCases,
    private val accountRepository: AccountUseCaseFactory,
    private val tracking: AnalyticsTracker
) : JalvotorHomeView {
    /**
     * Nullable so detachView can drop it; handleCustomerInfo reaches the view through safe calls,
     * so with no view attached it opens nothing.
     */
    private var view: AccountJalvotorView? = view
    private var accountSubscription: Disposable? = null
    private var customerSubscription: Disposable? = null

    init {
        // Built from the non-null constructor parameter. Profiles without a funding account id are
        // filtered out, so nothing is shown for them. switchMap drops the previous account load
        // when a new id arrives, so only the latest funding account reaches showAccount.
        customerSubscription =
            customerRepository
                .customerProfile().observeDisk()
                .filterPresentFlowable()
                .filter(::hasFundingAccount)
                .map(::getFundingAccountId)
                .switchMap(::loadAccount)
                .subscribeOn(view.ioScheduler)
                .observeOn(view.mainThreadScheduler)
                .subscribe { showAccount(view, it) }
    }

    private fun combineAbTestsAndCustomer(abTests: List<AbTest>, customerInfo: CustomerInfo): Pair<List<AbTest>, CustomerInfo> = Pair(abTests, customerInfo)

    /**
     * Autopilot opens only when the funding account is active and the PDD paycheck suggestion
     * test is present; otherwise deposit settings open. An inactive account opens link bank.
     */
    private fun handleCustomerInfo(abTestsAndCustomer: Pair<List<AbTest>, CustomerInfo>) {
        val (abTests, customerInfo) = abTestsAndCustomer

        if (customerInfo.hasActiveFundingAccount()) {
            val pddAbTest = abTests.firstOrNull { it.hasTestName(AbTestViewModel.TestName.PDD_PAYCHECK_SUGGESTION) }
            if (pddAbTest != null) {
                view?.openAutopilot()
            } else {
                view?.openDepositSettings()
            }
        } else {
            view?.openLinkBank()
        }
    }

    /**
     * True only when accounts, fundingAccount and id are all non-null.
     */
    private fun hasFundingAccount(it: CustomerInfo) = it.accounts?.fundingAccount?.id.isNotNull()

    /**
     * Only reached after hasFundingAccount passed in the init chain.
     */
    private fun getFundingAccountId(it: CustomerInfo) = it.accounts.fundingAccount!!.id!!

    private fun loadAccount(accountId: Id.AccountId) = accountRepository.createAccount(accountId).observeDisk().filterPresentFlowable()

    private fun showAccount(view: AccountJalvotorView, account: Account) {
        view.showAccount(account)
    }

    override fun onGetStartedClicked() {
        tracking.logJalvotorGetStartedClicked()

        // Disposing first keeps repeated clicks from stacking subscriptions that would each route
        // the user.
        accountSubscription?.dispose()
        // startWith gives an immediate empty test list, so routing can fire before the tests load;
        // with an active account that first pass opens deposit settings. withLatestFrom emits only
        // when the test list emits after the profile has a value, and every later test emission
        // routes again while this subscription lives.
        accountSubscription =
            abTestHelper.getAbTests()
                .startWith(emptyList<AbTest>())
                .withLatestFrom(customerRepository
                    .customerProfile().observeDisk()
                    .filterPresentFlowable(), ::combineAbTestsAndCustomer)
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe(::handleCustomerInfo)
    }

    override fun detachView() {
        view = null

        accountSubscription?.dispose()
        accountSubscription = null
        customerSubscription?.dispose()
        customerSubscription = null
    }
}
