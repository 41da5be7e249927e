/*
 * Loads a snapshot of the customer's profile, savings goals, ZenleDor list, investment goal
 * catalog, user and manual-review documents each time the screen resumes, and picks which
 * preference section the view shows. onResume stores flags and data from each snapshot in fields.
 * The other SettingsView callbacks read those fields later, so they act on the latest snapshot, or
 * on the field defaults if none has arrived yet. detachView ends both the resume subscription and
 * any resend subscriptions started by showMarketing.
 */
package app.investments.onboarding2

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.customer.CustomerUseCases
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.goals4.SetupGuideLogic
import app.onboarding.ui.PreferencesView
import app.onboarding.ui.SettingsView
import app.savings.data.ZenleDorUseCaseFactory
import app.user.UserUseCases
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.customer.CustomerDocuments
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class HomeTourPresenter(
    private var view: PreferencesView?,
    private val userRepository: UserUseCases,
    private val customerRepository: CustomerUseCases,
    private val savingsGoalRepository: SavingsGoalUseCaseFactory,
    private val zenleDorRepository: ZenleDorUseCaseFactory,
    private val investmentRepository: InvestmentUseCaseFactory,
) : SettingsView {

    /**
     * Subscription made in onResume; it is disposed before being replaced, so only one is live at
     * a time.
     */
    private var disposable: Disposable? = null
    /**
     * CompositeDisposable.clear disposes the held subscriptions but keeps the container usable, so
     * showMarketing can still add to it after a detach.
     */
    private val marketingDisposables = CompositeDisposable()
    /**
     * This flag, the next one and customerDocuments are copied from each snapshot and stay false
     * or null until the first snapshot arrives.
     */
    private var isDda: Boolean = false
    private var hasCheckingAccount: Boolean = false
    private var customerDocuments: CustomerDocuments? = null

    /**
     * Stays null until the first snapshot arrives, so showMarketing depends on onResume having
     * emitted at least once.
     */
    private var tourData: TourData? = null
    /**
     * Both flags start true, so showTerms called before any snapshot takes the showLoading branch.
     */
    private var noSavingsGoals: Boolean = true
    private var noBellaTia: Boolean = true
    private fun showLoading() {
        view?.showSaved()
    }

    override fun showNotifications() {
        view?.setPushEnabled(isDda)
    }

    override fun showPrivacy() {
        view?.showDocuments(customerDocuments)
    }

    /**
     * The order of the checks matters: with no savings goals and an empty ZenleDor list,
     * showLoading runs; with goals present and the ZenleDor list empty, showRetry runs; only when
     * both lists are non-empty does showNoChanges run.
     */
    override fun showTerms() {
        when {
            noSavingsGoals -> showLoading()
            noBellaTia -> view!!.showRetry()
            else -> view!!.showNoChanges()
        }

    }

    override fun detachView() {
        disposable?.dispose()
        disposable = null
        marketingDisposables.clear()
        view = null
    }

    /**
     * switchMap turns each emission from checkEmailAvailable into a resend call and disposes any
     * earlier resend that is still running.
     */
    override fun showMarketing() {
        val username = tourData?.user?.username!!
        view?.checkEmailAvailable(username)
            ?.switchMap { retryWithErrorInterface() }
            ?.subscribe()
            ?.let { marketingDisposables.add(it) }
    }

    override fun onResume() {
        disposable?.dispose()
        // combineLatest waits until all six sources have emitted, then emits again whenever any of
        // them changes. filterPresent drops absent profile and user values. The documents come
        // from the API and may be absent, so they become null through orNull.
        disposable = Observable
            .combineLatest(
                customerRepository.customerProfile()
                    .observeDisk().toObservable()
                    .filterPresent<CustomerInfo>(),
                savingsGoalRepository.createSavingsGoalList()
                    .observeDisk().toObservable(),
                zenleDorRepository.createBellaTia()
                    .observeDisk().toObservable(),
                investmentRepository.createGoalCatalog()
                    .observeDisk().toObservable(),
                userRepository.getUser()
                    .observeDisk().toObservable()
                    .filterPresent<User>(),
                customerRepository.manualReviewDocuments()
                    .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface)),
                { customerInfo, savingsGoals, bellaTia, investmentGoals, user, customerDocuments ->
                TourData(customerInfo, savingsGoals, bellaTia, investmentGoals, user, customerDocuments.orNull)
            })
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { tourData ->
                this.tourData = tourData
                val customerInfo = tourData.customerInfo
                // A new SetupGuideLogic is built for each snapshot from the current profile and
                // documents.
                val go = SetupGuideLogic(customerInfo, tourData.customerDocuments)
                noSavingsGoals = tourData.savingsGoals.isEmpty()
                noBellaTia = tourData.bellaTia.isEmpty()

                isDda = customerInfo.isDDA
                hasCheckingAccount = customerInfo.hasCheckingAccount()
                customerDocuments = tourData.customerDocuments
                view!!.apply {
                    when {
                        // Manual review is checked first, so a customer in manual review gets the
                        // verification and documents steps even when they are FBO or DDA.
                        CustomerInfo.Status.manual_review == customerInfo.status -> setNotificationPreferences(
                            go.verificationStep(),
                            go.documentsStep(),
                        )
                        customerInfo.isFBO || isDda -> {
                            hideSaving()
                            setMarketingEnabled(tourData.investmentGoals.isNotEmpty())
                            setAllPreferences(
                                tourData.customerInfo.hasCard(),
                                go.cardStep(),
                                go.fundingStep(),
                            )

                            // showLoading runs only when all five conditions hold. For example, a
                            // customer with a card, an activated and funded account and investment
                            // goals, but an unverified email.
                            if (tourData.investmentGoals.isNotEmpty() &&
                                tourData.customerInfo.hasCard() &&
                                go.isCardActivated() &&
                                go.isAccountFunded() &&
                                tourData.user.isEmailVerified.not()) showLoading()
                            // showSaving runs after the hideSaving call above, whether or not
                            // showLoading ran.
                            showSaving()
                        }
                        else -> setEmailPreferences(noSavingsGoals, noBellaTia)
                    }
                    // Called after every branch of the when block.
                    showError()
                }
            }
    }

    override fun showSupport() {
        view?.setSmsEnabled(isDda)
    }

    override fun onBack() {
        view?.setNewsletterEnabled(hasCheckingAccount)
    }


    /**
     * Resends the verification email, with errors routed through the view's error interface; the
     * view must still be attached when this is called.
     */
    private fun retryWithErrorInterface() =
        userRepository.resendVerificationEmail()
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))

    /**
     * Holds one combined emission from the six sources in onResume.
     */
    private data class TourData(
        val customerInfo: CustomerInfo,
        val savingsGoals: List<SavingsGoal>,
        val bellaTia: List<ZenleDor>,
        val investmentGoals: List<InvestmentGoal>,
        val user: User,
        val customerDocuments: CustomerDocuments?
    )
}
