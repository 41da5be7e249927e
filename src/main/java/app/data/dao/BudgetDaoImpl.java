/*
 * Stores and reads Budget rows through Room, offering RxJava and Kotlin coroutine entry points.
 * The constructor builds an upsert adapter and a shared delete statement once, and the write
 * methods reuse them. insertBudget and deleteAllBudgets return Completables whose work, inside a
 * transaction, runs only when subscribed. observeBudgets re-runs its SELECT whenever Room reports
 * the Budget table changed, while loadBudgets runs the same SELECT once as a suspend call. Both
 * readers map the twelve columns by position into BudgetEntity and keep SQL NULL as null.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.banks.entity.BudgetEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

public final class BudgetDaoImpl implements BudgetDao {
    private final RoomDatabase database;
    /**
     * Built once per DAO and reused by every insertBudget call, so the INSERT text is compiled and
     * bound per entity rather than rebuilt.
     */
    private final EntityInsertionAdapter<BudgetEntity> insertionAdapter;
    /**
     * Each acquire of this statement must be matched by a release, as deleteAllBudgets does in its
     * finally block, or the shared statement stays held.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public BudgetDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BudgetEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that hits a uniqueness conflict replace the stored row
                // instead of failing the insert. The column order here fixes the 1-based bind
                // indexes used in bind below.
                return "INSERT OR REPLACE INTO `Budget` (`id`,`amount`,`status`,`created`,`statusMessage`,`periodStart`,`periodEnd`,`period`,`totalPeriods`,`transactionsJson`,`manualEntriesJson`,`navigation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BudgetEntity budgetEntity) {
                // Every field is a nullable wrapper, so each one is checked and bound as SQL NULL
                // when absent rather than unboxed.
                if (budgetEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, budgetEntity.getId());
                }
                if (budgetEntity.getAmount() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, budgetEntity.getAmount());
                }
                if (budgetEntity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, budgetEntity.getStatus());
                }
                if (budgetEntity.getCreated() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, budgetEntity.getCreated());
                }
                if (budgetEntity.getStatusMessage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, budgetEntity.getStatusMessage());
                }
                if (budgetEntity.getPeriodStart() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, budgetEntity.getPeriodStart());
                }
                if (budgetEntity.getPeriodEnd() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, budgetEntity.getPeriodEnd());
                }
                if (budgetEntity.getPeriod() == null) {
                    statement.bindNull(8);
                } else {
                    // period and totalPeriods are Integer values widened to long for bindLong; for
                    // example, a period of 3 binds as 3.
                    statement.bindLong(8, budgetEntity.getPeriod().intValue());
                }
                if (budgetEntity.getTotalPeriods() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, budgetEntity.getTotalPeriods().intValue());
                }
                if (budgetEntity.getTransactionsJson() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, budgetEntity.getTransactionsJson());
                }
                if (budgetEntity.getManualEntriesJson() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, budgetEntity.getManualEntriesJson());
                }
                // The navigation column is filled from getNavigationJson, so the getter and column
                // names differ here.
                if (budgetEntity.getNavigationJson() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, budgetEntity.getNavigationJson());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Budget";
            }
        };
    }

    // No type converters are needed by this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable deleteAllBudgets() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is taken before the transaction starts and handed back only after
                // it ends, so it is never released while still in use.
                SupportSQLiteStatement statement = BudgetDaoImpl.this.deleteAllStatement.acquire();
                BudgetDaoImpl.this.database.beginTransaction();
                try {
                    // The count of deleted rows is ignored; an empty table simply deletes nothing
                    // and still commits.
                    statement.executeUpdateDelete();
                    // Without this call, endTransaction would roll the delete back.
                    BudgetDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    BudgetDaoImpl.this.database.endTransaction();
                    BudgetDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        });
    }

    @Override
    public Flowable<List<BudgetEntity>> observeBudgets() {
        // The 0 is the number of bind arguments. One query object is acquired per observeBudgets
        // call and shared by all of that Flowable's emissions.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `Budget`.`id` AS `id`, `Budget`.`amount` AS `amount`, `Budget`.`status` AS `status`, `Budget`.`created` AS `created`, `Budget`.`statusMessage` AS `statusMessage`, `Budget`.`periodStart` AS `periodStart`, `Budget`.`periodEnd` AS `periodEnd`, `Budget`.`period` AS `period`, `Budget`.`totalPeriods` AS `totalPeriods`, `Budget`.`transactionsJson` AS `transactionsJson`, `Budget`.`manualEntriesJson` AS `manualEntriesJson`, `Budget`.`navigation` AS `navigation` FROM Budget", 0);
        // false runs each read outside a transaction; the table list makes Room re-run call and
        // emit a fresh list whenever Budget is invalidated.
        return RxRoom.createFlowable(this.database, false, new String[]{"Budget"}, new Callable<List<BudgetEntity>>() {
            // The query is reused on every emission, so it is only released once the callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<BudgetEntity> call() throws Exception {
                // No cancellation signal is passed, so a running read here cannot be cancelled
                // from outside.
                Cursor cursor = DBUtil.query(BudgetDaoImpl.this.database, query, false, null);
                try {
                    // The list is sized from the row count; an empty table yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Indexes follow the SELECT order, 0 id through 11 navigation. A row whose
                        // period is NULL gets a null Integer, and a stored amount of 500 becomes
                        // Long 500.
                        arrayList.add(new BudgetEntity(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7)), cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8)), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.isNull(11) ? null : cursor.getString(11)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object loadBudgets(Continuation<? super List<BudgetEntity>> continuation) {
        // Unlike observeBudgets, this query serves a single run, so it is released in the finally
        // block of call.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `Budget`.`id` AS `id`, `Budget`.`amount` AS `amount`, `Budget`.`status` AS `status`, `Budget`.`created` AS `created`, `Budget`.`statusMessage` AS `statusMessage`, `Budget`.`periodStart` AS `periodStart`, `Budget`.`periodEnd` AS `periodEnd`, `Budget`.`period` AS `period`, `Budget`.`totalPeriods` AS `totalPeriods`, `Budget`.`transactionsJson` AS `transactionsJson`, `Budget`.`manualEntriesJson` AS `manualEntriesJson`, `Budget`.`navigation` AS `navigation` FROM Budget", 0);
        // false keeps the read outside a transaction; the cancellation signal lets a cancelled
        // coroutine abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<BudgetEntity>>() {
            @Override
            public List<BudgetEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(BudgetDaoImpl.this.database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new BudgetEntity(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7)), cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8)), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.isNull(11) ? null : cursor.getString(11)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Released after the cursor is closed, because the query is not used again.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Completable insertBudget(final BudgetEntity budgetEntity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The insert runs in its own transaction and is committed only if the adapter
                // returns without throwing.
                BudgetDaoImpl.this.database.beginTransaction();
                try {
                    BudgetDaoImpl.this.insertionAdapter.insert(budgetEntity);
                    BudgetDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    BudgetDaoImpl.this.database.endTransaction();
                }
            }
        });
    }
}
