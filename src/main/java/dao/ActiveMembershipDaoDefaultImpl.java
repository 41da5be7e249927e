/*
 * Reads and writes mission states through Room, pairing each state with the MissionContent row
 * that has the same key. get returns a Flowable that runs its query again whenever MissionState or
 * MissionContent changes. Each run reads the states inside one transaction, collects their
 * distinct keys, fetches the matching content rows with a single IN query, and builds one wrapper
 * per state row. storeMissions writes a whole list in one transaction through an insert adapter
 * that replaces clashing rows. The private bind helpers turn null fields into SQL NULL.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.banks.entity.MissionContentEntity;
import app.banks.entity.MissionStateAndContentWrapper;
import app.banks.entity.MissionStateEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for the MissionState table (ProfileDao). get reads every state and, in the same
 * transaction, the MissionContent rows whose key matches; storeMissions inserts or replaces.
 */
public final class ActiveMembershipDaoDefaultImpl implements ProfileDao {
  private final RoomDatabase __db;

  /**
   * Created once per DAO and reused by every storeMissions call. Its statement is INSERT OR
   * REPLACE, so a row that clashes with an existing one on a primary key or unique column takes
   * that row's place instead of failing.
   */
  private final EntityInsertionAdapter<MissionStateEntity> __insertionAdapterOfMissionStateEntity;

  public ActiveMembershipDaoDefaultImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMissionStateEntity = new EntityInsertionAdapter<MissionStateEntity>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders follow the column list in this order; bind below fills them by
        // index 1 to 10, so a column added here needs a matching bind at the same position.
        return "INSERT OR REPLACE INTO `MissionState` (`id`,`key`,`title`,`status`,`durationLeft`,`startDate`,`endDate`,`initialRating`,`finalRating`,`finalRatingPageJson`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MissionStateEntity entity) {
        bindLong(statement, 1, entity.getId());
        bindString(statement, 2, entity.getMissionKey());
        bindString(statement, 3, entity.getTitle());
        bindString(statement, 4, entity.getStatus());
        bindString(statement, 5, entity.getDurationLeft());
        bindLong(statement, 6, entity.getStartDate());
        bindLong(statement, 7, entity.getEndDate());
        // Ratings are Integer on the entity and are widened to long for binding, with null kept as
        // null. Example: an initial rating of 4 is bound as 4L, and get reads it back with getInt.
        bindLong(statement, 8, entity.getInitialRating() == null ? null : entity.getInitialRating().longValue());
        bindLong(statement, 9, entity.getFinalRating() == null ? null : entity.getFinalRating().longValue());
        bindString(statement, 10, entity.getFinalRatingPageJson());
      }
    };
  }

  /**
   * A null value binds NULL instead of 0, so an absent field stays NULL in the table.
   */
  private static void bindLong(final SupportSQLiteStatement statement, final int index, final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * The statement is acquired once per Flowable, not once per emission. The table list makes Room
   * run call() again after any write to either table, and the true flag runs that query inside a
   * transaction.
   */
  @Override
  public Flowable<List<MissionStateAndContentWrapper>> get() {
    final String _sql = "SELECT * FROM MissionState";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[] {"MissionContent", "MissionState"}, new Callable<List<MissionStateAndContentWrapper>>() {
      @Override
      public List<MissionStateAndContentWrapper> call() throws Exception {
        // States and their content are read in one transaction, so a write between the two queries
        // cannot pair a state with content from another moment.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "durationLeft");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfInitialRating = CursorUtil.getColumnIndexOrThrow(_cursor, "initialRating");
            final int _cursorIndexOfFinalRating = CursorUtil.getColumnIndexOrThrow(_cursor, "finalRating");
            final int _cursorIndexOfFinalRatingPageJson = CursorUtil.getColumnIndexOrThrow(_cursor, "finalRatingPageJson");
            // Keys are gathered first with null values, so repeated keys collapse into one entry.
            // Example: states keyed a, a and b give a map of {a, b}, and the content query gets
            // two placeholders.
            final HashMap<String, MissionContentEntity> _collectionMissionContent = new HashMap<String, MissionContentEntity>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfKey)) {
                _collectionMissionContent.put(_cursor.getString(_cursorIndexOfKey), null);
              }
            }
            // The key pass left the cursor after the last row; moving to -1 rewinds it so the
            // second loop starts again at row 0.
            _cursor.moveToPosition(-1);
            __fetchRelationshipMissionContent(_collectionMissionContent);
            final List<MissionStateAndContentWrapper> _result = new ArrayList<MissionStateAndContentWrapper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final MissionStateEntity _state = new MissionStateEntity(
                  _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
                  _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey),
                  _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
                  _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus),
                  _cursor.isNull(_cursorIndexOfDurationLeft) ? null : _cursor.getString(_cursorIndexOfDurationLeft),
                  _cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getLong(_cursorIndexOfStartDate),
                  _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate),
                  _cursor.isNull(_cursorIndexOfInitialRating) ? null : _cursor.getInt(_cursorIndexOfInitialRating),
                  _cursor.isNull(_cursorIndexOfFinalRating) ? null : _cursor.getInt(_cursorIndexOfFinalRating),
                  _cursor.isNull(_cursorIndexOfFinalRatingPageJson) ? null : _cursor.getString(_cursorIndexOfFinalRatingPageJson));
              // A state whose key is null, or whose key has no MissionContent row, keeps a null
              // entry in the map and gets null content in its wrapper.
              final MissionContentEntity _content = _cursor.isNull(_cursorIndexOfKey) ? null : _collectionMissionContent.get(_cursor.getString(_cursorIndexOfKey));
              _result.add(new MissionStateAndContentWrapper(_state, _content));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Hands the query back to Room's pool only when the callable is garbage-collected, so the
      // statement lives as long as the Flowable's callable does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A blocking call: it is not allowed inside a suspending transaction, and Room refuses it on the
   * main thread unless main-thread queries are enabled. The list is inserted all or nothing; an
   * empty list commits an empty transaction.
   */
  @Override
  public void storeMissions(final List<MissionStateEntity> missions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMissionStateEntity.insert(missions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private void __fetchRelationshipMissionContent(final HashMap<String, MissionContentEntity> _map) {
    // An empty map means no state had a key, and returning here avoids building an IN () clause
    // with no arguments.
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`key`,`missionContentJson` FROM `MissionContent` WHERE `key` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _map.size());
    int _argIndex = 1;
    // Keys are bound in keySet order, so placeholder n gets the n-th key of the map.
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        // Columns are read by position in the order of the SELECT list: 0 is id, 1 is key, 2 is
        // missionContentJson. If two content rows share a key, put overwrites the entry, so the
        // last row read wins.
        final String _tmpKey = _cursor.getString(1);
        _map.put(_tmpKey, new MissionContentEntity(
            _cursor.isNull(0) ? null : _cursor.getLong(0), _tmpKey,
            _cursor.isNull(2) ? null : _cursor.getString(2)));
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
