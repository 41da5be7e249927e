/*
 * Stores and loads banking-app records in a Room database behind a suspending repository
 * interface, using one id kept in preferences to scope the user lookups. Most methods pass
 * straight through to a single DAO call. Reads that return one entity take the first row of a list
 * query, so an empty table gives null. Goal reads put the joined image and portfolio rows onto the
 * loaded entity object. Bulk goal saves write the child rows, clear the parent table and reinsert
 * it inside one transaction, so a failure leaves the previous set in place.
 */
package dbimpl

import androidx.room.withTransaction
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
import app.prefs.QPrefs
import app.repository2.CoroutineDataRepository
import com.torrevik.data.db.QRoomDatabase
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id

/**
 * Keeps no state of its own beyond the two injected collaborators; every cached row lives in the
 * Room database.
 */
internal class QRoomImplV2(
    private val prefs: QPrefs,
    private val roomDatabase: QRoomDatabase,
) : CoroutineDataRepository {
    override suspend fun saveActiveMembership(entity: ActiveMembershipEntity) {
        roomDatabase.recordDao().saveRecord(entity)
    }

    override suspend fun saveZenleDor(entity: ZenleDorEntity) {
        roomDatabase.userRecordDao().saveUserRecord(entity)
    }

    override suspend fun saveBellaTia(entities: List<ZenleDorEntity>) {
        roomDatabase.userRecordDao().saveUserRecords(entities.toMutableList())
    }

    override suspend fun saveGoalImage(goalImage: GoalImageEntity) {
        roomDatabase.goalImageDao().insertSuspend(goalImage)
    }

    /**
     * clearAllTables removes the rows of every table, but preferences are left alone, so
     * afterwards fetchUser still looks up the old "userId" and gets null.
     */
    override suspend fun clearCache() {
        roomDatabase.clearAllTables()
    }

    /**
     * Walks each joined row, sets the goal's settings from its image and its details from its
     * portfolio, then adds the goal. The result has one entry per row the DAO returns, not one per
     * requested id.
     */
    override suspend fun fetchInvestmentGoalsByIds(ids: List<GoalId.InvestmentGoalId>): List<InvestmentGoalEntity> {
        val results = ArrayList<InvestmentGoalEntity>()
        roomDatabase.investmentGoalDao().getGoalsByIds(ids.map { it.value }).forEach { item ->
            val goal = item.investmentGoal.apply {
                settings = item.goalImage
                details = item.investPortfolio
            }
            results.add(goal)
        }
        return results
    }

    override suspend fun fetchAccounts(): List<AccountEntity> {
        return roomDatabase.accountDao().loadAllAccounts()
    }

    override suspend fun fetchUsers(): List<UserEntity> {
        // If preferences hold no "userId", no query runs and an empty list comes back; otherwise
        // the stored value is passed to loadEntriesByGroup.
        return prefs.getLong2("userId")?.let {
            roomDatabase.entryDao().loadEntriesByGroup(it)
        } ?: emptyList()
    }

    /**
     * Both saveInvestmentGoal and updateInvestmentGoal call insertGoal, so here the two behave the
     * same.
     */
    override suspend fun saveInvestmentGoal(investmentGoal: InvestmentGoalEntity) {
        roomDatabase.investmentGoalDao().insertGoal(investmentGoal)
    }

    override suspend fun saveUserGroup(userGroupEntity: UserGroupEntity) {
        roomDatabase.userGroupDao().upsertSuspending(userGroupEntity)
    }

    override suspend fun saveBankConnectionList(bankConnections: List<BankConnectionEntity>) {
        roomDatabase.bankConnectionDao().replaceWithBankConnectionsV2(bankConnections.toMutableList())
    }

    override suspend fun fetchSavingsGoals(): List<SavingsGoalEntity> {
        return roomDatabase.savingsGoalDao().loadAllSavingsGoalEntries().map { item ->
            item.savingsGoalEntity.apply {
                goalImage = item.goalImageEntity
            }
        }
    }

    override suspend fun fetchSharedAccount(id: Id.SharedAccountId): UserGroupAccountEntity? {
        return roomDatabase.accountSnapshotDao().loadAccountSnapshot(id.value).firstOrNull()
    }

    override suspend fun fetchUser(): UserEntity? {
        // Returns null in two cases: no "userId" in preferences, or no matching row.
        return prefs.getLong2("userId")?.let {
            roomDatabase.entryDao().loadEntries(it).firstOrNull()
        }
    }

    override suspend fun fetchCustomerInfo(): CustomerInfoEntity? {
        return roomDatabase.customerInfoDao().loadCustomerInfos().firstOrNull()
    }

    override suspend fun fetchBellaTia(): List<ZenleDorEntity> {
        return roomDatabase.userRecordDao().loadAllUserRecords()
    }

    /**
     * Unlike saveSavingsGoals, this calls updateSavingsGoal and does not write the goal's image.
     */
    override suspend fun saveSavingsGoal(savingsGoal: SavingsGoalEntity) {
        roomDatabase.savingsGoalDao().updateSavingsGoal(savingsGoal)
    }

    override suspend fun fetchAllocations(): List<JalvotorAllocationEntity> {
        return roomDatabase.jalvotorAllocationDao().getAllSuspending()
    }

    override suspend fun saveUser(entity: UserEntity) {
        roomDatabase.entryDao().saveEntry(entity)
    }

    override suspend fun fetchAccount(id: Id.AccountId): AccountEntity? {
        return roomDatabase.accountDao().loadAccount(id.value).firstOrNull()
    }

    override suspend fun deleteUserGroups() {
        roomDatabase.userGroupDao().deleteAllSuspending()
    }

    override suspend fun fetchBankConnections(): List<BankConnectionEntity> {
        return roomDatabase.bankConnectionDao().loadBankConnections()
    }

    override suspend fun saveInvestmentGoals(investmentGoals: List<InvestmentGoalEntity>) {
        // The steps run in order: clear all portfolios, insert each goal's portfolio and image if
        // present, then clear the goal table and refill it. For example, two goals where only one
        // has details produce one portfolio row, no image row and two goal rows. Image rows are
        // inserted but never cleared here. If any step throws, withTransaction rolls back and the
        // earlier goals and portfolios remain.
        roomDatabase.withTransaction {
            roomDatabase.investPortfolioDao().clearAllSuspend()
            investmentGoals.forEach {
                it.details?.run {
                    roomDatabase.investPortfolioDao().insertSuspend(this)
                }
                it.settings?.run {
                    roomDatabase.goalImageDao().insertSuspend(this)
                }
            }
            roomDatabase.investmentGoalDao().deleteAllGoals()
            roomDatabase.investmentGoalDao().insertGoals(investmentGoals)
        }
    }

    /**
     * An empty goal table gives an empty list; each goal gets its joined image and portfolio
     * attached before it is returned.
     */
    override suspend fun fetchInvestmentGoalList(): List<InvestmentGoalEntity> {
        return roomDatabase.investmentGoalDao().getAllGoalsWithDetails().map { item ->
            item.investmentGoal.apply {
                settings = item.goalImage
                details = item.investPortfolio
            }
        }
    }

    override suspend fun fetchBudget(): BudgetEntity? {
        return roomDatabase.budgetDao().loadBudgets().firstOrNull()
    }

    override suspend fun fetchActiveMembership(): ActiveMembershipEntity? {
        return roomDatabase.recordDao().loadRecords().firstOrNull()
    }

    override suspend fun updateInvestmentGoal(investmentGoal: InvestmentGoalEntity) {
        roomDatabase.investmentGoalDao().insertGoal(investmentGoal)
    }

    override suspend fun saveZenleDorWithGoals(
        zenleDor: ZenleDorEntity,
        zenleDor2Goals: List<ZenleDor2GoalEntity>,
    ) {
        // The entity is used only for its id. A null id makes !! throw before any write, which
        // ends the transaction with nothing changed. After the delete, the given goal link rows
        // are saved in the same transaction.
        roomDatabase.withTransaction {
            roomDatabase.zenleDorDao().deleteZenleDor(zenleDor.id!!)
            roomDatabase.zenleDorDao().saveZenleDorGoals(zenleDor2Goals.toMutableList())
        }
    }

    override suspend fun fetchSavingsGoal(id: GoalId.SavingsGoalId): SavingsGoalEntity? {
        // If there is no row for the id, this returns null; otherwise the joined image is attached
        // to the loaded goal.
        return roomDatabase.savingsGoalDao().loadSavingsGoalEntries(id.value).firstOrNull()?.let { item ->
            item.savingsGoalEntity.apply {
                goalImage = item.goalImageEntity
            }
        }
    }

    override suspend fun fetchZenleDor(id: Long): ZenleDorEntity? {
        return roomDatabase.userRecordDao().loadUserRecord(id).firstOrNull()
    }

    override suspend fun saveUsers(entities: List<UserEntity>) {
        roomDatabase.entryDao().saveEntries(entities.toMutableList())
    }

    override suspend fun saveSavingsGoals(savingsGoals: List<SavingsGoalEntity>) {
        // Goals without an image are skipped by mapNotNull. For example, three goals where one has
        // no image give two image inserts, then the goal table is cleared and all three goals are
        // inserted. A failure at any step rolls back the whole save.
        roomDatabase.withTransaction {
            val images = savingsGoals.mapNotNull { it.goalImage }
            images.forEach { image ->
                roomDatabase.goalImageDao().insertSuspend(image)
            }
            roomDatabase.savingsGoalDao().deleteSavingsGoalEntries()
            roomDatabase.savingsGoalDao().saveSavingsGoals(savingsGoals.toMutableList())
        }
    }

    override suspend fun fetchSavingsGoalsByIds(ids: List<GoalId.SavingsGoalId>): List<SavingsGoalEntity> {
        return roomDatabase.savingsGoalDao().loadEntriesByIds(ids.map { it.value }).map { item ->
            item.savingsGoalEntity.apply {
                goalImage = item.goalImageEntity
            }
        }
    }

    override suspend fun fetchDrareNor(): DrareNorEntity? {
        return roomDatabase.drareNorDao().loadRecurringFundings().firstOrNull()
    }

    override suspend fun fetchSharedAccounts(): List<UserGroupAccountEntity> {
        return roomDatabase.accountSnapshotDao().loadAccountSnapshots()
    }

    override suspend fun fetchJalvotorSettings(): JalvotorSettingsEntity? {
        return roomDatabase.jalvotorSettingsDao().loadAll().firstOrNull()
    }

    override suspend fun fetchUserGroup(): UserGroupEntity? {
        return roomDatabase.userGroupDao().getAllSuspending().firstOrNull()
    }

    override suspend fun fetchInvestmentGoal(id: GoalId.InvestmentGoalId): InvestmentGoalEntity? {
        // All returned rows get their image and portfolio attached, but only the first is kept.
        return roomDatabase.investmentGoalDao().getGoalById(id.value).map { item ->
            item.investmentGoal.apply {
                settings = item.goalImage
                details = item.investPortfolio
            }
        }.firstOrNull()
    }

    /**
     * Unlike saveBankConnectionList, this calls insertBankConnections rather than the replace
     * method.
     */
    override suspend fun saveBankConnections(bankConnections: List<BankConnectionEntity>) {
        roomDatabase.bankConnectionDao().insertBankConnections(bankConnections.toMutableList())
    }

    override suspend fun saveAccount(accountEntity: AccountEntity) {
        roomDatabase.accountDao().saveAccount(accountEntity)
    }

    override suspend fun saveCustomerInfo(entity: CustomerInfoEntity) {
        roomDatabase.customerInfoDao().saveCustomerInfo(entity)
    }

    override suspend fun saveDrareNor(drareNor: DrareNorEntity) {
        roomDatabase.drareNorDao().updateDrareNor(drareNor)
    }

    /**
     * The list goes to replaceWithAccountsV2, while saveAccount writes a single account through
     * saveAccount.
     */
    override suspend fun saveAccounts(accountsToStore: List<AccountEntity>) {
        roomDatabase.accountDao().replaceWithAccountsV2(accountsToStore.toMutableList())
    }

    /**
     * Writes outside any transaction. The next saveInvestmentGoals clears the whole portfolio
     * table, so this row is lost unless that call's goals carry it as details.
     */
    override suspend fun savePortfolio(investPortfolio: InvestPortfolioEntity) {
        roomDatabase.investPortfolioDao().insertSuspend(investPortfolio)
    }
}
