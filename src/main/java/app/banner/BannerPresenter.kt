/*
 * Gathers account, goal, membership, configuration and banner data into one BannerData value.
 * loadBanners subscribes to eighteen Flowables at once on the view's io scheduler. combineLatest
 * waits until each source has emitted once, then builds a fresh BannerData from the latest value
 * of every source whenever any of them emits, and hands it to the callback on the main-thread
 * scheduler. Most network-backed sources turn failures into an empty Optional or a default, so a
 * failed request yields missing data instead of an error. unbind stops delivery and drops the view
 * and callback.
 */
package app.banner

import app.abtest2.AbTestViewModel
import app.awaits.BaseView
import app.banners.BannersUseCaseFactory
import app.bank.usecases.BankUseCaseFactory
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.melnofen.di.VerificationUseCaseFactory
import app.membership.MembershipCapabilities
import app.membership.provider.MembershipUseCaseFactory
import app.prefs.QPrefs
import app.savings.data.ZenleDorUseCaseFactory
import app.spinwheel2.SpinwheelUseCaseFactory
import app.usergroup3.UserGroupFactory
import app.user.UserUseCases
import app.elvevio.ElveVioUseCases
import com.torrevik.QApplication
import com.torrevik.data.api.bodies.responses.ConfigurationResponse
import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.api.bodies.responses.WeeklyInsight
import com.torrevik.data.models.AbTest
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.VersionStatus
import com.torrevik.data.models.banners.PriorityBanner
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.preferences.customer.CustomerDocuments
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor
import data.session.TokenManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * view supplies the io and main-thread schedulers used by loadBanners; callback receives each
 * combined BannerData. unbind clears both.
 */
class BannerPresenter(
    private var view: BaseView?,
    private var callback: BannerDataListener?
) {

    /**
     * Invoked once per combined emission, so a single loadBanners call can reach it many times.
     */
    interface BannerDataListener {
        fun onBannerDataLoaded(bannerData: BannerData)
    }

    /**
     * The current combined subscription; loadBanners replaces it and unbind disposes it.
     */
    private var bannersSubscription: Disposable? = null

    @Inject
    lateinit var investmentRepository: InvestmentUseCaseFactory

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    @Inject
    lateinit var verificationRepository: VerificationUseCaseFactory

    @Inject
    lateinit var banksRepository: BankUseCaseFactory

    @Inject
    lateinit var userRepository: UserUseCases

    @Inject
    lateinit var bellaTiaRepository: ZenleDorUseCaseFactory

    @Inject
    lateinit var membershipRepository: MembershipUseCaseFactory

    @Inject
    lateinit var abTestHelper: AbTestViewModel

    @Inject
    lateinit var elveVioRepository: ElveVioUseCases

    @Inject
    lateinit var preferences: QPrefs

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var bannersRepository: BannersUseCaseFactory

    @Inject
    lateinit var capabilityManager: MembershipCapabilities

    @Inject
    lateinit var userGroupRepository: UserGroupFactory

    @Inject
    lateinit var spinwheelRepository: SpinwheelUseCaseFactory

    /**
     * Fills the lateinit repository fields that loadBanners reads when it builds its sources.
     */
    init {
        QApplication.applicationComponent.inject(this)
    }

    /**
     * view must be non-null here; after unbind it is null and view!! throws. Disposing the earlier
     * subscription first keeps repeated calls from leaving two pipelines that both deliver to the
     * callback.
     */
    fun loadBanners() {
        bannersSubscription?.dispose()

        // Each source's position in this array is the index combineBannerData reads it from, so
        // adding, removing or reordering an entry must be matched there. For example,
        // customerVerificationStatusObservable sits at index 7 and is read as versionStatus, while
        // customerInfoObservable at index 8 becomes customerInfo.
        bannersSubscription = arrayOf(
            userObservable().hide(),
            createSavingsGoalsObservable().hide(),
            createInvestmentGoalsObservable().hide(),
            createBellaTiaObservable().hide(),
            melnoFenAccessObservable().hide(),
            bankListObservable().hide(),
            fundingAccountBankObservable().hide(),
            customerVerificationStatusObservable().hide(),
            customerInfoObservable().hide(),
            activeMembershipObservable().hide(),
            upcomingMembershipObservable().hide(),
            configurationObservable().hide(),
            aBTestsObservable(),
            elveVioObservable().hide(),
            cardPrerequisiteAmountObservable().hide(),
            priorityBannerObservable().hide(),
            melnoFenBannerInfoObservable().hide(),
            spinwheelObservable().hide()
        ).run {
            // If any source completes without emitting, no BannerData is ever produced. For this
            // reason spinwheelObservable and aBTestsObservable fall back to defaults when they are
            // empty.
            Flowable.combineLatest(this) { combineBannerData(it) }.hide()
        }.subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe { deliverBannerData(it) }
    }

    /**
     * A second call finds no subscription and only clears the references again.
     */
    fun unbind() {
        bannersSubscription?.let {
            it.dispose()
            bannersSubscription = null
        }
        view = null
        callback = null
    }

    companion object {
        private fun BannerPresenter.melnoFenAccessObservable(): Flowable<Optional<CustomerDocuments>> {
            // Evaluated on subscription so the token check reflects the current session
            return Flowable.defer<Optional<CustomerDocuments>> {
                // With a token, the manual-review documents are fetched through the API path and a
                // failure becomes an empty Optional. Without a token, an empty Optional is emitted
                // at once.
                if (tokenManager.hasToken()) customerRepository.manualReviewDocuments()
                        .observeApi(ErrorHandlingTransformer.createDefault())
                        .onErrorReturn { Optional.empty() }
                        .toFlowable(BackpressureStrategy.LATEST)
                else Flowable.just(Optional.empty())
            }
        }

        /**
         * For each capability value, reads the synced user-group summary from disk. A present
         * summary means a group exists; an absent one triggers a lookup of the last seen invite.
         * An error anywhere in the chain emits one all-false info, and the stream then completes.
         */
        private fun BannerPresenter.melnoFenBannerInfoObservable(): Flowable<MelnoFenBannerInfo> {
            return capabilityManager.hasCapability(Capability.USER_GROUPS)
                    .flatMap { hasMelnoFenAccess ->
                        userGroupRepository.syncUserGroupAccounts()
                                .observeDisk()
                                .flatMap { userGroupSummary ->

                                    userGroupSummary.orNull?.let {

                                        // hasMembers is true only when the stored group lists at
                                        // least one member, which drives isShowInviteMembers.
                                        Flowable.just(
                                            MelnoFenBannerInfo(
                                                hasMelnoFenAccess = hasMelnoFenAccess,
                                                hasExistingMelnoFen = true,
                                                hasMembers = it.groupMembers.isNotEmpty(),
                                                pendingInviteInfo = null
                                            )
                                        )
                                    } ?: userGroupRepository.getLastSeenInvite()
                                            .observeApi(ErrorHandlingTransformer.createDefault())
                                            .onErrorReturn { Optional.empty() }
                                            .toFlowable(BackpressureStrategy.LATEST)
                                            .map {
                                                // A failed invite lookup has already become an empty
                                                // Optional, so pendingInviteInfo is null and the
                                                // info reads as no group and no invite.
                                                MelnoFenBannerInfo(
                                                    hasMelnoFenAccess = hasMelnoFenAccess,
                                                    hasExistingMelnoFen = false,
                                                    hasMembers = false,
                                                    pendingInviteInfo = it.orNull
                                                        ?.inviteInfo
                                                )
                                            }
                                }
                    }
                    .onErrorReturn { MelnoFenBannerInfo(false, false, false, null) }
        }

        /**
         * Only the first capability value counts. If it is false, filter drops it, the stream
         * completes empty and defaultIfEmpty emits an empty Optional. If it is true, the
         * has-created-loans request runs, and its failures also become an empty Optional.
         */
        private fun BannerPresenter.spinwheelObservable(): Flowable<Optional<HasCreatedLoansResponse>> {
            return capabilityManager.hasCapability(Capability.STUDENT_LOAN_MANAGEMENT)
                    .take(1)
                    .filter { it }
                    .flatMap {
                        spinwheelRepository.createHasCreatedLoansUseCase()
                                .observeApi(ErrorHandlingTransformer.createDefault())
                                .onErrorReturn { Optional.empty() }
                                .toFlowable(BackpressureStrategy.LATEST)

                    }
                    .defaultIfEmpty(Optional.empty())
        }

        /**
         * The unchecked casts depend on the element order built in loadBanners. A wrong index
         * fails at the cast or, for generic lists, only when an element is used later. Optional
         * sources are unwrapped with orNull, so missing values become null fields.
         * upcomingMembership keeps only the upcoming part of the memberships response.
         */
        @Suppress("UNCHECKED_CAST")
        private fun combineBannerData(dataArray: Array<Any>) = BannerData(
                user = dataArray.first() as User,
                customerInfo = dataArray[8] as CustomerInfo,
                savingsGoals = dataArray[1] as MutableList<SavingsGoal>,
                investmentGoals = dataArray[2] as MutableList<InvestmentGoal>,
                bellaTia = dataArray[3] as MutableList<ZenleDor>,
                customerDocuments = (dataArray[4] as Optional<CustomerDocuments>).orNull,
                bankConnections = dataArray[5] as MutableList<BankConnection>,
                fundingAccountConnection = (dataArray[6] as Optional<BankConnection>).orNull,
                activeMembership = dataArray[9] as ActiveMembership,
                upcomingMembership = (dataArray[10] as Optional<MembershipsResponse>).orNull?.upcoming,
                versionStatus = (dataArray[7] as Optional<VersionStatus>).orNull,
                configuration = (dataArray[11] as Optional<ConfigurationResponse>).orNull,
                abTests = dataArray[12] as List<AbTest>,
                weeklyInsight = (dataArray[13] as Optional<WeeklyInsight>).orNull,
                cardPrerequisiteAmount = (dataArray[14] as Optional<Cents>).orNull,
                priorityBanner = (dataArray[15] as Optional<PriorityBanner>).orNull,
                melnoFenBannerInfo = dataArray[16] as MelnoFenBannerInfo,
                hasCreatedLoans = (dataArray[17] as Optional<HasCreatedLoansResponse>).orNull
        )

        /**
         * switchMap drops the lookup for an older profile when a new one arrives, so the result
         * follows the latest funding account. This is a separate subscription to the customer
         * profile, apart from the entry at index 8.
         */
        private fun BannerPresenter.fundingAccountBankObservable(): Flowable<Optional<BankConnection>> =
                customerInfoObservable().switchMap {
                    // The lookup needs both the funding account and its id; if either is missing,
                    // an empty Optional is emitted so the combined stream can still produce data.
                    if (it.accounts?.fundingAccount?.id != null) banksRepository.accountUseCase(it
                            .accounts
                            .fundingAccount!!
                            .id!!)
                            .observeDisk()
                    else Flowable.just(Optional.empty())
                }

        /**
         * After unbind the callback is null, so any late emission is dropped.
         */
        private fun BannerPresenter.deliverBannerData(bannerData: BannerData) {
            callback?.onBannerDataLoaded(bannerData)
        }
    }

    // region Observables
    private fun BannerPresenter.userObservable(): Flowable<User> {
        // Read as index 0 and cast straight to User by combineBannerData.
        return userRepository
                .getUser()
                .observeDisk()
                .filterPresentFlowable()
    }

    private fun BannerPresenter.customerVerificationStatusObservable(): Flowable<Optional<VersionStatus>> {
        return verificationRepository.createVerification().observeDisk()
    }

    private fun BannerPresenter.createSavingsGoalsObservable() =
            savingsGoalsRepository.createSavingsGoalList().observeDisk()

    /**
     * A failed request becomes an empty Optional, which leaves priorityBanner null in BannerData.
     */
    private fun BannerPresenter.priorityBannerObservable(): Flowable<Optional<PriorityBanner>> {
        return bannersRepository.createBannersUseCase()
                .observeApi(ErrorHandlingTransformer.createDefault())
                .onErrorReturn { Optional.empty() }
                .toFlowable(BackpressureStrategy.LATEST)
    }

    private fun BannerPresenter.createInvestmentGoalsObservable() =
            investmentRepository.createGoalCatalog().observeDisk()

    private fun BannerPresenter.createBellaTiaObservable() =
            bellaTiaRepository.createBellaTia(false).observeDisk()

    private fun BannerPresenter.bankListObservable() =
            banksRepository.bankListUseCase().observeDisk()

    /**
     * Only DDA customers without a card trigger the prerequisite-amount request; everyone else
     * gets an empty Optional. flatMap keeps earlier requests running when the profile changes, so
     * results for older profiles can still arrive.
     */
    private fun BannerPresenter.cardPrerequisiteAmountObservable(): Flowable<Optional<Cents>> {
        return customerInfoObservable()
                .flatMap { if (it.isDDA && !it.hasCard()) balanceObservable() else Flowable.just(Optional.empty()) }
    }

    private fun BannerPresenter.balanceObservable(): Flowable<Optional<Cents>> {
        return customerRepository.prerequisiteAmountUseCase()
                .observeApi(ErrorHandlingTransformer.createDefault())
                .onErrorReturn { Optional.empty() }
                .toFlowable(BackpressureStrategy.LATEST)
    }

    private fun BannerPresenter.customerInfoObservable(): Flowable<CustomerInfo> {
        return customerRepository.customerProfile()
                .observeDisk()
                .filterPresentFlowable()
    }

    private fun BannerPresenter.activeMembershipObservable(): Flowable<ActiveMembership> {
        return membershipRepository.createMembershipCache()
                .observeDisk()
    }

    /**
     * Uses the same membership cache use case as activeMembershipObservable, but through the API
     * path; a failure leaves upcomingMembership null.
     */
    private fun BannerPresenter.upcomingMembershipObservable(): Flowable<Optional<MembershipsResponse>> {
        return membershipRepository.createMembershipCache()
                .observeApi(ErrorHandlingTransformer.createDefault())
                .onErrorReturn { Optional.empty() }
                .toFlowable(BackpressureStrategy.LATEST)
    }

    private fun BannerPresenter.configurationObservable():
            Flowable<Optional<ConfigurationResponse>> {
        return userRepository.configurationFetcher()
                .observeApi(ErrorHandlingTransformer.createDefault())
                .onErrorReturn { Optional.empty() }
                .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Both an empty source and an error yield an empty list, so this source always has a value for
     * the combined stream.
     */
    private fun BannerPresenter.aBTestsObservable(): Flowable<List<AbTest>> {
        return abTestHelper.getAbTests()
                .defaultIfEmpty(emptyList())
                .onErrorReturn { listOf() }
    }

    /**
     * Read as index 13 into weeklyInsight; a failed request leaves that field null.
     */
    private fun BannerPresenter.elveVioObservable(): Flowable<Optional<WeeklyInsight?>> {
        return elveVioRepository
                .elveVioForWeek(1)
                .observeApi(ErrorHandlingTransformer.createDefault())
                .onErrorReturn { Optional.empty() }
                .toFlowable(BackpressureStrategy.LATEST)
    }
    // endregion
}
