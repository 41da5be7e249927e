/*
 * Maps BankConnection table rows to BankConnectionEntity objects and back for Room, offering
 * blocking, RxJava and coroutine entry points over the same table. Writes go through one insertion
 * adapter and two shared delete statements built in the constructor, each executed inside a
 * begin/setTransactionSuccessful/endTransaction bracket so a thrown exception rolls the change
 * back. Reads build a RoomSQLiteQuery, run it through DBUtil.query and turn each cursor row into
 * an entity with nullable boxed fields. The observe methods return Flowables that re-query
 * whenever Room reports the BankConnection table changed, so every write here feeds them.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.banks.entity.BankConnectionEntity;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BankConnectionDao_Impl implements BankConnectionDao {
    /**
     * Database that every statement, query and transaction in this class runs against; the adapter
     * and shared statements are bound to this same instance.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<BankConnectionEntity> __insertionAdapterOfBankConnectionEntity;
    /**
     * Each shared statement holds one compiled statement that is handed out by acquire and must be
     * given back by release before another caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBankConnections;
    private final SharedSQLiteStatement __preparedStmtOfDeleteBankConnection;

    /**
     * Binds an entity's nine properties to the nine placeholders of the insert, in the column
     * order of the query below.
     */
    class BankConnectionInsertionAdapter extends EntityInsertionAdapter<BankConnectionEntity> {
        BankConnectionInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            // OR REPLACE means an entity whose id matches an existing row overwrites that row
            // instead of failing on the conflict, so repeated inserts of the same list are not
            // rejected.
            return "INSERT OR REPLACE INTO `BankConnection` (`id`,`bankJson`,`user_id`,`status`,`errorCode`,`errorMessage`,`lastSuccessfulUpdate`,`lastUpdateError`,`torrevikBank`) VALUES (?,?,?,?,?,?,?,?,?)";
        }

        @Override // androidx.room.EntityInsertionAdapter
        public void bind(SupportSQLiteStatement supportSQLiteStatement, BankConnectionEntity bankConnectionEntity) {
            if (bankConnectionEntity.getBankConnectionId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindLong(1, bankConnectionEntity.getBankConnectionId().longValue());
            }
            if (bankConnectionEntity.getBankJson() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, bankConnectionEntity.getBankJson());
            }
            if (bankConnectionEntity.getUserId() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindLong(3, bankConnectionEntity.getUserId().longValue());
            }
            if (bankConnectionEntity.getStatus() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, bankConnectionEntity.getStatus());
            }
            if (bankConnectionEntity.getErrorCode() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, bankConnectionEntity.getErrorCode());
            }
            if (bankConnectionEntity.getErrorMessage() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, bankConnectionEntity.getErrorMessage());
            }
            if (bankConnectionEntity.getLastSuccessfulUpdate() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, bankConnectionEntity.getLastSuccessfulUpdate());
            }
            if (bankConnectionEntity.getLastUpdateError() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, bankConnectionEntity.getLastUpdateError());
            }
            if (bankConnectionEntity.isTorrevikBank() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                // torrevikBank is an Integer in the entity and is widened to a long for binding,
                // so whatever int it holds is stored unchanged.
                supportSQLiteStatement.bindLong(9, bankConnectionEntity.isTorrevikBank().intValue());
            }
        }
    }

    /**
     * Deletes at most the row whose id equals the single bound value; callers bind that id before
     * executing.
     */
    class DeleteBankConnectionStatement extends SharedSQLiteStatement {
        DeleteBankConnectionStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            return "DELETE FROM BankConnection WHERE id = ?";
        }
    }

    /**
     * Has no placeholders, so it can be executed straight after acquire with nothing bound.
     */
    class DeleteAllBankConnectionsStatement extends SharedSQLiteStatement {
        DeleteAllBankConnectionsStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            return "DELETE FROM BankConnection";
        }
    }

    /**
     * No type converters are needed because every column maps directly to a Long, String or
     * Integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * All three statement helpers share the given database so their transactions and statement
     * caches belong to it.
     */
    public BankConnectionDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBankConnectionEntity = new BankConnectionInsertionAdapter(roomDatabase);
        this.__preparedStmtOfDeleteBankConnection = new DeleteBankConnectionStatement(roomDatabase);
        this.__preparedStmtOfDeleteAllBankConnections = new DeleteAllBankConnectionsStatement(roomDatabase);
    }

    @Override // app.data.dao.BankConnectionDao
    public void replaceAllBankConnections(List<BankConnectionEntity> list) {
        this.__db.beginTransaction();
        try {
            // Delegates to the interface's own default body for this method, passing this instance
            // so its calls land back on the methods of this class inside the open transaction.
            BankConnectionDao.DefaultImpls.replaceAllBankConnections(this, list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.data.dao.BankConnectionDao
    public void insertAllBankConnections(final List<BankConnectionEntity> list) {
        // Room throws here if this blocking call is made while a suspending transaction is in
        // progress on another thread, which would otherwise deadlock against it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Inserting the whole list in one transaction means either every entity is written or,
            // if one bind or insert throws, none are.
            this.__insertionAdapterOfBankConnectionEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.data.dao.BankConnectionDao
    public Flowable<List<BankConnectionEntity>> observeAllBankConnections() {
        // Listing each column with an alias fixes their order in the result, which is why the loop
        // below reads them by position 0 to 8 instead of looking up names.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `BankConnection`.`id` AS `id`, `BankConnection`.`bankJson` AS `bankJson`, `BankConnection`.`user_id` AS `user_id`, `BankConnection`.`status` AS `status`, `BankConnection`.`errorCode` AS `errorCode`, `BankConnection`.`errorMessage` AS `errorMessage`, `BankConnection`.`lastSuccessfulUpdate` AS `lastSuccessfulUpdate`, `BankConnection`.`lastUpdateError` AS `lastUpdateError`, `BankConnection`.`torrevikBank` AS `torrevikBank` FROM BankConnection", 0);
        // The Flowable runs the callable on subscription and again each time the BankConnection
        // table is invalidated by a write, emitting a fresh full list each time; false means the
        // read is not wrapped in a transaction.
        return RxRoom.createFlowable(this.__db, false, new String[]{"BankConnection"}, new Callable<List<BankConnectionEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<BankConnectionEntity> call() throws Exception {
                Cursor query = DBUtil.query(BankConnectionDao_Impl.this.__db, acquire, false, null);
                try {
                    // getCount sizes the list to the row count up front; an empty table yields an
                    // empty list rather than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // num starts null and is only set when column 8 holds a value, so a NULL
                        // torrevikBank reaches the entity as null, not as 0.
                        Integer num = null;
                        Long valueOf = query.isNull(0) ? null : Long.valueOf(query.getLong(0));
                        String string = query.isNull(1) ? null : query.getString(1);
                        Long valueOf2 = query.isNull(2) ? null : Long.valueOf(query.getLong(2));
                        String string2 = query.isNull(3) ? null : query.getString(3);
                        String string3 = query.isNull(4) ? null : query.getString(4);
                        String string4 = query.isNull(5) ? null : query.getString(5);
                        String string5 = query.isNull(6) ? null : query.getString(6);
                        String string6 = query.isNull(7) ? null : query.getString(7);
                        if (!query.isNull(8)) {
                            num = Integer.valueOf(query.getInt(8));
                        }
                        arrayList.add(new BankConnectionEntity(valueOf, string, valueOf2, string2, string3, string4, string5, string6, num));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed on every pass, including when mapping throws, but the
                    // query object stays alive for later re-runs of the Flowable.
                    query.close();
                }
            }

            @Override // java.lang.Object
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override // app.data.dao.BankConnectionDao
    public void deleteAllBankConnections() {
        // Same blocking-call check as the insert path, made before the shared statement is taken.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllBankConnections.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction so the statement is returned even when executing
            // it throws.
            this.__preparedStmtOfDeleteAllBankConnections.release(acquire);
        }
    }

    @Override // app.data.dao.BankConnectionDao
    public Flowable<List<BankConnectionEntity>> observeBankConnection(long j) {
        // The id is bound once when the Flowable is built, so every re-run of the query looks up
        // the same row.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM BankConnection WHERE id = ?", 1);
        acquire.bindLong(1, j);
        return RxRoom.createFlowable(this.__db, false, new String[]{"BankConnection"}, new Callable<List<BankConnectionEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<BankConnectionEntity> call() throws Exception {
                Cursor query = DBUtil.query(BankConnectionDao_Impl.this.__db, acquire, false, null);
                try {
                    // SELECT * leaves column order to the table, so each column's index is looked
                    // up by name once per run, and a missing column throws instead of reading the
                    // wrong slot.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "bankJson");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "errorCode");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "errorMessage");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "lastSuccessfulUpdate");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdateError");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "torrevikBank");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Long valueOf = query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow));
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        Long valueOf2 = query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3));
                        String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string6 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        Integer num = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        arrayList.add(new BankConnectionEntity(valueOf, string, valueOf2, string2, string3, string4, string5, string6, num));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override // java.lang.Object
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override // app.data.dao.BankConnectionDao
    public Completable deleteBankConnection(final long j) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override // java.util.concurrent.Callable
            public Void call() throws Exception {
                SupportSQLiteStatement acquire = BankConnectionDao_Impl.this.__preparedStmtOfDeleteBankConnection.acquire();
                // The id is bound inside call, so a reused shared statement never keeps an id from
                // an earlier subscription.
                acquire.bindLong(1, j);
                BankConnectionDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    BankConnectionDao_Impl.this.__db.setTransactionSuccessful();
                    // The Completable only signals completion or error, so the callable returns
                    // null; a missing id still completes normally because zero deleted rows is not
                    // an error.
                    return null;
                } finally {
                    BankConnectionDao_Impl.this.__db.endTransaction();
                    BankConnectionDao_Impl.this.__preparedStmtOfDeleteBankConnection.release(acquire);
                }
            }
        });
    }

    @Override // app.data.dao.BankConnectionDao
    public Object loadBankConnections(Continuation<? super List<BankConnectionEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `BankConnection`.`id` AS `id`, `BankConnection`.`bankJson` AS `bankJson`, `BankConnection`.`user_id` AS `user_id`, `BankConnection`.`status` AS `status`, `BankConnection`.`errorCode` AS `errorCode`, `BankConnection`.`errorMessage` AS `errorMessage`, `BankConnection`.`lastSuccessfulUpdate` AS `lastSuccessfulUpdate`, `BankConnection`.`lastUpdateError` AS `lastUpdateError`, `BankConnection`.`torrevikBank` AS `torrevikBank` FROM BankConnection", 0);
        // Cancelling the calling coroutine triggers this signal, which is passed to the query so
        // SQLite can abort a long read.
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, createCancellationSignal, new Callable<List<BankConnectionEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<BankConnectionEntity> call() throws Exception {
                Cursor query = DBUtil.query(BankConnectionDao_Impl.this.__db, acquire, false, createCancellationSignal);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Integer num = null;
                        Long valueOf = query.isNull(0) ? null : Long.valueOf(query.getLong(0));
                        String string = query.isNull(1) ? null : query.getString(1);
                        Long valueOf2 = query.isNull(2) ? null : Long.valueOf(query.getLong(2));
                        String string2 = query.isNull(3) ? null : query.getString(3);
                        String string3 = query.isNull(4) ? null : query.getString(4);
                        String string4 = query.isNull(5) ? null : query.getString(5);
                        String string5 = query.isNull(6) ? null : query.getString(6);
                        String string6 = query.isNull(7) ? null : query.getString(7);
                        if (!query.isNull(8)) {
                            num = Integer.valueOf(query.getInt(8));
                        }
                        arrayList.add(new BankConnectionEntity(valueOf, string, valueOf2, string2, string3, string4, string5, string6, num));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // Here the query is released right after the single run, because nothing will
                    // execute it again.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.BankConnectionDao
    public Object replaceWithBankConnectionsV2(final List<BankConnectionEntity> list, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Continuation<? super Unit> continuation2) {
                return BankConnectionDao.DefaultImpls.replaceWithBankConnectionsV2(BankConnectionDao_Impl.this, list, continuation2);
            }
        }, continuation);
    }

    @Override // app.data.dao.BankConnectionDao
    public Object insertBankConnections(final List<BankConnectionEntity> list, Continuation<? super Unit> continuation) {
        // true asks Room to run this work in a transaction, and the explicit begin/end below nests
        // within it.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                BankConnectionDao_Impl.this.__db.beginTransaction();
                try {
                    // Uses the same INSERT OR REPLACE adapter as the blocking insert, so duplicate
                    // ids overwrite existing rows in the same way.
                    BankConnectionDao_Impl.this.__insertionAdapterOfBankConnectionEntity.insert(list);
                    BankConnectionDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BankConnectionDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.BankConnectionDao
    public Object clearBankConnections(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = BankConnectionDao_Impl.this.__preparedStmtOfDeleteAllBankConnections.acquire();
                BankConnectionDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    BankConnectionDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BankConnectionDao_Impl.this.__db.endTransaction();
                    BankConnectionDao_Impl.this.__preparedStmtOfDeleteAllBankConnections.release(acquire);
                }
            }
        }, continuation);
    }
}
