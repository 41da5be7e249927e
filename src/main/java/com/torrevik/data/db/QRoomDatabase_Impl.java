/*
 * Implements the Room database: it declares a SQLite schema of 21 tables at version 90, checks an
 * opened file against that schema, clears all rows on request and hands out one lazily built DAO
 * per interface. The helper from createOpenHelper drives the delegate. createAllTables and
 * onCreate run for a new file. onPreMigrate, the migrations and onValidateSchema run when the
 * version changes. onOpen runs on every open; it stores the handle and starts the invalidation
 * tracker over the table list from createInvalidationTracker. The same table names must agree
 * across createAllTables, dropAllTables, clearAllTables, createInvalidationTracker and
 * onValidateSchema. DAO getters lock on this instance and cache each DAO in a volatile field, and
 * getRequiredTypeConverters pairs each DAO interface with the converters of the class its getter
 * builds.
 */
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
import dao.ProfileDao;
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

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Extends QRoomDatabase and supplies every piece Room asks a database subclass for: the open
 * helper with its schema delegate, the invalidation tracker, the migration and converter
 * requirements, and the DAO getters. A schema change means editing the SQL, the validation maps
 * and the table lists here together. For example, a table added to createAllTables but not to
 * clearAllTables would keep its rows after a clear.
 */
public final class QRoomDatabase_Impl extends QRoomDatabase {
  /**
   * Each DAO field is filled lazily by exactly one getter below and never reassigned after that.
   * Each field has the name of the getter that fills it. The volatile modifier is needed by the
   * double-checked locking in the getters. Without it, a second thread could see a non-null
   * reference to a DAO whose constructor has not finished.
   */
  private volatile TestDao testDao;

  /**
   * Stays null until accountDao first runs and then holds an AccountDaoImpl, so code in this class
   * must go through the getter rather than read the field directly.
   */
  private volatile AccountDao accountDao;

  /**
   * Typed as RecordDao but filled with an ActiveMembershipDaoImpl, which is why
   * getRequiredTypeConverters files that class's converters under RecordDao.
   */
  private volatile RecordDao recordDao;

  private volatile BankConnectionDao bankConnectionDao;

  private volatile BudgetDao budgetDao;

  private volatile CustomerInfoDao customerInfoDao;

  private volatile JalvotorAllocationDao jalvotorAllocationDao;

  private volatile JalvotorSettingsDao jalvotorSettingsDao;

  private volatile GoalImageDao goalImageDao;

  private volatile InvestmentGoalDao investmentGoalDao;

  private volatile InvestPortfolioDao investPortfolioDao;

  private volatile MissionContentDao missionContentDao;

  /**
   * Typed as ProfileDao; profileDao fills it with an ActiveMembershipDaoDefaultImpl, and the
   * converter map pairs the two the same way.
   */
  private volatile ProfileDao profileDao;

  private volatile DrareNorDao drareNorDao;

  private volatile SavingsGoalDao savingsGoalDao;

  private volatile ZenleDorDao zenleDorDao;

  private volatile UserRecordDao userRecordDao;

  /**
   * Typed as EntryDao; the converter map lists UserDaoImpl's converters under EntryDao to match
   * the object stored here.
   */
  private volatile EntryDao entryDao;

  /**
   * Typed as AccountSnapshotDao; accountSnapshotDao fills it with a UserGroupAccountDaoImpl, and
   * the converter map pairs the two the same way.
   */
  private volatile AccountSnapshotDao accountSnapshotDao;

  private volatile UserGroupDao userGroupDao;

  private volatile VersionStatusDao versionStatusDao;

  /**
   * Deletes every row from all 21 tables in one transaction, then checkpoints the write-ahead log
   * and compacts the file. room_master_table is not in the list, so the stored identity hash
   * survives and the next open still matches the schema. Only rows go; every table and column
   * stays in place.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because 21 deletes plus a VACUUM can block for a long time.
    super.assertNotMainThread();
    // The handle is taken outside the try so that the finally block can still use it for the
    // checkpoint and VACUUM after a DELETE throws.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the deletes all-or-nothing. For example, if the DELETE on Budget
      // throws, setTransactionSuccessful is never reached, and endTransaction rolls back the
      // deletes already done on AbTest through BankConnection.
      super.beginTransaction();
      // No table declares a foreign key, so the order of these deletes is free; each statement
      // only has to name a table that createAllTables creates.
      _db.execSQL("DELETE FROM `AbTest`");
      _db.execSQL("DELETE FROM `Accounts`");
      _db.execSQL("DELETE FROM `ActiveMembership`");
      _db.execSQL("DELETE FROM `BankConnection`");
      _db.execSQL("DELETE FROM `Budget`");
      _db.execSQL("DELETE FROM `CustomerInfo`");
      _db.execSQL("DELETE FROM `JalvotorAllocation`");
      _db.execSQL("DELETE FROM `JalvotorSettings`");
      _db.execSQL("DELETE FROM `GoalImage`");
      _db.execSQL("DELETE FROM `InvestmentGoal`");
      _db.execSQL("DELETE FROM `InvestPortfolio`");
      _db.execSQL("DELETE FROM `MissionContent`");
      _db.execSQL("DELETE FROM `MissionState`");
      _db.execSQL("DELETE FROM `DrareNor`");
      _db.execSQL("DELETE FROM `SavingsGoal`");
      _db.execSQL("DELETE FROM `ZenleDor`");
      _db.execSQL("DELETE FROM `ZenleDor2SavingsGoal`");
      _db.execSQL("DELETE FROM `VersionStatus`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `UserGroup`");
      _db.execSQL("DELETE FROM `UserGroupAccounts`");
      // Reached only after the last DELETE succeeds, and it is what lets endTransaction commit
      // instead of rolling back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so a thrown DELETE still closes the transaction
      // before the checkpoint and VACUUM are attempted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller wrapped this call in an outer
      // transaction, VACUUM is skipped, the deletes depend on that outer transaction committing,
      // and the file is not compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the database file without the pages freed by the deletes, so the cleared data
        // no longer takes up disk space.
        _db.execSQL("VACUUM");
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
    // The order of the table names matches createAllTables and clearAllTables. A table renamed in
    // the SQL must be renamed here as well, or observers would watch a name that no longer exists.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AbTest","Accounts","ActiveMembership","BankConnection","Budget","CustomerInfo","JalvotorAllocation","JalvotorSettings","GoalImage","InvestmentGoal","InvestPortfolio","MissionContent","MissionState","DrareNor","SavingsGoal","ZenleDor","ZenleDor2SavingsGoal","VersionStatus","User","UserGroup","UserGroupAccounts");
  }

  /**
   * Builds the SQLite helper through which Room opens the file. Room compares the file's stored
   * version and identity hash with the values given to the delegate and then creates, migrates or
   * simply opens the database. The helper itself comes from the configured factory.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 90 is the schema version Room compares with the file's user version. Raising it without a
    // migration for the step, or without the builder's destructive fallback, makes opening the
    // database fail.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(90) {
      // Creates the 21 tables and room_master_table on a new file and after a destructive
      // migration. Every statement uses IF NOT EXISTS, so a table that is already present keeps
      // its old structure, and any difference from the expected schema is then caught only by
      // onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A nullable INTEGER column named in PRIMARY KEY(`id`) still aliases SQLite's rowid, so
        // inserting a row with a null id makes SQLite assign a new integer id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AbTest` (`id` INTEGER, `testName` TEXT, `groupName` TEXT, `metaData` TEXT, PRIMARY KEY(`id`))");
        // Column names and types must match _columnsAccounts in onValidateSchema one for one. For
        // instance, a column added only here makes validation report Accounts as mismatched after
        // a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Accounts` (`id` INTEGER, `bankJson` TEXT, `bankConnectionId` INTEGER, `created` TEXT, `modified` TEXT, `accountName` TEXT, `accountNumber` TEXT, `activeStatus` TEXT, `assetClass` TEXT, `status` TEXT, `userId` INTEGER, `active` INTEGER, `deleted` INTEGER, `torrevikBank` INTEGER, `routingNumber` TEXT, `usedForRules` INTEGER, `availableBalance` INTEGER, `currentBalance` INTEGER, `usableAsFundingSource` TEXT, `extendedAccountId` TEXT, `upcomingDeposits` INTEGER, `commentReadStatus` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActiveMembership` (`id` INTEGER, `type` TEXT, `amount` INTEGER, `renewDate` TEXT, `paymentInterval` TEXT, `discountedFrom` INTEGER, `capabilities` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BankConnection` (`id` INTEGER, `bankJson` TEXT, `user_id` INTEGER, `status` TEXT, `errorCode` TEXT, `errorMessage` TEXT, `lastSuccessfulUpdate` TEXT, `lastUpdateError` TEXT, `torrevikBank` INTEGER, PRIMARY KEY(`id`))");
        // transactionsJson and manualEntriesJson are plain TEXT to SQLite, so neither this
        // statement nor the validation looks inside whatever they hold.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Budget` (`id` INTEGER, `amount` INTEGER, `status` TEXT, `created` TEXT, `statusMessage` TEXT, `periodStart` TEXT, `periodEnd` TEXT, `period` INTEGER, `totalPeriods` INTEGER, `transactionsJson` TEXT, `manualEntriesJson` TEXT, `navigation` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerInfo` (`id` INTEGER, `status` TEXT, `type` TEXT, `accountsJson` TEXT, `errorJson` TEXT, `transactionCutoffDate` TEXT, PRIMARY KEY(`id`))");
        // Every JalvotorAllocation column except id is NOT NULL, so an insert with, say, a null name
        // or image_url fails with a constraint error. The matching flags in onValidateSchema must
        // stay true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JalvotorAllocation` (`id` INTEGER, `jalvotor_id` INTEGER NOT NULL, `jalvotor_type` TEXT NOT NULL, `amount` INTEGER NOT NULL, `percent` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // paycheck_amount is the only NOT NULL column, so a settings row can be stored with no
        // account, no description and no schedule fields at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JalvotorSettings` (`id` INTEGER, `paycheck_amount` INTEGER NOT NULL, `account_id` INTEGER, `description` TEXT, `schedule_frequency_key` TEXT, `schedule_name` TEXT, `schedule_description` TEXT, `schedule_next_deposit_date` TEXT, `schedule_paychecks_per_year` INTEGER, `schedule_week_day` TEXT, `schedule_days_of_month` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GoalImage` (`id` INTEGER, `user_id` INTEGER, `url` TEXT, `thumbnailUrl` TEXT, `backgroundColor` TEXT, `provider` TEXT, `externalId` TEXT, `externalCopyright` TEXT, `externalUrl` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InvestmentGoal` (`id` INTEGER, `name` TEXT, `targetDate` INTEGER, `currentBalance` INTEGER, `currentGains` INTEGER, `positionsBalance` INTEGER, `cashBalance` INTEGER, `totalGainsPercentage` REAL, `totalDepositsAmount` INTEGER, `totalWithdrawalsAmount` INTEGER, `targetAmount` INTEGER, `aggregatedCurrentBalance` INTEGER, `aggregatedAvailableBalance` INTEGER, `aggregatedTargetAmount` INTEGER, `status` TEXT, `allConnectedGoals` TEXT, `imageId` INTEGER, `created` INTEGER, `apexAccountNumber` TEXT, `upcomingWithdrawals` INTEGER, `upcomingDeposits` INTEGER, `upcomingCount` INTEGER, `convertedSavingsGoalId` INTEGER, `isFunded` INTEGER, `commentReadStatus` TEXT, `type` TEXT, `accountType` TEXT, PRIMARY KEY(`id`))");
        // This table is keyed by goalId rather than id, so only one row can hold a given goalId
        // value; a second insert with the same goalId conflicts with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InvestPortfolio` (`goalId` INTEGER, `title` TEXT, `portfolioKey` TEXT, `description` TEXT, `descriptionShort` TEXT, `riskReturn` INTEGER, `strongOutcome` REAL, `likelyOutcome` REAL, `poorOutcome` REAL, PRIMARY KEY(`goalId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MissionContent` (`id` INTEGER, `key` TEXT, `missionContentJson` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MissionState` (`id` INTEGER, `key` TEXT, `title` TEXT, `status` TEXT, `durationLeft` TEXT, `startDate` INTEGER, `endDate` INTEGER, `initialRating` INTEGER, `finalRating` INTEGER, `finalRatingPageJson` TEXT, PRIMARY KEY(`id`))");
        // A short five-column table; amount is INTEGER while frequency, state and nextTransfer are
        // TEXT, and onValidateSchema repeats exactly these types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DrareNor` (`id` INTEGER, `amount` INTEGER, `frequency` TEXT, `state` TEXT, `nextTransfer` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavingsGoal` (`id` INTEGER, `name` TEXT, `created` TEXT, `user_id` INTEGER, `goal_image_id` INTEGER, `targetAmount` INTEGER, `currentBalance` INTEGER, `availableBalance` INTEGER, `aggregatedCurrentBalance` INTEGER, `aggregatedAvailableBalance` INTEGER, `aggregatedTargetAmount` INTEGER, `allConnectedGoals` TEXT, `status` TEXT, `saves` INTEGER, `inviteCode` TEXT, `connectedGoals` TEXT, `preInvestment` INTEGER, `estimatedCompletionDate` TEXT, `sharedSavingsGoalId` INTEGER, `eligibleForConversionToInvestment` INTEGER, `connectedInvestmentGoalId` INTEGER, `isFunded` INTEGER, `commentReadStatus` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ZenleDor` (`id` INTEGER, `ruleType` TEXT, `title` TEXT, `summary` TEXT, `shortDescription` TEXT, `longDescription` TEXT, `imageUrl` TEXT, `status` TEXT, `filters` TEXT, `savingsGoalsIds` TEXT, `investmentGoalsIds` TEXT, `fundingBankType` TEXT, `availableBankTypes` TEXT, `groupType` TEXT, `iftttData` TEXT, `staleZenleDorInfo` TEXT, PRIMARY KEY(`id`))");
        // A join table keyed on all three columns together, so the same rule and goal pair may
        // appear once per type_id. Rows that leave out type_id get 1 from the DEFAULT, which
        // onValidateSchema expects as the string "1".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ZenleDor2SavingsGoal` (`savings_rule_id` INTEGER NOT NULL, `savings_goal_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`savings_rule_id`, `savings_goal_id`, `type_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VersionStatus` (`id` INTEGER, `status` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, `registrationDate` TEXT, `avatarUrl` TEXT, `development` INTEGER, `emailVerified` INTEGER, `deletable` INTEGER, PRIMARY KEY(`id`))");
        // Unlike most tables here, every column is NOT NULL, id included, and onValidateSchema
        // flags all nine columns as not-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserGroup` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `created` TEXT NOT NULL, `user_profile` TEXT NOT NULL, `group_members` TEXT NOT NULL, `shared_goals` TEXT NOT NULL, `shared_investment_goals` TEXT NOT NULL, `invitations_pending_approval` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // All four columns are NOT NULL, so a group account row must carry a name, a balance and
        // bank JSON to be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserGroupAccounts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `availableBalance` INTEGER NOT NULL, `bankJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. This class creates it but never drops or clears it, so its row
        // survives both dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row. The hash written here must
        // equal the first hash passed to RoomOpenHelper below, or Room reports that it cannot
        // verify the schema on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3e5b6873657ab8d535e06843f5462b4')");
      }

      // Room uses this method for destructive migration. It drops the 21 data tables and then
      // notifies each registered callback, and Room follows it with createAllTables, so the rows
      // are lost but the schema comes back. IF EXISTS lets it run on a file where some tables were
      // never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AbTest`");
        _db.execSQL("DROP TABLE IF EXISTS `Accounts`");
        _db.execSQL("DROP TABLE IF EXISTS `ActiveMembership`");
        _db.execSQL("DROP TABLE IF EXISTS `BankConnection`");
        _db.execSQL("DROP TABLE IF EXISTS `Budget`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomerInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `JalvotorAllocation`");
        _db.execSQL("DROP TABLE IF EXISTS `JalvotorSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `GoalImage`");
        _db.execSQL("DROP TABLE IF EXISTS `InvestmentGoal`");
        _db.execSQL("DROP TABLE IF EXISTS `InvestPortfolio`");
        _db.execSQL("DROP TABLE IF EXISTS `MissionContent`");
        _db.execSQL("DROP TABLE IF EXISTS `MissionState`");
        _db.execSQL("DROP TABLE IF EXISTS `DrareNor`");
        _db.execSQL("DROP TABLE IF EXISTS `SavingsGoal`");
        _db.execSQL("DROP TABLE IF EXISTS `ZenleDor`");
        _db.execSQL("DROP TABLE IF EXISTS `ZenleDor2SavingsGoal`");
        _db.execSQL("DROP TABLE IF EXISTS `VersionStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `UserGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `UserGroupAccounts`");
        // mCallbacks comes from the builder and is null when no callback was added, so every loop
        // over it in this delegate is guarded.
        if (mCallbacks != null) {
          // The size is read once before looping, and the callbacks run in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback receives the same handle after the tables are gone and before
            // createAllTables rebuilds them.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the first creation of the file to each builder callback's onCreate; by then
      // createAllTables has already made the tables, so callbacks may write to them.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished. The order matters: the
      // handle is stored first, then the invalidation tracker is set up on it, and only then do
      // callbacks run, so any write a callback makes happens with the tracker in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the inherited field that the base class uses for its own
        // access to the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops any FTS content-sync triggers before migrations run; none of the tables created in
      // createAllTables is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table in the file with the shape the entities expect. It goes table by table
      // in the same order as createAllTables and stops at the first difference. A mismatch returns
      // a failed result that names the table and an entity class and prints the expected and found
      // structures, and Room then refuses to open the database. Success comes only when all 21
      // tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a SQL type, a not-null flag, its position in the primary key
        // (0 when not part of it) and a default value (null for none). The capacity of 4 equals
        // AbTest's column count.
        final HashMap<String, TableInfo.Column> _columnsAbTest = new HashMap<String, TableInfo.Column>(4);
        // id is nullable yet sits at key position 1, matching PRIMARY KEY(`id`) on a column
        // declared without NOT NULL.
        _columnsAbTest.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsAbTest.put("testName", new TableInfo.Column("testName", "TEXT", false, 0, null, 1));
        _columnsAbTest.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, 1));
        _columnsAbTest.put("metaData", new TableInfo.Column("metaData", "TEXT", false, 0, null, 1));
        // The sets are empty because no table declares foreign keys or indices. TableInfo.equals
        // compares these too, so an index added to the SQL without a matching entry here would
        // fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAbTest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAbTest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAbTest = new TableInfo("AbTest", _columnsAbTest, _foreignKeysAbTest, _indicesAbTest);
        // TableInfo.read asks the file for its own description of the table, so a table that is
        // missing entirely reads back with no columns and fails the comparison.
        final TableInfo _existingAbTest = TableInfo.read(_db, "AbTest");
        // Columns are matched by name, so their order in the file does not matter. Each column is
        // compared on type, nullability, key position and default, so any one of these differing
        // fails.
        if (! _infoAbTest.equals(_existingAbTest)) {
          // Returning here skips every later table, so the message reports only the first
          // mismatch. For example, with AbTest intact and Accounts lacking commentReadStatus, the
          // result names Accounts and no table after it is read.
          return new RoomOpenHelper.ValidationResult(false, "AbTest(com.torrevik.data.db.models.AbTestEntity).\n"
                  + " Expected:\n" + _infoAbTest + "\n"
                  + " Found:\n" + _existingAbTest);
        }
        // The capacity of 22 matches the 22 Accounts columns. The names and types repeat the
        // CREATE statement for Accounts exactly, e.g. availableBalance and currentBalance as
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(22);
        _columnsAccounts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsAccounts.put("bankJson", new TableInfo.Column("bankJson", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("bankConnectionId", new TableInfo.Column("bankConnectionId", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("activeStatus", new TableInfo.Column("activeStatus", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("assetClass", new TableInfo.Column("assetClass", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("torrevikBank", new TableInfo.Column("torrevikBank", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("routingNumber", new TableInfo.Column("routingNumber", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("usedForRules", new TableInfo.Column("usedForRules", "INTEGER", false, 0, null, 1));
        // Balances are INTEGER both here and in the SQL; declaring one side as REAL would change
        // the reported type and fail validation.
        _columnsAccounts.put("availableBalance", new TableInfo.Column("availableBalance", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("currentBalance", new TableInfo.Column("currentBalance", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("usableAsFundingSource", new TableInfo.Column("usableAsFundingSource", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("extendedAccountId", new TableInfo.Column("extendedAccountId", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("upcomingDeposits", new TableInfo.Column("upcomingDeposits", "INTEGER", false, 0, null, 1));
        _columnsAccounts.put("commentReadStatus", new TableInfo.Column("commentReadStatus", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccounts = new TableInfo("Accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        final TableInfo _existingAccounts = TableInfo.read(_db, "Accounts");
        if (! _infoAccounts.equals(_existingAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "Accounts(com.torrevik.data.db.models.AccountEntity).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        // Seven nullable columns with id as the only key; amount and discountedFrom are INTEGER,
        // and the rest are TEXT apart from id.
        final HashMap<String, TableInfo.Column> _columnsActiveMembership = new HashMap<String, TableInfo.Column>(7);
        _columnsActiveMembership.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsActiveMembership.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsActiveMembership.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, 1));
        _columnsActiveMembership.put("renewDate", new TableInfo.Column("renewDate", "TEXT", false, 0, null, 1));
        _columnsActiveMembership.put("paymentInterval", new TableInfo.Column("paymentInterval", "TEXT", false, 0, null, 1));
        _columnsActiveMembership.put("discountedFrom", new TableInfo.Column("discountedFrom", "INTEGER", false, 0, null, 1));
        _columnsActiveMembership.put("capabilities", new TableInfo.Column("capabilities", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveMembership = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveMembership = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveMembership = new TableInfo("ActiveMembership", _columnsActiveMembership, _foreignKeysActiveMembership, _indicesActiveMembership);
        final TableInfo _existingActiveMembership = TableInfo.read(_db, "ActiveMembership");
        if (! _infoActiveMembership.equals(_existingActiveMembership)) {
          return new RoomOpenHelper.ValidationResult(false, "ActiveMembership(com.torrevik.data.db.models.ActiveMembershipEntity).\n"
                  + " Expected:\n" + _infoActiveMembership + "\n"
                  + " Found:\n" + _existingActiveMembership);
        }
        final HashMap<String, TableInfo.Column> _columnsBankConnection = new HashMap<String, TableInfo.Column>(9);
        _columnsBankConnection.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsBankConnection.put("bankJson", new TableInfo.Column("bankJson", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsBankConnection.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("errorCode", new TableInfo.Column("errorCode", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("lastSuccessfulUpdate", new TableInfo.Column("lastSuccessfulUpdate", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("lastUpdateError", new TableInfo.Column("lastUpdateError", "TEXT", false, 0, null, 1));
        _columnsBankConnection.put("torrevikBank", new TableInfo.Column("torrevikBank", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBankConnection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBankConnection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBankConnection = new TableInfo("BankConnection", _columnsBankConnection, _foreignKeysBankConnection, _indicesBankConnection);
        final TableInfo _existingBankConnection = TableInfo.read(_db, "BankConnection");
        if (! _infoBankConnection.equals(_existingBankConnection)) {
          return new RoomOpenHelper.ValidationResult(false, "BankConnection(com.torrevik.data.db.models.BankConnectionEntity).\n"
                  + " Expected:\n" + _infoBankConnection + "\n"
                  + " Found:\n" + _existingBankConnection);
        }
        // Twelve columns, matching the Budget CREATE statement; the JSON-named columns are checked
        // only as TEXT, never by content.
        final HashMap<String, TableInfo.Column> _columnsBudget = new HashMap<String, TableInfo.Column>(12);
        _columnsBudget.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsBudget.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, 1));
        _columnsBudget.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsBudget.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsBudget.put("statusMessage", new TableInfo.Column("statusMessage", "TEXT", false, 0, null, 1));
        _columnsBudget.put("periodStart", new TableInfo.Column("periodStart", "TEXT", false, 0, null, 1));
        _columnsBudget.put("periodEnd", new TableInfo.Column("periodEnd", "TEXT", false, 0, null, 1));
        _columnsBudget.put("period", new TableInfo.Column("period", "INTEGER", false, 0, null, 1));
        _columnsBudget.put("totalPeriods", new TableInfo.Column("totalPeriods", "INTEGER", false, 0, null, 1));
        _columnsBudget.put("transactionsJson", new TableInfo.Column("transactionsJson", "TEXT", false, 0, null, 1));
        _columnsBudget.put("manualEntriesJson", new TableInfo.Column("manualEntriesJson", "TEXT", false, 0, null, 1));
        _columnsBudget.put("navigation", new TableInfo.Column("navigation", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBudget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBudget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBudget = new TableInfo("Budget", _columnsBudget, _foreignKeysBudget, _indicesBudget);
        final TableInfo _existingBudget = TableInfo.read(_db, "Budget");
        if (! _infoBudget.equals(_existingBudget)) {
          return new RoomOpenHelper.ValidationResult(false, "Budget(com.torrevik.data.db.models.BudgetEntity).\n"
                  + " Expected:\n" + _infoBudget + "\n"
                  + " Found:\n" + _existingBudget);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomerInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomerInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCustomerInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsCustomerInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsCustomerInfo.put("accountsJson", new TableInfo.Column("accountsJson", "TEXT", false, 0, null, 1));
        _columnsCustomerInfo.put("errorJson", new TableInfo.Column("errorJson", "TEXT", false, 0, null, 1));
        _columnsCustomerInfo.put("transactionCutoffDate", new TableInfo.Column("transactionCutoffDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerInfo = new TableInfo("CustomerInfo", _columnsCustomerInfo, _foreignKeysCustomerInfo, _indicesCustomerInfo);
        final TableInfo _existingCustomerInfo = TableInfo.read(_db, "CustomerInfo");
        if (! _infoCustomerInfo.equals(_existingCustomerInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerInfo(com.torrevik.data.db.models.CustomerInfoEntity).\n"
                  + " Expected:\n" + _infoCustomerInfo + "\n"
                  + " Found:\n" + _existingCustomerInfo);
        }
        // The capacity of 9 covers the nine JalvotorAllocation columns. This is the first table in
        // the sequence whose not-null flags are true.
        final HashMap<String, TableInfo.Column> _columnsJalvotorAllocation = new HashMap<String, TableInfo.Column>(9);
        _columnsJalvotorAllocation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // The true flags mirror the NOT NULL columns of JalvotorAllocation; id alone stays nullable.
        _columnsJalvotorAllocation.put("jalvotor_id", new TableInfo.Column("jalvotor_id", "INTEGER", true, 0, null, 1));
        _columnsJalvotorAllocation.put("jalvotor_type", new TableInfo.Column("jalvotor_type", "TEXT", true, 0, null, 1));
        _columnsJalvotorAllocation.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        _columnsJalvotorAllocation.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, 1));
        _columnsJalvotorAllocation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsJalvotorAllocation.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsJalvotorAllocation.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsJalvotorAllocation.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJalvotorAllocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJalvotorAllocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJalvotorAllocation = new TableInfo("JalvotorAllocation", _columnsJalvotorAllocation, _foreignKeysJalvotorAllocation, _indicesJalvotorAllocation);
        final TableInfo _existingJalvotorAllocation = TableInfo.read(_db, "JalvotorAllocation");
        if (! _infoJalvotorAllocation.equals(_existingJalvotorAllocation)) {
          return new RoomOpenHelper.ValidationResult(false, "JalvotorAllocation(com.torrevik.data.db.models.JalvotorAllocationEntity).\n"
                  + " Expected:\n" + _infoJalvotorAllocation + "\n"
                  + " Found:\n" + _existingJalvotorAllocation);
        }
        // The schedule values are separate flat columns prefixed schedule_, so each one is checked
        // on its own rather than as a single TEXT value.
        final HashMap<String, TableInfo.Column> _columnsJalvotorSettings = new HashMap<String, TableInfo.Column>(11);
        _columnsJalvotorSettings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // Only paycheck_amount is flagged true, matching the single NOT NULL in the JalvotorSettings
        // SQL.
        _columnsJalvotorSettings.put("paycheck_amount", new TableInfo.Column("paycheck_amount", "INTEGER", true, 0, null, 1));
        _columnsJalvotorSettings.put("account_id", new TableInfo.Column("account_id", "INTEGER", false, 0, null, 1));
        _columnsJalvotorSettings.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_frequency_key", new TableInfo.Column("schedule_frequency_key", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_name", new TableInfo.Column("schedule_name", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_description", new TableInfo.Column("schedule_description", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_next_deposit_date", new TableInfo.Column("schedule_next_deposit_date", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_paychecks_per_year", new TableInfo.Column("schedule_paychecks_per_year", "INTEGER", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_week_day", new TableInfo.Column("schedule_week_day", "TEXT", false, 0, null, 1));
        _columnsJalvotorSettings.put("schedule_days_of_month", new TableInfo.Column("schedule_days_of_month", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJalvotorSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJalvotorSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJalvotorSettings = new TableInfo("JalvotorSettings", _columnsJalvotorSettings, _foreignKeysJalvotorSettings, _indicesJalvotorSettings);
        final TableInfo _existingJalvotorSettings = TableInfo.read(_db, "JalvotorSettings");
        if (! _infoJalvotorSettings.equals(_existingJalvotorSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "JalvotorSettings(com.torrevik.data.db.models.JalvotorSettingsEntity).\n"
                  + " Expected:\n" + _infoJalvotorSettings + "\n"
                  + " Found:\n" + _existingJalvotorSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsGoalImage = new HashMap<String, TableInfo.Column>(9);
        _columnsGoalImage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsGoalImage.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsGoalImage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("externalCopyright", new TableInfo.Column("externalCopyright", "TEXT", false, 0, null, 1));
        _columnsGoalImage.put("externalUrl", new TableInfo.Column("externalUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoalImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoalImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoalImage = new TableInfo("GoalImage", _columnsGoalImage, _foreignKeysGoalImage, _indicesGoalImage);
        final TableInfo _existingGoalImage = TableInfo.read(_db, "GoalImage");
        if (! _infoGoalImage.equals(_existingGoalImage)) {
          return new RoomOpenHelper.ValidationResult(false, "GoalImage(com.torrevik.data.db.models.GoalImageEntity).\n"
                  + " Expected:\n" + _infoGoalImage + "\n"
                  + " Found:\n" + _existingGoalImage);
        }
        // With 27 columns this is the widest table. targetDate and created are INTEGER here, while
        // SavingsGoal stores created as TEXT, so each block must copy its own table's types rather
        // than a shared list.
        final HashMap<String, TableInfo.Column> _columnsInvestmentGoal = new HashMap<String, TableInfo.Column>(27);
        _columnsInvestmentGoal.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsInvestmentGoal.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("targetDate", new TableInfo.Column("targetDate", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("currentBalance", new TableInfo.Column("currentBalance", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("currentGains", new TableInfo.Column("currentGains", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("positionsBalance", new TableInfo.Column("positionsBalance", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("cashBalance", new TableInfo.Column("cashBalance", "INTEGER", false, 0, null, 1));
        // totalGainsPercentage is the only REAL column in this table; a file holding it as INTEGER
        // would fail here.
        _columnsInvestmentGoal.put("totalGainsPercentage", new TableInfo.Column("totalGainsPercentage", "REAL", false, 0, null, 1));
        _columnsInvestmentGoal.put("totalDepositsAmount", new TableInfo.Column("totalDepositsAmount", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("totalWithdrawalsAmount", new TableInfo.Column("totalWithdrawalsAmount", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("targetAmount", new TableInfo.Column("targetAmount", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("aggregatedCurrentBalance", new TableInfo.Column("aggregatedCurrentBalance", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("aggregatedAvailableBalance", new TableInfo.Column("aggregatedAvailableBalance", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("aggregatedTargetAmount", new TableInfo.Column("aggregatedTargetAmount", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("allConnectedGoals", new TableInfo.Column("allConnectedGoals", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("apexAccountNumber", new TableInfo.Column("apexAccountNumber", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("upcomingWithdrawals", new TableInfo.Column("upcomingWithdrawals", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("upcomingDeposits", new TableInfo.Column("upcomingDeposits", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("upcomingCount", new TableInfo.Column("upcomingCount", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("convertedSavingsGoalId", new TableInfo.Column("convertedSavingsGoalId", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("isFunded", new TableInfo.Column("isFunded", "INTEGER", false, 0, null, 1));
        _columnsInvestmentGoal.put("commentReadStatus", new TableInfo.Column("commentReadStatus", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsInvestmentGoal.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvestmentGoal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvestmentGoal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvestmentGoal = new TableInfo("InvestmentGoal", _columnsInvestmentGoal, _foreignKeysInvestmentGoal, _indicesInvestmentGoal);
        final TableInfo _existingInvestmentGoal = TableInfo.read(_db, "InvestmentGoal");
        if (! _infoInvestmentGoal.equals(_existingInvestmentGoal)) {
          return new RoomOpenHelper.ValidationResult(false, "InvestmentGoal(com.torrevik.data.db.models.InvestmentGoalEntity).\n"
                  + " Expected:\n" + _infoInvestmentGoal + "\n"
                  + " Found:\n" + _existingInvestmentGoal);
        }
        // The key column is goalId at position 1, and this table has no id column at all.
        final HashMap<String, TableInfo.Column> _columnsInvestPortfolio = new HashMap<String, TableInfo.Column>(9);
        _columnsInvestPortfolio.put("goalId", new TableInfo.Column("goalId", "INTEGER", false, 1, null, 1));
        _columnsInvestPortfolio.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsInvestPortfolio.put("portfolioKey", new TableInfo.Column("portfolioKey", "TEXT", false, 0, null, 1));
        _columnsInvestPortfolio.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsInvestPortfolio.put("descriptionShort", new TableInfo.Column("descriptionShort", "TEXT", false, 0, null, 1));
        _columnsInvestPortfolio.put("riskReturn", new TableInfo.Column("riskReturn", "INTEGER", false, 0, null, 1));
        // The three outcome columns are REAL both here and in the SQL, so their types must stay
        // aligned on both sides.
        _columnsInvestPortfolio.put("strongOutcome", new TableInfo.Column("strongOutcome", "REAL", false, 0, null, 1));
        _columnsInvestPortfolio.put("likelyOutcome", new TableInfo.Column("likelyOutcome", "REAL", false, 0, null, 1));
        _columnsInvestPortfolio.put("poorOutcome", new TableInfo.Column("poorOutcome", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvestPortfolio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvestPortfolio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvestPortfolio = new TableInfo("InvestPortfolio", _columnsInvestPortfolio, _foreignKeysInvestPortfolio, _indicesInvestPortfolio);
        final TableInfo _existingInvestPortfolio = TableInfo.read(_db, "InvestPortfolio");
        if (! _infoInvestPortfolio.equals(_existingInvestPortfolio)) {
          return new RoomOpenHelper.ValidationResult(false, "InvestPortfolio(com.torrevik.data.db.models.InvestPortfolioEntity).\n"
                  + " Expected:\n" + _infoInvestPortfolio + "\n"
                  + " Found:\n" + _existingInvestPortfolio);
        }
        // Three nullable columns; missionContentJson is checked only as TEXT.
        final HashMap<String, TableInfo.Column> _columnsMissionContent = new HashMap<String, TableInfo.Column>(3);
        _columnsMissionContent.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMissionContent.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsMissionContent.put("missionContentJson", new TableInfo.Column("missionContentJson", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMissionContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMissionContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMissionContent = new TableInfo("MissionContent", _columnsMissionContent, _foreignKeysMissionContent, _indicesMissionContent);
        final TableInfo _existingMissionContent = TableInfo.read(_db, "MissionContent");
        if (! _infoMissionContent.equals(_existingMissionContent)) {
          return new RoomOpenHelper.ValidationResult(false, "MissionContent(com.torrevik.data.db.models.MissionContentEntity).\n"
                  + " Expected:\n" + _infoMissionContent + "\n"
                  + " Found:\n" + _existingMissionContent);
        }
        // startDate and endDate are INTEGER and durationLeft is TEXT, exactly as in the
        // MissionState CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMissionState = new HashMap<String, TableInfo.Column>(10);
        _columnsMissionState.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMissionState.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsMissionState.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsMissionState.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsMissionState.put("durationLeft", new TableInfo.Column("durationLeft", "TEXT", false, 0, null, 1));
        _columnsMissionState.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
        _columnsMissionState.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, 1));
        _columnsMissionState.put("initialRating", new TableInfo.Column("initialRating", "INTEGER", false, 0, null, 1));
        _columnsMissionState.put("finalRating", new TableInfo.Column("finalRating", "INTEGER", false, 0, null, 1));
        _columnsMissionState.put("finalRatingPageJson", new TableInfo.Column("finalRatingPageJson", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMissionState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMissionState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMissionState = new TableInfo("MissionState", _columnsMissionState, _foreignKeysMissionState, _indicesMissionState);
        final TableInfo _existingMissionState = TableInfo.read(_db, "MissionState");
        if (! _infoMissionState.equals(_existingMissionState)) {
          return new RoomOpenHelper.ValidationResult(false, "MissionState(com.torrevik.data.db.models.MissionStateEntity).\n"
                  + " Expected:\n" + _infoMissionState + "\n"
                  + " Found:\n" + _existingMissionState);
        }
        // Five columns with id as the sole key, mirroring the DrareNor CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDrareNor = new HashMap<String, TableInfo.Column>(5);
        _columnsDrareNor.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDrareNor.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, 1));
        _columnsDrareNor.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, 1));
        _columnsDrareNor.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsDrareNor.put("nextTransfer", new TableInfo.Column("nextTransfer", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrareNor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrareNor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrareNor = new TableInfo("DrareNor", _columnsDrareNor, _foreignKeysDrareNor, _indicesDrareNor);
        final TableInfo _existingDrareNor = TableInfo.read(_db, "DrareNor");
        if (! _infoDrareNor.equals(_existingDrareNor)) {
          return new RoomOpenHelper.ValidationResult(false, "DrareNor(com.torrevik.data.db.models.DrareNorEntity).\n"
                  + " Expected:\n" + _infoDrareNor + "\n"
                  + " Found:\n" + _existingDrareNor);
        }
        // 23 columns; created and estimatedCompletionDate are TEXT here, unlike created in
        // InvestmentGoal, which is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSavingsGoal = new HashMap<String, TableInfo.Column>(23);
        _columnsSavingsGoal.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSavingsGoal.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("goal_image_id", new TableInfo.Column("goal_image_id", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("targetAmount", new TableInfo.Column("targetAmount", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("currentBalance", new TableInfo.Column("currentBalance", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("availableBalance", new TableInfo.Column("availableBalance", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("aggregatedCurrentBalance", new TableInfo.Column("aggregatedCurrentBalance", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("aggregatedAvailableBalance", new TableInfo.Column("aggregatedAvailableBalance", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("aggregatedTargetAmount", new TableInfo.Column("aggregatedTargetAmount", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("allConnectedGoals", new TableInfo.Column("allConnectedGoals", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("saves", new TableInfo.Column("saves", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("inviteCode", new TableInfo.Column("inviteCode", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("connectedGoals", new TableInfo.Column("connectedGoals", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("preInvestment", new TableInfo.Column("preInvestment", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("estimatedCompletionDate", new TableInfo.Column("estimatedCompletionDate", "TEXT", false, 0, null, 1));
        _columnsSavingsGoal.put("sharedSavingsGoalId", new TableInfo.Column("sharedSavingsGoalId", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("eligibleForConversionToInvestment", new TableInfo.Column("eligibleForConversionToInvestment", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("connectedInvestmentGoalId", new TableInfo.Column("connectedInvestmentGoalId", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("isFunded", new TableInfo.Column("isFunded", "INTEGER", false, 0, null, 1));
        _columnsSavingsGoal.put("commentReadStatus", new TableInfo.Column("commentReadStatus", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavingsGoal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavingsGoal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavingsGoal = new TableInfo("SavingsGoal", _columnsSavingsGoal, _foreignKeysSavingsGoal, _indicesSavingsGoal);
        final TableInfo _existingSavingsGoal = TableInfo.read(_db, "SavingsGoal");
        if (! _infoSavingsGoal.equals(_existingSavingsGoal)) {
          return new RoomOpenHelper.ValidationResult(false, "SavingsGoal(com.torrevik.data.db.models.SavingsGoalEntity).\n"
                  + " Expected:\n" + _infoSavingsGoal + "\n"
                  + " Found:\n" + _existingSavingsGoal);
        }
        // Sixteen columns, every one nullable and all TEXT except id; list-like columns such as
        // savingsGoalsIds are stored as single TEXT values.
        final HashMap<String, TableInfo.Column> _columnsZenleDor = new HashMap<String, TableInfo.Column>(16);
        _columnsZenleDor.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsZenleDor.put("ruleType", new TableInfo.Column("ruleType", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("longDescription", new TableInfo.Column("longDescription", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("filters", new TableInfo.Column("filters", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("savingsGoalsIds", new TableInfo.Column("savingsGoalsIds", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("investmentGoalsIds", new TableInfo.Column("investmentGoalsIds", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("fundingBankType", new TableInfo.Column("fundingBankType", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("availableBankTypes", new TableInfo.Column("availableBankTypes", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("groupType", new TableInfo.Column("groupType", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("iftttData", new TableInfo.Column("iftttData", "TEXT", false, 0, null, 1));
        _columnsZenleDor.put("staleZenleDorInfo", new TableInfo.Column("staleZenleDorInfo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZenleDor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZenleDor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZenleDor = new TableInfo("ZenleDor", _columnsZenleDor, _foreignKeysZenleDor, _indicesZenleDor);
        final TableInfo _existingZenleDor = TableInfo.read(_db, "ZenleDor");
        if (! _infoZenleDor.equals(_existingZenleDor)) {
          return new RoomOpenHelper.ValidationResult(false, "ZenleDor(com.torrevik.data.db.models.ZenleDorEntity).\n"
                  + " Expected:\n" + _infoZenleDor + "\n"
                  + " Found:\n" + _existingZenleDor);
        }
        // The variables are named ZenleDor2Goal, but the table built and read is
        // ZenleDor2SavingsGoal.
        final HashMap<String, TableInfo.Column> _columnsZenleDor2Goal = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1, 2 and 3 follow the column order in PRIMARY KEY(savings_rule_id,
        // savings_goal_id, type_id). Reordering that key in the SQL changes the positions read
        // from the file and fails validation.
        _columnsZenleDor2Goal.put("savings_rule_id", new TableInfo.Column("savings_rule_id", "INTEGER", true, 1, null, 1));
        _columnsZenleDor2Goal.put("savings_goal_id", new TableInfo.Column("savings_goal_id", "INTEGER", true, 2, null, 1));
        // "1" is the default as SQLite reports it for DEFAULT 1, so the comparison is between two
        // strings.
        _columnsZenleDor2Goal.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 3, "1", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZenleDor2Goal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZenleDor2Goal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZenleDor2Goal = new TableInfo("ZenleDor2SavingsGoal", _columnsZenleDor2Goal, _foreignKeysZenleDor2Goal, _indicesZenleDor2Goal);
        final TableInfo _existingZenleDor2Goal = TableInfo.read(_db, "ZenleDor2SavingsGoal");
        if (! _infoZenleDor2Goal.equals(_existingZenleDor2Goal)) {
          return new RoomOpenHelper.ValidationResult(false, "ZenleDor2SavingsGoal(com.torrevik.data.db.models.ZenleDor2GoalEntity).\n"
                  + " Expected:\n" + _infoZenleDor2Goal + "\n"
                  + " Found:\n" + _existingZenleDor2Goal);
        }
        // The smallest table, holding only an id and a status string.
        final HashMap<String, TableInfo.Column> _columnsVersionStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsVersionStatus.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsVersionStatus.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersionStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersionStatus = new TableInfo("VersionStatus", _columnsVersionStatus, _foreignKeysVersionStatus, _indicesVersionStatus);
        final TableInfo _existingVersionStatus = TableInfo.read(_db, "VersionStatus");
        if (! _infoVersionStatus.equals(_existingVersionStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "VersionStatus(com.torrevik.data.db.models.VersionStatusEntity).\n"
                  + " Expected:\n" + _infoVersionStatus + "\n"
                  + " Found:\n" + _existingVersionStatus);
        }
        // Ten nullable columns; development, emailVerified and deletable are INTEGER columns, and
        // the rest after id are TEXT.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(10);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsUser.put("registrationDate", new TableInfo.Column("registrationDate", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("development", new TableInfo.Column("development", "INTEGER", false, 0, null, 1));
        _columnsUser.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", false, 0, null, 1));
        _columnsUser.put("deletable", new TableInfo.Column("deletable", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.torrevik.data.db.models.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Every UserGroup column is flagged not-null, id included, matching the NOT NULL on each
        // column in its SQL.
        final HashMap<String, TableInfo.Column> _columnsUserGroup = new HashMap<String, TableInfo.Column>(9);
        _columnsUserGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserGroup.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
        _columnsUserGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("user_profile", new TableInfo.Column("user_profile", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("group_members", new TableInfo.Column("group_members", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("shared_goals", new TableInfo.Column("shared_goals", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("shared_investment_goals", new TableInfo.Column("shared_investment_goals", "TEXT", true, 0, null, 1));
        _columnsUserGroup.put("invitations_pending_approval", new TableInfo.Column("invitations_pending_approval", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserGroup = new TableInfo("UserGroup", _columnsUserGroup, _foreignKeysUserGroup, _indicesUserGroup);
        final TableInfo _existingUserGroup = TableInfo.read(_db, "UserGroup");
        if (! _infoUserGroup.equals(_existingUserGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "UserGroup(com.torrevik.data.db.models.UserGroupEntity).\n"
                  + " Expected:\n" + _infoUserGroup + "\n"
                  + " Found:\n" + _existingUserGroup);
        }
        // All four UserGroupAccounts columns are flagged not-null, mirroring the NOT NULL on each
        // column in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserGroupAccounts = new HashMap<String, TableInfo.Column>(4);
        _columnsUserGroupAccounts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserGroupAccounts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUserGroupAccounts.put("availableBalance", new TableInfo.Column("availableBalance", "INTEGER", true, 0, null, 1));
        _columnsUserGroupAccounts.put("bankJson", new TableInfo.Column("bankJson", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserGroupAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserGroupAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserGroupAccounts = new TableInfo("UserGroupAccounts", _columnsUserGroupAccounts, _foreignKeysUserGroupAccounts, _indicesUserGroupAccounts);
        final TableInfo _existingUserGroupAccounts = TableInfo.read(_db, "UserGroupAccounts");
        if (! _infoUserGroupAccounts.equals(_existingUserGroupAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "UserGroupAccounts(com.torrevik.data.db.models.UserGroupAccountEntity).\n"
                  + " Expected:\n" + _infoUserGroupAccounts + "\n"
                  + " Found:\n" + _existingUserGroupAccounts);
        }
        // Reached only when all 21 tables have matched; a null message goes with success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs after migrations; the body is empty, so nothing happens at that point.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "e3e5b6873657ab8d535e06843f5462b4", "9c8557877b5ce5669bbef03efe5fd824");
    // Only the context, the file name and the Room callback go into the SQLite configuration. A
    // null name, which SupportSQLiteOpenHelper treats as an in-memory database, passes through
    // unchanged.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation opens the file; this
    // class works only through the SupportSQLite interfaces it returns.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations exist, so every step up to version 90 must come from migrations or
   * from the destructive fallback configured on the builder.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList() with no arguments gives a fixed-size empty list, so adding to it throws
    // UnsupportedOperationException.
    return Arrays.asList();
  }

  /**
   * No migration needs a spec class, so Room has nothing to match against the specs it passes to
   * getAutoMigrations.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new, empty and mutable set is created on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes that its implementation declares it needs.
   * Room checks this map at start-up against the converters given to the builder and fails if one
   * is missing. Each key's list must therefore come from the class that interface's getter
   * actually builds.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // entryDao builds a UserDaoImpl, so EntryDao takes that class's converter list.
    _typeConvertersMap.put(EntryDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VersionStatusDao.class, VersionStatusDaoImpl.getRequiredConverters());
    // getUserRecordDao builds a ZenleDorDaoImpl, hence this pairing.
    _typeConvertersMap.put(UserRecordDao.class, ZenleDorDaoImpl.getRequiredConverters());
    // getZenleDorDao builds a ZenleDorSavingsGoalDaoImpl, hence this pairing.
    _typeConvertersMap.put(ZenleDorDao.class, ZenleDorSavingsGoalDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SavingsGoalDao.class, SavingsGoalDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DrareNorDao.class, DrareNorDaoImpl.getRequiredConverters());
    // ProfileDao (the MissionState DAO) pairs with ActiveMembershipDaoDefaultImpl, while RecordDao
    // below pairs with ActiveMembershipDaoImpl; the two are different classes.
    _typeConvertersMap.put(ProfileDao.class, ActiveMembershipDaoDefaultImpl.getRequiredConverters());
    _typeConvertersMap.put(MissionContentDao.class, MissionContentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InvestPortfolioDao.class, InvestPortfolioDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InvestmentGoalDao.class, InvestmentGoalDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GoalImageDao.class, GoalImageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(JalvotorSettingsDao.class, JalvotorSettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(JalvotorAllocationDao.class, JalvotorAllocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CustomerInfoDao.class, CustomerInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BudgetDao.class, BudgetDaoImpl.getRequiredConverters());
    // BankConnectionDao_Impl ends in _Impl where most others end in Impl; the converter list must
    // come from this exact class, the one bankConnectionDao builds.
    _typeConvertersMap.put(BankConnectionDao.class, BankConnectionDao_Impl.getRequiredConverters());
    // recordDao constructs ActiveMembershipDaoImpl, so RecordDao takes that class's converters.
    _typeConvertersMap.put(RecordDao.class, ActiveMembershipDaoImpl.getRequiredConverters());
    // getAccountDao builds an AccountDaoImpl.
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    // testDao builds an AbTestDaoImpl, so TestDao pairs with that class.
    _typeConvertersMap.put(TestDao.class, AbTestDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserGroupDao.class, UserGroupDaoImpl.getRequiredConverters());
    // accountSnapshotDao builds a UserGroupAccountDaoImpl, so AccountSnapshotDao pairs with that
    // class.
    _typeConvertersMap.put(AccountSnapshotDao.class, UserGroupAccountDaoImpl.getRequiredConverters());
    // A new map is built on each call, and its 21 keys match the 21 DAO getters one for one.
    return _typeConvertersMap;
  }

  /**
   * Returns the one AbTestDaoImpl for this database, built on first use. The unlocked read serves
   * every call after the first. Two first callers may both see null, so the check is repeated
   * under the lock on this instance: only the first creates the DAO, and the second returns it.
   */
  @Override
  public TestDao testDao() {
    // Fast path. Because the field is volatile, a non-null value seen here is a fully built DAO,
    // and no lock is taken.
    if (testDao != null) {
      return testDao;
    } else {
      // The lock is the database object itself, shared by all 21 getters, so building one DAO
      // briefly blocks the first calls to the others.
      synchronized(this) {
        // Second check: another thread may have built the DAO between the first read and taking
        // the lock.
        if(testDao == null) {
          // Each DAO receives this database and so issues its queries through this instance.
          testDao = new AbTestDaoImpl(this);
        }
        // The return sits inside the lock, so the caller gets the value this block just wrote or
        // found.
        return testDao;
      }
    }
  }

  /**
   * Uses the same lazy, locked construction as testDao and produces one AccountDaoImpl per
   * database instance.
   */
  @Override
  public AccountDao accountDao() {
    if (accountDao != null) {
      return accountDao;
    } else {
      synchronized(this) {
        if(accountDao == null) {
          accountDao = new AccountDaoImpl(this);
        }
        return accountDao;
      }
    }
  }

  /**
   * Same pattern, backed by recordDao; it builds an ActiveMembershipDaoImpl, not the class used by
   * getActiveMembershipDao.
   */
  @Override
  public RecordDao recordDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          // The field is typed RecordDao but the object is an ActiveMembershipDaoImpl; later calls
          // return this same object without locking.
          recordDao = new ActiveMembershipDaoImpl(this);
        }
        return recordDao;
      }
    }
  }

  /**
   * Builds BankConnectionDao_Impl and caches it, so repeated calls return the same object.
   */
  @Override
  public BankConnectionDao bankConnectionDao() {
    if (bankConnectionDao != null) {
      return bankConnectionDao;
    } else {
      synchronized(this) {
        if(bankConnectionDao == null) {
          bankConnectionDao = new BankConnectionDao_Impl(this);
        }
        return bankConnectionDao;
      }
    }
  }

  /**
   * Caches one BudgetDaoImpl; the second check under the lock stops concurrent first calls from
   * building two.
   */
  @Override
  public BudgetDao budgetDao() {
    if (budgetDao != null) {
      return budgetDao;
    } else {
      synchronized(this) {
        if(budgetDao == null) {
          budgetDao = new BudgetDaoImpl(this);
        }
        return budgetDao;
      }
    }
  }

  /**
   * Same pattern, backed by customerInfoDao.
   */
  @Override
  public CustomerInfoDao customerInfoDao() {
    if (customerInfoDao != null) {
      return customerInfoDao;
    } else {
      synchronized(this) {
        if(customerInfoDao == null) {
          // Built at most once per database; later calls return it from the unlocked read at the
          // top.
          customerInfoDao = new CustomerInfoDaoImpl(this);
        }
        return customerInfoDao;
      }
    }
  }

  /**
   * Keeps one JalvotorAllocationDaoImpl per database, built on the first call and returned from
   * the field after that.
   */
  @Override
  public JalvotorAllocationDao jalvotorAllocationDao() {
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
   * Same pattern, backed by jalvotorSettingsDao.
   */
  @Override
  public JalvotorSettingsDao jalvotorSettingsDao() {
    if (jalvotorSettingsDao != null) {
      return jalvotorSettingsDao;
    } else {
      synchronized(this) {
        if(jalvotorSettingsDao == null) {
          jalvotorSettingsDao = new JalvotorSettingsDaoImpl(this);
        }
        return jalvotorSettingsDao;
      }
    }
  }

  /**
   * Lazily builds and caches one GoalImageDaoImpl under the shared lock.
   */
  @Override
  public GoalImageDao goalImageDao() {
    if (goalImageDao != null) {
      return goalImageDao;
    } else {
      synchronized(this) {
        if(goalImageDao == null) {
          goalImageDao = new GoalImageDaoImpl(this);
        }
        return goalImageDao;
      }
    }
  }

  /**
   * Same pattern, backed by investPortfolioDao.
   */
  @Override
  public InvestPortfolioDao investPortfolioDao() {
    if (investPortfolioDao != null) {
      return investPortfolioDao;
    } else {
      synchronized(this) {
        if(investPortfolioDao == null) {
          investPortfolioDao = new InvestPortfolioDaoImpl(this);
        }
        return investPortfolioDao;
      }
    }
  }

  /**
   * Returns the cached InvestmentGoalDaoImpl, creating it under the shared lock on first use.
   */
  @Override
  public InvestmentGoalDao investmentGoalDao() {
    if (investmentGoalDao != null) {
      return investmentGoalDao;
    } else {
      synchronized(this) {
        if(investmentGoalDao == null) {
          investmentGoalDao = new InvestmentGoalDaoImpl(this);
        }
        return investmentGoalDao;
      }
    }
  }

  /**
   * Returns the cached MissionContentDaoImpl, built once under the lock on this instance.
   */
  @Override
  public MissionContentDao missionContentDao() {
    if (missionContentDao != null) {
      return missionContentDao;
    } else {
      synchronized(this) {
        if(missionContentDao == null) {
          missionContentDao = new MissionContentDaoImpl(this);
        }
        return missionContentDao;
      }
    }
  }

  /**
   * Returns a ProfileDao backed by ActiveMembershipDaoDefaultImpl, built once under the shared
   * lock; it is a separate object from the ActiveMembershipDaoImpl that recordDao returns.
   */
  @Override
  public ProfileDao profileDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new ActiveMembershipDaoDefaultImpl(this);
        }
        return profileDao;
      }
    }
  }

  /**
   * Same pattern, backed by drareNorDao.
   */
  @Override
  public DrareNorDao drareNorDao() {
    if (drareNorDao != null) {
      return drareNorDao;
    } else {
      synchronized(this) {
        if(drareNorDao == null) {
          drareNorDao = new DrareNorDaoImpl(this);
        }
        return drareNorDao;
      }
    }
  }

  /**
   * Returns the cached SavingsGoalDaoImpl and creates it on the first call.
   */
  @Override
  public SavingsGoalDao savingsGoalDao() {
    if (savingsGoalDao != null) {
      return savingsGoalDao;
    } else {
      synchronized(this) {
        if(savingsGoalDao == null) {
          savingsGoalDao = new SavingsGoalDaoImpl(this);
        }
        return savingsGoalDao;
      }
    }
  }

  /**
   * Same pattern, backed by zenleDorDao; it builds ZenleDorSavingsGoalDaoImpl.
   */
  @Override
  public ZenleDorDao zenleDorDao() {
    if (zenleDorDao != null) {
      return zenleDorDao;
    } else {
      synchronized(this) {
        if(zenleDorDao == null) {
          // The field is typed ZenleDorDao, and the object stored is a ZenleDorSavingsGoalDaoImpl.
          zenleDorDao = new ZenleDorSavingsGoalDaoImpl(this);
        }
        return zenleDorDao;
      }
    }
  }

  /**
   * Same pattern, backed by userRecordDao; it builds ZenleDorDaoImpl.
   */
  @Override
  public UserRecordDao userRecordDao() {
    if (userRecordDao != null) {
      return userRecordDao;
    } else {
      synchronized(this) {
        if(userRecordDao == null) {
          // The field is typed UserRecordDao, and the object stored is a ZenleDorDaoImpl, whose
          // converters the map files under UserRecordDao.
          userRecordDao = new ZenleDorDaoImpl(this);
        }
        return userRecordDao;
      }
    }
  }

  /**
   * Same pattern, backed by entryDao; it builds UserDaoImpl.
   */
  @Override
  public EntryDao entryDao() {
    if (entryDao != null) {
      return entryDao;
    } else {
      synchronized(this) {
        if(entryDao == null) {
          // Created once; the EntryDao field keeps this UserDaoImpl for the life of the database
          // object.
          entryDao = new UserDaoImpl(this);
        }
        return entryDao;
      }
    }
  }

  /**
   * Same pattern, backed by accountSnapshotDao.
   */
  @Override
  public AccountSnapshotDao accountSnapshotDao() {
    if (accountSnapshotDao != null) {
      return accountSnapshotDao;
    } else {
      synchronized(this) {
        if(accountSnapshotDao == null) {
          // The field is typed AccountSnapshotDao, and the object stored is a
          // UserGroupAccountDaoImpl.
          accountSnapshotDao = new UserGroupAccountDaoImpl(this);
        }
        return accountSnapshotDao;
      }
    }
  }

  /**
   * Returns the cached UserGroupDaoImpl and creates it on the first call under the same lock as
   * the other getters.
   */
  @Override
  public UserGroupDao userGroupDao() {
    if (userGroupDao != null) {
      return userGroupDao;
    } else {
      synchronized(this) {
        if(userGroupDao == null) {
          userGroupDao = new UserGroupDaoImpl(this);
        }
        return userGroupDao;
      }
    }
  }

  /**
   * Same pattern, backed by versionStatusDao.
   */
  @Override
  public VersionStatusDao versionStatusDao() {
    if (versionStatusDao != null) {
      return versionStatusDao;
    } else {
      synchronized(this) {
        if(versionStatusDao == null) {
          // Built once; the unlocked read at the top of the method returns it on every later call.
          versionStatusDao = new VersionStatusDaoImpl(this);
        }
        return versionStatusDao;
      }
    }
  }
}
