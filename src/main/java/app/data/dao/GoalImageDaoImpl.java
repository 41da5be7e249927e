/*
 * Writes and deletes GoalImageEntity rows in the GoalImage table. The constructor builds two
 * statement adapters on the shared RoomDatabase: an upsert that binds nine entity fields by
 * position, and a delete keyed on the id. insertSuspend runs the upsert from a coroutine through
 * CoroutinesRoom, while delete runs blocking on the caller's thread. Both wrap their single
 * statement in a transaction that commits only when the statement returns without throwing.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.banks.entity.GoalImageEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GoalImageDaoImpl implements GoalImageDao {
  private final RoomDatabase __db;

  /**
   * Upsert adapter. INSERT OR REPLACE means a row that collides on a unique or primary key is
   * removed and the new values are written in its place, so saving the same image again overwrites
   * it instead of failing.
   */
  private final EntityInsertionAdapter<GoalImageEntity> __insertionAdapterOfGoalImageEntity;

  private final EntityDeletionOrUpdateAdapter<GoalImageEntity> __deletionAdapterOfGoalImageEntity;

  public GoalImageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoalImageEntity = new EntityInsertionAdapter<GoalImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GoalImage` (`id`,`user_id`,`url`,`thumbnailUrl`,`backgroundColor`,`provider`,`externalId`,`externalCopyright`,`externalUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoalImageEntity value) {
        // Each nullable getter maps to SQL NULL instead of being unboxed. The placeholder index
        // must match the column's position in the INSERT list, from 1 for id through 9 for
        // externalUrl.
        if (value.getImageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getImageId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnailUrl());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundColor());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvider());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExternalId());
        }
        if (value.getExternalCopyright() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExternalCopyright());
        }
        if (value.getExternalUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternalUrl());
        }
      }
    };
    this.__deletionAdapterOfGoalImageEntity = new EntityDeletionOrUpdateAdapter<GoalImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GoalImage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoalImageEntity value) {
        // With a null id the statement becomes WHERE id = NULL, which SQL never treats as true, so
        // no row is deleted and no error is raised.
        if (value.getImageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getImageId());
        }
      }
    };
  }

  /**
   * The Continuation parameter and Object return let Kotlin call this as a suspending function.
   * Passing true asks Room to run the callable as a transaction on its own dispatcher rather than
   * on the caller's thread.
   */
  @Override
  public Object insertSuspend(final GoalImageEntity imageEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGoalImageEntity.insert(imageEntity);
          // Reached only when insert did not throw; otherwise endTransaction in the finally block
          // rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final GoalImageEntity imageEntity) {
    // Rejects this blocking call when it is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the deletion adapter (DELETE by id).
      __deletionAdapterOfGoalImageEntity.handle(imageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed, because every field binds directly as a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
