/*
 * Supplies the app's local storage pieces. provideDatabase builds the Room database over the
 * on-disk file with its migration set. The two repository methods each wrap a prefs object and a
 * database: one into RoomAppRepository, exposed as RxDataRepository, and one into QRoomImplV2,
 * exposed as CoroutineDataRepository. A database has to exist before either repository can be
 * made, since both take it as an argument. The class keeps no fields, so it owns nothing it
 * returns, and the caller decides how long each object lives.
 */
package app.database.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dbimpl.QRoomImplV2 as RoomImplV2
import app.data.repository.RoomAppRepository
import app.database.migrations.AccountsMigration
import app.database.migrations.ActiveMembershipMigration
import app.database.migrations.AddActiveMembershipCapabilitiesColumn
import app.database.migrations.AddActiveMembershipDiscountedFromColumn
import app.database.migrations.AddActiveMembershipPaymentIntervalColumn
import app.database.migrations.AddBudgetManualEntriesColumn
import app.database.migrations.AddBudgetMetadataColumns
import app.database.migrations.AddCommentReadStatusColumns
import app.database.migrations.AddConnectedGoalsColumns
import app.database.migrations.AddJalvotorAllocationEnabledColumn
import app.database.migrations.AddJalvotorAllocationSortOrderColumn
import app.database.migrations.AddJalvotorSettingsDescriptionColumn
import app.database.migrations.AddJalvotorSettingsScheduleColumns
import app.database.migrations.AddGoalImageBackgroundColorColumn
import app.database.migrations.AddInvestmentGoalAccountTypeColumns
import app.database.migrations.AddInvestmentGoalAggregateColumns
import app.database.migrations.AddInvestmentGoalTotalsColumns
import app.database.migrations.AddSavingsGoalConversionColumns
import app.database.migrations.AddZenleDorIftttDataColumn
import app.database.migrations.AddZenleDorStaleInfoColumn
import app.database.migrations.AddSubscriptionFreeTrialDaysColumn
import app.database.migrations.AddUserDeletableColumn
import app.database.migrations.AddUserGroupInvitationsPendingColumn
import app.database.migrations.AddUserGroupSharedInvestmentGoalsColumn
import app.database.migrations.AddUserRegistrationDateColumn
import app.database.migrations.BankConnectionMigration56To57
import app.database.migrations.BankTableDropMigration31To32
import app.database.migrations.ClearBudgetTable
import app.database.migrations.CreateAbTestTable
import app.database.migrations.CreateActiveMembershipTable
import app.database.migrations.CreateJalvotorAllocationTable
import app.database.migrations.CreateJalvotorSettingsTable
import app.database.migrations.CreateMissionTables
import app.database.migrations.CreateDrareNorTable
import app.database.migrations.CreateSubscriptionTable
import app.database.migrations.CreateUserGroupTable
import app.database.migrations.DropGoalSuggestionTable
import app.database.migrations.DropPlaceAndCategoryTables
import app.database.migrations.GoalSuggestionMigration60To61
import app.database.migrations.InvestPortfolioDescriptionMigration34To35
import app.database.migrations.InvestmentGoalApexAccountMigration32To33
import app.database.migrations.InvestmentGoalMigration58To59
import app.database.migrations.InvestmentGoalPositionsBalanceMigration30To31
import app.database.migrations.InvestmentGoalTableMigration86To87
import app.database.migrations.NoOpMigration63To64
import app.database.migrations.RebuildCustomerInfoTable
import app.database.migrations.RebuildZenleDor2SavingsGoalTable
import app.database.migrations.RebuildUserTable
import app.database.migrations.RecreateAccountsTable
import app.database.migrations.RecreateZenleDorTable
import app.database.migrations.RecreateSubscriptionTable
import app.database.migrations.DrareNorMigration57To58
import app.database.migrations.ResetJalvotorAllocationPercent
import app.database.migrations.SavingsGoalMigration59To60
import app.database.migrations.SavingsGoalPreInvestmentMigration33To34
import app.database.migrations.SavingsGoalTableMigration85To86
import app.database.migrations.UserGroupAccountsMigration84To85
import app.database.migrations.UserGroupMigration
import app.database.migrations.UserGroupSettingsMigration82To83
import app.database.migrations.UserGroupTableMigration83To84
import app.prefs.QPrefs
import app.repository2.CoroutineDataRepository
import app.repository2.RxDataRepository
import com.torrevik.data.db.QRoomDatabase

/**
 * Holds no state, and each provide call returns a new object. Each separate RoomDatabase has its
 * own connections and invalidation tracking, so observers on one instance are not told of writes
 * made through another, even over the same file.
 */
class DatabaseModule {
    /**
     * Both repository methods accept any QRoomDatabase. Handing both the single instance from
     * provideDatabase keeps their reads, writes and change notifications on one Room object.
     */
    fun provideLocalRepository(prefs: QPrefs, roomDatabase: QRoomDatabase): RxDataRepository {
        return RoomAppRepository(prefs, roomDatabase)
    }

    /**
     * RoomImplV2 is the import alias of dbimpl.QRoomImplV2. It takes the same prefs and database
     * arguments as RoomAppRepository but is exposed through the coroutine interface.
     */
    fun provideCacheRepository(prefs: QPrefs, roomDatabase: QRoomDatabase): CoroutineDataRepository {
        return RoomImplV2(prefs, roomDatabase)
    }

    /**
     * build() does not open the file; Room opens it on first access, so a missing migration path
     * or a failing migration throws then, not here. A fresh install gets the tables Room creates
     * for the current version directly, and migrations run only when an existing file holds an
     * older version. A file holding a newer version than the schema also has no path, so it throws
     * as well. Since allowMainThreadQueries is not called, Room's default check rejects queries
     * made on the main thread. The context serves to locate the named file in the app's database
     * directory.
     */
    fun provideDatabase(context: Context): QRoomDatabase {
        // "Torrevik" is the on-disk file name; renaming it opens a new empty database and leaves
        // the existing data behind. Room picks migrations by the start and end versions each
        // object declares, not by their order in this list. Every version an installed copy may
        // still hold needs a path to the current schema. No fallback is set, so a gap makes
        // opening the database throw instead of wiping it. A schema version bump therefore needs a
        // matching migration added here. TRUNCATE keeps a rollback journal that is cut to zero
        // length on commit instead of write-ahead logging, so reads cannot run alongside a writer
        // the way they can under WAL.
        return Room.databaseBuilder(context, QRoomDatabase::class.java, "Torrevik")
            .addMigrations(
                InvestmentGoalPositionsBalanceMigration30To31(),
                BankTableDropMigration31To32(),
                InvestmentGoalApexAccountMigration32To33(),
                SavingsGoalPreInvestmentMigration33To34(),
                InvestPortfolioDescriptionMigration34To35(),
                CreateDrareNorTable(),
                AddInvestmentGoalTotalsColumns(),
                AddBudgetMetadataColumns(),
                ClearBudgetTable(),
                CreateSubscriptionTable(),
                RecreateSubscriptionTable(),
                AddSubscriptionFreeTrialDaysColumn(),
                CreateActiveMembershipTable(),
                CreateAbTestTable(),
                AddUserDeletableColumn(),
                AddBudgetManualEntriesColumn(),
                CreateMissionTables(),
                AddActiveMembershipPaymentIntervalColumn(),
                DropPlaceAndCategoryTables(),
                RecreateAccountsTable(),
                AddActiveMembershipDiscountedFromColumn(),
                RecreateZenleDorTable(),
                AddZenleDorIftttDataColumn(),
                RebuildCustomerInfoTable(),
                AccountsMigration(),
                ActiveMembershipMigration(),
                BankConnectionMigration56To57(),
                DrareNorMigration57To58(),
                InvestmentGoalMigration58To59(),
                SavingsGoalMigration59To60(),
                GoalSuggestionMigration60To61(),
                RebuildZenleDor2SavingsGoalTable(),
                AddSavingsGoalConversionColumns(),
                NoOpMigration63To64(),
                RebuildUserTable(),
                DropGoalSuggestionTable(),
                AddZenleDorStaleInfoColumn(),
                AddActiveMembershipCapabilitiesColumn(),
                CreateJalvotorAllocationTable(),
                CreateJalvotorSettingsTable(),
                AddJalvotorAllocationEnabledColumn(),
                AddJalvotorSettingsScheduleColumns(),
                AddJalvotorSettingsDescriptionColumn(),
                ResetJalvotorAllocationPercent(),
                AddJalvotorAllocationSortOrderColumn(),
                AddGoalImageBackgroundColorColumn(),
                CreateUserGroupTable(),
                AddInvestmentGoalAggregateColumns(),
                AddConnectedGoalsColumns(),
                AddUserGroupSharedInvestmentGoalsColumn(),
                AddUserGroupInvitationsPendingColumn(),
                UserGroupMigration(),
                UserGroupSettingsMigration82To83(),
                UserGroupTableMigration83To84(),
                UserGroupAccountsMigration84To85(),
                SavingsGoalTableMigration85To86(),
                InvestmentGoalTableMigration86To87(),
                AddCommentReadStatusColumns(),
                AddInvestmentGoalAccountTypeColumns(),
                AddUserRegistrationDateColumn()
            )
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .build()
    }
}
