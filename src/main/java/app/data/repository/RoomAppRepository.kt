/*
 * Implements RxDataRepository over the database held in roomDatabase, exposing each table as Rx
 * streams and each write as a Single, Observable or Completable. Most reads take a DAO stream,
 * reduce its list to the first row wrapped in Optional, and drop repeats with
 * distinctUntilChanged. Goal and mission reads first copy joined image, portfolio or content rows
 * onto the parent entity. Writes either chain a DAO Completable into Single.just of the input, or
 * run DAO calls inside fromCallable or defer so the work starts only on subscription. Bulk goal
 * saves run inside runInTransaction, and the user id stored in prefs selects which user rows
 * getUser and observeUsers read.
 */
package app.data.repository

import com.torrevik.data.db.QRoomDatabase
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import app.common.Optional
import app.banks.entity.AbTestEntity
import app.banks.entity.AccountEntity
import app.banks.entity.ActiveMembershipEntity
import app.banks.entity.BankConnectionEntity
import app.banks.entity.BudgetEntity
import app.banks.entity.CustomerInfoEntity
import app.banks.entity.JalvotorAllocationEntity
import app.banks.entity.JalvotorSettingsEntity
import app.banks.entity.GoalImageEntity
import app.banks.entity.InvestPortfolioEntity
import app.banks.entity.InvestmentGoalEntity
import app.banks.entity.MissionContentEntity
import app.banks.entity.MissionStateEntity
import app.banks.entity.DrareNorEntity
import app.banks.entity.SavingsGoalEntity
import app.banks.entity.ZenleDor2GoalEntity
import app.banks.entity.ZenleDorEntity
import app.banks.entity.UserEntity
import app.banks.entity.UserGroupAccountEntity
import app.banks.entity.UserGroupEntity
import app.banks.entity.VersionStatusEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import io.reactivex.Observable
import app.prefs.QPrefs
import app.repository2.RxDataRepository

/**
 * Holds no state of its own beyond prefs and roomDatabase, so every call builds a fresh stream
 * over the DAOs and nothing is cached between calls.
 */
class RoomAppRepository(
    private val prefs: QPrefs,
    private val roomDatabase: QRoomDatabase
) : RxDataRepository {

    override fun clearAll(): Completable {
        return Completable.fromCallable {
            roomDatabase.userGroupDao().deleteAll()
        }
    }

    override fun isSynced(): Single<Boolean> {
        return roomDatabase.budgetDao().deleteAllBudgets().andThen(Single.just(true))
    }

    /**
     * Wraps the first row of the records query in Optional, passing null when the query returns no
     * rows. distinctUntilChanged then drops any emission equal to the previous one, so a table
     * change that leaves this row equal by equals() does not reach subscribers.
     */
    override fun observeActiveMembership(): Flowable<Optional<ActiveMembershipEntity>> {
        return roomDatabase.recordDao().observeRecords()
            .map { list ->
                Optional.of(list.firstOrNull())
            }
            .distinctUntilChanged()
    }

    override fun saveActiveMembership(entity: ActiveMembershipEntity): Single<ActiveMembershipEntity> {
        // Single.just captures entity at call time, but it is emitted only after insertRecord
        // completes; if the insert fails, the error is delivered instead of the entity.
        val saveStatus = Single.just(entity)
        return roomDatabase.recordDao().insertRecord(entity).andThen(saveStatus)
    }

    override fun observeBankConnections(): Flowable<List<BankConnectionEntity>> {
        // map { it.toList() } hands the DAO's collection on as a List. There is no distinct filter
        // here, so every DAO emission is forwarded.
        return roomDatabase.bankConnectionDao().observeAllBankConnections().map { it.toList() }
    }

    /**
     * Same first-row pattern as the membership read, but keyed by bankConnectionId. A connection
     * that does not exist yields Optional.of(null).
     */
    override fun observeBankConnection(bankConnectionId: Long): Flowable<Optional<BankConnectionEntity>> {
        return roomDatabase.bankConnectionDao().observeBankConnection(bankConnectionId)
            .map { list ->
                Optional.of(list.firstOrNull())
            }
            .distinctUntilChanged()
    }

    override fun saveBankConnections(bankConnections: List<BankConnectionEntity>): Observable<List<BankConnectionEntity>> {
        // Observable.fromCallable runs the replace only when subscribed, then emits the input list
        // once and completes. A throw from the DAO becomes onError, and toMutableList passes the
        // DAO a copy rather than the caller's list.
        return Observable.fromCallable {
            roomDatabase.bankConnectionDao().replaceAllBankConnections(bankConnections.toMutableList())
            bankConnections
        }
    }

    override fun storeBankConnections(bankConnections: List<BankConnectionEntity>): Single<List<BankConnectionEntity>> {
        return Single.fromCallable {
            // Uses insertAllBankConnections rather than the replace used by saveBankConnections.
            // Otherwise it behaves the same but returns a Single.
            roomDatabase.bankConnectionDao().insertAllBankConnections(bankConnections.toMutableList())
            bankConnections
        }
    }

    override fun deleteBankConnection(bankConnectionId: Long): Single<Boolean> {
        // Emits true only after the delete Completable completes; a failed delete surfaces as an
        // error, never as false.
        return roomDatabase.bankConnectionDao().deleteBankConnection(bankConnectionId).andThen(Single.just(true))
    }

    override fun observeBudget(): Flowable<Optional<BudgetEntity>> {
        return roomDatabase.budgetDao().observeBudgets()
            .map { list ->
                Optional.of(list.firstOrNull())
            }.distinctUntilChanged()
    }

    override fun saveBudget(budget: BudgetEntity): Single<BudgetEntity> {
        // The budget is emitted only after insertBudget completes.
        return roomDatabase.budgetDao().insertBudget(budget).andThen(Single.just(budget))
    }

    override fun observeCustomerInfo(): Flowable<Optional<CustomerInfoEntity>> {
        return roomDatabase.customerInfoDao().observeCustomerInfos()
            .map { list ->
                Optional.of(list.firstOrNull())
            }
            .distinctUntilChanged()
    }

    override fun updateCustomerInfo(entity: CustomerInfoEntity): Single<CustomerInfoEntity> {
        // Writes through insertCustomerInfo and re-emits the same entity instance once the insert
        // completes.
        return roomDatabase.customerInfoDao().insertCustomerInfo(entity).andThen(Single.just(entity))
    }

    override fun observeAllocations(): Flowable<List<JalvotorAllocationEntity>> {
        // Forwarded as the DAO emits it, with no first-row reduction or distinct filter.
        return roomDatabase.jalvotorAllocationDao().observeAll()
    }

    override fun saveAllocations(allocations: List<JalvotorAllocationEntity>): Single<List<JalvotorAllocationEntity>> {
        return Single.fromCallable {
            // upsertAll runs synchronously on the subscribing thread, and the input list is
            // returned unchanged.
            roomDatabase.jalvotorAllocationDao().upsertAll(allocations)
            allocations
        }
    }

    override fun observeJalvotorSettings(): Flowable<Optional<JalvotorSettingsEntity>> {
        // Unlike most single-row reads here, no distinctUntilChanged follows, so every DAO
        // emission is forwarded even when the first row is unchanged.
        return roomDatabase.jalvotorSettingsDao()
            .observeAll()
            .map { list ->
                Optional.of(list.firstOrNull())
            }
    }

    override fun saveJalvotorSettings(jalvotorSettingsEntity: JalvotorSettingsEntity): Single<JalvotorSettingsEntity> {
        return roomDatabase.jalvotorSettingsDao()
            .insert(jalvotorSettingsEntity)
            .andThen(Single.just(jalvotorSettingsEntity))
    }

    override fun observeSavingsGoals(): Flowable<List<SavingsGoalEntity>> {
        // For each emitted list of joined rows, the image is assigned onto savingsGoalEntity in
        // place and the entities are collected back into one list in the same order; for example,
        // three joined rows yield one list of three goals. switchMap drops the previous list's
        // processing when a new one arrives.
        return roomDatabase.savingsGoalDao()
            .observeAllSavingsGoalEntries()
            .switchMap { goalEntities ->
                // Attach the related goal image to each goal
                Flowable.fromIterable(goalEntities).map { goalWithImage -> goalWithImage.savingsGoalEntity.goalImage = goalWithImage.goalImageEntity; goalWithImage.savingsGoalEntity }.toList().toFlowable()
            }
    }

    override fun observeSavingsGoal(id: GoalId.SavingsGoalId): Flowable<Optional<SavingsGoalEntity>> {
        // Same image attachment as observeSavingsGoals, then the first goal for the id is wrapped
        // in Optional. Because goalImage is set on the entity before distinctUntilChanged, image
        // changes take part in the equality check.
        return roomDatabase.savingsGoalDao()
            .observeSavingsGoalEntries(id.value)
            .switchMap { goalEntities ->
                // Attach the related goal image to each goal
                Flowable.fromIterable(goalEntities).map { goalWithImage -> goalWithImage.savingsGoalEntity.goalImage = goalWithImage.goalImageEntity; goalWithImage.savingsGoalEntity }.toList().toFlowable()
            }
            .map { list ->
                Optional.of(list.firstOrNull())
            }
            .distinctUntilChanged()
    }

    override fun saveSavingsGoal(savingsGoal: SavingsGoalEntity): Single<SavingsGoalEntity> {
        // Stores the goal row and re-emits it after the insert completes.
        return roomDatabase.savingsGoalDao().insertSavingsGoal(savingsGoal).andThen(Single.just(savingsGoal))
    }

    override fun saveSavingsGoals(savingsGoals: List<SavingsGoalEntity>): Single<List<SavingsGoalEntity>> {
        return Single.fromCallable {
            // Images, the delete and the insert run inside one runInTransaction block, in that
            // order, so goals are written only after their images.
            roomDatabase.runInTransaction {
                savingsGoals.forEach {
                    // Only goals with a non-null goalImage get an image insert. runBlocking is
                    // needed because insertSuspend is a suspend function, and it blocks the
                    // calling thread until the insert finishes.
                    it.goalImage?.let {
                        runBlocking { roomDatabase.goalImageDao().insertSuspend(it) }
                    }
                }
                // Clearing all goals before inserting makes the stored set match savingsGoals;
                // passing two goals leaves those two goals as the DAO's full contents.
                roomDatabase.savingsGoalDao().deleteAllSavingsGoals()
                roomDatabase.savingsGoalDao().insertAllSavingsGoals(savingsGoals.toMutableList())
            }
            savingsGoals
        }
    }

    override fun observeInvestmentGoal(id: GoalId.InvestmentGoalId): Flowable<Optional<InvestmentGoalEntity>> {
        // settings receives the joined goal image and details the joined portfolio, both set on
        // the entity in place before the first-row reduction and distinct check.
        return roomDatabase.investmentGoalDao()
            .observeGoalById(id.value)
            .switchMap { goalEntities ->
                // Attach the related goal image and portfolio to each goal
                Flowable.fromIterable(goalEntities).map { goalWithDetails -> goalWithDetails.investmentGoal.settings = goalWithDetails.goalImage; goalWithDetails.investmentGoal.details = goalWithDetails.investPortfolio; goalWithDetails.investmentGoal }.toList().toFlowable()
            }
            .map { list ->
                Optional.of(list.firstOrNull())
            }
            .distinctUntilChanged()

    }

    override fun observeInvestmentGoals(): Flowable<List<InvestmentGoalEntity>> {
        // Same per-goal attachment as observeInvestmentGoal, but the whole ordered list is emitted
        // with no distinct filter.
        return roomDatabase.investmentGoalDao()
            .observeAllGoals()
            .switchMap { goalEntities ->
                // Attach the related goal image and portfolio to each goal
                Flowable.fromIterable(goalEntities).map { goalWithDetails -> goalWithDetails.investmentGoal.settings = goalWithDetails.goalImage; goalWithDetails.investmentGoal.details = goalWithDetails.investPortfolio; goalWithDetails.investmentGoal }.toList().toFlowable()
            }
    }

    override fun updateInvestmentGoal(investmentGoal: InvestmentGoalEntity): Single<InvestmentGoalEntity> {
        // Calls the same insertGoalCompletable as createInvestmentGoal, so update and create store
        // a goal the same way.
        return roomDatabase.investmentGoalDao().insertGoalCompletable(investmentGoal).andThen(Single.just(investmentGoal))
    }

    override fun createInvestmentGoal(investmentGoal: InvestmentGoalEntity): Single<InvestmentGoalEntity> {
        return roomDatabase.investmentGoalDao().insertGoalCompletable(investmentGoal).andThen(Single.just(investmentGoal))
    }

    override fun saveInvestmentGoals(investmentGoals: List<InvestmentGoalEntity>): Single<List<InvestmentGoalEntity>> {
        return Single.fromCallable {
            // Every step below runs inside one runInTransaction block, so the portfolio clear, the
            // per-goal inserts and the goal replace are grouped together.
            roomDatabase.runInTransaction {
                // Delete all the Portfolios
                roomDatabase.investPortfolioDao().clearAll()
                // Per goal, a portfolio is inserted only when details is non-null and an image
                // only when settings is non-null. For goals A (details set) and B (details null),
                // one portfolio insert runs.
                investmentGoals.forEach {
                    it.details?.let { roomDatabase.investPortfolioDao().insert(it) }
                    it.settings?.let { runBlocking { roomDatabase.goalImageDao().insertSuspend(it) } }
                }
                // Delete Investment Goals & Save new
                roomDatabase.investmentGoalDao().deleteAllGoalsSync()
                // insertGoalsSync takes the caller's list directly, without the toMutableList copy
                // used elsewhere.
                roomDatabase.investmentGoalDao().insertGoalsSync(investmentGoals)
            }
            // Emitted only after runInTransaction returns; an exception inside the block reaches
            // the subscriber as onError.
            investmentGoals
        }
    }

    override fun saveGoalImage(goalImage: GoalImageEntity): Single<GoalImageEntity> {
        return Single.fromCallable {
            // Blocks the subscribing thread until the suspend insert finishes, then returns the
            // same image.
            runBlocking { roomDatabase.goalImageDao().insertSuspend(goalImage) }
            return@fromCallable goalImage
        }
    }

    override fun observeAssignedTests(): Flowable<List<AbTestEntity>> {
        return roomDatabase.testDao().observeTests().map { it.toList() }
    }

    override fun saveAssignedTests(assignedTests: List<AbTestEntity>): Single<List<AbTestEntity>> {
        return Single.fromCallable {
            // Passes a copy of assignedTests to replaceAllTests and returns the original list.
            roomDatabase.testDao().replaceAllTests(assignedTests.toMutableList())
            return@fromCallable assignedTests
        }
    }

    override fun savePortfolio(investPortfolio: InvestPortfolioEntity): Single<InvestPortfolioEntity> {
        return Single.fromCallable {
            // Runs the portfolio insert synchronously at subscription and returns the input.
            roomDatabase.investPortfolioDao().insert(investPortfolio)
            investPortfolio
        }
    }

    override fun observeAccountBankConnection(accountId: Id.AccountId): Flowable<Optional<BankConnectionEntity>> {
        // distinctUntilChanged runs before switchMap, so repeated equal account emissions do not reach the
        // lookup.
        return observeAccount(accountId)
            .distinctUntilChanged()
            .switchMap { optionalAccount ->
                val bankConnectionId = optionalAccount.orNull?.bankConnectionId
                // When there is no account, or the account has no bankConnectionId, a single empty
                // Optional is emitted and no connection query runs.
                if (bankConnectionId == null) {
                    Flowable.just(Optional.empty<BankConnectionEntity>())
                } else {
                    // switchMap drops this subscription when the account emits again, so a changed
                    // bankConnectionId moves the stream to the new connection.
                    observeBankConnection(bankConnectionId)
                }
            }

    }

    override fun updateAccount(accountEntity: AccountEntity): Single<AccountEntity> {
        // Inserts the account and re-emits it once insertAccount completes.
        return roomDatabase.accountDao().insertAccount(accountEntity).andThen(Single.just(accountEntity))
    }

    override fun observeAccountEntities(): Flowable<List<AccountEntity>> {
        return roomDatabase.accountDao().observeAccounts().map { it.toList() }
    }

    override fun observeAccountsByBankConnection(id: Long): Flowable<List<AccountEntity>> {
        // distinctUntilChanged compares whole lists, so an emission passes only when some account
        // in the list differs by equals().
        return roomDatabase.accountDao().observeAccountsByBankConnection(id).map { it.toList() }.distinctUntilChanged()
    }

    override fun observeAccount(id: Id.AccountId): Flowable<Optional<AccountEntity>> {
        // id.value is the raw key passed to the DAO; the first matching row is wrapped in
        // Optional.
        return roomDatabase.accountDao().observeAccount(id.value)
            .map { list ->
                Optional.of(list.firstOrNull())
            }
            .distinctUntilChanged()
    }

    override fun storeAccounts(accountsToStore: List<AccountEntity>): Single<List<AccountEntity>> {
        return Single.fromCallable {
            // Runs replaceAllAccounts on a copy of the list and returns the original.
            roomDatabase.accountDao().replaceAllAccounts(accountsToStore.toMutableList())
            accountsToStore
        }
    }

    override fun getUser(): Single<Optional<UserEntity>> {
        // prefs.getLong2 is read when getUser is called, not when the Single is subscribed, so a
        // Single built before the id changes keeps the old id.
        return Single.just(Optional.of(prefs.getLong2("userId")))
            .map { optionalUserId ->
                optionalUserId.orNull?.let { observeUser(it) } ?: Flowable.just(Optional.empty<UserEntity>())
            }
            .flatMap { it.first(Optional.empty()) }
    }

    /**
     * Not part of RxDataRepository. getUser uses it to look up the user row for a stored id and
     * takes only its first emission.
     */
    fun observeUser(id: Long): Flowable<Optional<UserEntity>> {
        return roomDatabase.entryDao().observeEntries(id).map { list ->
            Optional.of(list.firstOrNull())
        }.distinctUntilChanged()
    }

    override fun updateUser(entity: UserEntity): Single<UserEntity> {
        // Re-emits the entity after insertEntry completes.
        return roomDatabase.entryDao().insertEntry(entity).andThen(Single.just(entity))
    }

    override fun saveUsers(entities: List<UserEntity>): Single<List<UserEntity>> {
        // Inserts a copy of the list and re-emits the original list after the insert completes.
        return roomDatabase.entryDao().insertEntries(entities.toMutableList()).andThen(Single.just(entities))
    }

    override fun observeUsers(): Flowable<List<UserEntity>> {
        // Flowable.just also fixes the stored id at call time. A present id switches to the DAO's
        // group query with that id, and an absent id emits one empty list.
        return Flowable.just(Optional.of(prefs.getLong2("userId")))
            .switchMap { optionalUserId ->
                optionalUserId.orNull?.let { roomDatabase.entryDao().observeEntriesByGroup(it) } ?: Flowable.just(emptyList<UserEntity>())
            }
            .distinctUntilChanged()
    }

    override fun observeVersionStatus(): Flowable<Optional<VersionStatusEntity>> {
        // Same first-row Optional and distinct pattern as the other single-row reads.
        return roomDatabase.versionStatusDao().observeAll().map { list ->
            Optional.of(list.firstOrNull())
        }
            .distinctUntilChanged()
    }

    override fun updateVersionStatus(entity: VersionStatusEntity): Single<VersionStatusEntity> {
        // Writes the version status and re-emits it once the insert completes.
        return roomDatabase.versionStatusDao().insert(entity).andThen(Single.just(entity))
    }

    override fun observeMissions(): Flowable<List<MissionStateEntity>> {
        // Each emitted row pairs a missionState with its missionContent. The content is assigned
        // onto the state in place, and the states are collected back into one ordered list.
        return roomDatabase.profileDao().get()
            .switchMap { missionStates ->
                // Attach the related content to each mission state
                Flowable.fromIterable(missionStates).map { missionWithContent -> missionWithContent.missionState.missionContent = missionWithContent.missionContent; missionWithContent.missionState }.toList().toFlowable()
            }
    }

    override fun observeMissionContents(): Flowable<List<MissionContentEntity>> {
        return roomDatabase.missionContentDao().observeAll()
    }

    override fun saveMissions(missions: List<MissionStateEntity>): Single<List<MissionStateEntity>> {
        // Single.defer runs storeMissions on the subscribing thread at subscription; a throw from
        // it becomes onError rather than escaping to the caller of saveMissions.
        return Single.defer {
            roomDatabase.profileDao().storeMissions(missions)
            return@defer Single.just(missions)
        }
    }

    override fun saveMissionContents(missionContents: List<MissionContentEntity>): Single<List<MissionContentEntity>> {
        return Single.defer {
            // replaceAll runs only when subscribed, and the same list instance is emitted
            // afterwards.
            roomDatabase.missionContentDao().replaceAll(missionContents)
            return@defer Single.just(missionContents)
        }
    }

    override fun observeSharedAccount(id: Id.SharedAccountId): Flowable<Optional<UserGroupAccountEntity>> {
        // Looks up the snapshot for id.value and emits its first row wrapped in Optional, filtered
        // by distinctUntilChanged.
        return roomDatabase.accountSnapshotDao().observeAccountSnapshot(id.value)
            .map { list ->
                Optional.of(list.firstOrNull())
            }
            .distinctUntilChanged()

    }

    override fun observeSharedAccounts(): Flowable<List<UserGroupAccountEntity>> {
        // Forwards every DAO emission as a List, with no distinct filter.
        return roomDatabase.accountSnapshotDao().observeAccountSnapshots().map { it.toList() }
    }

    override fun saveSharedAccounts(accountsToStore: List<UserGroupAccountEntity>): Single<List<UserGroupAccountEntity>> {
        return Single.fromCallable {
            // Runs replaceAllAccountSnapshots on a copy of the list and returns the original.
            roomDatabase.accountSnapshotDao().replaceAllAccountSnapshots(accountsToStore.toMutableList())
            accountsToStore
        }
    }

    override fun observeBellaTia(): Flowable<List<ZenleDorEntity>> {
        // Emits every row of the user record query as a List.
        return roomDatabase.userRecordDao().observeUserRecords().map { it.toList() }
    }

    override fun saveZenleDor(entity: ZenleDorEntity): Single<ZenleDorEntity> {
        // Single-entity counterpart of saveBellaTia; it re-emits the entity after the insert
        // completes.
        return roomDatabase.userRecordDao().insertUserRecord(entity).andThen(Single.just(entity))
    }

    override fun saveBellaTia(entities: List<ZenleDorEntity>): Single<List<ZenleDorEntity>> {
        // Inserts a copy of the list and re-emits the original list once the insert completes.
        return roomDatabase.userRecordDao()
            .insertUserRecords(entities.toMutableList())
            .andThen(Single.just(entities))
    }

    override fun observeZenleDorGoals(): Flowable<List<ZenleDor2GoalEntity>> {
        // Forwards every DAO emission as a List.
        return roomDatabase.zenleDorDao().observeZenleDorGoals().map { it.toList() }
    }

    override fun saveZenleDorWithGoals(
        zenleDor: ZenleDorEntity,
        zenleDor2Goals: List<ZenleDor2GoalEntity>
    ): Observable<ZenleDorEntity> {
        // zenleDor.id!! throws when id is null. That happens inside fromCallable and the
        // transaction, so the subscriber receives onError and no goal rows are deleted or
        // inserted.
        return Observable.fromCallable {
            roomDatabase.runInTransaction {
                // First Delete all goals for this savings rule
                roomDatabase.zenleDorDao().deleteZenleDorGoals(zenleDor.id!!)
                // Save new goals
                roomDatabase.zenleDorDao().insertZenleDorGoals(zenleDor2Goals.toMutableList())
            }
            // Only the goal links are written in this method; zenleDor is emitted unchanged once
            // the transaction block returns.
            zenleDor
        }
    }

    override fun observeZenleDor(id: Long): Flowable<Optional<ZenleDorEntity>> {
        // Reads the user record table by id and wraps its first row in Optional, filtered by
        // distinctUntilChanged.
        return roomDatabase.userRecordDao()
            .observeUserRecord(id)
            .map { list ->
                Optional.of(list.firstOrNull())
            }
            .distinctUntilChanged()
    }

    override fun observeUserGroup(): Flowable<Optional<UserGroupEntity>> {
        // No distinctUntilChanged follows, so equal consecutive first rows are still emitted.
        return roomDatabase.userGroupDao().observeAll()
            .map { list ->
                Optional.of(list.firstOrNull())
            }
    }

    override fun storeUserGroup(userGroupEntity: UserGroupEntity): Single<UserGroupEntity> {
        return Single.fromCallable {
            // upsert runs synchronously at subscription, and the input entity is returned as the
            // result.
            roomDatabase.userGroupDao().upsert(userGroupEntity)
            userGroupEntity
        }
    }

    override fun observeDrareNor(): Flowable<Optional<DrareNorEntity>> {
        // Reads the first row of observeRecurringFundings, filtered by distinctUntilChanged.
        return roomDatabase.drareNorDao().observeRecurringFundings()
            .map { list ->
                Optional.of(list.firstOrNull())
            }.distinctUntilChanged()
    }

    override fun saveDrareNor(drareNor: DrareNorEntity): Single<DrareNorEntity> {
        // Emits drareNor only after insertDrareNor completes.
        return roomDatabase.drareNorDao().insertDrareNor(drareNor).andThen(Single.just(drareNor))
    }

    override fun clearCache() {
        // Runs clearAllTables synchronously on the calling thread, outside any Rx type, so the
        // caller must already be off the thread that must not block.
        return roomDatabase.clearAllTables()
    }
}
