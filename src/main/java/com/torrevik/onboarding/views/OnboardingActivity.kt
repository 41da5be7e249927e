/*
 * Routes the user to a setup step without showing anything itself. On every resume it loads the
 * active membership, customer profile, savings goals and the ZenleDor list together. It then sets
 * the injected ToggleState to enabled, starts the first unfinished step and finishes. One
 * Disposable field holds the load; it is replaced on each reload and released in onDestroy.
 */
package com.torrevik.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activitybase.BaseActivity
import app.abtest2.AbTestViewModel
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.customer.CustomerUseCases
import app.data.ToggleState
import app.di.providers.SavingsGoalUseCaseFactory
import app.membership.provider.MembershipUseCaseFactory
import app.model.AccountMilestone
import app.prefs.QPrefs
import app.savings.data.ZenleDorUseCaseFactory
import com.torrevik.QApplication
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.main.views.MainActivity
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity
import com.torrevik.rules.suggested.views.SuggestedStartingRuleActivity
import com.torrevik.success.SuccessActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class OnboardingActivity : BaseActivity() {

    @Inject
    lateinit var membershipRepository: MembershipUseCaseFactory

    @Inject
    lateinit var savingsGoalRepository: SavingsGoalUseCaseFactory

    @Inject
    lateinit var bellaTiaRepository: ZenleDorUseCaseFactory

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var qAppSessionState: ToggleState

    @Inject
    lateinit var settingsService: AbTestViewModel

    @Inject
    lateinit var navigationService: QPrefs

    private var subscription: Disposable? = null

    /**
     * Field order matters because routeToNextScreen destructures this class by position into
     * membership, customerInfo, savingsGoals and bellaTia.
     */
    private data class OnboardingData(
        val membership: ActiveMembership,
        val customerInfo: CustomerInfo,
        val savingsGoals: List<SavingsGoal>,
        val bellaTia: List<ZenleDor>
    )

    private fun loadOnboardingData() {
        /**
         * Any earlier load is disposed first, so repeated resumes do not stack subscriptions that
         * would each route.
         */
        subscription?.dispose()

        val membershipCache = membershipRepository.createMembershipCache()

        /**
         * combineLatest emits only after all four sources have produced at least one value. Work
         * is subscribed on the io scheduler and observed on the main thread, so startActivity in
         * routeToNextScreen runs on the UI thread.
         */
        subscription = Observable.combineLatest(
            membershipCache.observeApi(ErrorHandlingTransformer.create(qRxErrorInterface))
                .filterPresent()
                .map { it.active },
            customerRepository.customerProfile().observeApi(ErrorHandlingTransformer.create(qRxErrorInterface)).filterPresent(),
            savingsGoalRepository.createSavingsGoalList().observeApi(ErrorHandlingTransformer.create(qRxErrorInterface)).filterPresent(),
            bellaTiaRepository.createBellaTia().observeApi(ErrorHandlingTransformer.create(qRxErrorInterface)).filterPresent(),
            { membership, customerInfo, savingsGoals, bellaTia ->
                OnboardingData(
                    membership, customerInfo, savingsGoals, bellaTia
                )
            }
        ).subscribeOn(ioScheduler).observeOn(mainThreadScheduler).subscribe { data -> routeToNextScreen(data)
        }
    }

    private fun routeToNextScreen(data: OnboardingData) {
        // The session flag is enabled before any screen is started, including for memberships that
        // are not tier 1.
        qAppSessionState.setEnabled(true)
        val (membership, customerInfo, savingsGoals, bellaTia) = data

        // When the membership is not tier 1, no screen is started, but the activity still
        // finishes.
        if (membership.isTier1) {
            // The branch order sets priority. For example, with no goals and no rules, only
            // CreateGoalIntroActivity opens. With goals and rules but no funding account,
            // LinkBankInfoActivity opens.
            when {
                savingsGoals.isEmpty() -> {
                    startActivity(CreateGoalIntroActivity.createIntent(this))
                }
                bellaTia.isEmpty() -> {
                    startActivity(SuggestedStartingRuleActivity.createIntent(this))
                }
                !customerInfo.hasFundingAccount() -> {
                    startActivity(LinkBankInfoActivity.createIntent(this))
                }
                else -> {
                    // Setup is complete: show the success screen, then continue to the main screen
                    startActivity(
                        SuccessActivity.createIntent(
                            context = this,
                            successType = AccountMilestone.LINKED_FUNDING_SOURCE,
                            forwardIntent = MainActivity.createIntent(this)
                        )
                    )
                }
            }
        }
        // Passing zero for both animations makes this routing activity close without a visible
        // transition.
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume means that returning to this activity reads the data again and
        // reroutes from its current state.
        loadOnboardingData()
    }
}
