/*
 * Maps the JalvotorAllocation table to JalvotorAllocationEntity objects for Room. The constructor
 * prepares one reusable insert statement and one shared table-wide delete against the given
 * database, and the other methods run those or SELECT queries through it. Writes use explicit
 * transactions that are marked successful only after the statement finishes, so a thrown exception
 * rolls the whole write back. The two reads run the same SELECT: one as an RxJava Flowable that
 * re-queries whenever the table changes, the other as a suspending call that runs once and can be
 * cancelled.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.banks.entity.JalvotorAllocationEntity;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Reads and writes JalvotorAllocation rows. Both reads return rows ordered by sortOrder, ascending.
 */
public final class JalvotorAllocationDaoImpl implements JalvotorAllocationDao {
  /**
   * The database that every query, statement and transaction in this class runs against; both
   * adapters below are bound to it.
   */
  private final RoomDatabase db;

  /**
   * Compiled once per DAO and reused for every insertAll call; its bind callback fills the nine
   * placeholders in column order.
   */
  private final androidx.room.EntityInsertionAdapter<JalvotorAllocationEntity> insertionAdapter;

  /**
   * Shared holder for the table-wide DELETE; each acquire must be paired with a release so later
   * calls can reuse the compiled statement.
   */
  private final SharedSQLiteStatement deletionAdapter;

  public JalvotorAllocationDaoImpl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<JalvotorAllocationEntity>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a primary or unique key is deleted and the new
        // one written, so inserting an already stored allocation overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `JalvotorAllocation` (`id`,`jalvotor_id`,`jalvotor_type`,`amount`,`percent`,`name`,`image_url`,`enabled`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final JalvotorAllocationEntity entity) {
        // A null id is bound as SQL NULL; without this branch, passing the null value to bindLong
        // would throw a NullPointerException when it is unboxed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Placeholder numbers are 1-based and follow the column list in createQuery, so reordering
        // either side requires reordering the other.
        statement.bindLong(2, entity.getJalvotorId());
        if (entity.getJalvotorType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getJalvotorType());
        }
        statement.bindLong(4, entity.getAmount());
        statement.bindLong(5, entity.getPercent());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageUrl());
        }
        final int _tmp;
        // SQLite has no boolean type, so enabled is stored as 1 for true and 0 for false; the
        // readers turn any non-zero value back into true.
        _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getSortOrder());
      }
    };
    this.deletionAdapter = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM JalvotorAllocation";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps directly to a long, int, String or
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public io.reactivex.Flowable<List<JalvotorAllocationEntity>> observeAll() {
    final String _sql = "SELECT `JalvotorAllocation`.`id` AS `id`, `JalvotorAllocation`.`jalvotor_id` AS `jalvotor_id`, `JalvotorAllocation`.`jalvotor_type` AS `jalvotor_type`, `JalvotorAllocation`.`amount` AS `amount`, `JalvotorAllocation`.`percent` AS `percent`, `JalvotorAllocation`.`name` AS `name`, `JalvotorAllocation`.`image_url` AS `image_url`, `JalvotorAllocation`.`enabled` AS `enabled`, `JalvotorAllocation`.`sortOrder` AS `sortOrder` FROM JalvotorAllocation ORDER BY sortOrder ASC";
    // The query has no placeholders, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever the JalvotorAllocation table is invalidated by a write,
    // so subscribers get a fresh full list after each change; false means the read is not wrapped
    // in a transaction.
    return RxRoom.createFlowable(db, false, new String[] {"JalvotorAllocation"}, new Callable<List<JalvotorAllocationEntity>>() {
      @Override
      public List<JalvotorAllocationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // These indices are fixed because the SELECT lists its nine aliased columns in exactly
          // this order; changing the SELECT requires changing them.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfJalvotorId = 1;
          final int _cursorIndexOfJalvotorType = 2;
          final int _cursorIndexOfAmount = 3;
          final int _cursorIndexOfPercent = 4;
          final int _cursorIndexOfName = 5;
          final int _cursorIndexOfImageUrl = 6;
          final int _cursorIndexOfEnabled = 7;
          final int _cursorIndexOfSortOrder = 8;
          // Sized to the row count so the list does not grow while filling; an empty table yields
          // an empty list, never null.
          final List<JalvotorAllocationEntity> _result = new ArrayList<JalvotorAllocationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final JalvotorAllocationEntity _item;
            final Long _tmpId;
            // Only id, jalvotor_type, name and image_url are checked for NULL and kept as null;
            // the other columns are read without a check.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpJalvotor_id;
            _tmpJalvotor_id = _cursor.getLong(_cursorIndexOfJalvotorId);
            final String _tmpJalvotor_type;
            if (_cursor.isNull(_cursorIndexOfJalvotorType)) {
              _tmpJalvotor_type = null;
            } else {
              _tmpJalvotor_type = _cursor.getString(_cursorIndexOfJalvotorType);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final int _tmpPercent;
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage_url;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            // Arguments are passed in the entity constructor's parameter order, which matches the
            // column order of the SELECT.
            _item = new JalvotorAllocationEntity(_tmpId,_tmpJalvotor_id,_tmpJalvotor_type,_tmpAmount,_tmpPercent,_tmpName,_tmpImage_url,_tmpEnabled,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay acquired because the same
          // Flowable re-runs this callable after later table changes.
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
  public void deleteAll() {
    // Throws if the current thread is inside a suspending transaction, so this blocking delete is
    // never mixed into one.
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = deletionAdapter.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if the delete did not throw; endTransaction then commits, otherwise it rolls
      // the delete back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deletionAdapter.release(_stmt);
    }
  }

  @Override
  public void upsertAll(final List<JalvotorAllocationEntity> allocations) {
    db.beginTransaction();
    try {
      // The interface's default implementation runs inside this transaction, so all of its
      // database calls commit together or are rolled back together.
      JalvotorAllocationDao.DefaultImpls.upsertAll(this, allocations);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object getAllSuspending(Continuation<? super List<JalvotorAllocationEntity>> continuation) {
    final String _sql = "SELECT `JalvotorAllocation`.`id` AS `id`, `JalvotorAllocation`.`jalvotor_id` AS `jalvotor_id`, `JalvotorAllocation`.`jalvotor_type` AS `jalvotor_type`, `JalvotorAllocation`.`amount` AS `amount`, `JalvotorAllocation`.`percent` AS `percent`, `JalvotorAllocation`.`name` AS `name`, `JalvotorAllocation`.`image_url` AS `image_url`, `JalvotorAllocation`.`enabled` AS `enabled`, `JalvotorAllocation`.`sortOrder` AS `sortOrder` FROM JalvotorAllocation ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the running query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction; Room executes the callable on its query executor
    // and resumes the continuation with the resulting list.
    return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<JalvotorAllocationEntity>>() {
      @Override
      public List<JalvotorAllocationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfJalvotorId = 1;
          final int _cursorIndexOfJalvotorType = 2;
          final int _cursorIndexOfAmount = 3;
          final int _cursorIndexOfPercent = 4;
          final int _cursorIndexOfName = 5;
          final int _cursorIndexOfImageUrl = 6;
          final int _cursorIndexOfEnabled = 7;
          final int _cursorIndexOfSortOrder = 8;
          final List<JalvotorAllocationEntity> _result = new ArrayList<JalvotorAllocationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final JalvotorAllocationEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpJalvotor_id;
            _tmpJalvotor_id = _cursor.getLong(_cursorIndexOfJalvotorId);
            final String _tmpJalvotor_type;
            if (_cursor.isNull(_cursorIndexOfJalvotorType)) {
              _tmpJalvotor_type = null;
            } else {
              _tmpJalvotor_type = _cursor.getString(_cursorIndexOfJalvotorType);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final int _tmpPercent;
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage_url;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item = new JalvotorAllocationEntity(_tmpId,_tmpJalvotor_id,_tmpJalvotor_type,_tmpAmount,_tmpPercent,_tmpName,_tmpImage_url,_tmpEnabled,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike observeAll, this statement serves a single run, so it is released right after
          // the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public void insertAll(final List<JalvotorAllocationEntity> allocations) {
    // Same guard as deleteAll: throws if the current thread is inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Binds and executes the insert once per list element inside one transaction, so a failure
      // on any element rolls back all of them; an empty list writes nothing.
      insertionAdapter.insert(allocations);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
