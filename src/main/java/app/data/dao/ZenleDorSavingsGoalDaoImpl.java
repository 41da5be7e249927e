/*
 * Keeps rows linking a savings rule id to a savings goal id and a type id in the
 * ZenleDor2SavingsGoal table. Lists are written with one INSERT OR REPLACE adapter, either as a
 * suspend call or as a blocking call. Rows are removed by savings_rule_id through one shared
 * DELETE statement, again in suspend and blocking forms. observeZenleDorGoals streams the whole
 * table as a Flowable that re-emits after each change.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.banks.entity.ZenleDor2GoalEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for the ZenleDor2SavingsGoal link table. All three columns are bound and read
 * without null checks.
 */
public final class ZenleDorSavingsGoalDaoImpl implements ZenleDorDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<ZenleDor2GoalEntity> __insertionAdapterOfZenleDor2GoalEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteZenleDorGoals;

  public ZenleDorSavingsGoalDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZenleDor2GoalEntity = new androidx.room.EntityInsertionAdapter<ZenleDor2GoalEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means saving a link that conflicts with an existing row overwrites that row
        // instead of throwing.
        return "INSERT OR REPLACE INTO `ZenleDor2SavingsGoal` (`savings_rule_id`,`savings_goal_id`,`type_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final ZenleDor2GoalEntity entity) {
        statement.bindLong(1, entity.getZenleDorId());
        statement.bindLong(2, entity.getGoalId());
        statement.bindLong(3, entity.getGoalTypeId());
      }
    };
    // The filter is on savings_rule_id alone, so one call removes every goal row linked to that
    // rule id.
    this.__preparedStmtOfDeleteZenleDorGoals = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ZenleDor2SavingsGoal WHERE savings_rule_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object saveZenleDorGoals(final List<ZenleDor2GoalEntity> bellaTiaGoals,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfZenleDor2GoalEntity.insert(bellaTiaGoals);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteZenleDor(final long goalId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired on the thread Room runs the callable on, and it is returned in
        // finally even if the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteZenleDorGoals.acquire();
        _stmt.bindLong(1, goalId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteZenleDorGoals.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void deleteZenleDorGoals(final long savingGoalId) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteZenleDorGoals.acquire();
    _stmt.bindLong(1, savingGoalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteZenleDorGoals.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Flowable<List<ZenleDor2GoalEntity>> observeZenleDorGoals() {
    final String _sql = "SELECT `ZenleDor2SavingsGoal`.`savings_rule_id` AS `savings_rule_id`, `ZenleDor2SavingsGoal`.`savings_goal_id` AS `savings_goal_id`, `ZenleDor2SavingsGoal`.`type_id` AS `type_id` FROM ZenleDor2SavingsGoal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"ZenleDor2SavingsGoal"}, new Callable<List<ZenleDor2GoalEntity>>() {
      @Override
      public List<ZenleDor2GoalEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final List<ZenleDor2GoalEntity> _result = new ArrayList<ZenleDor2GoalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ZenleDor2GoalEntity _item;
            final long _tmpZenleDorId;
            // Read straight into primitives with no NULL checks, matching the unchecked binds;
            // type_id is read as an int while both ids are longs.
            _tmpZenleDorId = _cursor.getLong(0);
            final long _tmpSavingsGoalId;
            _tmpSavingsGoalId = _cursor.getLong(1);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(2);
            // Constructor order is rule id, goal id, type id, the same order as the SELECT
            // columns.
            _item = new ZenleDor2GoalEntity(_tmpZenleDorId,_tmpSavingsGoalId,_tmpTypeId);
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
  public void insertZenleDorGoals(final List<ZenleDor2GoalEntity> rules2Goal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same OR REPLACE adapter as saveZenleDorGoals, but blocking and guarded against
      // suspending transactions.
      __insertionAdapterOfZenleDor2GoalEntity.insert(rules2Goal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All columns are integers, so no type converters are registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
