package com.torrevik.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.AbTestDaoImpl;
import app.data.dao.AccountDao;
import app.data.dao.AccountDaoImpl;
import app.data.dao.AccountSnapshotDao;
import dao.ActiveMembershipDao;
import dao.ActiveMembershipDaoDefaultImpl;
import app.data.dao.ActiveMembershipDaoImpl;
import app.data.dao.BankConnectionDao;
import app.data.dao.BankConnectionDao_Impl;
import app.data.dao.BudgetDao;
import app.data.dao.BudgetDaoImpl;
import app.data.dao.CustomerInfoDao;
import app.data.dao.CustomerInfoDaoImpl;
import app.data.dao.JalvotorAllocationDao;
import app.data.dao.JalvotorAllocationDaoImpl;
import app.data.dao.JalvotorSettingsDao;
import app.data.dao.JalvotorSettingsDaoImpl;
import app.data.dao.EntryDao;
import app.data.dao.GoalImageDao;
import app.data.dao.GoalImageDaoImpl;
import app.data.dao.InvestPortfolioDao;
import app.data.dao.InvestPortfolioDaoImpl;
import app.data.dao.InvestmentGoalDao;
import app.data.dao.InvestmentGoalDaoImpl;
import app.data.dao.MissionContentDao;
import app.data.dao.MissionContentDaoImpl;
import app.data.dao.RecordDao;
import app.data.dao.DrareNorDao;
import app.data.dao.DrareNorDaoImpl;
import app.data.dao.SavingsGoalDao;
import app.data.dao.SavingsGoalDaoImpl;
import app.data.dao.ZenleDorDao;
import app.data.dao.ZenleDorDaoImpl;
import app.data.dao.ZenleDorSavingsGoalDaoImpl;
import app.data.dao.TestDao;
import app.data.dao.UserDaoImpl;
import app.data.dao.UserGroupAccountDaoImpl;
import app.data.dao.UserGroupDao;
import app.data.dao.UserGroupDaoImpl;
import app.data.dao.UserRecordDao;
import app.data.dao.VersionStatusDao;
import app.data.dao.VersionStatusDaoImpl;

import o3.c_2;
import o3.g_2;
import o3.g_2.a_2;
import o3.g_2.b_2;
import o3.g_2.d_2;

import r3.h_2;

/**
 * Room database backing the app's local cache of 21 tables. The same table set appears in
 * clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema.
 * Adding, renaming or removing a table means changing all five; otherwise clearing, change
 * notification or validation covers a different set than the schema creates.
 */
public final class QRoomDatabase_Impl extends QRoomDatabase {
  /**
   * Each DAO field is filled lazily by exactly one getter below and never reassigned after that.
   * Pair fields with getters by declared type, not by name: this one backs getTestDao, and
   * userGroupAccountsDao backs getAccountDao. The volatile modifier is needed by the
   * double-checked locking in the getters. Without it, a second thread could see a non-null
   * reference to a DAO whose constructor has not finished.
   */
  private volatile TestDao versionStatusDao;

  private volatile AccountDao userGroupAccountsDao;

  private volatile RecordDao userDao;

  private volatile BankConnectionDao userGroupDao;

  private volatile BudgetDao missionContentDao;

  private volatile CustomerInfoDao investmentGoalDao;

  private volatile JalvotorAllocationDao jalvotorAllocationDao;

  private volatile JalvotorSettingsDao savingsGoalDao;

  private volatile GoalImageDao accountsDao;

  private volatile InvestmentGoalDao abTestDao;

  private volatile InvestPortfolioDao budgetDao;

  private volatile MissionContentDao bankConnectionDao;

  private volatile ActiveMembershipDao activeMembershipDao;

  private volatile DrareNorDao jalvotorSettingsDao;

  private volatile SavingsGoalDao goalImageDao;

  private volatile ZenleDorDao investPortfolioDao;

  private volatile UserRecordDao savingsGoalImageDao;

  private volatile EntryDao userDapterDao;

  private volatile AccountSnapshotDao userGroupAccountDao;

  private volatile UserGroupDao userGroupFDao;

  private volatile VersionStatusDao versionStatusFDao;

  /**
   * Empties every table but keeps the table definitions, then compacts the file. Must not run on
   * the main thread; unless main-thread queries were allowed on the builder, the assertion throws
   * there instead of blocking the UI.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final r3.g_2 _db = super.getOpenHelper().G0();
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so the cache is never left
      // half-cleared.
      super.beginTransaction();
      // No table declares a foreign key: every foreign-key set in onValidateSchema is empty and no
      // CREATE TABLE has REFERENCES. So the order of these deletes carries no constraint. DELETE
      // without WHERE removes rows only. Table definitions and the room_master_table row stay, so
      // the next open still passes the identity and schema checks.
      _db.o("DELETE FROM `AbTest`");
      _db.o("DELETE FROM `Accounts`");
      _db.o("DELETE FROM `ActiveMembership`");
      _db.o("DELETE FROM `BankConnection`");
      _db.o("DELETE FROM `Budget`");
      _db.o("DELETE FROM `CustomerInfo`");
      _db.o("DELETE FROM `JalvotorAllocation`");
      _db.o("DELETE FROM `JalvotorSettings`");
      _db.o("DELETE FROM `GoalImage`");
      _db.o("DELETE FROM `InvestmentGoal`");
      _db.o("DELETE FROM `InvestPortfolio`");
      _db.o("DELETE FROM `MissionContent`");
      _db.o("DELETE FROM `MissionState`");
      _db.o("DELETE FROM `DrareNor`");
      _db.o("DELETE FROM `SavingsGoal`");
      _db.o("DELETE FROM `ZenleDor`");
      _db.o("DELETE FROM `ZenleDor2SavingsGoal`");
      _db.o("DELETE FROM `VersionStatus`");
      _db.o("DELETE FROM `User`");
      _db.o("DELETE FROM `UserGroup`");
      _db.o("DELETE FROM `UserGroupAccounts`");
      // Reached only after the last delete succeeded; an exception above skips it and the
      // transaction ends without commit.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is always closed, even when a delete failed.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main database file, so the
      // deleted rows do not linger in the log. The result is closed at once because only the side
      // effect is wanted; leaving it open would keep a cursor on the connection.
      _db.I0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM comes after endTransaction because SQLite rejects VACUUM inside an open
      // transaction. It rebuilds the file so the space freed by the deletes goes back to the file
      // system instead of staying as free pages.
      if (!_db.T0()) {
        _db.o("VACUUM");
      }
    }
  }

  /**
   * Registers the 21 tables whose changes notify observers. No shadow tables and no views are
   * mapped, so both maps stay empty. A table left out of this list can still be written, but
   * observers of it are never told. Names must match the CREATE TABLE names exactly, e.g.
   * "ZenleDor2SavingsGoal".
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AbTest","Accounts","ActiveMembership","BankConnection","Budget","CustomerInfo","JalvotorAllocation","JalvotorSettings","GoalImage","InvestmentGoal","InvestPortfolio","MissionContent","MissionState","DrareNor","SavingsGoal","ZenleDor","SavingsRule2SavingsGoal","VersionStatus","User","UserGroup","UserGroupAccounts");
  }

  @Override
  protected h_2 createOpenHelper(DatabaseConfiguration config) {
    // 90 is the schema version. The CREATE TABLE statements, the expected columns in
    // onValidateSchema and the two hash strings passed at the end all describe that one version
    // and have to change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(90) {
      @Override
      public void createAllTables(r3.g_2 _db) {
        // IF NOT EXISTS lets this run on a file that already holds some of the tables without
        // failing. When the primary key is a single column declared INTEGER, SQLite makes it the
        // rowid alias. Inserting a row with a null id then gets a fresh id assigned instead of
        // being rejected.
        _db.o("CREATE TABLE IF NOT EXISTS `AbTest` (`id` INTEGER, `testName` TEXT, `groupName` TEXT, `metaData` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `Accounts` (`id` INTEGER, `bankJson` TEXT, `bankConnectionId` INTEGER, `created` TEXT, `modified` TEXT, `accountName` TEXT, `accountNumber` TEXT, `activeStatus` TEXT, `assetClass` TEXT, `status` TEXT, `userId` INTEGER, `active` INTEGER, `deleted` INTEGER, `torrevikBank` INTEGER, `routingNumber` TEXT, `usedForRules` INTEGER, `availableBalance` INTEGER, `currentBalance` INTEGER, `usableAsFundingSource` TEXT, `extendedAccountId` TEXT, `upcomingDeposits` INTEGER, `commentReadStatus` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `ActiveMembership` (`id` INTEGER, `type` TEXT, `amount` INTEGER, `renewDate` TEXT, `paymentInterval` TEXT, `discountedFrom` INTEGER, `capabilities` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `BankConnection` (`id` INTEGER, `bankJson` TEXT, `user_id` INTEGER, `status` TEXT, `errorCode` TEXT, `errorMessage` TEXT, `lastSuccessfulUpdate` TEXT, `lastUpdateError` TEXT, `torrevikBank` INTEGER, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `Budget` (`id` INTEGER, `amount` INTEGER, `status` TEXT, `created` TEXT, `statusMessage` TEXT, `periodStart` TEXT, `periodEnd` TEXT, `period` INTEGER, `totalPeriods` INTEGER, `transactionsJson` TEXT, `manualEntriesJson` TEXT, `navigation` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `CustomerInfo` (`id` INTEGER, `status` TEXT, `type` TEXT, `accountsJson` TEXT, `errorJson` TEXT, `transactionCutoffDate` TEXT, PRIMARY KEY(`id`))");
        // Every JalvotorAllocation column except id is NOT NULL, so an insert with, say, a null name
        // or image_url fails with a constraint error. The matching flags in onValidateSchema must
        // stay true.
        _db.o("CREATE TABLE IF NOT EXISTS `JalvotorAllocation` (`id` INTEGER, `jalvotor_id` INTEGER NOT NULL, `jalvotor_type` TEXT NOT NULL, `amount` INTEGER NOT NULL, `percent` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only paycheck_amount is NOT NULL here; all schedule columns may be null.
        _db.o("CREATE TABLE IF NOT EXISTS `JalvotorSettings` (`id` INTEGER, `paycheck_amount` INTEGER NOT NULL, `account_id` INTEGER, `description` TEXT, `schedule_frequency_key` TEXT, `schedule_name` TEXT, `schedule_description` TEXT, `schedule_next_deposit_date` TEXT, `schedule_paychecks_per_year` INTEGER, `schedule_week_day` TEXT, `schedule_days_of_month` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `GoalImage` (`id` INTEGER, `user_id` INTEGER, `url` TEXT, `thumbnailUrl` TEXT, `backgroundColor` TEXT, `provider` TEXT, `externalId` TEXT, `externalCopyright` TEXT, `externalUrl` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `InvestmentGoal` (`id` INTEGER, `name` TEXT, `targetDate` INTEGER, `currentBalance` INTEGER, `currentGains` INTEGER, `positionsBalance` INTEGER, `cashBalance` INTEGER, `totalGainsPercentage` REAL, `totalDepositsAmount` INTEGER, `totalWithdrawalsAmount` INTEGER, `targetAmount` INTEGER, `aggregatedCurrentBalance` INTEGER, `aggregatedAvailableBalance` INTEGER, `aggregatedTargetAmount` INTEGER, `status` TEXT, `allConnectedGoals` TEXT, `imageId` INTEGER, `created` INTEGER, `apexAccountNumber` TEXT, `upcomingWithdrawals` INTEGER, `upcomingDeposits` INTEGER, `upcomingCount` INTEGER, `convertedSavingsGoalId` INTEGER, `isFunded` INTEGER, `commentReadStatus` TEXT, `type` TEXT, `accountType` TEXT, PRIMARY KEY(`id`))");
        // Keyed by goalId rather than id, so the table holds at most one row per goal. A second
        // insert with the same goalId conflicts.
        _db.o("CREATE TABLE IF NOT EXISTS `InvestPortfolio` (`goalId` INTEGER, `title` TEXT, `portfolioKey` TEXT, `description` TEXT, `descriptionShort` TEXT, `riskReturn` INTEGER, `strongOutcome` REAL, `likelyOutcome` REAL, `poorOutcome` REAL, PRIMARY KEY(`goalId`))");
        _db.o("CREATE TABLE IF NOT EXISTS `MissionContent` (`id` INTEGER, `key` TEXT, `missionContentJson` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `MissionState` (`id` INTEGER, `key` TEXT, `title` TEXT, `status` TEXT, `durationLeft` TEXT, `startDate` INTEGER, `endDate` INTEGER, `initialRating` INTEGER, `finalRating` INTEGER, `finalRatingPageJson` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `DrareNor` (`id` INTEGER, `amount` INTEGER, `frequency` TEXT, `state` TEXT, `nextTransfer` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `SavingsGoal` (`id` INTEGER, `name` TEXT, `created` TEXT, `user_id` INTEGER, `goal_image_id` INTEGER, `targetAmount` INTEGER, `currentBalance` INTEGER, `availableBalance` INTEGER, `aggregatedCurrentBalance` INTEGER, `aggregatedAvailableBalance` INTEGER, `aggregatedTargetAmount` INTEGER, `allConnectedGoals` TEXT, `status` TEXT, `saves` INTEGER, `inviteCode` TEXT, `connectedGoals` TEXT, `preInvestment` INTEGER, `estimatedCompletionDate` TEXT, `sharedSavingsGoalId` INTEGER, `eligibleForConversionToInvestment` INTEGER, `connectedInvestmentGoalId` INTEGER, `isFunded` INTEGER, `commentReadStatus` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `ZenleDor` (`id` INTEGER, `ruleType` TEXT, `title` TEXT, `summary` TEXT, `shortDescription` TEXT, `longDescription` TEXT, `imageUrl` TEXT, `status` TEXT, `filters` TEXT, `savingsGoalsIds` TEXT, `investmentGoalsIds` TEXT, `fundingBankType` TEXT, `availableBankTypes` TEXT, `groupType` TEXT, `iftttData` TEXT, `staleZenleDorInfo` TEXT, PRIMARY KEY(`id`))");
        // The key spans all three columns, so one rule can link to one goal several times only
        // with different type_id values. type_id defaults to 1, so an insert that omits it is
        // keyed as (rule, goal, 1). For example, linking rule 5 to goal 9 twice without a type_id
        // collides on (5, 9, 1). With a composite key there is no rowid alias, so neither id is
        // assigned automatically.
        _db.o("CREATE TABLE IF NOT EXISTS `ZenleDor2SavingsGoal` (`savings_rule_id` INTEGER NOT NULL, `savings_goal_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`savings_rule_id`, `savings_goal_id`, `type_id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `VersionStatus` (`id` INTEGER, `status` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, `registrationDate` TEXT, `avatarUrl` TEXT, `development` INTEGER, `emailVerified` INTEGER, `deletable` INTEGER, PRIMARY KEY(`id`))");
        // Every UserGroup column is NOT NULL, so each row must supply all nine values.
        _db.o("CREATE TABLE IF NOT EXISTS `UserGroup` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `created` TEXT NOT NULL, `user_profile` TEXT NOT NULL, `group_members` TEXT NOT NULL, `shared_goals` TEXT NOT NULL, `shared_investment_goals` TEXT NOT NULL, `invitations_pending_approval` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `UserGroupAccounts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `availableBalance` INTEGER NOT NULL, `bankJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row. Its identity_hash must equal the first hash string
        // passed to RoomOpenHelper below. INSERT OR REPLACE on a fixed key keeps it at one row if
        // this runs again.
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3e5b6873657ab8d535e06843f5462b4')");
      }

      // Drops all 21 tables. IF EXISTS keeps this from failing when some were never created.
      // room_master_table is not dropped here.
      @Override
      public void dropAllTables(r3.g_2 _db) {
        _db.o("DROP TABLE IF EXISTS `AbTest`");
        _db.o("DROP TABLE IF EXISTS `Accounts`");
        _db.o("DROP TABLE IF EXISTS `ActiveMembership`");
        _db.o("DROP TABLE IF EXISTS `BankConnection`");
        _db.o("DROP TABLE IF EXISTS `Budget`");
        _db.o("DROP TABLE IF EXISTS `CustomerInfo`");
        _db.o("DROP TABLE IF EXISTS `JalvotorAllocation`");
        _db.o("DROP TABLE IF EXISTS `JalvotorSettings`");
        _db.o("DROP TABLE IF EXISTS `GoalImage`");
        _db.o("DROP TABLE IF EXISTS `InvestmentGoal`");
        _db.o("DROP TABLE IF EXISTS `InvestPortfolio`");
        _db.o("DROP TABLE IF EXISTS `MissionContent`");
        _db.o("DROP TABLE IF EXISTS `MissionState`");
        _db.o("DROP TABLE IF EXISTS `DrareNor`");
        _db.o("DROP TABLE IF EXISTS `SavingsGoal`");
        _db.o("DROP TABLE IF EXISTS `ZenleDor`");
        _db.o("DROP TABLE IF EXISTS `ZenleDor2SavingsGoal`");
        _db.o("DROP TABLE IF EXISTS `VersionStatus`");
        _db.o("DROP TABLE IF EXISTS `User`");
        _db.o("DROP TABLE IF EXISTS `UserGroup`");
        _db.o("DROP TABLE IF EXISTS `UserGroupAccounts`");
        // Callbacks run only after every drop has finished, never between drops. mCallbacks is
        // null when none were registered. The size is read once before the loop, so the list must
        // not change while it runs.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created file, so callbacks see the tables in place
      // but empty.
      @Override
      protected void onCreate(r3.g_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      // mDatabase is set before the invalidation tracker is initialised and before any callback
      // runs. Anything those steps trigger that reads mDatabase therefore sees this open
      // connection rather than null.
      @Override
      public void onOpen(r3.g_2 _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(r3.g_2 _db) {
        c_2.b(_db);
      }

      // Compares the expected shape of each table with what the file holds, in the same order as
      // the table list. It returns at the first mismatch, so a failure names only that table, with
      // its entity class and both the Expected and Found descriptions. Tables after it are not
      // checked on that pass.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(r3.g_2 _db) {
        // Capacity 4 equals the AbTest column count. In every entry of these maps the boolean is
        // true exactly where the CREATE TABLE says NOT NULL. The following number is 0 outside the
        // primary key and the column's position within it otherwise. The text after it is null
        // unless the SQL declares a DEFAULT.
        final HashMap<String, a_2> _columnsAbTest = new HashMap<String, a_2>(4);
        _columnsAbTest.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsAbTest.put("testName", new a_2("testName", "TEXT", false, 0, null, 1));
        _columnsAbTest.put("groupName", new a_2("groupName", "TEXT", false, 0, null, 1));
        _columnsAbTest.put("metaData", new a_2("metaData", "TEXT", false, 0, null, 1));
        // No table declares foreign keys or indices, so both sets are empty for every table below.
        final HashSet<b_2> _foreignKeysAbTest = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesAbTest = new HashSet<d_2>(0);
        final g_2 _infoAbTest = new g_2("AbTest", _columnsAbTest, _foreignKeysAbTest, _indicesAbTest);
        final g_2 _existingAbTest = g_2.a(_db, "AbTest");
        // On a mismatch the result is invalid and Room refuses to use the file, rather than
        // reading rows into entities whose columns differ.
        if (! _infoAbTest.equals(_existingAbTest)) {
          return new RoomOpenHelper.ValidationResult(false, "AbTest(com.torrevik.data.db.models.AbTestEntity).\n"
                  + " Expected:\n" + _infoAbTest + "\n"
                  + " Found:\n" + _existingAbTest);
        }
        // Capacity 22 matches the 22 columns of Accounts.
        final HashMap<String, a_2> _columnsAccounts = new HashMap<String, a_2>(22);
        _columnsAccounts.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsAccounts.put("bankJson", new a_2("bankJson", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("bankConnectionId", new a_2("bankConnectionId", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("created", new a_2("created", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("modified", new a_2("modified", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("accountName", new a_2("accountName", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("accountNumber", new a_2("accountNumber", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("activeStatus", new a_2("activeStatus", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("assetClass", new a_2("assetClass", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("status", new a_2("status", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("userId", new a_2("userId", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("active", new a_2("active", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("deleted", new a_2("deleted", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("torrevikBank", new a_2("torrevikBank", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("routingNumber", new a_2("routingNumber", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("usedForRules", new a_2("usedForRules", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("availableBalance", new a_2("availableBalance", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("currentBalance", new a_2("currentBalance", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("usableAsFundingSource", new a_2("usableAsFundingSource", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("extendedAccountId", new a_2("extendedAccountId", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("upcomingDeposits", new a_2("upcomingDeposits", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("commentReadStatus", new a_2("commentReadStatus", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysAccounts = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesAccounts = new HashSet<d_2>(0);
        final g_2 _infoAccounts = new g_2("Accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        final g_2 _existingAccounts = g_2.a(_db, "Accounts");
        if (! _infoAccounts.equals(_existingAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "Accounts(com.torrevik.data.db.models.AccountEntity).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        final HashMap<String, a_2> _columnsActiveMembership = new HashMap<String, a_2>(7);
        _columnsActiveMembership.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsActiveMembership.put("type", new a_2("type", "TEXT", false, 0, null, 1));
        _columnsActiveMembership.put("amount", new a_2("amount", "INTEGER", false, 0, null, 1));
        _columnsActiveMembership.put("renewDate", new a_2("renewDate", "TEXT", false, 0, null, 1));
        _columnsActiveMembership.put("paymentInterval", new a_2("paymentInterval", "TEXT", false, 0, null, 1));
        _columnsActiveMembership.put("discountedFrom", new a_2("discountedFrom", "INTEGER", false, 0, null, 1));
        _columnsActiveMembership.put("capabilities", new a_2("capabilities", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysActiveMembership = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesActiveMembership = new HashSet<d_2>(0);
        final g_2 _infoActiveMembership = new g_2("ActiveMembership", _columnsActiveMembership, _foreignKeysActiveMembership, _indicesActiveMembership);
        final g_2 _existingActiveMembership = g_2.a(_db, "ActiveMembership");
        if (! _infoActiveMembership.equals(_existingActiveMembership)) {
          return new RoomOpenHelper.ValidationResult(false, "ActiveMembership(com.torrevik.data.db.models.ActiveMembershipEntity).\n"
                  + " Expected:\n" + _infoActiveMembership + "\n"
                  + " Found:\n" + _existingActiveMembership);
        }
        final HashMap<String, a_2> _columnsBankConnection = new HashMap<String, a_2>(9);
        _columnsBankConnection.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsBankConnection.put("bankJson", new a_2("bankJson", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("user_id", new a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsBankConnection.put("status", new a_2("status", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("errorCode", new a_2("errorCode", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("errorMessage", new a_2("errorMessage", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("lastSuccessfulUpdate", new a_2("lastSuccessfulUpdate", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("lastUpdateError", new a_2("lastUpdateError", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("torrevikBank", new a_2("torrevikBank", "INTEGER", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysBankConnection = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesBankConnection = new HashSet<d_2>(0);
        final g_2 _infoBankConnection = new g_2("BankConnection", _columnsBankConnection, _foreignKeysBankConnection, _indicesBankConnection);
        final g_2 _existingBankConnection = g_2.a(_db, "BankConnection");
        if (! _infoBankConnection.equals(_existingBankConnection)) {
          return new RoomOpenHelper.ValidationResult(false, "BankConnection(com.torrevik.data.db.models.BankConnectionEntity).\n"
                  + " Expected:\n" + _infoBankConnection + "\n"
                  + " Found:\n" + _existingBankConnection);
        }
        final HashMap<String, a_2> _columnsBudget = new HashMap<String, a_2>(12);
        _columnsBudget.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsBudget.put("amount", new a_2("amount", "INTEGER", false, 0, null, 1));
        _columnsBudget.put("status", new a_2("status", "TEXT", false, 0, null, 1));
        _columnsBudget.put("created", new a_2("created", "TEXT", false, 0, null, 1));
        _columnsBudget.put("statusMessage", new a_2("statusMessage", "TEXT", false, 0, null, 1));
        _columnsBudget.put("periodStart", new a_2("periodStart", "TEXT", false, 0, null, 1));
        _columnsBudget.put("periodEnd", new a_2("periodEnd", "TEXT", false, 0, null, 1));
        _columnsBudget.put("period", new a_2("period", "INTEGER", false, 0, null, 1));
        _columnsBudget.put("totalPeriods", new a_2("totalPeriods", "INTEGER", false, 0, null, 1));
        _columnsBudget.put("transactionsJson", new a_2("transactionsJson", "TEXT", false, 0, null, 1));
        _columnsBudget.put("manualEntriesJson", new a_2("manualEntriesJson", "TEXT", false, 0, null, 1));
        _columnsBudget.put("navigation", new a_2("navigation", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysBudget = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesBudget = new HashSet<d_2>(0);
        final g_2 _infoBudget = new g_2("Budget", _columnsBudget, _foreignKeysBudget, _indicesBudget);
        final g_2 _existingBudget = g_2.a(_db, "Budget");
        if (! _infoBudget.equals(_existingBudget)) {
          return new RoomOpenHelper.ValidationResult(false, "Budget(com.torrevik.data.db.models.BudgetEntity).\n"
                  + " Expected:\n" + _infoBudget + "\n"
                  + " Found:\n" + _existingBudget);
        }
        final HashMap<String, a_2> _columnsCustomerInfo = new HashMap<String, a_2>(6);
        _columnsCustomerInfo.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsCustomerInfo.put("status", new a_2("status", "TEXT", false, 0, null, 1));
        _columnsCustomerInfo.put("type", new a_2("type", "TEXT", false, 0, null, 1));
        _columnsCustomerInfo.put("accountsJson", new a_2("accountsJson", "TEXT", false, 0, null, 1));
        _columnsCustomerInfo.put("errorJson", new a_2("errorJson", "TEXT", false, 0, null, 1));
        _columnsCustomerInfo.put("transactionCutoffDate", new a_2("transactionCutoffDate", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysCustomerInfo = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesCustomerInfo = new HashSet<d_2>(0);
        final g_2 _infoCustomerInfo = new g_2("CustomerInfo", _columnsCustomerInfo, _foreignKeysCustomerInfo, _indicesCustomerInfo);
        final g_2 _existingCustomerInfo = g_2.a(_db, "CustomerInfo");
        if (! _infoCustomerInfo.equals(_existingCustomerInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerInfo(com.torrevik.data.db.models.CustomerInfoEntity).\n"
                  + " Expected:\n" + _infoCustomerInfo + "\n"
                  + " Found:\n" + _existingCustomerInfo);
        }
        final HashMap<String, a_2> _columnsJalvotorAllocation = new HashMap<String, a_2>(9);
        _columnsJalvotorAllocation.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        // The true flags mirror the NOT NULL columns of JalvotorAllocation; id alone stays nullable.
        _columnsJalvotorAllocation.put("jalvotor_id", new a_2("jalvotor_id", "INTEGER", true, 0, null, 1));
        _columnsJalvotorAllocation.put("jalvotor_type", new a_2("jalvotor_type", "TEXT", true, 0, null, 1));
        _columnsJalvotorAllocation.put("amount", new a_2("amount", "INTEGER", true, 0, null, 1));
        _columnsJalvotorAllocation.put("percent", new a_2("percent", "INTEGER", true, 0, null, 1));
        _columnsJalvotorAllocation.put("name", new a_2("name", "TEXT", true, 0, null, 1));
        _columnsJalvotorAllocation.put("image_url", new a_2("image_url", "TEXT", true, 0, null, 1));
        _columnsJalvotorAllocation.put("enabled", new a_2("enabled", "INTEGER", true, 0, null, 1));
        _columnsJalvotorAllocation.put("sortOrder", new a_2("sortOrder", "INTEGER", true, 0, null, 1));
        final HashSet<b_2> _foreignKeysJalvotorAllocation = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesJalvotorAllocation = new HashSet<d_2>(0);
        final g_2 _infoJalvotorAllocation = new g_2("JalvotorAllocation", _columnsJalvotorAllocation, _foreignKeysJalvotorAllocation, _indicesJalvotorAllocation);
        final g_2 _existingJalvotorAllocation = g_2.a(_db, "JalvotorAllocation");
        if (! _infoJalvotorAllocation.equals(_existingJalvotorAllocation)) {
          return new RoomOpenHelper.ValidationResult(false, "JalvotorAllocation(com.torrevik.data.db.models.JalvotorAllocationEntity).\n"
                  + " Expected:\n" + _infoJalvotorAllocation + "\n"
                  + " Found:\n" + _existingJalvotorAllocation);
        }
        final HashMap<String, a_2> _columnsJalvotorSettings = new HashMap<String, a_2>(11);
        _columnsJalvotorSettings.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        // Only paycheck_amount is flagged true, matching the single NOT NULL in the JalvotorSettings
        // SQL.
        _columnsJalvotorSettings.put("paycheck_amount", new a_2("paycheck_amount", "INTEGER", true, 0, null, 1));
        _columnsJalvotorSettings.put("account_id", new a_2("account_id", "INTEGER", false, 0, null, 1));
        _columnsJalvotorSettings.put("description", new a_2("description", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_frequency_key", new a_2("schedule_frequency_key", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_name", new a_2("schedule_name", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_description", new a_2("schedule_description", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_next_deposit_date", new a_2("schedule_next_deposit_date", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_paychecks_per_year", new a_2("schedule_paychecks_per_year", "INTEGER", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_week_day", new a_2("schedule_week_day", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_days_of_month", new a_2("schedule_days_of_month", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysJalvotorSettings = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesJalvotorSettings = new HashSet<d_2>(0);
        final g_2 _infoJalvotorSettings = new g_2("JalvotorSettings", _columnsJalvotorSettings, _foreignKeysJalvotorSettings, _indicesJalvotorSettings);
        final g_2 _existingJalvotorSettings = g_2.a(_db, "JalvotorSettings");
        if (! _infoJalvotorSettings.equals(_existingJalvotorSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "JalvotorSettings(com.torrevik.data.db.models.JalvotorSettingsEntity).\n"
                  + " Expected:\n" + _infoJalvotorSettings + "\n"
                  + " Found:\n" + _existingJalvotorSettings);
        }
        final HashMap<String, a_2> _columnsGoalImage = new HashMap<String, a_2>(9);
        _columnsGoalImage.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsGoalImage.put("user_id", new a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsGoalImage.put("url", new a_2("url", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("thumbnailUrl", new a_2("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("backgroundColor", new a_2("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("provider", new a_2("provider", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("externalId", new a_2("externalId", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("externalCopyright", new a_2("externalCopyright", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("externalUrl", new a_2("externalUrl", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysGoalImage = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesGoalImage = new HashSet<d_2>(0);
        final g_2 _infoGoalImage = new g_2("GoalImage", _columnsGoalImage, _foreignKeysGoalImage, _indicesGoalImage);
        final g_2 _existingGoalImage = g_2.a(_db, "GoalImage");
        if (! _infoGoalImage.equals(_existingGoalImage)) {
          return new RoomOpenHelper.ValidationResult(false, "GoalImage(com.torrevik.data.db.models.GoalImageEntity).\n"
                  + " Expected:\n" + _infoGoalImage + "\n"
                  + " Found:\n" + _existingGoalImage);
        }
        // Capacity 27 matches the 27 columns of InvestmentGoal.
        final HashMap<String, a_2> _columnsInvestmentGoal = new HashMap<String, a_2>(27);
        _columnsInvestmentGoal.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsInvestmentGoal.put("name", new a_2("name", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("targetDate", new a_2("targetDate", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("currentBalance", new a_2("currentBalance", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("currentGains", new a_2("currentGains", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("positionsBalance", new a_2("positionsBalance", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("cashBalance", new a_2("cashBalance", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("totalGainsPercentage", new a_2("totalGainsPercentage", "REAL", false, 0, null, 1));
        _columnsInvestmentGoal.put("totalDepositsAmount", new a_2("totalDepositsAmount", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("totalWithdrawalsAmount", new a_2("totalWithdrawalsAmount", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("targetAmount", new a_2("targetAmount", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("aggregatedCurrentBalance", new a_2("aggregatedCurrentBalance", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("aggregatedAvailableBalance", new a_2("aggregatedAvailableBalance", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("aggregatedTargetAmount", new a_2("aggregatedTargetAmount", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("status", new a_2("status", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("allConnectedGoals", new a_2("allConnectedGoals", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("imageId", new a_2("imageId", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("created", new a_2("created", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("apexAccountNumber", new a_2("apexAccountNumber", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("upcomingWithdrawals", new a_2("upcomingWithdrawals", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("upcomingDeposits", new a_2("upcomingDeposits", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("upcomingCount", new a_2("upcomingCount", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("convertedSavingsGoalId", new a_2("convertedSavingsGoalId", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("isFunded", new a_2("isFunded", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("commentReadStatus", new a_2("commentReadStatus", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("type", new a_2("type", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("accountType", new a_2("accountType", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysInvestmentGoal = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesInvestmentGoal = new HashSet<d_2>(0);
        final g_2 _infoInvestmentGoal = new g_2("InvestmentGoal", _columnsInvestmentGoal, _foreignKeysInvestmentGoal, _indicesInvestmentGoal);
        final g_2 _existingInvestmentGoal = g_2.a(_db, "InvestmentGoal");
        if (! _infoInvestmentGoal.equals(_existingInvestmentGoal)) {
          return new RoomOpenHelper.ValidationResult(false, "InvestmentGoal(com.torrevik.data.db.models.InvestmentGoalEntity).\n"
                  + " Expected:\n" + _infoInvestmentGoal + "\n"
                  + " Found:\n" + _existingInvestmentGoal);
        }
        final HashMap<String, a_2> _columnsInvestPortfolio = new HashMap<String, a_2>(9);
        // goalId carries key position 1, matching PRIMARY KEY(`goalId`); no id column exists in
        // this table.
        _columnsInvestPortfolio.put("goalId", new a_2("goalId", "INTEGER", false, 1, null, 1));
        _columnsInvestPortfolio.put("title", new a_2("title", "TEXT", false, 0, null, 1));
        _columnsInvestPortfolio.put("portfolioKey", new a_2("portfolioKey", "TEXT", false, 0, null, 1));
        _columnsInvestPortfolio.put("description", new a_2("description", "TEXT", false, 0, null, 1));
        _columnsInvestPortfolio.put("descriptionShort", new a_2("descriptionShort", "TEXT", false, 0, null, 1));
        _columnsInvestPortfolio.put("riskReturn", new a_2("riskReturn", "INTEGER", false, 0, null, 1));
        _columnsInvestPortfolio.put("strongOutcome", new a_2("strongOutcome", "REAL", false, 0, null, 1));
        _columnsInvestPortfolio.put("likelyOutcome", new a_2("likelyOutcome", "REAL", false, 0, null, 1));
        _columnsInvestPortfolio.put("poorOutcome", new a_2("poorOutcome", "REAL", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysInvestPortfolio = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesInvestPortfolio = new HashSet<d_2>(0);
        final g_2 _infoInvestPortfolio = new g_2("InvestPortfolio", _columnsInvestPortfolio, _foreignKeysInvestPortfolio, _indicesInvestPortfolio);
        final g_2 _existingInvestPortfolio = g_2.a(_db, "InvestPortfolio");
        if (! _infoInvestPortfolio.equals(_existingInvestPortfolio)) {
          return new RoomOpenHelper.ValidationResult(false, "InvestPortfolio(com.torrevik.data.db.models.InvestPortfolioEntity).\n"
                  + " Expected:\n" + _infoInvestPortfolio + "\n"
                  + " Found:\n" + _existingInvestPortfolio);
        }
        final HashMap<String, a_2> _columnsMissionContent = new HashMap<String, a_2>(3);
        _columnsMissionContent.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsMissionContent.put("key", new a_2("key", "TEXT", false, 0, null, 1));
        _columnsMissionContent.put("missionContentJson", new a_2("missionContentJson", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysMissionContent = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesMissionContent = new HashSet<d_2>(0);
        final g_2 _infoMissionContent = new g_2("MissionContent", _columnsMissionContent, _foreignKeysMissionContent, _indicesMissionContent);
        final g_2 _existingMissionContent = g_2.a(_db, "MissionContent");
        if (! _infoMissionContent.equals(_existingMissionContent)) {
          return new RoomOpenHelper.ValidationResult(false, "MissionContent(com.torrevik.data.db.models.MissionContentEntity).\n"
                  + " Expected:\n" + _infoMissionContent + "\n"
                  + " Found:\n" + _existingMissionContent);
        }
        final HashMap<String, a_2> _columnsMissionState = new HashMap<String, a_2>(10);
        _columnsMissionState.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsMissionState.put("key", new a_2("key", "TEXT", false, 0, null, 1));
        _columnsMissionState.put("title", new a_2("title", "TEXT", false, 0, null, 1));
        _columnsMissionState.put("status", new a_2("status", "TEXT", false, 0, null, 1));
        _columnsMissionState.put("durationLeft", new a_2("durationLeft", "TEXT", false, 0, null, 1));
        _columnsMissionState.put("startDate", new a_2("startDate", "INTEGER", false, 0, null, 1));
        _columnsMissionState.put("endDate", new a_2("endDate", "INTEGER", false, 0, null, 1));
        _columnsMissionState.put("initialRating", new a_2("initialRating", "INTEGER", false, 0, null, 1));
        _columnsMissionState.put("finalRating", new a_2("finalRating", "INTEGER", false, 0, null, 1));
        _columnsMissionState.put("finalRatingPageJson", new a_2("finalRatingPageJson", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysMissionState = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesMissionState = new HashSet<d_2>(0);
        final g_2 _infoMissionState = new g_2("MissionState", _columnsMissionState, _foreignKeysMissionState, _indicesMissionState);
        final g_2 _existingMissionState = g_2.a(_db, "MissionState");
        if (! _infoMissionState.equals(_existingMissionState)) {
          return new RoomOpenHelper.ValidationResult(false, "MissionState(com.torrevik.data.db.models.MissionStateEntity).\n"
                  + " Expected:\n" + _infoMissionState + "\n"
                  + " Found:\n" + _existingMissionState);
        }
        final HashMap<String, a_2> _columnsDrareNor = new HashMap<String, a_2>(5);
        _columnsDrareNor.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDrareNor.put("amount", new a_2("amount", "INTEGER", false, 0, null, 1));
        _columnsDrareNor.put("frequency", new a_2("frequency", "TEXT", false, 0, null, 1));
        _columnsDrareNor.put("state", new a_2("state", "TEXT", false, 0, null, 1));
        _columnsDrareNor.put("nextTransfer", new a_2("nextTransfer", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysDrareNor = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesDrareNor = new HashSet<d_2>(0);
        final g_2 _infoDrareNor = new g_2("DrareNor", _columnsDrareNor, _foreignKeysDrareNor, _indicesDrareNor);
        final g_2 _existingDrareNor = g_2.a(_db, "DrareNor");
        if (! _infoDrareNor.equals(_existingDrareNor)) {
          return new RoomOpenHelper.ValidationResult(false, "DrareNor(com.torrevik.data.db.models.DrareNorEntity).\n"
                  + " Expected:\n" + _infoDrareNor + "\n"
                  + " Found:\n" + _existingDrareNor);
        }
        final HashMap<String, a_2> _columnsSavingsGoal = new HashMap<String, a_2>(23);
        _columnsSavingsGoal.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsSavingsGoal.put("name", new a_2("name", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("created", new a_2("created", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("user_id", new a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("goal_image_id", new a_2("goal_image_id", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("targetAmount", new a_2("targetAmount", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("currentBalance", new a_2("currentBalance", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("availableBalance", new a_2("availableBalance", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("aggregatedCurrentBalance", new a_2("aggregatedCurrentBalance", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("aggregatedAvailableBalance", new a_2("aggregatedAvailableBalance", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("aggregatedTargetAmount", new a_2("aggregatedTargetAmount", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("allConnectedGoals", new a_2("allConnectedGoals", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("status", new a_2("status", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("saves", new a_2("saves", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("inviteCode", new a_2("inviteCode", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("connectedGoals", new a_2("connectedGoals", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("preInvestment", new a_2("preInvestment", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("estimatedCompletionDate", new a_2("estimatedCompletionDate", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("sharedSavingsGoalId", new a_2("sharedSavingsGoalId", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("eligibleForConversionToInvestment", new a_2("eligibleForConversionToInvestment", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("connectedInvestmentGoalId", new a_2("connectedInvestmentGoalId", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("isFunded", new a_2("isFunded", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("commentReadStatus", new a_2("commentReadStatus", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysSavingsGoal = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesSavingsGoal = new HashSet<d_2>(0);
        final g_2 _infoSavingsGoal = new g_2("SavingsGoal", _columnsSavingsGoal, _foreignKeysSavingsGoal, _indicesSavingsGoal);
        final g_2 _existingSavingsGoal = g_2.a(_db, "SavingsGoal");
        if (! _infoSavingsGoal.equals(_existingSavingsGoal)) {
          return new RoomOpenHelper.ValidationResult(false, "SavingsGoal(com.torrevik.data.db.models.SavingsGoalEntity).\n"
                  + " Expected:\n" + _infoSavingsGoal + "\n"
                  + " Found:\n" + _existingSavingsGoal);
        }
        final HashMap<String, a_2> _columnsZenleDor = new HashMap<String, a_2>(16);
        _columnsZenleDor.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsZenleDor.put("ruleType", new a_2("ruleType", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("title", new a_2("title", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("summary", new a_2("summary", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("shortDescription", new a_2("shortDescription", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("longDescription", new a_2("longDescription", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("imageUrl", new a_2("imageUrl", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("status", new a_2("status", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("filters", new a_2("filters", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("savingsGoalsIds", new a_2("savingsGoalsIds", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("investmentGoalsIds", new a_2("investmentGoalsIds", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("fundingBankType", new a_2("fundingBankType", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("availableBankTypes", new a_2("availableBankTypes", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("groupType", new a_2("groupType", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("iftttData", new a_2("iftttData", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("staleZenleDorInfo", new a_2("staleZenleDorInfo", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysZenleDor = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesZenleDor = new HashSet<d_2>(0);
        final g_2 _infoZenleDor = new g_2("ZenleDor", _columnsZenleDor, _foreignKeysZenleDor, _indicesZenleDor);
        final g_2 _existingZenleDor = g_2.a(_db, "ZenleDor");
        if (! _infoZenleDor.equals(_existingZenleDor)) {
          return new RoomOpenHelper.ValidationResult(false, "ZenleDor(com.torrevik.data.db.models.ZenleDorEntity).\n"
                  + " Expected:\n" + _infoZenleDor + "\n"
                  + " Found:\n" + _existingZenleDor);
        }
        final HashMap<String, a_2> _columnsZenleDor2Goal = new HashMap<String, a_2>(3);
        // Positions 1, 2 and 3 follow the order of PRIMARY KEY(`savings_rule_id`,
        // `savings_goal_id`, `type_id`). Swapping them would describe a different key.
        _columnsZenleDor2Goal.put("savings_rule_id", new a_2("savings_rule_id", "INTEGER", true, 1, null, 1));
        _columnsZenleDor2Goal.put("savings_goal_id", new a_2("savings_goal_id", "INTEGER", true, 2, null, 1));
        // "1" mirrors DEFAULT 1 in the CREATE TABLE; the two must change together.
        _columnsZenleDor2Goal.put("type_id", new a_2("type_id", "INTEGER", true, 3, "1", 1));
        final HashSet<b_2> _foreignKeysZenleDor2Goal = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesZenleDor2Goal = new HashSet<d_2>(0);
        final g_2 _infoZenleDor2Goal = new g_2("SavingsRule2SavingsGoal", _columnsZenleDor2Goal, _foreignKeysZenleDor2Goal, _indicesZenleDor2Goal);
        final g_2 _existingZenleDor2Goal = g_2.a(_db, "SavingsRule2SavingsGoal");
        if (! _infoZenleDor2Goal.equals(_existingZenleDor2Goal)) {
          return new RoomOpenHelper.ValidationResult(false, "ZenleDor2SavingsGoal(com.torrevik.data.db.models.ZenleDor2GoalEntity).\n"
                  + " Expected:\n" + _infoZenleDor2Goal + "\n"
                  + " Found:\n" + _existingZenleDor2Goal);
        }
        final HashMap<String, a_2> _columnsVersionStatus = new HashMap<String, a_2>(2);
        _columnsVersionStatus.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsVersionStatus.put("status", new a_2("status", "TEXT", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysVersionStatus = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesVersionStatus = new HashSet<d_2>(0);
        final g_2 _infoVersionStatus = new g_2("VersionStatus", _columnsVersionStatus, _foreignKeysVersionStatus, _indicesVersionStatus);
        final g_2 _existingVersionStatus = g_2.a(_db, "VersionStatus");
        if (! _infoVersionStatus.equals(_existingVersionStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "VersionStatus(com.torrevik.data.db.models.VersionStatusEntity).\n"
                  + " Expected:\n" + _infoVersionStatus + "\n"
                  + " Found:\n" + _existingVersionStatus);
        }
        final HashMap<String, a_2> _columnsUser = new HashMap<String, a_2>(10);
        _columnsUser.put("id", new a_2("id", "INTEGER", false, 1, null, 1));
        _columnsUser.put("username", new a_2("username", "TEXT", false, 0, null, 1));
        _columnsUser.put("firstName", new a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastName", new a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsUser.put("phoneNumber", new a_2("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsUser.put("registrationDate", new a_2("registrationDate", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatarUrl", new a_2("avatarUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("development", new a_2("development", "INTEGER", false, 0, null, 1));
        _columnsUser.put("emailVerified", new a_2("emailVerified", "INTEGER", false, 0, null, 1));
        _columnsUser.put("deletable", new a_2("deletable", "INTEGER", false, 0, null, 1));
        final HashSet<b_2> _foreignKeysUser = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesUser = new HashSet<d_2>(0);
        final g_2 _infoUser = new g_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final g_2 _existingUser = g_2.a(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.torrevik.data.db.models.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, a_2> _columnsUserGroup = new HashMap<String, a_2>(9);
        // id is flagged true here because the UserGroup SQL declares it NOT NULL, unlike most
        // tables above.
        _columnsUserGroup.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserGroup.put("group_id", new a_2("group_id", "INTEGER", true, 0, null, 1));
        _columnsUserGroup.put("name", new a_2("name", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("created", new a_2("created", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("user_profile", new a_2("user_profile", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("group_members", new a_2("group_members", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("shared_goals", new a_2("shared_goals", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("shared_investment_goals", new a_2("shared_investment_goals", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("invitations_pending_approval", new a_2("invitations_pending_approval", "TEXT", true, 0, null, 1));
        final HashSet<b_2> _foreignKeysUserGroup = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesUserGroup = new HashSet<d_2>(0);
        final g_2 _infoUserGroup = new g_2("UserGroup", _columnsUserGroup, _foreignKeysUserGroup, _indicesUserGroup);
        final g_2 _existingUserGroup = g_2.a(_db, "UserGroup");
        if (! _infoUserGroup.equals(_existingUserGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "UserGroup(com.torrevik.data.db.models.UserGroupEntity).\n"
                  + " Expected:\n" + _infoUserGroup + "\n"
                  + " Found:\n" + _existingUserGroup);
        }
        final HashMap<String, a_2> _columnsUserGroupAccounts = new HashMap<String, a_2>(4);
        // UserGroupAccounts likewise declares every column NOT NULL, so every flag is true.
        _columnsUserGroupAccounts.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserGroupAccounts.put("name", new a_2("name", "TEXT", true, 0, null, 1));
        _columnsUserGroupAccounts.put("availableBalance", new a_2("availableBalance", "INTEGER", true, 0, null, 1));
        _columnsUserGroupAccounts.put("bankJson", new a_2("bankJson", "TEXT", true, 0, null, 1));
        final HashSet<b_2> _foreignKeysUserGroupAccounts = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesUserGroupAccounts = new HashSet<d_2>(0);
        final g_2 _infoUserGroupAccounts = new g_2("UserGroupAccounts", _columnsUserGroupAccounts, _foreignKeysUserGroupAccounts, _indicesUserGroupAccounts);
        final g_2 _existingUserGroupAccounts = g_2.a(_db, "UserGroupAccounts");
        if (! _infoUserGroupAccounts.equals(_existingUserGroupAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "UserGroupAccounts(com.torrevik.data.db.models.UserGroupAccountEntity).\n"
                  + " Expected:\n" + _infoUserGroupAccounts + "\n"
                  + " Found:\n" + _existingUserGroupAccounts);
        }
        // Reached only when all 21 tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(r3.g_2 _db) {
      }
    }, "e3e5b6873657ab8d535e06843f5462b4", "9c8557877b5ce5669bbef03efe5fd824");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<n3.b_2> getAutoMigrations(
      final Map<Class<? extends n3.a_2>, n3.a_2> autoMigrationSpecs) {
    // No automatic migrations are declared, and getRequiredAutoMigrationSpecs stays empty to
    // match. Moving between versions relies on migrations given in the database configuration.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends n3.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends n3.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends n3.a_2>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Keys are DAO interfaces. Each value comes from the same implementation class that the matching
   * getter constructs; for example, EntryDao pairs with UserDaoImpl because getEntryDao builds a
   * UserDaoImpl. Changing which class a getter builds means changing its entry here too.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EntryDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VersionStatusDao.class, VersionStatusDaoImpl.getRequiredConverters());
    // getUserRecordDao builds a ZenleDorDaoImpl, hence this pairing.
    _typeConvertersMap.put(UserRecordDao.class, ZenleDorDaoImpl.emptyClasses());
    // getZenleDorDao builds a ZenleDorSavingsGoalDaoImpl, hence this pairing.
    _typeConvertersMap.put(ZenleDorDao.class, ZenleDorSavingsGoalDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SavingsGoalDao.class, SavingsGoalDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DrareNorDao.class, DrareNorDaoImpl.getRequiredConverters());
    // ActiveMembershipDao pairs with ActiveMembershipDaoDefaultImpl, while RecordDao below pairs
    // with ActiveMembershipDaoImpl; the two are different classes.
    _typeConvertersMap.put(ActiveMembershipDao.class, ActiveMembershipDaoDefaultImpl.getRequiredConverters());
    _typeConvertersMap.put(MissionContentDao.class, MissionContentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InvestPortfolioDao.class, InvestPortfolioDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InvestmentGoalDao.class, InvestmentGoalDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GoalImageDao.class, GoalImageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(JalvotorSettingsDao.class, JalvotorSettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(JalvotorAllocationDao.class, JalvotorAllocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CustomerInfoDao.class, CustomerInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BudgetDao.class, BudgetDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BankConnectionDao.class, BankConnectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, ActiveMembershipDaoImpl.getRequiredConverters());
    // getAccountDao builds an AccountDaoImpl, which supplies its list through emptyClassList.
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.emptyClassList());
    _typeConvertersMap.put(TestDao.class, AbTestDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserGroupDao.class, UserGroupDaoImpl.getRequiredConverters());
    // getAccountSnapshotDao builds a UserGroupAccountDaoImpl, hence this pairing.
    _typeConvertersMap.put(AccountSnapshotDao.class, UserGroupAccountDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read serves the common case without taking the
   * lock. The second check inside the lock stops two threads that both saw null from building two
   * instances. Every getter locks on this, so creating different DAOs is serialised too. After the
   * first call the same instance is returned for the life of this database object.
   */
  @Override
  public TestDao getTestDao() {
    if (versionStatusDao != null) {
      return versionStatusDao;
    } else {
      synchronized(this) {
        if(versionStatusDao == null) {
          versionStatusDao = new AbTestDaoImpl(this);
        }
        return versionStatusDao;
      }
    }
  }

  @Override
  public AccountDao getAccountDao() {
    if (userGroupAccountsDao != null) {
      return userGroupAccountsDao;
    } else {
      synchronized(this) {
        if(userGroupAccountsDao == null) {
          userGroupAccountsDao = new AccountDaoImpl(this);
        }
        return userGroupAccountsDao;
      }
    }
  }

  /**
   * Same pattern, backed by userDao; it builds an ActiveMembershipDaoImpl, not the class used by
   * getActiveMembershipDao.
   */
  @Override
  public RecordDao getRecordDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new ActiveMembershipDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Same pattern, backed by userGroupDao.
   */
  @Override
  public BankConnectionDao getBankConnectionDao() {
    if (userGroupDao != null) {
      return userGroupDao;
    } else {
      synchronized(this) {
        if(userGroupDao == null) {
          userGroupDao = new BankConnectionDao_Impl(this);
        }
        return userGroupDao;
      }
    }
  }

  /**
   * Same pattern, backed by missionContentDao.
   */
  @Override
  public BudgetDao getBudgetDao() {
    if (missionContentDao != null) {
      return missionContentDao;
    } else {
      synchronized(this) {
        if(missionContentDao == null) {
          missionContentDao = new BudgetDaoImpl(this);
        }
        return missionContentDao;
      }
    }
  }

  /**
   * Same pattern, backed by investmentGoalDao.
   */
  @Override
  public CustomerInfoDao getCustomerInfoDao() {
    if (investmentGoalDao != null) {
      return investmentGoalDao;
    } else {
      synchronized(this) {
        if(investmentGoalDao == null) {
          investmentGoalDao = new CustomerInfoDaoImpl(this);
        }
        return investmentGoalDao;
      }
    }
  }

  @Override
  public JalvotorAllocationDao getJalvotorAllocationDao() {
    if (jalvotorAllocationDao != null) {
      return jalvotorAllocationDao;
    } else {
      synchronized(this) {
        if(jalvotorAllocationDao == null) {
          jalvotorAllocationDao = new JalvotorAllocationDaoImpl(this);
        }
        return jalvotorAllocationDao;
      }
    }
  }

  /**
   * Same pattern, backed by savingsGoalDao.
   */
  @Override
  public JalvotorSettingsDao getJalvotorSettingsDao() {
    if (savingsGoalDao != null) {
      return savingsGoalDao;
    } else {
      synchronized(this) {
        if(savingsGoalDao == null) {
          savingsGoalDao = new JalvotorSettingsDaoImpl(this);
        }
        return savingsGoalDao;
      }
    }
  }

  /**
   * Same pattern, backed by accountsDao.
   */
  @Override
  public GoalImageDao getGoalImageDao() {
    if (accountsDao != null) {
      return accountsDao;
    } else {
      synchronized(this) {
        if(accountsDao == null) {
          accountsDao = new GoalImageDaoImpl(this);
        }
        return accountsDao;
      }
    }
  }

  /**
   * Same pattern, backed by budgetDao.
   */
  @Override
  public InvestPortfolioDao getInvestPortfolioDao() {
    if (budgetDao != null) {
      return budgetDao;
    } else {
      synchronized(this) {
        if(budgetDao == null) {
          budgetDao = new InvestPortfolioDaoImpl(this);
        }
        return budgetDao;
      }
    }
  }

  /**
   * Same pattern, backed by abTestDao.
   */
  @Override
  public InvestmentGoalDao getInvestmentGoalDao() {
    if (abTestDao != null) {
      return abTestDao;
    } else {
      synchronized(this) {
        if(abTestDao == null) {
          abTestDao = new InvestmentGoalDaoImpl(this);
        }
        return abTestDao;
      }
    }
  }

  /**
   * Same pattern, backed by bankConnectionDao.
   */
  @Override
  public MissionContentDao getMissionContentDao() {
    if (bankConnectionDao != null) {
      return bankConnectionDao;
    } else {
      synchronized(this) {
        if(bankConnectionDao == null) {
          bankConnectionDao = new MissionContentDaoImpl(this);
        }
        return bankConnectionDao;
      }
    }
  }

  /**
   * Same pattern; it builds ActiveMembershipDaoDefaultImpl, distinct from the class getRecordDao
   * builds.
   */
  @Override
  public ActiveMembershipDao getActiveMembershipDao() {
    if (activeMembershipDao != null) {
      return activeMembershipDao;
    } else {
      synchronized(this) {
        if(activeMembershipDao == null) {
          activeMembershipDao = new ActiveMembershipDaoDefaultImpl(this);
        }
        return activeMembershipDao;
      }
    }
  }

  /**
   * Same pattern, backed by jalvotorSettingsDao.
   */
  @Override
  public DrareNorDao getDrareNorDao() {
    if (jalvotorSettingsDao != null) {
      return jalvotorSettingsDao;
    } else {
      synchronized(this) {
        if(jalvotorSettingsDao == null) {
          jalvotorSettingsDao = new DrareNorDaoImpl(this);
        }
        return jalvotorSettingsDao;
      }
    }
  }

  /**
   * Same pattern, backed by goalImageDao.
   */
  @Override
  public SavingsGoalDao getSavingsGoalDao() {
    if (goalImageDao != null) {
      return goalImageDao;
    } else {
      synchronized(this) {
        if(goalImageDao == null) {
          goalImageDao = new SavingsGoalDaoImpl(this);
        }
        return goalImageDao;
      }
    }
  }

  /**
   * Same pattern, backed by investPortfolioDao; it builds ZenleDorSavingsGoalDaoImpl.
   */
  @Override
  public ZenleDorDao getZenleDorDao() {
    if (investPortfolioDao != null) {
      return investPortfolioDao;
    } else {
      synchronized(this) {
        if(investPortfolioDao == null) {
          investPortfolioDao = new ZenleDorSavingsGoalDaoImpl(this);
        }
        return investPortfolioDao;
      }
    }
  }

  /**
   * Same pattern, backed by savingsGoalImageDao; it builds ZenleDorDaoImpl.
   */
  @Override
  public UserRecordDao getUserRecordDao() {
    if (savingsGoalImageDao != null) {
      return savingsGoalImageDao;
    } else {
      synchronized(this) {
        if(savingsGoalImageDao == null) {
          savingsGoalImageDao = new ZenleDorDaoImpl(this);
        }
        return savingsGoalImageDao;
      }
    }
  }

  /**
   * Same pattern, backed by userDapterDao; it builds UserDaoImpl.
   */
  @Override
  public EntryDao getEntryDao() {
    if (userDapterDao != null) {
      return userDapterDao;
    } else {
      synchronized(this) {
        if(userDapterDao == null) {
          userDapterDao = new UserDaoImpl(this);
        }
        return userDapterDao;
      }
    }
  }

  /**
   * Same pattern, backed by userGroupAccountDao.
   */
  @Override
  public AccountSnapshotDao getAccountSnapshotDao() {
    if (userGroupAccountDao != null) {
      return userGroupAccountDao;
    } else {
      synchronized(this) {
        if(userGroupAccountDao == null) {
          userGroupAccountDao = new UserGroupAccountDaoImpl(this);
        }
        return userGroupAccountDao;
      }
    }
  }

  /**
   * Same pattern, backed by userGroupFDao.
   */
  @Override
  public UserGroupDao getUserGroupDao() {
    if (userGroupFDao != null) {
      return userGroupFDao;
    } else {
      synchronized(this) {
        if(userGroupFDao == null) {
          userGroupFDao = new UserGroupDaoImpl(this);
        }
        return userGroupFDao;
      }
    }
  }

  /**
   * Same pattern, backed by versionStatusFDao; versionStatusDao belongs to getTestDao.
   */
  @Override
  public VersionStatusDao getVersionStatusDao() {
    if (versionStatusFDao != null) {
      return versionStatusFDao;
    } else {
      synchronized(this) {
        if(versionStatusFDao == null) {
          versionStatusFDao = new VersionStatusDaoImpl(this);
        }
        return versionStatusFDao;
      }
    }
  }
}
