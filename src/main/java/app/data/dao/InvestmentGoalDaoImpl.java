/*
 * Stores and loads investment goal rows in a Room database, and pairs each goal with at most one
 * InvestPortfolio row matched on goalId and at most one GoalImage row matched on the goal's
 * imageId. All four insert methods share one INSERT OR REPLACE adapter that binds 27 columns by
 * position, and both delete methods share one DELETE statement. Each of the five read methods runs
 * its goal query inside a transaction and walks the cursor twice: the first pass collects goal ids
 * and image ids, the two private fetch helpers then fill those keys with related rows, and the
 * second pass builds one wrapper per cursor row. The variants differ only in how they run:
 * suspending through CoroutinesRoom, as an RxJava Flowable that runs again when any of the three
 * tables changes, as a Completable, or by blocking the caller's thread.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.banks.entity.GoalImageEntity;
import app.banks.entity.InvestGoalWithPortfolioAndImageWrapper;
import app.banks.entity.InvestPortfolioEntity;
import app.banks.entity.InvestmentGoalEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method implements one member of InvestmentGoalDao and does its work through the
 * three final fields below. The constructor sets them once and nothing reassigns them. The five
 * read methods repeat the same query, fetch and assemble sequence inline rather than calling a
 * shared builder, so a change to how a wrapper is built has to be made in every one of them.
 */
public final class InvestmentGoalDaoImpl implements InvestmentGoalDao {
  /**
   * The database behind every operation. Each public method opens and ends its own transaction on
   * it. The insertion adapter and the delete statement are built against this same instance in the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertGoalCompletable, insertGoals, insertGoal and insertGoalsSync. Its SQL is
   * INSERT OR REPLACE, so an entity that collides with a stored row on a unique or primary key
   * replaces that row instead of failing. The old row's values are discarded whole, including any
   * column the new entity leaves null.
   */
  private final EntityInsertionAdapter<InvestmentGoalEntity> __insertionAdapterOfInvestmentGoalEntity;

  /**
   * Holds the parameterless DELETE used by deleteAllGoals and deleteAllGoalsSync. Both callers
   * pair acquire with release in a finally block, so the statement is handed back even when the
   * delete throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGoals;

  /**
   * No SQL runs here. The constructor only keeps the database and creates the two statement
   * holders, and each holder supplies its fixed SQL text through createQuery when Room asks for
   * it.
   */
  public InvestmentGoalDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Maps one InvestmentGoalEntity onto the 27 placeholders of the insert statement. Room takes
    // the SQL from createQuery and calls bind once for each entity it inserts, so a list insert
    // binds and runs the same statement once per element.
    this.__insertionAdapterOfInvestmentGoalEntity = new EntityInsertionAdapter<InvestmentGoalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the placeholder positions: id is parameter 1, name is 2, and so on
        // up to accountType at 27. bind addresses parameters by these numbers, so adding, removing
        // or reordering a column here means renumbering every later bind call. The count of
        // question marks must stay equal to the number of columns.
        return "INSERT OR REPLACE INTO `InvestmentGoal` (`id`,`name`,`targetDate`,`currentBalance`,`currentGains`,`positionsBalance`,`cashBalance`,`totalGainsPercentage`,`totalDepositsAmount`,`totalWithdrawalsAmount`,`targetAmount`,`aggregatedCurrentBalance`,`aggregatedAvailableBalance`,`aggregatedTargetAmount`,`status`,`allConnectedGoals`,`imageId`,`created`,`apexAccountNumber`,`upcomingWithdrawals`,`upcomingDeposits`,`upcomingCount`,`convertedSavingsGoalId`,`isFunded`,`commentReadStatus`,`type`,`accountType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each column follows one rule: a null getter result binds SQL NULL, and any other value
      // binds through the setter for its storage kind. For an entity with goalId 42, a null name
      // and targetDate 1000, parameters 1 to 3 receive 42, NULL and 1000. Each getter is called
      // twice, once for the null test and once for the value.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvestmentGoalEntity entity) {
        if (entity.getGoalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getGoalId());
        }
        // The accessor here is getGoalName, but the column is name, and the read methods look up
        // name when they rebuild the entity. A rename must therefore change the SQL column list
        // and the read lookups together, not just the entity.
        if (entity.getGoalName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGoalName());
        }
        if (entity.getTargetDate() == null) {
          statement.bindNull(3);
        } else {
          // targetDate, like created at parameter 18, is stored as an integer through bindLong and
          // read back with getLong. No conversion happens in either direction, so whatever unit
          // the entity uses goes into the table unchanged.
          statement.bindLong(3, entity.getTargetDate());
        }
        if (entity.getCurrentBalance() == null) {
          statement.bindNull(4);
        } else {
          // The balance and amount columns are integer columns here. They bind with bindLong and
          // the read methods restore them with getLong into Long, so a value round-trips exactly
          // only if the entity already holds it as a whole number.
          statement.bindLong(4, entity.getCurrentBalance());
        }
        if (entity.getCurrentGains() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCurrentGains());
        }
        if (entity.getPositionsBalance() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPositionsBalance());
        }
        if (entity.getCashBalance() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCashBalance());
        }
        if (entity.getTotalGainsPercentage() == null) {
          statement.bindNull(8);
        } else {
          // Index 8, totalGainsPercentage, is the one numeric column bound with bindDouble instead of bindLong.
          // The read paths read it back with getDouble, while the other numeric columns are read
          // with getLong, or getInt for isFunded.
          statement.bindDouble(8, entity.getTotalGainsPercentage());
        }
        if (entity.getTotalDepositsAmount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTotalDepositsAmount());
        }
        if (entity.getTotalWithdrawalsAmount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTotalWithdrawalsAmount());
        }
        if (entity.getTargetAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTargetAmount());
        }
        if (entity.getAggregatedCurrentBalance() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getAggregatedCurrentBalance());
        }
        if (entity.getAggregatedAvailableBalance() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getAggregatedAvailableBalance());
        }
        if (entity.getAggregatedTargetAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getAggregatedTargetAmount());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(15);
        } else {
          // Text columns such as status go through bindString and are read back with getString.
          statement.bindString(15, entity.getStatus());
        }
        if (entity.getAllConnectedGoals() == null) {
          statement.bindNull(16);
        } else {
          // allConnectedGoals is kept as one text value. This class neither splits nor joins it,
          // and the read methods return it exactly as stored.
          statement.bindString(16, entity.getAllConnectedGoals());
        }
        if (entity.getImageId() == null) {
          statement.bindNull(17);
        } else {
          // imageId is the key the read methods later use to find a GoalImage row by that table's
          // id column. Binding NULL here means every wrapper read back for this goal carries a
          // null image.
          statement.bindLong(17, entity.getImageId());
        }
        if (entity.getCreated() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreated());
        }
        if (entity.getApexAccountNumber() == null) {
          statement.bindNull(19);
        } else {
          // Bound as text, so the read methods get back the exact characters stored, with no
          // numeric conversion applied.
          statement.bindString(19, entity.getApexAccountNumber());
        }
        if (entity.getUpcomingWithdrawals() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getUpcomingWithdrawals());
        }
        if (entity.getUpcomingDeposits() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getUpcomingDeposits());
        }
        if (entity.getUpcomingCount() == null) {
          statement.bindNull(22);
        } else {
          // upcomingCount is stored through bindLong like the amount columns and read back with
          // getLong into Long.
          statement.bindLong(22, entity.getUpcomingCount());
        }
        if (entity.getConvertedSavingsGoalId() == null) {
          statement.bindNull(23);
        } else {
          // convertedSavingsGoalId is written and read as a plain integer column. No method in
          // this class joins on it or looks up another row with it.
          statement.bindLong(23, entity.getConvertedSavingsGoalId());
        }
        if (entity.isFunded() == null) {
          statement.bindNull(24);
        } else {
          // isFunded is written with bindLong but read back with getInt into an Integer on every
          // read path. A value written here therefore returns as an int-sized Integer rather than
          // as a Long.
          statement.bindLong(24, entity.isFunded());
        }
        if (entity.getCommentReadStatus() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getCommentReadStatus());
        }
        if (entity.getType() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getType());
        }
        if (entity.getAccountType() == null) {
          statement.bindNull(27);
        } else {
          // accountType is the last parameter, 27. The final index bound here must match the
          // number of columns and placeholders in createQuery.
          statement.bindString(27, entity.getAccountType());
        }
      }
    };
    // Reused by both delete methods. Because the SQL takes no parameters, an acquired statement
    // needs no binding before it runs.
    this.__preparedStmtOfDeleteAllGoals = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every InvestmentGoal row is removed. Rows in
        // InvestPortfolio and GoalImage are not touched, so after this delete those tables can
        // still hold rows that no goal refers to.
        final String _query = "DELETE FROM InvestmentGoal";
        return _query;
      }
    };
  }

  /**
   * Takes a map whose keys are goal ids with null values and fills it in place. Each key that has
   * an InvestPortfolio row with the same goalId gets that row; every other key stays null. Callers
   * read the results straight from the map they passed in, and the helper returns nothing.
   */
  private void __fetchRelationshipInvestPortfolio(
      @NonNull final LongSparseArray<InvestPortfolioEntity> _map) {
    // An empty map means no goal row had a non-null id. Returning here avoids building a query
    // whose IN list would have no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999 bound parameters
    if (_map.size() > 999) {
      // With more than 999 keys, the map is processed in chunks. For 2500 keys the loop builds
      // chunks of 999, 999 and 502 and runs this same method on each one. Inside those calls the
      // size test fails, so each runs the single-query path below, and each chunk's filled values
      // are then copied back.
      LongSparseArray<InvestPortfolioEntity> _tmpInnerMap = new LongSparseArray<InvestPortfolioEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk key starts out mapped to null, so a key with no matching portfolio row still
        // reads null after the copy back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipInvestPortfolio(_tmpInnerMap);
          // putAll writes only keys that already exist in _map, because every chunk key was taken
          // from it. The key set and its order stay unchanged, so keyAt(_mapIndex) still points at
          // the next unprocessed key.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<InvestPortfolioEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of 999, such as
      // 1998, _tmpIndex is already 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipInvestPortfolio(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returning here keeps the oversized map from also reaching the single-query path below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Listing the nine columns by name in the SELECT is what lets the cursor positions below be
    // the fixed numbers 0 to 8 instead of name lookups.
    _stringBuilder.append("SELECT `goalId`,`title`,`portfolioKey`,`description`,`descriptionShort`,`riskReturn`,`strongOutcome`,`likelyOutcome`,`poorOutcome` FROM `InvestPortfolio` WHERE `goalId` IN (");
    final int _inputSize = _map.size();
    // Appends one question mark per key, separated by commas, so 3 keys give IN (?,?,?). At this
    // point the count is at most 999, because larger maps were split above.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parameters are bound in the map's key order, starting at 1. LongSparseArray keeps its keys
    // sorted ascending, so keys inserted as 9, 2 and 5 are bound as 2, 5 and 9.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs without a cancellation signal, inside whatever transaction the caller has open. Every
    // caller in this class calls it between beginTransaction and endTransaction, so the portfolio
    // rows are read in the same transaction as the goal rows.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no goalId column, the method returns with every value still null, so
      // each wrapper gets a null portfolio instead of an error.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "goalId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGoalId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfPortfolioKey = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfDescriptionShort = 4;
      final int _cursorIndexOfRiskReturn = 5;
      final int _cursorIndexOfStrongOutcome = 6;
      final int _cursorIndexOfLikelyOutcome = 7;
      final int _cursorIndexOfPoorOutcome = 8;
      while (_cursor.moveToNext()) {
        // A portfolio row whose goalId is NULL cannot match any requested key, so it is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested keys are filled. If two InvestPortfolio rows share one goalId, both pass
        // this test and the later row in cursor order overwrites the earlier one, so each goal
        // ends up with a single portfolio.
        if (_map.containsKey(_tmpKey)) {
          final Long _tmpGoalId;
          if (_cursor.isNull(_cursorIndexOfGoalId)) {
            _tmpGoalId = null;
          } else {
            _tmpGoalId = _cursor.getLong(_cursorIndexOfGoalId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpPortfolioKey;
          if (_cursor.isNull(_cursorIndexOfPortfolioKey)) {
            _tmpPortfolioKey = null;
          } else {
            _tmpPortfolioKey = _cursor.getString(_cursorIndexOfPortfolioKey);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpDescriptionShort;
          if (_cursor.isNull(_cursorIndexOfDescriptionShort)) {
            _tmpDescriptionShort = null;
          } else {
            _tmpDescriptionShort = _cursor.getString(_cursorIndexOfDescriptionShort);
          }
          // riskReturn is read as an Integer and the three outcome columns as Doubles. Each null
          // test keeps a stored NULL as a null field instead of reading a number out of it.
          final Integer _tmpRiskReturn;
          if (_cursor.isNull(_cursorIndexOfRiskReturn)) {
            _tmpRiskReturn = null;
          } else {
            _tmpRiskReturn = _cursor.getInt(_cursorIndexOfRiskReturn);
          }
          final Double _tmpStrongOutcome;
          if (_cursor.isNull(_cursorIndexOfStrongOutcome)) {
            _tmpStrongOutcome = null;
          } else {
            _tmpStrongOutcome = _cursor.getDouble(_cursorIndexOfStrongOutcome);
          }
          final Double _tmpLikelyOutcome;
          if (_cursor.isNull(_cursorIndexOfLikelyOutcome)) {
            _tmpLikelyOutcome = null;
          } else {
            _tmpLikelyOutcome = _cursor.getDouble(_cursorIndexOfLikelyOutcome);
          }
          final Double _tmpPoorOutcome;
          if (_cursor.isNull(_cursorIndexOfPoorOutcome)) {
            _tmpPoorOutcome = null;
          } else {
            _tmpPoorOutcome = _cursor.getDouble(_cursorIndexOfPoorOutcome);
          }
          // Arguments are passed by position, so their order must match the InvestPortfolioEntity
          // constructor. The goalId read from column 0 has the same value as _tmpKey, the key the
          // entity is stored under.
          final InvestPortfolioEntity _tmpRelation = new InvestPortfolioEntity(_tmpGoalId,_tmpTitle,_tmpPortfolioKey,_tmpDescription,_tmpDescriptionShort,_tmpRiskReturn,_tmpStrongOutcome,_tmpLikelyOutcome,_tmpPoorOutcome);
          _map.put(_tmpKey, _tmpRelation);
        }
      }
    } finally {
      // Closing in finally releases the cursor whether the loop completes, returns early or
      // throws.
      _cursor.close();
    }
  }

  /**
   * Same contract as the portfolio helper, applied to GoalImage. The keys are image ids collected
   * from the goals' imageId column and are matched against GoalImage.id. Each row found replaces
   * its key's null value in place, and ids with no GoalImage row stay null.
   */
  private void __fetchRelationshipGoalImage(
      @NonNull final LongSparseArray<GoalImageEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999 bound parameters
    if (_map.size() > 999) {
      LongSparseArray<GoalImageEntity> _tmpInnerMap = new LongSparseArray<GoalImageEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Uses the same chunking as the portfolio helper: 1000 image ids become one recursive call
        // with 999 keys and one with 1.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipGoalImage(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<GoalImageEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipGoalImage(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on GoalImage.id rather than on a goal column. Several goals that carry the same
    // imageId share one key in the map, so one fetched row serves all of them.
    _stringBuilder.append("SELECT `id`,`user_id`,`url`,`thumbnailUrl`,`backgroundColor`,`provider`,`externalId`,`externalCopyright`,`externalUrl` FROM `GoalImage` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no id column, the method returns early and every image is left null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      // user_id is the only snake_case column in this SELECT. Its fixed position 1 comes from
      // where it sits in the column list, not from its name.
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfThumbnailUrl = 3;
      final int _cursorIndexOfBackgroundColor = 4;
      final int _cursorIndexOfProvider = 5;
      final int _cursorIndexOfExternalId = 6;
      final int _cursorIndexOfExternalCopyright = 7;
      final int _cursorIndexOfExternalUrl = 8;
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested ids are filled. If two rows carry the same id, the later one in cursor
        // order replaces the earlier one.
        if (_map.containsKey(_tmpKey)) {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final Long _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpThumbnailUrl;
          if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
          }
          final String _tmpBackgroundColor;
          if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackgroundColor = null;
          } else {
            _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
          }
          final String _tmpProvider;
          if (_cursor.isNull(_cursorIndexOfProvider)) {
            _tmpProvider = null;
          } else {
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
          }
          final String _tmpExternalId;
          if (_cursor.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
          }
          final String _tmpExternalCopyright;
          if (_cursor.isNull(_cursorIndexOfExternalCopyright)) {
            _tmpExternalCopyright = null;
          } else {
            _tmpExternalCopyright = _cursor.getString(_cursorIndexOfExternalCopyright);
          }
          final String _tmpExternalUrl;
          if (_cursor.isNull(_cursorIndexOfExternalUrl)) {
            _tmpExternalUrl = null;
          } else {
            _tmpExternalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
          }
          // Arguments are passed by position, so their order must match the GoalImageEntity
          // constructor. The id read from column 0 equals the map key it is stored under.
          final GoalImageEntity _tmpRelation = new GoalImageEntity(_tmpId,_tmpUserId,_tmpUrl,_tmpThumbnailUrl,_tmpBackgroundColor,_tmpProvider,_tmpExternalId,_tmpExternalCopyright,_tmpExternalUrl);
          _map.put(_tmpKey, _tmpRelation);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list because every column in this class maps directly to a Long, Integer,
   * Double or String and needs no type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspending read of the goals whose id equals goalId. The result is a list of wrappers, one per
   * matching row, and it is empty when no goal has that id. Each wrapper carries the goal, the
   * portfolio found under that goal id and the image found under the goal's imageId, and either of
   * the last two can be null.
   */
  @Override
  public Object getGoalById(final long goalId,
      final Continuation<? super List<InvestGoalWithPortfolioAndImageWrapper>> $completion) {
    final String _sql = "SELECT * FROM InvestmentGoal WHERE id = ?";
    // The statement is taken from Room's pool with one parameter slot. It is released in the
    // finally block inside the callable, so it serves exactly one query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, goalId);
    // The same signal goes to CoroutinesRoom.execute and to the query. Cancelling the calling
    // coroutine can then cancel the SQLite query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag asks Room to run the callable on its transaction executor. The coroutine
    // resumes with the callable's return value, or with the exception it throws.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<InvestGoalWithPortfolioAndImageWrapper>>() {
      @Override
      @NonNull
      public List<InvestGoalWithPortfolioAndImageWrapper> call() throws Exception {
        // The goal query and both relation queries run in one transaction. A write from another
        // connection cannot land between reading the goals and reading their portfolios and
        // images.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            // Columns are located by name because SELECT * does not fix their positions in this
            // code. If a named column is missing from the result, the lookup throws instead of
            // returning -1.
            final int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGoalName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
            final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
            final int _cursorIndexOfCurrentGains = CursorUtil.getColumnIndexOrThrow(_cursor, "currentGains");
            final int _cursorIndexOfPositionsBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "positionsBalance");
            final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBalance");
            final int _cursorIndexOfTotalGainsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGainsPercentage");
            final int _cursorIndexOfTotalDepositsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDepositsAmount");
            final int _cursorIndexOfTotalWithdrawalsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWithdrawalsAmount");
            final int _cursorIndexOfTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAmount");
            final int _cursorIndexOfAggregatedCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedCurrentBalance");
            final int _cursorIndexOfAggregatedAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedAvailableBalance");
            final int _cursorIndexOfAggregatedTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedTargetAmount");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAllConnectedGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "allConnectedGoals");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfApexAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "apexAccountNumber");
            final int _cursorIndexOfUpcomingWithdrawals = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingWithdrawals");
            final int _cursorIndexOfUpcomingDeposits = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingDeposits");
            final int _cursorIndexOfUpcomingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingCount");
            final int _cursorIndexOfConvertedSavingsGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedSavingsGoalId");
            final int _cursorIndexOfIsFunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunded");
            final int _cursorIndexOfCommentReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "commentReadStatus");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
            // Map goal id and image id to their related row. Keys go in with null values, the
            // helpers fill them, and the second pass reads them back by key.
            final LongSparseArray<InvestPortfolioEntity> _collectionInvestPortfolio = new LongSparseArray<InvestPortfolioEntity>();
            final LongSparseArray<GoalImageEntity> _collectionGoalImage = new LongSparseArray<GoalImageEntity>();
            // First pass: reads only the keys. Repeated keys collapse, so three goals sharing
            // image 7 add one key 7, and the image helper binds one parameter for them.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfGoalId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfGoalId);
                _collectionInvestPortfolio.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfImageId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfImageId);
                _collectionGoalImage.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row, so the moveToNext loop below starts again at row 0.
            _cursor.moveToPosition(-1);
            // Must run after the first pass has collected keys and before the second pass reads
            // the maps. The two calls fill separate maps, so their order relative to each other
            // does not matter.
            __fetchRelationshipInvestPortfolio(_collectionInvestPortfolio);
            __fetchRelationshipGoalImage(_collectionGoalImage);
            // Sized to the number of result rows, because exactly one wrapper is added per row.
            final List<InvestGoalWithPortfolioAndImageWrapper> _result = new ArrayList<InvestGoalWithPortfolioAndImageWrapper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final InvestmentGoalEntity _goalEntity;
              // A row whose 27 columns are all NULL produces a null goal entity. The wrapper is
              // still added, holding null for the goal.
              if (_cursor.isNull(_cursorIndexOfGoalId) && _cursor.isNull(_cursorIndexOfGoalName) && _cursor.isNull(_cursorIndexOfTargetDate) && _cursor.isNull(_cursorIndexOfCurrentBalance) && _cursor.isNull(_cursorIndexOfCurrentGains) && _cursor.isNull(_cursorIndexOfPositionsBalance) && _cursor.isNull(_cursorIndexOfCashBalance) && _cursor.isNull(_cursorIndexOfTotalGainsPercentage) && _cursor.isNull(_cursorIndexOfTotalDepositsAmount) && _cursor.isNull(_cursorIndexOfTotalWithdrawalsAmount) && _cursor.isNull(_cursorIndexOfTargetAmount) && _cursor.isNull(_cursorIndexOfAggregatedCurrentBalance) && _cursor.isNull(_cursorIndexOfAggregatedAvailableBalance) && _cursor.isNull(_cursorIndexOfAggregatedTargetAmount) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAllConnectedGoals) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfApexAccountNumber) && _cursor.isNull(_cursorIndexOfUpcomingWithdrawals) && _cursor.isNull(_cursorIndexOfUpcomingDeposits) && _cursor.isNull(_cursorIndexOfUpcomingCount) && _cursor.isNull(_cursorIndexOfConvertedSavingsGoalId) && _cursor.isNull(_cursorIndexOfIsFunded) && _cursor.isNull(_cursorIndexOfCommentReadStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAccountType)) {
                _goalEntity = null;
              } else {
                final Long _tmpGoalId;
                if (_cursor.isNull(_cursorIndexOfGoalId)) {
                  _tmpGoalId = null;
                } else {
                  _tmpGoalId = _cursor.getLong(_cursorIndexOfGoalId);
                }
                final String _tmpGoalName;
                if (_cursor.isNull(_cursorIndexOfGoalName)) {
                  _tmpGoalName = null;
                } else {
                  _tmpGoalName = _cursor.getString(_cursorIndexOfGoalName);
                }
                final Long _tmpTargetDate;
                if (_cursor.isNull(_cursorIndexOfTargetDate)) {
                  _tmpTargetDate = null;
                } else {
                  _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
                }
                final Long _tmpCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
                  _tmpCurrentBalance = null;
                } else {
                  _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                }
                final Long _tmpCurrentGains;
                if (_cursor.isNull(_cursorIndexOfCurrentGains)) {
                  _tmpCurrentGains = null;
                } else {
                  _tmpCurrentGains = _cursor.getLong(_cursorIndexOfCurrentGains);
                }
                final Long _tmpPositionsBalance;
                if (_cursor.isNull(_cursorIndexOfPositionsBalance)) {
                  _tmpPositionsBalance = null;
                } else {
                  _tmpPositionsBalance = _cursor.getLong(_cursorIndexOfPositionsBalance);
                }
                final Long _tmpCashBalance;
                if (_cursor.isNull(_cursorIndexOfCashBalance)) {
                  _tmpCashBalance = null;
                } else {
                  _tmpCashBalance = _cursor.getLong(_cursorIndexOfCashBalance);
                }
                final Double _tmpTotalGainsPercentage;
                if (_cursor.isNull(_cursorIndexOfTotalGainsPercentage)) {
                  _tmpTotalGainsPercentage = null;
                } else {
                  _tmpTotalGainsPercentage = _cursor.getDouble(_cursorIndexOfTotalGainsPercentage);
                }
                final Long _tmpTotalDepositsAmount;
                if (_cursor.isNull(_cursorIndexOfTotalDepositsAmount)) {
                  _tmpTotalDepositsAmount = null;
                } else {
                  _tmpTotalDepositsAmount = _cursor.getLong(_cursorIndexOfTotalDepositsAmount);
                }
                final Long _tmpTotalWithdrawalsAmount;
                if (_cursor.isNull(_cursorIndexOfTotalWithdrawalsAmount)) {
                  _tmpTotalWithdrawalsAmount = null;
                } else {
                  _tmpTotalWithdrawalsAmount = _cursor.getLong(_cursorIndexOfTotalWithdrawalsAmount);
                }
                final Long _tmpTargetAmount;
                if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
                  _tmpTargetAmount = null;
                } else {
                  _tmpTargetAmount = _cursor.getLong(_cursorIndexOfTargetAmount);
                }
                final Long _tmpAggregatedCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfAggregatedCurrentBalance)) {
                  _tmpAggregatedCurrentBalance = null;
                } else {
                  _tmpAggregatedCurrentBalance = _cursor.getLong(_cursorIndexOfAggregatedCurrentBalance);
                }
                final Long _tmpAggregatedAvailableBalance;
                if (_cursor.isNull(_cursorIndexOfAggregatedAvailableBalance)) {
                  _tmpAggregatedAvailableBalance = null;
                } else {
                  _tmpAggregatedAvailableBalance = _cursor.getLong(_cursorIndexOfAggregatedAvailableBalance);
                }
                final Long _tmpAggregatedTargetAmount;
                if (_cursor.isNull(_cursorIndexOfAggregatedTargetAmount)) {
                  _tmpAggregatedTargetAmount = null;
                } else {
                  _tmpAggregatedTargetAmount = _cursor.getLong(_cursorIndexOfAggregatedTargetAmount);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpAllConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfAllConnectedGoals)) {
                  _tmpAllConnectedGoals = null;
                } else {
                  _tmpAllConnectedGoals = _cursor.getString(_cursorIndexOfAllConnectedGoals);
                }
                final Long _tmpImageId;
                if (_cursor.isNull(_cursorIndexOfImageId)) {
                  _tmpImageId = null;
                } else {
                  _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
                }
                final Long _tmpCreated;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                  _tmpCreated = null;
                } else {
                  _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                }
                final String _tmpApexAccountNumber;
                if (_cursor.isNull(_cursorIndexOfApexAccountNumber)) {
                  _tmpApexAccountNumber = null;
                } else {
                  _tmpApexAccountNumber = _cursor.getString(_cursorIndexOfApexAccountNumber);
                }
                final Long _tmpUpcomingWithdrawals;
                if (_cursor.isNull(_cursorIndexOfUpcomingWithdrawals)) {
                  _tmpUpcomingWithdrawals = null;
                } else {
                  _tmpUpcomingWithdrawals = _cursor.getLong(_cursorIndexOfUpcomingWithdrawals);
                }
                final Long _tmpUpcomingDeposits;
                if (_cursor.isNull(_cursorIndexOfUpcomingDeposits)) {
                  _tmpUpcomingDeposits = null;
                } else {
                  _tmpUpcomingDeposits = _cursor.getLong(_cursorIndexOfUpcomingDeposits);
                }
                final Long _tmpUpcomingCount;
                if (_cursor.isNull(_cursorIndexOfUpcomingCount)) {
                  _tmpUpcomingCount = null;
                } else {
                  _tmpUpcomingCount = _cursor.getLong(_cursorIndexOfUpcomingCount);
                }
                final Long _tmpConvertedSavingsGoalId;
                if (_cursor.isNull(_cursorIndexOfConvertedSavingsGoalId)) {
                  _tmpConvertedSavingsGoalId = null;
                } else {
                  _tmpConvertedSavingsGoalId = _cursor.getLong(_cursorIndexOfConvertedSavingsGoalId);
                }
                final Integer _tmpIsFunded;
                if (_cursor.isNull(_cursorIndexOfIsFunded)) {
                  _tmpIsFunded = null;
                } else {
                  _tmpIsFunded = _cursor.getInt(_cursorIndexOfIsFunded);
                }
                final String _tmpCommentReadStatus;
                if (_cursor.isNull(_cursorIndexOfCommentReadStatus)) {
                  _tmpCommentReadStatus = null;
                } else {
                  _tmpCommentReadStatus = _cursor.getString(_cursorIndexOfCommentReadStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpAccountType;
                if (_cursor.isNull(_cursorIndexOfAccountType)) {
                  _tmpAccountType = null;
                } else {
                  _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                }
                _goalEntity = new InvestmentGoalEntity(_tmpGoalId,_tmpGoalName,_tmpTargetDate,_tmpCurrentBalance,_tmpCurrentGains,_tmpPositionsBalance,_tmpCashBalance,_tmpTotalGainsPercentage,_tmpTotalDepositsAmount,_tmpTotalWithdrawalsAmount,_tmpTargetAmount,_tmpAggregatedCurrentBalance,_tmpAggregatedAvailableBalance,_tmpAggregatedTargetAmount,_tmpStatus,_tmpAllConnectedGoals,_tmpImageId,_tmpCreated,_tmpApexAccountNumber,_tmpUpcomingWithdrawals,_tmpUpcomingDeposits,_tmpUpcomingCount,_tmpConvertedSavingsGoalId,_tmpIsFunded,_tmpCommentReadStatus,_tmpType,_tmpAccountType);
              }
              // The 0 assigned to a NULL id is never used as a lookup key. The next test sends
              // that case straight to a null portfolio, so such a row cannot pick up a portfolio
              // stored under key 0.
              final InvestPortfolioEntity _portfolio;
              final long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfGoalId)) {
                _tmpKey_2 = 0;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfGoalId);
              }
              if (!_cursor.isNull(_cursorIndexOfGoalId)) {
                // Returns null when the helper found no portfolio row for this goal id, so a goal
                // without a portfolio still yields a wrapper.
                _portfolio = _collectionInvestPortfolio.get(_tmpKey_2);
              } else {
                _portfolio = null;
              }
              final GoalImageEntity _image;
              final long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfImageId)) {
                _tmpKey_3 = 0;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfImageId);
              }
              // Same rule for the image: a goal with NULL imageId, or an imageId with no GoalImage
              // row, gets a null image.
              if (!_cursor.isNull(_cursorIndexOfImageId)) {
                _image = _collectionGoalImage.get(_tmpKey_3);
              } else {
                _image = null;
              }
              // Wrappers are appended in cursor order. Since the id filter is the only clause, the
              // list holds exactly the rows the query matched.
              _result.add(new InvestGoalWithPortfolioAndImageWrapper(_goalEntity,_portfolio,_image));
            }
            // Marked successful only after the whole list is built. If anything above throws,
            // endTransaction ends the transaction without committing, and the read has changed no
            // data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement goes back to Room's pool here, so this callable cannot run a second
            // time with it.
            _statement.release();
          }
        } finally {
          // Runs after the inner finally has closed the cursor, so the transaction ends only once
          // all reading is done.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Nothing is written when this method is called. The insert runs each time the returned
   * Completable is subscribed to, and an exception from the database reaches the subscriber as an
   * error.
   */
  @Override
  public Completable insertGoalCompletable(final InvestmentGoalEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Even a single insert is wrapped in a transaction, matching the other write paths.
        // setTransactionSuccessful is skipped when insert throws, so nothing is committed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInvestmentGoalEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Suspending insert of the whole list in one transaction. If any element fails, none of the list
   * is committed. An empty list inserts nothing and still commits the empty transaction.
   */
  @Override
  public Object insertGoals(final List<InvestmentGoalEntity> entities,
      final Continuation<? super Unit> $completion) {
    // Runs the write on Room's transaction executor through CoroutinesRoom. Unit.INSTANCE is
    // returned as the value that resumes the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and runs the shared statement once per element, in list order. Under INSERT OR
          // REPLACE, two entities in one list with the same key leave only the later one stored.
          __insertionAdapterOfInvestmentGoalEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending single-entity insert that behaves like insertGoals with a one-element list,
   * including the replace behaviour on a key collision.
   */
  @Override
  public Object insertGoal(final InvestmentGoalEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInvestmentGoalEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking version of insertGoals. It runs on the caller's thread, which must be allowed to
   * touch the database, and it commits the whole list or none of it.
   */
  @Override
  public void insertGoalsSync(final List<InvestmentGoalEntity> entities) {
    // Room throws here if the call comes from inside a suspending transaction. This blocking
    // method is meant to be called from ordinary thread code.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same list insert as insertGoals. Any exception from it leaves the transaction uncommitted
      // and propagates to the caller after endTransaction runs.
      __insertionAdapterOfInvestmentGoalEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending delete of every goal row. It removes no portfolio or image rows, and the row count
   * from the delete is not returned.
   */
  @Override
  public Object deleteAllGoals(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquires the shared DELETE statement before the transaction begins. The finally block
        // below returns it only after the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGoals.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded, so deleting from an already empty table
          // completes the same way as deleting many rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the statement even when the delete or the transaction end
          // throws.
          __preparedStmtOfDeleteAllGoals.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flowable that runs the listing query when subscribed and again whenever Room reports
   * a change to InvestPortfolio, GoalImage or InvestmentGoal, emitting a fresh list each time.
   * Because the relation tables are observed too, editing only an image or a portfolio still
   * re-emits every goal.
   */
  @Override
  public Flowable<List<InvestGoalWithPortfolioAndImageWrapper>> observeAllGoals() {
    // Each column is aliased to its own name so the fixed positions 0 to 26 below hold. ORDER BY
    // id DESC puts the largest id first: ids 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "SELECT `InvestmentGoal`.`id` AS `id`, `InvestmentGoal`.`name` AS `name`, `InvestmentGoal`.`targetDate` AS `targetDate`, `InvestmentGoal`.`currentBalance` AS `currentBalance`, `InvestmentGoal`.`currentGains` AS `currentGains`, `InvestmentGoal`.`positionsBalance` AS `positionsBalance`, `InvestmentGoal`.`cashBalance` AS `cashBalance`, `InvestmentGoal`.`totalGainsPercentage` AS `totalGainsPercentage`, `InvestmentGoal`.`totalDepositsAmount` AS `totalDepositsAmount`, `InvestmentGoal`.`totalWithdrawalsAmount` AS `totalWithdrawalsAmount`, `InvestmentGoal`.`targetAmount` AS `targetAmount`, `InvestmentGoal`.`aggregatedCurrentBalance` AS `aggregatedCurrentBalance`, `InvestmentGoal`.`aggregatedAvailableBalance` AS `aggregatedAvailableBalance`, `InvestmentGoal`.`aggregatedTargetAmount` AS `aggregatedTargetAmount`, `InvestmentGoal`.`status` AS `status`, `InvestmentGoal`.`allConnectedGoals` AS `allConnectedGoals`, `InvestmentGoal`.`imageId` AS `imageId`, `InvestmentGoal`.`created` AS `created`, `InvestmentGoal`.`apexAccountNumber` AS `apexAccountNumber`, `InvestmentGoal`.`upcomingWithdrawals` AS `upcomingWithdrawals`, `InvestmentGoal`.`upcomingDeposits` AS `upcomingDeposits`, `InvestmentGoal`.`upcomingCount` AS `upcomingCount`, `InvestmentGoal`.`convertedSavingsGoalId` AS `convertedSavingsGoalId`, `InvestmentGoal`.`isFunded` AS `isFunded`, `InvestmentGoal`.`commentReadStatus` AS `commentReadStatus`, `InvestmentGoal`.`type` AS `type`, `InvestmentGoal`.`accountType` AS `accountType` FROM InvestmentGoal ORDER BY id DESC";
    // Acquired once, when observeAllGoals is called, and reused by every run of the callable. It
    // is not released after each query as in the suspending reads; finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names every table whose change should trigger a new emission. A relation added to
    // the wrapper later would need its table listed here, or changes to it would not refresh
    // subscribers.
    return RxRoom.createFlowable(__db, true, new String[] {"InvestPortfolio","GoalImage","InvestmentGoal"}, new Callable<List<InvestGoalWithPortfolioAndImageWrapper>>() {
      @Override
      @NonNull
      public List<InvestGoalWithPortfolioAndImageWrapper> call() throws Exception {
        __db.beginTransaction();
        try {
          // No cancellation signal is passed, unlike the suspending reads, so a query that has
          // started has nothing to be cancelled through.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // These positions mirror the aliased SELECT list above. Reordering that list without
            // renumbering these would read the wrong columns.
            final int _cursorIndexOfGoalId = 0;
            final int _cursorIndexOfGoalName = 1;
            final int _cursorIndexOfTargetDate = 2;
            final int _cursorIndexOfCurrentBalance = 3;
            final int _cursorIndexOfCurrentGains = 4;
            final int _cursorIndexOfPositionsBalance = 5;
            final int _cursorIndexOfCashBalance = 6;
            final int _cursorIndexOfTotalGainsPercentage = 7;
            final int _cursorIndexOfTotalDepositsAmount = 8;
            final int _cursorIndexOfTotalWithdrawalsAmount = 9;
            final int _cursorIndexOfTargetAmount = 10;
            final int _cursorIndexOfAggregatedCurrentBalance = 11;
            final int _cursorIndexOfAggregatedAvailableBalance = 12;
            final int _cursorIndexOfAggregatedTargetAmount = 13;
            final int _cursorIndexOfStatus = 14;
            final int _cursorIndexOfAllConnectedGoals = 15;
            final int _cursorIndexOfImageId = 16;
            final int _cursorIndexOfCreated = 17;
            final int _cursorIndexOfApexAccountNumber = 18;
            final int _cursorIndexOfUpcomingWithdrawals = 19;
            final int _cursorIndexOfUpcomingDeposits = 20;
            final int _cursorIndexOfUpcomingCount = 21;
            final int _cursorIndexOfConvertedSavingsGoalId = 22;
            final int _cursorIndexOfIsFunded = 23;
            final int _cursorIndexOfCommentReadStatus = 24;
            final int _cursorIndexOfType = 25;
            final int _cursorIndexOfAccountType = 26;
            final LongSparseArray<InvestPortfolioEntity> _collectionInvestPortfolio = new LongSparseArray<InvestPortfolioEntity>();
            final LongSparseArray<GoalImageEntity> _collectionGoalImage = new LongSparseArray<GoalImageEntity>();
            // Only keys are read in this pass. A null id or imageId contributes no key, which is
            // why the second pass tests isNull again before any lookup.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfGoalId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfGoalId);
                _collectionInvestPortfolio.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfImageId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfImageId);
                _collectionGoalImage.put(_tmpKey_1, null);
              }
            }
            // Rewinds the cursor so the assembly loop reads the same rows again from the start.
            _cursor.moveToPosition(-1);
            // The maps hold only the keys of the rows in this result, so each emission fetches the
            // relations of exactly the goals it is about to emit.
            __fetchRelationshipInvestPortfolio(_collectionInvestPortfolio);
            __fetchRelationshipGoalImage(_collectionGoalImage);
            // For an empty table the row count is 0, both maps stay empty, the helpers return at
            // once and the Flowable emits an empty list.
            final List<InvestGoalWithPortfolioAndImageWrapper> _result = new ArrayList<InvestGoalWithPortfolioAndImageWrapper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final InvestmentGoalEntity _goalEntity;
              // A row with every column NULL becomes a wrapper holding a null goal. The
              // short-circuit stops at the first non-null column, which is usually id.
              if (_cursor.isNull(_cursorIndexOfGoalId) && _cursor.isNull(_cursorIndexOfGoalName) && _cursor.isNull(_cursorIndexOfTargetDate) && _cursor.isNull(_cursorIndexOfCurrentBalance) && _cursor.isNull(_cursorIndexOfCurrentGains) && _cursor.isNull(_cursorIndexOfPositionsBalance) && _cursor.isNull(_cursorIndexOfCashBalance) && _cursor.isNull(_cursorIndexOfTotalGainsPercentage) && _cursor.isNull(_cursorIndexOfTotalDepositsAmount) && _cursor.isNull(_cursorIndexOfTotalWithdrawalsAmount) && _cursor.isNull(_cursorIndexOfTargetAmount) && _cursor.isNull(_cursorIndexOfAggregatedCurrentBalance) && _cursor.isNull(_cursorIndexOfAggregatedAvailableBalance) && _cursor.isNull(_cursorIndexOfAggregatedTargetAmount) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAllConnectedGoals) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfApexAccountNumber) && _cursor.isNull(_cursorIndexOfUpcomingWithdrawals) && _cursor.isNull(_cursorIndexOfUpcomingDeposits) && _cursor.isNull(_cursorIndexOfUpcomingCount) && _cursor.isNull(_cursorIndexOfConvertedSavingsGoalId) && _cursor.isNull(_cursorIndexOfIsFunded) && _cursor.isNull(_cursorIndexOfCommentReadStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAccountType)) {
                _goalEntity = null;
              } else {
                final Long _tmpGoalId;
                if (_cursor.isNull(_cursorIndexOfGoalId)) {
                  _tmpGoalId = null;
                } else {
                  _tmpGoalId = _cursor.getLong(_cursorIndexOfGoalId);
                }
                final String _tmpGoalName;
                if (_cursor.isNull(_cursorIndexOfGoalName)) {
                  _tmpGoalName = null;
                } else {
                  _tmpGoalName = _cursor.getString(_cursorIndexOfGoalName);
                }
                final Long _tmpTargetDate;
                if (_cursor.isNull(_cursorIndexOfTargetDate)) {
                  _tmpTargetDate = null;
                } else {
                  _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
                }
                final Long _tmpCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
                  _tmpCurrentBalance = null;
                } else {
                  _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                }
                final Long _tmpCurrentGains;
                if (_cursor.isNull(_cursorIndexOfCurrentGains)) {
                  _tmpCurrentGains = null;
                } else {
                  _tmpCurrentGains = _cursor.getLong(_cursorIndexOfCurrentGains);
                }
                final Long _tmpPositionsBalance;
                if (_cursor.isNull(_cursorIndexOfPositionsBalance)) {
                  _tmpPositionsBalance = null;
                } else {
                  _tmpPositionsBalance = _cursor.getLong(_cursorIndexOfPositionsBalance);
                }
                final Long _tmpCashBalance;
                if (_cursor.isNull(_cursorIndexOfCashBalance)) {
                  _tmpCashBalance = null;
                } else {
                  _tmpCashBalance = _cursor.getLong(_cursorIndexOfCashBalance);
                }
                final Double _tmpTotalGainsPercentage;
                if (_cursor.isNull(_cursorIndexOfTotalGainsPercentage)) {
                  _tmpTotalGainsPercentage = null;
                } else {
                  _tmpTotalGainsPercentage = _cursor.getDouble(_cursorIndexOfTotalGainsPercentage);
                }
                final Long _tmpTotalDepositsAmount;
                if (_cursor.isNull(_cursorIndexOfTotalDepositsAmount)) {
                  _tmpTotalDepositsAmount = null;
                } else {
                  _tmpTotalDepositsAmount = _cursor.getLong(_cursorIndexOfTotalDepositsAmount);
                }
                final Long _tmpTotalWithdrawalsAmount;
                if (_cursor.isNull(_cursorIndexOfTotalWithdrawalsAmount)) {
                  _tmpTotalWithdrawalsAmount = null;
                } else {
                  _tmpTotalWithdrawalsAmount = _cursor.getLong(_cursorIndexOfTotalWithdrawalsAmount);
                }
                final Long _tmpTargetAmount;
                if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
                  _tmpTargetAmount = null;
                } else {
                  _tmpTargetAmount = _cursor.getLong(_cursorIndexOfTargetAmount);
                }
                final Long _tmpAggregatedCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfAggregatedCurrentBalance)) {
                  _tmpAggregatedCurrentBalance = null;
                } else {
                  _tmpAggregatedCurrentBalance = _cursor.getLong(_cursorIndexOfAggregatedCurrentBalance);
                }
                final Long _tmpAggregatedAvailableBalance;
                if (_cursor.isNull(_cursorIndexOfAggregatedAvailableBalance)) {
                  _tmpAggregatedAvailableBalance = null;
                } else {
                  _tmpAggregatedAvailableBalance = _cursor.getLong(_cursorIndexOfAggregatedAvailableBalance);
                }
                final Long _tmpAggregatedTargetAmount;
                if (_cursor.isNull(_cursorIndexOfAggregatedTargetAmount)) {
                  _tmpAggregatedTargetAmount = null;
                } else {
                  _tmpAggregatedTargetAmount = _cursor.getLong(_cursorIndexOfAggregatedTargetAmount);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpAllConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfAllConnectedGoals)) {
                  _tmpAllConnectedGoals = null;
                } else {
                  _tmpAllConnectedGoals = _cursor.getString(_cursorIndexOfAllConnectedGoals);
                }
                final Long _tmpImageId;
                if (_cursor.isNull(_cursorIndexOfImageId)) {
                  _tmpImageId = null;
                } else {
                  _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
                }
                final Long _tmpCreated;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                  _tmpCreated = null;
                } else {
                  _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                }
                final String _tmpApexAccountNumber;
                if (_cursor.isNull(_cursorIndexOfApexAccountNumber)) {
                  _tmpApexAccountNumber = null;
                } else {
                  _tmpApexAccountNumber = _cursor.getString(_cursorIndexOfApexAccountNumber);
                }
                final Long _tmpUpcomingWithdrawals;
                if (_cursor.isNull(_cursorIndexOfUpcomingWithdrawals)) {
                  _tmpUpcomingWithdrawals = null;
                } else {
                  _tmpUpcomingWithdrawals = _cursor.getLong(_cursorIndexOfUpcomingWithdrawals);
                }
                final Long _tmpUpcomingDeposits;
                if (_cursor.isNull(_cursorIndexOfUpcomingDeposits)) {
                  _tmpUpcomingDeposits = null;
                } else {
                  _tmpUpcomingDeposits = _cursor.getLong(_cursorIndexOfUpcomingDeposits);
                }
                final Long _tmpUpcomingCount;
                if (_cursor.isNull(_cursorIndexOfUpcomingCount)) {
                  _tmpUpcomingCount = null;
                } else {
                  _tmpUpcomingCount = _cursor.getLong(_cursorIndexOfUpcomingCount);
                }
                final Long _tmpConvertedSavingsGoalId;
                if (_cursor.isNull(_cursorIndexOfConvertedSavingsGoalId)) {
                  _tmpConvertedSavingsGoalId = null;
                } else {
                  _tmpConvertedSavingsGoalId = _cursor.getLong(_cursorIndexOfConvertedSavingsGoalId);
                }
                final Integer _tmpIsFunded;
                if (_cursor.isNull(_cursorIndexOfIsFunded)) {
                  _tmpIsFunded = null;
                } else {
                  _tmpIsFunded = _cursor.getInt(_cursorIndexOfIsFunded);
                }
                final String _tmpCommentReadStatus;
                if (_cursor.isNull(_cursorIndexOfCommentReadStatus)) {
                  _tmpCommentReadStatus = null;
                } else {
                  _tmpCommentReadStatus = _cursor.getString(_cursorIndexOfCommentReadStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpAccountType;
                if (_cursor.isNull(_cursorIndexOfAccountType)) {
                  _tmpAccountType = null;
                } else {
                  _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                }
                _goalEntity = new InvestmentGoalEntity(_tmpGoalId,_tmpGoalName,_tmpTargetDate,_tmpCurrentBalance,_tmpCurrentGains,_tmpPositionsBalance,_tmpCashBalance,_tmpTotalGainsPercentage,_tmpTotalDepositsAmount,_tmpTotalWithdrawalsAmount,_tmpTargetAmount,_tmpAggregatedCurrentBalance,_tmpAggregatedAvailableBalance,_tmpAggregatedTargetAmount,_tmpStatus,_tmpAllConnectedGoals,_tmpImageId,_tmpCreated,_tmpApexAccountNumber,_tmpUpcomingWithdrawals,_tmpUpcomingDeposits,_tmpUpcomingCount,_tmpConvertedSavingsGoalId,_tmpIsFunded,_tmpCommentReadStatus,_tmpType,_tmpAccountType);
              }
              // The 0 placeholder never reaches the map lookup. A row with NULL id takes the else
              // branch and gets a null portfolio.
              final InvestPortfolioEntity _portfolio;
              final long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfGoalId)) {
                _tmpKey_2 = 0;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfGoalId);
              }
              if (!_cursor.isNull(_cursorIndexOfGoalId)) {
                _portfolio = _collectionInvestPortfolio.get(_tmpKey_2);
              } else {
                _portfolio = null;
              }
              final GoalImageEntity _image;
              final long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfImageId)) {
                _tmpKey_3 = 0;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfImageId);
              }
              // A goal with no imageId, or with an imageId that has no GoalImage row, gets a null
              // image in its wrapper.
              if (!_cursor.isNull(_cursorIndexOfImageId)) {
                _image = _collectionGoalImage.get(_tmpKey_3);
              } else {
                _image = null;
              }
              // Wrappers keep the ORDER BY id DESC order of the cursor.
              _result.add(new InvestGoalWithPortfolioAndImageWrapper(_goalEntity,_portfolio,_image));
            }
            // The statement is not released here, unlike in the suspending reads. It has to stay
            // valid for the next emission after a table changes.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run. The statement outlives it for the next run.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the long-lived statement to Room's pool once the callable is garbage collected.
      // When that happens is up to the garbage collector, not to the subscription ending.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending read of every goal whose id appears in goalIds, returned as wrappers. With no ORDER
   * BY, the rows are not guaranteed to follow the order of goalIds. An id listed twice still
   * matches its row only once.
   */
  @Override
  public Object getGoalsByIds(final List<Long> goalIds,
      final Continuation<? super List<InvestGoalWithPortfolioAndImageWrapper>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM InvestmentGoal WHERE id IN (");
    final int _inputSize = goalIds.size();
    // Writes one question mark per element of goalIds, so a list of three ids gives IN (?,?,?).
    // The element count sets both the placeholder count and the argument count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order. A null element binds SQL NULL, which never equals any id under IN, so
    // [4, null, 9] can only match the rows with ids 4 and 9.
    for (Long _item : goalIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Lets cancellation of the calling coroutine reach the running query, as in getGoalById.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<InvestGoalWithPortfolioAndImageWrapper>>() {
      @Override
      @NonNull
      public List<InvestGoalWithPortfolioAndImageWrapper> call() throws Exception {
        __db.beginTransaction();
        try {
          // The query and both relation lookups run inside the transaction opened just above, so
          // the wrappers reflect one consistent state of the three tables.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            // Name lookups are needed because SELECT * does not fix column positions in this code.
            // A missing column throws here, before any row is read.
            final int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGoalName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
            final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
            final int _cursorIndexOfCurrentGains = CursorUtil.getColumnIndexOrThrow(_cursor, "currentGains");
            final int _cursorIndexOfPositionsBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "positionsBalance");
            final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBalance");
            final int _cursorIndexOfTotalGainsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGainsPercentage");
            final int _cursorIndexOfTotalDepositsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDepositsAmount");
            final int _cursorIndexOfTotalWithdrawalsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWithdrawalsAmount");
            final int _cursorIndexOfTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAmount");
            final int _cursorIndexOfAggregatedCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedCurrentBalance");
            final int _cursorIndexOfAggregatedAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedAvailableBalance");
            final int _cursorIndexOfAggregatedTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedTargetAmount");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAllConnectedGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "allConnectedGoals");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfApexAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "apexAccountNumber");
            final int _cursorIndexOfUpcomingWithdrawals = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingWithdrawals");
            final int _cursorIndexOfUpcomingDeposits = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingDeposits");
            final int _cursorIndexOfUpcomingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingCount");
            final int _cursorIndexOfConvertedSavingsGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedSavingsGoalId");
            final int _cursorIndexOfIsFunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunded");
            final int _cursorIndexOfCommentReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "commentReadStatus");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
            final LongSparseArray<InvestPortfolioEntity> _collectionInvestPortfolio = new LongSparseArray<InvestPortfolioEntity>();
            final LongSparseArray<GoalImageEntity> _collectionGoalImage = new LongSparseArray<GoalImageEntity>();
            // Goal ids found in the result become portfolio keys. Requested ids with no goal row
            // add nothing, so no portfolio is fetched for them.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfGoalId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfGoalId);
                _collectionInvestPortfolio.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfImageId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfImageId);
                _collectionGoalImage.put(_tmpKey_1, null);
              }
            }
            // Rewinds for the assembly pass, after the keys have been gathered.
            _cursor.moveToPosition(-1);
            __fetchRelationshipInvestPortfolio(_collectionInvestPortfolio);
            __fetchRelationshipGoalImage(_collectionGoalImage);
            final List<InvestGoalWithPortfolioAndImageWrapper> _result = new ArrayList<InvestGoalWithPortfolioAndImageWrapper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final InvestmentGoalEntity _goalEntity;
              // An all-NULL row yields a null goal inside a still-present wrapper, the same rule
              // as in the other reads.
              if (_cursor.isNull(_cursorIndexOfGoalId) && _cursor.isNull(_cursorIndexOfGoalName) && _cursor.isNull(_cursorIndexOfTargetDate) && _cursor.isNull(_cursorIndexOfCurrentBalance) && _cursor.isNull(_cursorIndexOfCurrentGains) && _cursor.isNull(_cursorIndexOfPositionsBalance) && _cursor.isNull(_cursorIndexOfCashBalance) && _cursor.isNull(_cursorIndexOfTotalGainsPercentage) && _cursor.isNull(_cursorIndexOfTotalDepositsAmount) && _cursor.isNull(_cursorIndexOfTotalWithdrawalsAmount) && _cursor.isNull(_cursorIndexOfTargetAmount) && _cursor.isNull(_cursorIndexOfAggregatedCurrentBalance) && _cursor.isNull(_cursorIndexOfAggregatedAvailableBalance) && _cursor.isNull(_cursorIndexOfAggregatedTargetAmount) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAllConnectedGoals) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfApexAccountNumber) && _cursor.isNull(_cursorIndexOfUpcomingWithdrawals) && _cursor.isNull(_cursorIndexOfUpcomingDeposits) && _cursor.isNull(_cursorIndexOfUpcomingCount) && _cursor.isNull(_cursorIndexOfConvertedSavingsGoalId) && _cursor.isNull(_cursorIndexOfIsFunded) && _cursor.isNull(_cursorIndexOfCommentReadStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAccountType)) {
                _goalEntity = null;
              } else {
                final Long _tmpGoalId;
                if (_cursor.isNull(_cursorIndexOfGoalId)) {
                  _tmpGoalId = null;
                } else {
                  _tmpGoalId = _cursor.getLong(_cursorIndexOfGoalId);
                }
                final String _tmpGoalName;
                if (_cursor.isNull(_cursorIndexOfGoalName)) {
                  _tmpGoalName = null;
                } else {
                  _tmpGoalName = _cursor.getString(_cursorIndexOfGoalName);
                }
                final Long _tmpTargetDate;
                if (_cursor.isNull(_cursorIndexOfTargetDate)) {
                  _tmpTargetDate = null;
                } else {
                  _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
                }
                final Long _tmpCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
                  _tmpCurrentBalance = null;
                } else {
                  _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                }
                final Long _tmpCurrentGains;
                if (_cursor.isNull(_cursorIndexOfCurrentGains)) {
                  _tmpCurrentGains = null;
                } else {
                  _tmpCurrentGains = _cursor.getLong(_cursorIndexOfCurrentGains);
                }
                final Long _tmpPositionsBalance;
                if (_cursor.isNull(_cursorIndexOfPositionsBalance)) {
                  _tmpPositionsBalance = null;
                } else {
                  _tmpPositionsBalance = _cursor.getLong(_cursorIndexOfPositionsBalance);
                }
                final Long _tmpCashBalance;
                if (_cursor.isNull(_cursorIndexOfCashBalance)) {
                  _tmpCashBalance = null;
                } else {
                  _tmpCashBalance = _cursor.getLong(_cursorIndexOfCashBalance);
                }
                final Double _tmpTotalGainsPercentage;
                if (_cursor.isNull(_cursorIndexOfTotalGainsPercentage)) {
                  _tmpTotalGainsPercentage = null;
                } else {
                  _tmpTotalGainsPercentage = _cursor.getDouble(_cursorIndexOfTotalGainsPercentage);
                }
                final Long _tmpTotalDepositsAmount;
                if (_cursor.isNull(_cursorIndexOfTotalDepositsAmount)) {
                  _tmpTotalDepositsAmount = null;
                } else {
                  _tmpTotalDepositsAmount = _cursor.getLong(_cursorIndexOfTotalDepositsAmount);
                }
                final Long _tmpTotalWithdrawalsAmount;
                if (_cursor.isNull(_cursorIndexOfTotalWithdrawalsAmount)) {
                  _tmpTotalWithdrawalsAmount = null;
                } else {
                  _tmpTotalWithdrawalsAmount = _cursor.getLong(_cursorIndexOfTotalWithdrawalsAmount);
                }
                final Long _tmpTargetAmount;
                if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
                  _tmpTargetAmount = null;
                } else {
                  _tmpTargetAmount = _cursor.getLong(_cursorIndexOfTargetAmount);
                }
                final Long _tmpAggregatedCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfAggregatedCurrentBalance)) {
                  _tmpAggregatedCurrentBalance = null;
                } else {
                  _tmpAggregatedCurrentBalance = _cursor.getLong(_cursorIndexOfAggregatedCurrentBalance);
                }
                final Long _tmpAggregatedAvailableBalance;
                if (_cursor.isNull(_cursorIndexOfAggregatedAvailableBalance)) {
                  _tmpAggregatedAvailableBalance = null;
                } else {
                  _tmpAggregatedAvailableBalance = _cursor.getLong(_cursorIndexOfAggregatedAvailableBalance);
                }
                final Long _tmpAggregatedTargetAmount;
                if (_cursor.isNull(_cursorIndexOfAggregatedTargetAmount)) {
                  _tmpAggregatedTargetAmount = null;
                } else {
                  _tmpAggregatedTargetAmount = _cursor.getLong(_cursorIndexOfAggregatedTargetAmount);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpAllConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfAllConnectedGoals)) {
                  _tmpAllConnectedGoals = null;
                } else {
                  _tmpAllConnectedGoals = _cursor.getString(_cursorIndexOfAllConnectedGoals);
                }
                final Long _tmpImageId;
                if (_cursor.isNull(_cursorIndexOfImageId)) {
                  _tmpImageId = null;
                } else {
                  _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
                }
                final Long _tmpCreated;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                  _tmpCreated = null;
                } else {
                  _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                }
                final String _tmpApexAccountNumber;
                if (_cursor.isNull(_cursorIndexOfApexAccountNumber)) {
                  _tmpApexAccountNumber = null;
                } else {
                  _tmpApexAccountNumber = _cursor.getString(_cursorIndexOfApexAccountNumber);
                }
                final Long _tmpUpcomingWithdrawals;
                if (_cursor.isNull(_cursorIndexOfUpcomingWithdrawals)) {
                  _tmpUpcomingWithdrawals = null;
                } else {
                  _tmpUpcomingWithdrawals = _cursor.getLong(_cursorIndexOfUpcomingWithdrawals);
                }
                final Long _tmpUpcomingDeposits;
                if (_cursor.isNull(_cursorIndexOfUpcomingDeposits)) {
                  _tmpUpcomingDeposits = null;
                } else {
                  _tmpUpcomingDeposits = _cursor.getLong(_cursorIndexOfUpcomingDeposits);
                }
                final Long _tmpUpcomingCount;
                if (_cursor.isNull(_cursorIndexOfUpcomingCount)) {
                  _tmpUpcomingCount = null;
                } else {
                  _tmpUpcomingCount = _cursor.getLong(_cursorIndexOfUpcomingCount);
                }
                final Long _tmpConvertedSavingsGoalId;
                if (_cursor.isNull(_cursorIndexOfConvertedSavingsGoalId)) {
                  _tmpConvertedSavingsGoalId = null;
                } else {
                  _tmpConvertedSavingsGoalId = _cursor.getLong(_cursorIndexOfConvertedSavingsGoalId);
                }
                final Integer _tmpIsFunded;
                if (_cursor.isNull(_cursorIndexOfIsFunded)) {
                  _tmpIsFunded = null;
                } else {
                  _tmpIsFunded = _cursor.getInt(_cursorIndexOfIsFunded);
                }
                final String _tmpCommentReadStatus;
                if (_cursor.isNull(_cursorIndexOfCommentReadStatus)) {
                  _tmpCommentReadStatus = null;
                } else {
                  _tmpCommentReadStatus = _cursor.getString(_cursorIndexOfCommentReadStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpAccountType;
                if (_cursor.isNull(_cursorIndexOfAccountType)) {
                  _tmpAccountType = null;
                } else {
                  _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                }
                _goalEntity = new InvestmentGoalEntity(_tmpGoalId,_tmpGoalName,_tmpTargetDate,_tmpCurrentBalance,_tmpCurrentGains,_tmpPositionsBalance,_tmpCashBalance,_tmpTotalGainsPercentage,_tmpTotalDepositsAmount,_tmpTotalWithdrawalsAmount,_tmpTargetAmount,_tmpAggregatedCurrentBalance,_tmpAggregatedAvailableBalance,_tmpAggregatedTargetAmount,_tmpStatus,_tmpAllConnectedGoals,_tmpImageId,_tmpCreated,_tmpApexAccountNumber,_tmpUpcomingWithdrawals,_tmpUpcomingDeposits,_tmpUpcomingCount,_tmpConvertedSavingsGoalId,_tmpIsFunded,_tmpCommentReadStatus,_tmpType,_tmpAccountType);
              }
              final InvestPortfolioEntity _portfolio;
              final long _tmpKey_2;
              // A NULL id leads to a null portfolio without consulting the map.
              if (_cursor.isNull(_cursorIndexOfGoalId)) {
                _tmpKey_2 = 0;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfGoalId);
              }
              if (!_cursor.isNull(_cursorIndexOfGoalId)) {
                _portfolio = _collectionInvestPortfolio.get(_tmpKey_2);
              } else {
                _portfolio = null;
              }
              final GoalImageEntity _image;
              final long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfImageId)) {
                _tmpKey_3 = 0;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfImageId);
              }
              if (!_cursor.isNull(_cursorIndexOfImageId)) {
                _image = _collectionGoalImage.get(_tmpKey_3);
              } else {
                _image = null;
              }
              // One wrapper is added per matched goal row. An id in goalIds with no stored goal
              // produces no wrapper, so the result can be shorter than the input.
              _result.add(new InvestGoalWithPortfolioAndImageWrapper(_goalEntity,_portfolio,_image));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Releases the statement after the cursor is closed. This suspending read runs its
            // query once, unlike the Flowable reads.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flowable for the goals with id equal to goalId. It re-emits after any change to the
   * goal, portfolio or image tables. If the goal is deleted, the next emission is an empty list
   * rather than an error.
   */
  @Override
  public Flowable<List<InvestGoalWithPortfolioAndImageWrapper>> observeGoalById(final long goalId) {
    final String _sql = "SELECT * FROM InvestmentGoal WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // goalId is bound once, at call time, so every emission of this Flowable queries the same id.
    _statement.bindLong(_argIndex, goalId);
    // Observes all three tables as a whole. A change to any goal, portfolio or image re-runs the
    // query, even when it concerns a different goal.
    return RxRoom.createFlowable(__db, true, new String[] {"InvestPortfolio","GoalImage","InvestmentGoal"}, new Callable<List<InvestGoalWithPortfolioAndImageWrapper>>() {
      @Override
      @NonNull
      public List<InvestGoalWithPortfolioAndImageWrapper> call() throws Exception {
        __db.beginTransaction();
        try {
          // No cancellation signal is passed, so an emission that has started runs to completion.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGoalName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
            final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
            final int _cursorIndexOfCurrentGains = CursorUtil.getColumnIndexOrThrow(_cursor, "currentGains");
            final int _cursorIndexOfPositionsBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "positionsBalance");
            final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBalance");
            final int _cursorIndexOfTotalGainsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGainsPercentage");
            final int _cursorIndexOfTotalDepositsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDepositsAmount");
            final int _cursorIndexOfTotalWithdrawalsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWithdrawalsAmount");
            final int _cursorIndexOfTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAmount");
            final int _cursorIndexOfAggregatedCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedCurrentBalance");
            final int _cursorIndexOfAggregatedAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedAvailableBalance");
            final int _cursorIndexOfAggregatedTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedTargetAmount");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAllConnectedGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "allConnectedGoals");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfApexAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "apexAccountNumber");
            final int _cursorIndexOfUpcomingWithdrawals = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingWithdrawals");
            final int _cursorIndexOfUpcomingDeposits = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingDeposits");
            final int _cursorIndexOfUpcomingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingCount");
            final int _cursorIndexOfConvertedSavingsGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedSavingsGoalId");
            final int _cursorIndexOfIsFunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunded");
            final int _cursorIndexOfCommentReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "commentReadStatus");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
            final LongSparseArray<InvestPortfolioEntity> _collectionInvestPortfolio = new LongSparseArray<InvestPortfolioEntity>();
            final LongSparseArray<GoalImageEntity> _collectionGoalImage = new LongSparseArray<GoalImageEntity>();
            // Collects this goal's id and imageId as keys, so the helpers issue at most one small
            // query each.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfGoalId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfGoalId);
                _collectionInvestPortfolio.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfImageId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfImageId);
                _collectionGoalImage.put(_tmpKey_1, null);
              }
            }
            // Rewinds so the same rows can be read again for assembly.
            _cursor.moveToPosition(-1);
            __fetchRelationshipInvestPortfolio(_collectionInvestPortfolio);
            __fetchRelationshipGoalImage(_collectionGoalImage);
            final List<InvestGoalWithPortfolioAndImageWrapper> _result = new ArrayList<InvestGoalWithPortfolioAndImageWrapper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final InvestmentGoalEntity _goalEntity;
              // A row with every column NULL becomes a wrapper whose goal is null.
              if (_cursor.isNull(_cursorIndexOfGoalId) && _cursor.isNull(_cursorIndexOfGoalName) && _cursor.isNull(_cursorIndexOfTargetDate) && _cursor.isNull(_cursorIndexOfCurrentBalance) && _cursor.isNull(_cursorIndexOfCurrentGains) && _cursor.isNull(_cursorIndexOfPositionsBalance) && _cursor.isNull(_cursorIndexOfCashBalance) && _cursor.isNull(_cursorIndexOfTotalGainsPercentage) && _cursor.isNull(_cursorIndexOfTotalDepositsAmount) && _cursor.isNull(_cursorIndexOfTotalWithdrawalsAmount) && _cursor.isNull(_cursorIndexOfTargetAmount) && _cursor.isNull(_cursorIndexOfAggregatedCurrentBalance) && _cursor.isNull(_cursorIndexOfAggregatedAvailableBalance) && _cursor.isNull(_cursorIndexOfAggregatedTargetAmount) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAllConnectedGoals) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfApexAccountNumber) && _cursor.isNull(_cursorIndexOfUpcomingWithdrawals) && _cursor.isNull(_cursorIndexOfUpcomingDeposits) && _cursor.isNull(_cursorIndexOfUpcomingCount) && _cursor.isNull(_cursorIndexOfConvertedSavingsGoalId) && _cursor.isNull(_cursorIndexOfIsFunded) && _cursor.isNull(_cursorIndexOfCommentReadStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAccountType)) {
                _goalEntity = null;
              } else {
                final Long _tmpGoalId;
                if (_cursor.isNull(_cursorIndexOfGoalId)) {
                  _tmpGoalId = null;
                } else {
                  _tmpGoalId = _cursor.getLong(_cursorIndexOfGoalId);
                }
                final String _tmpGoalName;
                if (_cursor.isNull(_cursorIndexOfGoalName)) {
                  _tmpGoalName = null;
                } else {
                  _tmpGoalName = _cursor.getString(_cursorIndexOfGoalName);
                }
                final Long _tmpTargetDate;
                if (_cursor.isNull(_cursorIndexOfTargetDate)) {
                  _tmpTargetDate = null;
                } else {
                  _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
                }
                final Long _tmpCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
                  _tmpCurrentBalance = null;
                } else {
                  _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                }
                final Long _tmpCurrentGains;
                if (_cursor.isNull(_cursorIndexOfCurrentGains)) {
                  _tmpCurrentGains = null;
                } else {
                  _tmpCurrentGains = _cursor.getLong(_cursorIndexOfCurrentGains);
                }
                final Long _tmpPositionsBalance;
                if (_cursor.isNull(_cursorIndexOfPositionsBalance)) {
                  _tmpPositionsBalance = null;
                } else {
                  _tmpPositionsBalance = _cursor.getLong(_cursorIndexOfPositionsBalance);
                }
                final Long _tmpCashBalance;
                if (_cursor.isNull(_cursorIndexOfCashBalance)) {
                  _tmpCashBalance = null;
                } else {
                  _tmpCashBalance = _cursor.getLong(_cursorIndexOfCashBalance);
                }
                final Double _tmpTotalGainsPercentage;
                if (_cursor.isNull(_cursorIndexOfTotalGainsPercentage)) {
                  _tmpTotalGainsPercentage = null;
                } else {
                  _tmpTotalGainsPercentage = _cursor.getDouble(_cursorIndexOfTotalGainsPercentage);
                }
                final Long _tmpTotalDepositsAmount;
                if (_cursor.isNull(_cursorIndexOfTotalDepositsAmount)) {
                  _tmpTotalDepositsAmount = null;
                } else {
                  _tmpTotalDepositsAmount = _cursor.getLong(_cursorIndexOfTotalDepositsAmount);
                }
                final Long _tmpTotalWithdrawalsAmount;
                if (_cursor.isNull(_cursorIndexOfTotalWithdrawalsAmount)) {
                  _tmpTotalWithdrawalsAmount = null;
                } else {
                  _tmpTotalWithdrawalsAmount = _cursor.getLong(_cursorIndexOfTotalWithdrawalsAmount);
                }
                final Long _tmpTargetAmount;
                if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
                  _tmpTargetAmount = null;
                } else {
                  _tmpTargetAmount = _cursor.getLong(_cursorIndexOfTargetAmount);
                }
                final Long _tmpAggregatedCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfAggregatedCurrentBalance)) {
                  _tmpAggregatedCurrentBalance = null;
                } else {
                  _tmpAggregatedCurrentBalance = _cursor.getLong(_cursorIndexOfAggregatedCurrentBalance);
                }
                final Long _tmpAggregatedAvailableBalance;
                if (_cursor.isNull(_cursorIndexOfAggregatedAvailableBalance)) {
                  _tmpAggregatedAvailableBalance = null;
                } else {
                  _tmpAggregatedAvailableBalance = _cursor.getLong(_cursorIndexOfAggregatedAvailableBalance);
                }
                final Long _tmpAggregatedTargetAmount;
                if (_cursor.isNull(_cursorIndexOfAggregatedTargetAmount)) {
                  _tmpAggregatedTargetAmount = null;
                } else {
                  _tmpAggregatedTargetAmount = _cursor.getLong(_cursorIndexOfAggregatedTargetAmount);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpAllConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfAllConnectedGoals)) {
                  _tmpAllConnectedGoals = null;
                } else {
                  _tmpAllConnectedGoals = _cursor.getString(_cursorIndexOfAllConnectedGoals);
                }
                final Long _tmpImageId;
                if (_cursor.isNull(_cursorIndexOfImageId)) {
                  _tmpImageId = null;
                } else {
                  _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
                }
                final Long _tmpCreated;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                  _tmpCreated = null;
                } else {
                  _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                }
                final String _tmpApexAccountNumber;
                if (_cursor.isNull(_cursorIndexOfApexAccountNumber)) {
                  _tmpApexAccountNumber = null;
                } else {
                  _tmpApexAccountNumber = _cursor.getString(_cursorIndexOfApexAccountNumber);
                }
                final Long _tmpUpcomingWithdrawals;
                if (_cursor.isNull(_cursorIndexOfUpcomingWithdrawals)) {
                  _tmpUpcomingWithdrawals = null;
                } else {
                  _tmpUpcomingWithdrawals = _cursor.getLong(_cursorIndexOfUpcomingWithdrawals);
                }
                final Long _tmpUpcomingDeposits;
                if (_cursor.isNull(_cursorIndexOfUpcomingDeposits)) {
                  _tmpUpcomingDeposits = null;
                } else {
                  _tmpUpcomingDeposits = _cursor.getLong(_cursorIndexOfUpcomingDeposits);
                }
                final Long _tmpUpcomingCount;
                if (_cursor.isNull(_cursorIndexOfUpcomingCount)) {
                  _tmpUpcomingCount = null;
                } else {
                  _tmpUpcomingCount = _cursor.getLong(_cursorIndexOfUpcomingCount);
                }
                final Long _tmpConvertedSavingsGoalId;
                if (_cursor.isNull(_cursorIndexOfConvertedSavingsGoalId)) {
                  _tmpConvertedSavingsGoalId = null;
                } else {
                  _tmpConvertedSavingsGoalId = _cursor.getLong(_cursorIndexOfConvertedSavingsGoalId);
                }
                final Integer _tmpIsFunded;
                if (_cursor.isNull(_cursorIndexOfIsFunded)) {
                  _tmpIsFunded = null;
                } else {
                  _tmpIsFunded = _cursor.getInt(_cursorIndexOfIsFunded);
                }
                final String _tmpCommentReadStatus;
                if (_cursor.isNull(_cursorIndexOfCommentReadStatus)) {
                  _tmpCommentReadStatus = null;
                } else {
                  _tmpCommentReadStatus = _cursor.getString(_cursorIndexOfCommentReadStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpAccountType;
                if (_cursor.isNull(_cursorIndexOfAccountType)) {
                  _tmpAccountType = null;
                } else {
                  _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                }
                _goalEntity = new InvestmentGoalEntity(_tmpGoalId,_tmpGoalName,_tmpTargetDate,_tmpCurrentBalance,_tmpCurrentGains,_tmpPositionsBalance,_tmpCashBalance,_tmpTotalGainsPercentage,_tmpTotalDepositsAmount,_tmpTotalWithdrawalsAmount,_tmpTargetAmount,_tmpAggregatedCurrentBalance,_tmpAggregatedAvailableBalance,_tmpAggregatedTargetAmount,_tmpStatus,_tmpAllConnectedGoals,_tmpImageId,_tmpCreated,_tmpApexAccountNumber,_tmpUpcomingWithdrawals,_tmpUpcomingDeposits,_tmpUpcomingCount,_tmpConvertedSavingsGoalId,_tmpIsFunded,_tmpCommentReadStatus,_tmpType,_tmpAccountType);
              }
              final InvestPortfolioEntity _portfolio;
              final long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfGoalId)) {
                _tmpKey_2 = 0;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfGoalId);
              }
              // A non-null id looks up the portfolio collected for it, which is null when the goal
              // has no portfolio row.
              if (!_cursor.isNull(_cursorIndexOfGoalId)) {
                _portfolio = _collectionInvestPortfolio.get(_tmpKey_2);
              } else {
                _portfolio = null;
              }
              final GoalImageEntity _image;
              final long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfImageId)) {
                _tmpKey_3 = 0;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfImageId);
              }
              if (!_cursor.isNull(_cursorIndexOfImageId)) {
                _image = _collectionGoalImage.get(_tmpKey_3);
              } else {
                _image = null;
              }
              _result.add(new InvestGoalWithPortfolioAndImageWrapper(_goalEntity,_portfolio,_image));
            }
            // Commits the read-only transaction. The statement stays alive for later emissions and
            // is released in finalize.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the bound statement when the callable is garbage collected, not when the
      // subscriber disposes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending, one-shot form of observeAllGoals. It runs the same listing query once, returns the
   * wrappers ordered by id descending, and releases its statement afterward.
   */
  @Override
  public Object getAllGoalsWithDetails(
      final Continuation<? super List<InvestGoalWithPortfolioAndImageWrapper>> $completion) {
    // Same aliased SQL as observeAllGoals, so the fixed positions below line up with the SELECT
    // list in the same way.
    final String _sql = "SELECT `InvestmentGoal`.`id` AS `id`, `InvestmentGoal`.`name` AS `name`, `InvestmentGoal`.`targetDate` AS `targetDate`, `InvestmentGoal`.`currentBalance` AS `currentBalance`, `InvestmentGoal`.`currentGains` AS `currentGains`, `InvestmentGoal`.`positionsBalance` AS `positionsBalance`, `InvestmentGoal`.`cashBalance` AS `cashBalance`, `InvestmentGoal`.`totalGainsPercentage` AS `totalGainsPercentage`, `InvestmentGoal`.`totalDepositsAmount` AS `totalDepositsAmount`, `InvestmentGoal`.`totalWithdrawalsAmount` AS `totalWithdrawalsAmount`, `InvestmentGoal`.`targetAmount` AS `targetAmount`, `InvestmentGoal`.`aggregatedCurrentBalance` AS `aggregatedCurrentBalance`, `InvestmentGoal`.`aggregatedAvailableBalance` AS `aggregatedAvailableBalance`, `InvestmentGoal`.`aggregatedTargetAmount` AS `aggregatedTargetAmount`, `InvestmentGoal`.`status` AS `status`, `InvestmentGoal`.`allConnectedGoals` AS `allConnectedGoals`, `InvestmentGoal`.`imageId` AS `imageId`, `InvestmentGoal`.`created` AS `created`, `InvestmentGoal`.`apexAccountNumber` AS `apexAccountNumber`, `InvestmentGoal`.`upcomingWithdrawals` AS `upcomingWithdrawals`, `InvestmentGoal`.`upcomingDeposits` AS `upcomingDeposits`, `InvestmentGoal`.`upcomingCount` AS `upcomingCount`, `InvestmentGoal`.`convertedSavingsGoalId` AS `convertedSavingsGoalId`, `InvestmentGoal`.`isFunded` AS `isFunded`, `InvestmentGoal`.`commentReadStatus` AS `commentReadStatus`, `InvestmentGoal`.`type` AS `type`, `InvestmentGoal`.`accountType` AS `accountType` FROM InvestmentGoal ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike observeAllGoals, this read can be cancelled through the calling coroutine while the
    // query is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<InvestGoalWithPortfolioAndImageWrapper>>() {
      @Override
      @NonNull
      public List<InvestGoalWithPortfolioAndImageWrapper> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            // Positions come from the alias order in the SELECT, not from name lookups. Editing
            // the SELECT requires renumbering these together.
            final int _cursorIndexOfGoalId = 0;
            final int _cursorIndexOfGoalName = 1;
            final int _cursorIndexOfTargetDate = 2;
            final int _cursorIndexOfCurrentBalance = 3;
            final int _cursorIndexOfCurrentGains = 4;
            final int _cursorIndexOfPositionsBalance = 5;
            final int _cursorIndexOfCashBalance = 6;
            final int _cursorIndexOfTotalGainsPercentage = 7;
            final int _cursorIndexOfTotalDepositsAmount = 8;
            final int _cursorIndexOfTotalWithdrawalsAmount = 9;
            final int _cursorIndexOfTargetAmount = 10;
            final int _cursorIndexOfAggregatedCurrentBalance = 11;
            final int _cursorIndexOfAggregatedAvailableBalance = 12;
            final int _cursorIndexOfAggregatedTargetAmount = 13;
            final int _cursorIndexOfStatus = 14;
            final int _cursorIndexOfAllConnectedGoals = 15;
            final int _cursorIndexOfImageId = 16;
            final int _cursorIndexOfCreated = 17;
            final int _cursorIndexOfApexAccountNumber = 18;
            final int _cursorIndexOfUpcomingWithdrawals = 19;
            final int _cursorIndexOfUpcomingDeposits = 20;
            final int _cursorIndexOfUpcomingCount = 21;
            final int _cursorIndexOfConvertedSavingsGoalId = 22;
            final int _cursorIndexOfIsFunded = 23;
            final int _cursorIndexOfCommentReadStatus = 24;
            final int _cursorIndexOfType = 25;
            final int _cursorIndexOfAccountType = 26;
            final LongSparseArray<InvestPortfolioEntity> _collectionInvestPortfolio = new LongSparseArray<InvestPortfolioEntity>();
            final LongSparseArray<GoalImageEntity> _collectionGoalImage = new LongSparseArray<GoalImageEntity>();
            // Builds the key sets for the two helpers. An all-goals read with more than 999
            // distinct goal ids or image ids makes the helpers split their queries into chunks.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfGoalId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfGoalId);
                _collectionInvestPortfolio.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfImageId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfImageId);
                _collectionGoalImage.put(_tmpKey_1, null);
              }
            }
            // Moves the cursor back before the first row for the assembly pass.
            _cursor.moveToPosition(-1);
            __fetchRelationshipInvestPortfolio(_collectionInvestPortfolio);
            __fetchRelationshipGoalImage(_collectionGoalImage);
            // An empty table yields an empty list after both helpers return immediately on their
            // empty maps.
            final List<InvestGoalWithPortfolioAndImageWrapper> _result = new ArrayList<InvestGoalWithPortfolioAndImageWrapper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final InvestmentGoalEntity _goalEntity;
              // Applies the same all-NULL rule: such a row keeps its place in the list, holding a
              // null goal.
              if (_cursor.isNull(_cursorIndexOfGoalId) && _cursor.isNull(_cursorIndexOfGoalName) && _cursor.isNull(_cursorIndexOfTargetDate) && _cursor.isNull(_cursorIndexOfCurrentBalance) && _cursor.isNull(_cursorIndexOfCurrentGains) && _cursor.isNull(_cursorIndexOfPositionsBalance) && _cursor.isNull(_cursorIndexOfCashBalance) && _cursor.isNull(_cursorIndexOfTotalGainsPercentage) && _cursor.isNull(_cursorIndexOfTotalDepositsAmount) && _cursor.isNull(_cursorIndexOfTotalWithdrawalsAmount) && _cursor.isNull(_cursorIndexOfTargetAmount) && _cursor.isNull(_cursorIndexOfAggregatedCurrentBalance) && _cursor.isNull(_cursorIndexOfAggregatedAvailableBalance) && _cursor.isNull(_cursorIndexOfAggregatedTargetAmount) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAllConnectedGoals) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfApexAccountNumber) && _cursor.isNull(_cursorIndexOfUpcomingWithdrawals) && _cursor.isNull(_cursorIndexOfUpcomingDeposits) && _cursor.isNull(_cursorIndexOfUpcomingCount) && _cursor.isNull(_cursorIndexOfConvertedSavingsGoalId) && _cursor.isNull(_cursorIndexOfIsFunded) && _cursor.isNull(_cursorIndexOfCommentReadStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAccountType)) {
                _goalEntity = null;
              } else {
                final Long _tmpGoalId;
                if (_cursor.isNull(_cursorIndexOfGoalId)) {
                  _tmpGoalId = null;
                } else {
                  _tmpGoalId = _cursor.getLong(_cursorIndexOfGoalId);
                }
                final String _tmpGoalName;
                if (_cursor.isNull(_cursorIndexOfGoalName)) {
                  _tmpGoalName = null;
                } else {
                  _tmpGoalName = _cursor.getString(_cursorIndexOfGoalName);
                }
                final Long _tmpTargetDate;
                if (_cursor.isNull(_cursorIndexOfTargetDate)) {
                  _tmpTargetDate = null;
                } else {
                  _tmpTargetDate = _cursor.getLong(_cursorIndexOfTargetDate);
                }
                final Long _tmpCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
                  _tmpCurrentBalance = null;
                } else {
                  _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                }
                final Long _tmpCurrentGains;
                if (_cursor.isNull(_cursorIndexOfCurrentGains)) {
                  _tmpCurrentGains = null;
                } else {
                  _tmpCurrentGains = _cursor.getLong(_cursorIndexOfCurrentGains);
                }
                final Long _tmpPositionsBalance;
                if (_cursor.isNull(_cursorIndexOfPositionsBalance)) {
                  _tmpPositionsBalance = null;
                } else {
                  _tmpPositionsBalance = _cursor.getLong(_cursorIndexOfPositionsBalance);
                }
                final Long _tmpCashBalance;
                if (_cursor.isNull(_cursorIndexOfCashBalance)) {
                  _tmpCashBalance = null;
                } else {
                  _tmpCashBalance = _cursor.getLong(_cursorIndexOfCashBalance);
                }
                final Double _tmpTotalGainsPercentage;
                if (_cursor.isNull(_cursorIndexOfTotalGainsPercentage)) {
                  _tmpTotalGainsPercentage = null;
                } else {
                  _tmpTotalGainsPercentage = _cursor.getDouble(_cursorIndexOfTotalGainsPercentage);
                }
                final Long _tmpTotalDepositsAmount;
                if (_cursor.isNull(_cursorIndexOfTotalDepositsAmount)) {
                  _tmpTotalDepositsAmount = null;
                } else {
                  _tmpTotalDepositsAmount = _cursor.getLong(_cursorIndexOfTotalDepositsAmount);
                }
                final Long _tmpTotalWithdrawalsAmount;
                if (_cursor.isNull(_cursorIndexOfTotalWithdrawalsAmount)) {
                  _tmpTotalWithdrawalsAmount = null;
                } else {
                  _tmpTotalWithdrawalsAmount = _cursor.getLong(_cursorIndexOfTotalWithdrawalsAmount);
                }
                final Long _tmpTargetAmount;
                if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
                  _tmpTargetAmount = null;
                } else {
                  _tmpTargetAmount = _cursor.getLong(_cursorIndexOfTargetAmount);
                }
                final Long _tmpAggregatedCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfAggregatedCurrentBalance)) {
                  _tmpAggregatedCurrentBalance = null;
                } else {
                  _tmpAggregatedCurrentBalance = _cursor.getLong(_cursorIndexOfAggregatedCurrentBalance);
                }
                final Long _tmpAggregatedAvailableBalance;
                if (_cursor.isNull(_cursorIndexOfAggregatedAvailableBalance)) {
                  _tmpAggregatedAvailableBalance = null;
                } else {
                  _tmpAggregatedAvailableBalance = _cursor.getLong(_cursorIndexOfAggregatedAvailableBalance);
                }
                final Long _tmpAggregatedTargetAmount;
                if (_cursor.isNull(_cursorIndexOfAggregatedTargetAmount)) {
                  _tmpAggregatedTargetAmount = null;
                } else {
                  _tmpAggregatedTargetAmount = _cursor.getLong(_cursorIndexOfAggregatedTargetAmount);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpAllConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfAllConnectedGoals)) {
                  _tmpAllConnectedGoals = null;
                } else {
                  _tmpAllConnectedGoals = _cursor.getString(_cursorIndexOfAllConnectedGoals);
                }
                final Long _tmpImageId;
                if (_cursor.isNull(_cursorIndexOfImageId)) {
                  _tmpImageId = null;
                } else {
                  _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
                }
                final Long _tmpCreated;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                  _tmpCreated = null;
                } else {
                  _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                }
                final String _tmpApexAccountNumber;
                if (_cursor.isNull(_cursorIndexOfApexAccountNumber)) {
                  _tmpApexAccountNumber = null;
                } else {
                  _tmpApexAccountNumber = _cursor.getString(_cursorIndexOfApexAccountNumber);
                }
                final Long _tmpUpcomingWithdrawals;
                if (_cursor.isNull(_cursorIndexOfUpcomingWithdrawals)) {
                  _tmpUpcomingWithdrawals = null;
                } else {
                  _tmpUpcomingWithdrawals = _cursor.getLong(_cursorIndexOfUpcomingWithdrawals);
                }
                final Long _tmpUpcomingDeposits;
                if (_cursor.isNull(_cursorIndexOfUpcomingDeposits)) {
                  _tmpUpcomingDeposits = null;
                } else {
                  _tmpUpcomingDeposits = _cursor.getLong(_cursorIndexOfUpcomingDeposits);
                }
                final Long _tmpUpcomingCount;
                if (_cursor.isNull(_cursorIndexOfUpcomingCount)) {
                  _tmpUpcomingCount = null;
                } else {
                  _tmpUpcomingCount = _cursor.getLong(_cursorIndexOfUpcomingCount);
                }
                final Long _tmpConvertedSavingsGoalId;
                if (_cursor.isNull(_cursorIndexOfConvertedSavingsGoalId)) {
                  _tmpConvertedSavingsGoalId = null;
                } else {
                  _tmpConvertedSavingsGoalId = _cursor.getLong(_cursorIndexOfConvertedSavingsGoalId);
                }
                final Integer _tmpIsFunded;
                if (_cursor.isNull(_cursorIndexOfIsFunded)) {
                  _tmpIsFunded = null;
                } else {
                  _tmpIsFunded = _cursor.getInt(_cursorIndexOfIsFunded);
                }
                final String _tmpCommentReadStatus;
                if (_cursor.isNull(_cursorIndexOfCommentReadStatus)) {
                  _tmpCommentReadStatus = null;
                } else {
                  _tmpCommentReadStatus = _cursor.getString(_cursorIndexOfCommentReadStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpAccountType;
                if (_cursor.isNull(_cursorIndexOfAccountType)) {
                  _tmpAccountType = null;
                } else {
                  _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                }
                _goalEntity = new InvestmentGoalEntity(_tmpGoalId,_tmpGoalName,_tmpTargetDate,_tmpCurrentBalance,_tmpCurrentGains,_tmpPositionsBalance,_tmpCashBalance,_tmpTotalGainsPercentage,_tmpTotalDepositsAmount,_tmpTotalWithdrawalsAmount,_tmpTargetAmount,_tmpAggregatedCurrentBalance,_tmpAggregatedAvailableBalance,_tmpAggregatedTargetAmount,_tmpStatus,_tmpAllConnectedGoals,_tmpImageId,_tmpCreated,_tmpApexAccountNumber,_tmpUpcomingWithdrawals,_tmpUpcomingDeposits,_tmpUpcomingCount,_tmpConvertedSavingsGoalId,_tmpIsFunded,_tmpCommentReadStatus,_tmpType,_tmpAccountType);
              }
              final InvestPortfolioEntity _portfolio;
              final long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfGoalId)) {
                _tmpKey_2 = 0;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfGoalId);
              }
              if (!_cursor.isNull(_cursorIndexOfGoalId)) {
                _portfolio = _collectionInvestPortfolio.get(_tmpKey_2);
              } else {
                _portfolio = null;
              }
              final GoalImageEntity _image;
              final long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfImageId)) {
                _tmpKey_3 = 0;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfImageId);
              }
              if (!_cursor.isNull(_cursorIndexOfImageId)) {
                _image = _collectionGoalImage.get(_tmpKey_3);
              } else {
                _image = null;
              }
              // Each wrapper pairs the goal with the portfolio and image fetched for its keys, in
              // descending id order.
              _result.add(new InvestGoalWithPortfolioAndImageWrapper(_goalEntity,_portfolio,_image));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released after the single run, because nothing reuses it.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking version of deleteAllGoals. It must be called from ordinary thread code, and it
   * removes every goal row while leaving portfolio and image rows alone.
   */
  @Override
  public void deleteAllGoalsSync() {
    // Room throws here when the call comes from inside a suspending transaction, the same guard
    // insertGoalsSync uses.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGoals.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded, so an empty table completes the same way as a full
      // one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is returned after the transaction ends, including when the delete
      // throws.
      __preparedStmtOfDeleteAllGoals.release(_stmt);
    }
  }
}
