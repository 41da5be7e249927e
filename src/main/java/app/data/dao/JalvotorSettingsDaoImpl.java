/*
 * Persists and reads JalvotorSettingsEntity rows, each carrying a paycheck amount, an account id
 * and a set of schedule fields. Writes go through one upsert adapter wrapped in an RxJava
 * Completable. Reads come in two forms that run the same eleven-column SELECT and map each row the
 * same way. observeAll is a Flowable that re-runs the query whenever the table changes, and
 * loadAll is a one-shot coroutine call that can be cancelled. The bind order in the insert adapter
 * and the mapping in both read paths must change together if a column is added or moved.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.banks.entity.JalvotorSettingsEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the JalvotorSettings table. Writes bind values by position 1 to 11 and reads take
 * columns by fixed index, so both must follow the column order of the INSERT and SELECT strings.
 */
public final class JalvotorSettingsDaoImpl implements JalvotorSettingsDao {
  private final RoomDatabase __db;

  /**
   * Single upsert adapter shared by every insert. It reuses its compiled statement between calls
   * when that statement is free and binds a fresh entity each time.
   */
  private final EntityInsertionAdapter<JalvotorSettingsEntity> __insertionAdapterOfJalvotorSettingsEntity;

  public JalvotorSettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJalvotorSettingsEntity = new EntityInsertionAdapter<JalvotorSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JalvotorSettings` (`id`,`paycheck_amount`,`account_id`,`description`,`schedule_frequency_key`,`schedule_name`,`schedule_description`,`schedule_next_deposit_date`,`schedule_paychecks_per_year`,`schedule_week_day`,`schedule_days_of_month`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JalvotorSettingsEntity value) {
        // id is nullable, so it is bound as NULL when absent. Under INSERT OR REPLACE, a row whose
        // key matches an existing row overwrites that row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // paycheck_amount is the only column bound without a null check, because its getter yields
        // a primitive long. Both read paths likewise take it with getLong and no isNull test.
        stmt.bindLong(2, value.getPaycheckAmount());
        if (value.getAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAccountId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getScheduleFrequencyKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScheduleFrequencyKey());
        }
        if (value.getScheduleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScheduleName());
        }
        if (value.getScheduleDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScheduleDescription());
        }
        if (value.getScheduleNextDepositDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScheduleNextDepositDate());
        }
        // Written with bindLong but read back with getInt in both read paths, so only values
        // within the int range come back unchanged.
        if (value.getSchedulePaychecksPerYear() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSchedulePaychecksPerYear());
        }
        if (value.getScheduleWeekDay() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getScheduleWeekDay());
        }
        if (value.getScheduleDaysOfMonth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScheduleDaysOfMonth());
        }
      }
    };
  }

  @Override
  public Completable insert(final JalvotorSettingsEntity item) {
    // Completable.fromCallable defers the work. Nothing is written until the Completable is
    // subscribed, and each subscription runs the insert again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfJalvotorSettingsEntity.insert(item);
          __db.setTransactionSuccessful();
          // Completable ignores the Void result. The callable only has to finish without throwing
          // for the Completable to complete; an exception thrown inside becomes an error signal
          // instead.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the whole table as a list and emits again each time Room marks JalvotorSettings as changed.
   * An empty table gives an empty list, not an error.
   */
  @Override
  public Flowable<List<JalvotorSettingsEntity>> observeAll() {
    final String _sql = "SELECT `JalvotorSettings`.`id` AS `id`, `JalvotorSettings`.`paycheck_amount` AS `paycheck_amount`, `JalvotorSettings`.`account_id` AS `account_id`, `JalvotorSettings`.`description` AS `description`, `JalvotorSettings`.`schedule_frequency_key` AS `schedule_frequency_key`, `JalvotorSettings`.`schedule_name` AS `schedule_name`, `JalvotorSettings`.`schedule_description` AS `schedule_description`, `JalvotorSettings`.`schedule_next_deposit_date` AS `schedule_next_deposit_date`, `JalvotorSettings`.`schedule_paychecks_per_year` AS `schedule_paychecks_per_year`, `JalvotorSettings`.`schedule_week_day` AS `schedule_week_day`, `JalvotorSettings`.`schedule_days_of_month` AS `schedule_days_of_month` FROM JalvotorSettings";
    // Acquired once per observeAll call, with zero bind arguments. It is reused for every re-query
    // the Flowable performs and released only when the callable is finalized, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each query runs outside a transaction. The table-name array tells Room's
    // invalidation tracking which table's changes trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"JalvotorSettings"}, new Callable<List<JalvotorSettingsEntity>>() {
      @Override
      public List<JalvotorSettingsEntity> call() throws Exception {
        // Unlike loadAll, no cancellation signal is passed, so this query cannot be aborted
        // part-way. false turns off Room's option to copy the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are fixed by the order of the SELECT list, from 0 for id through 10 for
          // schedule_days_of_month, and are not looked up by column name. Reordering the SELECT
          // without updating these would shift every field.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfPaycheckAmount = 1;
          final int _cursorIndexOfAccountId = 2;
          final int _cursorIndexOfDescription = 3;
          final int _cursorIndexOfScheduleFrequencyKey = 4;
          final int _cursorIndexOfScheduleName = 5;
          final int _cursorIndexOfScheduleDescription = 6;
          final int _cursorIndexOfScheduleNextDepositDate = 7;
          final int _cursorIndexOfSchedulePaychecksPerYear = 8;
          final int _cursorIndexOfScheduleWeekDay = 9;
          final int _cursorIndexOfScheduleDaysOfMonth = 10;
          // Capacity comes from the row count. For three rows the list starts with room for three,
          // and the loop below adds exactly three entities.
          final List<JalvotorSettingsEntity> _result = new ArrayList<JalvotorSettingsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JalvotorSettingsEntity _item;
            final Long _tmpSettingsId;
            // Nullable numeric columns are checked with isNull first, because getLong on a NULL
            // column would not give a Java null. A NULL id becomes a null settings id.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpSettingsId = null;
            } else {
              _tmpSettingsId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpPaycheckAmount;
            _tmpPaycheckAmount = _cursor.getLong(_cursorIndexOfPaycheckAmount);
            final Long _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpScheduleFrequencyKey;
            if (_cursor.isNull(_cursorIndexOfScheduleFrequencyKey)) {
              _tmpScheduleFrequencyKey = null;
            } else {
              _tmpScheduleFrequencyKey = _cursor.getString(_cursorIndexOfScheduleFrequencyKey);
            }
            final String _tmpScheduleName;
            if (_cursor.isNull(_cursorIndexOfScheduleName)) {
              _tmpScheduleName = null;
            } else {
              _tmpScheduleName = _cursor.getString(_cursorIndexOfScheduleName);
            }
            final String _tmpScheduleDescription;
            if (_cursor.isNull(_cursorIndexOfScheduleDescription)) {
              _tmpScheduleDescription = null;
            } else {
              _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
            }
            final String _tmpScheduleNextDepositDate;
            if (_cursor.isNull(_cursorIndexOfScheduleNextDepositDate)) {
              _tmpScheduleNextDepositDate = null;
            } else {
              _tmpScheduleNextDepositDate = _cursor.getString(_cursorIndexOfScheduleNextDepositDate);
            }
            final Integer _tmpSchedulePaychecksPerYear;
            if (_cursor.isNull(_cursorIndexOfSchedulePaychecksPerYear)) {
              _tmpSchedulePaychecksPerYear = null;
            } else {
              _tmpSchedulePaychecksPerYear = _cursor.getInt(_cursorIndexOfSchedulePaychecksPerYear);
            }
            final String _tmpScheduleWeekDay;
            if (_cursor.isNull(_cursorIndexOfScheduleWeekDay)) {
              _tmpScheduleWeekDay = null;
            } else {
              _tmpScheduleWeekDay = _cursor.getString(_cursorIndexOfScheduleWeekDay);
            }
            final String _tmpScheduleDaysOfMonth;
            if (_cursor.isNull(_cursorIndexOfScheduleDaysOfMonth)) {
              _tmpScheduleDaysOfMonth = null;
            } else {
              _tmpScheduleDaysOfMonth = _cursor.getString(_cursorIndexOfScheduleDaysOfMonth);
            }
            // Constructor arguments follow the same eleven-field order as the SELECT list and the
            // insert bindings.
            _item = new JalvotorSettingsEntity(_tmpSettingsId,_tmpPaycheckAmount,_tmpAccountId,_tmpDescription,_tmpScheduleFrequencyKey,_tmpScheduleName,_tmpScheduleDescription,_tmpScheduleNextDepositDate,_tmpSchedulePaychecksPerYear,_tmpScheduleWeekDay,_tmpScheduleDaysOfMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor on every run, including when mapping throws, while the
          // query object stays alive for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query object is returned to Room only when this callable is
        // garbage-collected, because the Flowable may call the callable again at any point before
        // then.
        _statement.release();
      }
    });
  }

  /**
   * One-shot coroutine read of the whole table. false means no transaction, and the cancellation
   * signal lets Room abort the running query if the calling coroutine is cancelled.
   */
  @Override
  public Object loadAll(final Continuation<? super List<JalvotorSettingsEntity>> $completion) {
    final String _sql = "SELECT `JalvotorSettings`.`id` AS `id`, `JalvotorSettings`.`paycheck_amount` AS `paycheck_amount`, `JalvotorSettings`.`account_id` AS `account_id`, `JalvotorSettings`.`description` AS `description`, `JalvotorSettings`.`schedule_frequency_key` AS `schedule_frequency_key`, `JalvotorSettings`.`schedule_name` AS `schedule_name`, `JalvotorSettings`.`schedule_description` AS `schedule_description`, `JalvotorSettings`.`schedule_next_deposit_date` AS `schedule_next_deposit_date`, `JalvotorSettings`.`schedule_paychecks_per_year` AS `schedule_paychecks_per_year`, `JalvotorSettings`.`schedule_week_day` AS `schedule_week_day`, `JalvotorSettings`.`schedule_days_of_month` AS `schedule_days_of_month` FROM JalvotorSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<JalvotorSettingsEntity>>() {
      @Override
      public List<JalvotorSettingsEntity> call() throws Exception {
        // Passing the same signal here ties the cursor query to that cancellation, so a cancelled
        // call stops reading instead of finishing the scan.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfPaycheckAmount = 1;
          final int _cursorIndexOfAccountId = 2;
          final int _cursorIndexOfDescription = 3;
          final int _cursorIndexOfScheduleFrequencyKey = 4;
          final int _cursorIndexOfScheduleName = 5;
          final int _cursorIndexOfScheduleDescription = 6;
          final int _cursorIndexOfScheduleNextDepositDate = 7;
          final int _cursorIndexOfSchedulePaychecksPerYear = 8;
          final int _cursorIndexOfScheduleWeekDay = 9;
          final int _cursorIndexOfScheduleDaysOfMonth = 10;
          // On an empty table the capacity is zero, the loop never runs, and the caller gets an
          // empty list rather than null.
          final List<JalvotorSettingsEntity> _result = new ArrayList<JalvotorSettingsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JalvotorSettingsEntity _item;
            final Long _tmpSettingsId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpSettingsId = null;
            } else {
              _tmpSettingsId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpPaycheckAmount;
            _tmpPaycheckAmount = _cursor.getLong(_cursorIndexOfPaycheckAmount);
            final Long _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpScheduleFrequencyKey;
            if (_cursor.isNull(_cursorIndexOfScheduleFrequencyKey)) {
              _tmpScheduleFrequencyKey = null;
            } else {
              _tmpScheduleFrequencyKey = _cursor.getString(_cursorIndexOfScheduleFrequencyKey);
            }
            final String _tmpScheduleName;
            if (_cursor.isNull(_cursorIndexOfScheduleName)) {
              _tmpScheduleName = null;
            } else {
              _tmpScheduleName = _cursor.getString(_cursorIndexOfScheduleName);
            }
            final String _tmpScheduleDescription;
            if (_cursor.isNull(_cursorIndexOfScheduleDescription)) {
              _tmpScheduleDescription = null;
            } else {
              _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
            }
            final String _tmpScheduleNextDepositDate;
            if (_cursor.isNull(_cursorIndexOfScheduleNextDepositDate)) {
              _tmpScheduleNextDepositDate = null;
            } else {
              _tmpScheduleNextDepositDate = _cursor.getString(_cursorIndexOfScheduleNextDepositDate);
            }
            final Integer _tmpSchedulePaychecksPerYear;
            if (_cursor.isNull(_cursorIndexOfSchedulePaychecksPerYear)) {
              _tmpSchedulePaychecksPerYear = null;
            } else {
              _tmpSchedulePaychecksPerYear = _cursor.getInt(_cursorIndexOfSchedulePaychecksPerYear);
            }
            final String _tmpScheduleWeekDay;
            if (_cursor.isNull(_cursorIndexOfScheduleWeekDay)) {
              _tmpScheduleWeekDay = null;
            } else {
              _tmpScheduleWeekDay = _cursor.getString(_cursorIndexOfScheduleWeekDay);
            }
            final String _tmpScheduleDaysOfMonth;
            if (_cursor.isNull(_cursorIndexOfScheduleDaysOfMonth)) {
              _tmpScheduleDaysOfMonth = null;
            } else {
              _tmpScheduleDaysOfMonth = _cursor.getString(_cursorIndexOfScheduleDaysOfMonth);
            }
            // Each row becomes one entity whose arguments are in the same order as the SELECT
            // columns; nullable columns pass through as null.
            _item = new JalvotorSettingsEntity(_tmpSettingsId,_tmpPaycheckAmount,_tmpAccountId,_tmpDescription,_tmpScheduleFrequencyKey,_tmpScheduleName,_tmpScheduleDescription,_tmpScheduleNextDepositDate,_tmpSchedulePaychecksPerYear,_tmpScheduleWeekDay,_tmpScheduleDaysOfMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released together with the cursor because this query object serves a single call,
          // unlike the one in observeAll, which is kept for repeated runs.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed, because every column maps directly to a long, an int or a
   * string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
