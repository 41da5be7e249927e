/*
 * Prefetches a fixed set of customer, account, goal, budget and access data in one reactive
 * pipeline and reports the outcome as a Boolean. Features and membership load first. Each emission
 * from that step switches to a combineLatest over sixteen sources, and once every source has
 * produced a value the goal indexer is rerun. Most sources turn their own failure into an empty
 * Optional or false, so one failing call does not stop the others. Capability-gated sources fall
 * back to false when the capability is absent, and the whole chain subscribes on the io scheduler.
 */
package app.goals4

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.errors.ErrorSubjectProvider
import app.common.rxutils.filterPresent
import app.destinations.BudgetService2
import app.destinations.JalvotorService2
import app.di.factories.InvestmentUseCaseFactory
import app.customer.CustomerUseCases
import app.di.providers.SavingsGoalUseCaseFactory
import app.account.provider.AccountUseCaseFactory
import app.bank.usecases.BankUseCaseFactory
import app.user.UserUseCases
import app.savings.data.ZenleDorUseCaseFactory
import goals.indexing.GoalIndexer
import app.membership.MembershipCapabilities
import app.membership.provider.MembershipUseCaseFactory
import abtest.AbTestUseCaseFactory
import app.drarenor.DrareNorUseCases
import dynamicfeature.DynamicFeatureManager
import features.FeatureProviderFactory
import app.usergroup3.UserGroupFactory
import app.usergroup3.UserGroupAccountFactory
import com.torrevik.QApplication
import com.torrevik.data.models.membership.Capability
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.ServiceLoader

/**
 * Holds only the repositories and managers that the pipeline reads, with no mutable state, so each
 * call to getPriorityDownloadObservable builds a new chain.
 */
class PriorityDownloadAccess(
    private val budgetDynamicFeature: BudgetService2,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val customerRepository: CustomerUseCases,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val accountRepository: AccountUseCaseFactory,
    private val banksRepository: BankUseCaseFactory,
    private val userRepository: UserUseCases,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,
    private val qAppIndexing: GoalIndexer,
    private val membershipRepository: MembershipUseCaseFactory,
    private val abTestRepository: AbTestUseCaseFactory,
    private val drareNorRepository: DrareNorUseCases,
    private val dynamicFeatureManager: DynamicFeatureManager,
    private val capabilityManager: MembershipCapabilities,
    private val featuresRepository: FeatureProviderFactory,
    private val userGroupRepository: UserGroupFactory,
    private val userGroupAccountRepository: UserGroupAccountFactory
) {

    /**
     * Loads the priority data in parallel once features and membership are known,
     * then triggers app indexing. Emits false if anything fails.
     */
    fun getPriorityDownloadObservable(
        errorInterface: ErrorSubjectProvider,
        onInvestCallFail: () -> Unit = {}
    ): Observable<Boolean> {

        // These sources are built here but are subscribed only inside the switchMap below, once
        // per membership emission. onErrorReturn after the error transformer replaces a failure
        // with an empty Optional, so combineLatest still gets a value.
        val customer = customerRepository.customerProfile()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
            .onErrorReturn { Optional.factory.empty() }
        val user = userRepository.fetchConnectedUsers()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
            .onErrorReturn { Optional.factory.empty() }
        val userInfo = userRepository.getUser()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
            .onErrorReturn { Optional.factory.empty() }
        val banks = banksRepository.bankListUseCase()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
            .onErrorReturn { Optional.factory.empty() }
        val accounts = accountRepository.createAccountList()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
            .onErrorReturn { Optional.factory.empty() }
        val savingsGoals = savingsGoalsRepository.createSavingsGoalList()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
            .onErrorReturn { Optional.factory.empty() }
        val bellaTia = bellaTiaRepository.createBellaTia(false)
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
            .onErrorReturn { Optional.factory.empty() }
        // The budget call receives the error provider directly and has no observeApi step here.
        // Period 0 is passed as given, and errors still become an empty Optional.
        val budget = budgetDynamicFeature.fetchBudgetForPeriod(errorInterface, 0)
            .onErrorReturn { Optional.factory.empty() }
        // The catalog uses the nullable transformer without the error provider. A failure runs
        // onInvestCallFail before substituting an empty Optional, and defaultIfEmpty covers a
        // catalog that completes without emitting, which would otherwise keep combineLatest from
        // firing.
        val investment = investmentRepository.createGoalCatalog()
            .observeApi(ErrorHandlingTransformer.factory.createNullable())
            .onErrorResumeNext { _: Throwable ->
                onInvestCallFail()
                Observable.just(Optional.factory.empty())
            }
            .defaultIfEmpty(Optional.factory.empty())
        val abTest = abTestRepository.createAbTestUseCase()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
            .onErrorReturn { Optional.factory.empty() }
        val drareNor = drareNorRepository.recurringFundings()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
            .onErrorReturn { Optional.factory.empty() }
        val customerDetails = customerRepository.prerequisiteAmountUseCase()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
            .onErrorReturn { Optional.factory.empty() }

        // switchMap disposes the previous combination whenever membership emits again, so a second
        // membership value restarts all sixteen sources and the reindex.
        return hasMembershipAccess(errorInterface)
            .switchMap {
                // The combiner ignores every value and returns true, so an emission only means
                // each source has produced at least one item. If any source completes empty,
                // combineLatest completes without emitting and no reindex happens.
                Observable.combineLatest(
                    arrayOf(
                        customer,
                        user,
                        userInfo,
                        banks,
                        accounts,
                        savingsGoals,
                        hasBellaTiaAccess(errorInterface),
                        bellaTia,
                        budget,
                        investment,
                        abTest,
                        drareNor,
                        hasMelnoFenAccess(errorInterface),
                        hasMelnoFenAccountAccess(errorInterface),
                        hasJalvotorAccessObservable(errorInterface),
                        customerDetails
                    ),
                    Function<Array<Any>, Boolean> { true }
                )
            }
            .switchMap {
                // Whatever reindexAll emits becomes the result. Any error from the sources or from
                // reindexing collapses into a single false.
                qAppIndexing.reindexAll()
            }
            .onErrorResumeNext { _: Throwable ->
                Observable.just(false)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits false when the user-groups capability is missing or the sync completes empty, since
     * defaultIfEmpty catches both. A failed sync becomes false through onErrorResumeNext, and each
     * sync emission maps to true.
     */
    private fun hasMelnoFenAccess(errorInterface: ErrorSubjectProvider): Observable<Boolean> {
        return hasUserGroupsAccess()
            .filter { hasAccess -> hasAccess }
            .switchMap {
                userGroupRepository.syncUserGroupAccounts()
                    .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
                    .switchMap { Observable.just(true) }
                    .onErrorResumeNext { _: Throwable ->
                        Observable.just(false)
                    }
            }
            .defaultIfEmpty(false)
    }

    /**
     * Same shape as hasMelnoFenAccess, applied to the shared account list. The list is discarded
     * and only success or failure is reported.
     */
    private fun hasMelnoFenAccountAccess(errorInterface: ErrorSubjectProvider): Observable<Boolean> {
        return hasUserGroupsAccess()
            .filter { hasAccess -> hasAccess }
            .switchMap {
                // Errors become false here instead of reaching combineLatest, where they would end
                // the whole download with false.
                userGroupAccountRepository.sharedAccountList()
                    .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
                    .switchMap { Observable.just(true) }
                    .onErrorResumeNext { _: Throwable ->
                        Observable.just(false)
                    }
            }
            .defaultIfEmpty(false)
    }

    /**
     * zip waits for one value from each side, and its combiner returns true even when a side is
     * false, so this only signals that both checks have finished. Errors from the deposit or
     * allocation streams are not caught here and end the whole download with false.
     */
    private fun hasJalvotorAccessObservable(errorInterface: ErrorSubjectProvider): Observable<Boolean> {
        // defer postpones the ServiceLoader lookup until subscription, so each subscription loads
        // and injects the module again.
        return Observable.defer {
            val feature = loadJalvotorFeature()
            // hasJalvotorAccess is subscribed once per side, so the capability is read twice.
            Observable.zip(
                hasJalvotorAccess()
                    .filter { hasAccess -> hasAccess }
                    .switchMap {
                        // A missing module yields false rather than an error, and each deposit
                        // emission maps to true.
                        feature?.observeJalvotorDeposits(errorInterface)
                            ?.map { true }
                            ?: Observable.just(false)
                    }
                    .defaultIfEmpty(false),
                hasJalvotorAccess()
                    .filter { hasAccess -> hasAccess }
                    .switchMap {
                        feature?.observeJalvotorAllocations(errorInterface)
                            ?.map { true }
                            ?: Observable.just(false)
                    }
                    .defaultIfEmpty(false),
                BiFunction<Boolean, Boolean, Boolean> { _, _ -> true }
            )
        }
    }

    // Loads the Jalvotor dynamic feature module, if present, and installs it into the app component
    private fun loadJalvotorFeature(): JalvotorService2? {
        val component = QApplication.applicationComponent
        val loader = ServiceLoader.load(
            JalvotorService2::class.java, JalvotorService2::class.java.classLoader
        )
        // Only the first provider found is used, and it receives the application component before
        // it is returned. With no provider the result is null, and callers fall back to false.
        return loader.firstOrNull()?.also { module: JalvotorService2 ->
            module.inject(component)
        }
    }

    /**
     * Never emits false. Features and membership values are discarded and mapped to true, and an
     * error becomes an empty Optional that also maps to true, so the download proceeds even when
     * either call fails. If features completes without emitting, nothing is emitted and the
     * download never starts.
     */
    private fun hasMembershipAccess(
        errorInterface: ErrorSubjectProvider
    ): Observable<Boolean> {
        val featuresObservable = featuresRepository.create()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
        val membershipObservable = membershipRepository.createMembershipCache()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
        // Membership is requested only after features emits.
        return featuresObservable
            .switchMap {
                membershipObservable
            }
            .onErrorReturn {
                Optional.factory.empty()
            }
            .map {
                true
            }
    }

    /**
     * take(1) reads only the current capability value. filter turns a denied capability into an
     * empty stream, which callers replace with false through defaultIfEmpty.
     */
    private fun hasJalvotorAccess(): Observable<Boolean> {
        return capabilityManager.hasCapability(Capability.PAYDAY_JALVOTOR)
            .take(1)
            .filter { it }
            .toObservable()
    }

    private fun hasUserGroupsAccess(): Observable<Boolean> {
        return capabilityManager.hasCapability(Capability.USER_GROUPS)
            .take(1)
            .filter { it }
            .toObservable()
    }

    /**
     * Emits true for each value that passes filterPresent, and false when none pass or the sync
     * fails. defaultIfEmpty comes before onErrorResumeNext, so an error yields one false.
     */
    private fun hasBellaTiaAccess(errorInterface: ErrorSubjectProvider): Observable<Boolean> {
        return bellaTiaRepository.createZenleDorSync()
            .observeApi(ErrorHandlingTransformer.factory.create(errorInterface))
            .filterPresent()
            .switchMap { Observable.just(true) }
            .defaultIfEmpty(false)
            .onErrorResumeNext { _: Throwable ->
                Observable.just(false)
            }
    }
}
