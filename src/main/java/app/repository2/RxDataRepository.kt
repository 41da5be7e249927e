/*
 * Declares the RxJava 2 counterpart of the local data store, covering accounts, bank connections,
 * A/B test assignments, goals, ZenleDor rules, budget and allocation settings, users, shared
 * accounts, missions, version status and membership. Observations return Flowable, so a subscriber
 * can receive more than one value over time, and most writes return a Single that carries the
 * stored value back. Values that may be absent are wrapped in app.common.Optional, because RxJava
 * 2 streams cannot emit null. clearCache is the only member that returns no stream, and clearAll
 * is the only one returning Completable.
 */
package app.repository2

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
import app.common.Optional
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

@Suppress("TooManyFunctions")
interface RxDataRepository {

    /**
     * Accounts
     */

    fun observeAssignedTests(): Flowable<List<AbTestEntity>>

    /**
     * Returns the saved list in a Single, so callers can chain further work onto the write instead
     * of only watching observeAssignedTests.
     */
    fun saveAssignedTests(assignedTests: List<AbTestEntity>): Single<List<AbTestEntity>>

    /**
     * The Single emits the account entity after the write, so downstream steps can continue with
     * it.
     */
    fun updateAccount(accountEntity: AccountEntity): Single<AccountEntity>

    fun storeAccounts(accountsToStore: List<AccountEntity>): Single<List<AccountEntity>>

    fun storeBankConnections(bankConnections: List<BankConnectionEntity>): Single<List<BankConnectionEntity>>

    /**
     * Takes the same argument as storeBankConnections but yields an Observable rather than a
     * Single, so a subscriber must not assume exactly one emission.
     */
    fun saveBankConnections(bankConnections: List<BankConnectionEntity>): Observable<List<BankConnectionEntity>>

    fun observeAccountEntities(): Flowable<List<AccountEntity>>

    /**
     * Wrapped in Optional so that an id with no stored account can still be signalled on the
     * stream; unwrap with orNull before use.
     */
    fun observeAccount(id: Id.AccountId): Flowable<Optional<AccountEntity>>

    /**
     * Takes an account id but yields the related bank connection, wrapped in Optional for the case
     * where there is none.
     */
    fun observeAccountBankConnection(accountId: Id.AccountId): Flowable<Optional<BankConnectionEntity>>

    /**
     * The Long parameter is a bank connection id, as in observeBankConnection and
     * deleteBankConnection.
     */
    fun observeAccountsByBankConnection(id: Long): Flowable<List<AccountEntity>>

    fun observeBankConnection(bankConnectionId: Long): Flowable<Optional<BankConnectionEntity>>

    fun observeBankConnections(): Flowable<List<BankConnectionEntity>>

    /**
     * The Completable signals only completion or error and carries no value.
     */
    fun clearAll():Completable

    fun clearCache()

    fun isSynced(): Single<Boolean>

    /**
     * Takes a bank connection id and reports the outcome as a Boolean in a Single rather than as a
     * Completable.
     */
    fun deleteBankConnection(bankConnectionId: Long): Single<Boolean>

    /**
     * Goals
     */

    fun observeInvestmentGoals(): Flowable<List<InvestmentGoalEntity>>

    fun observeSavingsGoals(): Flowable<List<SavingsGoalEntity>>

    fun observeSavingsGoal(id: GoalId.SavingsGoalId): Flowable<Optional<SavingsGoalEntity>>

    fun observeZenleDorGoals(): Flowable<List<ZenleDor2GoalEntity>>

    fun saveSavingsGoal(savingsGoal: SavingsGoalEntity): Single<SavingsGoalEntity>

    fun saveSavingsGoals(savingsGoals: List<SavingsGoalEntity>): Single<List<SavingsGoalEntity>>

    fun saveInvestmentGoals(investmentGoals: List<InvestmentGoalEntity>): Single<List<InvestmentGoalEntity>>

    fun observeInvestmentGoal(id: GoalId.InvestmentGoalId): Flowable<Optional<InvestmentGoalEntity>>

    fun createInvestmentGoal(investmentGoal: InvestmentGoalEntity): Single<InvestmentGoalEntity>

    fun updateInvestmentGoal(investmentGoal: InvestmentGoalEntity): Single<InvestmentGoalEntity>

    fun saveGoalImage(goalImage: GoalImageEntity) : Single<GoalImageEntity>

    /**
     * Savings Rules
     */

    fun observeBellaTia(): Flowable<List<ZenleDorEntity>>

    fun observeZenleDor(id: Long): Flowable<Optional<ZenleDorEntity>>

    fun saveBellaTia(entities: List<ZenleDorEntity>): Single<List<ZenleDorEntity>>

    /**
     * Unlike the other rule writes, this returns an Observable of the rule entity rather than a
     * Single, so callers should not assume exactly one emission.
     */
    fun saveZenleDorWithGoals(zenleDor: ZenleDorEntity, zenleDor2Goals: List<ZenleDor2GoalEntity>): Observable<ZenleDorEntity>

    fun saveZenleDor(entity: ZenleDorEntity): Single<ZenleDorEntity>

    /**
     * Jalvotor
     */

    fun observeJalvotorSettings(): Flowable<Optional<JalvotorSettingsEntity>>

    fun observeAllocations(): Flowable<List<JalvotorAllocationEntity>>

    fun observeBudget(): Flowable<Optional<BudgetEntity>>

    fun observeDrareNor(): Flowable<Optional<DrareNorEntity>>

    fun observeCustomerInfo(): Flowable<Optional<CustomerInfoEntity>>

    /**
     * A one-shot Single read, unlike observeUsers further down, which returns a Flowable for the
     * user list.
     */
    fun getUser(): Single<Optional<UserEntity>>

    /**
     * updateUser and updateCustomerInfo return the written entity through a Single, in the same
     * shape as the save methods.
     */
    fun updateUser(entity: UserEntity): Single<UserEntity>

    fun updateCustomerInfo(entity: CustomerInfoEntity): Single<CustomerInfoEntity>

    fun saveUsers(entities: List<UserEntity>): Single<List<UserEntity>>

    fun saveJalvotorSettings(jalvotorSettingsEntity: JalvotorSettingsEntity): Single<JalvotorSettingsEntity>

    fun saveAllocations(allocations: List<JalvotorAllocationEntity>): Single<List<JalvotorAllocationEntity>>

    fun saveBudget(budget: BudgetEntity): Single<BudgetEntity>

    fun saveDrareNor(drareNor: DrareNorEntity): Single<DrareNorEntity>

    fun observeUsers(): Flowable<List<UserEntity>>

    /**
     * Jalvotor - Shared Account
     */

    fun observeUserGroup(): Flowable<Optional<UserGroupEntity>>

    /**
     * Writes the group entity only; its accounts go through saveSharedAccounts.
     */
    fun storeUserGroup(userGroupEntity: UserGroupEntity) : Single<UserGroupEntity>

    fun saveSharedAccounts(accountsToStore: List<UserGroupAccountEntity>): Single<List<UserGroupAccountEntity>>

    fun observeSharedAccounts(): Flowable<List<UserGroupAccountEntity>>

    fun observeSharedAccount(id: Id.SharedAccountId): Flowable<Optional<UserGroupAccountEntity>>

    /**
     * Missions
     */

    fun observeMissionContents(): Flowable<List<MissionContentEntity>>

    fun observeMissions(): Flowable<List<MissionStateEntity>>

    fun saveMissions(missions: List<MissionStateEntity>): Single<List<MissionStateEntity>>

    fun saveMissionContents(missionContents: List<MissionContentEntity>): Single<List<MissionContentEntity>>

    /**
     * Version status
     */
    fun observeVersionStatus(): Flowable<Optional<VersionStatusEntity>>

    fun updateVersionStatus(entity: VersionStatusEntity): Single<VersionStatusEntity>

    fun savePortfolio(investPortfolio: InvestPortfolioEntity): Single<InvestPortfolioEntity>

    /**
     * Active Membership
     */
    fun observeActiveMembership(): Flowable<Optional<ActiveMembershipEntity>>

    fun saveActiveMembership(entity: ActiveMembershipEntity): Single<ActiveMembershipEntity>
}
