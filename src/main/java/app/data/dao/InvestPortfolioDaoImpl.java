/*
 * Stores InvestPortfolioEntity rows in the InvestPortfolio table and empties that table, offering
 * a blocking and a coroutine form of each operation. Both forms share the same two statements: an
 * upsert binding nine fields and a reusable DELETE with no WHERE clause. Each write runs inside
 * its own transaction that commits only if the statement did not throw. A clear followed by an
 * insert made from outside is therefore two separate commits, not one atomic replace.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.banks.entity.InvestPortfolioEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class InvestPortfolioDaoImpl implements InvestPortfolioDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InvestPortfolioEntity> __insertionAdapterOfInvestPortfolioEntity;

  /**
   * One compiled DELETE statement shared by clearAll and clearAllSuspend. Each use must acquire it
   * first and release it afterwards so a later call can reuse it.
   */
  private final SharedSQLiteStatement __clearAdapter;

  public InvestPortfolioDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvestPortfolioEntity = new EntityInsertionAdapter<InvestPortfolioEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InvestPortfolio` (`goalId`,`title`,`portfolioKey`,`description`,`descriptionShort`,`riskReturn`,`strongOutcome`,`likelyOutcome`,`poorOutcome`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvestPortfolioEntity value) {
        if (value.getGoalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGoalId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPortfolioKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPortfolioKey());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getDescriptionShort() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescriptionShort());
        }
        // riskReturn is stored as an integer and the three outcome fields as floating-point
        // values, following each getter's numeric type.
        if (value.getRiskReturn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRiskReturn());
        }
        if (value.getStrongOutcome() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getStrongOutcome());
        }
        if (value.getLikelyOutcome() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLikelyOutcome());
        }
        if (value.getPoorOutcome() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPoorOutcome());
        }
      }
    };
    this.__clearAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InvestPortfolio";
        return _query;
      }
    };
  }

  @Override
  public Object clearAllSuspend(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released only after it ends, so the statement
        // is not handed out again while this transaction may still be using it.
        final SupportSQLiteStatement _stmt = __clearAdapter.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row. On an empty table it affects zero rows and still commits normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __clearAdapter.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void clearAll() {
    // Blocking twin of clearAllSuspend; this guard refuses the call when it is made from inside a
    // suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __clearAdapter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __clearAdapter.release(_stmt);
    }
  }

  @Override
  public void insert(final InvestPortfolioEntity portfolio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same upsert as insertSuspend, but blocks the calling thread until the transaction
      // ends.
      __insertionAdapterOfInvestPortfolioEntity.insert(portfolio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final InvestPortfolioEntity portfolio,
      final Continuation<? super Unit> $completion) {
    // Passing true makes Room run the callable as a transaction on its own dispatcher. The
    // explicit begin and end inside still bracket the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInvestPortfolioEntity.insert(portfolio);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
