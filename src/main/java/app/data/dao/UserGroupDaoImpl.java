/*
 * Maps the UserGroup table to UserGroupEntity objects for Room, offering each operation as a
 * blocking call, a suspending call or, for reads, an RxJava Flowable. The constructor builds one
 * reusable INSERT OR REPLACE statement and one shared table-wide DELETE. The insert and delete
 * methods run those statements in their own transactions, while upsert and upsertSuspending wrap
 * the interface's default implementations in a transaction. Both reads select with LIMIT 1 and
 * return a list that is empty or holds one element. The blocking insert and deleteAll assert that
 * they are not called inside a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.banks.entity.UserGroupEntity;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserGroupDaoImpl implements UserGroupDao {
  /**
   * The database used by every statement and transaction in this class; both adapters are bound to
   * it.
   */
  private final RoomDatabase db;

  /**
   * Reused by insert and insertSuspending; INSERT OR REPLACE overwrites a row that collides on a
   * primary or unique key instead of failing.
   */
  private final androidx.room.EntityInsertionAdapter<UserGroupEntity> insertionAdapter;

  /**
   * Shared by deleteAll and deleteAllSuspending; each acquire must be paired with a release so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement deletionAdapter;

  public UserGroupDaoImpl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<UserGroupEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserGroup` (`id`,`group_id`,`name`,`created`,`user_profile`,`group_members`,`shared_goals`,`shared_investment_goals`,`invitations_pending_approval`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserGroupEntity entity) {
        // id and group_id are bound with bindLong and have no NULL branch, unlike the String
        // columns below, which become SQL NULL when null.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getCreated() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCreated());
        }
        if (entity.getUserProfile() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserProfile());
        }
        if (entity.getGroupMembers() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGroupMembers());
        }
        // The value from getAlbeTor goes into the shared_goals column, the seventh placeholder;
        // both readers read that column back into the seventh constructor argument.
        if (entity.getAlbeTor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAlbeTor());
        }
        if (entity.getSharedInvestmentGoals() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSharedInvestmentGoals());
        }
        if (entity.getInvitationsPendingApproval() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInvitationsPendingApproval());
        }
      }
    };
    this.deletionAdapter = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserGroup";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps directly to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UserGroupEntity entity) {
    // Throws if the current thread is inside a suspending transaction opened by withTransaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One bind and one execute; setTransactionSuccessful runs only if the insert did not throw,
      // so endTransaction either commits or rolls back.
      insertionAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object insertSuspending(final UserGroupEntity entity,
      Continuation<? super Unit> continuation) {
    // true makes Room run the callable in its transaction context, and the continuation is resumed
    // with Unit once the callable returns.
    return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Kotlin suspending function that returns nothing completes
          // with.
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllSuspending(Continuation<? super List<UserGroupEntity>> continuation) {
    // LIMIT 1 with no ORDER BY returns at most one row; when several rows exist, the query does
    // not fix which one SQLite returns.
    final String _sql = "SELECT `UserGroup`.`id` AS `id`, `UserGroup`.`group_id` AS `group_id`, `UserGroup`.`name` AS `name`, `UserGroup`.`created` AS `created`, `UserGroup`.`user_profile` AS `user_profile`, `UserGroup`.`group_members` AS `group_members`, `UserGroup`.`shared_goals` AS `shared_goals`, `UserGroup`.`shared_investment_goals` AS `shared_investment_goals`, `UserGroup`.`invitations_pending_approval` AS `invitations_pending_approval` FROM UserGroup LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the running query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UserGroupEntity>>() {
      @Override
      public List<UserGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          // These indices are fixed because the SELECT lists its nine aliased columns in exactly
          // this order; changing the SELECT requires changing them.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfGroupId = 1;
          final int _cursorIndexOfName = 2;
          final int _cursorIndexOfCreated = 3;
          final int _cursorIndexOfUserProfile = 4;
          final int _cursorIndexOfGroupMembers = 5;
          final int _cursorIndexOfAlbeTor = 6;
          final int _cursorIndexOfSharedInvestmentGoals = 7;
          final int _cursorIndexOfInvitationsPendingApproval = 8;
          // Because of LIMIT 1, this list ends up holding zero or one element.
          final List<UserGroupEntity> _result = new ArrayList<UserGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserGroupEntity _item;
            final long _tmpId;
            // id and group_id are read as primitives without a NULL check; every String column is
            // checked and kept as null.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroup_id;
            _tmpGroup_id = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final String _tmpUser_profile;
            if (_cursor.isNull(_cursorIndexOfUserProfile)) {
              _tmpUser_profile = null;
            } else {
              _tmpUser_profile = _cursor.getString(_cursorIndexOfUserProfile);
            }
            final String _tmpGroup_members;
            if (_cursor.isNull(_cursorIndexOfGroupMembers)) {
              _tmpGroup_members = null;
            } else {
              _tmpGroup_members = _cursor.getString(_cursorIndexOfGroupMembers);
            }
            // The shared_goals column is read through the index named _cursorIndexOfAlbeTor and
            // passed as the seventh constructor argument.
            final String _tmpShared_goals;
            if (_cursor.isNull(_cursorIndexOfAlbeTor)) {
              _tmpShared_goals = null;
            } else {
              _tmpShared_goals = _cursor.getString(_cursorIndexOfAlbeTor);
            }
            final String _tmpShared_investment_goals;
            if (_cursor.isNull(_cursorIndexOfSharedInvestmentGoals)) {
              _tmpShared_investment_goals = null;
            } else {
              _tmpShared_investment_goals = _cursor.getString(_cursorIndexOfSharedInvestmentGoals);
            }
            final String _tmpInvitations_pending_approval;
            if (_cursor.isNull(_cursorIndexOfInvitationsPendingApproval)) {
              _tmpInvitations_pending_approval = null;
            } else {
              _tmpInvitations_pending_approval = _cursor.getString(_cursorIndexOfInvitationsPendingApproval);
            }
            _item = new UserGroupEntity(_tmpId,_tmpGroup_id,_tmpName,_tmpCreated,_tmpUser_profile,_tmpGroup_members,_tmpShared_goals,_tmpShared_investment_goals,_tmpInvitations_pending_approval);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves only this run, so it is released here together with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object upsertSuspending(final UserGroupEntity entity,
      Continuation<? super Unit> continuation) {
    // withTransaction opens a suspending transaction, runs the block inside it and commits when
    // the block completes; an exception from the block rolls it back and propagates to the caller.
    return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> blockContinuation) {
        // Delegates to the interface's default implementation and passes this DAO, so any DAO
        // calls it makes go through the methods of this class inside the open transaction.
        return UserGroupDao.DefaultImpls.upsertSuspending(UserGroupDaoImpl.this, entity, blockContinuation);
      }
    }, continuation);
  }

  @Override
  public void upsert(final UserGroupEntity group) {
    db.beginTransaction();
    try {
      // This is the blocking counterpart of upsertSuspending: the default implementation runs
      // inside one transaction, so its writes commit or roll back together.
      UserGroupDao.DefaultImpls.upsert(this, group);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object deleteAllSuspending(Continuation<? super Unit> continuation) {
    // Runs the delete in Room's transaction context and resumes the continuation with Unit once
    // the callable returns.
    return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = deletionAdapter.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deletionAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    // Same guard as insert: throws if the current thread is inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deletionAdapter.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if the delete did not throw; endTransaction then commits, otherwise it rolls
      // back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deletionAdapter.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Flowable<List<UserGroupEntity>> observeAll() {
    // This is the same single-row SELECT as getAllSuspending, so the emitted lists also hold zero
    // or one element.
    final String _sql = "SELECT `UserGroup`.`id` AS `id`, `UserGroup`.`group_id` AS `group_id`, `UserGroup`.`name` AS `name`, `UserGroup`.`created` AS `created`, `UserGroup`.`user_profile` AS `user_profile`, `UserGroup`.`group_members` AS `group_members`, `UserGroup`.`shared_goals` AS `shared_goals`, `UserGroup`.`shared_investment_goals` AS `shared_investment_goals`, `UserGroup`.`invitations_pending_approval` AS `invitations_pending_approval` FROM UserGroup LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable each time UserGroup is invalidated, so subscribers get a new zero-
    // or one-element list after every write to the table; false keeps the read outside a
    // transaction.
    return RxRoom.createFlowable(db, false, new String[] {"UserGroup"}, new Callable<List<UserGroupEntity>>() {
      @Override
      public List<UserGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfGroupId = 1;
          final int _cursorIndexOfName = 2;
          final int _cursorIndexOfCreated = 3;
          final int _cursorIndexOfUserProfile = 4;
          final int _cursorIndexOfGroupMembers = 5;
          final int _cursorIndexOfAlbeTor = 6;
          final int _cursorIndexOfSharedInvestmentGoals = 7;
          final int _cursorIndexOfInvitationsPendingApproval = 8;
          final List<UserGroupEntity> _result = new ArrayList<UserGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserGroupEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroup_id;
            _tmpGroup_id = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final String _tmpUser_profile;
            if (_cursor.isNull(_cursorIndexOfUserProfile)) {
              _tmpUser_profile = null;
            } else {
              _tmpUser_profile = _cursor.getString(_cursorIndexOfUserProfile);
            }
            final String _tmpGroup_members;
            if (_cursor.isNull(_cursorIndexOfGroupMembers)) {
              _tmpGroup_members = null;
            } else {
              _tmpGroup_members = _cursor.getString(_cursorIndexOfGroupMembers);
            }
            final String _tmpShared_goals;
            if (_cursor.isNull(_cursorIndexOfAlbeTor)) {
              _tmpShared_goals = null;
            } else {
              _tmpShared_goals = _cursor.getString(_cursorIndexOfAlbeTor);
            }
            final String _tmpShared_investment_goals;
            if (_cursor.isNull(_cursorIndexOfSharedInvestmentGoals)) {
              _tmpShared_investment_goals = null;
            } else {
              _tmpShared_investment_goals = _cursor.getString(_cursorIndexOfSharedInvestmentGoals);
            }
            final String _tmpInvitations_pending_approval;
            if (_cursor.isNull(_cursorIndexOfInvitationsPendingApproval)) {
              _tmpInvitations_pending_approval = null;
            } else {
              _tmpInvitations_pending_approval = _cursor.getString(_cursorIndexOfInvitationsPendingApproval);
            }
            _item = new UserGroupEntity(_tmpId,_tmpGroup_id,_tmpName,_tmpCreated,_tmpUser_profile,_tmpGroup_members,_tmpShared_goals,_tmpShared_investment_goals,_tmpInvitations_pending_approval);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays acquired for the Flowable's
          // next re-query.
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
}
