/*
 * Saves and reads CustomerInfo rows through Room. Writes go through one upsert adapter, either as
 * a suspend call (saveCustomerInfo) or as a Completable that runs on subscription
 * (insertCustomerInfo); both wrap the insert in a transaction. loadCustomerInfos reads the whole
 * table once as a suspend call, while observeCustomerInfos emits a new list each time Room reports
 * the CustomerInfo table changed. Both readers map the six columns by position, keeping SQL NULL
 * as null.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.banks.entity.CustomerInfoEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CustomerInfoDaoImpl implements CustomerInfoDao {
    private final RoomDatabase database;
    /**
     * Shared by both write methods, so they store rows with identical SQL and binding.
     */
    private final EntityInsertionAdapter<CustomerInfoEntity> insertionAdapter;

    public CustomerInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CustomerInfoEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a conflicting insert into a replacement of the stored row. The
                // column list fixes the bind indexes 1 to 6 used below.
                return "INSERT OR REPLACE INTO `CustomerInfo` (`id`,`status`,`type`,`accountsJson`,`errorJson`,`transactionCutoffDate`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CustomerInfoEntity customerInfoEntity) {
                // The id is a nullable wrapper; a null id binds SQL NULL instead of being unboxed.
                if (customerInfoEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, customerInfoEntity.getId());
                }
                if (customerInfoEntity.getStatus() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, customerInfoEntity.getStatus());
                }
                if (customerInfoEntity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, customerInfoEntity.getType());
                }
                // getAccounts and getError fill the accountsJson and errorJson columns, so the
                // getter and column names differ.
                if (customerInfoEntity.getAccounts() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, customerInfoEntity.getAccounts());
                }
                if (customerInfoEntity.getError() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, customerInfoEntity.getError());
                }
                if (customerInfoEntity.getTransactionCutoffDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, customerInfoEntity.getTransactionCutoffDate());
                }
            }
        };
    }

    // No type converters are needed by this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object saveCustomerInfo(final CustomerInfoEntity customerInfoEntity, Continuation<? super Unit> continuation) {
        // true sends the callable down Room's transaction path; the callable still opens and
        // commits its own transaction around the insert.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CustomerInfoDaoImpl.this.database.beginTransaction();
                try {
                    CustomerInfoDaoImpl.this.insertionAdapter.insert(customerInfoEntity);
                    CustomerInfoDaoImpl.this.database.setTransactionSuccessful();
                    // The suspend function completes with Unit once the transaction has ended.
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } finally {
                    CustomerInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadCustomerInfos(Continuation<? super List<CustomerInfoEntity>> continuation) {
        // The 0 is the number of bind arguments; this query serves one run and is released in the
        // finally block of call.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `CustomerInfo`.`id` AS `id`, `CustomerInfo`.`status` AS `status`, `CustomerInfo`.`type` AS `type`, `CustomerInfo`.`accountsJson` AS `accountsJson`, `CustomerInfo`.`errorJson` AS `errorJson`, `CustomerInfo`.`transactionCutoffDate` AS `transactionCutoffDate` FROM CustomerInfo", 0);
        // The cancellation signal lets a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<CustomerInfoEntity>>() {
            @Override
            public List<CustomerInfoEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(CustomerInfoDaoImpl.this.database, query, false, null);
                try {
                    // The list is sized from the row count; an empty table gives an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Indexes follow the SELECT order: 0 id, 1 status, 2 type, 3 accountsJson,
                        // 4 errorJson, 5 transactionCutoffDate.
                        arrayList.add(new CustomerInfoEntity(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // The cursor is closed before the query is released, and both happen even if
                    // mapping throws.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Completable insertCustomerInfo(final CustomerInfoEntity customerInfoEntity) {
        // Same write as saveCustomerInfo, but nothing runs until the Completable is subscribed.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                CustomerInfoDaoImpl.this.database.beginTransaction();
                try {
                    CustomerInfoDaoImpl.this.insertionAdapter.insert(customerInfoEntity);
                    CustomerInfoDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    CustomerInfoDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<CustomerInfoEntity>> observeCustomerInfos() {
        // One query object per observeCustomerInfos call, shared by every emission of the returned
        // Flowable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `CustomerInfo`.`id` AS `id`, `CustomerInfo`.`status` AS `status`, `CustomerInfo`.`type` AS `type`, `CustomerInfo`.`accountsJson` AS `accountsJson`, `CustomerInfo`.`errorJson` AS `errorJson`, `CustomerInfo`.`transactionCutoffDate` AS `transactionCutoffDate` FROM CustomerInfo", 0);
        // The CustomerInfo table list makes Room re-run call after each change to that table.
        return RxRoom.createFlowable(this.database, false, new String[]{"CustomerInfo"}, new Callable<List<CustomerInfoEntity>>() {
            // The query is reused on every emission, so it is only released once the callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<CustomerInfoEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(CustomerInfoDaoImpl.this.database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new CustomerInfoEntity(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query must survive for the next
                    // emission.
                    cursor.close();
                }
            }
        });
    }
}
