/*
 * Converts between ZenleDorEntity objects and rows of the ZenleDor table for the UserRecordDao
 * contract, and offers reads and writes both as Kotlin suspend calls through CoroutinesRoom and as
 * RxJava streams. The constructor builds one shared insert-or-replace statement whose sixteen bind
 * positions follow the column order of its INSERT text. The two save methods and the two insert
 * methods all reuse that statement inside a begin, mark-successful, end transaction. Each read
 * acquires a pooled RoomSQLiteQuery and builds a new entity per cursor row, keeping SQL NULL as
 * Java null. The suspend reads release their query after one run, while the Flowable reads keep it
 * for re-runs triggered by changes to the table.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.banks.entity.ZenleDorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes ZenleDorEntity rows in the ZenleDor table through the database passed in.
 * All writes go through the insert-or-replace adapter.
 */
public final class ZenleDorDaoImpl implements UserRecordDao {
    private final SharedSQLiteStatement __deleteAdapterOfZenleDorEntity;
    /**
     * Shared by every statement, query and callable below; the anonymous callables reach it
     * through ZenleDorDaoImpl.this because they run later, off the calling thread.
     */
    private final RoomDatabase __db;
    /**
     * Created once in the constructor and reused by every write method, so one INSERT statement
     * serves single-entity and list inserts alike.
     */
    private final androidx.room.EntityInsertionAdapter<ZenleDorEntity> __insertionAdapterOfZenleDorEntity;

    /**
     * Only builds the statement objects; no SQL runs until a DAO method is called or subscribed.
     */
    public ZenleDorDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfZenleDorEntity = new androidx.room.EntityInsertionAdapter<ZenleDorEntity>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ZenleDorEntity zenleDorEntity) {
                // The id is a boxed Long, so a missing id is bound as SQL NULL and not as 0.
                if (zenleDorEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, zenleDorEntity.getId());
                }
                if (zenleDorEntity.getRuleType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, zenleDorEntity.getRuleType());
                }
                if (zenleDorEntity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, zenleDorEntity.getTitle());
                }
                if (zenleDorEntity.getSummary() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, zenleDorEntity.getSummary());
                }
                if (zenleDorEntity.getShortDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, zenleDorEntity.getShortDescription());
                }
                if (zenleDorEntity.getLongDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, zenleDorEntity.getLongDescription());
                }
                if (zenleDorEntity.getImageUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, zenleDorEntity.getImageUrl());
                }
                if (zenleDorEntity.getStatus() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, zenleDorEntity.getStatus());
                }
                if (zenleDorEntity.getFilters() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, zenleDorEntity.getFilters());
                }
                if (zenleDorEntity.getSavingsGoalsIds() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, zenleDorEntity.getSavingsGoalsIds());
                }
                if (zenleDorEntity.getInvestmentGoalsIds() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, zenleDorEntity.getInvestmentGoalsIds());
                }
                if (zenleDorEntity.getFundingBankType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, zenleDorEntity.getFundingBankType());
                }
                if (zenleDorEntity.getAvailableBankTypes() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, zenleDorEntity.getAvailableBankTypes());
                }
                if (zenleDorEntity.getGroupType() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, zenleDorEntity.getGroupType());
                }
                if (zenleDorEntity.getIftttData() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, zenleDorEntity.getIftttData());
                }
                if (zenleDorEntity.getStaleZenleDorInfo() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, zenleDorEntity.getStaleZenleDorInfo());
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that breaks a unique or primary key constraint is deleted
                // and this one is written. Saving an entity whose key already exists therefore
                // overwrites every column, including ones the entity leaves null.
                return "INSERT OR REPLACE INTO `ZenleDor` (`id`,`ruleType`,`title`,`summary`,`shortDescription`,`longDescription`,`imageUrl`,`status`,`filters`,`savingsGoalsIds`,`investmentGoalsIds`,`fundingBankType`,`availableBankTypes`,`groupType`,`iftttData`,`staleZenleDorInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deleteAdapterOfZenleDorEntity = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM ZenleDor WHERE id = ?";
            }
        };
    }

    /**
     * Empty because every column maps straight to a Long or a String, so no type converter is
     * involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.data.dao.UserRecordDao
    public Object loadAllUserRecords(kotlin.coroutines.Continuation<? super List<ZenleDorEntity>> continuation) {
        // The columns are spelled out in a fixed order so the loop below can read them by position
        // 0 to 15; the 0 means the query has no bind arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `ZenleDor`.`id` AS `id`, `ZenleDor`.`ruleType` AS `ruleType`, `ZenleDor`.`title` AS `title`, `ZenleDor`.`summary` AS `summary`, `ZenleDor`.`shortDescription` AS `shortDescription`, `ZenleDor`.`longDescription` AS `longDescription`, `ZenleDor`.`imageUrl` AS `imageUrl`, `ZenleDor`.`status` AS `status`, `ZenleDor`.`filters` AS `filters`, `ZenleDor`.`savingsGoalsIds` AS `savingsGoalsIds`, `ZenleDor`.`investmentGoalsIds` AS `investmentGoalsIds`, `ZenleDor`.`fundingBankType` AS `fundingBankType`, `ZenleDor`.`availableBankTypes` AS `availableBankTypes`, `ZenleDor`.`groupType` AS `groupType`, `ZenleDor`.`iftttData` AS `iftttData`, `ZenleDor`.`staleZenleDorInfo` AS `staleZenleDorInfo` FROM ZenleDor", 0);
        // false runs the read outside a transaction, and the cancellation signal lets a cancelled
        // coroutine stop the work. The Object return is either the list or Kotlin's suspension
        // marker, as usual for a suspend function seen from Java.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, androidx.room.util.DBUtil.createCancellationSignal(), new Callable<List<ZenleDorEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<ZenleDorEntity> call() throws Exception {
                Cursor cursor = androidx.room.util.DBUtil.query(ZenleDorDaoImpl.this.__db, query, false, null);
                try {
                    // getCount only presizes the list; an empty table yields an empty list, never
                    // null.
                    List<ZenleDorEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Position 0 is id because of the select order above; reading into a boxed
                        // Long keeps a NULL id as null instead of 0.
                        Long id = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
                        String ruleType = cursor.isNull(1) ? null : cursor.getString(1);
                        String title = cursor.isNull(2) ? null : cursor.getString(2);
                        String summary = cursor.isNull(3) ? null : cursor.getString(3);
                        String shortDescription = cursor.isNull(4) ? null : cursor.getString(4);
                        String longDescription = cursor.isNull(5) ? null : cursor.getString(5);
                        String imageUrl = cursor.isNull(6) ? null : cursor.getString(6);
                        String status = cursor.isNull(7) ? null : cursor.getString(7);
                        String filters = cursor.isNull(8) ? null : cursor.getString(8);
                        String savingsGoalsIds = cursor.isNull(9) ? null : cursor.getString(9);
                        String investmentGoalsIds = cursor.isNull(10) ? null : cursor.getString(10);
                        String fundingBankType = cursor.isNull(11) ? null : cursor.getString(11);
                        String availableBankTypes = cursor.isNull(12) ? null : cursor.getString(12);
                        String groupType = cursor.isNull(13) ? null : cursor.getString(13);
                        String iftttData = cursor.isNull(14) ? null : cursor.getString(14);
                        String staleZenleDorInfo = cursor.isNull(15) ? null : cursor.getString(15);
                        // Constructor arguments must stay in the same order as the select list,
                        // since every value was read by position.
                        arrayList.add(new ZenleDorEntity(id, ruleType, title, summary, shortDescription, longDescription, imageUrl, status, filters, savingsGoalsIds, investmentGoalsIds, fundingBankType, availableBankTypes, groupType, iftttData, staleZenleDorInfo));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.UserRecordDao
    public Object loadUserRecord(long id, kotlin.coroutines.Continuation<? super List<ZenleDorEntity>> continuation) {
        // SELECT * gives no fixed column order, so the positions are looked up by name below; the
        // 1 reserves one bind argument.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZenleDor WHERE id = ?", 1);
        // Bound before the callable is scheduled; the id is a primitive long, so there is no null
        // case here.
        query.bindLong(1, id);
        return androidx.room.CoroutinesRoom.execute(this.__db, false, androidx.room.util.DBUtil.createCancellationSignal(), new Callable<List<ZenleDorEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<ZenleDorEntity> call() throws Exception {
                Cursor cursor = androidx.room.util.DBUtil.query(ZenleDorDaoImpl.this.__db, query, false, null);
                try {
                    // getColumnIndexOrThrow throws if the result has no column by that name, so a
                    // table missing any of these sixteen columns fails before any row is read.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int ruleTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ruleType");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int summaryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "summary");
                    int shortDescriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shortDescription");
                    int longDescriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longDescription");
                    int imageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int filtersIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filters");
                    int savingsGoalsIdsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "savingsGoalsIds");
                    int investmentGoalsIdsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "investmentGoalsIds");
                    int fundingBankTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fundingBankType");
                    int availableBankTypesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "availableBankTypes");
                    int groupTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "groupType");
                    int iftttDataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "iftttData");
                    int staleZenleDorInfoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "staleZenleDorInfo");
                    // The result is a list even for a single id; it is empty when no row has that
                    // id.
                    List<ZenleDorEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Same null handling as the fixed-position read, but each value comes from
                        // the index found by name.
                        arrayList.add(new ZenleDorEntity(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)), cursor.isNull(ruleTypeIndex) ? null : cursor.getString(ruleTypeIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(summaryIndex) ? null : cursor.getString(summaryIndex), cursor.isNull(shortDescriptionIndex) ? null : cursor.getString(shortDescriptionIndex), cursor.isNull(longDescriptionIndex) ? null : cursor.getString(longDescriptionIndex), cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(filtersIndex) ? null : cursor.getString(filtersIndex), cursor.isNull(savingsGoalsIdsIndex) ? null : cursor.getString(savingsGoalsIdsIndex), cursor.isNull(investmentGoalsIdsIndex) ? null : cursor.getString(investmentGoalsIdsIndex), cursor.isNull(fundingBankTypeIndex) ? null : cursor.getString(fundingBankTypeIndex), cursor.isNull(availableBankTypesIndex) ? null : cursor.getString(availableBankTypesIndex), cursor.isNull(groupTypeIndex) ? null : cursor.getString(groupTypeIndex), cursor.isNull(iftttDataIndex) ? null : cursor.getString(iftttDataIndex), cursor.isNull(staleZenleDorInfoIndex) ? null : cursor.getString(staleZenleDorInfoIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.UserRecordDao
    public Object saveUserRecord(final ZenleDorEntity zenleDorEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // true asks CoroutinesRoom to run the callable on Room's transaction dispatcher; the
        // transaction itself is still opened explicitly below.
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public kotlin.Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the change back, so a failed save leaves the table as it was.
                ZenleDorDaoImpl.this.__db.beginTransaction();
                try {
                    ZenleDorDaoImpl.this.__insertionAdapterOfZenleDorEntity.insert(zenleDorEntity);
                    ZenleDorDaoImpl.this.__db.setTransactionSuccessful();
                    // The suspend function's result is Unit, so this value only signals completion
                    // to the continuation.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    ZenleDorDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.UserRecordDao
    public Object saveUserRecords(final List<ZenleDorEntity> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public kotlin.Unit call() throws Exception {
                ZenleDorDaoImpl.this.__db.beginTransaction();
                try {
                    // The whole list goes through one transaction: either every row is written or,
                    // on an exception, none is. An empty list commits with no change, and two
                    // entities in the list that clash on a key leave the later one in place, since
                    // rows are inserted in list order.
                    ZenleDorDaoImpl.this.__insertionAdapterOfZenleDorEntity.insert(list);
                    ZenleDorDaoImpl.this.__db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    ZenleDorDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.UserRecordDao
    public io.reactivex.Completable insertUserRecords(final List<ZenleDorEntity> list) {
        // fromCallable defers the work, so nothing is written until the Completable is subscribed,
        // and each new subscription runs the insert again. No scheduler is set here, so the insert
        // runs on the subscribing thread unless the caller adds one.
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override // java.util.concurrent.Callable
            public Void call() throws Exception {
                ZenleDorDaoImpl.this.__db.beginTransaction();
                try {
                    ZenleDorDaoImpl.this.__insertionAdapterOfZenleDorEntity.insert(list);
                    ZenleDorDaoImpl.this.__db.setTransactionSuccessful();
                    // Completable ignores the callable's value, so null only marks success; an
                    // exception from the insert becomes onError.
                    return null;
                } finally {
                    ZenleDorDaoImpl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override // app.data.dao.UserRecordDao
    public io.reactivex.Flowable<List<ZenleDorEntity>> observeUserRecords() {
        // Same fixed-order column list as loadAllUserRecords, so the rows below are read by
        // position.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `ZenleDor`.`id` AS `id`, `ZenleDor`.`ruleType` AS `ruleType`, `ZenleDor`.`title` AS `title`, `ZenleDor`.`summary` AS `summary`, `ZenleDor`.`shortDescription` AS `shortDescription`, `ZenleDor`.`longDescription` AS `longDescription`, `ZenleDor`.`imageUrl` AS `imageUrl`, `ZenleDor`.`status` AS `status`, `ZenleDor`.`filters` AS `filters`, `ZenleDor`.`savingsGoalsIds` AS `savingsGoalsIds`, `ZenleDor`.`investmentGoalsIds` AS `investmentGoalsIds`, `ZenleDor`.`fundingBankType` AS `fundingBankType`, `ZenleDor`.`availableBankTypes` AS `availableBankTypes`, `ZenleDor`.`groupType` AS `groupType`, `ZenleDor`.`iftttData` AS `iftttData`, `ZenleDor`.`staleZenleDorInfo` AS `staleZenleDorInfo` FROM ZenleDor", 0);
        // Naming the ZenleDor table makes RxRoom re-run the callable and emit a fresh list each
        // time Room invalidates that table, for instance after any of the write methods here
        // commits.
        return RxRoom.createFlowable(this.__db, false, new String[]{"ZenleDor"}, new Callable<List<ZenleDorEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<ZenleDorEntity> call() throws Exception {
                Cursor cursor = androidx.room.util.DBUtil.query(ZenleDorDaoImpl.this.__db, query, false, null);
                try {
                    // Each emission builds a new list, so a subscriber never sees an earlier list
                    // change.
                    List<ZenleDorEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new ZenleDorEntity(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.isNull(11) ? null : cursor.getString(11), cursor.isNull(12) ? null : cursor.getString(12), cursor.isNull(13) ? null : cursor.getString(13), cursor.isNull(14) ? null : cursor.getString(14), cursor.isNull(15) ? null : cursor.getString(15)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed per run; the query must stay usable for the next
                    // emission.
                    cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override // app.data.dao.UserRecordDao
    public io.reactivex.Flowable<List<ZenleDorEntity>> observeUserRecord(long id) {
        // The id is bound once when the Flowable is created, so every later re-run queries the
        // same id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZenleDor WHERE id = ?", 1);
        query.bindLong(1, id);
        // The whole table is observed, not the single row, so a write to any ZenleDor row triggers
        // a re-query and a new emission, even when this id's row did not change. If the row is
        // deleted, the emitted list is empty.
        return RxRoom.createFlowable(this.__db, false, new String[]{"ZenleDor"}, new Callable<List<ZenleDorEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<ZenleDorEntity> call() throws Exception {
                Cursor cursor = androidx.room.util.DBUtil.query(ZenleDorDaoImpl.this.__db, query, false, null);
                try {
                    // Column positions are looked up again on every emission, since each run opens
                    // a new cursor.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int ruleTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ruleType");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int summaryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "summary");
                    int shortDescriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shortDescription");
                    int longDescriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longDescription");
                    int imageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int filtersIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filters");
                    int savingsGoalsIdsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "savingsGoalsIds");
                    int investmentGoalsIdsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "investmentGoalsIds");
                    int fundingBankTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fundingBankType");
                    int availableBankTypesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "availableBankTypes");
                    int groupTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "groupType");
                    int iftttDataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "iftttData");
                    int staleZenleDorInfoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "staleZenleDorInfo");
                    List<ZenleDorEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new ZenleDorEntity(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)), cursor.isNull(ruleTypeIndex) ? null : cursor.getString(ruleTypeIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(summaryIndex) ? null : cursor.getString(summaryIndex), cursor.isNull(shortDescriptionIndex) ? null : cursor.getString(shortDescriptionIndex), cursor.isNull(longDescriptionIndex) ? null : cursor.getString(longDescriptionIndex), cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(filtersIndex) ? null : cursor.getString(filtersIndex), cursor.isNull(savingsGoalsIdsIndex) ? null : cursor.getString(savingsGoalsIdsIndex), cursor.isNull(investmentGoalsIdsIndex) ? null : cursor.getString(investmentGoalsIdsIndex), cursor.isNull(fundingBankTypeIndex) ? null : cursor.getString(fundingBankTypeIndex), cursor.isNull(availableBankTypesIndex) ? null : cursor.getString(availableBankTypesIndex), cursor.isNull(groupTypeIndex) ? null : cursor.getString(groupTypeIndex), cursor.isNull(iftttDataIndex) ? null : cursor.getString(iftttDataIndex), cursor.isNull(staleZenleDorInfoIndex) ? null : cursor.getString(staleZenleDorInfoIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override // app.data.dao.UserRecordDao
    public io.reactivex.Completable insertUserRecord(final ZenleDorEntity zenleDorEntity) {
        // Same deferred, per-subscription insert as insertUserRecords, but for one entity.
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override // java.util.concurrent.Callable
            public Void call() throws Exception {
                ZenleDorDaoImpl.this.__db.beginTransaction();
                try {
                    // One row is inserted or replaced; a failure here rolls back through the
                    // finally block below.
                    ZenleDorDaoImpl.this.__insertionAdapterOfZenleDorEntity.insert(zenleDorEntity);
                    ZenleDorDaoImpl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ZenleDorDaoImpl.this.__db.endTransaction();
                }
            }
        });
    }
}
