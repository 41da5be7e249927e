/*
 * Drives a home screen. Fifteen streams are merged into one AllDataHolder, and that holder becomes
 * setup-step states, an account summary, goal cards and home flags. Construction reads cached
 * data, starts a priority download that reloads the data when it ends, watches the user-groups
 * capability for pending invitations and fetches a group upsell. Screen actions either navigate
 * directly or run one-shot chains, several of which first wait for the dream team module to
 * install or pair their result with the please-wait dialog through zipWith. Most actions keep
 * their chain in a dedicated field and dispose the old one first; detachView disposes these and
 * clears the view.
 */
package app.home

import app.common.Optional
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupAccount
import io.reactivex.functions.BiFunction
import app.account.provider.AccountUseCaseFactory
import app.analytics2.AnalyticsTracker
import app.banner.BannerPresenter
import app.membership.MembershipCapabilities
import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsellResponse
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.RegistrationToken
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroupInvitation
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.StaleZenleDorInfo
import app.common.QFeatures
import com.torrevik.investments.models.DalreTorData
import app.customer.CustomerUseCases
import app.destinations.JalvotorService2
import dynamicmodule.DynamicModule
import dynamicmodule.DynamicModuleManager
import app.common.errors.ErrorHandlingTransformer
import app.homedata.GoalRuleCount
import app.homedata.HomeDataBundle
import app.homedata.StaleRuleCount
import app.di.factories.InvestmentUseCaseFactory
import app.membership.provider.MembershipUseCaseFactory
import app.goals.overview.HomeScreen
import app.goals.overview.AllDataHolder
import app.goals.overview.GoalsScreen
import app.goals.overview.StepState
import app.goals.overview.ZeroStateHolder
import app.evvaFen.PopupManager
import app.prefs.QPrefs
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.common.rxutils.ifFalse
import app.common.rxutils.ifTrue
import app.common.rxutils.ifTrueOrNull
import app.common.rxutils.orElse
import app.di.providers.SavingsGoalUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import app.goals4.EntryPoint
import app.goals4.PriorityDownloadAccess
import app.goals4.SetupGuideLogic
import app.usergroup3.UserGroupAccountFactory
import app.usergroup3.UserGroupFactory
import app.user.UserUseCases
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * jalvotorFeature may be null. loadJalvotorEnabled and showGoalMessage then fall back to false or
 * do nothing.
 */
class HomePresenterImpl (
        view: HomeScreen,
        private val essentialDataDownloader: PriorityDownloadAccess,
        private val investmentRepository: InvestmentUseCaseFactory,
        private val customerRepository: CustomerUseCases,
        private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
        private val bellaTiaRepository: ZenleDorUseCaseFactory,
        private val accountRepository: AccountUseCaseFactory,
        private val userRepository: UserUseCases,
        private val membershipRepository: MembershipUseCaseFactory,
        private val prefs: QPrefs,
        private val tracking: AnalyticsTracker,
        private val userGroupRepository: UserGroupFactory,
        private val userGroupAccountRepository: UserGroupAccountFactory,
        private val capabilityManager: MembershipCapabilities,
        private val dynamicFeatureLoader: DynamicModuleManager,
        private val qFeatures: QFeatures,
        private val qPopupManager: PopupManager,
        internal val bannerLoader: BannerPresenter,
        private val jalvotorFeature: JalvotorService2?
) : GoalsScreen {

    /**
     * Internal so that DeleteGroupAction can test whether the presenter is still attached.
     */
    internal var view: HomeScreen? = view

    /**
     * Each field holds the single live chain of one action. Disposing it before reassignment
     * cancels a run that has not finished when the action is repeated.
     */
    private var dataDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    private var lastDisposable: Disposable? = null
    private var registrationDisposable: Disposable? = null
    private var savingsGoalDisposable: Disposable? = null
    private var zenleDorDisposable: Disposable? = null
    private var goalDisposable: Disposable? = null
    private var connectedDisposable: Disposable? = null
    private var userDisposable: Disposable? = null
    private var emailVerificationDisposable: Disposable? = null
    private var membershipDisposable: Disposable? = null
    private var melnoFenDisposable: Disposable? = null
    private var melnoFenUpsellDisposable: Disposable? = null
    private var inviteCodeDisposable: Disposable? = null
    private var customerDisposable: Disposable? = null
    private var fundingDisposable: Disposable? = null
    private var userGroupAccountDisposable: Disposable? = null
    private var goalShareDisposable: Disposable? = null
    private var goalMembershipDisposable: Disposable? = null
    private var savingsGoalDetailDisposable: Disposable? = null
    private var investmentGoalDisposable: Disposable? = null
    private var melnoFenCapabilityDisposable: Disposable? = null
    /**
     * Collects the startup, refresh and upsell chains added with addTo. After detachView it is
     * disposed, and anything added later is disposed at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Declared before the init block, and Kotlin runs property initializers and init blocks in
     * textual order, so this is set before loadData reads it. Each subscriber runs its own
     * doOnNext, so trackAcquiredUser can run several times per profile change; its pref flag keeps
     * logging to one time.
     */
    private val customerInfoObservable = customerRepository.customerProfile()
            .observeDisk()
            .filterPresentFlowable()
            .doOnNext(this::trackAcquiredUser)

    /**
     * Card input for savings goals, with stale-rule flags keyed by goal id.
     */
    data class GoalCardData(
            val savingsGoals: List<SavingsGoal>,
            val goalRuleCountStaleMap: Map<GoalId.SavingsGoalId, GoalRuleCount>,
            val hasActiveFundingAccount: Boolean)

    data class InvestGoalCardData(
            val investmentGoals: List<InvestmentGoal>,
            val goalRuleCountStaleMap: Map<GoalId.InvestmentGoalId, GoalRuleCount>,
            val hasFunding: Boolean,
            val eligibleForInvest: Boolean
    )

    /**
     * Built by loadPrerequisiteForCustomer and passed field by field to updateHomeFlags.
     */
    data class CardInfo(
            val userHasCheckingAccount: Boolean,
            val userHasCard: Boolean,
            val mustRenewCard: Boolean,
            val prerequisiteAmount: Cents
    )


    /**
     * Order matters. loadData shows cached disk data first. downloadData then refreshes without
     * the refresh indicator and calls loadData again when it ends. The two capability-driven
     * watchers start last. view!! in these calls requires a non-null view at construction.
     */
    init {
        loadData()
        downloadData(false)
        loadMelnoFenCapability()
        subscribeToUpsell()
    }

    /**
     * albeTor receives the goals that have connected goals and privateGoals the rest, as split by
     * createGoalsCardData.
     */
    data class GoalsCardData(
            val albeTor: List<Goal>,
            val privateGoals: List<Goal>,
            val melnoFen: UserGroup?,
            val connectedUsers: List<User>,
            val goalCardData: GoalCardData,
            val investGoalCardData: InvestGoalCardData
    )

    /**
     * Restartable. While the user-groups capability is true, it waits for a user group with a
     * pending invitation and then triggers the invitation popup. The invitation value itself is
     * not used by the subscriber.
     */
    private fun loadMelnoFenCapability() {
        melnoFenCapabilityDisposable?.dispose()
        melnoFenCapabilityDisposable = capabilityManager.hasCapability(Capability.USER_GROUPS)
                .filter { isUserGroupsAccessible(it) }
                .switchMap { subscribeMelnoFenAccounts() }
                .subscribe {
                    qPopupManager.trigger(PopupManager.AppEvent.HANDLE_DREAM_TEAM_INVITATION)
                }
    }

    /**
     * take(1) ends the inner stream after the first group with a pending invitation. A fresh true
     * capability value restarts it through switchMap.
     */
    private fun subscribeMelnoFenAccounts() = userGroupRepository.syncUserGroupAccounts()
            .observeDisk()
            .filterPresentFlowable()
            .filter {
                hasPendingInvitations(it)
            }
            .take(1)
            .map {
                firstPendingInvitation(it)
            }

    /**
     * Passed as the download's callback. Whenever the view reports loading as true, the stored
     * investment goals are read once, and a non-empty list leads to showInvestmentLoadFailed. Each
     * invocation adds another subscription to disposables.
     */
    private fun checkInternetForInvestCall() {
        view!!.observeLoading()
                .filter { it }
                .switchMap {
                    takeInvestmentGoals()
                    }
                .filter { it.isNotEmpty()}
                .observeOn(view!!.mainThreadScheduler)
                .subscribe {
                    view?.showInvestmentLoadFailed()
                }
                .addTo(disposables)
    }

    /**
     * One disk snapshot, converted to Observable so it fits the Observable switchMap above.
     */
    private fun takeInvestmentGoals() = investmentRepository.createGoalCatalog()
            .observeDisk()
            .take(1)
            .toObservable()

    /**
     * The refresh indicator is set to shouldLoadData on subscribe, which is true only for
     * pull-to-refresh. doOnTerminate runs on completion or error, so the indicator is cleared and
     * loadData reruns in both cases, though not when the chain is disposed.
     */
    private fun downloadData(shouldLoadData: Boolean) {
        essentialDataDownloader
                .getPriorityDownloadObservable(view!!.qRxErrorInterface) { checkInternetForInvestCall() }
                .observeOn(view!!.mainThreadScheduler)
                .doOnSubscribe { view?.setHomeRefreshing(shouldLoadData) }
                .doOnTerminate {
                    view?.setHomeRefreshing(false)
                    loadData()
                }
                .subscribe()
                .addTo(disposables)
    }

    /**
     * switchMap drops the account stream of an earlier customer value when the profile changes.
     */
    private fun loadFundingAccountOptional() = customerInfoObservable
            .switchMap {
                fundingAccountFor(it)
            }

    /**
     * The funding account is read from disk only when its id is known. Otherwise a single empty
     * Optional is emitted, so combineLatest still receives a value for this slot.
     */
    private fun fundingAccountFor(customerInfo: CustomerInfo): Flowable<Optional<Account>> =
            if (customerInfo.accounts?.fundingAccount?.id != null) {
                accountRepository
                        .createAccount(customerInfo.accounts.fundingAccount!!.id!!)
                        .observeDisk()
                        .filterPresentFlowable()
                        .map {
                            toAccountOptional(customerInfo, it)
                        }
            } else {
                Flowable.just(Optional.empty())
            }

    /**
     * Keeps the account only when isFundingEligible accepts it; otherwise an empty Optional takes
     * its place.
     */
    private fun toAccountOptional(customerInfo: CustomerInfo, account: Account): Optional<Account> =
            if (isFundingEligible(account, customerInfo)) {
                Optional.of(account)
            } else {
                Optional.empty()
            }

    private fun loadUser() = userRepository
            .getUser()
            .observeDisk()
            .filterPresentFlowable()

    /**
     * Boolean capability stream, placed at index 13 of the combined array.
     */
    private fun loadPaydayJalvotor() =
            capabilityManager.hasCapability(Capability.PAYDAY_JALVOTOR)

    /**
     * distinctUntilChanged keeps equal disk re-emissions from re-rendering the whole home screen
     * through combineLatest; the same applies to the next two loaders.
     */
    private fun loadSavingsGoals() = savingsGoalsRepository
            .createSavingsGoalList()
            .observeDisk()
            .distinctUntilChanged()

    private fun loadInvestmentGoals() = investmentRepository
            .createGoalCatalog()
            .observeDisk()
            .distinctUntilChanged()

    private fun loadBellaTia() = bellaTiaRepository
            .createBellaTia()
            .observeDisk()
            .distinctUntilChanged()

    private fun loadMembership() = membershipRepository
            .createMembershipCache()
            .observeDisk()

    /**
     * Same shape as the funding account path, keyed on the checking account and filtered by
     * mapCheckingAccount.
     */
    private fun loadCheckingAccounts() = customerInfoObservable
            .switchMap {
                checkingAccountFor(it)
            }

    /**
     * With no checking account id, one empty Optional is emitted so this slot of combineLatest is
     * still filled.
     */
    private fun checkingAccountFor(customerInfo: CustomerInfo): Flowable<Optional<Account>> =
            if (customerInfo.accounts?.checkingAccount?.id != null) {
                accountRepository
                        .createAccount(customerInfo.accounts.checkingAccount!!.id!!)
                        .observeDisk()
                        .filterPresentFlowable()
                        .map { customerInfo to it }
                        .map(this::mapCheckingAccount)
            } else {
                Flowable.just(Optional.empty())
            }

    /**
     * Keeps the checking account only when setupGuideLogicFor approves the customer, using a
     * SetupGuideLogic built with a null second argument.
     */
    private fun mapCheckingAccount(m: Pair<CustomerInfo, Account>): Optional<Account> {
        val customerInfo = m.first
        val account = m.second
        return if (setupGuideLogicFor(customerInfo, SetupGuideLogic(customerInfo, null))) {
            Optional.of(account)
        } else {
            Optional.empty()
        }
    }

    /**
     * While the user-groups capability is true, fetches the conversion upsell from the API and
     * handles each response that carries an upsell on the main thread. A new true value switches
     * to a fresh request.
     */
    private fun subscribeToUpsell() {
        capabilityManager.hasCapability(Capability.USER_GROUPS)
                .filter { isUserGroupsAccessible(it) }
                .toObservable()
                .switchMap { loadUpsellResponse() }
                .observeOn(view!!.mainThreadScheduler)
                .subscribe {
                    onUpsellResponse(it)
                }
                .addTo(disposables)
    }

    private fun loadUpsellResponse() = userGroupRepository.getConversionUpsell()
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .filterPresent()
            .filter {
                it.upsell != null
            }

    /**
     * The upsell is written to prefs under "userGroupConversionUpsell" before the popup event is
     * triggered.
     */
    private fun onUpsellResponse(response: UserGroupConversionUpsellResponse) {
        prefs.putObject("userGroupConversionUpsell", response.upsell)
        qPopupManager.trigger(PopupManager.AppEvent.SHOW_DREAM_TEAM_UPSELL)
    }

    /**
     * Logs acquisition at most once while the "acquiredUser" flag stays set. For example, an
     * emission with no firstDepositDate does nothing; the first one with a date logs it and sets
     * the flag, and later emissions skip.
     */
    private fun trackAcquiredUser(i: CustomerInfo) {
        if (!prefs.getBoolean2("acquiredUser", false)
                && i.accounts?.savingsAccount?.firstDepositDate != null) {
            prefs.putBoolean2("acquiredUser", true)
            i.accounts.savingsAccount!!.run {
                tracking.logUserAcquired(firstDepositDate)
            }
        }
    }

    /**
     * Re-evaluated on every capability change. switchMap replaces the group stream when access
     * flips.
     */
    private fun loadUserGroups() = capabilityManager.hasCapability(Capability.USER_GROUPS)
            .switchMap(::loadUserGroupsIfAccess)

    /**
     * With access, the group is read from disk. Without access, the orElse fallback emits one
     * empty Optional, which keeps combineLatest fed.
     */
    private fun loadUserGroupsIfAccess(hasAccess: Boolean) =
            hasAccess.ifTrueOrNull {
                userGroupRepository.syncUserGroupAccounts().observeDisk()
            }
                    .orElse { Flowable.just(Optional.empty()) }

    /**
     * Same pattern for shared accounts; without access a single empty list is emitted.
     */
    private fun loadUserGroupAccounts() = capabilityManager.hasCapability(Capability.USER_GROUPS)
            .switchMap(::loadUserGroupAccountsIfAccess)

    private fun loadUserGroupAccountsIfAccess(hasAccess: Boolean) =
            hasAccess.ifTrueOrNull {
                userGroupAccountRepository.sharedAccountList().observeDisk()
            }
                    .orElse { Flowable.just(emptyList()) }

    /**
     * defaultIfEmpty matters here. combineLatest completes without emitting if any source
     * completes empty, so an empty fallback keeps the home data flowing.
     */
    private fun loadConnectedUsers() = userRepository
            .fetchConnectedUsers()
            .observeDisk()
            .filterPresentFlowable()
            .defaultIfEmpty(emptyList())

    /**
     * Same guard as above, falling back to Cents.zero.
     */
    private fun loadPrerequisiteAmount() = customerRepository
            .prerequisiteAmountUseCase()
            .observeDisk()
            .filterPresentFlowable()
            .defaultIfEmpty(Cents.zero)

    /**
     * Emits true if the first jalvotor settings value is present. It emits false if that value is
     * absent, if the stream completes empty, or if jalvotorFeature is null. take(1) makes it complete
     * after one value.
     */
    private fun loadJalvotorEnabled() = jalvotorFeature?.observeJalvotorSettings()
            ?.take(1)
            ?.observeOn(view!!.mainThreadScheduler)
            ?.filterPresentFlowable()
            ?.map {
                true
            }
            ?.defaultIfEmpty(false)
            ?: Flowable.just(false)

    /**
     * Bundles the three registration inputs in the order onRegistrationLoaded reads them.
     */
    private fun combineRegistrationData(
            activeMembership: ActiveMembership,
            registrationToken: RegistrationToken,
            customerInfo: CustomerInfo
    ) = Triple(activeMembership, registrationToken, customerInfo)

    /**
     * Positions must match the source order in loadData's arrayOf: 0 customer info, 1 funding
     * account, 2 checking account, 3 user, and so on up to 14 jalvotor settings. Adding or reordering
     * a source without updating these indices makes a cast fail at runtime.
     */
    private fun combineCardData(values: Array<Any>): AllDataHolder {

        val customerInfo = values[0] as CustomerInfo
        // Casts to generic types are unchecked at runtime, so a wrong element type shows up only
        // later, when the elements are used.
        val fundingAccount = values[1] as Optional<Account>
        val spendingAccount = values[2] as Optional<Account>
        val user = values[3] as User
        val savingsGoals = values[4] as List<SavingsGoal>
        val investmentGoals = values[5] as List<InvestmentGoal>
        val bellaTia = values[6] as List<ZenleDor>
        val externalNonFundingAccounts = values[7] as List<Account>
        val userGroup = values[8] as Optional<UserGroup>
        val userGroupAccount = values[9] as List<UserGroupAccount>
        val connectedUsers = values[10] as List<User>
        val activeMembership = values[11] as ActiveMembership
        val prerequisiteAmount = values[12] as Cents
        val isPaydayJalvotorCapabilityPresent = values[13] as Boolean
        val hasJalvotorSettings = values[14] as Boolean

        return AllDataHolder(
                customerInfo, fundingAccount, spendingAccount, user, savingsGoals, investmentGoals, bellaTia,
                externalNonFundingAccounts, userGroup, userGroupAccount, connectedUsers,
                activeMembership, prerequisiteAmount, isPaydayJalvotorCapabilityPresent, hasJalvotorSettings
        )
    }

    /**
     * Turns one combined snapshot into screen updates. The setup steps are always shown, the
     * account summary only with a funding account, and the goals, flags and banners only when
     * every step is complete.
     */
    private fun onHomeDataLoaded(dataHolder: AllDataHolder) {

        // Each step is marked done from the snapshot: a phone number, at least one savings goal,
        // and so on.
        val verifyPhoneNumber = StepState.VerifyPhoneNumber(dataHolder.user.hasPhoneNumber())
        val createdSavingsGoal = StepState.CreatedSavingsGoal(dataHolder.savingsGoals.isNotEmpty())
        // Met when any savings rule exists. With the onboarding fork enabled, existing jalvotor
        // settings also count.
        val saveFirstDollarState = StepState.SaveFirstDollarState(
                dataHolder.bellaTia.isNotEmpty() or
                        (qFeatures.isOnboardingWithMultipleGoalsAndMelnoFenFork and dataHolder.paydayJalvotorSettingsPresent),
                onboardingV2 = qFeatures.isOnboardingWithMultipleGoalsAndMelnoFenFork,
                jalvotorEnabled = dataHolder.isPaydayJalvotorCapabilityPresent
        )
        // The first matching branch wins, so a penny deposit in progress reports not completed
        // with isPennyDeposit set before the active status is checked.
        val linkedFundingAccount = when {
            dataHolder.customerInfo.hasFundingAccountWithStatus(CheckingAccount.`Status`.penny_deposit_initiated) ->
                StepState.LinkedFundingAccount(completed = false, isPennyDeposit = true)
            dataHolder.customerInfo.hasFundingAccountWithStatus(CheckingAccount.`Status`.active) ->
                StepState.LinkedFundingAccount(completed = true)
            else -> StepState.LinkedFundingAccount(completed = false)
        }
        val verifiedEmail = StepState.VerifiedEmail(dataHolder.user.isEmailVerified)
        // The second argument marks the step locked when the membership lacks checking access;
        // startInvesting does the same for invest access.
        val getTorrevikCard = StepState.GetTorrevikCard(dataHolder.customerInfo.hasCard(),
                !dataHolder.activeMembership.hasAccessToChecking())
        val startInvesting = StepState.StartInvesting(dataHolder.investmentGoals.isNotEmpty(),
                !dataHolder.activeMembership.hasAccessToInvest())
        // The step is built only when no user group exists. isCompleted is therefore false
        // whenever setupMelnoFen is non-null. The step stays null unless the fork flag is on and
        // dream team was picked during onboarding.
        val setupMelnoFen = if (qFeatures.isOnboardingWithMultipleGoalsAndMelnoFenFork &&
                !dataHolder.userGroup.isPresent &&
                prefs.getBoolean2("melnoFenSelectedInOnboarding", false))
            StepState.SetupMelnoFen(
                    completed = dataHolder.userGroup.isPresent,
                    locked = !dataHolder.activeMembership.hasCapability(Capability.USER_GROUPS)) else null
        // setupMelnoFen is passed by name; it is null unless the conditions above hold.
        val zeroStateHolder = ZeroStateHolder(verifyPhoneNumber, createdSavingsGoal,
                saveFirstDollarState, linkedFundingAccount, verifiedEmail,
                getTorrevikCard, startInvesting, setupMelnoFen = setupMelnoFen)
        view?.showZeroState(zeroStateHolder)

        // The account summary appears only when the customer has a funding account.
        dataHolder.customerInfo.run(CustomerInfo::hasFundingAccount).ifTrue {
            view?.showAllAccounts(HomeDataBundle(
                    accountTypes = dataHolder.customerInfo,
                    user = dataHolder.user,
                    savingsAccount = dataHolder.fundingAccount.orNull,
                    spendingAccount = dataHolder.spendingAccount.orNull,
                    userGroupMember = dataHolder.userGroup.orNull?.groupMembers?.lastOrNull(),
                    userGroupAccounts = collectMemberAccounts(dataHolder.userGroup.orNull, dataHolder.userGroupAccounts),
                    accounts = dataHolder.externalNonFundingAccounts
            ))
        }

        // Goal cards, home flags and banners wait until allCompleted is true. DELETED goals are
        // removed before the card data is built.
        zeroStateHolder
                .allCompleted
                .ifTrue {
                    view?.showGoals(createGoalsCardData(
                            createGoalCardData(
                                    dataHolder.savingsGoals.filter { it.status != SavingsGoal.Status.DELETED },
                                    dataHolder.bellaTia,
                                    dataHolder.customerInfo),
                            createInvestGoalCardData(
                                    dataHolder.investmentGoals.filter { it.status != InvestmentGoal.Status.DELETED },
                                    dataHolder.bellaTia,
                                    dataHolder.customerInfo,
                                    dataHolder.activeMembership),
                            dataHolder.userGroup,
                            dataHolder.connectedUsers))

                    view?.updateHomeFlags(
                            dataHolder.customerInfo.hasActiveCheckingAccount(),
                            dataHolder.customerInfo.hasCard(),
                            qFeatures.renewExpiredCard,
                            dataHolder.cardPrerequisiteAmount)

                    dataHolder.customerInfo.hasFundingAccount().ifTrue {
                        bannerLoader.loadBanners()
                    }
                }
    }

    /**
     * Eligible in two cases: a non-penny-auth account with an active funding account, or a funding
     * account in contact-support status that has an id. For example, a penny-auth account passes
     * only through the contact-support case.
     */
    private fun isFundingEligible(account: Account, customerInfo: CustomerInfo): Boolean {
        val hasActiveFunding = !account.isPennyAuthAccount && customerInfo.hasActiveFundingAccount()
        val hasSupportFundingWithId = customerInfo.hasFundingAccountWithStatus(
                CheckingAccount.STATUS_CONTACT_SUPPORT)
                && customerInfo.accounts.fundingAccount!!.id != null
        return hasActiveFunding || hasSupportFundingWithId
    }

    /**
     * True only when the customer has a checking account and at least one setup guide section is
     * shown.
     */
    private fun setupGuideLogicFor(customerInfo: CustomerInfo,
                                           setupGuideLogic: SetupGuideLogic
    ): Boolean {
        val hasAccount = customerInfo.hasCheckingAccount()
        val getTorrevik = setupGuideLogic.showGetTorrevikCard()
        val melnoFen = setupGuideLogic.showMelnoFen()
        val allOnboarded = setupGuideLogic.showAllOnboarded()
        val onboarding = setupGuideLogic.showOnboarding()
        val showsAnySection = getTorrevik || melnoFen || allOnboarded || onboarding
        return hasAccount && showsAnySection
    }

    /**
     * For each goal every rule is scanned. ruleCount becomes 1 when any rule lists the goal, not
     * the number of such rules. For example, two linked rules, one ERROR and one WARNING, give
     * GoalRuleCount(1, StaleRuleCount(true, true)). LinkedHashMap keeps the goals in list order.
     */
    private fun createGoalCardData(
            savingsGoals: List<SavingsGoal>,
            bellaTia: List<ZenleDor>,
            customerInfo: CustomerInfo
    ): GoalCardData {
        val goalRuleCountStaleMap = LinkedHashMap<GoalId.SavingsGoalId, GoalRuleCount>()
        for (goal in savingsGoals) {
            var ruleCount = 0
            var hasError = false
            var hasWarning = false
            for (rule in bellaTia) {
                if (rule.savingsGoalsIds.contains(goal.id)) {
                    hasError = hasError || rule.staleZenleDorInfo?.type == StaleZenleDorInfo.Type.ERROR
                    hasWarning = hasWarning || rule.staleZenleDorInfo?.type == StaleZenleDorInfo.Type.WARNING
                    ruleCount = 1
                }
            }
            goalRuleCountStaleMap[goal.id] = GoalRuleCount(ruleCount, StaleRuleCount(hasError, hasWarning))
        }
        return GoalCardData(savingsGoals, goalRuleCountStaleMap, customerInfo.hasActiveFundingAccount())
    }

    /**
     * Keeps the goals accepted by isInvestmentGoalActive and sorts them by status ordinal, lowest
     * first. sortedWith is stable, so goals with the same status keep their input order.
     * hasFunding here uses hasFundingAccount rather than hasActiveFundingAccount.
     */
    private fun createInvestGoalCardData(
            investmentGoals: List<InvestmentGoal>,
            bellaTia: List<ZenleDor>,
            customerInfo: CustomerInfo,
            activeMembership: ActiveMembership
    ): InvestGoalCardData {
        val activeGoals = investmentGoals
                .filter { isInvestmentGoalActive(it) }
                .sortedWith(Comparator { first, second -> first.status.ordinal - second.status.ordinal })
        val goalRuleCountStaleMap = LinkedHashMap<GoalId.InvestmentGoalId, GoalRuleCount>()
        for (goal in activeGoals) {
            var ruleCount = 0
            var hasError = false
            var hasWarning = false
            for (rule in bellaTia) {
                if (rule.investmentGoalIds.contains(goal.id)) {
                    hasError = hasError || rule.staleZenleDorInfo?.type == StaleZenleDorInfo.Type.ERROR
                    hasWarning = hasWarning || rule.staleZenleDorInfo?.type == StaleZenleDorInfo.Type.WARNING
                    ruleCount = 1
                }
            }
            goalRuleCountStaleMap[goal.id] = GoalRuleCount(ruleCount, StaleRuleCount(hasError, hasWarning))
        }
        return InvestGoalCardData(activeGoals, goalRuleCountStaleMap, customerInfo.hasFundingAccount(),
                activeMembership.hasAccessToInvest())
    }

    /**
     * Savings goals come first, then investment goals. A goal counts as connected when its
     * allConnectedGoals list is non-empty; types other than the two goal kinds are never
     * connected.
     */
    private fun createGoalsCardData(
            goalCardData: GoalCardData,
            investGoalCardData: HomePresenterImpl.InvestGoalCardData,
            optionalUserGroup: Optional<UserGroup>,
            connectedUsers: List<User>
    ): GoalsCardData {
        val list = goalCardData.savingsGoals + investGoalCardData.investmentGoals
        val connectedGoals = list.filter {
            when (it) {
                is SavingsGoal -> it.allConnectedGoals.isNotEmpty()
                is InvestmentGoal -> it.allConnectedGoals.isNotEmpty()
                else -> false
            }
        }
        // List minus removes every element equal to one in connectedGoals, preserving order. The
        // remaining goals are the ones with no connected goals. Together connectedGoals and
        // privateGoals cover each goal once, unless equal goals appear twice.
        val privateGoals = list - connectedGoals
        return GoalsCardData(
                connectedGoals,
                privateGoals,
                optionalUserGroup.orNull,
                connectedUsers,
                goalCardData,
                investGoalCardData
        )
    }

    /**
     * Reads the membership once, then the customer once, and routes on the main thread through
     * onMembershipInfo. An earlier run is disposed first.
     */
    private fun queueSavingsGoalPreInvestment(goal: SavingsGoal) {
        goalMembershipDisposable?.dispose()
        goalMembershipDisposable = membershipRepository.createMembershipCache()
                .observeDisk()
                .take(1)
                .switchMap { loadMembershipInfo(it) }
                .toObservable()
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe {
                    onMembershipInfo(goal, it)
                }
    }

    /**
     * The Boolean is true when the customer has no active funding account, meaning funding must be
     * linked first.
     */
    private fun loadMembershipInfo(activeMembership: ActiveMembership) = customerInfoObservable
            .take(1)
            .map {
                activeMembership to !it.hasActiveFundingAccount()
            }

    /**
     * The branches are checked in order, so the earliest unmet requirement wins. For example, a
     * member still awaiting product selection with no funding account goes to the product
     * selector, not to link bank.
     */
    private fun onMembershipInfo(goal: SavingsGoal, m: Pair<ActiveMembership, Boolean>) {
        val activeMembership = m.first
        val fundRequired = m.second
        view?.let {
            when {
                activeMembership.isAwaitingSelection() -> it.openProductSelector(EntryPoint.ONBOARDING)
                fundRequired -> it.openLinkBank(EntryPoint.ONBOARDING)
                !activeMembership.hasAccessToInvest() -> it.openWalletProductSelector()
                else -> it.openPreInvestmentGoal(goal)
            }
        }
    }

    // Goals converted from the savings goal with id 0, or already active
    private fun isInvestmentGoalActive(it: InvestmentGoal) =
            it.convertedSavingsGoalId?.value == 0L ||
                    it.status == InvestmentGoal.Status.ACTIVE

    /**
     * combineLatest emits only after every one of the fifteen sources has emitted once, then again
     * on any later change. The previous subscription is disposed, so each reload replaces it. The
     * array order is the index contract that combineCardData relies on.
     */
    private fun loadData() {
        dataDisposable?.dispose()
        dataDisposable = Flowable.combineLatest(
                arrayOf(
                        customerInfoObservable,
                        loadFundingAccountOptional(),
                        loadCheckingAccounts(),
                        loadUser(),
                        loadSavingsGoals(),
                        loadInvestmentGoals(),
                        loadBellaTia(),
                        loadActiveAccounts(),
                        loadUserGroups(),
                        loadUserGroupAccounts(),
                        loadConnectedUsers(),
                        loadMembership(),
                        loadPrerequisiteAmount(),
                        loadPaydayJalvotor(),
                        loadJalvotorEnabled())) { this.combineCardData(it) }
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe {
                    this.onHomeDataLoaded(it)
                }
    }

    /**
     * Lists active non-Torrevik-bank accounts other than the funding account, and recomputes them
     * whenever the funding account value changes.
     */
    private fun loadActiveAccounts() = loadFundingAccountOptional()
            .switchMap { fundingAccount ->
                accountRepository
                        .createAccountList()
                        .observeDisk()
                        .map { accounts ->
                            accounts
                                    .filter {
                                        // Keeps active, non-Torrevik-bank accounts other than the
                                        // funding account. With no funding account the id
                                        // comparison is against null, so only the first two
                                        // conditions filter.
                                        it.isActive && !it.isTorrevikBank && fundingAccount.orNull?.id != it.id
                                    }
                        }
            }

    /**
     * Returns its argument unchanged, so the filters that use it pass only true values.
     */
    private fun isUserGroupsAccessible(hasAccess: Boolean) = hasAccess

    private fun hasPendingInvitations(userGroup: UserGroup): Boolean {
        return userGroup.invitationsPendingApproval.isNotEmpty()
    }

    /**
     * first() throws on an empty list; in subscribeMelnoFenAccounts the hasPendingInvitations
     * filter runs before this call.
     */
    private fun firstPendingInvitation(userGroup: UserGroup): UserGroupInvitation {
        return userGroup.invitationsPendingApproval.first()
    }

    /**
     * Walks the members in order. For each one it adds the first shared account matching the
     * spending account id, then the funding account id, then each external account id, comparing
     * the wrapped values. An account that matches more than once is added more than once.
     */
    private fun collectMemberAccounts(userGroup: UserGroup?, sharedAccount: List<UserGroupAccount>): List<UserGroupAccount> {
        return ArrayList<UserGroupAccount>().apply {
            userGroup?.groupMembers?.forEach {
                sharedAccount
                        .firstOrNull { acc -> acc.id.value == it.spendingAccount?.id?.value }
                        ?.run {
                            this@apply.add(this)
                        }
                sharedAccount.firstOrNull { acc -> acc.id.value == it.settings.fundingAccount?.accountId?.value }
                        ?.run {
                            this@apply.add(this)
                        }
                it.settings.externalAccounts.forEach { eAcc ->
                    sharedAccount.firstOrNull { acc -> acc.id.value == eAcc.accountId?.value }
                            ?.run {
                                this@apply.add(this)
                            }
                }

            }
        }

    }

    /**
     * Fetches the prerequisite amount from the API and combines it with the customer's checking
     * and card state and the renewExpiredCard feature flag.
     */
    private fun loadPrerequisiteForCustomer(customerInfo: CustomerInfo) = customerRepository
            .prerequisiteAmountUseCase()
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .filterPresent()
            .map { prerequisiteAmount ->
                CardInfo(
                        customerInfo.hasActiveCheckingAccount(),
                        customerInfo.hasCard(),
                        qFeatures.renewExpiredCard,
                        prerequisiteAmount)
            }

    /**
     * A goal still in registration needs three inputs: cached membership, a registration token
     * from the API and the cached customer. combineLatest fires once all three have emitted, and
     * errors show the error dialog. Any other status opens the goal directly.
     */
    override fun openInvestmentGoal(investmentGoal: InvestmentGoal) {
        registrationDisposable?.dispose()
        if (investmentGoal.status == InvestmentGoal.Status.REGISTRATION_ONGOING) {
            val membershipObservable = membershipRepository.createMembershipCache()
                    .observeDisk()
                    .take(1)
                    .toObservable()
            val tokenObservable = investmentRepository.createRegistrationTokenFetch(investmentGoal.id)
                    .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                    .filterPresent()

            val customerObservable = customerInfoObservable
                    .take(1)
                    .toObservable()
            registrationDisposable = Observable.combineLatest(
                    membershipObservable, tokenObservable, customerObservable, this::combineRegistrationData)
                    .observeOn(view!!.mainThreadScheduler)
                    .onErrorResumeNext { throwable: Throwable -> view?.getErrorDialog(throwable) }
                    .subscribe {
                        onRegistrationLoaded(investmentGoal, it)
                    }
        } else {
            view?.openGoal(investmentGoal)
        }

    }

    /**
     * Without invest access the wallet product selector opens. A DDA customer starts or continues
     * onboarding by goal type, and nothing happens for other types. Everyone else sees onboarding
     * progress.
     */
    private fun onRegistrationLoaded(
            investmentGoal: InvestmentGoal,
            it: Triple<ActiveMembership, RegistrationToken, CustomerInfo>
    ) {
        val activeMembership = it.first
        val token = it.second
        val customerInfo = it.third
        if (activeMembership.hasAccessToInvest()) {
            val data = DalreTorData(investmentGoal.id, token, type = investmentGoal.type)
            when {
                customerInfo.isDDA -> {
                    when (investmentGoal.type) {
                        InvestmentGoal.Type.INDIVIDUAL -> view?.startDalreTor(data)
                        InvestmentGoal.Type.RETIREMENT -> view?.continueDalreTor(data)
                        else -> {
                        }
                    }
                }
                else -> view?.openDalreTorProgress(data)
            }
        } else {
            view?.openProductSelector("walletInvestGoalCard")
        }
    }

    /**
     * With the dream team module installed, the details open at once. Otherwise each install
     * progress value paired with a dialog emission opens them; the progress number itself is
     * ignored.
     */
    override fun showNoGoals() {
        melnoFenDisposable?.dispose()
        if (dynamicFeatureLoader.isInstalled(DynamicModule.DREAM_TEAM)) {
            view?.openMelnoFenDetails()
        } else {
            melnoFenDisposable = dynamicFeatureLoader.getInstallProgress(DynamicModule.DREAM_TEAM)
                    .subscribeOn(view!!.ioScheduler)
                    .observeOn(view!!.mainThreadScheduler)
                    .zipWith(view!!.pleaseWaitDialog) { progress, _ -> progress }
                    .onErrorResumeNext { throwable: Throwable -> view?.getErrorDialog(throwable) }
                    .subscribe {
                        onMelnoFenFetched(it)
                    }
        }
    }

    private fun onMelnoFenFetched(it: Int) {
        view?.openMelnoFenDetails()
    }

    /**
     * The response is not used. Only errors surface, through the error dialog.
     */
    override fun resendVerificationEmail() {
        emailVerificationDisposable?.dispose()
        emailVerificationDisposable = userRepository.resendVerificationEmail()
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .observeOn(view!!.mainThreadScheduler)
                .onErrorResumeNext { throwable: Throwable -> view?.getErrorDialog(throwable) }
                .subscribe()
    }

    /**
     * ?: Unit keeps the expression body typed as Unit when the view is gone.
     */
    override fun openGoalDetails(contextOrigin: EntryPoint) = view?.openPhoneNumber(contextOrigin) ?: Unit

    override fun openGoalEdit(contextOrigin: EntryPoint) = view?.openGoalSuggestions(contextOrigin) ?: Unit

    /**
     * Waits for the close confirmation; only a true answer runs the update call on the goal,
     * paired with the please-wait dialog.
     */
    override fun openSavingsGoal(savingsGoal: SavingsGoal) {
        savingsGoalDisposable?.dispose()
        savingsGoalDisposable = view!!.confirmCloseGoal()
                .filter { it }
                .switchMap {
                    deleteConfirmedSavingsGoal(savingsGoal)
                }
                .subscribe()
    }

    private fun deleteConfirmedSavingsGoal(savingsGoal: SavingsGoal) =
            savingsGoalsRepository.createSavingsGoalUpdate(savingsGoal)
                    .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                    .observeOn(view!!.mainThreadScheduler)
                    .onErrorResumeNext { throwable: Throwable -> view?.getErrorDialog(throwable) }
                    .zipWith(view!!.pleaseWaitDialog) { response, _ -> response }

    /**
     * Calls createGoalDetails for the id under the please-wait dialog. Its result is discarded,
     * and errors show the error dialog.
     */
    override fun deleteInvestmentGoal(investmentGoalId: GoalId.InvestmentGoalId) {
        investmentGoalDisposable?.dispose()
        investmentGoalDisposable = investmentRepository.createGoalDetails(investmentGoalId)
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .observeOn(view!!.mainThreadScheduler)
                .onErrorResumeNext { throwable: Throwable -> view?.getErrorDialog(throwable) }
                .zipWith(view!!.pleaseWaitDialog)
                .subscribe()
    }

    /**
     * Same shape for a savings goal id, using createSavingsGoalDetails.
     */
    override fun deleteSavingsGoal(savingsGoalId: GoalId.SavingsGoalId) {
        savingsGoalDetailDisposable?.dispose()
        savingsGoalDetailDisposable = savingsGoalsRepository.createSavingsGoalDetails(savingsGoalId)
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .observeOn(view!!.mainThreadScheduler)
                .onErrorResumeNext { throwable: Throwable -> view?.getErrorDialog(throwable) }
                .zipWith(view!!.pleaseWaitDialog)
                .subscribe()
    }

    override fun showGoalSelection(contextOrigin: EntryPoint) =
            view?.openGoalSuggestions(contextOrigin) ?: Unit

    /**
     * Reads the cached membership once. Awaiting selection opens the product selector; otherwise
     * link bank opens, both with the given origin.
     */
    override fun openGoalShare(contextOrigin: EntryPoint) {
        goalShareDisposable?.dispose()
        goalShareDisposable = membershipRepository.createMembershipCache()
                .observeDisk()
                .take(1)
                .toObservable()
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe {
                    onGoalShareMembership(contextOrigin, it)
                }
    }

    private fun onGoalShareMembership(contextOrigin: EntryPoint, activeMembership: ActiveMembership) {
        if (activeMembership.isAwaitingSelection()) {
            view?.openProductSelector(contextOrigin)
        } else {
            view?.openLinkBank(contextOrigin)
        }
    }

    override fun showEmptyGoals() = view?.openSetupFlowIntroduction() ?: Unit

    override fun refreshGoals() = view?.openVerifyPennyDeposit() ?: Unit

    /**
     * The banner loader is unbound first, then the composite and each tracked chain are disposed
     * and cleared. The view is cleared last, so late callbacks that use view?. do nothing.
     */
    override fun detachView() {
        bannerLoader.unbind()
        disposables.dispose()
        pendingDisposable?.dispose()
        pendingDisposable = null
        registrationDisposable?.dispose()
        registrationDisposable = null
        savingsGoalDisposable?.dispose()
        savingsGoalDisposable = null
        zenleDorDisposable?.dispose()
        zenleDorDisposable = null
        lastDisposable?.dispose()
        lastDisposable = null
        goalDisposable?.dispose()
        goalDisposable = null
        connectedDisposable?.dispose()
        connectedDisposable = null
        emailVerificationDisposable?.dispose()
        emailVerificationDisposable = null
        membershipDisposable?.dispose()
        membershipDisposable = null
        melnoFenDisposable?.dispose()
        melnoFenDisposable = null
        melnoFenUpsellDisposable?.dispose()
        melnoFenUpsellDisposable = null
        inviteCodeDisposable?.dispose()
        inviteCodeDisposable = null
        fundingDisposable?.dispose()
        fundingDisposable = null
        userGroupAccountDisposable?.dispose()
        userGroupAccountDisposable = null
        userDisposable?.dispose()
        userDisposable = null
        goalMembershipDisposable?.dispose()
        goalMembershipDisposable = null
        savingsGoalDetailDisposable?.dispose()
        savingsGoalDetailDisposable = null
        investmentGoalDisposable?.dispose()
        investmentGoalDisposable = null
        dataDisposable?.dispose()
        dataDisposable = null
        customerDisposable?.dispose()
        customerDisposable = null
        melnoFenCapabilityDisposable?.dispose()
        melnoFenCapabilityDisposable = null
        view = null
    }

    /**
     * Pre-investment goals go through the membership and funding checks; other goals open
     * directly.
     */
    override fun editSavingsGoal(savingsGoal: SavingsGoal) {
        if (savingsGoal.isPreInvestmentGoal) {
            queueSavingsGoalPreInvestment(savingsGoal)
        } else {
            view?.openGoal(savingsGoal)
        }
    }

    /**
     * Fetches customer info from the API, then its prerequisite amount, and updates the home flags
     * once the dialog has also emitted.
     */
    override fun showGoalError() {
        customerDisposable?.dispose()
        customerDisposable = customerRepository
                .customerInfo()
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .filterPresent()
                .switchMap { loadPrerequisiteForCustomer(it) }
                .observeOn(view!!.mainThreadScheduler)
                .zipWith(view!!.pleaseWaitDialog) { cardInfo, _ -> cardInfo }
                .onErrorResumeNext { throwable: Throwable -> view?.getErrorDialog(throwable) }
                .subscribe {
                    onCardInfoReady(it)
                }
    }

    private fun onCardInfoReady(cardInfo: CardInfo) {
        view?.updateHomeFlags(
                cardInfo.userHasCheckingAccount,
                cardInfo.userHasCard,
                cardInfo.mustRenewCard,
                cardInfo.prerequisiteAmount)
    }

    /**
     * Pull-to-refresh shows the indicator. The invitation watcher is restarted as well.
     */
    override fun onRefresh() {
        downloadData(true)
        loadMelnoFenCapability()
    }


    /**
     * Refreshes without the indicator. downloadData reloads the data itself when it ends.
     */
    override fun onResume() {
        downloadData(false)
    }

    /**
     * Not limited by take(1), so the verify email dialog is shown again on each stored user
     * emission until the chain is replaced or detached.
     */
    override fun showGoalList() {
        userDisposable?.dispose()
        userDisposable = loadUser()
                .observeOn(view!!.mainThreadScheduler)
                .subscribe {
                    onUserConnected(it)
                }
    }

    private fun onUserConnected(user: User) {
        view?.let {
            it.showVerifyEmailDialog(user)
        }
    }

    override fun showGoalMessage() {
        // Opens jalvotor only when the jalvotor feature is available.
        jalvotorFeature?.let {
            view?.openDepositSettings()
        }
    }

    /**
     * Syncs the user groups through the API, makes sure the dream team module is installed, then
     * opens the shared account with the given id.
     */
    override fun openSharedAccount(userGroupAccountId: Id.SharedAccountId) {
        userGroupAccountDisposable?.dispose()
        userGroupAccountDisposable = userGroupRepository.syncUserGroupAccounts()
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .filterPresent()
                .switchMap {
                    loadMelnoFenFeatureFor(it)
                }
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .onErrorResumeNext { throwable: Throwable -> view?.getErrorDialog(throwable) }
                .subscribe {
                    onUserGroupAccountSelected(userGroupAccountId, it)
                }
    }

    /**
     * Installed: the group passes through at once. Otherwise each install progress value paired
     * with a dialog emission is mapped back to the same group.
     */
    private fun loadMelnoFenFeatureFor(userGroup: UserGroup): Observable<UserGroup> =
            if (dynamicFeatureLoader.isInstalled(DynamicModule.DREAM_TEAM)) {
                Observable.just(userGroup)
            } else {
                dynamicFeatureLoader.getInstallProgress(DynamicModule.DREAM_TEAM)
                        .subscribeOn(view!!.ioScheduler)
                        .onErrorResumeNext { throwable: Throwable -> view?.getErrorDialog(throwable) }
                        .observeOn(view!!.mainThreadScheduler)
                        .zipWith(view!!.pleaseWaitDialog)
                        .map { _ ->
                            userGroup
                        }
            }

    /**
     * Opens the account only when the group has at least one member; the member itself is not
     * used.
     */
    private fun onUserGroupAccountSelected(userGroupAccountId: Id.SharedAccountId, userGroup: UserGroup) {
        userGroup.groupMembers.lastOrNull()?.run {
            view?.openHomeSharedAccount(userGroupAccountId)
        }
    }

    override fun openMenu() = view?.openMenu() ?: Unit

    /**
     * Same install-first pattern as showNoGoals, ending in the accept invite screen for the code.
     */
    override fun acceptInvitation(inviteCode: String) {
        inviteCodeDisposable?.dispose()
        if (dynamicFeatureLoader.isInstalled(DynamicModule.DREAM_TEAM)) {
            view?.openAcceptInvite(inviteCode)
        } else {
            inviteCodeDisposable = dynamicFeatureLoader.getInstallProgress(DynamicModule.DREAM_TEAM)
                    .subscribeOn(view!!.ioScheduler)
                    .observeOn(view!!.mainThreadScheduler)
                    .zipWith(view!!.pleaseWaitDialog) { progress, _ -> progress }
                    .onErrorResumeNext { throwable: Throwable -> view?.getErrorDialog(throwable) }
                    .subscribe { onInviteCodeAccepted(inviteCode, it) }
        }
    }

    private fun onInviteCodeAccepted(inviteCode: String, it: Int) {
        view?.openAcceptInvite(inviteCode)
    }

    override fun createGoal(contextOrigin: EntryPoint) {
        view?.openSolteVio(contextOrigin)
    }

    /**
     * Same install-first pattern, ending in the upsell screen.
     */
    override fun openMelnoFenSettings() {
        melnoFenUpsellDisposable?.dispose()
        if (dynamicFeatureLoader.isInstalled(DynamicModule.DREAM_TEAM)) {
            view?.openMelnoFenUpsell()
        } else {
            melnoFenUpsellDisposable = dynamicFeatureLoader.getInstallProgress(DynamicModule.DREAM_TEAM)
                    .subscribeOn(view!!.ioScheduler)
                    .observeOn(view!!.mainThreadScheduler)
                    .zipWith(view!!.pleaseWaitDialog) { progress, _ -> progress }
                    .onErrorResumeNext { throwable: Throwable -> view?.getErrorDialog(throwable) }
                    .subscribe { onMelnoFenSettingsFetched(it) }
        }
    }

    private fun onMelnoFenSettingsFetched(it: Int) {
        view?.openMelnoFenUpsell()
    }

}

/**
 * Each supplier returns a Flowable that emits one empty value, an empty Optional group or an empty
 * account list.
 */
internal val EmptyUserGroupSupplier = { Flowable.just(Optional.empty<UserGroup>()) }
internal val EmptyGroupAccountsSupplier = { Flowable.just<List<UserGroupAccount>>(emptyList()) }

/**
 * Reloads banners only while the presenter still has a view.
 */
internal class DeleteGroupAction(private val presenter: HomePresenterImpl) : () -> Unit {
    override fun invoke() {
        if (presenter.view != null) {
            presenter.bannerLoader.loadBanners()
        }
    }
}

/**
 * zipWith combiner that keeps the CardInfo and drops the dialog.
 */
class AccountFirstZipper : BiFunction<HomePresenterImpl.CardInfo, MaterialDialog, HomePresenterImpl.CardInfo> {
    override fun apply(t1: HomePresenterImpl.CardInfo, t2: MaterialDialog) = t1
}

/**
 * Returns the Int unchanged and ignores the dialog. The next two classes do the same.
 */
class IntegerSecondZipper : BiFunction<Int, MaterialDialog, Int> {
    override fun apply(t1: Int, t2: MaterialDialog) = t1
}

class IntegerFirstZipper : BiFunction<Int, MaterialDialog, Int> {
    override fun apply(t1: Int, t2: MaterialDialog) = t1
}

class IntegerPairZipper : BiFunction<Int, MaterialDialog, Int> {
    override fun apply(t1: Int, t2: MaterialDialog) = t1
}
