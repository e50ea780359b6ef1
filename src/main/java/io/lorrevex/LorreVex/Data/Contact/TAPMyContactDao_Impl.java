/*
 * Stores users in the SQLite table MyContact and reads them back through Room, flattening each
 * TAPUserModel into 27 columns, five of them from its nested image and role objects. The
 * constructor builds one insertion adapter, one deletion adapter, one update adapter and one
 * shared bulk-delete statement on the same RoomDatabase. Each write method runs its adapter call
 * inside a transaction that commits only if no exception escapes. Each read method runs its own
 * SELECT, finds the columns by name and rebuilds models row by row with the same NULL and 1/0
 * boolean rules the writers use, so a model reads back as written. The exception is a nested
 * object whose fields are all null, which reads back as null. The live query reruns whenever Room
 * sees MyContact change, so writes made through this class reach its observers.
 */
package io.lorrevex.LorreVex.Data.Contact;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.lorrevex.LorreVex.Model.TAPImageURL;
import io.lorrevex.LorreVex.Model.TAPUserModel;
import io.lorrevex.LorreVex.Model.TAPUserRoleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance is tied to one RoomDatabase for its whole life. The adapters and the shared
 * statement are created once in the constructor and reused by every call, so the column mapping
 * lives in one place per operation rather than being rebuilt on each call.
 */
public final class TAPMyContactDao_Impl implements TAPMyContactDao {
  /**
   * Database every statement in this class runs against. Its transaction calls give the write
   * methods all-or-nothing behavior, and its invalidation tracker drives getAllMyContactLive.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder for whole users. Both insert overloads
   * share it, so their column mapping cannot drift apart.
   */
  private final EntityInsertionAdapter<TAPUserModel> __insertionAdapterOfTAPUserModel;

  /**
   * Removes rows by userID alone; every other field of the model passed in is ignored when
   * matching.
   */
  private final EntityDeletionOrUpdateAdapter<TAPUserModel> __deletionAdapterOfTAPUserModel;

  /**
   * Rewrites all 27 columns of the row whose userID matches. It binds 28 arguments because userID
   * appears once in SET and once more in WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<TAPUserModel> __updateAdapterOfTAPUserModel;

  /**
   * Prepared once and handed out through acquire and release, so deleteAllContact can reuse one
   * compiled DELETE across calls instead of compiling it each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContact;

  /**
   * Nothing is read or written here: the adapters compile their SQL only when first acquired, so
   * building this object does not touch the database.
   */
  public TAPMyContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTAPUserModel = new EntityInsertionAdapter<TAPUserModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with a stored one, such as one with the same
        // userID (the delete and update statements pick rows by userID), makes SQLite delete the
        // old row and insert the new one. Columns are not merged: a field that is null in the
        // model becomes NULL in the table instead of keeping its old value. Example: a stored user
        // whose bio is "hi", inserted again with getBio() returning null, ends up with bio NULL.
        // The 27 placeholders must stay in the order of the column list and of the bind indexes
        // below.
        return "INSERT OR REPLACE INTO `MyContact` (`userID`,`xcUserID`,`name`,`username`,`email`,`phoneNumber`,`phoneWithCode`,`bio`,`lastLogin`,`lastActivity`,`requireChangePassword`,`created`,`updated`,`deleted`,`isRequestPending`,`isEmailVerified`,`isPhoneVerified`,`isRequestAccepted`,`isOnline`,`countryID`,`countryCallingCode`,`isContact`,`fullsize`,`thumbnail`,`code`,`roleName`,`roleIconURL`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 27 in column-list order. Every nullable getter is tested first
      // because bindString rejects null and bindLong takes a primitive, so a null would throw; a
      // null value instead binds SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, TAPUserModel value) {
        // userID goes first; the delete and update statements match rows on this same value.
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getXcUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getXcUserID());
        }
        // The model's full name is stored in the column called name, which is the column the list
        // queries sort on and the searches match against.
        if (value.getFullname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullname());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        // getPhone is stored in the phoneNumber column; every reader below uses the same pairing.
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getPhoneWithCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneWithCode());
        }
        if (value.getBio() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBio());
        }
        // Long values such as lastLogin are bound unchanged as 64-bit integers; no unit conversion
        // happens on the way in or out.
        if (value.getLastLogin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLastLogin());
        }
        if (value.getLastActivity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLastActivity());
        }
        // SQLite has no boolean type, so each nullable Boolean goes through a temporary Integer:
        // true becomes 1, false becomes 0 and null stays null. Keeping null separate lets readers
        // restore all three states instead of turning an unknown flag into false.
        final Integer _tmp;
        if (value.getRequireChangePassword() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRequireChangePassword() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // created, updated and deleted are bound as longs when present. The soft-delete filter in
        // the list queries reads deleted, where NULL and 0 both count as not deleted.
        if (value.getCreated() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUpdated());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDeleted());
        }
        // Same three-way 1/0/NULL mapping for the pending-request flag, at position 15.
        final Integer _tmp_1;
        if (value.getRequestPending() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRequestPending() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getEmailVerified() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        // The phone-verified flag uses the same mapping at position 17; the readers turn any
        // nonzero value back into true.
        final Integer _tmp_3;
        if (value.getPhoneVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getPhoneVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getRequestAccepted() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getRequestAccepted() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        // Online flag at position 19, mapped like the other booleans; a null model value stays
        // NULL.
        final Integer _tmp_5;
        if (value.getOnline() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getOnline() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        // countryID is an Integer in the model and is widened to long for binding; it is read back
        // with getInt.
        if (value.getCountryID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCountryID());
        }
        if (value.getCountryCallingCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCountryCallingCode());
        }
        // isContact is bound as the raw integer the model holds, not through the 1/0 boolean
        // mapping, so a value such as 2 is stored unchanged. The list queries later test it for
        // exactly 1 or exactly 0.
        if (value.getIsContact() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getIsContact());
        }
        // The nested image object is flattened into the fullsize and thumbnail columns. A null
        // object binds NULL to both, the same result as an object whose two fields are both null,
        // which is why the readers cannot tell those two cases apart.
        final TAPImageURL _tmpImageURL = value.getImageURL();
        if (_tmpImageURL != null) {
          if (_tmpImageURL.getFullsize() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpImageURL.getFullsize());
          }
          if (_tmpImageURL.getThumbnail() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpImageURL.getThumbnail());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // The role object spreads over code, roleName and roleIconURL. A null role writes three
        // NULLs, so after a read a missing role and one with all three fields null look the same.
        final TAPUserRoleModel _tmpUserRole = value.getUserRole();
        if (_tmpUserRole != null) {
          if (_tmpUserRole.getCode() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpUserRole.getCode());
          }
          if (_tmpUserRole.getName() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpUserRole.getName());
          }
          if (_tmpUserRole.getIconURL() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpUserRole.getIconURL());
          }
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    this.__deletionAdapterOfTAPUserModel = new EntityDeletionOrUpdateAdapter<TAPUserModel>(__db) {
      @Override
      public String createQuery() {
        // userID = ? never matches when the bound userID is NULL, because in SQL a comparison with
        // NULL is never true, so deleting a model without an ID removes nothing.
        return "DELETE FROM `MyContact` WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TAPUserModel value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
      }
    };
    this.__updateAdapterOfTAPUserModel = new EntityDeletionOrUpdateAdapter<TAPUserModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, and the transaction
        // around it in update then rolls back. The trailing WHERE userID = ? selects the row, and
        // because SET userID receives the same value the key never changes through this path. If
        // no row has that userID nothing is written and no error is raised, whereas insert would
        // create the row.
        return "UPDATE OR ABORT `MyContact` SET `userID` = ?,`xcUserID` = ?,`name` = ?,`username` = ?,`email` = ?,`phoneNumber` = ?,`phoneWithCode` = ?,`bio` = ?,`lastLogin` = ?,`lastActivity` = ?,`requireChangePassword` = ?,`created` = ?,`updated` = ?,`deleted` = ?,`isRequestPending` = ?,`isEmailVerified` = ?,`isPhoneVerified` = ?,`isRequestAccepted` = ?,`isOnline` = ?,`countryID` = ?,`countryCallingCode` = ?,`isContact` = ?,`fullsize` = ?,`thumbnail` = ?,`code` = ?,`roleName` = ?,`roleIconURL` = ? WHERE `userID` = ?";
      }

      // Positions 1 to 27 are bound exactly as in the insertion binder. A column that is added or
      // moved has to change both binders and every reader together, or values land in the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, TAPUserModel value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getXcUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getXcUserID());
        }
        if (value.getFullname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullname());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getPhoneWithCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneWithCode());
        }
        if (value.getBio() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBio());
        }
        if (value.getLastLogin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLastLogin());
        }
        if (value.getLastActivity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLastActivity());
        }
        // Same 1/0/NULL mapping as on insert, so an update and a re-insert of the same model leave
        // identical stored flag values.
        final Integer _tmp;
        if (value.getRequireChangePassword() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRequireChangePassword() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getCreated() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUpdated());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDeleted());
        }
        final Integer _tmp_1;
        if (value.getRequestPending() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRequestPending() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getEmailVerified() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getPhoneVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getPhoneVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getRequestAccepted() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getRequestAccepted() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getOnline() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getOnline() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        if (value.getCountryID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCountryID());
        }
        if (value.getCountryCallingCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCountryCallingCode());
        }
        // isContact is written as its raw integer here too; updating a user can move it between
        // the contact and non-contact lists by changing this value alone.
        if (value.getIsContact() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getIsContact());
        }
        // The image object is flattened into the same two columns as on insert, with NULLs for
        // both when it is missing.
        final TAPImageURL _tmpImageURL = value.getImageURL();
        if (_tmpImageURL != null) {
          if (_tmpImageURL.getFullsize() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpImageURL.getFullsize());
          }
          if (_tmpImageURL.getThumbnail() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpImageURL.getThumbnail());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // Role columns 25 to 27 are filled as in the insertion binder, three NULLs when the role
        // is null.
        final TAPUserRoleModel _tmpUserRole = value.getUserRole();
        if (_tmpUserRole != null) {
          if (_tmpUserRole.getCode() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpUserRole.getCode());
          }
          if (_tmpUserRole.getName() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpUserRole.getName());
          }
          if (_tmpUserRole.getIconURL() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpUserRole.getIconURL());
          }
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // Position 28 fills the WHERE clause. It repeats the model's own userID rather than taking
        // a separate old key, so this statement cannot move a row to a new userID.
        if (value.getUserID() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUserID());
        }
      }
    };
    // Removes every row of MyContact: contacts, non-contacts and soft-deleted rows alike. Taking
    // no arguments is what lets one compiled copy be shared between calls.
    this.__preparedStmtOfDeleteAllContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MyContact";
        return _query;
      }
    };
  }

  /**
   * Writes all given users in one transaction. If binding or executing any of them throws, for
   * example when a null element reaches the binder, the commit mark is skipped and endTransaction
   * rolls back the users written earlier in the same call. An empty array commits an empty
   * transaction and changes nothing. When two elements share a userID, the later one replaces the
   * earlier and is the row left behind.
   */
  @Override
  public void insert(final TAPUserModel... user) {
    // Room check that throws if this blocking call is made from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTAPUserModel.insert(user);
      // Marked successful only after the adapter returns, so an exception jumps past this line and
      // the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs: it commits when the transaction was marked successful and rolls back
      // otherwise. If the caller already holds a transaction this one nests inside it, and a
      // rollback here makes the outer transaction fail too.
      __db.endTransaction();
    }
  }

  /**
   * List form of insert with the same transaction and replace behavior. Elements are written in
   * iteration order, so for two entries with the same userID the later one is stored.
   */
  @Override
  public void insert(final List<TAPUserModel> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTAPUserModel.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given user by userID inside one transaction. Users not in the table are skipped
   * without error, and an exception part-way rolls back the deletions already made in this call.
   */
  @Override
  public void delete(final TAPUserModel... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the prepared DELETE once per element and sums the rows affected, but
      // the total is discarded here, so callers cannot tell how many users were actually removed.
      __deletionAdapterOfTAPUserModel.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of delete: the same key-only matching, skipping of absent users and all-or-nothing
   * rollback.
   */
  @Override
  public void delete(final List<TAPUserModel> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTAPUserModel.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one stored user in place. Unlike insert, a user whose userID is not stored is not
   * added, and the call still returns normally.
   */
  @Override
  public void update(final TAPUserModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 when no row matches, but the value is
      // dropped, so a missed update cannot be seen from this method.
      __updateAdapterOfTAPUserModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties MyContact inside a transaction. Because the table changes, observers of
   * getAllMyContactLive receive an empty list after the commit.
   */
  @Override
  public void deleteAllContact() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, so the compiled DELETE is not handed to another caller while this one still uses it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContact.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; it is not used, and deleting from
      // an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next call reuse this compiled statement; without
      // the release each later call would compile a new one.
      __preparedStmtOfDeleteAllContact.release(_stmt);
    }
  }

  /**
   * Returns every row with no filter and no ORDER BY, so soft-deleted users and non-contacts are
   * included, unlike the other list queries, and the order is whatever SQLite yields. An empty
   * table gives an empty list, not null.
   */
  @Override
  public List<TAPUserModel> getAllUserData() {
    final String _sql = "select * from MyContact";
    // Pooled query object with zero bind arguments; the finally block has to release it so the
    // pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT on the calling thread and blocks until the cursor is ready; null passes no
    // cancellation signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. Each lookup throws if the
      // column is missing, so a table lacking one of these 27 columns fails here instead of
      // filling fields from the wrong column.
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfXcUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "xcUserID");
      // The column called name fills the model's full name; roleName, looked up further down, is a
      // separate column for the role's own name.
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneWithCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWithCode");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
      final int _cursorIndexOfRequireChangePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "requireChangePassword");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfRequestPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestPending");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      final int _cursorIndexOfRequestAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestAccepted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfCountryID = CursorUtil.getColumnIndexOrThrow(_cursor, "countryID");
      final int _cursorIndexOfCountryCallingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCallingCode");
      final int _cursorIndexOfIsContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isContact");
      final int _cursorIndexOfFullsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fullsize");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "roleIconURL");
      // Presized to the cursor's row count so the list does not have to grow while rows are added.
      final List<TAPUserModel> _result = new ArrayList<TAPUserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TAPUserModel _item;
        final TAPImageURL _tmpImageURL;
        // An image object is created only when at least one of its two columns is non-null. A user
        // written with an image whose fullsize and thumbnail were both null therefore reads back
        // with no image object at all. With only a thumbnail stored, the object exists and its
        // fullsize is null.
        if (! (_cursor.isNull(_cursorIndexOfFullsize) && _cursor.isNull(_cursorIndexOfThumbnail))) {
          _tmpImageURL = new TAPImageURL();
          if (_cursor.isNull(_cursorIndexOfFullsize)) {
            _tmpImageURL.setFullsize(null);
          } else {
            _tmpImageURL.setFullsize(_cursor.getString(_cursorIndexOfFullsize));
          }
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpImageURL.setThumbnail(null);
          } else {
            _tmpImageURL.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
          }
        }  else  {
          _tmpImageURL = null;
        }
        final TAPUserRoleModel _tmpUserRole;
        // The role follows the same rule over three columns: when code, roleName and roleIconURL
        // are all NULL the role is null, and if any one is set an object is built with the other
        // fields left null.
        if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIconURL))) {
          _tmpUserRole = new TAPUserRoleModel();
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpUserRole.setCode(null);
          } else {
            _tmpUserRole.setCode(_cursor.getString(_cursorIndexOfCode));
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpUserRole.setName(null);
          } else {
            _tmpUserRole.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfIconURL)) {
            _tmpUserRole.setIconURL(null);
          } else {
            _tmpUserRole.setIconURL(_cursor.getString(_cursorIndexOfIconURL));
          }
        }  else  {
          _tmpUserRole = null;
        }
        // Fields are copied one at a time through setters. The isNull test before each one is
        // needed because getString, getLong and getInt cannot report NULL as a Java null, so
        // without it a missing timestamp would come back as a number.
        _item = new TAPUserModel();
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _item.setUserID(null);
        } else {
          _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
        }
        if (_cursor.isNull(_cursorIndexOfXcUserID)) {
          _item.setXcUserID(null);
        } else {
          _item.setXcUserID(_cursor.getString(_cursorIndexOfXcUserID));
        }
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _item.setFullname(null);
        } else {
          _item.setFullname(_cursor.getString(_cursorIndexOfFullname));
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.setUsername(null);
        } else {
          _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.setEmail(null);
        } else {
          _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.setPhone(null);
        } else {
          _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfPhoneWithCode)) {
          _item.setPhoneWithCode(null);
        } else {
          _item.setPhoneWithCode(_cursor.getString(_cursorIndexOfPhoneWithCode));
        }
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _item.setBio(null);
        } else {
          _item.setBio(_cursor.getString(_cursorIndexOfBio));
        }
        // Long columns come back as Long, so a NULL lastLogin stays null instead of reading as 0.
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _item.setLastLogin(null);
        } else {
          _item.setLastLogin(_cursor.getLong(_cursorIndexOfLastLogin));
        }
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _item.setLastActivity(null);
        } else {
          _item.setLastActivity(_cursor.getLong(_cursorIndexOfLastActivity));
        }
        // Flags are read as int and turned back into Boolean: NULL gives null, 0 gives false and
        // any other value gives true. Example: a stored 2 reads as true and is written as 1 on the
        // next insert or update.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequireChangePassword)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequireChangePassword);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.setRequireChangePassword(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _item.setCreated(null);
        } else {
          _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        }
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _item.setUpdated(null);
        } else {
          _item.setUpdated(_cursor.getLong(_cursorIndexOfUpdated));
        }
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getLong(_cursorIndexOfDeleted));
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequestPending)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequestPending);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.setRequestPending(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.setEmailVerified(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneVerified);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _item.setPhoneVerified(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRequestAccepted)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfRequestAccepted);
        }
        final Boolean _tmp_9;
        if (_tmp_8 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_8 != 0;
        }
        _item.setRequestAccepted(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfOnline);
        }
        final Boolean _tmp_11;
        if (_tmp_10 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_10 != 0;
        }
        _item.setOnline(_tmp_11);
        // countryID is read with getInt, matching the Integer it was bound from.
        if (_cursor.isNull(_cursorIndexOfCountryID)) {
          _item.setCountryID(null);
        } else {
          _item.setCountryID(_cursor.getInt(_cursorIndexOfCountryID));
        }
        if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
          _item.setCountryCallingCode(null);
        } else {
          _item.setCountryCallingCode(_cursor.getString(_cursorIndexOfCountryCallingCode));
        }
        // isContact comes back as the raw integer stored, so a value other than 0 or 1 survives
        // here even though the contact and non-contact queries skip such rows.
        if (_cursor.isNull(_cursorIndexOfIsContact)) {
          _item.setIsContact(null);
        } else {
          _item.setIsContact(_cursor.getInt(_cursorIndexOfIsContact));
        }
        // The nested objects built at the start of the row are attached last; either can be null
        // under the all-columns-NULL rule.
        _item.setImageURL(_tmpImageURL);
        _item.setUserRole(_tmpUserRole);
        _result.add(_item);
      }
      // A new list is built on each call and the cursor is fully read before it is returned, so
      // the list does not depend on the cursor afterwards.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, such as for a
      // missing column, so neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns users whose isContact is exactly 1 and whose deleted value is NULL or 0, sorted by
   * name ignoring ASCII case and then by userID where names compare equal. Example: names "bob",
   * "Alice" and "alice" sort with "Alice" and "alice" first, in userID order between them, and
   * "bob" last.
   */
  @Override
  public List<TAPUserModel> getAllMyContact() {
    // A row whose isContact is NULL or anything but 1 is left out, and any nonzero deleted value,
    // such as a timestamp, hides the row. NOCASE folds only the ASCII letters A to Z, so other
    // characters compare by their raw codes, and rows with a NULL name sort first.
    final String _sql = "select * from MyContact where isContact = 1 and (deleted is null or deleted = 0) order by name collate nocase asc, userID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread and blocks until the query starts returning rows; mapping then
    // happens row by row in the loop below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name index lookup as getAllUserData. Because of SELECT *, the columns are whatever
      // the table holds, so each required name is checked here before any row is read.
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfXcUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "xcUserID");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneWithCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWithCode");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
      final int _cursorIndexOfRequireChangePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "requireChangePassword");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfRequestPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestPending");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      final int _cursorIndexOfRequestAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestAccepted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfCountryID = CursorUtil.getColumnIndexOrThrow(_cursor, "countryID");
      final int _cursorIndexOfCountryCallingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCallingCode");
      final int _cursorIndexOfIsContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isContact");
      final int _cursorIndexOfFullsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fullsize");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "roleIconURL");
      // Presized to the number of filtered rows, which is known once the cursor has been created.
      final List<TAPUserModel> _result = new ArrayList<TAPUserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TAPUserModel _item;
        final TAPImageURL _tmpImageURL;
        // Both image columns NULL means no image object. One non-null column is enough to create
        // the object, with the other field set to null.
        if (! (_cursor.isNull(_cursorIndexOfFullsize) && _cursor.isNull(_cursorIndexOfThumbnail))) {
          _tmpImageURL = new TAPImageURL();
          if (_cursor.isNull(_cursorIndexOfFullsize)) {
            _tmpImageURL.setFullsize(null);
          } else {
            _tmpImageURL.setFullsize(_cursor.getString(_cursorIndexOfFullsize));
          }
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpImageURL.setThumbnail(null);
          } else {
            _tmpImageURL.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
          }
        }  else  {
          _tmpImageURL = null;
        }
        final TAPUserRoleModel _tmpUserRole;
        // Role objects are rebuilt only when at least one of the three role columns holds a value.
        if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIconURL))) {
          _tmpUserRole = new TAPUserRoleModel();
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpUserRole.setCode(null);
          } else {
            _tmpUserRole.setCode(_cursor.getString(_cursorIndexOfCode));
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpUserRole.setName(null);
          } else {
            _tmpUserRole.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfIconURL)) {
            _tmpUserRole.setIconURL(null);
          } else {
            _tmpUserRole.setIconURL(_cursor.getString(_cursorIndexOfIconURL));
          }
        }  else  {
          _tmpUserRole = null;
        }
        // Each scalar field is copied behind a NULL test, so absent values stay null in the model
        // instead of turning into numbers or empty strings.
        _item = new TAPUserModel();
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _item.setUserID(null);
        } else {
          _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
        }
        if (_cursor.isNull(_cursorIndexOfXcUserID)) {
          _item.setXcUserID(null);
        } else {
          _item.setXcUserID(_cursor.getString(_cursorIndexOfXcUserID));
        }
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _item.setFullname(null);
        } else {
          _item.setFullname(_cursor.getString(_cursorIndexOfFullname));
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.setUsername(null);
        } else {
          _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.setEmail(null);
        } else {
          _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.setPhone(null);
        } else {
          _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfPhoneWithCode)) {
          _item.setPhoneWithCode(null);
        } else {
          _item.setPhoneWithCode(_cursor.getString(_cursorIndexOfPhoneWithCode));
        }
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _item.setBio(null);
        } else {
          _item.setBio(_cursor.getString(_cursorIndexOfBio));
        }
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _item.setLastLogin(null);
        } else {
          _item.setLastLogin(_cursor.getLong(_cursorIndexOfLastLogin));
        }
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _item.setLastActivity(null);
        } else {
          _item.setLastActivity(_cursor.getLong(_cursorIndexOfLastActivity));
        }
        // 1/0/NULL is turned back into true, false or null, with any nonzero value counting as
        // true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequireChangePassword)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequireChangePassword);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.setRequireChangePassword(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _item.setCreated(null);
        } else {
          _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        }
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _item.setUpdated(null);
        } else {
          _item.setUpdated(_cursor.getLong(_cursorIndexOfUpdated));
        }
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getLong(_cursorIndexOfDeleted));
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequestPending)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequestPending);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.setRequestPending(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.setEmailVerified(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneVerified);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _item.setPhoneVerified(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRequestAccepted)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfRequestAccepted);
        }
        final Boolean _tmp_9;
        if (_tmp_8 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_8 != 0;
        }
        _item.setRequestAccepted(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfOnline);
        }
        final Boolean _tmp_11;
        if (_tmp_10 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_10 != 0;
        }
        _item.setOnline(_tmp_11);
        if (_cursor.isNull(_cursorIndexOfCountryID)) {
          _item.setCountryID(null);
        } else {
          _item.setCountryID(_cursor.getInt(_cursorIndexOfCountryID));
        }
        if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
          _item.setCountryCallingCode(null);
        } else {
          _item.setCountryCallingCode(_cursor.getString(_cursorIndexOfCountryCallingCode));
        }
        // The WHERE clause ensures this column is 1 on every row here, so each returned model
        // reports isContact 1.
        if (_cursor.isNull(_cursorIndexOfIsContact)) {
          _item.setIsContact(null);
        } else {
          _item.setIsContact(_cursor.getInt(_cursorIndexOfIsContact));
        }
        _item.setImageURL(_tmpImageURL);
        _item.setUserRole(_tmpUserRole);
        _result.add(_item);
      }
      // Returns an empty list, not null, when no contact passes the filter.
      return _result;
    } finally {
      // Cursor and pooled query are released on every exit path, normal or exceptional.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counterpart of getAllMyContact for rows whose isContact is exactly 0, with the same
   * soft-delete filter and the same case-insensitive name order, ties broken by userID. A row
   * whose isContact is NULL or 2 shows up in neither list, only in getAllUserData.
   */
  @Override
  public List<TAPUserModel> getNonContactUsers() {
    // Only the isContact test differs from the contact query; since a row cannot be both 0 and 1,
    // the two lists never share a user.
    final String _sql = "select * from MyContact where isContact = 0 and (deleted is null or deleted = 0) order by name collate nocase asc, userID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocking query on the calling thread, like the other non-live reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfXcUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "xcUserID");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneWithCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWithCode");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
      final int _cursorIndexOfRequireChangePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "requireChangePassword");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfRequestPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestPending");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      final int _cursorIndexOfRequestAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestAccepted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfCountryID = CursorUtil.getColumnIndexOrThrow(_cursor, "countryID");
      final int _cursorIndexOfCountryCallingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCallingCode");
      final int _cursorIndexOfIsContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isContact");
      final int _cursorIndexOfFullsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fullsize");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "roleIconURL");
      // Presized from the cursor's count before mapping starts.
      final List<TAPUserModel> _result = new ArrayList<TAPUserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TAPUserModel _item;
        final TAPImageURL _tmpImageURL;
        // Same image rule: an object only when fullsize or thumbnail is non-null.
        if (! (_cursor.isNull(_cursorIndexOfFullsize) && _cursor.isNull(_cursorIndexOfThumbnail))) {
          _tmpImageURL = new TAPImageURL();
          if (_cursor.isNull(_cursorIndexOfFullsize)) {
            _tmpImageURL.setFullsize(null);
          } else {
            _tmpImageURL.setFullsize(_cursor.getString(_cursorIndexOfFullsize));
          }
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpImageURL.setThumbnail(null);
          } else {
            _tmpImageURL.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
          }
        }  else  {
          _tmpImageURL = null;
        }
        final TAPUserRoleModel _tmpUserRole;
        // Same role rule: a null role only when all three role columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIconURL))) {
          _tmpUserRole = new TAPUserRoleModel();
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpUserRole.setCode(null);
          } else {
            _tmpUserRole.setCode(_cursor.getString(_cursorIndexOfCode));
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpUserRole.setName(null);
          } else {
            _tmpUserRole.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfIconURL)) {
            _tmpUserRole.setIconURL(null);
          } else {
            _tmpUserRole.setIconURL(_cursor.getString(_cursorIndexOfIconURL));
          }
        }  else  {
          _tmpUserRole = null;
        }
        _item = new TAPUserModel();
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _item.setUserID(null);
        } else {
          _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
        }
        if (_cursor.isNull(_cursorIndexOfXcUserID)) {
          _item.setXcUserID(null);
        } else {
          _item.setXcUserID(_cursor.getString(_cursorIndexOfXcUserID));
        }
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _item.setFullname(null);
        } else {
          _item.setFullname(_cursor.getString(_cursorIndexOfFullname));
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.setUsername(null);
        } else {
          _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.setEmail(null);
        } else {
          _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.setPhone(null);
        } else {
          _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfPhoneWithCode)) {
          _item.setPhoneWithCode(null);
        } else {
          _item.setPhoneWithCode(_cursor.getString(_cursorIndexOfPhoneWithCode));
        }
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _item.setBio(null);
        } else {
          _item.setBio(_cursor.getString(_cursorIndexOfBio));
        }
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _item.setLastLogin(null);
        } else {
          _item.setLastLogin(_cursor.getLong(_cursorIndexOfLastLogin));
        }
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _item.setLastActivity(null);
        } else {
          _item.setLastActivity(_cursor.getLong(_cursorIndexOfLastActivity));
        }
        // Requires-change-password flag restored with the three-way mapping; a stored NULL stays
        // null rather than false.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequireChangePassword)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequireChangePassword);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.setRequireChangePassword(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _item.setCreated(null);
        } else {
          _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        }
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _item.setUpdated(null);
        } else {
          _item.setUpdated(_cursor.getLong(_cursorIndexOfUpdated));
        }
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getLong(_cursorIndexOfDeleted));
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequestPending)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequestPending);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.setRequestPending(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.setEmailVerified(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneVerified);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _item.setPhoneVerified(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRequestAccepted)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfRequestAccepted);
        }
        final Boolean _tmp_9;
        if (_tmp_8 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_8 != 0;
        }
        _item.setRequestAccepted(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfOnline);
        }
        final Boolean _tmp_11;
        if (_tmp_10 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_10 != 0;
        }
        _item.setOnline(_tmp_11);
        if (_cursor.isNull(_cursorIndexOfCountryID)) {
          _item.setCountryID(null);
        } else {
          _item.setCountryID(_cursor.getInt(_cursorIndexOfCountryID));
        }
        if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
          _item.setCountryCallingCode(null);
        } else {
          _item.setCountryCallingCode(_cursor.getString(_cursorIndexOfCountryCallingCode));
        }
        // The filter ensures this column is 0 on every row here.
        if (_cursor.isNull(_cursorIndexOfIsContact)) {
          _item.setIsContact(null);
        } else {
          _item.setIsContact(_cursor.getInt(_cursorIndexOfIsContact));
        }
        _item.setImageURL(_tmpImageURL);
        _item.setUserRole(_tmpUserRole);
        _result.add(_item);
      }
      // Empty list when every stored user is a contact, soft-deleted or has an isContact other
      // than 0.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and order as getAllMyContact, returned as LiveData that runs no query until
   * observed. While it has an active observer, Room reruns the query on its background executor
   * after any committed write through this database touches MyContact, including the insert,
   * delete, update and deleteAllContact methods here, and posts the new list.
   */
  @Override
  public LiveData<List<TAPUserModel>> getAllMyContactLive() {
    final String _sql = "select * from MyContact where isContact = 1 and (deleted is null or deleted = 0) order by name collate nocase asc, userID";
    // Acquired once for the lifetime of this LiveData and reused by every rerun; with no bind
    // arguments there is nothing to rebind between runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // MyContact is the only table watched, so writes to other tables do not trigger a rerun; false
    // means a rerun is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MyContact"}, false, new Callable<List<TAPUserModel>>() {
      @Override
      public List<TAPUserModel> call() throws Exception {
        // Runs on Room's query executor, not the thread that called getAllMyContactLive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfXcUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "xcUserID");
          final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPhoneWithCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWithCode");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
          final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
          final int _cursorIndexOfRequireChangePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "requireChangePassword");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRequestPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestPending");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
          final int _cursorIndexOfRequestAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestAccepted");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfCountryID = CursorUtil.getColumnIndexOrThrow(_cursor, "countryID");
          final int _cursorIndexOfCountryCallingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCallingCode");
          final int _cursorIndexOfIsContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isContact");
          final int _cursorIndexOfFullsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fullsize");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
          final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "roleIconURL");
          // Presized from this run's row count; the size can differ between reruns as the table
          // changes.
          final List<TAPUserModel> _result = new ArrayList<TAPUserModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TAPUserModel _item;
            final TAPImageURL _tmpImageURL;
            // Image object rebuilt per run under the same both-columns-NULL rule.
            if (! (_cursor.isNull(_cursorIndexOfFullsize) && _cursor.isNull(_cursorIndexOfThumbnail))) {
              _tmpImageURL = new TAPImageURL();
              if (_cursor.isNull(_cursorIndexOfFullsize)) {
                _tmpImageURL.setFullsize(null);
              } else {
                _tmpImageURL.setFullsize(_cursor.getString(_cursorIndexOfFullsize));
              }
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpImageURL.setThumbnail(null);
              } else {
                _tmpImageURL.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
              }
            }  else  {
              _tmpImageURL = null;
            }
            final TAPUserRoleModel _tmpUserRole;
            // Role object rebuilt per run; null when all three role columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIconURL))) {
              _tmpUserRole = new TAPUserRoleModel();
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpUserRole.setCode(null);
              } else {
                _tmpUserRole.setCode(_cursor.getString(_cursorIndexOfCode));
              }
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpUserRole.setName(null);
              } else {
                _tmpUserRole.setName(_cursor.getString(_cursorIndexOfName));
              }
              if (_cursor.isNull(_cursorIndexOfIconURL)) {
                _tmpUserRole.setIconURL(null);
              } else {
                _tmpUserRole.setIconURL(_cursor.getString(_cursorIndexOfIconURL));
              }
            }  else  {
              _tmpUserRole = null;
            }
            _item = new TAPUserModel();
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _item.setUserID(null);
            } else {
              _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
            }
            if (_cursor.isNull(_cursorIndexOfXcUserID)) {
              _item.setXcUserID(null);
            } else {
              _item.setXcUserID(_cursor.getString(_cursorIndexOfXcUserID));
            }
            if (_cursor.isNull(_cursorIndexOfFullname)) {
              _item.setFullname(null);
            } else {
              _item.setFullname(_cursor.getString(_cursorIndexOfFullname));
            }
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _item.setUsername(null);
            } else {
              _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
            }
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _item.setEmail(null);
            } else {
              _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.setPhone(null);
            } else {
              _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
            }
            if (_cursor.isNull(_cursorIndexOfPhoneWithCode)) {
              _item.setPhoneWithCode(null);
            } else {
              _item.setPhoneWithCode(_cursor.getString(_cursorIndexOfPhoneWithCode));
            }
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _item.setBio(null);
            } else {
              _item.setBio(_cursor.getString(_cursorIndexOfBio));
            }
            if (_cursor.isNull(_cursorIndexOfLastLogin)) {
              _item.setLastLogin(null);
            } else {
              _item.setLastLogin(_cursor.getLong(_cursorIndexOfLastLogin));
            }
            if (_cursor.isNull(_cursorIndexOfLastActivity)) {
              _item.setLastActivity(null);
            } else {
              _item.setLastActivity(_cursor.getLong(_cursorIndexOfLastActivity));
            }
            // Flags go back to Boolean the same way as in the blocking queries, so live and
            // one-shot results agree field for field.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRequireChangePassword)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRequireChangePassword);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.setRequireChangePassword(_tmp_1);
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _item.setCreated(null);
            } else {
              _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
            }
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _item.setUpdated(null);
            } else {
              _item.setUpdated(_cursor.getLong(_cursorIndexOfUpdated));
            }
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _item.setDeleted(null);
            } else {
              _item.setDeleted(_cursor.getLong(_cursorIndexOfDeleted));
            }
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRequestPending)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRequestPending);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _item.setRequestPending(_tmp_3);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            final Boolean _tmp_5;
            if (_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _item.setEmailVerified(_tmp_5);
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneVerified);
            }
            final Boolean _tmp_7;
            if (_tmp_6 == null) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _tmp_6 != 0;
            }
            _item.setPhoneVerified(_tmp_7);
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfRequestAccepted)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfRequestAccepted);
            }
            final Boolean _tmp_9;
            if (_tmp_8 == null) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _tmp_8 != 0;
            }
            _item.setRequestAccepted(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfOnline);
            }
            final Boolean _tmp_11;
            if (_tmp_10 == null) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _tmp_10 != 0;
            }
            _item.setOnline(_tmp_11);
            if (_cursor.isNull(_cursorIndexOfCountryID)) {
              _item.setCountryID(null);
            } else {
              _item.setCountryID(_cursor.getInt(_cursorIndexOfCountryID));
            }
            if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
              _item.setCountryCallingCode(null);
            } else {
              _item.setCountryCallingCode(_cursor.getString(_cursorIndexOfCountryCallingCode));
            }
            // Always 1 here because of the WHERE clause.
            if (_cursor.isNull(_cursorIndexOfIsContact)) {
              _item.setIsContact(null);
            } else {
              _item.setIsContact(_cursor.getInt(_cursorIndexOfIsContact));
            }
            _item.setImageURL(_tmpImageURL);
            _item.setUserRole(_tmpUserRole);
            _result.add(_item);
          }
          // The list returned from call is what Room posts to the observers.
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays alive for later reruns
          // and is released in finalize.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable is garbage collected, which cannot happen
      // while the LiveData still holds it; until then the statement stays out of Room's pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts live contacts (isContact 1, deleted NULL or 0) whose userID matches the argument under
   * LIKE. LIKE ignores ASCII case and treats % and _ in the argument as wildcards, so "abc" also
   * matches a stored "ABC", and "a_c" matches "abc". The result is 0 when no live contact matches.
   */
  @Override
  public Integer checkUserInMyContacts(final String userID) {
    // No ESCAPE clause is given, so a backslash in the ID is an ordinary character; count(userID)
    // skips rows whose userID is NULL.
    final String _sql = "select count(userID) from MyContact where userID like ? and isContact = 1 and (deleted is null or deleted = 0) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The single placeholder is at index 1. A null userID binds NULL, and since LIKE with NULL is
    // never true no rows are counted.
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking query on the calling thread; only one column, the count, comes back.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // An aggregate query returns a row even when nothing matches, carrying a count of 0.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // Column 0 is the count itself; the query returns no model columns, so no name lookup is
          // done.
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor is closed, on both the normal and the
      // exceptional path.
      _statement.release();
    }
  }

  /**
   * Looks up one row by exact xcUserID, with no contact or soft-delete filter, so it can return
   * non-contacts and rows marked deleted. Returns null when nothing matches or when the argument
   * is null, since = NULL is never true. If several rows share the xcUserID, only the first one
   * the cursor yields is mapped, and without ORDER BY which row that is is not fixed.
   */
  @Override
  public TAPUserModel checkUserWithXcUserID(final String xcUserID) {
    // = compares exactly and case-sensitively, unlike the LIKE used by checkUserInMyContacts; %
    // and _ are ordinary characters here.
    final String _sql = "select * from MyContact where xcUserID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null xcUserID binds NULL, which matches no row, so the method then returns null.
    if (xcUserID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, xcUserID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookup throws on a missing column even when the query would have found no row.
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfXcUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "xcUserID");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneWithCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWithCode");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
      final int _cursorIndexOfRequireChangePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "requireChangePassword");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfRequestPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestPending");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      final int _cursorIndexOfRequestAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestAccepted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfCountryID = CursorUtil.getColumnIndexOrThrow(_cursor, "countryID");
      final int _cursorIndexOfCountryCallingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCallingCode");
      final int _cursorIndexOfIsContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isContact");
      final int _cursorIndexOfFullsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fullsize");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "roleIconURL");
      // Declared final and assigned in exactly one of the two branches below.
      final TAPUserModel _result;
      // moveToFirst fails on an empty result, which leads to the null branch at the end.
      if(_cursor.moveToFirst()) {
        final TAPImageURL _tmpImageURL;
        // Image object built only when fullsize or thumbnail has a value.
        if (! (_cursor.isNull(_cursorIndexOfFullsize) && _cursor.isNull(_cursorIndexOfThumbnail))) {
          _tmpImageURL = new TAPImageURL();
          if (_cursor.isNull(_cursorIndexOfFullsize)) {
            _tmpImageURL.setFullsize(null);
          } else {
            _tmpImageURL.setFullsize(_cursor.getString(_cursorIndexOfFullsize));
          }
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpImageURL.setThumbnail(null);
          } else {
            _tmpImageURL.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
          }
        }  else  {
          _tmpImageURL = null;
        }
        final TAPUserRoleModel _tmpUserRole;
        // Role object built only when one of its three columns has a value.
        if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIconURL))) {
          _tmpUserRole = new TAPUserRoleModel();
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpUserRole.setCode(null);
          } else {
            _tmpUserRole.setCode(_cursor.getString(_cursorIndexOfCode));
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpUserRole.setName(null);
          } else {
            _tmpUserRole.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfIconURL)) {
            _tmpUserRole.setIconURL(null);
          } else {
            _tmpUserRole.setIconURL(_cursor.getString(_cursorIndexOfIconURL));
          }
        }  else  {
          _tmpUserRole = null;
        }
        // The single result is filled in place instead of being added to a list; every field
        // follows the same NULL handling as the list queries.
        _result = new TAPUserModel();
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _result.setUserID(null);
        } else {
          _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
        }
        if (_cursor.isNull(_cursorIndexOfXcUserID)) {
          _result.setXcUserID(null);
        } else {
          _result.setXcUserID(_cursor.getString(_cursorIndexOfXcUserID));
        }
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _result.setFullname(null);
        } else {
          _result.setFullname(_cursor.getString(_cursorIndexOfFullname));
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.setUsername(null);
        } else {
          _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.setEmail(null);
        } else {
          _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.setPhone(null);
        } else {
          _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfPhoneWithCode)) {
          _result.setPhoneWithCode(null);
        } else {
          _result.setPhoneWithCode(_cursor.getString(_cursorIndexOfPhoneWithCode));
        }
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _result.setBio(null);
        } else {
          _result.setBio(_cursor.getString(_cursorIndexOfBio));
        }
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _result.setLastLogin(null);
        } else {
          _result.setLastLogin(_cursor.getLong(_cursorIndexOfLastLogin));
        }
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _result.setLastActivity(null);
        } else {
          _result.setLastActivity(_cursor.getLong(_cursorIndexOfLastActivity));
        }
        // Requires-change-password flag: NULL gives null, 0 gives false, anything else gives true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequireChangePassword)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequireChangePassword);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _result.setRequireChangePassword(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _result.setCreated(null);
        } else {
          _result.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        }
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _result.setUpdated(null);
        } else {
          _result.setUpdated(_cursor.getLong(_cursorIndexOfUpdated));
        }
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _result.setDeleted(null);
        } else {
          _result.setDeleted(_cursor.getLong(_cursorIndexOfDeleted));
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequestPending)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequestPending);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _result.setRequestPending(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _result.setEmailVerified(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneVerified);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _result.setPhoneVerified(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRequestAccepted)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfRequestAccepted);
        }
        final Boolean _tmp_9;
        if (_tmp_8 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_8 != 0;
        }
        _result.setRequestAccepted(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfOnline);
        }
        final Boolean _tmp_11;
        if (_tmp_10 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_10 != 0;
        }
        _result.setOnline(_tmp_11);
        if (_cursor.isNull(_cursorIndexOfCountryID)) {
          _result.setCountryID(null);
        } else {
          _result.setCountryID(_cursor.getInt(_cursorIndexOfCountryID));
        }
        if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
          _result.setCountryCallingCode(null);
        } else {
          _result.setCountryCallingCode(_cursor.getString(_cursorIndexOfCountryCallingCode));
        }
        // isContact is copied raw; because there is no filter it may be 0, 1, NULL or any other
        // stored integer.
        if (_cursor.isNull(_cursorIndexOfIsContact)) {
          _result.setIsContact(null);
        } else {
          _result.setIsContact(_cursor.getInt(_cursorIndexOfIsContact));
        }
        _result.setImageURL(_tmpImageURL);
        _result.setUserRole(_tmpUserRole);
      } else {
        // No matching row, so the caller receives null rather than an empty model.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed and pooled query released whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters live contacts by name using a LIKE pattern built by the caller; the keyword is used as
   * given. A plain "ann" therefore matches only names equal to "ann" ignoring ASCII case, while
   * "%ann%" matches any name containing it, such as "Joanna".
   */
  @Override
  public List<TAPUserModel> searchContactsByName(final String keyword) {
    // ESCAPE '\' lets the caller write \% or \_ for a literal percent sign or underscore; for
    // example "50\%" matches the name "50%". Sorting here uses the default binary collation,
    // unlike getAllMyContact: uppercase letters sort before lowercase, so "Zed" comes before
    // "alice". Ties on name are broken by userID.
    final String _sql = "select * from MyContact where name like ? escape '\\' and isContact = 1 and (deleted is null or deleted = 0) order by name, userID asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, and name LIKE NULL is never true, so the result is an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking query on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfXcUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "xcUserID");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneWithCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWithCode");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
      final int _cursorIndexOfRequireChangePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "requireChangePassword");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfRequestPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestPending");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      final int _cursorIndexOfRequestAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestAccepted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfCountryID = CursorUtil.getColumnIndexOrThrow(_cursor, "countryID");
      final int _cursorIndexOfCountryCallingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCallingCode");
      final int _cursorIndexOfIsContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isContact");
      final int _cursorIndexOfFullsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fullsize");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "roleIconURL");
      // Presized to the number of matches.
      final List<TAPUserModel> _result = new ArrayList<TAPUserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TAPUserModel _item;
        final TAPImageURL _tmpImageURL;
        // Image object only when at least one image column is non-null.
        if (! (_cursor.isNull(_cursorIndexOfFullsize) && _cursor.isNull(_cursorIndexOfThumbnail))) {
          _tmpImageURL = new TAPImageURL();
          if (_cursor.isNull(_cursorIndexOfFullsize)) {
            _tmpImageURL.setFullsize(null);
          } else {
            _tmpImageURL.setFullsize(_cursor.getString(_cursorIndexOfFullsize));
          }
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpImageURL.setThumbnail(null);
          } else {
            _tmpImageURL.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
          }
        }  else  {
          _tmpImageURL = null;
        }
        final TAPUserRoleModel _tmpUserRole;
        // Role object only when at least one role column is non-null.
        if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIconURL))) {
          _tmpUserRole = new TAPUserRoleModel();
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpUserRole.setCode(null);
          } else {
            _tmpUserRole.setCode(_cursor.getString(_cursorIndexOfCode));
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpUserRole.setName(null);
          } else {
            _tmpUserRole.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfIconURL)) {
            _tmpUserRole.setIconURL(null);
          } else {
            _tmpUserRole.setIconURL(_cursor.getString(_cursorIndexOfIconURL));
          }
        }  else  {
          _tmpUserRole = null;
        }
        _item = new TAPUserModel();
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _item.setUserID(null);
        } else {
          _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
        }
        if (_cursor.isNull(_cursorIndexOfXcUserID)) {
          _item.setXcUserID(null);
        } else {
          _item.setXcUserID(_cursor.getString(_cursorIndexOfXcUserID));
        }
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _item.setFullname(null);
        } else {
          _item.setFullname(_cursor.getString(_cursorIndexOfFullname));
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.setUsername(null);
        } else {
          _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.setEmail(null);
        } else {
          _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.setPhone(null);
        } else {
          _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfPhoneWithCode)) {
          _item.setPhoneWithCode(null);
        } else {
          _item.setPhoneWithCode(_cursor.getString(_cursorIndexOfPhoneWithCode));
        }
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _item.setBio(null);
        } else {
          _item.setBio(_cursor.getString(_cursorIndexOfBio));
        }
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _item.setLastLogin(null);
        } else {
          _item.setLastLogin(_cursor.getLong(_cursorIndexOfLastLogin));
        }
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _item.setLastActivity(null);
        } else {
          _item.setLastActivity(_cursor.getLong(_cursorIndexOfLastActivity));
        }
        // Stored 1/0/NULL flag read back as true, false or null.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequireChangePassword)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequireChangePassword);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.setRequireChangePassword(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _item.setCreated(null);
        } else {
          _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        }
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _item.setUpdated(null);
        } else {
          _item.setUpdated(_cursor.getLong(_cursorIndexOfUpdated));
        }
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getLong(_cursorIndexOfDeleted));
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequestPending)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequestPending);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.setRequestPending(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.setEmailVerified(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneVerified);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _item.setPhoneVerified(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRequestAccepted)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfRequestAccepted);
        }
        final Boolean _tmp_9;
        if (_tmp_8 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_8 != 0;
        }
        _item.setRequestAccepted(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfOnline);
        }
        final Boolean _tmp_11;
        if (_tmp_10 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_10 != 0;
        }
        _item.setOnline(_tmp_11);
        if (_cursor.isNull(_cursorIndexOfCountryID)) {
          _item.setCountryID(null);
        } else {
          _item.setCountryID(_cursor.getInt(_cursorIndexOfCountryID));
        }
        if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
          _item.setCountryCallingCode(null);
        } else {
          _item.setCountryCallingCode(_cursor.getString(_cursorIndexOfCountryCallingCode));
        }
        // Always 1 here because the WHERE clause requires it.
        if (_cursor.isNull(_cursorIndexOfIsContact)) {
          _item.setIsContact(null);
        } else {
          _item.setIsContact(_cursor.getInt(_cursorIndexOfIsContact));
        }
        _item.setImageURL(_tmpImageURL);
        _item.setUserRole(_tmpUserRole);
        _result.add(_item);
      }
      // An empty list when nothing matches, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like searchContactsByName, but a row qualifies when either its name or its username matches
   * the pattern. A user matching on both appears once, because the OR is tested row by row rather
   * than combining two result sets.
   */
  @Override
  public List<TAPUserModel> searchContactsByNameAndUsername(final String keyword) {
    // The parentheses around the OR are needed because AND binds tighter than OR: without them a
    // username match alone would bypass the isContact and soft-delete tests. Order is binary by
    // name, then by userID.
    final String _sql = "select * from MyContact where (name like ? escape '\\' or username like ? escape '\\') and isContact = 1 and (deleted is null or deleted = 0) order by name, userID asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same keyword fills both placeholders: index 1 for name and index 2 for username.
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Second placeholder, the username pattern; a null keyword makes both halves of the OR fail,
    // giving an empty list.
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking query on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfXcUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "xcUserID");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneWithCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWithCode");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
      final int _cursorIndexOfRequireChangePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "requireChangePassword");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfRequestPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestPending");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      final int _cursorIndexOfRequestAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestAccepted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfCountryID = CursorUtil.getColumnIndexOrThrow(_cursor, "countryID");
      final int _cursorIndexOfCountryCallingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCallingCode");
      final int _cursorIndexOfIsContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isContact");
      final int _cursorIndexOfFullsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fullsize");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "roleIconURL");
      // Presized to the number of rows that matched on name or username.
      final List<TAPUserModel> _result = new ArrayList<TAPUserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TAPUserModel _item;
        final TAPImageURL _tmpImageURL;
        // Image rebuilt only when fullsize or thumbnail holds a value.
        if (! (_cursor.isNull(_cursorIndexOfFullsize) && _cursor.isNull(_cursorIndexOfThumbnail))) {
          _tmpImageURL = new TAPImageURL();
          if (_cursor.isNull(_cursorIndexOfFullsize)) {
            _tmpImageURL.setFullsize(null);
          } else {
            _tmpImageURL.setFullsize(_cursor.getString(_cursorIndexOfFullsize));
          }
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpImageURL.setThumbnail(null);
          } else {
            _tmpImageURL.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
          }
        }  else  {
          _tmpImageURL = null;
        }
        final TAPUserRoleModel _tmpUserRole;
        // Role rebuilt only when code, roleName or roleIconURL holds a value.
        if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIconURL))) {
          _tmpUserRole = new TAPUserRoleModel();
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpUserRole.setCode(null);
          } else {
            _tmpUserRole.setCode(_cursor.getString(_cursorIndexOfCode));
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpUserRole.setName(null);
          } else {
            _tmpUserRole.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfIconURL)) {
            _tmpUserRole.setIconURL(null);
          } else {
            _tmpUserRole.setIconURL(_cursor.getString(_cursorIndexOfIconURL));
          }
        }  else  {
          _tmpUserRole = null;
        }
        _item = new TAPUserModel();
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _item.setUserID(null);
        } else {
          _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
        }
        if (_cursor.isNull(_cursorIndexOfXcUserID)) {
          _item.setXcUserID(null);
        } else {
          _item.setXcUserID(_cursor.getString(_cursorIndexOfXcUserID));
        }
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _item.setFullname(null);
        } else {
          _item.setFullname(_cursor.getString(_cursorIndexOfFullname));
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.setUsername(null);
        } else {
          _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.setEmail(null);
        } else {
          _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.setPhone(null);
        } else {
          _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfPhoneWithCode)) {
          _item.setPhoneWithCode(null);
        } else {
          _item.setPhoneWithCode(_cursor.getString(_cursorIndexOfPhoneWithCode));
        }
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _item.setBio(null);
        } else {
          _item.setBio(_cursor.getString(_cursorIndexOfBio));
        }
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _item.setLastLogin(null);
        } else {
          _item.setLastLogin(_cursor.getLong(_cursorIndexOfLastLogin));
        }
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _item.setLastActivity(null);
        } else {
          _item.setLastActivity(_cursor.getLong(_cursorIndexOfLastActivity));
        }
        // Flag restored three ways; any nonzero stored value reads as true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequireChangePassword)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequireChangePassword);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.setRequireChangePassword(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _item.setCreated(null);
        } else {
          _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        }
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _item.setUpdated(null);
        } else {
          _item.setUpdated(_cursor.getLong(_cursorIndexOfUpdated));
        }
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getLong(_cursorIndexOfDeleted));
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequestPending)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequestPending);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.setRequestPending(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.setEmailVerified(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneVerified);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _item.setPhoneVerified(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRequestAccepted)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfRequestAccepted);
        }
        final Boolean _tmp_9;
        if (_tmp_8 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_8 != 0;
        }
        _item.setRequestAccepted(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfOnline);
        }
        final Boolean _tmp_11;
        if (_tmp_10 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_10 != 0;
        }
        _item.setOnline(_tmp_11);
        if (_cursor.isNull(_cursorIndexOfCountryID)) {
          _item.setCountryID(null);
        } else {
          _item.setCountryID(_cursor.getInt(_cursorIndexOfCountryID));
        }
        if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
          _item.setCountryCallingCode(null);
        } else {
          _item.setCountryCallingCode(_cursor.getString(_cursorIndexOfCountryCallingCode));
        }
        // The filter ensures this is 1 on every row here.
        if (_cursor.isNull(_cursorIndexOfIsContact)) {
          _item.setIsContact(null);
        } else {
          _item.setIsContact(_cursor.getInt(_cursorIndexOfIsContact));
        }
        _item.setImageURL(_tmpImageURL);
        _item.setUserRole(_tmpUserRole);
        _result.add(_item);
      }
      // New list per call; an empty list when no live contact matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Name-or-username search over rows with isContact exactly 0 that are not soft-deleted. Apart
   * from that, it works like searchContactsByNameAndUsername, including the binary-collation order
   * and the wildcards the caller supplies.
   */
  @Override
  public List<TAPUserModel> searchNonContactUsers(final String keyword) {
    // Only isContact = 0 differs from the contact search, so for the same keyword a user is found
    // by at most one of the two searches, and a row with isContact NULL is found by neither.
    final String _sql = "select * from MyContact where (name like ? escape '\\' or username like ? escape '\\') and isContact = 0 and (deleted is null or deleted = 0) order by name, userID asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Index 1 carries the pattern tested against name.
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Index 2 repeats the keyword for the username test.
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking query on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfXcUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "xcUserID");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneWithCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWithCode");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
      final int _cursorIndexOfRequireChangePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "requireChangePassword");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfRequestPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestPending");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      final int _cursorIndexOfRequestAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestAccepted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfCountryID = CursorUtil.getColumnIndexOrThrow(_cursor, "countryID");
      final int _cursorIndexOfCountryCallingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCallingCode");
      final int _cursorIndexOfIsContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isContact");
      final int _cursorIndexOfFullsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fullsize");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "roleIconURL");
      // Presized to the number of matching non-contacts.
      final List<TAPUserModel> _result = new ArrayList<TAPUserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TAPUserModel _item;
        final TAPImageURL _tmpImageURL;
        // Image object only when at least one of its two columns is set.
        if (! (_cursor.isNull(_cursorIndexOfFullsize) && _cursor.isNull(_cursorIndexOfThumbnail))) {
          _tmpImageURL = new TAPImageURL();
          if (_cursor.isNull(_cursorIndexOfFullsize)) {
            _tmpImageURL.setFullsize(null);
          } else {
            _tmpImageURL.setFullsize(_cursor.getString(_cursorIndexOfFullsize));
          }
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpImageURL.setThumbnail(null);
          } else {
            _tmpImageURL.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
          }
        }  else  {
          _tmpImageURL = null;
        }
        final TAPUserRoleModel _tmpUserRole;
        // Role object only when at least one of its three columns is set.
        if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIconURL))) {
          _tmpUserRole = new TAPUserRoleModel();
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpUserRole.setCode(null);
          } else {
            _tmpUserRole.setCode(_cursor.getString(_cursorIndexOfCode));
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpUserRole.setName(null);
          } else {
            _tmpUserRole.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfIconURL)) {
            _tmpUserRole.setIconURL(null);
          } else {
            _tmpUserRole.setIconURL(_cursor.getString(_cursorIndexOfIconURL));
          }
        }  else  {
          _tmpUserRole = null;
        }
        _item = new TAPUserModel();
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _item.setUserID(null);
        } else {
          _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
        }
        if (_cursor.isNull(_cursorIndexOfXcUserID)) {
          _item.setXcUserID(null);
        } else {
          _item.setXcUserID(_cursor.getString(_cursorIndexOfXcUserID));
        }
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _item.setFullname(null);
        } else {
          _item.setFullname(_cursor.getString(_cursorIndexOfFullname));
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.setUsername(null);
        } else {
          _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.setEmail(null);
        } else {
          _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.setPhone(null);
        } else {
          _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfPhoneWithCode)) {
          _item.setPhoneWithCode(null);
        } else {
          _item.setPhoneWithCode(_cursor.getString(_cursorIndexOfPhoneWithCode));
        }
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _item.setBio(null);
        } else {
          _item.setBio(_cursor.getString(_cursorIndexOfBio));
        }
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _item.setLastLogin(null);
        } else {
          _item.setLastLogin(_cursor.getLong(_cursorIndexOfLastLogin));
        }
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _item.setLastActivity(null);
        } else {
          _item.setLastActivity(_cursor.getLong(_cursorIndexOfLastActivity));
        }
        // The flag comes back as null, false or true from NULL, 0 or any other value.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRequireChangePassword)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequireChangePassword);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.setRequireChangePassword(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _item.setCreated(null);
        } else {
          _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        }
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _item.setUpdated(null);
        } else {
          _item.setUpdated(_cursor.getLong(_cursorIndexOfUpdated));
        }
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getLong(_cursorIndexOfDeleted));
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequestPending)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequestPending);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.setRequestPending(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.setEmailVerified(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPhoneVerified);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _item.setPhoneVerified(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRequestAccepted)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfRequestAccepted);
        }
        final Boolean _tmp_9;
        if (_tmp_8 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_8 != 0;
        }
        _item.setRequestAccepted(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfOnline);
        }
        final Boolean _tmp_11;
        if (_tmp_10 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_10 != 0;
        }
        _item.setOnline(_tmp_11);
        if (_cursor.isNull(_cursorIndexOfCountryID)) {
          _item.setCountryID(null);
        } else {
          _item.setCountryID(_cursor.getInt(_cursorIndexOfCountryID));
        }
        if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
          _item.setCountryCallingCode(null);
        } else {
          _item.setCountryCallingCode(_cursor.getString(_cursorIndexOfCountryCallingCode));
        }
        // The filter ensures this is 0 on every row here.
        if (_cursor.isNull(_cursorIndexOfIsContact)) {
          _item.setIsContact(null);
        } else {
          _item.setIsContact(_cursor.getInt(_cursorIndexOfIsContact));
        }
        _item.setImageURL(_tmpImageURL);
        _item.setUserRole(_tmpUserRole);
        _result.add(_item);
      }
      // An empty list when nothing matches, never null.
      return _result;
    } finally {
      // The cursor and the pooled query are released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks each DAO which type converters it needs. The list is empty because every conversion
   * in this class, including Boolean to 1/0 and back, is written out inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
