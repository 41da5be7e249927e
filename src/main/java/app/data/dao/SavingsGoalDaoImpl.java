/*
 * Stores savings goals in a SQLite table through Room and reads them back, each paired with its
 * row from a second table of goal images. Writes use one INSERT OR REPLACE statement and one
 * shared delete-all statement. Each write runs in its own transaction and is offered as a blocking
 * call, an RxJava Completable, or a Kotlin suspend call. Every read runs in a transaction and
 * makes two passes over one cursor: the first gathers the distinct image ids, loadGoalImages
 * fetches those images in one batched query, and the cursor is then rewound to build one wrapper
 * per goal row. The observing reads return Flowables that rerun the query when Room reports a
 * change to either table, while the one-shot reads go through CoroutinesRoom and accept
 * cancellation.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
import app.banks.entity.SavingsGoalEntity;
import app.banks.entity.SavingsGoalWithImageWrapper;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SavingsGoalDao against the single RoomDatabase given to the constructor; every
 * adapter, shared statement and query below is tied to that instance for the life of the object.
 */
public final class SavingsGoalDaoImpl implements SavingsGoalDao {
  /**
   * Shared by every method for transactions, queries and the table invalidation tracking that
   * drives the Flowables; the adapters and the shared statement hold the same database.
   */
  private final RoomDatabase __db;

  /**
   * Writes complete rows with INSERT OR REPLACE and is the only write path for goals, used by the
   * list insert, the single insert, the suspend save and the suspend update alike, so a row with a
   * conflicting key is replaced instead of raising an error.
   */
  private final EntityInsertionAdapter<SavingsGoalEntity> __insertionAdapterOfSavingsGoalEntity;

  /**
   * Deletes a single row matched by id; its bind step supplies only the id, so no other field of
   * the entity affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<SavingsGoalEntity> __deletionAdapterOfSavingsGoalEntity;

  /**
   * Holds the parameterless delete-all statement so both delete methods can reuse it; each caller
   * must acquire it, execute it and release it in a finally block so the next caller can take it
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllSavingsGoals;

  /**
   * Only creates the three statement holders and stores the database; no SQL runs here, so
   * constructing the DAO has no effect on the database.
   */
  public SavingsGoalDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind method must stay in step: the k-th column named
    // in the SQL is filled by parameter k, from id at 1 to commentReadStatus at 23.
    this.__insertionAdapterOfSavingsGoalEntity = new EntityInsertionAdapter<SavingsGoalEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-three columns and twenty-three placeholders; adding a column to SavingsGoal means
        // extending this list, the bind method, the entity constructor calls and the column
        // mapping in every reader together.
        return "INSERT OR REPLACE INTO `SavingsGoal` (`id`,`name`,`created`,`user_id`,`goal_image_id`,`targetAmount`,`currentBalance`,`availableBalance`,`aggregatedCurrentBalance`,`aggregatedAvailableBalance`,`aggregatedTargetAmount`,`allConnectedGoals`,`status`,`saves`,`inviteCode`,`connectedGoals`,`preInvestment`,`estimatedCompletionDate`,`sharedSavingsGoalId`,`eligibleForConversionToInvestment`,`connectedInvestmentGoalId`,`isFunded`,`commentReadStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity before each execution of the reused insert statement; each getter
      // result goes to its fixed 1-based slot, as SQL NULL when the getter returns null and
      // otherwise as a long or a string.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SavingsGoalEntity entity) {
        // The id goes through the same null check as every other field, so an entity with no id is
        // written with NULL in the id column rather than being rejected here.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCreated() == null) {
          statement.bindNull(3);
        } else {
          // The creation value is stored as text exactly as the entity holds it; no date parsing
          // or formatting happens on the way in or out.
          statement.bindString(3, entity.getCreated());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUserId());
        }
        if (entity.getGoalImageId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGoalImageId());
        }
        if (entity.getTargetAmount() == null) {
          statement.bindNull(6);
        } else {
          // Amounts are bound as plain integers with bindLong, so a target of 1050 is stored as
          // 1050 with no scaling or rounding in this layer.
          statement.bindLong(6, entity.getTargetAmount());
        }
        if (entity.getCurrentBalance() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCurrentBalance());
        }
        if (entity.getAvailableBalance() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAvailableBalance());
        }
        if (entity.getAggregatedCurrentBalance() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getAggregatedCurrentBalance());
        }
        if (entity.getAggregatedAvailableBalance() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAggregatedAvailableBalance());
        }
        if (entity.getAggregatedTargetAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getAggregatedTargetAmount());
        }
        if (entity.getAllConnectedGoals() == null) {
          statement.bindNull(12);
        } else {
          // allConnectedGoals is written as a single string; any structure encoded inside it
          // belongs to the entity and is neither checked nor split here.
          statement.bindString(12, entity.getAllConnectedGoals());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStatus());
        }
        if (entity.getSaves() == null) {
          statement.bindNull(14);
        } else {
          // saves is read back with getInt into an Integer but bound here with bindLong, so the
          // int value is widened: a value of 3 is written as 3L.
          statement.bindLong(14, entity.getSaves());
        }
        if (entity.getInviteCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getInviteCode());
        }
        if (entity.getConnectedGoals() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getConnectedGoals());
        }
        if (entity.getPreInvestmentGoal() == null) {
          statement.bindNull(17);
        } else {
          // The getter getPreInvestmentGoal feeds the column named preInvestment; every reader
          // maps that same column name back into the entity's pre-investment argument.
          statement.bindLong(17, entity.getPreInvestmentGoal());
        }
        if (entity.getEstimatedCompletionDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getEstimatedCompletionDate());
        }
        if (entity.getSharedSavingsGoalId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getSharedSavingsGoalId());
        }
        if (entity.getEligibleForConversionToInvestment() == null) {
          statement.bindNull(20);
        } else {
          // This value is written as an integer with bindLong and read back with getInt, so the
          // entity sees the same number it stored.
          statement.bindLong(20, entity.getEligibleForConversionToInvestment());
        }
        if (entity.getConnectedInvestmentGoalId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getConnectedInvestmentGoalId());
        }
        if (entity.isFunded() == null) {
          statement.bindNull(22);
        } else {
          // isFunded is stored as an integer, like the other numeric flags here, and a null from
          // the getter is kept as NULL rather than defaulting to zero.
          statement.bindLong(22, entity.isFunded());
        }
        if (entity.getCommentReadStatus() == null) {
          statement.bindNull(23);
        } else {
          // Last parameter, slot 23; it must stay the final placeholder to match the last name in
          // the column list above.
          statement.bindString(23, entity.getCommentReadStatus());
        }
      }
    };
    // Removes a row by primary column id only; the remaining fields of the passed entity play no
    // part in the delete.
    this.__deletionAdapterOfSavingsGoalEntity = new EntityDeletionOrUpdateAdapter<SavingsGoalEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SavingsGoal` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SavingsGoalEntity entity) {
        // A null id binds NULL, and because `id = NULL` is never true in SQL, a delete with such
        // an entity removes no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Shared, parameterless statement behind both deleteAllSavingsGoals and
    // deleteSavingsGoalEntries.
    this.__preparedStmtOfClearAllSavingsGoals = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every SavingsGoal row is removed; rows in GoalImage are not touched
        // by this statement.
        final String _query = "DELETE FROM SavingsGoal";
        return _query;
      }
    };
  }

  /**
   * Fills the values of a map whose keys are GoalImage ids: callers first put every wanted id with
   * a null value, call this, then read each id back. Ids with no matching row keep null. It always
   * runs inside the calling read's transaction, so the images match the goal rows that were just
   * read.
   */
  private void loadGoalImages(
      final LongSparseArray<GoalImageEntity> _map) {
    // Nothing to fetch; returning here also avoids building a query with an empty placeholder
    // list.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999 to stay within SQLite's bind parameter limit.
    if (_map.size() > 999) {
      // Each batch map is filled by the recursive call and then merged with putAll, which
      // overwrites the null placeholders of the outer map under the same keys.
      LongSparseArray<GoalImageEntity> _tmpInnerMap = new LongSparseArray<GoalImageEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // keyAt walks the outer map by index from 0 to size minus 1, so each key lands in exactly
      // one batch.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _tmpIndex++;
        // A full batch is loaded and merged at once, and a fresh map is started so the next batch
        // does not resend the keys already loaded.
        if (_tmpIndex == 999) {
          loadGoalImages(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<GoalImageEntity>(999);
          _tmpIndex = 0;
        }
        _mapIndex++;
      }
      // Loads the final partial batch; when the key count is an exact multiple of 999, _tmpIndex
      // is 0 here and no extra query is made.
      if (_tmpIndex > 0) {
        loadGoalImages(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returning keeps the large map from also reaching the single-query path below, which could
      // exceed the parameter limit.
      return;
    }
    // Builds `... WHERE id IN (?,?,?)` with one placeholder per key; three keys give three
    // question marks and three bound arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`user_id`,`url`,`thumbnailUrl`,`backgroundColor`,`provider`,`externalId`,`externalCopyright`,`externalUrl` FROM `GoalImage` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the key count, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // SQLite parameters are 1-based, so the key at map index i is bound at position i + 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This query takes no cancellation signal and asks for no cursor copy; it runs within whatever
    // transaction the caller has open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name; if no id column is present, the method returns and every
      // value in the map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 8 follow the explicit SELECT list above; reordering that list requires
      // changing these constants, or fields would be read from the wrong columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfThumbnailUrl = 3;
      final int _cursorIndexOfBackgroundColor = 4;
      final int _cursorIndexOfProvider = 5;
      final int _cursorIndexOfExternalId = 6;
      final int _cursorIndexOfExternalCopyright = 7;
      final int _cursorIndexOfExternalUrl = 8;
      while (_cursor.moveToNext()) {
        // A row with a NULL id cannot be matched to any key and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only keys already in the map are filled, so this loop never adds entries; a requested
          // id with no row keeps its null value.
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
            // Builds the image from the nine columns in SELECT order, with each NULL column
            // becoming a null field.
            final GoalImageEntity _item_1 = new GoalImageEntity(_tmpId,_tmpUserId,_tmpUrl,_tmpThumbnailUrl,_tmpBackgroundColor,_tmpProvider,_tmpExternalId,_tmpExternalCopyright,_tmpExternalUrl);
            // put on an existing key replaces its null placeholder, which is how the caller sees
            // the loaded image.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closed in finally so the cursor is freed even if reading a row throws.
      _cursor.close();
    }
  }

  /**
   * Returns an empty list: no field here needs a type converter, because each maps directly to a
   * SQLite integer or text column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Blocking write of a whole list in one transaction. Either every goal is written or, if any
   * insert throws, none are, because endTransaction without setTransactionSuccessful rolls back.
   */
  @Override
  public void insertAllSavingsGoals(final List<SavingsGoalEntity> savingsGoals) {
    // Fails fast when called from a thread that is inside a suspending Room transaction, where a
    // blocking call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted in list order with INSERT OR REPLACE, so if two elements share a
      // key, the later element's values are what remain.
      __insertionAdapterOfSavingsGoalEntity.insert(savingsGoals);
      // Marked successful only after every insert has returned; an exception skips this line, so
      // the ending step rolls the whole list back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not an insert threw, so the transaction is never left open after this
      // method returns.
      __db.endTransaction();
    }
  }

  /**
   * Returns a Completable that writes nothing until it is subscribed and writes once per
   * subscription, on whatever scheduler the subscriber uses; errors from the insert reach the
   * subscriber's error path.
   */
  @Override
  public Completable insertSavingsGoal(final SavingsGoalEntity savingsGoal) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The single insert still gets its own transaction, matching the list variants, so a
        // failure leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavingsGoalEntity.insert(savingsGoal);
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value; null is returned only because
          // Void has no instance.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Suspend form of the list insert. The Continuation belongs to the calling coroutine, and the
   * Object returned is either Unit or Kotlin's suspension marker. CoroutinesRoom runs the callable
   * with the in-transaction flag set.
   */
  @Override
  public Object saveSavingsGoals(final List<SavingsGoalEntity> savingsGoals,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An explicit transaction inside the callable makes the whole list commit or roll back
        // together.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavingsGoalEntity.insert(savingsGoals);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the result a Kotlin function returning nothing must produce.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Emits, as a list, the goals whose id equals the argument, each with its image, and emits again
   * when Room reports a change to GoalImage or SavingsGoal; the list is empty when no goal has
   * that id.
   */
  @Override
  public Flowable<List<SavingsGoalWithImageWrapper>> observeSavingsGoalEntries(final long id) {
    final String _sql = "SELECT * FROM SavingsGoal WHERE id = ?";
    // The statement is bound once here and reused for every rerun of the Flowable, which is why it
    // is released in finalize instead of after a query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Both tables are watched because the result reads both; leaving GoalImage out would mean an
    // image edit alone does not trigger a new emission.
    return RxRoom.createFlowable(__db, true, new String[] {"GoalImage","SavingsGoal"}, new Callable<List<SavingsGoalWithImageWrapper>>() {
      @Override
      public List<SavingsGoalWithImageWrapper> call() throws Exception {
        // Goal rows and their images are read in one transaction, so no write can land between the
        // goal query and the image query.
        __db.beginTransaction();
        try {
          // No cancellation signal is passed here; the flag asks DBUtil to copy the cursor when it
          // judges that needed.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are located by name because SELECT * leaves their positions to the table
            // definition; a missing column throws instead of silently reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfGoalImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_image_id");
            final int _cursorIndexOfTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAmount");
            final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
            final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
            final int _cursorIndexOfAggregatedCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedCurrentBalance");
            final int _cursorIndexOfAggregatedAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedAvailableBalance");
            final int _cursorIndexOfAggregatedTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedTargetAmount");
            final int _cursorIndexOfAllConnectedGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "allConnectedGoals");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSaves = CursorUtil.getColumnIndexOrThrow(_cursor, "saves");
            final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
            final int _cursorIndexOfConnectedGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedGoals");
            final int _cursorIndexOfPreInvestmentGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "preInvestment");
            final int _cursorIndexOfEstimatedCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedCompletionDate");
            final int _cursorIndexOfSharedSavingsGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedSavingsGoalId");
            final int _cursorIndexOfEligibleForConversionToInvestment = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForConversionToInvestment");
            final int _cursorIndexOfConnectedInvestmentGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedInvestmentGoalId");
            final int _cursorIndexOfFunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunded");
            final int _cursorIndexOfCommentReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "commentReadStatus");
            // Keys will be the distinct image ids of this result; the values start as null and are
            // filled by loadGoalImages.
            final LongSparseArray<GoalImageEntity> _collectionGoalImage = new LongSparseArray<GoalImageEntity>();
            // First pass collects image ids only; two goals sharing image 7 put key 7 once, so the
            // image is fetched a single time.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfGoalImageId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfGoalImageId);
                _collectionGoalImage.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0;
            // without it, the second pass would find no rows.
            _cursor.moveToPosition(-1);
            // One batched image query for all goals of this result, instead of one query per goal
            // row.
            loadGoalImages(_collectionGoalImage);
            // Capacity equals the row count, since each row produces exactly one wrapper.
            final List<SavingsGoalWithImageWrapper> _result = new ArrayList<SavingsGoalWithImageWrapper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SavingsGoalEntity _tmpGoal;
              // These flags feed the all-null test below; a goal entity is built only when at
              // least one of the 23 columns holds a value.
              final boolean _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
              final boolean _cursorIndexOfNameIsNull = _cursor.isNull(_cursorIndexOfName);
              final boolean _cursorIndexOfCreatedIsNull = _cursor.isNull(_cursorIndexOfCreated);
              final boolean _cursorIndexOfUserIdIsNull = _cursor.isNull(_cursorIndexOfUserId);
              final boolean _cursorIndexOfGoalImageIdIsNull = _cursor.isNull(_cursorIndexOfGoalImageId);
              final boolean _cursorIndexOfTargetAmountIsNull = _cursor.isNull(_cursorIndexOfTargetAmount);
              final boolean _cursorIndexOfCurrentBalanceIsNull = _cursor.isNull(_cursorIndexOfCurrentBalance);
              final boolean _cursorIndexOfAvailableBalanceIsNull = _cursor.isNull(_cursorIndexOfAvailableBalance);
              final boolean _cursorIndexOfAggregatedCurrentBalanceIsNull = _cursor.isNull(_cursorIndexOfAggregatedCurrentBalance);
              final boolean _cursorIndexOfAggregatedAvailableBalanceIsNull = _cursor.isNull(_cursorIndexOfAggregatedAvailableBalance);
              final boolean _cursorIndexOfAggregatedTargetAmountIsNull = _cursor.isNull(_cursorIndexOfAggregatedTargetAmount);
              final boolean _cursorIndexOfAllConnectedGoalsIsNull = _cursor.isNull(_cursorIndexOfAllConnectedGoals);
              final boolean _cursorIndexOfStatusIsNull = _cursor.isNull(_cursorIndexOfStatus);
              final boolean _cursorIndexOfSavesIsNull = _cursor.isNull(_cursorIndexOfSaves);
              final boolean _cursorIndexOfInviteCodeIsNull = _cursor.isNull(_cursorIndexOfInviteCode);
              final boolean _cursorIndexOfConnectedGoalsIsNull = _cursor.isNull(_cursorIndexOfConnectedGoals);
              final boolean _cursorIndexOfPreInvestmentGoalIsNull = _cursor.isNull(_cursorIndexOfPreInvestmentGoal);
              final boolean _cursorIndexOfEstimatedCompletionDateIsNull = _cursor.isNull(_cursorIndexOfEstimatedCompletionDate);
              final boolean _cursorIndexOfSharedSavingsGoalIdIsNull = _cursor.isNull(_cursorIndexOfSharedSavingsGoalId);
              final boolean _cursorIndexOfEligibleForConversionToInvestmentIsNull = _cursor.isNull(_cursorIndexOfEligibleForConversionToInvestment);
              final boolean _cursorIndexOfConnectedInvestmentGoalIdIsNull = _cursor.isNull(_cursorIndexOfConnectedInvestmentGoalId);
              final boolean _cursorIndexOfFundedIsNull = _cursor.isNull(_cursorIndexOfFunded);
              final boolean _cursorIndexOfCommentReadStatusIsNull = _cursor.isNull(_cursorIndexOfCommentReadStatus);
              final boolean _cursorIndexOfAllNull = _cursorIndexOfIdIsNull && _cursorIndexOfNameIsNull && _cursorIndexOfCreatedIsNull && _cursorIndexOfUserIdIsNull && _cursorIndexOfGoalImageIdIsNull && _cursorIndexOfTargetAmountIsNull && _cursorIndexOfCurrentBalanceIsNull && _cursorIndexOfAvailableBalanceIsNull && _cursorIndexOfAggregatedCurrentBalanceIsNull && _cursorIndexOfAggregatedAvailableBalanceIsNull && _cursorIndexOfAggregatedTargetAmountIsNull && _cursorIndexOfAllConnectedGoalsIsNull && _cursorIndexOfStatusIsNull && _cursorIndexOfSavesIsNull && _cursorIndexOfInviteCodeIsNull && _cursorIndexOfConnectedGoalsIsNull && _cursorIndexOfPreInvestmentGoalIsNull && _cursorIndexOfEstimatedCompletionDateIsNull && _cursorIndexOfSharedSavingsGoalIdIsNull && _cursorIndexOfEligibleForConversionToInvestmentIsNull && _cursorIndexOfConnectedInvestmentGoalIdIsNull && _cursorIndexOfFundedIsNull && _cursorIndexOfCommentReadStatusIsNull;
              // A row whose columns are all NULL gives a wrapper with a null goal and, since
              // goal_image_id is then NULL as well, a null image.
              if (_cursorIndexOfAllNull) {
                _tmpGoal = null;
              } else {
                // Each column is read into a boxed value, so SQL NULL stays null instead of
                // turning into 0 or an empty string.
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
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
                final Long _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }
                final Long _tmpGoalImageId;
                if (_cursor.isNull(_cursorIndexOfGoalImageId)) {
                  _tmpGoalImageId = null;
                } else {
                  _tmpGoalImageId = _cursor.getLong(_cursorIndexOfGoalImageId);
                }
                final Long _tmpTargetAmount;
                if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
                  _tmpTargetAmount = null;
                } else {
                  _tmpTargetAmount = _cursor.getLong(_cursorIndexOfTargetAmount);
                }
                final Long _tmpCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
                  _tmpCurrentBalance = null;
                } else {
                  _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                }
                final Long _tmpAvailableBalance;
                if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
                  _tmpAvailableBalance = null;
                } else {
                  _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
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
                final String _tmpAllConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfAllConnectedGoals)) {
                  _tmpAllConnectedGoals = null;
                } else {
                  _tmpAllConnectedGoals = _cursor.getString(_cursorIndexOfAllConnectedGoals);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                // saves and the other int-typed fields are read with getInt into Integers,
                // matching the Integer parameters of the entity constructor.
                final Integer _tmpSaves;
                if (_cursor.isNull(_cursorIndexOfSaves)) {
                  _tmpSaves = null;
                } else {
                  _tmpSaves = _cursor.getInt(_cursorIndexOfSaves);
                }
                final String _tmpInviteCode;
                if (_cursor.isNull(_cursorIndexOfInviteCode)) {
                  _tmpInviteCode = null;
                } else {
                  _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
                }
                final String _tmpConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfConnectedGoals)) {
                  _tmpConnectedGoals = null;
                } else {
                  _tmpConnectedGoals = _cursor.getString(_cursorIndexOfConnectedGoals);
                }
                final Integer _tmpPreInvestmentGoal;
                if (_cursor.isNull(_cursorIndexOfPreInvestmentGoal)) {
                  _tmpPreInvestmentGoal = null;
                } else {
                  _tmpPreInvestmentGoal = _cursor.getInt(_cursorIndexOfPreInvestmentGoal);
                }
                final String _tmpEstimatedCompletionDate;
                if (_cursor.isNull(_cursorIndexOfEstimatedCompletionDate)) {
                  _tmpEstimatedCompletionDate = null;
                } else {
                  _tmpEstimatedCompletionDate = _cursor.getString(_cursorIndexOfEstimatedCompletionDate);
                }
                final Long _tmpSharedSavingsGoalId;
                if (_cursor.isNull(_cursorIndexOfSharedSavingsGoalId)) {
                  _tmpSharedSavingsGoalId = null;
                } else {
                  _tmpSharedSavingsGoalId = _cursor.getLong(_cursorIndexOfSharedSavingsGoalId);
                }
                final Integer _tmpEligibleForConversionToInvestment;
                if (_cursor.isNull(_cursorIndexOfEligibleForConversionToInvestment)) {
                  _tmpEligibleForConversionToInvestment = null;
                } else {
                  _tmpEligibleForConversionToInvestment = _cursor.getInt(_cursorIndexOfEligibleForConversionToInvestment);
                }
                final Long _tmpConnectedInvestmentGoalId;
                if (_cursor.isNull(_cursorIndexOfConnectedInvestmentGoalId)) {
                  _tmpConnectedInvestmentGoalId = null;
                } else {
                  _tmpConnectedInvestmentGoalId = _cursor.getLong(_cursorIndexOfConnectedInvestmentGoalId);
                }
                final Integer _tmpIsFunded;
                if (_cursor.isNull(_cursorIndexOfFunded)) {
                  _tmpIsFunded = null;
                } else {
                  _tmpIsFunded = _cursor.getInt(_cursorIndexOfFunded);
                }
                final String _tmpCommentReadStatus;
                if (_cursor.isNull(_cursorIndexOfCommentReadStatus)) {
                  _tmpCommentReadStatus = null;
                } else {
                  _tmpCommentReadStatus = _cursor.getString(_cursorIndexOfCommentReadStatus);
                }
                // Arguments must follow the entity constructor order exactly; swapping two Long or
                // two String columns here would still compile but mix up the fields.
                _tmpGoal = new SavingsGoalEntity(_tmpId,_tmpName,_tmpCreated,_tmpUserId,_tmpGoalImageId,_tmpTargetAmount,_tmpCurrentBalance,_tmpAvailableBalance,_tmpAggregatedCurrentBalance,_tmpAggregatedAvailableBalance,_tmpAggregatedTargetAmount,_tmpAllConnectedGoals,_tmpStatus,_tmpSaves,_tmpInviteCode,_tmpConnectedGoals,_tmpPreInvestmentGoal,_tmpEstimatedCompletionDate,_tmpSharedSavingsGoalId,_tmpEligibleForConversionToInvestment,_tmpConnectedInvestmentGoalId,_tmpIsFunded,_tmpCommentReadStatus);
              }
              final GoalImageEntity _tmpGoalImageEntity;
              // The image is looked up under the same goal_image_id the first pass collected. If
              // goals reference images 5 and 7 and only 5 exists, the goal pointing at 7 gets a
              // null image.
              if (!_cursor.isNull(_cursorIndexOfGoalImageId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfGoalImageId);
                _tmpGoalImageEntity = _collectionGoalImage.get(_tmpKey_1);
              } else {
                _tmpGoalImageEntity = null;
              }
              // Wrappers are added in cursor order, so the list follows whatever order SQLite
              // returns for this unordered query.
              _result.add(new SavingsGoalWithImageWrapper(_tmpGoal,_tmpGoalImageEntity));
            }
            // The read-only transaction is marked successful so endTransaction commits instead of
            // rolling back; no data changes either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run; the statement is kept for the next rerun of the
            // Flowable.
            _cursor.close();
          }
        } finally {
          // Ends the transaction even when mapping throws, so a failed emission does not leave it
          // open.
          __db.endTransaction();
        }
      }

      // Releases the pooled query when the callable is garbage-collected, since the Flowable may
      // rerun it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking delete of every goal row in one transaction; GoalImage rows are left in place.
   */
  @Override
  public void deleteAllSavingsGoals() {
    // Like the blocking insert, this is refused on a thread that is inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally, so the shared statement goes
    // back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllSavingsGoals.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards; zero
      // rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction in the same finally block, so it happens on both the
      // success and the failure path.
      __preparedStmtOfClearAllSavingsGoals.release(_stmt);
    }
  }

  /**
   * Suspend read of the goals whose ids appear in ids, each with its image. Ids with no row are
   * simply absent from the result, and repeating an id in the list does not repeat its row.
   */
  @Override
  public Object loadEntriesByIds(final List<Long> ids,
      final Continuation<? super List<SavingsGoalWithImageWrapper>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds `IN (?,?)` with one placeholder per list element; ids [4, 9] give two placeholders
    // bound to 4 and 9.
    _stringBuilder.append("SELECT * FROM SavingsGoal WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in list order from position 1, one per placeholder.
    for (Long _item : ids) {
      // A null element binds NULL, which equals no id, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The signal lets cancelling the coroutine abort the running query; it is the same object
    // passed to the query below.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction, so the goal query and the image query see the same data.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SavingsGoalWithImageWrapper>>() {
      @Override
      public List<SavingsGoalWithImageWrapper> call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike the observing reads, this query receives the cancellation signal.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            // Located by name because the query uses SELECT *, leaving column positions to the
            // table definition.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfGoalImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_image_id");
            final int _cursorIndexOfTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAmount");
            final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
            final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
            final int _cursorIndexOfAggregatedCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedCurrentBalance");
            final int _cursorIndexOfAggregatedAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedAvailableBalance");
            final int _cursorIndexOfAggregatedTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedTargetAmount");
            final int _cursorIndexOfAllConnectedGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "allConnectedGoals");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSaves = CursorUtil.getColumnIndexOrThrow(_cursor, "saves");
            final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
            final int _cursorIndexOfConnectedGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedGoals");
            final int _cursorIndexOfPreInvestmentGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "preInvestment");
            final int _cursorIndexOfEstimatedCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedCompletionDate");
            final int _cursorIndexOfSharedSavingsGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedSavingsGoalId");
            final int _cursorIndexOfEligibleForConversionToInvestment = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForConversionToInvestment");
            final int _cursorIndexOfConnectedInvestmentGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedInvestmentGoalId");
            final int _cursorIndexOfFunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunded");
            final int _cursorIndexOfCommentReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "commentReadStatus");
            // Collects each distinct image id once, with null placeholders to be filled by
            // loadGoalImages.
            final LongSparseArray<GoalImageEntity> _collectionGoalImage = new LongSparseArray<GoalImageEntity>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfGoalImageId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfGoalImageId);
                _collectionGoalImage.put(_tmpKey, null);
              }
            }
            // Rewinds the cursor after the id pass, so the mapping loop starts again from the
            // first row.
            _cursor.moveToPosition(-1);
            // Fetches every referenced image with one query, or several batches when more than 999
            // ids are present.
            loadGoalImages(_collectionGoalImage);
            final List<SavingsGoalWithImageWrapper> _result = new ArrayList<SavingsGoalWithImageWrapper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SavingsGoalEntity _tmpGoal;
              // The null flags below decide whether this row becomes a goal entity or a null goal.
              final boolean _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
              final boolean _cursorIndexOfNameIsNull = _cursor.isNull(_cursorIndexOfName);
              final boolean _cursorIndexOfCreatedIsNull = _cursor.isNull(_cursorIndexOfCreated);
              final boolean _cursorIndexOfUserIdIsNull = _cursor.isNull(_cursorIndexOfUserId);
              final boolean _cursorIndexOfGoalImageIdIsNull = _cursor.isNull(_cursorIndexOfGoalImageId);
              final boolean _cursorIndexOfTargetAmountIsNull = _cursor.isNull(_cursorIndexOfTargetAmount);
              final boolean _cursorIndexOfCurrentBalanceIsNull = _cursor.isNull(_cursorIndexOfCurrentBalance);
              final boolean _cursorIndexOfAvailableBalanceIsNull = _cursor.isNull(_cursorIndexOfAvailableBalance);
              final boolean _cursorIndexOfAggregatedCurrentBalanceIsNull = _cursor.isNull(_cursorIndexOfAggregatedCurrentBalance);
              final boolean _cursorIndexOfAggregatedAvailableBalanceIsNull = _cursor.isNull(_cursorIndexOfAggregatedAvailableBalance);
              final boolean _cursorIndexOfAggregatedTargetAmountIsNull = _cursor.isNull(_cursorIndexOfAggregatedTargetAmount);
              final boolean _cursorIndexOfAllConnectedGoalsIsNull = _cursor.isNull(_cursorIndexOfAllConnectedGoals);
              final boolean _cursorIndexOfStatusIsNull = _cursor.isNull(_cursorIndexOfStatus);
              final boolean _cursorIndexOfSavesIsNull = _cursor.isNull(_cursorIndexOfSaves);
              final boolean _cursorIndexOfInviteCodeIsNull = _cursor.isNull(_cursorIndexOfInviteCode);
              final boolean _cursorIndexOfConnectedGoalsIsNull = _cursor.isNull(_cursorIndexOfConnectedGoals);
              final boolean _cursorIndexOfPreInvestmentGoalIsNull = _cursor.isNull(_cursorIndexOfPreInvestmentGoal);
              final boolean _cursorIndexOfEstimatedCompletionDateIsNull = _cursor.isNull(_cursorIndexOfEstimatedCompletionDate);
              final boolean _cursorIndexOfSharedSavingsGoalIdIsNull = _cursor.isNull(_cursorIndexOfSharedSavingsGoalId);
              final boolean _cursorIndexOfEligibleForConversionToInvestmentIsNull = _cursor.isNull(_cursorIndexOfEligibleForConversionToInvestment);
              final boolean _cursorIndexOfConnectedInvestmentGoalIdIsNull = _cursor.isNull(_cursorIndexOfConnectedInvestmentGoalId);
              final boolean _cursorIndexOfFundedIsNull = _cursor.isNull(_cursorIndexOfFunded);
              final boolean _cursorIndexOfCommentReadStatusIsNull = _cursor.isNull(_cursorIndexOfCommentReadStatus);
              final boolean _cursorIndexOfAllNull = _cursorIndexOfIdIsNull && _cursorIndexOfNameIsNull && _cursorIndexOfCreatedIsNull && _cursorIndexOfUserIdIsNull && _cursorIndexOfGoalImageIdIsNull && _cursorIndexOfTargetAmountIsNull && _cursorIndexOfCurrentBalanceIsNull && _cursorIndexOfAvailableBalanceIsNull && _cursorIndexOfAggregatedCurrentBalanceIsNull && _cursorIndexOfAggregatedAvailableBalanceIsNull && _cursorIndexOfAggregatedTargetAmountIsNull && _cursorIndexOfAllConnectedGoalsIsNull && _cursorIndexOfStatusIsNull && _cursorIndexOfSavesIsNull && _cursorIndexOfInviteCodeIsNull && _cursorIndexOfConnectedGoalsIsNull && _cursorIndexOfPreInvestmentGoalIsNull && _cursorIndexOfEstimatedCompletionDateIsNull && _cursorIndexOfSharedSavingsGoalIdIsNull && _cursorIndexOfEligibleForConversionToInvestmentIsNull && _cursorIndexOfConnectedInvestmentGoalIdIsNull && _cursorIndexOfFundedIsNull && _cursorIndexOfCommentReadStatusIsNull;
              // Only a row with all 23 columns NULL produces a null goal; a single non-null column
              // is enough to build the entity.
              if (_cursorIndexOfAllNull) {
                _tmpGoal = null;
              } else {
                // Nullable columns are read into boxed types so NULL comes back as null rather
                // than a default number.
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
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
                final Long _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }
                final Long _tmpGoalImageId;
                if (_cursor.isNull(_cursorIndexOfGoalImageId)) {
                  _tmpGoalImageId = null;
                } else {
                  _tmpGoalImageId = _cursor.getLong(_cursorIndexOfGoalImageId);
                }
                final Long _tmpTargetAmount;
                if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
                  _tmpTargetAmount = null;
                } else {
                  _tmpTargetAmount = _cursor.getLong(_cursorIndexOfTargetAmount);
                }
                final Long _tmpCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
                  _tmpCurrentBalance = null;
                } else {
                  _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                }
                final Long _tmpAvailableBalance;
                if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
                  _tmpAvailableBalance = null;
                } else {
                  _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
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
                final String _tmpAllConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfAllConnectedGoals)) {
                  _tmpAllConnectedGoals = null;
                } else {
                  _tmpAllConnectedGoals = _cursor.getString(_cursorIndexOfAllConnectedGoals);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final Integer _tmpSaves;
                if (_cursor.isNull(_cursorIndexOfSaves)) {
                  _tmpSaves = null;
                } else {
                  _tmpSaves = _cursor.getInt(_cursorIndexOfSaves);
                }
                final String _tmpInviteCode;
                if (_cursor.isNull(_cursorIndexOfInviteCode)) {
                  _tmpInviteCode = null;
                } else {
                  _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
                }
                final String _tmpConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfConnectedGoals)) {
                  _tmpConnectedGoals = null;
                } else {
                  _tmpConnectedGoals = _cursor.getString(_cursorIndexOfConnectedGoals);
                }
                final Integer _tmpPreInvestmentGoal;
                if (_cursor.isNull(_cursorIndexOfPreInvestmentGoal)) {
                  _tmpPreInvestmentGoal = null;
                } else {
                  _tmpPreInvestmentGoal = _cursor.getInt(_cursorIndexOfPreInvestmentGoal);
                }
                final String _tmpEstimatedCompletionDate;
                if (_cursor.isNull(_cursorIndexOfEstimatedCompletionDate)) {
                  _tmpEstimatedCompletionDate = null;
                } else {
                  _tmpEstimatedCompletionDate = _cursor.getString(_cursorIndexOfEstimatedCompletionDate);
                }
                final Long _tmpSharedSavingsGoalId;
                if (_cursor.isNull(_cursorIndexOfSharedSavingsGoalId)) {
                  _tmpSharedSavingsGoalId = null;
                } else {
                  _tmpSharedSavingsGoalId = _cursor.getLong(_cursorIndexOfSharedSavingsGoalId);
                }
                final Integer _tmpEligibleForConversionToInvestment;
                if (_cursor.isNull(_cursorIndexOfEligibleForConversionToInvestment)) {
                  _tmpEligibleForConversionToInvestment = null;
                } else {
                  _tmpEligibleForConversionToInvestment = _cursor.getInt(_cursorIndexOfEligibleForConversionToInvestment);
                }
                final Long _tmpConnectedInvestmentGoalId;
                if (_cursor.isNull(_cursorIndexOfConnectedInvestmentGoalId)) {
                  _tmpConnectedInvestmentGoalId = null;
                } else {
                  _tmpConnectedInvestmentGoalId = _cursor.getLong(_cursorIndexOfConnectedInvestmentGoalId);
                }
                final Integer _tmpIsFunded;
                if (_cursor.isNull(_cursorIndexOfFunded)) {
                  _tmpIsFunded = null;
                } else {
                  _tmpIsFunded = _cursor.getInt(_cursorIndexOfFunded);
                }
                final String _tmpCommentReadStatus;
                if (_cursor.isNull(_cursorIndexOfCommentReadStatus)) {
                  _tmpCommentReadStatus = null;
                } else {
                  _tmpCommentReadStatus = _cursor.getString(_cursorIndexOfCommentReadStatus);
                }
                // Same 23-argument order as the other readers and the insert column list.
                _tmpGoal = new SavingsGoalEntity(_tmpId,_tmpName,_tmpCreated,_tmpUserId,_tmpGoalImageId,_tmpTargetAmount,_tmpCurrentBalance,_tmpAvailableBalance,_tmpAggregatedCurrentBalance,_tmpAggregatedAvailableBalance,_tmpAggregatedTargetAmount,_tmpAllConnectedGoals,_tmpStatus,_tmpSaves,_tmpInviteCode,_tmpConnectedGoals,_tmpPreInvestmentGoal,_tmpEstimatedCompletionDate,_tmpSharedSavingsGoalId,_tmpEligibleForConversionToInvestment,_tmpConnectedInvestmentGoalId,_tmpIsFunded,_tmpCommentReadStatus);
              }
              final GoalImageEntity _tmpGoalImageEntity;
              // A NULL goal_image_id gives no lookup and a null image; a non-null id whose image
              // row is missing also gives null, from the placeholder value.
              if (!_cursor.isNull(_cursorIndexOfGoalImageId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfGoalImageId);
                _tmpGoalImageEntity = _collectionGoalImage.get(_tmpKey_1);
              } else {
                _tmpGoalImageEntity = null;
              }
              // The query has no ORDER BY, so the list order need not follow the order of ids.
              _result.add(new SavingsGoalWithImageWrapper(_tmpGoal,_tmpGoalImageEntity));
            }
            // Commits the read transaction; nothing was written, so this only closes it normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed first, then the statement is released, because this call runs
            // the query only once.
            _cursor.close();
            // Released here rather than in a finalizer, since one-shot reads never rerun their
            // statement.
            _statement.release();
          }
        } finally {
          // Always ends the transaction, including after a cancellation or a mapping error.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes the goal with the same INSERT OR REPLACE adapter as the inserts, so a goal with no
   * existing row is inserted, and one with a matching key has its whole row replaced.
   */
  @Override
  public Object updateSavingsGoal(final SavingsGoalEntity savingsGoal,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every column is rewritten from the entity, so any field left null in the entity
          // becomes NULL in the stored row.
          __insertionAdapterOfSavingsGoalEntity.insert(savingsGoal);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend read of every goal, highest id first, each paired with its image.
   */
  @Override
  public Object loadAllSavingsGoalEntries(
      final Continuation<? super List<SavingsGoalWithImageWrapper>> $completion) {
    // An explicit aliased column list instead of SELECT *, so cursor positions are known in
    // advance; ORDER BY id DESC returns ids 12, 9 and 3 in that order.
    final String _sql = "SELECT `SavingsGoal`.`id` AS `id`, `SavingsGoal`.`name` AS `name`, `SavingsGoal`.`created` AS `created`, `SavingsGoal`.`user_id` AS `user_id`, `SavingsGoal`.`goal_image_id` AS `goal_image_id`, `SavingsGoal`.`targetAmount` AS `targetAmount`, `SavingsGoal`.`currentBalance` AS `currentBalance`, `SavingsGoal`.`availableBalance` AS `availableBalance`, `SavingsGoal`.`aggregatedCurrentBalance` AS `aggregatedCurrentBalance`, `SavingsGoal`.`aggregatedAvailableBalance` AS `aggregatedAvailableBalance`, `SavingsGoal`.`aggregatedTargetAmount` AS `aggregatedTargetAmount`, `SavingsGoal`.`allConnectedGoals` AS `allConnectedGoals`, `SavingsGoal`.`status` AS `status`, `SavingsGoal`.`saves` AS `saves`, `SavingsGoal`.`inviteCode` AS `inviteCode`, `SavingsGoal`.`connectedGoals` AS `connectedGoals`, `SavingsGoal`.`preInvestment` AS `preInvestment`, `SavingsGoal`.`estimatedCompletionDate` AS `estimatedCompletionDate`, `SavingsGoal`.`sharedSavingsGoalId` AS `sharedSavingsGoalId`, `SavingsGoal`.`eligibleForConversionToInvestment` AS `eligibleForConversionToInvestment`, `SavingsGoal`.`connectedInvestmentGoalId` AS `connectedInvestmentGoalId`, `SavingsGoal`.`isFunded` AS `isFunded`, `SavingsGoal`.`commentReadStatus` AS `commentReadStatus` FROM SavingsGoal ORDER BY id DESC";
    // No parameters, so the query is acquired with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the coroutine cut the query short.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SavingsGoalWithImageWrapper>>() {
      @Override
      public List<SavingsGoalWithImageWrapper> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            // Fixed positions 0 to 22 follow the aliased SELECT list; editing that list without
            // updating these constants would read the wrong columns.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfCreated = 2;
            final int _cursorIndexOfUserId = 3;
            final int _cursorIndexOfGoalImageId = 4;
            final int _cursorIndexOfTargetAmount = 5;
            final int _cursorIndexOfCurrentBalance = 6;
            final int _cursorIndexOfAvailableBalance = 7;
            final int _cursorIndexOfAggregatedCurrentBalance = 8;
            final int _cursorIndexOfAggregatedAvailableBalance = 9;
            final int _cursorIndexOfAggregatedTargetAmount = 10;
            final int _cursorIndexOfAllConnectedGoals = 11;
            final int _cursorIndexOfStatus = 12;
            final int _cursorIndexOfSaves = 13;
            final int _cursorIndexOfInviteCode = 14;
            final int _cursorIndexOfConnectedGoals = 15;
            final int _cursorIndexOfPreInvestmentGoal = 16;
            final int _cursorIndexOfEstimatedCompletionDate = 17;
            final int _cursorIndexOfSharedSavingsGoalId = 18;
            final int _cursorIndexOfEligibleForConversionToInvestment = 19;
            final int _cursorIndexOfConnectedInvestmentGoalId = 20;
            final int _cursorIndexOfFunded = 21;
            final int _cursorIndexOfCommentReadStatus = 22;
            // Image ids gathered here are distinct, however many goals share the same image.
            final LongSparseArray<GoalImageEntity> _collectionGoalImage = new LongSparseArray<GoalImageEntity>();
            // First pass reads only goal_image_id, skipping rows where it is NULL.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfGoalImageId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfGoalImageId);
                _collectionGoalImage.put(_tmpKey, null);
              }
            }
            // Back to before row 0, so the mapping loop below visits every row again.
            _cursor.moveToPosition(-1);
            // Images are loaded within the same transaction as the goals.
            loadGoalImages(_collectionGoalImage);
            // One wrapper per goal row, so the row count is the exact final size.
            final List<SavingsGoalWithImageWrapper> _result = new ArrayList<SavingsGoalWithImageWrapper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SavingsGoalEntity _tmpGoal;
              // The null state of each column is captured first for the all-null decision.
              final boolean _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
              final boolean _cursorIndexOfNameIsNull = _cursor.isNull(_cursorIndexOfName);
              final boolean _cursorIndexOfCreatedIsNull = _cursor.isNull(_cursorIndexOfCreated);
              final boolean _cursorIndexOfUserIdIsNull = _cursor.isNull(_cursorIndexOfUserId);
              final boolean _cursorIndexOfGoalImageIdIsNull = _cursor.isNull(_cursorIndexOfGoalImageId);
              final boolean _cursorIndexOfTargetAmountIsNull = _cursor.isNull(_cursorIndexOfTargetAmount);
              final boolean _cursorIndexOfCurrentBalanceIsNull = _cursor.isNull(_cursorIndexOfCurrentBalance);
              final boolean _cursorIndexOfAvailableBalanceIsNull = _cursor.isNull(_cursorIndexOfAvailableBalance);
              final boolean _cursorIndexOfAggregatedCurrentBalanceIsNull = _cursor.isNull(_cursorIndexOfAggregatedCurrentBalance);
              final boolean _cursorIndexOfAggregatedAvailableBalanceIsNull = _cursor.isNull(_cursorIndexOfAggregatedAvailableBalance);
              final boolean _cursorIndexOfAggregatedTargetAmountIsNull = _cursor.isNull(_cursorIndexOfAggregatedTargetAmount);
              final boolean _cursorIndexOfAllConnectedGoalsIsNull = _cursor.isNull(_cursorIndexOfAllConnectedGoals);
              final boolean _cursorIndexOfStatusIsNull = _cursor.isNull(_cursorIndexOfStatus);
              final boolean _cursorIndexOfSavesIsNull = _cursor.isNull(_cursorIndexOfSaves);
              final boolean _cursorIndexOfInviteCodeIsNull = _cursor.isNull(_cursorIndexOfInviteCode);
              final boolean _cursorIndexOfConnectedGoalsIsNull = _cursor.isNull(_cursorIndexOfConnectedGoals);
              final boolean _cursorIndexOfPreInvestmentGoalIsNull = _cursor.isNull(_cursorIndexOfPreInvestmentGoal);
              final boolean _cursorIndexOfEstimatedCompletionDateIsNull = _cursor.isNull(_cursorIndexOfEstimatedCompletionDate);
              final boolean _cursorIndexOfSharedSavingsGoalIdIsNull = _cursor.isNull(_cursorIndexOfSharedSavingsGoalId);
              final boolean _cursorIndexOfEligibleForConversionToInvestmentIsNull = _cursor.isNull(_cursorIndexOfEligibleForConversionToInvestment);
              final boolean _cursorIndexOfConnectedInvestmentGoalIdIsNull = _cursor.isNull(_cursorIndexOfConnectedInvestmentGoalId);
              final boolean _cursorIndexOfFundedIsNull = _cursor.isNull(_cursorIndexOfFunded);
              final boolean _cursorIndexOfCommentReadStatusIsNull = _cursor.isNull(_cursorIndexOfCommentReadStatus);
              final boolean _cursorIndexOfAllNull = _cursorIndexOfIdIsNull && _cursorIndexOfNameIsNull && _cursorIndexOfCreatedIsNull && _cursorIndexOfUserIdIsNull && _cursorIndexOfGoalImageIdIsNull && _cursorIndexOfTargetAmountIsNull && _cursorIndexOfCurrentBalanceIsNull && _cursorIndexOfAvailableBalanceIsNull && _cursorIndexOfAggregatedCurrentBalanceIsNull && _cursorIndexOfAggregatedAvailableBalanceIsNull && _cursorIndexOfAggregatedTargetAmountIsNull && _cursorIndexOfAllConnectedGoalsIsNull && _cursorIndexOfStatusIsNull && _cursorIndexOfSavesIsNull && _cursorIndexOfInviteCodeIsNull && _cursorIndexOfConnectedGoalsIsNull && _cursorIndexOfPreInvestmentGoalIsNull && _cursorIndexOfEstimatedCompletionDateIsNull && _cursorIndexOfSharedSavingsGoalIdIsNull && _cursorIndexOfEligibleForConversionToInvestmentIsNull && _cursorIndexOfConnectedInvestmentGoalIdIsNull && _cursorIndexOfFundedIsNull && _cursorIndexOfCommentReadStatusIsNull;
              // A fully NULL row becomes a wrapper with a null goal rather than being skipped, so
              // the list size still equals the row count.
              if (_cursorIndexOfAllNull) {
                _tmpGoal = null;
              } else {
                // Each nullable column is converted only when it is not NULL.
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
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
                final Long _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }
                final Long _tmpGoalImageId;
                if (_cursor.isNull(_cursorIndexOfGoalImageId)) {
                  _tmpGoalImageId = null;
                } else {
                  _tmpGoalImageId = _cursor.getLong(_cursorIndexOfGoalImageId);
                }
                final Long _tmpTargetAmount;
                if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
                  _tmpTargetAmount = null;
                } else {
                  _tmpTargetAmount = _cursor.getLong(_cursorIndexOfTargetAmount);
                }
                final Long _tmpCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
                  _tmpCurrentBalance = null;
                } else {
                  _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                }
                final Long _tmpAvailableBalance;
                if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
                  _tmpAvailableBalance = null;
                } else {
                  _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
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
                final String _tmpAllConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfAllConnectedGoals)) {
                  _tmpAllConnectedGoals = null;
                } else {
                  _tmpAllConnectedGoals = _cursor.getString(_cursorIndexOfAllConnectedGoals);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                // Integer fields use getInt; Long fields use getLong.
                final Integer _tmpSaves;
                if (_cursor.isNull(_cursorIndexOfSaves)) {
                  _tmpSaves = null;
                } else {
                  _tmpSaves = _cursor.getInt(_cursorIndexOfSaves);
                }
                final String _tmpInviteCode;
                if (_cursor.isNull(_cursorIndexOfInviteCode)) {
                  _tmpInviteCode = null;
                } else {
                  _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
                }
                final String _tmpConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfConnectedGoals)) {
                  _tmpConnectedGoals = null;
                } else {
                  _tmpConnectedGoals = _cursor.getString(_cursorIndexOfConnectedGoals);
                }
                final Integer _tmpPreInvestmentGoal;
                if (_cursor.isNull(_cursorIndexOfPreInvestmentGoal)) {
                  _tmpPreInvestmentGoal = null;
                } else {
                  _tmpPreInvestmentGoal = _cursor.getInt(_cursorIndexOfPreInvestmentGoal);
                }
                final String _tmpEstimatedCompletionDate;
                if (_cursor.isNull(_cursorIndexOfEstimatedCompletionDate)) {
                  _tmpEstimatedCompletionDate = null;
                } else {
                  _tmpEstimatedCompletionDate = _cursor.getString(_cursorIndexOfEstimatedCompletionDate);
                }
                final Long _tmpSharedSavingsGoalId;
                if (_cursor.isNull(_cursorIndexOfSharedSavingsGoalId)) {
                  _tmpSharedSavingsGoalId = null;
                } else {
                  _tmpSharedSavingsGoalId = _cursor.getLong(_cursorIndexOfSharedSavingsGoalId);
                }
                final Integer _tmpEligibleForConversionToInvestment;
                if (_cursor.isNull(_cursorIndexOfEligibleForConversionToInvestment)) {
                  _tmpEligibleForConversionToInvestment = null;
                } else {
                  _tmpEligibleForConversionToInvestment = _cursor.getInt(_cursorIndexOfEligibleForConversionToInvestment);
                }
                final Long _tmpConnectedInvestmentGoalId;
                if (_cursor.isNull(_cursorIndexOfConnectedInvestmentGoalId)) {
                  _tmpConnectedInvestmentGoalId = null;
                } else {
                  _tmpConnectedInvestmentGoalId = _cursor.getLong(_cursorIndexOfConnectedInvestmentGoalId);
                }
                final Integer _tmpIsFunded;
                if (_cursor.isNull(_cursorIndexOfFunded)) {
                  _tmpIsFunded = null;
                } else {
                  _tmpIsFunded = _cursor.getInt(_cursorIndexOfFunded);
                }
                final String _tmpCommentReadStatus;
                if (_cursor.isNull(_cursorIndexOfCommentReadStatus)) {
                  _tmpCommentReadStatus = null;
                } else {
                  _tmpCommentReadStatus = _cursor.getString(_cursorIndexOfCommentReadStatus);
                }
                // Builds the entity from the 23 values in constructor order.
                _tmpGoal = new SavingsGoalEntity(_tmpId,_tmpName,_tmpCreated,_tmpUserId,_tmpGoalImageId,_tmpTargetAmount,_tmpCurrentBalance,_tmpAvailableBalance,_tmpAggregatedCurrentBalance,_tmpAggregatedAvailableBalance,_tmpAggregatedTargetAmount,_tmpAllConnectedGoals,_tmpStatus,_tmpSaves,_tmpInviteCode,_tmpConnectedGoals,_tmpPreInvestmentGoal,_tmpEstimatedCompletionDate,_tmpSharedSavingsGoalId,_tmpEligibleForConversionToInvestment,_tmpConnectedInvestmentGoalId,_tmpIsFunded,_tmpCommentReadStatus);
              }
              final GoalImageEntity _tmpGoalImageEntity;
              // Goals without an image id get a null image, without a map lookup.
              if (!_cursor.isNull(_cursorIndexOfGoalImageId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfGoalImageId);
                _tmpGoalImageEntity = _collectionGoalImage.get(_tmpKey_1);
              } else {
                _tmpGoalImageEntity = null;
              }
              // Wrappers keep the descending-id order of the cursor.
              _result.add(new SavingsGoalWithImageWrapper(_tmpGoal,_tmpGoalImageEntity));
            }
            // Marks the read transaction successful so it ends normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cursor and statement are both freed after this single run.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction even when reading fails or is cancelled.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend counterpart of deleteAllSavingsGoals, using the same shared statement, so the two must
   * not be changed independently.
   */
  @Override
  public Object deleteSavingsGoalEntries(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired inside the callable, so the statement is taken and returned on whichever thread
        // runs the callable.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllSavingsGoals.acquire();
        __db.beginTransaction();
        try {
          // Removes every goal row; the count it returns is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returned to the shared holder even when the delete throws.
          __preparedStmtOfClearAllSavingsGoals.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * One-shot suspend form of observeSavingsGoalEntries, returning an empty list when no goal has
   * the given id.
   */
  @Override
  public Object loadSavingsGoalEntries(final long id,
      final Continuation<? super List<SavingsGoalWithImageWrapper>> $completion) {
    final String _sql = "SELECT * FROM SavingsGoal WHERE id = ?";
    // One parameter, the goal id, bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so no null case arises here.
    _statement.bindLong(_argIndex, id);
    // Cancelling the calling coroutine uses this signal to stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SavingsGoalWithImageWrapper>>() {
      @Override
      public List<SavingsGoalWithImageWrapper> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            // Found by name, since SELECT * leaves column order to the table definition.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfGoalImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_image_id");
            final int _cursorIndexOfTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAmount");
            final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
            final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
            final int _cursorIndexOfAggregatedCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedCurrentBalance");
            final int _cursorIndexOfAggregatedAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedAvailableBalance");
            final int _cursorIndexOfAggregatedTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedTargetAmount");
            final int _cursorIndexOfAllConnectedGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "allConnectedGoals");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSaves = CursorUtil.getColumnIndexOrThrow(_cursor, "saves");
            final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
            final int _cursorIndexOfConnectedGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedGoals");
            final int _cursorIndexOfPreInvestmentGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "preInvestment");
            final int _cursorIndexOfEstimatedCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedCompletionDate");
            final int _cursorIndexOfSharedSavingsGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedSavingsGoalId");
            final int _cursorIndexOfEligibleForConversionToInvestment = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForConversionToInvestment");
            final int _cursorIndexOfConnectedInvestmentGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedInvestmentGoalId");
            final int _cursorIndexOfFunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFunded");
            final int _cursorIndexOfCommentReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "commentReadStatus");
            // Holds the distinct image ids of the matching goals, with null placeholder values.
            final LongSparseArray<GoalImageEntity> _collectionGoalImage = new LongSparseArray<GoalImageEntity>();
            // First pass records the image id of each goal row that has one.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfGoalImageId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfGoalImageId);
                _collectionGoalImage.put(_tmpKey, null);
              }
            }
            // Rewinds before the mapping pass; the cursor would otherwise sit past the last row.
            _cursor.moveToPosition(-1);
            // Loads all referenced images in one batched call.
            loadGoalImages(_collectionGoalImage);
            // Sized to the row count, one wrapper per row.
            final List<SavingsGoalWithImageWrapper> _result = new ArrayList<SavingsGoalWithImageWrapper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SavingsGoalEntity _tmpGoal;
              // Null checks for the all-null decision that follows.
              final boolean _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
              final boolean _cursorIndexOfNameIsNull = _cursor.isNull(_cursorIndexOfName);
              final boolean _cursorIndexOfCreatedIsNull = _cursor.isNull(_cursorIndexOfCreated);
              final boolean _cursorIndexOfUserIdIsNull = _cursor.isNull(_cursorIndexOfUserId);
              final boolean _cursorIndexOfGoalImageIdIsNull = _cursor.isNull(_cursorIndexOfGoalImageId);
              final boolean _cursorIndexOfTargetAmountIsNull = _cursor.isNull(_cursorIndexOfTargetAmount);
              final boolean _cursorIndexOfCurrentBalanceIsNull = _cursor.isNull(_cursorIndexOfCurrentBalance);
              final boolean _cursorIndexOfAvailableBalanceIsNull = _cursor.isNull(_cursorIndexOfAvailableBalance);
              final boolean _cursorIndexOfAggregatedCurrentBalanceIsNull = _cursor.isNull(_cursorIndexOfAggregatedCurrentBalance);
              final boolean _cursorIndexOfAggregatedAvailableBalanceIsNull = _cursor.isNull(_cursorIndexOfAggregatedAvailableBalance);
              final boolean _cursorIndexOfAggregatedTargetAmountIsNull = _cursor.isNull(_cursorIndexOfAggregatedTargetAmount);
              final boolean _cursorIndexOfAllConnectedGoalsIsNull = _cursor.isNull(_cursorIndexOfAllConnectedGoals);
              final boolean _cursorIndexOfStatusIsNull = _cursor.isNull(_cursorIndexOfStatus);
              final boolean _cursorIndexOfSavesIsNull = _cursor.isNull(_cursorIndexOfSaves);
              final boolean _cursorIndexOfInviteCodeIsNull = _cursor.isNull(_cursorIndexOfInviteCode);
              final boolean _cursorIndexOfConnectedGoalsIsNull = _cursor.isNull(_cursorIndexOfConnectedGoals);
              final boolean _cursorIndexOfPreInvestmentGoalIsNull = _cursor.isNull(_cursorIndexOfPreInvestmentGoal);
              final boolean _cursorIndexOfEstimatedCompletionDateIsNull = _cursor.isNull(_cursorIndexOfEstimatedCompletionDate);
              final boolean _cursorIndexOfSharedSavingsGoalIdIsNull = _cursor.isNull(_cursorIndexOfSharedSavingsGoalId);
              final boolean _cursorIndexOfEligibleForConversionToInvestmentIsNull = _cursor.isNull(_cursorIndexOfEligibleForConversionToInvestment);
              final boolean _cursorIndexOfConnectedInvestmentGoalIdIsNull = _cursor.isNull(_cursorIndexOfConnectedInvestmentGoalId);
              final boolean _cursorIndexOfFundedIsNull = _cursor.isNull(_cursorIndexOfFunded);
              final boolean _cursorIndexOfCommentReadStatusIsNull = _cursor.isNull(_cursorIndexOfCommentReadStatus);
              final boolean _cursorIndexOfAllNull = _cursorIndexOfIdIsNull && _cursorIndexOfNameIsNull && _cursorIndexOfCreatedIsNull && _cursorIndexOfUserIdIsNull && _cursorIndexOfGoalImageIdIsNull && _cursorIndexOfTargetAmountIsNull && _cursorIndexOfCurrentBalanceIsNull && _cursorIndexOfAvailableBalanceIsNull && _cursorIndexOfAggregatedCurrentBalanceIsNull && _cursorIndexOfAggregatedAvailableBalanceIsNull && _cursorIndexOfAggregatedTargetAmountIsNull && _cursorIndexOfAllConnectedGoalsIsNull && _cursorIndexOfStatusIsNull && _cursorIndexOfSavesIsNull && _cursorIndexOfInviteCodeIsNull && _cursorIndexOfConnectedGoalsIsNull && _cursorIndexOfPreInvestmentGoalIsNull && _cursorIndexOfEstimatedCompletionDateIsNull && _cursorIndexOfSharedSavingsGoalIdIsNull && _cursorIndexOfEligibleForConversionToInvestmentIsNull && _cursorIndexOfConnectedInvestmentGoalIdIsNull && _cursorIndexOfFundedIsNull && _cursorIndexOfCommentReadStatusIsNull;
              // All 23 columns NULL gives a null goal inside a still-present wrapper.
              if (_cursorIndexOfAllNull) {
                _tmpGoal = null;
              } else {
                // Boxed reads keep NULL as null for each field.
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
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
                final Long _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }
                final Long _tmpGoalImageId;
                if (_cursor.isNull(_cursorIndexOfGoalImageId)) {
                  _tmpGoalImageId = null;
                } else {
                  _tmpGoalImageId = _cursor.getLong(_cursorIndexOfGoalImageId);
                }
                final Long _tmpTargetAmount;
                if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
                  _tmpTargetAmount = null;
                } else {
                  _tmpTargetAmount = _cursor.getLong(_cursorIndexOfTargetAmount);
                }
                final Long _tmpCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
                  _tmpCurrentBalance = null;
                } else {
                  _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                }
                final Long _tmpAvailableBalance;
                if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
                  _tmpAvailableBalance = null;
                } else {
                  _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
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
                final String _tmpAllConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfAllConnectedGoals)) {
                  _tmpAllConnectedGoals = null;
                } else {
                  _tmpAllConnectedGoals = _cursor.getString(_cursorIndexOfAllConnectedGoals);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                // Integer columns are read with getInt into boxed Integers.
                final Integer _tmpSaves;
                if (_cursor.isNull(_cursorIndexOfSaves)) {
                  _tmpSaves = null;
                } else {
                  _tmpSaves = _cursor.getInt(_cursorIndexOfSaves);
                }
                final String _tmpInviteCode;
                if (_cursor.isNull(_cursorIndexOfInviteCode)) {
                  _tmpInviteCode = null;
                } else {
                  _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
                }
                final String _tmpConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfConnectedGoals)) {
                  _tmpConnectedGoals = null;
                } else {
                  _tmpConnectedGoals = _cursor.getString(_cursorIndexOfConnectedGoals);
                }
                final Integer _tmpPreInvestmentGoal;
                if (_cursor.isNull(_cursorIndexOfPreInvestmentGoal)) {
                  _tmpPreInvestmentGoal = null;
                } else {
                  _tmpPreInvestmentGoal = _cursor.getInt(_cursorIndexOfPreInvestmentGoal);
                }
                final String _tmpEstimatedCompletionDate;
                if (_cursor.isNull(_cursorIndexOfEstimatedCompletionDate)) {
                  _tmpEstimatedCompletionDate = null;
                } else {
                  _tmpEstimatedCompletionDate = _cursor.getString(_cursorIndexOfEstimatedCompletionDate);
                }
                final Long _tmpSharedSavingsGoalId;
                if (_cursor.isNull(_cursorIndexOfSharedSavingsGoalId)) {
                  _tmpSharedSavingsGoalId = null;
                } else {
                  _tmpSharedSavingsGoalId = _cursor.getLong(_cursorIndexOfSharedSavingsGoalId);
                }
                final Integer _tmpEligibleForConversionToInvestment;
                if (_cursor.isNull(_cursorIndexOfEligibleForConversionToInvestment)) {
                  _tmpEligibleForConversionToInvestment = null;
                } else {
                  _tmpEligibleForConversionToInvestment = _cursor.getInt(_cursorIndexOfEligibleForConversionToInvestment);
                }
                final Long _tmpConnectedInvestmentGoalId;
                if (_cursor.isNull(_cursorIndexOfConnectedInvestmentGoalId)) {
                  _tmpConnectedInvestmentGoalId = null;
                } else {
                  _tmpConnectedInvestmentGoalId = _cursor.getLong(_cursorIndexOfConnectedInvestmentGoalId);
                }
                final Integer _tmpIsFunded;
                if (_cursor.isNull(_cursorIndexOfFunded)) {
                  _tmpIsFunded = null;
                } else {
                  _tmpIsFunded = _cursor.getInt(_cursorIndexOfFunded);
                }
                final String _tmpCommentReadStatus;
                if (_cursor.isNull(_cursorIndexOfCommentReadStatus)) {
                  _tmpCommentReadStatus = null;
                } else {
                  _tmpCommentReadStatus = _cursor.getString(_cursorIndexOfCommentReadStatus);
                }
                // Constructor order must match the other readers exactly.
                _tmpGoal = new SavingsGoalEntity(_tmpId,_tmpName,_tmpCreated,_tmpUserId,_tmpGoalImageId,_tmpTargetAmount,_tmpCurrentBalance,_tmpAvailableBalance,_tmpAggregatedCurrentBalance,_tmpAggregatedAvailableBalance,_tmpAggregatedTargetAmount,_tmpAllConnectedGoals,_tmpStatus,_tmpSaves,_tmpInviteCode,_tmpConnectedGoals,_tmpPreInvestmentGoal,_tmpEstimatedCompletionDate,_tmpSharedSavingsGoalId,_tmpEligibleForConversionToInvestment,_tmpConnectedInvestmentGoalId,_tmpIsFunded,_tmpCommentReadStatus);
              }
              final GoalImageEntity _tmpGoalImageEntity;
              // A missing image row also yields null, from the placeholder value.
              if (!_cursor.isNull(_cursorIndexOfGoalImageId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfGoalImageId);
                _tmpGoalImageEntity = _collectionGoalImage.get(_tmpKey_1);
              } else {
                _tmpGoalImageEntity = null;
              }
              // Row order is whatever SQLite returns, since the query has no ORDER BY.
              _result.add(new SavingsGoalWithImageWrapper(_tmpGoal,_tmpGoalImageEntity));
            }
            // Closes the read-only transaction normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Frees the cursor and then the single-use statement.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction on every path.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Flowable of every goal with its image, highest id first, re-emitted when Room reports a change
   * to either table.
   */
  @Override
  public Flowable<List<SavingsGoalWithImageWrapper>> observeAllSavingsGoalEntries() {
    final String _sql = "SELECT `SavingsGoal`.`id` AS `id`, `SavingsGoal`.`name` AS `name`, `SavingsGoal`.`created` AS `created`, `SavingsGoal`.`user_id` AS `user_id`, `SavingsGoal`.`goal_image_id` AS `goal_image_id`, `SavingsGoal`.`targetAmount` AS `targetAmount`, `SavingsGoal`.`currentBalance` AS `currentBalance`, `SavingsGoal`.`availableBalance` AS `availableBalance`, `SavingsGoal`.`aggregatedCurrentBalance` AS `aggregatedCurrentBalance`, `SavingsGoal`.`aggregatedAvailableBalance` AS `aggregatedAvailableBalance`, `SavingsGoal`.`aggregatedTargetAmount` AS `aggregatedTargetAmount`, `SavingsGoal`.`allConnectedGoals` AS `allConnectedGoals`, `SavingsGoal`.`status` AS `status`, `SavingsGoal`.`saves` AS `saves`, `SavingsGoal`.`inviteCode` AS `inviteCode`, `SavingsGoal`.`connectedGoals` AS `connectedGoals`, `SavingsGoal`.`preInvestment` AS `preInvestment`, `SavingsGoal`.`estimatedCompletionDate` AS `estimatedCompletionDate`, `SavingsGoal`.`sharedSavingsGoalId` AS `sharedSavingsGoalId`, `SavingsGoal`.`eligibleForConversionToInvestment` AS `eligibleForConversionToInvestment`, `SavingsGoal`.`connectedInvestmentGoalId` AS `connectedInvestmentGoalId`, `SavingsGoal`.`isFunded` AS `isFunded`, `SavingsGoal`.`commentReadStatus` AS `commentReadStatus` FROM SavingsGoal ORDER BY id DESC";
    // Kept for the lifetime of the Flowable and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches GoalImage as well as SavingsGoal, because a changed image alters the emitted
    // wrappers.
    return RxRoom.createFlowable(__db, true, new String[] {"GoalImage","SavingsGoal"}, new Callable<List<SavingsGoalWithImageWrapper>>() {
      @Override
      public List<SavingsGoalWithImageWrapper> call() throws Exception {
        __db.beginTransaction();
        try {
          // No cancellation signal is passed for the observing query.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Fixed positions follow the aliased SELECT list, so no lookups by name are needed.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfCreated = 2;
            final int _cursorIndexOfUserId = 3;
            final int _cursorIndexOfGoalImageId = 4;
            final int _cursorIndexOfTargetAmount = 5;
            final int _cursorIndexOfCurrentBalance = 6;
            final int _cursorIndexOfAvailableBalance = 7;
            final int _cursorIndexOfAggregatedCurrentBalance = 8;
            final int _cursorIndexOfAggregatedAvailableBalance = 9;
            final int _cursorIndexOfAggregatedTargetAmount = 10;
            final int _cursorIndexOfAllConnectedGoals = 11;
            final int _cursorIndexOfStatus = 12;
            final int _cursorIndexOfSaves = 13;
            final int _cursorIndexOfInviteCode = 14;
            final int _cursorIndexOfConnectedGoals = 15;
            final int _cursorIndexOfPreInvestmentGoal = 16;
            final int _cursorIndexOfEstimatedCompletionDate = 17;
            final int _cursorIndexOfSharedSavingsGoalId = 18;
            final int _cursorIndexOfEligibleForConversionToInvestment = 19;
            final int _cursorIndexOfConnectedInvestmentGoalId = 20;
            final int _cursorIndexOfFunded = 21;
            final int _cursorIndexOfCommentReadStatus = 22;
            // Distinct image ids for this emission, rebuilt on every rerun.
            final LongSparseArray<GoalImageEntity> _collectionGoalImage = new LongSparseArray<GoalImageEntity>();
            // First pass reads only the image id column.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfGoalImageId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfGoalImageId);
                _collectionGoalImage.put(_tmpKey, null);
              }
            }
            // Rewinds so the mapping pass starts at the first row.
            _cursor.moveToPosition(-1);
            // Batched image load inside the same transaction as the goal read.
            loadGoalImages(_collectionGoalImage);
            // One wrapper per row, so the row count is the exact size.
            final List<SavingsGoalWithImageWrapper> _result = new ArrayList<SavingsGoalWithImageWrapper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SavingsGoalEntity _tmpGoal;
              // Captures the null state of each column for the all-null test.
              final boolean _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
              final boolean _cursorIndexOfNameIsNull = _cursor.isNull(_cursorIndexOfName);
              final boolean _cursorIndexOfCreatedIsNull = _cursor.isNull(_cursorIndexOfCreated);
              final boolean _cursorIndexOfUserIdIsNull = _cursor.isNull(_cursorIndexOfUserId);
              final boolean _cursorIndexOfGoalImageIdIsNull = _cursor.isNull(_cursorIndexOfGoalImageId);
              final boolean _cursorIndexOfTargetAmountIsNull = _cursor.isNull(_cursorIndexOfTargetAmount);
              final boolean _cursorIndexOfCurrentBalanceIsNull = _cursor.isNull(_cursorIndexOfCurrentBalance);
              final boolean _cursorIndexOfAvailableBalanceIsNull = _cursor.isNull(_cursorIndexOfAvailableBalance);
              final boolean _cursorIndexOfAggregatedCurrentBalanceIsNull = _cursor.isNull(_cursorIndexOfAggregatedCurrentBalance);
              final boolean _cursorIndexOfAggregatedAvailableBalanceIsNull = _cursor.isNull(_cursorIndexOfAggregatedAvailableBalance);
              final boolean _cursorIndexOfAggregatedTargetAmountIsNull = _cursor.isNull(_cursorIndexOfAggregatedTargetAmount);
              final boolean _cursorIndexOfAllConnectedGoalsIsNull = _cursor.isNull(_cursorIndexOfAllConnectedGoals);
              final boolean _cursorIndexOfStatusIsNull = _cursor.isNull(_cursorIndexOfStatus);
              final boolean _cursorIndexOfSavesIsNull = _cursor.isNull(_cursorIndexOfSaves);
              final boolean _cursorIndexOfInviteCodeIsNull = _cursor.isNull(_cursorIndexOfInviteCode);
              final boolean _cursorIndexOfConnectedGoalsIsNull = _cursor.isNull(_cursorIndexOfConnectedGoals);
              final boolean _cursorIndexOfPreInvestmentGoalIsNull = _cursor.isNull(_cursorIndexOfPreInvestmentGoal);
              final boolean _cursorIndexOfEstimatedCompletionDateIsNull = _cursor.isNull(_cursorIndexOfEstimatedCompletionDate);
              final boolean _cursorIndexOfSharedSavingsGoalIdIsNull = _cursor.isNull(_cursorIndexOfSharedSavingsGoalId);
              final boolean _cursorIndexOfEligibleForConversionToInvestmentIsNull = _cursor.isNull(_cursorIndexOfEligibleForConversionToInvestment);
              final boolean _cursorIndexOfConnectedInvestmentGoalIdIsNull = _cursor.isNull(_cursorIndexOfConnectedInvestmentGoalId);
              final boolean _cursorIndexOfFundedIsNull = _cursor.isNull(_cursorIndexOfFunded);
              final boolean _cursorIndexOfCommentReadStatusIsNull = _cursor.isNull(_cursorIndexOfCommentReadStatus);
              final boolean _cursorIndexOfAllNull = _cursorIndexOfIdIsNull && _cursorIndexOfNameIsNull && _cursorIndexOfCreatedIsNull && _cursorIndexOfUserIdIsNull && _cursorIndexOfGoalImageIdIsNull && _cursorIndexOfTargetAmountIsNull && _cursorIndexOfCurrentBalanceIsNull && _cursorIndexOfAvailableBalanceIsNull && _cursorIndexOfAggregatedCurrentBalanceIsNull && _cursorIndexOfAggregatedAvailableBalanceIsNull && _cursorIndexOfAggregatedTargetAmountIsNull && _cursorIndexOfAllConnectedGoalsIsNull && _cursorIndexOfStatusIsNull && _cursorIndexOfSavesIsNull && _cursorIndexOfInviteCodeIsNull && _cursorIndexOfConnectedGoalsIsNull && _cursorIndexOfPreInvestmentGoalIsNull && _cursorIndexOfEstimatedCompletionDateIsNull && _cursorIndexOfSharedSavingsGoalIdIsNull && _cursorIndexOfEligibleForConversionToInvestmentIsNull && _cursorIndexOfConnectedInvestmentGoalIdIsNull && _cursorIndexOfFundedIsNull && _cursorIndexOfCommentReadStatusIsNull;
              // Only a fully NULL row becomes a null goal.
              if (_cursorIndexOfAllNull) {
                _tmpGoal = null;
              } else {
                // Each column is converted only when not NULL.
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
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
                final Long _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }
                final Long _tmpGoalImageId;
                if (_cursor.isNull(_cursorIndexOfGoalImageId)) {
                  _tmpGoalImageId = null;
                } else {
                  _tmpGoalImageId = _cursor.getLong(_cursorIndexOfGoalImageId);
                }
                final Long _tmpTargetAmount;
                if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
                  _tmpTargetAmount = null;
                } else {
                  _tmpTargetAmount = _cursor.getLong(_cursorIndexOfTargetAmount);
                }
                final Long _tmpCurrentBalance;
                if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
                  _tmpCurrentBalance = null;
                } else {
                  _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                }
                final Long _tmpAvailableBalance;
                if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
                  _tmpAvailableBalance = null;
                } else {
                  _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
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
                final String _tmpAllConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfAllConnectedGoals)) {
                  _tmpAllConnectedGoals = null;
                } else {
                  _tmpAllConnectedGoals = _cursor.getString(_cursorIndexOfAllConnectedGoals);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                // Integer-typed fields are read with getInt.
                final Integer _tmpSaves;
                if (_cursor.isNull(_cursorIndexOfSaves)) {
                  _tmpSaves = null;
                } else {
                  _tmpSaves = _cursor.getInt(_cursorIndexOfSaves);
                }
                final String _tmpInviteCode;
                if (_cursor.isNull(_cursorIndexOfInviteCode)) {
                  _tmpInviteCode = null;
                } else {
                  _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
                }
                final String _tmpConnectedGoals;
                if (_cursor.isNull(_cursorIndexOfConnectedGoals)) {
                  _tmpConnectedGoals = null;
                } else {
                  _tmpConnectedGoals = _cursor.getString(_cursorIndexOfConnectedGoals);
                }
                final Integer _tmpPreInvestmentGoal;
                if (_cursor.isNull(_cursorIndexOfPreInvestmentGoal)) {
                  _tmpPreInvestmentGoal = null;
                } else {
                  _tmpPreInvestmentGoal = _cursor.getInt(_cursorIndexOfPreInvestmentGoal);
                }
                final String _tmpEstimatedCompletionDate;
                if (_cursor.isNull(_cursorIndexOfEstimatedCompletionDate)) {
                  _tmpEstimatedCompletionDate = null;
                } else {
                  _tmpEstimatedCompletionDate = _cursor.getString(_cursorIndexOfEstimatedCompletionDate);
                }
                final Long _tmpSharedSavingsGoalId;
                if (_cursor.isNull(_cursorIndexOfSharedSavingsGoalId)) {
                  _tmpSharedSavingsGoalId = null;
                } else {
                  _tmpSharedSavingsGoalId = _cursor.getLong(_cursorIndexOfSharedSavingsGoalId);
                }
                final Integer _tmpEligibleForConversionToInvestment;
                if (_cursor.isNull(_cursorIndexOfEligibleForConversionToInvestment)) {
                  _tmpEligibleForConversionToInvestment = null;
                } else {
                  _tmpEligibleForConversionToInvestment = _cursor.getInt(_cursorIndexOfEligibleForConversionToInvestment);
                }
                final Long _tmpConnectedInvestmentGoalId;
                if (_cursor.isNull(_cursorIndexOfConnectedInvestmentGoalId)) {
                  _tmpConnectedInvestmentGoalId = null;
                } else {
                  _tmpConnectedInvestmentGoalId = _cursor.getLong(_cursorIndexOfConnectedInvestmentGoalId);
                }
                final Integer _tmpIsFunded;
                if (_cursor.isNull(_cursorIndexOfFunded)) {
                  _tmpIsFunded = null;
                } else {
                  _tmpIsFunded = _cursor.getInt(_cursorIndexOfFunded);
                }
                final String _tmpCommentReadStatus;
                if (_cursor.isNull(_cursorIndexOfCommentReadStatus)) {
                  _tmpCommentReadStatus = null;
                } else {
                  _tmpCommentReadStatus = _cursor.getString(_cursorIndexOfCommentReadStatus);
                }
                // Builds the goal in constructor order, as in the other readers.
                _tmpGoal = new SavingsGoalEntity(_tmpId,_tmpName,_tmpCreated,_tmpUserId,_tmpGoalImageId,_tmpTargetAmount,_tmpCurrentBalance,_tmpAvailableBalance,_tmpAggregatedCurrentBalance,_tmpAggregatedAvailableBalance,_tmpAggregatedTargetAmount,_tmpAllConnectedGoals,_tmpStatus,_tmpSaves,_tmpInviteCode,_tmpConnectedGoals,_tmpPreInvestmentGoal,_tmpEstimatedCompletionDate,_tmpSharedSavingsGoalId,_tmpEligibleForConversionToInvestment,_tmpConnectedInvestmentGoalId,_tmpIsFunded,_tmpCommentReadStatus);
              }
              final GoalImageEntity _tmpGoalImageEntity;
              // A goal without an image id skips the lookup and gets a null image.
              if (!_cursor.isNull(_cursorIndexOfGoalImageId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfGoalImageId);
                _tmpGoalImageEntity = _collectionGoalImage.get(_tmpKey_1);
              } else {
                _tmpGoalImageEntity = null;
              }
              // The list keeps the descending-id order of the query.
              _result.add(new SavingsGoalWithImageWrapper(_tmpGoal,_tmpGoalImageEntity));
            }
            // Lets the read transaction end normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The statement stays acquired for reruns; only the cursor closes here.
            _cursor.close();
          }
        } finally {
          // Always ends the transaction, even if mapping throws.
          __db.endTransaction();
        }
      }

      // Frees the pooled query once the callable is garbage-collected, since the Flowable may
      // rerun it many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
