/*
 * Persists and reads ActiveMembership rows through Room, with both RxJava and Kotlin coroutine
 * entry points over the same table. One INSERT OR REPLACE adapter backs both writes: insertRecord
 * returns a Completable and saveRecord is a suspend call. Both reads select all seven columns of
 * every row, either as a Flowable that re-emits on table changes or as a one-shot suspend load.
 * Each read maps columns by fixed index into a new ActiveMembershipEntity, turning SQL NULLs into
 * Java nulls.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.banks.entity.ActiveMembershipEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActiveMembershipDaoImpl implements RecordDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<ActiveMembershipEntity> __insertionAdapterOfActiveMembershipEntity;

  public ActiveMembershipDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE turns each write into an upsert: a row that conflicts with an existing one
    // replaces it instead of failing.
    this.__insertionAdapterOfActiveMembershipEntity = new androidx.room.EntityInsertionAdapter<ActiveMembershipEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ActiveMembership` (`id`,`type`,`amount`,`renewDate`,`paymentInterval`,`discountedFrom`,`capabilities`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final ActiveMembershipEntity entity) {
        // Placeholders 1 to 7 must match the column list above; for example an entity with amount
        // null and discountedFrom 100 binds NULL at 3 and 100 at 6.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAmount());
        }
        if (entity.getRenewDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRenewDate());
        }
        if (entity.getPaymentInterval() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPaymentInterval());
        }
        if (entity.getDiscountedFrom() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDiscountedFrom());
        }
        if (entity.getCapabilities() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCapabilities());
        }
      }
    };
  }

  @Override
  public io.reactivex.Completable insertRecord(final ActiveMembershipEntity activeMembership) {
    // fromCallable defers the work, so nothing is written until the Completable is subscribed, and
    // the write then runs on the subscriber's scheduler.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfActiveMembershipEntity.insert(activeMembership);
          __db.setTransactionSuccessful();
          // A Completable ignores the callable's value; null only satisfies Callable<Void>.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Flowable<List<ActiveMembershipEntity>> observeRecords() {
    final String _sql = "SELECT `ActiveMembership`.`id` AS `id`, `ActiveMembership`.`type` AS `type`, `ActiveMembership`.`amount` AS `amount`, `ActiveMembership`.`renewDate` AS `renewDate`, `ActiveMembership`.`paymentInterval` AS `paymentInterval`, `ActiveMembership`.`discountedFrom` AS `discountedFrom`, `ActiveMembership`.`capabilities` AS `capabilities` FROM ActiveMembership";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable and emits a fresh list each time a write invalidates the
    // ActiveMembership table.
    return RxRoom.createFlowable(__db, false, new String[] {"ActiveMembership"}, new Callable<List<ActiveMembershipEntity>>() {
      @Override
      public List<ActiveMembershipEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count so the list never grows while filling; an empty table yields
          // an empty list, not null.
          final List<ActiveMembershipEntity> _result = new ArrayList<ActiveMembershipEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActiveMembershipEntity _item;
            final Long _tmpActiveMembershipId;
            // Indexes 0 to 6 follow the SELECT order; Long columns are read with getLong and
            // boxed, and a NULL stays null rather than becoming 0.
            if (_cursor.isNull(0)) {
              _tmpActiveMembershipId = null;
            } else {
              _tmpActiveMembershipId = _cursor.getLong(0);
            }
            final String _tmpType;
            if (_cursor.isNull(1)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(1);
            }
            final Long _tmpAmount;
            if (_cursor.isNull(2)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getLong(2);
            }
            final String _tmpRenewDate;
            if (_cursor.isNull(3)) {
              _tmpRenewDate = null;
            } else {
              _tmpRenewDate = _cursor.getString(3);
            }
            final String _tmpPaymentInterval;
            if (_cursor.isNull(4)) {
              _tmpPaymentInterval = null;
            } else {
              _tmpPaymentInterval = _cursor.getString(4);
            }
            final Long _tmpDiscountedFrom;
            if (_cursor.isNull(5)) {
              _tmpDiscountedFrom = null;
            } else {
              _tmpDiscountedFrom = _cursor.getLong(5);
            }
            final String _tmpCapabilities;
            if (_cursor.isNull(6)) {
              _tmpCapabilities = null;
            } else {
              _tmpCapabilities = _cursor.getString(6);
            }
            // Constructor arguments mirror the column order, so adding a column means updating the
            // SELECT, the reads and this call together.
            _item = new ActiveMembershipEntity(_tmpActiveMembershipId,_tmpType,_tmpAmount,_tmpRenewDate,_tmpPaymentInterval,_tmpDiscountedFrom,_tmpCapabilities);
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

  @Override
  public Object loadRecords(final Continuation<? super List<ActiveMembershipEntity>> continuation) {
    final String _sql = "SELECT `ActiveMembership`.`id` AS `id`, `ActiveMembership`.`type` AS `type`, `ActiveMembership`.`amount` AS `amount`, `ActiveMembership`.`renewDate` AS `renewDate`, `ActiveMembership`.`paymentInterval` AS `paymentInterval`, `ActiveMembership`.`discountedFrom` AS `discountedFrom`, `ActiveMembership`.`capabilities` AS `capabilities` FROM ActiveMembership";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed into the query below so that cancelling the coroutine can abort a query
    // that is still running.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false runs the read without a wrapping transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ActiveMembershipEntity>>() {
      @Override
      public List<ActiveMembershipEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<ActiveMembershipEntity> _result = new ArrayList<ActiveMembershipEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActiveMembershipEntity _item;
            final Long _tmpActiveMembershipId;
            if (_cursor.isNull(0)) {
              _tmpActiveMembershipId = null;
            } else {
              _tmpActiveMembershipId = _cursor.getLong(0);
            }
            final String _tmpType;
            if (_cursor.isNull(1)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(1);
            }
            final Long _tmpAmount;
            if (_cursor.isNull(2)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getLong(2);
            }
            final String _tmpRenewDate;
            if (_cursor.isNull(3)) {
              _tmpRenewDate = null;
            } else {
              _tmpRenewDate = _cursor.getString(3);
            }
            final String _tmpPaymentInterval;
            if (_cursor.isNull(4)) {
              _tmpPaymentInterval = null;
            } else {
              _tmpPaymentInterval = _cursor.getString(4);
            }
            final Long _tmpDiscountedFrom;
            if (_cursor.isNull(5)) {
              _tmpDiscountedFrom = null;
            } else {
              _tmpDiscountedFrom = _cursor.getLong(5);
            }
            final String _tmpCapabilities;
            if (_cursor.isNull(6)) {
              _tmpCapabilities = null;
            } else {
              _tmpCapabilities = _cursor.getString(6);
            }
            _item = new ActiveMembershipEntity(_tmpActiveMembershipId,_tmpType,_tmpAmount,_tmpRenewDate,_tmpPaymentInterval,_tmpDiscountedFrom,_tmpCapabilities);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flowable read, this query runs once, so its statement is released right
          // after the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveRecord(final ActiveMembershipEntity activeMembership,
      final Continuation<? super Unit> continuation) {
    // true makes Room dispatch the callable for a transaction; the explicit begin and end below
    // then nest inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same OR REPLACE adapter as insertRecord, so the two writes differ only in how the
          // caller waits for completion.
          __insertionAdapterOfActiveMembershipEntity.insert(activeMembership);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Every column maps to a Long or a String, so no type converters are registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
