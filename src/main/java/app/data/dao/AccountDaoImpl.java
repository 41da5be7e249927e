/*
 * Stores and reads AccountEntity rows in the Accounts table of a Room database, offering blocking
 * calls, Kotlin suspend calls run through CoroutinesRoom, and RxJava streams. Writes go through
 * one INSERT OR REPLACE adapter or one shared DELETE statement, each wrapped in begin,
 * mark-successful and end transaction calls, so a failure rolls the whole batch back. Reads run a
 * SELECT, walk the cursor and build one AccountEntity per row in a fixed 22-argument constructor
 * order, turning NULL columns into Java nulls. The observe methods keep their bound query alive
 * across emissions and re-run it whenever Room reports a change to Accounts, while the one-shot
 * loads release their query after a single run.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.banks.entity.AccountEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All adapters and shared statements are created once per instance and reused by every call. The
 * methods differ mainly in how they schedule the work: synchronously on the caller's thread, as a
 * deferred RxJava Completable or Flowable, or as a suspend call that receives a Continuation and
 * delivers its result through it.
 */
public final class AccountDaoImpl implements AccountDao {
   /**
    * Source of every transaction and cursor below. Begin and end calls on it must pair up on the
    * same thread, which is why each write puts endTransaction in a finally block that runs even
    * when the write throws.
    */
   private final RoomDatabase database;
   /**
    * Shared by insertAccount, insertAccounts, saveAccounts and saveAccount. Its insert overloads
    * take one entity or a list and run the same compiled INSERT OR REPLACE once per entity, so a
    * list of n accounts means n executions inside whatever transaction the caller opened.
    */
   private final EntityInsertionAdapter<AccountEntity> insertionAdapter;
   private final EntityDeletionOrUpdateAdapter<AccountEntity> deletionAdapter;
   /**
    * One compiled DELETE shared by clearAccounts and deleteAllAccounts. Each caller acquires it
    * before use and releases it afterwards, so the next caller can reuse the same compiled
    * statement instead of preparing a new one.
    */
   private final SharedSQLiteStatement deleteAllStatement;
   private final SharedSQLiteStatement deleteByBankConnectionStatement;

   /**
    * Builds the adapters and shared statements but touches no rows. The SQL strings are compiled
    * only when a statement is first acquired, so a mismatch between these strings and the table
    * surfaces on first use rather than here.
    */
   public AccountDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<AccountEntity>(database) {
         @Override
         public String createQuery() {
            // INSERT OR REPLACE means a row that collides with an existing one on a unique or
            // primary key removes the old row and writes the new one, so saving an account that is
            // already stored overwrites it instead of throwing. The column order here fixes the
            // placeholder positions used by bind below: accountName is the sixth column, so it is
            // bound at index 6.
            return "INSERT OR REPLACE INTO `Accounts` (`id`,`bankJson`,`bankConnectionId`,`created`,`modified`,`accountName`,`accountNumber`,`activeStatus`,`assetClass`,`status`,`userId`,`active`,`deleted`,`torrevikBank`,`routingNumber`,`usedForRules`,`availableBalance`,`currentBalance`,`usableAsFundingSource`,`extendedAccountId`,`upcomingDeposits`,`commentReadStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AccountEntity entity) {
            // Each of the 22 fields is bound at its 1-based placeholder position, binding SQL NULL
            // when the getter returns null and the typed value otherwise. The null check must come
            // first, because the typed bind calls take primitives or non-null strings. For
            // example, an entity with accountName "Checking" and routingNumber null binds the
            // string at 6 and NULL at 15.
            if (entity.getAccountId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, entity.getAccountId());
            }

            // bankJson is stored as a plain text column and read back unchanged with getString. No
            // parsing happens in this class.
            if (entity.getBankJson() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getBankJson());
            }

            if (entity.getBankConnectionId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, entity.getBankConnectionId());
            }

            if (entity.getCreated() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getCreated());
            }

            if (entity.getModified() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getModified());
            }

            if (entity.getAccountName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getAccountName());
            }

            if (entity.getAccountNumber() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getAccountNumber());
            }

            if (entity.getActiveStatus() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getActiveStatus());
            }

            if (entity.getAssetClass() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getAssetClass());
            }

            if (entity.getStatus() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getStatus());
            }

            if (entity.getUserId() == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, entity.getUserId());
            }

            // The active flag is written through intValue() into an integer column and read back
            // with getInt, so 1 goes in as 1 and comes out as 1. A null flag stays NULL rather
            // than collapsing to 0.
            if (entity.isActive() == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, entity.isActive().intValue());
            }

            if (entity.getDeleted() == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, entity.getDeleted().intValue());
            }

            // The torrevikBank column is filled from isTorrevikBank() the same way, as an integer
            // from intValue(). The read methods load this column into a local named ownBank and
            // pass it to the constructor in the same position.
            if (entity.isTorrevikBank() == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, entity.isTorrevikBank().intValue());
            }

            if (entity.getRoutingNumber() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.getRoutingNumber());
            }

            if (entity.getUsedForRules() == null) {
               statement.bindNull(16);
            } else {
               statement.bindLong(16, entity.getUsedForRules().intValue());
            }

            // Both balance columns are bound as whole longs and rebuilt with getLong in every read
            // path. The stored value is therefore exactly the Long the entity holds, with no
            // rounding in either direction.
            if (entity.getAvailableBalance() == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, entity.getAvailableBalance());
            }

            if (entity.getCurrentBalance() == null) {
               statement.bindNull(18);
            } else {
               statement.bindLong(18, entity.getCurrentBalance());
            }

            if (entity.getUsableAsFundingSource() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, entity.getUsableAsFundingSource());
            }

            if (entity.getExtendedAccountId() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, entity.getExtendedAccountId());
            }

            // upcomingDeposits is bound as a long like the balances, and every read path restores
            // it with getLong from the matching column.
            if (entity.getUpcomingDeposits() == null) {
               statement.bindNull(21);
            } else {
               statement.bindLong(21, entity.getUpcomingDeposits());
            }

            if (entity.getCommentReadStatus() == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, entity.getCommentReadStatus());
            }

         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AccountEntity>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `Accounts` WHERE `id` = ?";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AccountEntity entity) {
            if (entity.getAccountId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, entity.getAccountId());
            }

         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // There is no WHERE clause, so executing this empties the Accounts table. On a table
            // that is already empty it affects zero rows and still succeeds.
            return "DELETE FROM Accounts";
         }
      };
      this.deleteByBankConnectionStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM Accounts WHERE bankConnectionId = ?";
         }
      };
   }

   /**
    * Every bound and read column maps directly to a long, int or String, so this DAO needs no Room
    * type converters and reports an empty list.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public io.reactivex.Completable insertAccount(final AccountEntity account) {
      return io.reactivex.Completable.fromCallable(new Callable<Void>() {
         @Override
         public Void call() throws Exception {
            // The single insert gets a transaction too. If insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls the statement back before the error reaches the
            // subscriber through onError.
            AccountDaoImpl.this.database.beginTransaction();

            try {
               AccountDaoImpl.this.insertionAdapter.insert(account);
               AccountDaoImpl.this.database.setTransactionSuccessful();
            } finally {
               AccountDaoImpl.this.database.endTransaction();
            }

            // The Void value is discarded; the Completable only signals completion or error.
            return null;
         }
      });
   }

   @Override
   public Object clearAccounts(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
         @Override
         public kotlin.Unit call() throws Exception {
            // The shared statement is acquired before beginTransaction and released in the finally
            // block after endTransaction. It is therefore returned for reuse whether the delete
            // succeeds or throws.
            androidx.sqlite.db.SupportSQLiteStatement statement = AccountDaoImpl.this.deleteAllStatement.acquire();
            AccountDaoImpl.this.database.beginTransaction();

            kotlin.Unit result;
            try {
               // The count of deleted rows returned by executeUpdateDelete is ignored, so clearing
               // 0 rows or 500 rows both resume the caller with Unit.
               statement.executeUpdateDelete();
               AccountDaoImpl.this.database.setTransactionSuccessful();
               result = kotlin.Unit.INSTANCE;
            } finally {
               // endTransaction commits only if setTransactionSuccessful was reached. Otherwise it
               // rolls back, and the exception continues past the finally block to the coroutine.
               AccountDaoImpl.this.database.endTransaction();
               AccountDaoImpl.this.deleteAllStatement.release(statement);
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public void insertAccounts(List<AccountEntity> accounts) {
      // Throws if this thread is inside a suspending transaction opened through withTransaction,
      // because a blocking transaction begun here would not belong to that coroutine transaction.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(accounts);
         // The success mark must follow every insert and precede endTransaction. Marking earlier
         // would commit rows written before a later insert failed.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public Object replaceWithAccountsV2(final List<AccountEntity> accounts, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>() {
         @Override
         public Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> innerContinuation) {
            // The inner continuation comes from withTransaction, so the default body suspends and
            // resumes inside the transaction scope rather than on the caller's original
            // continuation. Passing this DAO lets the body reach the methods above.
            return AccountDao.DefaultImpls.replaceWithAccountsV2(AccountDaoImpl.this, accounts, innerContinuation);
         }
      }, continuation);
   }

   @Override
   public Object loadAllAccounts(kotlin.coroutines.Continuation<? super List<AccountEntity>> continuation) {
      // The SELECT names each column explicitly, in constructor order. That is what lets the loop
      // below read fixed positions 0 to 21 instead of looking columns up by name. The 0 means the
      // query takes no bind arguments.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `Accounts`.`id` AS `id`, `Accounts`.`bankJson` AS `bankJson`, `Accounts`.`bankConnectionId` AS `bankConnectionId`, `Accounts`.`created` AS `created`, `Accounts`.`modified` AS `modified`, `Accounts`.`accountName` AS `accountName`, `Accounts`.`accountNumber` AS `accountNumber`, `Accounts`.`activeStatus` AS `activeStatus`, `Accounts`.`assetClass` AS `assetClass`, `Accounts`.`status` AS `status`, `Accounts`.`userId` AS `userId`, `Accounts`.`active` AS `active`, `Accounts`.`deleted` AS `deleted`, `Accounts`.`torrevikBank` AS `torrevikBank`, `Accounts`.`routingNumber` AS `routingNumber`, `Accounts`.`usedForRules` AS `usedForRules`, `Accounts`.`availableBalance` AS `availableBalance`, `Accounts`.`currentBalance` AS `currentBalance`, `Accounts`.`usableAsFundingSource` AS `usableAsFundingSource`, `Accounts`.`extendedAccountId` AS `extendedAccountId`, `Accounts`.`upcomingDeposits` AS `upcomingDeposits`, `Accounts`.`commentReadStatus` AS `commentReadStatus` FROM Accounts", 0);
      // The same signal is handed to CoroutinesRoom.execute and to DBUtil.query, so cancelling the
      // calling coroutine can cancel the SQLite query while it is still running.
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      // Passing false runs the read on Room's query executor with no transaction around it.
      return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<AccountEntity>>() {
         @Override
         public List<AccountEntity> call() throws Exception {
            // Passing false for the copy flag means rows are read straight from the returned
            // cursor, and that cursor is closed in the finally block below.
            Cursor cursor = androidx.room.util.DBUtil.query(AccountDaoImpl.this.database, query, false, signal);

            List<AccountEntity> list;
            try {
               // getCount sizes the list up front, so a table of three rows builds an ArrayList
               // with capacity 3 and no regrowth while adding.
               list = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  Long id;
                  // Each column is tested with isNull before its typed getter, because a typed
                  // getter on a NULL column returns a primitive rather than null. This keeps, for
                  // example, an unset balance as null instead of turning it into a number.
                  if (cursor.isNull(0)) {
                     id = null;
                  } else {
                     // Cursor positions are always one less than the bind indices, because cursors
                     // count from 0 and statements from 1. The id bound at placeholder 1 is read
                     // here at position 0, and active, bound at 12, is read at 11.
                     id = cursor.getLong(0);
                  }

                  String bankJson;
                  if (cursor.isNull(1)) {
                     bankJson = null;
                  } else {
                     bankJson = cursor.getString(1);
                  }

                  Long bankConnectionId;
                  if (cursor.isNull(2)) {
                     bankConnectionId = null;
                  } else {
                     bankConnectionId = cursor.getLong(2);
                  }

                  String created;
                  if (cursor.isNull(3)) {
                     created = null;
                  } else {
                     created = cursor.getString(3);
                  }

                  String modified;
                  if (cursor.isNull(4)) {
                     modified = null;
                  } else {
                     modified = cursor.getString(4);
                  }

                  String accountName;
                  if (cursor.isNull(5)) {
                     accountName = null;
                  } else {
                     accountName = cursor.getString(5);
                  }

                  String accountNumber;
                  if (cursor.isNull(6)) {
                     accountNumber = null;
                  } else {
                     accountNumber = cursor.getString(6);
                  }

                  String activeStatus;
                  if (cursor.isNull(7)) {
                     activeStatus = null;
                  } else {
                     activeStatus = cursor.getString(7);
                  }

                  String assetClass;
                  if (cursor.isNull(8)) {
                     assetClass = null;
                  } else {
                     assetClass = cursor.getString(8);
                  }

                  String status;
                  if (cursor.isNull(9)) {
                     status = null;
                  } else {
                     status = cursor.getString(9);
                  }

                  Long userId;
                  if (cursor.isNull(10)) {
                     userId = null;
                  } else {
                     userId = cursor.getLong(10);
                  }

                  Integer active;
                  if (cursor.isNull(11)) {
                     active = null;
                  } else {
                     active = cursor.getInt(11);
                  }

                  Integer deleted;
                  if (cursor.isNull(12)) {
                     deleted = null;
                  } else {
                     deleted = cursor.getInt(12);
                  }

                  // Position 13 holds the torrevikBank column. The local is named ownBank, but it
                  // fills the same constructor slot that isTorrevikBank() is bound from.
                  Integer ownBank;
                  if (cursor.isNull(13)) {
                     ownBank = null;
                  } else {
                     ownBank = cursor.getInt(13);
                  }

                  String routingNumber;
                  if (cursor.isNull(14)) {
                     routingNumber = null;
                  } else {
                     routingNumber = cursor.getString(14);
                  }

                  Integer usedForRules;
                  if (cursor.isNull(15)) {
                     usedForRules = null;
                  } else {
                     usedForRules = cursor.getInt(15);
                  }

                  Long availableBalance;
                  if (cursor.isNull(16)) {
                     availableBalance = null;
                  } else {
                     availableBalance = cursor.getLong(16);
                  }

                  Long currentBalance;
                  if (cursor.isNull(17)) {
                     currentBalance = null;
                  } else {
                     currentBalance = cursor.getLong(17);
                  }

                  String usableAsFundingSource;
                  if (cursor.isNull(18)) {
                     usableAsFundingSource = null;
                  } else {
                     usableAsFundingSource = cursor.getString(18);
                  }

                  String extendedAccountId;
                  if (cursor.isNull(19)) {
                     extendedAccountId = null;
                  } else {
                     extendedAccountId = cursor.getString(19);
                  }

                  Long upcomingDeposits;
                  if (cursor.isNull(20)) {
                     upcomingDeposits = null;
                  } else {
                     upcomingDeposits = cursor.getLong(20);
                  }

                  String commentReadStatus;
                  if (cursor.isNull(21)) {
                     commentReadStatus = null;
                  } else {
                     commentReadStatus = cursor.getString(21);
                  }

                  // Arguments follow the exact order of the SELECT and the INSERT column list.
                  // Swapping two arguments of the same type, such as availableBalance and
                  // currentBalance, would compile and silently exchange the values.
                  list.add(new AccountEntity(id, bankJson, bankConnectionId, created, modified, accountName, accountNumber, activeStatus, assetClass, status, userId, active, deleted, ownBank, routingNumber, usedForRules, availableBalance, currentBalance, usableAsFundingSource, extendedAccountId, upcomingDeposits, commentReadStatus));
               }
            } finally {
               // Closing the cursor and releasing the query happen in finally, so both are freed
               // even if a getter throws. Releasing returns the RoomSQLiteQuery to Room's shared
               // pool, which is why this callable runs only once: a second run could use a query
               // object that already serves another caller.
               cursor.close();
               query.release();
            }

            return list;
         }
      }, continuation);
   }

   @Override
   public io.reactivex.Flowable<List<AccountEntity>> observeAccounts() {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `Accounts`.`id` AS `id`, `Accounts`.`bankJson` AS `bankJson`, `Accounts`.`bankConnectionId` AS `bankConnectionId`, `Accounts`.`created` AS `created`, `Accounts`.`modified` AS `modified`, `Accounts`.`accountName` AS `accountName`, `Accounts`.`accountNumber` AS `accountNumber`, `Accounts`.`activeStatus` AS `activeStatus`, `Accounts`.`assetClass` AS `assetClass`, `Accounts`.`status` AS `status`, `Accounts`.`userId` AS `userId`, `Accounts`.`active` AS `active`, `Accounts`.`deleted` AS `deleted`, `Accounts`.`torrevikBank` AS `torrevikBank`, `Accounts`.`routingNumber` AS `routingNumber`, `Accounts`.`usedForRules` AS `usedForRules`, `Accounts`.`availableBalance` AS `availableBalance`, `Accounts`.`currentBalance` AS `currentBalance`, `Accounts`.`usableAsFundingSource` AS `usableAsFundingSource`, `Accounts`.`extendedAccountId` AS `extendedAccountId`, `Accounts`.`upcomingDeposits` AS `upcomingDeposits`, `Accounts`.`commentReadStatus` AS `commentReadStatus` FROM Accounts", 0);
      // The table array names what Room watches. A write to any other table does not trigger a
      // re-query, even if it relates to accounts.
      return RxRoom.createFlowable(this.database, false, new String[]{"Accounts"}, new Callable<List<AccountEntity>>() {
         @Override
         public List<AccountEntity> call() throws Exception {
            // No cancellation signal is used here, so each re-query runs to completion once
            // started.
            Cursor cursor = androidx.room.util.DBUtil.query(AccountDaoImpl.this.database, query, false, null);

            List<AccountEntity> list;
            try {
               // A new list is built on every emission, so successive emissions never share a list
               // instance.
               list = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  Long id;
                  if (cursor.isNull(0)) {
                     id = null;
                  } else {
                     id = cursor.getLong(0);
                  }

                  String bankJson;
                  if (cursor.isNull(1)) {
                     bankJson = null;
                  } else {
                     bankJson = cursor.getString(1);
                  }

                  Long bankConnectionId;
                  if (cursor.isNull(2)) {
                     bankConnectionId = null;
                  } else {
                     bankConnectionId = cursor.getLong(2);
                  }

                  String created;
                  if (cursor.isNull(3)) {
                     created = null;
                  } else {
                     created = cursor.getString(3);
                  }

                  String modified;
                  if (cursor.isNull(4)) {
                     modified = null;
                  } else {
                     modified = cursor.getString(4);
                  }

                  String accountName;
                  if (cursor.isNull(5)) {
                     accountName = null;
                  } else {
                     accountName = cursor.getString(5);
                  }

                  String accountNumber;
                  if (cursor.isNull(6)) {
                     accountNumber = null;
                  } else {
                     accountNumber = cursor.getString(6);
                  }

                  String activeStatus;
                  if (cursor.isNull(7)) {
                     activeStatus = null;
                  } else {
                     activeStatus = cursor.getString(7);
                  }

                  String assetClass;
                  if (cursor.isNull(8)) {
                     assetClass = null;
                  } else {
                     assetClass = cursor.getString(8);
                  }

                  String status;
                  if (cursor.isNull(9)) {
                     status = null;
                  } else {
                     status = cursor.getString(9);
                  }

                  Long userId;
                  if (cursor.isNull(10)) {
                     userId = null;
                  } else {
                     userId = cursor.getLong(10);
                  }

                  Integer active;
                  if (cursor.isNull(11)) {
                     active = null;
                  } else {
                     active = cursor.getInt(11);
                  }

                  Integer deleted;
                  if (cursor.isNull(12)) {
                     deleted = null;
                  } else {
                     deleted = cursor.getInt(12);
                  }

                  Integer ownBank;
                  if (cursor.isNull(13)) {
                     ownBank = null;
                  } else {
                     ownBank = cursor.getInt(13);
                  }

                  String routingNumber;
                  if (cursor.isNull(14)) {
                     routingNumber = null;
                  } else {
                     routingNumber = cursor.getString(14);
                  }

                  Integer usedForRules;
                  if (cursor.isNull(15)) {
                     usedForRules = null;
                  } else {
                     usedForRules = cursor.getInt(15);
                  }

                  Long availableBalance;
                  if (cursor.isNull(16)) {
                     availableBalance = null;
                  } else {
                     availableBalance = cursor.getLong(16);
                  }

                  Long currentBalance;
                  if (cursor.isNull(17)) {
                     currentBalance = null;
                  } else {
                     currentBalance = cursor.getLong(17);
                  }

                  String usableAsFundingSource;
                  if (cursor.isNull(18)) {
                     usableAsFundingSource = null;
                  } else {
                     usableAsFundingSource = cursor.getString(18);
                  }

                  String extendedAccountId;
                  if (cursor.isNull(19)) {
                     extendedAccountId = null;
                  } else {
                     extendedAccountId = cursor.getString(19);
                  }

                  Long upcomingDeposits;
                  if (cursor.isNull(20)) {
                     upcomingDeposits = null;
                  } else {
                     upcomingDeposits = cursor.getLong(20);
                  }

                  String commentReadStatus;
                  if (cursor.isNull(21)) {
                     commentReadStatus = null;
                  } else {
                     commentReadStatus = cursor.getString(21);
                  }

                  // This uses the same constructor order as loadAllAccounts, with the same fixed
                  // positions. Both mappings have to change together whenever the SELECT or the
                  // entity gains or reorders a column.
                  list.add(new AccountEntity(id, bankJson, bankConnectionId, created, modified, accountName, accountNumber, activeStatus, assetClass, status, userId, active, deleted, ownBank, routingNumber, usedForRules, availableBalance, currentBalance, usableAsFundingSource, extendedAccountId, upcomingDeposits, commentReadStatus));
               }
            } finally {
               // Only the cursor is closed per emission. The query stays acquired because the next
               // invalidation calls this same callable again.
               cursor.close();
            }

            return list;
         }

         // The query is reused on every emission, so it is only released once the stream is collected.
         @Override
         protected void finalize() {
            // release hands the query back to Room's pool. The captured object must not serve any
            // later emission after this point.
            query.release();
         }
      });
   }

   @Override
   public io.reactivex.Flowable<List<AccountEntity>> observeAccountsByBankConnection(long connectionId) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Accounts WHERE bankConnectionId = ?", 1);
      // The argument is bound once, at creation, and every later emission reuses this binding.
      // observeAccountsByBankConnection(7) therefore keeps filtering on 7 for the life of the
      // stream.
      query.bindLong(1, connectionId);
      return RxRoom.createFlowable(this.database, false, new String[]{"Accounts"}, new Callable<List<AccountEntity>>() {
         @Override
         public List<AccountEntity> call() throws Exception {
            Cursor cursor = androidx.room.util.DBUtil.query(AccountDaoImpl.this.database, query, false, null);

            List<AccountEntity> list;
            try {
               // SELECT * returns the table's own column order, which need not match the
               // constructor, so each index is resolved by name once per run before the loop. A
               // missing column throws IllegalArgumentException instead of silently reading the
               // wrong column.
               int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int bankJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankJson");
               int bankConnectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankConnectionId");
               int createdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created");
               int modifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "modified");
               int accountNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountName");
               int accountNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountNumber");
               int activeStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activeStatus");
               int assetClassIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "assetClass");
               int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
               int activeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "active");
               int deletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
               // The torrevikBank column is looked up here and kept in ownBankIndex. It feeds the
               // same constructor position as in the other read paths.
               int ownBankIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "torrevikBank");
               int routingNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "routingNumber");
               int usedForRulesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "usedForRules");
               int availableBalanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "availableBalance");
               int currentBalanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "currentBalance");
               int usableAsFundingSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "usableAsFundingSource");
               int extendedAccountIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extendedAccountId");
               int upcomingDepositsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "upcomingDeposits");
               int commentReadStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "commentReadStatus");
               list = new ArrayList<>(cursor.getCount());

               // The loop body does the same NULL-aware mapping as loadAllAccounts, using the
               // resolved indices where that method uses fixed positions.
               while (cursor.moveToNext()) {
                  Long id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getLong(idIndex);
                  }

                  String bankJson;
                  if (cursor.isNull(bankJsonIndex)) {
                     bankJson = null;
                  } else {
                     bankJson = cursor.getString(bankJsonIndex);
                  }

                  Long bankConnectionId;
                  if (cursor.isNull(bankConnectionIdIndex)) {
                     bankConnectionId = null;
                  } else {
                     bankConnectionId = cursor.getLong(bankConnectionIdIndex);
                  }

                  String created;
                  if (cursor.isNull(createdIndex)) {
                     created = null;
                  } else {
                     created = cursor.getString(createdIndex);
                  }

                  String modified;
                  if (cursor.isNull(modifiedIndex)) {
                     modified = null;
                  } else {
                     modified = cursor.getString(modifiedIndex);
                  }

                  String accountName;
                  if (cursor.isNull(accountNameIndex)) {
                     accountName = null;
                  } else {
                     accountName = cursor.getString(accountNameIndex);
                  }

                  String accountNumber;
                  if (cursor.isNull(accountNumberIndex)) {
                     accountNumber = null;
                  } else {
                     accountNumber = cursor.getString(accountNumberIndex);
                  }

                  String activeStatus;
                  if (cursor.isNull(activeStatusIndex)) {
                     activeStatus = null;
                  } else {
                     activeStatus = cursor.getString(activeStatusIndex);
                  }

                  String assetClass;
                  if (cursor.isNull(assetClassIndex)) {
                     assetClass = null;
                  } else {
                     assetClass = cursor.getString(assetClassIndex);
                  }

                  String status;
                  if (cursor.isNull(statusIndex)) {
                     status = null;
                  } else {
                     status = cursor.getString(statusIndex);
                  }

                  Long userId;
                  if (cursor.isNull(userIdIndex)) {
                     userId = null;
                  } else {
                     userId = cursor.getLong(userIdIndex);
                  }

                  Integer active;
                  if (cursor.isNull(activeIndex)) {
                     active = null;
                  } else {
                     active = cursor.getInt(activeIndex);
                  }

                  Integer deleted;
                  if (cursor.isNull(deletedIndex)) {
                     deleted = null;
                  } else {
                     deleted = cursor.getInt(deletedIndex);
                  }

                  Integer ownBank;
                  if (cursor.isNull(ownBankIndex)) {
                     ownBank = null;
                  } else {
                     ownBank = cursor.getInt(ownBankIndex);
                  }

                  String routingNumber;
                  if (cursor.isNull(routingNumberIndex)) {
                     routingNumber = null;
                  } else {
                     routingNumber = cursor.getString(routingNumberIndex);
                  }

                  Integer usedForRules;
                  if (cursor.isNull(usedForRulesIndex)) {
                     usedForRules = null;
                  } else {
                     usedForRules = cursor.getInt(usedForRulesIndex);
                  }

                  Long availableBalance;
                  if (cursor.isNull(availableBalanceIndex)) {
                     availableBalance = null;
                  } else {
                     availableBalance = cursor.getLong(availableBalanceIndex);
                  }

                  Long currentBalance;
                  if (cursor.isNull(currentBalanceIndex)) {
                     currentBalance = null;
                  } else {
                     currentBalance = cursor.getLong(currentBalanceIndex);
                  }

                  String usableAsFundingSource;
                  if (cursor.isNull(usableAsFundingSourceIndex)) {
                     usableAsFundingSource = null;
                  } else {
                     usableAsFundingSource = cursor.getString(usableAsFundingSourceIndex);
                  }

                  String extendedAccountId;
                  if (cursor.isNull(extendedAccountIdIndex)) {
                     extendedAccountId = null;
                  } else {
                     extendedAccountId = cursor.getString(extendedAccountIdIndex);
                  }

                  Long upcomingDeposits;
                  if (cursor.isNull(upcomingDepositsIndex)) {
                     upcomingDeposits = null;
                  } else {
                     upcomingDeposits = cursor.getLong(upcomingDepositsIndex);
                  }

                  String commentReadStatus;
                  if (cursor.isNull(commentReadStatusIndex)) {
                     commentReadStatus = null;
                  } else {
                     commentReadStatus = cursor.getString(commentReadStatusIndex);
                  }

                  list.add(new AccountEntity(id, bankJson, bankConnectionId, created, modified, accountName, accountNumber, activeStatus, assetClass, status, userId, active, deleted, ownBank, routingNumber, usedForRules, availableBalance, currentBalance, usableAsFundingSource, extendedAccountId, upcomingDeposits, commentReadStatus));
               }
            } finally {
               // The query is not released here, because the Flowable calls this callable again on
               // the next change to Accounts.
               cursor.close();
            }

            return list;
         }

         @Override
         protected void finalize() {
            // This runs when the garbage collector finalizes this callable. Only then does the
            // pooled query go back to Room for reuse.
            query.release();
         }
      });
   }

   @Override
   public Object loadAccount(long accountId, kotlin.coroutines.Continuation<? super List<AccountEntity>> continuation) {
      // LIMIT 1 caps the result at one row, so loadAccount(42) yields either a one-element list
      // holding account 42 or an empty list.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Accounts WHERE id = ? LIMIT 1", 1);
      query.bindLong(1, accountId);
      // As in loadAllAccounts, the signal lets cancellation of the calling coroutine reach the
      // running query.
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<AccountEntity>>() {
         @Override
         public List<AccountEntity> call() throws Exception {
            Cursor cursor = androidx.room.util.DBUtil.query(AccountDaoImpl.this.database, query, false, signal);

            List<AccountEntity> list;
            try {
               // Lookup by name is needed because SELECT * does not promise the constructor's
               // column order. Each index is found once, before any row is read.
               int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int bankJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankJson");
               int bankConnectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankConnectionId");
               int createdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created");
               int modifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "modified");
               int accountNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountName");
               int accountNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountNumber");
               int activeStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activeStatus");
               int assetClassIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "assetClass");
               int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
               int activeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "active");
               int deletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
               int ownBankIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "torrevikBank");
               int routingNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "routingNumber");
               int usedForRulesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "usedForRules");
               int availableBalanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "availableBalance");
               int currentBalanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "currentBalance");
               int usableAsFundingSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "usableAsFundingSource");
               int extendedAccountIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extendedAccountId");
               int upcomingDepositsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "upcomingDeposits");
               int commentReadStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "commentReadStatus");
               list = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  Long id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getLong(idIndex);
                  }

                  String bankJson;
                  if (cursor.isNull(bankJsonIndex)) {
                     bankJson = null;
                  } else {
                     bankJson = cursor.getString(bankJsonIndex);
                  }

                  Long bankConnectionId;
                  if (cursor.isNull(bankConnectionIdIndex)) {
                     bankConnectionId = null;
                  } else {
                     bankConnectionId = cursor.getLong(bankConnectionIdIndex);
                  }

                  String created;
                  if (cursor.isNull(createdIndex)) {
                     created = null;
                  } else {
                     created = cursor.getString(createdIndex);
                  }

                  String modified;
                  if (cursor.isNull(modifiedIndex)) {
                     modified = null;
                  } else {
                     modified = cursor.getString(modifiedIndex);
                  }

                  String accountName;
                  if (cursor.isNull(accountNameIndex)) {
                     accountName = null;
                  } else {
                     accountName = cursor.getString(accountNameIndex);
                  }

                  String accountNumber;
                  if (cursor.isNull(accountNumberIndex)) {
                     accountNumber = null;
                  } else {
                     accountNumber = cursor.getString(accountNumberIndex);
                  }

                  String activeStatus;
                  if (cursor.isNull(activeStatusIndex)) {
                     activeStatus = null;
                  } else {
                     activeStatus = cursor.getString(activeStatusIndex);
                  }

                  String assetClass;
                  if (cursor.isNull(assetClassIndex)) {
                     assetClass = null;
                  } else {
                     assetClass = cursor.getString(assetClassIndex);
                  }

                  String status;
                  if (cursor.isNull(statusIndex)) {
                     status = null;
                  } else {
                     status = cursor.getString(statusIndex);
                  }

                  Long userId;
                  if (cursor.isNull(userIdIndex)) {
                     userId = null;
                  } else {
                     userId = cursor.getLong(userIdIndex);
                  }

                  Integer active;
                  if (cursor.isNull(activeIndex)) {
                     active = null;
                  } else {
                     active = cursor.getInt(activeIndex);
                  }

                  Integer deleted;
                  if (cursor.isNull(deletedIndex)) {
                     deleted = null;
                  } else {
                     deleted = cursor.getInt(deletedIndex);
                  }

                  Integer ownBank;
                  if (cursor.isNull(ownBankIndex)) {
                     ownBank = null;
                  } else {
                     ownBank = cursor.getInt(ownBankIndex);
                  }

                  String routingNumber;
                  if (cursor.isNull(routingNumberIndex)) {
                     routingNumber = null;
                  } else {
                     routingNumber = cursor.getString(routingNumberIndex);
                  }

                  Integer usedForRules;
                  if (cursor.isNull(usedForRulesIndex)) {
                     usedForRules = null;
                  } else {
                     usedForRules = cursor.getInt(usedForRulesIndex);
                  }

                  Long availableBalance;
                  if (cursor.isNull(availableBalanceIndex)) {
                     availableBalance = null;
                  } else {
                     availableBalance = cursor.getLong(availableBalanceIndex);
                  }

                  Long currentBalance;
                  if (cursor.isNull(currentBalanceIndex)) {
                     currentBalance = null;
                  } else {
                     currentBalance = cursor.getLong(currentBalanceIndex);
                  }

                  String usableAsFundingSource;
                  if (cursor.isNull(usableAsFundingSourceIndex)) {
                     usableAsFundingSource = null;
                  } else {
                     usableAsFundingSource = cursor.getString(usableAsFundingSourceIndex);
                  }

                  String extendedAccountId;
                  if (cursor.isNull(extendedAccountIdIndex)) {
                     extendedAccountId = null;
                  } else {
                     extendedAccountId = cursor.getString(extendedAccountIdIndex);
                  }

                  Long upcomingDeposits;
                  if (cursor.isNull(upcomingDepositsIndex)) {
                     upcomingDeposits = null;
                  } else {
                     upcomingDeposits = cursor.getLong(upcomingDepositsIndex);
                  }

                  String commentReadStatus;
                  if (cursor.isNull(commentReadStatusIndex)) {
                     commentReadStatus = null;
                  } else {
                     commentReadStatus = cursor.getString(commentReadStatusIndex);
                  }

                  list.add(new AccountEntity(id, bankJson, bankConnectionId, created, modified, accountName, accountNumber, activeStatus, assetClass, status, userId, active, deleted, ownBank, routingNumber, usedForRules, availableBalance, currentBalance, usableAsFundingSource, extendedAccountId, upcomingDeposits, commentReadStatus));
               }
            } finally {
               // Unlike the Flowable variants, this one-shot read releases its query straight
               // after its single run.
               cursor.close();
               query.release();
            }

            return list;
         }
      }, continuation);
   }

   @Override
   public Object saveAccounts(final List<AccountEntity> accounts, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // Passing true selects Room's transaction executor. The callable then begins and ends the
      // transaction itself.
      return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
         @Override
         public kotlin.Unit call() throws Exception {
            AccountDaoImpl.this.database.beginTransaction();

            kotlin.Unit result;
            try {
               // Each entity runs through INSERT OR REPLACE. If two accounts in one list collide
               // on a unique key, only the later one remains stored.
               AccountDaoImpl.this.insertionAdapter.insert(accounts);
               AccountDaoImpl.this.database.setTransactionSuccessful();
               result = kotlin.Unit.INSTANCE;
            } finally {
               AccountDaoImpl.this.database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object saveAccount(final AccountEntity account, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
         @Override
         public kotlin.Unit call() throws Exception {
            AccountDaoImpl.this.database.beginTransaction();

            kotlin.Unit result;
            try {
               // If this insert throws, the success mark is skipped, the finally block rolls back,
               // and the exception resumes the caller's coroutine as a failure.
               AccountDaoImpl.this.insertionAdapter.insert(account);
               AccountDaoImpl.this.database.setTransactionSuccessful();
               result = kotlin.Unit.INSTANCE;
            } finally {
               AccountDaoImpl.this.database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public void deleteAllAccounts() {
      // Same guard as insertAccounts. Calling this from the body that replaceWithAccountsV2 runs
      // inside withTransaction therefore throws instead of opening a second, unrelated
      // transaction.
      this.database.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // The statement is released after endTransaction, inside finally, so a failing delete
         // still returns it for the next caller.
         this.deleteAllStatement.release(statement);
      }

   }

   @Override
   public io.reactivex.Flowable<List<AccountEntity>> observeAccount(long accountId) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Accounts WHERE id = ? LIMIT 1", 1);
      // The id is bound once, and the stream follows that id for its whole life.
      query.bindLong(1, accountId);
      // Any write to Accounts re-runs this query, even one that touches only other ids, so the
      // same one-element list may be emitted again.
      return RxRoom.createFlowable(this.database, false, new String[]{"Accounts"}, new Callable<List<AccountEntity>>() {
         @Override
         public List<AccountEntity> call() throws Exception {
            Cursor cursor = androidx.room.util.DBUtil.query(AccountDaoImpl.this.database, query, false, null);

            List<AccountEntity> list;
            try {
               int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int bankJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankJson");
               int bankConnectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankConnectionId");
               int createdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created");
               int modifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "modified");
               int accountNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountName");
               int accountNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountNumber");
               int activeStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activeStatus");
               int assetClassIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "assetClass");
               int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
               int activeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "active");
               int deletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
               int ownBankIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "torrevikBank");
               int routingNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "routingNumber");
               int usedForRulesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "usedForRules");
               int availableBalanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "availableBalance");
               int currentBalanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "currentBalance");
               int usableAsFundingSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "usableAsFundingSource");
               int extendedAccountIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extendedAccountId");
               int upcomingDepositsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "upcomingDeposits");
               int commentReadStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "commentReadStatus");
               list = new ArrayList<>(cursor.getCount());

               // The loop runs at most once here because of LIMIT 1, but it keeps the same mapping
               // shape as the multi-row readers.
               while (cursor.moveToNext()) {
                  Long id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getLong(idIndex);
                  }

                  String bankJson;
                  if (cursor.isNull(bankJsonIndex)) {
                     bankJson = null;
                  } else {
                     bankJson = cursor.getString(bankJsonIndex);
                  }

                  Long bankConnectionId;
                  if (cursor.isNull(bankConnectionIdIndex)) {
                     bankConnectionId = null;
                  } else {
                     bankConnectionId = cursor.getLong(bankConnectionIdIndex);
                  }

                  String created;
                  if (cursor.isNull(createdIndex)) {
                     created = null;
                  } else {
                     created = cursor.getString(createdIndex);
                  }

                  String modified;
                  if (cursor.isNull(modifiedIndex)) {
                     modified = null;
                  } else {
                     modified = cursor.getString(modifiedIndex);
                  }

                  String accountName;
                  if (cursor.isNull(accountNameIndex)) {
                     accountName = null;
                  } else {
                     accountName = cursor.getString(accountNameIndex);
                  }

                  String accountNumber;
                  if (cursor.isNull(accountNumberIndex)) {
                     accountNumber = null;
                  } else {
                     accountNumber = cursor.getString(accountNumberIndex);
                  }

                  String activeStatus;
                  if (cursor.isNull(activeStatusIndex)) {
                     activeStatus = null;
                  } else {
                     activeStatus = cursor.getString(activeStatusIndex);
                  }

                  String assetClass;
                  if (cursor.isNull(assetClassIndex)) {
                     assetClass = null;
                  } else {
                     assetClass = cursor.getString(assetClassIndex);
                  }

                  String status;
                  if (cursor.isNull(statusIndex)) {
                     status = null;
                  } else {
                     status = cursor.getString(statusIndex);
                  }

                  Long userId;
                  if (cursor.isNull(userIdIndex)) {
                     userId = null;
                  } else {
                     userId = cursor.getLong(userIdIndex);
                  }

                  Integer active;
                  if (cursor.isNull(activeIndex)) {
                     active = null;
                  } else {
                     active = cursor.getInt(activeIndex);
                  }

                  Integer deleted;
                  if (cursor.isNull(deletedIndex)) {
                     deleted = null;
                  } else {
                     deleted = cursor.getInt(deletedIndex);
                  }

                  Integer ownBank;
                  if (cursor.isNull(ownBankIndex)) {
                     ownBank = null;
                  } else {
                     ownBank = cursor.getInt(ownBankIndex);
                  }

                  String routingNumber;
                  if (cursor.isNull(routingNumberIndex)) {
                     routingNumber = null;
                  } else {
                     routingNumber = cursor.getString(routingNumberIndex);
                  }

                  Integer usedForRules;
                  if (cursor.isNull(usedForRulesIndex)) {
                     usedForRules = null;
                  } else {
                     usedForRules = cursor.getInt(usedForRulesIndex);
                  }

                  Long availableBalance;
                  if (cursor.isNull(availableBalanceIndex)) {
                     availableBalance = null;
                  } else {
                     availableBalance = cursor.getLong(availableBalanceIndex);
                  }

                  Long currentBalance;
                  if (cursor.isNull(currentBalanceIndex)) {
                     currentBalance = null;
                  } else {
                     currentBalance = cursor.getLong(currentBalanceIndex);
                  }

                  String usableAsFundingSource;
                  if (cursor.isNull(usableAsFundingSourceIndex)) {
                     usableAsFundingSource = null;
                  } else {
                     usableAsFundingSource = cursor.getString(usableAsFundingSourceIndex);
                  }

                  String extendedAccountId;
                  if (cursor.isNull(extendedAccountIdIndex)) {
                     extendedAccountId = null;
                  } else {
                     extendedAccountId = cursor.getString(extendedAccountIdIndex);
                  }

                  Long upcomingDeposits;
                  if (cursor.isNull(upcomingDepositsIndex)) {
                     upcomingDeposits = null;
                  } else {
                     upcomingDeposits = cursor.getLong(upcomingDepositsIndex);
                  }

                  String commentReadStatus;
                  if (cursor.isNull(commentReadStatusIndex)) {
                     commentReadStatus = null;
                  } else {
                     commentReadStatus = cursor.getString(commentReadStatusIndex);
                  }

                  // Constructor order matches every other read path; the torrevikBank value goes
                  // in through ownBank.
                  list.add(new AccountEntity(id, bankJson, bankConnectionId, created, modified, accountName, accountNumber, activeStatus, assetClass, status, userId, active, deleted, ownBank, routingNumber, usedForRules, availableBalance, currentBalance, usableAsFundingSource, extendedAccountId, upcomingDeposits, commentReadStatus));
               }
            } finally {
               cursor.close();
            }

            return list;
         }

         @Override
         protected void finalize() {
            query.release();
         }
      });
   }

   @Override
   public void replaceAllAccounts(List<AccountEntity> accounts) {
      this.database.beginTransaction();

      try {
         // Passing this lets the default body act through this DAO's own methods, so its reads and
         // writes use the same database and fall inside the transaction opened just above.
         AccountDao.DefaultImpls.replaceAllAccounts(this, accounts);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
