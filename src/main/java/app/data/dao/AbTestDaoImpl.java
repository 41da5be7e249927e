/*
 * Stores and streams rows of the AbTest table through Room. Writes go through a batch insert
 * adapter and a shared DELETE statement, each run inside its own transaction, while observeTests
 * returns an RxJava Flowable that re-queries the whole table whenever Room reports that AbTest
 * changed. replaceAllTests wraps the interface's default body in one outer transaction so its
 * writes commit or roll back together.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.banks.entity.AbTestEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AbTestDaoImpl implements TestDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<AbTestEntity> __insertionAdapterOfAbTestEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTests;

  public AbTestDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a row that violates a constraint throw, so in a batch one clashing row
    // fails the call, setTransactionSuccessful is skipped and the whole batch rolls back.
    this.__insertionAdapterOfAbTestEntity = new androidx.room.EntityInsertionAdapter<AbTestEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AbTest` (`id`,`testName`,`groupName`,`metaData`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final AbTestEntity entity) {
        // Each nullable getter is bound as SQL NULL instead of being unboxed, and placeholders 1
        // to 4 follow the column list in the INSERT.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTestName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTestName());
        }
        if (entity.getGroupName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGroupName());
        }
        if (entity.getMetaData() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMetaData());
        }
      }
    };
    this.__preparedStmtOfDeleteTests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AbTest";
        return _query;
      }
    };
  }

  @Override
  public io.reactivex.Flowable<List<AbTestEntity>> observeTests() {
    final String _sql = "SELECT `AbTest`.`id` AS `id`, `AbTest`.`testName` AS `testName`, `AbTest`.`groupName` AS `groupName`, `AbTest`.`metaData` AS `metaData` FROM AbTest";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room watches: after any write to AbTest the callable runs again
    // and emits the new list; false means the query runs outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"AbTest"}, new Callable<List<AbTestEntity>>() {
      @Override
      public List<AbTestEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final List<AbTestEntity> _result = new ArrayList<AbTestEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AbTestEntity _item;
            final Long _tmpAbTestId;
            // Indexes 0 to 3 follow the SELECT order, so reordering those columns means changing
            // these reads too.
            if (_cursor.isNull(0)) {
              _tmpAbTestId = null;
            } else {
              _tmpAbTestId = _cursor.getLong(0);
            }
            final String _tmpTestName;
            if (_cursor.isNull(1)) {
              _tmpTestName = null;
            } else {
              _tmpTestName = _cursor.getString(1);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(2)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(2);
            }
            final String _tmpMetaData;
            if (_cursor.isNull(3)) {
              _tmpMetaData = null;
            } else {
              _tmpMetaData = _cursor.getString(3);
            }
            _item = new AbTestEntity(_tmpAbTestId,_tmpTestName,_tmpGroupName,_tmpMetaData);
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
  public void deleteTests() {
    // Room throws here if the thread is inside a coroutine transaction, since this blocking method
    // must not run there.
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTests.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The pooled statement is returned in finally so a failing delete does not leave it
      // acquired.
      __preparedStmtOfDeleteTests.release(_stmt);
    }
  }

  @Override
  public void insertTests(final List<AbTestEntity> testList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAbTestEntity.insert(testList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAllTests(final List<AbTestEntity> testList) {
    // Any transaction the default body starts nests inside this one, so none of its writes commit
    // until this outer block reaches setTransactionSuccessful.
    __db.beginTransaction();
    try {
      // runs the interface's default implementation inside the transaction
      TestDao.DefaultImpls.replaceAllTests(this, testList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed because every column maps to a Long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
