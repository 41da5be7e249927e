/*
 * Maps the two-column VersionStatus table to VersionStatusEntity objects for Room. observeAll
 * streams every row as an RxJava Flowable that re-queries whenever the table changes. insert
 * returns a Completable that writes one entity with INSERT OR REPLACE when subscribed.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.banks.entity.VersionStatusEntity;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class VersionStatusDaoImpl implements VersionStatusDao {
  private final RoomDatabase db;

  /**
   * Reusable insert statement; a row colliding on a primary or unique key is overwritten rather
   * than causing a failure.
   */
  private final androidx.room.EntityInsertionAdapter<VersionStatusEntity> insertionAdapter;

  public VersionStatusDaoImpl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<VersionStatusEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VersionStatus` (`id`,`status`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VersionStatusEntity entity) {
        // Both fields may be null, and each null is bound as SQL NULL; the reader maps NULL back
        // to null the same way.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public io.reactivex.Flowable<List<VersionStatusEntity>> observeAll() {
    // With no WHERE, ORDER BY or LIMIT, this returns every row, in whatever order SQLite yields
    // them.
    final String _sql = "SELECT `VersionStatus`.`id` AS `id`, `VersionStatus`.`status` AS `status` FROM VersionStatus";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever VersionStatus is invalidated, so each write to the table
    // produces a fresh full list for subscribers.
    return RxRoom.createFlowable(db, false, new String[] {"VersionStatus"}, new Callable<List<VersionStatusEntity>>() {
      @Override
      public List<VersionStatusEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfStatus = 1;
          final List<VersionStatusEntity> _result = new ArrayList<VersionStatusEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VersionStatusEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item = new VersionStatusEntity(_tmpId,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays acquired while the stream lives and is released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Completable insert(final VersionStatusEntity versionStatus) {
    // fromCallable defers the write until subscription and repeats it on each subscription;
    // returning null signals completion, and an exception from the insert rolls back the
    // transaction and reaches the subscriber as an error.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(versionStatus);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }
}
