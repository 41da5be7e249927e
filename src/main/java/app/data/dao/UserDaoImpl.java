/*
 * Implements EntryDao over Room for UserEntity rows. Two SQL strings, one matching an id and one
 * excluding it, feed two shared helpers: observe builds a Flowable that reruns the query when the
 * User table changes, and load runs it once from a coroutine. Both map rows through readUsers.
 * Writes share one insertion adapter that binds every column and replaces rows with the same key,
 * inside a transaction, as a Completable or a suspending call.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.banks.entity.UserEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the User table (EntryDao). The plain reads match one user by id; the ByGroup
 * reads take the signed-in user's id and return the other users of the table, the people that
 * user is connected with.
 */
public final class UserDaoImpl implements EntryDao {
  /**
   * Both queries select the ten columns in the order in which readUsers reads them by index, so
   * the column lists and those indexes have to change together.
   */
  private static final String SELECT_BY_ID = "SELECT `User`.`id` AS `id`, `User`.`username` AS `username`, `User`.`firstName` AS `firstName`, `User`.`lastName` AS `lastName`, `User`.`phoneNumber` AS `phoneNumber`, `User`.`registrationDate` AS `registrationDate`, `User`.`avatarUrl` AS `avatarUrl`, `User`.`development` AS `development`, `User`.`emailVerified` AS `emailVerified`, `User`.`deletable` AS `deletable` FROM User WHERE id = ?";

  /**
   * Differs from SELECT_BY_ID only in its condition: an id absent from the table returns every row
   * whose id is not null, since a NULL id fails the comparison.
   */
  private static final String SELECT_OTHERS = "SELECT `User`.`id` AS `id`, `User`.`username` AS `username`, `User`.`firstName` AS `firstName`, `User`.`lastName` AS `lastName`, `User`.`phoneNumber` AS `phoneNumber`, `User`.`registrationDate` AS `registrationDate`, `User`.`avatarUrl` AS `avatarUrl`, `User`.`development` AS `development`, `User`.`emailVerified` AS `emailVerified`, `User`.`deletable` AS `deletable` FROM User WHERE id != ?";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  public UserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and shared by all four write methods; INSERT OR REPLACE overwrites a user
    // whose id already exists instead of failing.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`id`,`username`,`firstName`,`lastName`,`phoneNumber`,`registrationDate`,`avatarUrl`,`development`,`emailVerified`,`deletable`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
        // Placeholders start at 1: id is 1, the six text columns are 2 to 7 and the three flags
        // are 8 to 10, matching the column list of createQuery.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The six strings are listed in column order, so _texts[0] binds to placeholder 2 and
        // _texts[5] to placeholder 7.
        final String[] _texts = {entity.getUsername(), entity.getFirstName(), entity.getLastName(), entity.getPhoneNumber(), entity.getRegistrationDate(), entity.getAvatarUrl()};
        for (int _i = 0; _i < _texts.length; _i++) {
          if (_texts[_i] == null) {
            statement.bindNull(2 + _i);
          } else {
            statement.bindString(2 + _i, _texts[_i]);
          }
        }
        // The flags are nullable Booleans; a non-null one is stored as 1 or 0, so isDevelopment
        // true binds 1 at placeholder 8.
        final Boolean[] _flags = {entity.isDevelopment(), entity.isEmailVerified(), entity.isDeletable()};
        for (int _i = 0; _i < _flags.length; _i++) {
          if (_flags[_i] == null) {
            statement.bindNull(8 + _i);
          } else {
            statement.bindLong(8 + _i, _flags[_i] ? 1 : 0);
          }
        }
      }
    };
  }

  /**
   * Reads every remaining row into a UserEntity by column index, turning SQL NULL into null and
   * any non-zero flag into true; an empty cursor gives an empty list.
   */
  private static List<UserEntity> readUsers(final Cursor _cursor) {
    final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new UserEntity(
          _cursor.isNull(0) ? null : _cursor.getLong(0),
          _cursor.isNull(1) ? null : _cursor.getString(1),
          _cursor.isNull(2) ? null : _cursor.getString(2),
          _cursor.isNull(3) ? null : _cursor.getString(3),
          _cursor.isNull(4) ? null : _cursor.getString(4),
          _cursor.isNull(5) ? null : _cursor.getString(5),
          _cursor.isNull(6) ? null : _cursor.getString(6),
          _cursor.isNull(7) ? null : _cursor.getInt(7) != 0,
          _cursor.isNull(8) ? null : _cursor.getInt(8) != 0,
          _cursor.isNull(9) ? null : _cursor.getInt(9) != 0));
    }
    return _result;
  }

  /**
   * The statement is acquired and bound once and reused on each rerun of the query, so it is
   * released only in finalize, once the callable is collected.
   */
  private Flowable<List<UserEntity>> observe(final String _sql, final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // false runs the query outside a transaction; the table list tells Room to rerun the callable
    // after any change to User.
    return RxRoom.createFlowable(__db, false, new String[] {"User"}, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        // Closing the cursor in finally frees it even when mapping a row throws; the statement
        // stays bound for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readUsers(_cursor);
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
   * Runs the query once, so the statement is released right after use, in the same finally block
   * as the cursor.
   */
  private Object load(final String _sql, final long id, final Continuation<? super List<UserEntity>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // The cancellation signal lets Room stop the running query when the calling coroutine is
    // cancelled.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readUsers(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Emits an empty list while no user has this id.
   */
  @Override
  public Flowable<List<UserEntity>> observeEntries(final long id) {
    return observe(SELECT_BY_ID, id);
  }

  @Override
  public Flowable<List<UserEntity>> observeEntriesByGroup(final long id) {
    return observe(SELECT_OTHERS, id);
  }

  @Override
  public Object loadEntries(final long id, final Continuation<? super List<UserEntity>> continuation) {
    return load(SELECT_BY_ID, id, continuation);
  }

  @Override
  public Object loadEntriesByGroup(final long id, final Continuation<? super List<UserEntity>> continuation) {
    return load(SELECT_OTHERS, id, continuation);
  }

  /**
   * Nothing runs until the Completable is subscribed. If the insert throws,
   * setTransactionSuccessful is skipped, so endTransaction rolls the write back and the
   * Completable fails with that error.
   */
  @Override
  public Completable insertEntry(final UserEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * All entities share one transaction: either every row is written, or, if one insert throws,
   * none is.
   */
  @Override
  public Completable insertEntries(final List<UserEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * true tells Room that the callable runs a transaction; the callable itself begins and ends it,
   * and an insert error rolls it back and resumes the coroutine with that error.
   */
  @Override
  public Object saveEntries(final List<UserEntity> entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Works like saveEntries, for a single user.
   */
  @Override
  public Object saveEntry(final UserEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed, since every column maps directly to a Long, a String or a
   * Boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
