/*
 * Runs the referral screen's background work and routes the results to a nullable view.
 * Construction starts three streams: capability sets mapped to a tab state, a one-time user load
 * that identifies the user to the error reporter, link service, analytics, fraud tracker,
 * navigator and push service, and a support identity fetch. It also asks the push token updater to
 * refresh tokens. The contract methods start bundle, invite-code and sign-up-code requests, each
 * kept in its own Disposable and replacing an earlier one of the same kind. dispose ends every
 * subscription and drops the view.
 */
package app.referral4

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.goals4.PushTokenUpdater
import app.membership.MembershipCapabilities
import app.membership.provider.MembershipUseCaseFactory
import analytics2.AnalyticsTracker as MixpanelTracker
import app.navigation.AppNavigator
import app.prefs.QPrefs
import app.push.IterableService
import app.reporting.ErrorReporter
import app.referral3.ReferralFactory
import app.tracking.FraudTracker
import app.user.UserUseCases
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.responses.ValidateSignUpCodeResponse
import com.torrevik.data.api.bodies.responses.ZendeskResponse
import com.torrevik.data.models.User
import com.torrevik.data.models.bundle.CreateInvestmentGoalBundle
import com.torrevik.data.models.bundle.QBundle
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.preferences.customer.CustomerInfo
import contracts.ReferralContract
import contracts.ReferralView
import deeplink.ReferralLinkService
import dynamicmodule.DynamicModule
import dynamicmodule.DynamicModuleManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import support.factory.ZendeskUseCaseFactory
import tabs.TabState

class ReferralPresenter
constructor(
    view: ReferralView,
    private val branch: ReferralLinkService,
    private val zendesk: AppNavigator,
    private val qCrashlytics: ErrorReporter,
    private val qMixpanel: MixpanelTracker,
    private val qSift: FraudTracker,
    firebaseTokenHelper: PushTokenUpdater,
    zendeskRepository: ZendeskUseCaseFactory,
    userRepository: UserUseCases,
    private val membershipRepository: MembershipUseCaseFactory,
    private val customerRepository: CustomerUseCases,
    private val iterable: IterableService,
    capabilityManager: MembershipCapabilities,
    private val dynamicFeatureLoader: DynamicModuleManager,
    private val prefs: QPrefs,
    private val referralRepository: ReferralFactory
) : ReferralContract {
    private var pendingSubscription: Disposable? = null
    private var userSubscription: Disposable? = null
    private var zendeskSubscription: Disposable? = null
    private var bundleSubscription: Disposable? = null
    private var capabilitySubscription: Disposable? = null
    private var inviteSubscription: Disposable? = null
    private var signUpSubscription: Disposable? = null
    // Nullable so dispose can release the view. The init block uses the constructor parameter,
    // while later methods go through this field.
    private var view: ReferralView? = view

    // Passes the install result through once the wait dialog has been shown
    private class IntegerDialogZipper : BiFunction<Int, MaterialDialog, Int> {
        override fun apply(integer: Int, dialog: MaterialDialog): Int {
            return integer
        }
    }

    // The tab state depends only on whether PAYDAY_JALVOTOR is in the capability set.
    private fun toCapabilityState(set: Set<Capability>): TabState {
        return TabState.create(
            set.contains(
                Capability.PAYDAY_JALVOTOR
            )
        )
    }

    private fun renderCapability(presenter: ReferralPresenter, c: TabState) {
        presenter.view?.renderTabState(c)
    }

    init {
        // No subscribeOn is applied, so the mapping runs on whatever thread the capability source
        // emits on. distinctUntilChanged then skips sets that map to an equal TabState, so the
        // view renders only when the state changes.
        capabilitySubscription = capabilityManager.observeCapabilities()
            .map { set: Set<Capability> -> this.toCapabilityState(set) }
            .distinctUntilChanged()
            .observeOn(view.mainThreadScheduler)
            .subscribe { c: TabState -> this.renderCapability(this, c) }

        // take(1) comes before filterPresentFlowable, so only the first disk value is considered.
        // If that first value is empty, this presenter never identifies the user.
        userSubscription = userRepository.getUser().observeDisk()
            .take(1)
            .filterPresentFlowable()
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .subscribe { user: User -> this.onUserLoaded(this, user) }

        // Called synchronously during construction, separately from the streams started here.
        firebaseTokenHelper.updateTokensIfNeeded()
        // Both subscribeOn and observeOn use the io scheduler, so the handler runs there. It calls
        // only the navigator, not the view.
        zendeskSubscription = zendeskRepository.createZendeskUseCase()
            .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))
            .filterPresent()
            .subscribeOn(view.ioScheduler)
            .observeOn(view.ioScheduler)
            .subscribe(
                { zendeskResponse: ZendeskResponse ->
                    this.onZendeskResponse(
                        this,
                        zendeskResponse
                    )
                },
                { throwable: Throwable ->
                    this.ignoreError(
                        throwable
                    )
                })
    }

    // Runs on the main thread scheduler and passes the same user to six services in this order.
    private fun onUserLoaded(presenter: ReferralPresenter, user: User) {
        presenter.qCrashlytics.setUser(user)
        presenter.branch.identifyUser(user)
        presenter.qMixpanel.setUserIdentity(user)
        presenter.qSift.setUser(user)
        presenter.zendesk.saveUser(user)
        presenter.iterable.login(user)
    }

    private fun onZendeskResponse(presenter: ReferralPresenter, response: ZendeskResponse) {
        // The same userIdentifier both sets the JWT identity and registers the chat push token.
        presenter.zendesk.setJwtIdentity(response.userIdentifier)
        presenter.zendesk.registerChatPushToken(response.userIdentifier)
    }

    private fun buildErrorDialog(
        presenter: ReferralPresenter,
        throwable: Throwable
    ): ObservableSource<Int>? {
        return presenter.view?.getErrorDialog(throwable)
    }

    // Only the stored flag chooses the invite screen. true shows the onboarding invite; false,
    // which is also the default passed in, shows the MelnoFen invite.
    private fun onInviteCodeChecked(presenter: ReferralPresenter, inviteCode: String, integer: Int?) {
        if (presenter.prefs.getBoolean2("showOnboardingInviteForMelnoFenLink", false)) {
            presenter.view?.showOnboardingInvite(inviteCode)
        } else {
            presenter.view?.showMelnoFenInvite(inviteCode)
        }
    }

    // Any bundle other than CreateInvestmentGoalBundle passes straight through as a present
    // Optional. A CreateInvestmentGoalBundle is released only when the first cached membership has
    // invest access and the first customer profile is present with isDDA set. For example, a DDA
    // customer whose membership lacks invest access gets an empty Optional.
    private fun resolveBundle(
        presenter: ReferralPresenter,
        bundle: QBundle, qBundle: QBundle
    ): Observable<Optional<QBundle>> {
        if (qBundle !is CreateInvestmentGoalBundle) {
            return Observable.just(
                Optional.of(
                    qBundle
                )
            )
        }
        // Each take(1) reads one disk value, so the inner stream completes after a single
        // decision. If the membership cache emits nothing, resolveBundle emits nothing at all.
        return presenter.membershipRepository.createMembershipCache().observeDisk()
            .take(1)
            .switchMap { activeMembership: ActiveMembership ->
                presenter.customerRepository.customerProfile().observeDisk()
                    .take(1)
                    .filterPresentFlowable<CustomerInfo>()
                    .filter { customerInfo: CustomerInfo ->
                        hasInvestAccess(
                            activeMembership,
                            customerInfo
                        )
                    }
                    .map(
                        Function<CustomerInfo, Optional<QBundle>> { customerInfo: CustomerInfo ->
                            wrapBundle(
                                bundle, customerInfo
                            )
                        }
                    )
                    .defaultIfEmpty(Optional.empty<QBundle>())
            }
            .toObservable()
    }

    private fun hasInvestAccess(
        activeMembership: ActiveMembership,
        customerInfo: CustomerInfo
    ): Boolean {
        return activeMembership.hasAccessToInvest() && customerInfo.isDDA
    }

    // The present result always carries the bundle passed in, which is the same object
    // processBundle received.
    private fun wrapBundle(bundle: QBundle, customerInfo: CustomerInfo?): Optional<QBundle> {
        return Optional.of(
            bundle
        )
    }

    private fun onBundleResult(presenter: ReferralPresenter, result: Optional<QBundle>) {
        if (result.isPresent) {
            presenter.view?.openBundle(result.getValue())
        } else {
            presenter.view?.onBundleUnavailable()
        }
    }

    private fun onSignUpCodeValidated(
        presenter: ReferralPresenter,
        signUpCode: String, response: ValidateSignUpCodeResponse
    ) {
        // The stored signUpCode preference is removed before the view is told the code is valid.
        // Only the code string, not the response, goes to the view.
        presenter.prefs.remove2("signUpCode")
        presenter.view?.onSignUpCodeValid(signUpCode)
    }

    // Any earlier bundle request is disposed first, so only the latest bundle's result reaches the
    // view. The result is observed on the main thread scheduler.
    override fun processBundle(bundle: QBundle) {
        bundleSubscription?.dispose()

        // just emits the single bundle, so switchMap calls resolveBundle once, with qBundle and
        // bundle being the same object.
        bundleSubscription = Observable.just<QBundle>(bundle)
            .switchMap { qBundle: QBundle ->
                resolveBundle(
                    this, bundle, qBundle
                )
            }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { result: Optional<QBundle> ->
                onBundleResult(
                    this,
                    result
                )
            }
    }

    // Each non-null subscription is disposed and then nulled; the view is cleared last.
    override fun dispose() {
        pendingSubscription?.let {
            it.dispose()
            pendingSubscription = null
        }
        userSubscription?.let {
            it.dispose()
            userSubscription = null
        }
        zendeskSubscription?.let {
            it.dispose()
            zendeskSubscription = null
        }
        bundleSubscription?.let {
            it.dispose()
            bundleSubscription = null
        }
        capabilitySubscription?.let {
            it.dispose()
            capabilitySubscription = null
        }
        inviteSubscription?.let {
            it.dispose()
            inviteSubscription = null
        }
        signUpSubscription?.let {
            it.dispose()
            signUpSubscription = null
        }
        view = null
    }

    override fun checkInviteCode(inviteCode: String) {
        inviteSubscription?.dispose()
        // Each install-progress value is paired with the next please-wait dialog emission. Because
        // onErrorResumeNext comes before zipWith, it replaces only install-progress errors.
        // Whatever the error dialog emits is then zipped with the wait dialog and handled by
        // onInviteCodeChecked like a progress value.
        inviteSubscription = dynamicFeatureLoader.getInstallProgress(DynamicModule.DREAM_TEAM)
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .onErrorResumeNext { throwable: Throwable ->
                buildErrorDialog(
                    this,
                    throwable
                )
            }
            .zipWith(view!!.pleaseWaitDialog, IntegerDialogZipper())
            .subscribe(Consumer<Int> { integer: Int? ->
                this.onInviteCodeChecked(
                    this,
                    inviteCode,
                    integer
                )
            })
    }

    override fun validateSignUpCode(signUpCode: String) {
        signUpSubscription?.dispose()
        // Uses the passthrough error transformer instead of one tied to the view. An empty
        // Optional response is dropped by filterPresent, so neither the preference nor the view
        // changes.
        signUpSubscription = referralRepository.newReferralRedemption(signUpCode)
            .observeApi(ErrorHandlingTransformer.factory.createPassthrough())
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .filterPresent()
            .subscribe(
                { response: ValidateSignUpCodeResponse ->
                    onSignUpCodeValidated(
                        this,
                        signUpCode, response
                    )
                },
                { throwable: Throwable ->
                    this.ignoreError(
                        throwable
                    )
                })
    }

    // Zendesk lookup and sign-up validation failures end here and never reach the view.
    private fun ignoreError(throwable: Throwable?) {
    }
}
