/*
 * Presenter for a membership plan screen. Its constructor loads the available plans together with
 * the customer's current memberships and shows them. A plan click requests an update preview and
 * lets the view show it. On confirmation it submits the change and sends the view to onboarding,
 * bank linking, a spending introduction or closing. activeMembership is filled only by the first
 * load, so the click and selection handlers must not run before that load emits. After dispose the
 * view is null, and every call that uses view!! throws.
 */
package membership.selection

import app.common.Optional
import app.common.QFeatures
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.ifFalse
import app.customer.CustomerUseCases
import app.membership.provider.MembershipUseCaseFactory
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.api.bodies.responses.MembershipPreview
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.AvailableMembership
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.membership.PaymentInterval
import com.torrevik.data.models.membership.UpcomingMembership
import productselector.MembershipContract
import productselector.MembershipView
import dynamicmodule.DynamicModule
import dynamicmodule.DynamicModuleManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith

class MembershipPresenter(
    view: MembershipView?,
    private val membershipRepository: MembershipUseCaseFactory,
    private val customerRepository: CustomerUseCases,
    private val features: QFeatures,
    private val isInOnboarding: Boolean,
    private val dynamicFeatureLoader: DynamicModuleManager,
    private val origin: String
) : MembershipContract {

    /**
     * Assigned only inside the init subscription. onPlanClicked, changeMembership and
     * applyMembershipSelection read it, and they throw UninitializedPropertyAccessException if
     * called before the first combined emission.
     */
    private lateinit var activeMembership: ActiveMembership
    private var upcomingMembership: UpcomingMembership? = null

    /**
     * Holds at most one submit request; changeMembership disposes the old one before replacing it,
     * so a second confirmation cancels the first still-running request.
     */
    private var selectionSubscription: Disposable? = null

    /**
     * Holds at most one plan-change flow; each click disposes the previous flow, so only the most
     * recent click can reach changeMembership.
     */
    private var planChangeSubscription: Disposable? = null

    private var view: MembershipView? = view
    private val disposables = CompositeDisposable()

    init {
        // The view must be non-null at construction because of the !! calls. combineLatest can
        // emit repeatedly, so showMemberships and the stored memberships are refreshed on every
        // update of either source.
        getMembershipObservable()
            .observeOn(this@MembershipPresenter.view!!.mainThreadScheduler)
            .doOnSubscribe { this.view!!.showProgress(true) }
            .doOnTerminate { this.view!!.showProgress(false) }
            .subscribe { (availableMemberships, membershipResponse) ->
                activeMembership = membershipResponse.active
                upcomingMembership = membershipResponse.upcoming
                this.view?.showMemberships(
                    availableMemberships,
                    membershipResponse.active,
                    membershipResponse.upcoming
                )
            }.addTo(disposables)
    }

    private fun getMembershipObservable(): Observable<Pair<List<AvailableMembership>, MembershipsResponse>> {
        val available = membershipRepository.createMembershipFetch().observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface)).filterPresent()
        val active = membershipRepository.createMembershipCache().observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface)).filterPresent()
        // Emits nothing until each source has produced a present value, because filterPresent
        // drops empty ones; after that it emits the latest pair whenever either side changes.
        return Observable.combineLatest(available, active,
            BiFunction { first: List<AvailableMembership>, second: MembershipsResponse ->
                Pair(first, second)
            })
    }


    override fun onPlanClicked(selected: AvailableMembership) {
        // Computed once from the active membership at click time and compared with the < operator;
        // a later refresh of activeMembership does not change it for this flow.
        val downgrade = selected.type.value < activeMembership.type.value
        planChangeSubscription?.dispose()
        planChangeSubscription = Observable.just(selected.type.value)
            .switchMap { selectedMembershipType: MembershipType.Value ->
                val paymentInterval = activeMembership.paymentInterval ?: PaymentInterval.monthly
                // The active payment interval is reused, falling back to monthly when the active
                // membership has none.
                return@switchMap membershipRepository.createMembershipUpdate(MembershipRequest(selectedMembershipType, paymentInterval))
                    .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                    .map {
                        Pair(selectedMembershipType, it)
                    }
                    .zipWith(view!!.pleaseWaitDialog)
                    { type, _ -> type }
            }
            .observeOn(view!!.mainThreadScheduler)
            .onErrorResumeNext { t: Throwable ->
                this.view!!.getErrorDialog(t)
            }
            .switchMap {(type: MembershipType.Value, membershipPreview: Optional<MembershipPreview>) ->
                // without a preview the change goes ahead directly
                if (membershipPreview.isPresent) {
                    // If the preview stream completes without a value, defaultIfEmpty treats it as
                    // a confirmation.
                    return@switchMap this.view!!.loadPreview(type, membershipPreview.getValue())
                        .defaultIfEmpty(true)
                        .map {proceed: Boolean-> Pair(type, proceed)}
                } else {
                    return@switchMap Observable.just(Pair(type, true))
                }
            }
            .filter { it.second }
            .subscribe { membership -> this.changeMembership(membership.first, downgrade)  }
    }

    private fun changeMembership(value: MembershipType.Value, downgrade: Boolean) {
        // dispose a previous membership request that may still be running
        selectionSubscription?.dispose()
        // Uses the same interval fallback as onPlanClicked so the submitted request matches the
        // previewed one.
        selectionSubscription = membershipRepository.createMembershipRequest(MembershipRequest(value, activeMembership.paymentInterval ?: PaymentInterval.monthly))
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .onErrorResumeNext { t: Throwable -> view!!.getErrorDialog(t) }
            .filterPresent()
            .map { it.active }
            .switchMap { activeMembership: ActiveMembership ->
                return@switchMap customerRepository.customerProfile().observeDisk().distinctUntilChanged()
                    .filter { it.isPresent }
                    .take(1)
                    .toObservable()
                    .map { Pair(activeMembership, it.getValue()) }
            }
            .subscribeOn(view!!.ioScheduler)
            .zipWith(view!!.pleaseWaitDialog)
            { pair, _ ->  pair}
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { (membership, fundingAccounts) ->

                loadWelveTroFeature(membership)

                // Branch order decides priority. For example, a downgrade during onboarding opens
                // onboarding and does not finish the activity. The two account checks apply only
                // while the feature flag is off; otherwise the flow ends in finishActivity.
                when {
                    isInOnboarding -> view!!.openOnboarding()
                    // a downgrade closes the screen
                    downgrade -> view!!.finishActivity()
                    // show checking upsell if the membership has no checking access and the customer has no funding account
                    !features.isOnboardingWithMultipleGoalsAndMelnoFenFork &&
                            !membership.hasAccessToChecking() &&
                            !fundingAccounts.hasFundingAccount() ->
                                view!!.openSpendingIntroduction()
                    // show funding account screen if the customer has access to checking but has no checking or funding account
                    !features.isOnboardingWithMultipleGoalsAndMelnoFenFork &&
                            membership.hasAccessToChecking() &&
                            (!fundingAccounts.hasFundingAccount() || !fundingAccounts.hasCheckingAccount()) ->
                                view!!.openLinkBank()
                    else -> view!!.finishActivity()
                }
            }
    }

    private fun loadWelveTroFeature(membership: ActiveMembership) {
        // Requests a deferred install of the ATM finder module for every membership that is not
        // tier 3.
        if (!membership.isTier3) {
            dynamicFeatureLoader.deferredInstall(DynamicModule.ATM_FINDER)
        }
    }

    override fun finishOnboarding() {
        // The finish block is handed to the ifFalse extension on the onboarding flag. view?. lets
        // this call run after dispose without throwing.
        isInOnboarding.ifFalse {
            view?.finishActivity()
        }
    }

    override fun dispose() {
        // Disposes the init subscription and both single-slot subscriptions, then drops the view;
        // any later presenter call that uses view!! throws.
        disposables.dispose()
        selectionSubscription?.dispose()
        selectionSubscription = null
        planChangeSubscription?.dispose()
        planChangeSubscription = null
        this.view = null
    }

    // 0 (tier 1) shows the header for the origin, 1 the tier 2 header, anything else the tier 3 header
    private fun handleOnboardingAction(onboardingAction: Int) {
            when (onboardingAction) {
                1 -> { view!!.showTier2Header() }
                0 -> {
                    // The origin is matched as an exact string, and any other origin gets the
                    // generic tier 1 header.
                    when (origin) {
                        "syriTiaTarget" -> view!!.showTier1WstHeader()
                        "invest" -> view!!.showTier1InvestHeader()
                        else -> {
                            view!!.showTier1Header()
                        }
                    }
                }
                else -> {
                   view!!.showTier3Header()
                }
            }
    }

    override fun onActionSelected(onboardingAction: Int, selectedPlan: AvailableMembership) {
        // The header is set first, and then the action buttons for the selected plan.
        handleOnboardingAction(onboardingAction)
        applyMembershipSelection(selectedPlan)
    }

    private fun applyMembershipSelection(membership: AvailableMembership) {
        when {
            // Checked first, so while the active type is AWAITING_SELECTION every plan, even one
            // with an equal value, gets the continue button and footer.
            activeMembership.type.value == MembershipType.Value.AWAITING_SELECTION -> {
                view!!.showContinueButton()
                view!!.showFooter(membership)
            }
            activeMembership.type.value == membership.type.value -> {
                view!!.hideActionButton()
            }
            membership.type.value < activeMembership.type.value -> {
                // name!! throws if the selected type has no name.
                view!!.showDowngradeButton(membership.type.name!!)
            }
            membership.type.value > activeMembership.type.value -> {
                view!!.showUpgradeButton(membership.type.name!!)
            }
            else -> {
                // Reached only when neither equality nor either ordering comparison holds between
                // the two values.
                view!!.showContinueButton()
            }
        }
    }


}
