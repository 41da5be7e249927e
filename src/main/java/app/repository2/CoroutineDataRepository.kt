/*
 * Declares a coroutine-based store for locally kept banking data, including users, customer info,
 * budget and settings, accounts, bank connections, shared accounts, savings and investment goals,
 * and the ZenleDor and DrareNor entities. Every member is a suspend function, so it can only be
 * called from a coroutine or another suspend function. Single-item reads declare a nullable result
 * that callers must check, while collection reads return plain lists. Writes return Unit, so a
 * caller that needs the stored value back has to fetch it again.
 */
package app.repository2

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
import app.banks.entity.DrareNorEntity
import app.banks.entity.SavingsGoalEntity
import app.banks.entity.ZenleDor2GoalEntity
import app.banks.entity.ZenleDorEntity
import app.banks.entity.UserEntity
import app.banks.entity.UserGroupAccountEntity
import app.banks.entity.UserGroupEntity
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id

@Suppress("TooManyFunctions")
interface CoroutineDataRepository {

    /**
     * Fetch
     */
    suspend fun deleteUserGroups()
    /**
     * Takes no id and returns at most one user, so callers must handle null; fetchUsers below
     * returns a list instead.
     */
    suspend fun fetchUser(): UserEntity?
    suspend fun fetchUsers(): List<UserEntity>
    suspend fun fetchCustomerInfo(): CustomerInfoEntity?
    suspend fun fetchJalvotorSettings() : JalvotorSettingsEntity?
    suspend fun fetchBudget(): BudgetEntity?
    suspend fun fetchSavingsGoal(id: GoalId.SavingsGoalId): SavingsGoalEntity?
    suspend fun fetchSavingsGoals(): List<SavingsGoalEntity>
    /**
     * Takes a list of typed savings-goal ids, and the declaration promises neither result order
     * nor one result per id, so callers should match goals by id.
     */
    suspend fun fetchSavingsGoalsByIds(ids: List<GoalId.SavingsGoalId>): List<SavingsGoalEntity>
    suspend fun fetchSharedAccount(id: Id.SharedAccountId): UserGroupAccountEntity?
    suspend fun fetchUserGroup(): UserGroupEntity?
    suspend fun fetchSharedAccounts(): List<UserGroupAccountEntity>
    suspend fun fetchActiveMembership(): ActiveMembershipEntity?
    suspend fun fetchAccount(id: Id.AccountId): AccountEntity?
    suspend fun fetchAccounts(): List<AccountEntity>
    suspend fun fetchBankConnections(): List<BankConnectionEntity>
    /**
     * Keyed by a raw Long rather than a typed id class, unlike the account and goal lookups, so
     * nothing in the type stops a caller from passing the wrong kind of number.
     */
    suspend fun fetchZenleDor(id: Long): ZenleDorEntity?
    suspend fun fetchBellaTia(): List<ZenleDorEntity>
    suspend fun fetchAllocations(): List<JalvotorAllocationEntity>
    suspend fun fetchDrareNor() : DrareNorEntity?
    suspend fun fetchInvestmentGoal(id: GoalId.InvestmentGoalId): InvestmentGoalEntity?
    suspend fun fetchInvestmentGoalList(): List<InvestmentGoalEntity>
    suspend fun fetchInvestmentGoalsByIds(ids: List<GoalId.InvestmentGoalId>): List<InvestmentGoalEntity>

    /**
     * Save
     */
    suspend fun saveUser(entity: UserEntity)
    suspend fun saveUsers(entities: List<UserEntity>)
    suspend fun saveCustomerInfo(entity: CustomerInfoEntity)
    suspend fun saveBellaTia(entities: List<ZenleDorEntity>)
    suspend fun saveZenleDor(entity: ZenleDorEntity)
    /**
     * Receives the ZenleDor entity together with its ZenleDor2Goal link entities in one call,
     * instead of saveZenleDor plus a separate write for the links.
     */
    suspend fun saveZenleDorWithGoals(zenleDor: ZenleDorEntity, zenleDor2Goals: List<ZenleDor2GoalEntity>)
    suspend fun saveDrareNor(drareNor: DrareNorEntity)
    suspend fun saveSavingsGoals(savingsGoals: List<SavingsGoalEntity>)
    suspend fun saveSavingsGoal(savingsGoal: SavingsGoalEntity)
    suspend fun saveUserGroup(userGroupEntity: UserGroupEntity)
    suspend fun saveAccounts(accountsToStore: List<AccountEntity>)
    suspend fun saveAccount(accountEntity: AccountEntity)
    suspend fun saveBankConnections(bankConnections: List<BankConnectionEntity>)
    suspend fun saveBankConnectionList(bankConnections: List<BankConnectionEntity>)
    suspend fun saveActiveMembership(entity: ActiveMembershipEntity)
    suspend fun savePortfolio(investPortfolio: InvestPortfolioEntity)
    suspend fun saveInvestmentGoals(investmentGoals: List<InvestmentGoalEntity>)
    suspend fun saveInvestmentGoal(investmentGoal: InvestmentGoalEntity)
    suspend fun updateInvestmentGoal(investmentGoal: InvestmentGoalEntity)
    suspend fun saveGoalImage(goalImage: GoalImageEntity)

    /**
     * Takes no arguments and returns Unit, so the caller knows the clear has finished only when
     * the suspend call returns.
     */
    suspend fun clearCache()
}
