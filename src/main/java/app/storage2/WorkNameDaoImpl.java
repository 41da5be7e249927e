/*
 * Maps WorkName rows, which link a name to a work spec id, through Room. insert writes one row
 * inside a transaction using an insertion adapter built in the constructor. getNamesForWorkSpec
 * runs a parameterised SELECT and copies every returned name into a new list. Both paths use the
 * same RoomDatabase, and a read after an insert sees the committed row.
 */
package app.storage2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkName;

import java.util.ArrayList;
import java.util.List;

public final class WorkNameDaoImpl implements WorkNameDao {
    private final RoomDatabase __db;

    private final androidx.room.EntityInsertionAdapter<WorkName> __insertionAdapterOfWorkName;

    public WorkNameDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorkName = new androidx.room.EntityInsertionAdapter<WorkName>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // INSERT OR IGNORE skips a row that would break a constraint and keeps the
                // existing one. Duplicate inserts therefore succeed quietly and change nothing.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final WorkName value) {
                // Null values are bound as SQL NULL even though the parameter is marked @NonNull.
                if (value.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.name);
                }
                if (value.workSpecId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.workSpecId);
                }
            }
        };
    }

    @Override
    public void insert(@NonNull final WorkName workName) {
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, the finally block ends the transaction without the success mark,
        // so nothing is committed.
        __db.beginTransaction();
        try {
            __insertionAdapterOfWorkName.insert(workName);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    @NonNull
    public List<String> getNamesForWorkSpec(@NonNull final String workSpecId) {
        // Matches on work_spec_id, so one spec can have several names. With no match the loop runs
        // zero times and an empty list is returned, never null.
        final String _sql = "SELECT name FROM workname WHERE work_spec_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (workSpecId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workSpecId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized to the row count up front. For example, three matching rows give a
            // list of capacity three.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // getString returns null for a NULL name column, so the list may contain nulls.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement happen even if reading a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
