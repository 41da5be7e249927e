package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.banks.entity.ActiveMembershipEntity;

import r50.y_2;

import u50.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for the ActiveMembership table. It offers Rx and coroutine variants of the same
 * write and the same full-table read.
 */
public final class ActiveMembershipDaoImpl implements RecordDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<ActiveMembershipEntity> __insertionAdapterOfActiveMembershipEntity;

  public ActiveMembershipDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveMembershipEntity = new androidx.room.EntityInsertionAdapter<ActiveMembershipEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: an existing row with the same key is deleted and rewritten, so insertRecord
        // and saveRecord both overwrite rather than fail.
        return "INSERT OR REPLACE INTO `ActiveMembership` (`id`,`type`,`amount`,`renewDate`,`paymentInterval`,`discountedFrom`,`capabilities`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final r3.k_2 statement, final ActiveMembershipEntity entity) {
        // Seven 1-based placeholders in INSERT column order. amount (3) and discountedFrom (6)
        // carry Long values; type, renewDate, paymentInterval and capabilities carry String. Each
        // null property takes its null branch.
        if (entity.getActiveMembershipId() == null) {
          statement.Q0(1);
        } else {
          statement.z0(1, entity.getActiveMembershipId());
        }
        if (entity.getType() == null) {
          statement.Q0(2);
        } else {
          statement.o0(2, entity.getType());
        }
        if (entity.getAmount() == null) {
          statement.Q0(3);
        } else {
          statement.z0(3, entity.getAmount());
        }
        if (entity.getRenewDate() == null) {
          statement.Q0(4);
        } else {
          statement.o0(4, entity.getRenewDate());
        }
        if (entity.getPaymentInterval() == null) {
          statement.Q0(5);
        } else {
          statement.o0(5, entity.getPaymentInterval());
        }
        if (entity.getDiscountedFrom() == null) {
          statement.Q0(6);
        } else {
          statement.z0(6, entity.getDiscountedFrom());
        }
        if (entity.getCapabilities() == null) {
          statement.Q0(7);
        } else {
          statement.o0(7, entity.getCapabilities());
        }
      }
    };
  }

  @Override
  public io.reactivex.Completable insertRecord(final ActiveMembershipEntity activeMembership) {
    // Deferred: nothing touches the database until the Completable is subscribed.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        // If the write throws, setTransactionSuccessful is skipped and the finally block rolls the
        // write back.
        try {
          __insertionAdapterOfActiveMembershipEntity.b(activeMembership);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.f_2<List<ActiveMembershipEntity>> observeRecords() {
    final String _sql = "SELECT `ActiveMembership`.`id` AS `id`, `ActiveMembership`.`type` AS `type`, `ActiveMembership`.`amount` AS `amount`, `ActiveMembership`.`renewDate` AS `renewDate`, `ActiveMembership`.`paymentInterval` AS `paymentInterval`, `ActiveMembership`.`discountedFrom` AS `discountedFrom`, `ActiveMembership`.`capabilities` AS `capabilities` FROM ActiveMembership";
    // Acquired once for the life of the stream and reused on each run of the callable. It is
    // finished with only in finalize, not in the callable's finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.a(__db, false, new String[] {"ActiveMembership"}, new Callable<List<ActiveMembershipEntity>>() {
      @Override
      public List<ActiveMembershipEntity> call() throws Exception {
        final Cursor _cursor = o3.c_2.c(__db, _statement, false, null);
        try {
          final List<ActiveMembershipEntity> _result = new ArrayList<ActiveMembershipEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActiveMembershipEntity _item;
            final Long _tmpActiveMembershipId;
            // Cursor indexes 0–6 follow the SELECT column order. Every column may be NULL and then
            // maps to a null field.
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
            // Arguments follow the SELECT order. Swapping amount and discountedFrom, both Long,
            // would compile and silently exchange the values.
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
        // Cleanup of the shared query waits until the callable is garbage collected.
        _statement.n();
      }
    });
  }

  @Override
  public Object loadRecords(final d_2<? super List<ActiveMembershipEntity>> continuation) {
    final String _sql = "SELECT `ActiveMembership`.`id` AS `id`, `ActiveMembership`.`type` AS `type`, `ActiveMembership`.`amount` AS `amount`, `ActiveMembership`.`renewDate` AS `renewDate`, `ActiveMembership`.`paymentInterval` AS `paymentInterval`, `ActiveMembership`.`discountedFrom` AS `discountedFrom`, `ActiveMembership`.`capabilities` AS `capabilities` FROM ActiveMembership";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the query along with the calling coroutine.
    final CancellationSignal _cancellationSignal = o3.c_2.a();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ActiveMembershipEntity>>() {
      @Override
      public List<ActiveMembershipEntity> call() throws Exception {
        final Cursor _cursor = o3.c_2.c(__db, _statement, false, null);
        try {
          // Presized to the row count. No rows gives an empty list, never null.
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
          // This query is acquired per call, so it is finished with here, after the cursor is
          // closed, on both success and failure.
          _statement.n();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveRecord(final ActiveMembershipEntity activeMembership,
      final d_2<? super y_2> continuation) {
    // true makes Room run the write in a transaction context. The explicit begin and end nest
    // inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<y_2>() {
      @Override
      public y_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfActiveMembershipEntity.b(activeMembership);
          __db.setTransactionSuccessful();
          return y_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * No type converters: every column maps to Long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
