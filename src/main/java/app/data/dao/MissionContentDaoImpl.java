/*
 * Keeps MissionContentEntity rows, each holding an id, a key and a JSON text, in the
 * MissionContent table. Callers can empty the table with clear, upsert a batch with insertAll,
 * swap the contents through replaceAll, and watch the table through observeAll, a Flowable that
 * re-reads all rows after each change. replaceAll hands its work to the interface's default
 * implementation but owns the transaction around it. Whatever that default implementation writes
 * therefore commits or rolls back as one unit.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.banks.entity.MissionContentEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MissionContentDaoImpl implements MissionContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MissionContentEntity> __insertionAdapterOfMissionContentEntity;

  /**
   * Reusable DELETE-all statement. acquire and release must bracket every use so the compiled
   * statement is free for the next call.
   */
  private final SharedSQLiteStatement __clearAdapter;

  public MissionContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMissionContentEntity = new EntityInsertionAdapter<MissionContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MissionContent` (`id`,`key`,`missionContentJson`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MissionContentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMissionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMissionKey());
        }
        if (value.getMissionContentJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMissionContentJson());
        }
      }
    };
    this.__clearAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MissionContent";
        return _query;
      }
    };
  }

  @Override
  public void replaceAll(final List<MissionContentEntity> contentEntities) {
    // If the delegated code throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back everything it wrote, leaving the previous rows in place.
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction.
      MissionContentDao.DefaultImpls.replaceAll(this, contentEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __clearAdapter.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows. The count of deleted rows is discarded, and an empty table simply
      // deletes zero.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __clearAdapter.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<MissionContentEntity> contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the upsert once per list element inside this one
      // transaction. Either every element is stored or, on an exception, none is. An empty list
      // writes nothing but still commits.
      __insertionAdapterOfMissionContentEntity.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<MissionContentEntity>> observeAll() {
    final String _sql = "SELECT `MissionContent`.`id` AS `id`, `MissionContent`.`key` AS `key`, `MissionContent`.`missionContentJson` AS `missionContentJson` FROM MissionContent";
    // Acquired once and reused for every re-run of the query; it is released only in finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"MissionContent"}, new Callable<List<MissionContentEntity>>() {
      @Override
      public List<MissionContentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions match the SELECT list: 0 is id, 1 is key and 2 is missionContentJson.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfKey = 1;
          final int _cursorIndexOfMissionContentJson = 2;
          final List<MissionContentEntity> _result = new ArrayList<MissionContentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MissionContentEntity _item;
            final Long _tmpMissionContentId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpMissionContentId = null;
            } else {
              _tmpMissionContentId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpMissionKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpMissionKey = null;
            } else {
              _tmpMissionKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpMissionContentJson;
            if (_cursor.isNull(_cursorIndexOfMissionContentJson)) {
              _tmpMissionContentJson = null;
            } else {
              _tmpMissionContentJson = _cursor.getString(_cursorIndexOfMissionContentJson);
            }
            // A NULL column becomes a null argument here. The JSON text is passed through as a raw
            // string and is not parsed.
            _item = new MissionContentEntity(_tmpMissionContentId,_tmpMissionKey,_tmpMissionContentJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object only once the callable is garbage-collected, because the
        // Flowable may re-run the query until then.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because the three columns map directly to a long and two
   * strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
