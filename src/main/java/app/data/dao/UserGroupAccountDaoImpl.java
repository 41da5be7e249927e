/*
 * Keeps account snapshots in the UserGroupAccounts table and implements AccountSnapshotDao.
 * Inserts, the delete-all and the replace-all block on the calling thread, each inside a database
 * transaction. Reads come as Flowables that re-emit when the table changes or as one-shot suspend
 * calls. Whole-table reads map columns by position, while the single-id reads use SELECT * and
 * look up column indexes by name. replaceAllAccountSnapshots runs the interface's default steps
 * inside one transaction so they commit or roll back together.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.banks.entity.UserGroupAccountEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

public final class UserGroupAccountDaoImpl implements AccountSnapshotDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<UserGroupAccountEntity> insertionAdapter;
    /**
     * Acquired and released around each deleteAllAccountSnapshots call.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public UserGroupAccountDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserGroupAccountEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE replaces a stored row on a uniqueness conflict instead of failing the
                // batch.
                return "INSERT OR REPLACE INTO `UserGroupAccounts` (`id`,`name`,`availableBalance`,`bankJson`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserGroupAccountEntity userGroupAccountEntity) {
                // id and availableBalance come from primitive getters and are bound without a null
                // branch, so written rows always carry values in those two columns.
                statement.bindLong(1, userGroupAccountEntity.getId());
                if (userGroupAccountEntity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userGroupAccountEntity.getName());
                }
                statement.bindLong(3, userGroupAccountEntity.getAvailableBalance());
                if (userGroupAccountEntity.getBankJson() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userGroupAccountEntity.getBankJson());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM UserGroupAccounts";
            }
        };
    }

    // No type converters are needed by this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flowable<List<UserGroupAccountEntity>> observeAccountSnapshots() {
        // The 0 means no bind arguments; the query is shared by every emission of this Flowable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `UserGroupAccounts`.`id` AS `id`, `UserGroupAccounts`.`name` AS `name`, `UserGroupAccounts`.`availableBalance` AS `availableBalance`, `UserGroupAccounts`.`bankJson` AS `bankJson` FROM UserGroupAccounts", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"UserGroupAccounts"}, new Callable<List<UserGroupAccountEntity>>() {
            // The query is reused on every emission, so it is only released once the callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<UserGroupAccountEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(UserGroupAccountDaoImpl.this.database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns 0 and 2 are read with getLong and no isNull check, matching the
                        // primitive id and availableBalance fields; name and bankJson keep SQL
                        // NULL as null.
                        arrayList.add(new UserGroupAccountEntity(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getLong(2), cursor.isNull(3) ? null : cursor.getString(3)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed per emission, but the query stays alive for the next
                    // one.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object loadAccountSnapshots(Continuation<? super List<UserGroupAccountEntity>> continuation) {
        // Used for one run only and released in the finally block below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `UserGroupAccounts`.`id` AS `id`, `UserGroupAccounts`.`name` AS `name`, `UserGroupAccounts`.`availableBalance` AS `availableBalance`, `UserGroupAccounts`.`bankJson` AS `bankJson` FROM UserGroupAccounts", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<UserGroupAccountEntity>>() {
            @Override
            public List<UserGroupAccountEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(UserGroupAccountDaoImpl.this.database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new UserGroupAccountEntity(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getLong(2), cursor.isNull(3) ? null : cursor.getString(3)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Release follows close, so the query is not handed back while its cursor is
                    // still open.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public void insertAccountSnapshots(List<UserGroupAccountEntity> list) {
        // Guards this blocking write from running inside a coroutine transaction of the same
        // database.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each entity in the list is inserted in turn; an empty list commits nothing, and a
            // failure rolls the whole batch back.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object loadAccountSnapshot(long id, Continuation<? super List<UserGroupAccountEntity>> continuation) {
        // LIMIT 1 means the returned list holds at most one entity, and it is empty when no row
        // has that id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserGroupAccounts WHERE id = ? LIMIT 1", 1);
        // The id is bound at index 1 before execution; for id 42 the query matches only the row
        // whose id is 42.
        query.bindLong(1, id);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<UserGroupAccountEntity>>() {
            @Override
            public List<UserGroupAccountEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(UserGroupAccountDaoImpl.this.database, query, false, null);
                try {
                    // SELECT * does not fix column positions in this code, so each index is found
                    // by name, and a missing column throws instead of reading the wrong field.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int availableBalanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "availableBalance");
                    int bankJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bankJson");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new UserGroupAccountEntity(cursor.getLong(idColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.getLong(availableBalanceColumn), cursor.isNull(bankJsonColumn) ? null : cursor.getString(bankJsonColumn)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flowable<List<UserGroupAccountEntity>> observeAccountSnapshot(long id) {
        // Acquired and bound once; every emission of the Flowable reruns it with the same id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserGroupAccounts WHERE id = ? LIMIT 1", 1);
        query.bindLong(1, id);
        // Any change to UserGroupAccounts triggers a re-query, even one that does not touch the
        // row with this id.
        return RxRoom.createFlowable(this.database, false, new String[]{"UserGroupAccounts"}, new Callable<List<UserGroupAccountEntity>>() {
            // The query is reused on every emission, so it is only released once the callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<UserGroupAccountEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(UserGroupAccountDaoImpl.this.database, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int availableBalanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "availableBalance");
                    int bankJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bankJson");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new UserGroupAccountEntity(cursor.getLong(idColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.getLong(availableBalanceColumn), cursor.isNull(bankJsonColumn) ? null : cursor.getString(bankJsonColumn)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed; the bound query is kept for later emissions.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void deleteAllAccountSnapshots() {
        this.database.assertNotSuspendingTransaction();
        // Taken before the transaction begins and released in finally after it ends.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Removes every snapshot row; on an empty table it deletes nothing and still commits.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public void replaceAllAccountSnapshots(List<UserGroupAccountEntity> list) {
        // This outer transaction makes whatever the default implementation writes commit or roll
        // back as one unit.
        this.database.beginTransaction();
        try {
            // The default implementation receives this DAO as the instance to act on.
            AccountSnapshotDao.DefaultImpls.replaceAllAccountSnapshots(this, list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
