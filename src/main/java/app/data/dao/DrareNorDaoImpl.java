/*
 * Writes and reads DrareNor rows, each made of an id, an amount, a frequency, a state and a next
 * transfer value. insertDrareNor wraps its write in an RxJava Completable, while updateDrareNor
 * runs the same write as a Kotlin suspend call. loadRecurringFundings reads the table once per
 * call with cancellation support, and observeRecurringFundings returns a Flowable that re-reads it
 * after every change. Both readers map columns by fixed index, keeping SQL NULLs as Java nulls.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.banks.entity.DrareNorEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for the DrareNor table. One insert-or-replace adapter serves both write
 * methods, and two methods read the whole table.
 */
public final class DrareNorDaoImpl implements DrareNorDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<DrareNorEntity> __insertionAdapterOfDrareNorEntity;

  public DrareNorDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // On a conflict OR REPLACE deletes the old row and writes the new one, which is what lets the
    // same adapter serve both insert and update.
    this.__insertionAdapterOfDrareNorEntity = new androidx.room.EntityInsertionAdapter<DrareNorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DrareNor` (`id`,`amount`,`frequency`,`state`,`nextTransfer`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final DrareNorEntity entity) {
        // Placeholders follow the column list; e.g. id 7, amount 500, frequency null binds 7, 500
        // and NULL at positions 1 to 3.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAmount());
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFrequency());
        }
        if (entity.getState() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getState());
        }
        if (entity.getNextTransfer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNextTransfer());
        }
      }
    };
  }

  @Override
  public io.reactivex.Completable insertDrareNor(final DrareNorEntity drareNorEntity) {
    // Deferred: the row is written only when the Completable is subscribed, on the subscriber's
    // thread.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDrareNorEntity.insert(drareNorEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Writes through the OR REPLACE adapter: an entity that conflicts with an existing row replaces
   * it, and one that conflicts with none adds a new row.
   */
  @Override
  public Object updateDrareNor(final DrareNorEntity drareNorEntity,
      final Continuation<? super Unit> continuation) {
    // true asks Room to run the callable for a transaction; the begin and end inside nest within
    // that.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDrareNorEntity.insert(drareNorEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadRecurringFundings(final Continuation<? super List<DrareNorEntity>> continuation) {
    final String _sql = "SELECT `DrareNor`.`id` AS `id`, `DrareNor`.`amount` AS `amount`, `DrareNor`.`frequency` AS `frequency`, `DrareNor`.`state` AS `state`, `DrareNor`.`nextTransfer` AS `nextTransfer` FROM DrareNor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to the query below so that cancelling the coroutine can stop a query in progress.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DrareNorEntity>>() {
      @Override
      public List<DrareNorEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Pre-sized from the row count; an empty table returns an empty list.
          final List<DrareNorEntity> _result = new ArrayList<DrareNorEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DrareNorEntity _item;
            final Long _tmpDrareNorId;
            // Index 0 is id, then amount, frequency, state and nextTransfer, matching the SELECT;
            // NULL columns stay null.
            if (_cursor.isNull(0)) {
              _tmpDrareNorId = null;
            } else {
              _tmpDrareNorId = _cursor.getLong(0);
            }
            final Long _tmpAmount;
            if (_cursor.isNull(1)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getLong(1);
            }
            final String _tmpFrequency;
            if (_cursor.isNull(2)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(2);
            }
            final String _tmpState;
            if (_cursor.isNull(3)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(3);
            }
            final String _tmpNextTransfer;
            if (_cursor.isNull(4)) {
              _tmpNextTransfer = null;
            } else {
              _tmpNextTransfer = _cursor.getString(4);
            }
            // Argument order mirrors the column order, so a schema change must touch the SELECT,
            // these reads and this call together.
            _item = new DrareNorEntity(_tmpDrareNorId,_tmpAmount,_tmpFrequency,_tmpState,_tmpNextTransfer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot read releases its statement as soon as the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public io.reactivex.Flowable<List<DrareNorEntity>> observeRecurringFundings() {
    final String _sql = "SELECT `DrareNor`.`id` AS `id`, `DrareNor`.`amount` AS `amount`, `DrareNor`.`frequency` AS `frequency`, `DrareNor`.`state` AS `state`, `DrareNor`.`nextTransfer` AS `nextTransfer` FROM DrareNor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable and emits a new list whenever a write invalidates the DrareNor
    // table.
    return RxRoom.createFlowable(__db, false, new String[] {"DrareNor"}, new Callable<List<DrareNorEntity>>() {
      @Override
      public List<DrareNorEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final List<DrareNorEntity> _result = new ArrayList<DrareNorEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DrareNorEntity _item;
            final Long _tmpDrareNorId;
            if (_cursor.isNull(0)) {
              _tmpDrareNorId = null;
            } else {
              _tmpDrareNorId = _cursor.getLong(0);
            }
            final Long _tmpAmount;
            if (_cursor.isNull(1)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getLong(1);
            }
            final String _tmpFrequency;
            if (_cursor.isNull(2)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(2);
            }
            final String _tmpState;
            if (_cursor.isNull(3)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(3);
            }
            final String _tmpNextTransfer;
            if (_cursor.isNull(4)) {
              _tmpNextTransfer = null;
            } else {
              _tmpNextTransfer = _cursor.getString(4);
            }
            _item = new DrareNorEntity(_tmpDrareNorId,_tmpAmount,_tmpFrequency,_tmpState,_tmpNextTransfer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Only Long and String columns, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
