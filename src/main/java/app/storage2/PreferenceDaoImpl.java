/*
 * Stores and reads Long values under string keys in the Preference table through Room. Writes go
 * through an insertion adapter inside a transaction. Reads run a one-parameter SELECT and map the
 * first row to a nullable Long. The same RoomDatabase backs both paths.
 */
package app.storage2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PreferenceDaoImpl implements TakePictureContract {
    private final RoomDatabase __db;

    private final androidx.room.EntityInsertionAdapter<Preference> __insertionAdapterOfPreference;

    public PreferenceDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPreference = new androidx.room.EntityInsertionAdapter<Preference>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that on a constraint conflict the existing row is
                // replaced instead of the insert failing.
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Preference value) {
                // Null fields are bound as SQL NULL rather than throwing.
                if (value.key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.key);
                }
                if (value.longValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.longValue);
                }
            }
        };
    }

    @Override
    public void insert(final Preference preference) {
        // setTransactionSuccessful runs only if the insert returns. If the insert throws, the
        // finally block ends the transaction without that mark, and SQLite rolls it back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPreference.insert(preference);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Long getLongValue(final String key) {
        final String _sql = "SELECT long_value FROM Preference where `key`=?";
        // The statement comes from Room's pool sized for one argument. It must be released in the
        // finally block below so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            // Only the first row is read. No matching row and a NULL long_value both return null,
            // so callers cannot tell the two cases apart.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
