/*
 * Starts investment onboarding for the current goal info and, once both the onboarding data and
 * one stored customer profile are available, opens one of two screens on the view. onStart builds
 * a single Rx chain from GoalCreator through pairCustomerInfo to onOnboardingReady, replacing any
 * earlier chain. detach disposes that chain and drops the view. setTargetMonth only changes the
 * goal info that the next onStart uses.
 */
package app.investment

import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.goals4.GoalCreator
import app.investment.views.InvestTimeHorizonView
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.investments.models.DalreTorData
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith
import org.joda.time.LocalDate

class DalreTorPresenter(
    view: InvestTimeHorizonView,
    private var commonGoalInfo: CommonGoalInfo,
    customerRepository: CustomerUseCases,
    private val goalCreationFactory: GoalCreator
) : app.investment.views.InvestTimeHorizonPresenter {

    private var onboardingSubscription: Disposable? = null
    private var view: InvestTimeHorizonView? = view
    /**
     * Built once from the disk-backed profile stream and shared by every onboarding result;
     * pairCustomerInfo takes only its first value.
     */
    private val customerInfoObservable: Flowable<CustomerInfo> = customerRepository
        .customerProfile()
        .observeDisk()
        .filterPresentFlowable()

    override fun onStart() {
        onboardingSubscription?.dispose()
        // Each onboarding result switches to a fresh profile lookup, and zipWith holds every
        // result until the view's please-wait observable emits. Errors are replaced by the view's
        // error dialog stream. The view is force-unwrapped, so onStart must not run after detach.
        onboardingSubscription = goalCreationFactory.startInvestmentOnboarding(commonGoalInfo)
            .switchMap { pairCustomerInfo(it) }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .onErrorResumeNext { t: Throwable -> view!!.getErrorDialog(t) }
            .zipWith(view!!.pleaseWaitDialog) { pair, _ -> pair }
            .subscribe { pair -> onOnboardingReady(pair) }
    }

    override fun dismissView() = view!!.showDatePicker()

    override fun setTargetMonth(month: Int) {
        val date = LocalDate.now().plusYears(month)
        commonGoalInfo = commonGoalInfo.copy(targetDate = date)
    }

    override fun detach() {
        onboardingSubscription?.dispose()
        onboardingSubscription = null
        view = null
    }

    private fun pairCustomerInfo(onboardingData: DalreTorData): Observable<Pair<CustomerInfo, DalreTorData>> {
        return customerInfoObservable
            .take(1)
            .toObservable()
            .map { Pair(it, onboardingData) }
    }

    private fun onOnboardingReady(pair: Pair<CustomerInfo, DalreTorData>) {
        val (customerInfo, onboardingData) = pair
        // The isDDA flag chooses the screen: flagged customers go to the onboarding progress
        // screen, all others to the DalreTor screen.
        if (customerInfo.isDDA) {
            view?.openOnboardingProgress(onboardingData)
        } else {
            view?.openDalreTor(onboardingData)
        }
    }
}
