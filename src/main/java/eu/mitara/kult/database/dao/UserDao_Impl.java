/*
 * Maps UserEntity objects to and from rows of the User table through Room's runtime helpers. The
 * constructor builds two reusable statements tied to the given database. One is an insert adapter
 * that replaces a conflicting row, and the other is a shared delete that empties the table.
 * insertUser and deleteUser block the caller and each runs inside its own transaction. getUser
 * defers its query until the returned Single is subscribed, and it reads at most one row.
 */
package eu.mitara.kult.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.mitara.kult.database.entities.UserEntity;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of UserDao over the User table, which holds the signed-in user: UserHelper
 * deletes the stored row and inserts the fresh one after each profile fetch.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every statement and transaction of this DAO runs against.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and binds each entity's fields to it, so a row that
  // conflicts with a stored one replaces it instead of raising a constraint error.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Pooled DELETE statement; it must be acquired before use and released afterwards so it can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1, appLanguage is 2, and so on
        // up to username at 9.
        return "INSERT OR REPLACE INTO `User` (`id`,`appLanguage`,`appNotificationToken`,`email`,`firstName`,`lastName`,`lastPasswordReset`,`status`,`username`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Each field is bound by position, and a null Java string becomes SQL NULL because
        // bindString rejects null.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.appLanguage == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.appLanguage);
        }
        if (value.appNotificationToken == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.appNotificationToken);
        }
        if (value.email == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.email);
        }
        if (value.firstName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.firstName);
        }
        if (value.lastName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lastName);
        }
        if (value.lastPasswordReset == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lastPasswordReset);
        }
        if (value.status == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.status);
        }
        if (value.username == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.username);
        }
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in User is removed.
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final UserEntity userEntity) {
    // Room rejects a blocking call made on a thread that is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic: unless setTransactionSuccessful runs before
    // endTransaction, the write is rolled back, which is what happens when insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally even if the
    // delete throws, so the shared statement always returns to its pool.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  /**
   * With no stored user the Single fails with EmptyResultSetException, since it cannot emit
   * null.
   */
  @Override
  public Single<UserEntity> getUser() {
    // LIMIT 1 keeps only the first row if the table holds more than one, and without an ORDER BY
    // the query does not fix which row comes first.
    final String _sql = "SELECT * FROM User LIMIT 1";
    // The query has zero bind arguments; the statement is acquired now but is executed only when
    // the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable on each subscription, so every subscriber reads the row as it
    // is then, not as it was when getUser was called.
    return RxRoom.createSingle(new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // The cursor is closed in finally whether mapping the row succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once; a missing column throws
          // IllegalArgumentException instead of yielding -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "appLanguage");
          final int _cursorIndexOfAppNotificationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "appNotificationToken");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfLastPasswordReset = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPasswordReset");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final UserEntity _result;
          // moveToFirst returns false for an empty result, which leaves _result null. Otherwise
          // each column is copied, and a SQL NULL stays null.
          if(_cursor.moveToFirst()) {
            _result = new UserEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfAppLanguage)) {
              _result.appLanguage = null;
            } else {
              _result.appLanguage = _cursor.getString(_cursorIndexOfAppLanguage);
            }
            if (_cursor.isNull(_cursorIndexOfAppNotificationToken)) {
              _result.appNotificationToken = null;
            } else {
              _result.appNotificationToken = _cursor.getString(_cursorIndexOfAppNotificationToken);
            }
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _result.email = null;
            } else {
              _result.email = _cursor.getString(_cursorIndexOfEmail);
            }
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _result.firstName = null;
            } else {
              _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _result.lastName = null;
            } else {
              _result.lastName = _cursor.getString(_cursorIndexOfLastName);
            }
            if (_cursor.isNull(_cursorIndexOfLastPasswordReset)) {
              _result.lastPasswordReset = null;
            } else {
              _result.lastPasswordReset = _cursor.getString(_cursorIndexOfLastPasswordReset);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _result.status = null;
            } else {
              _result.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _result.username = null;
            } else {
              _result.username = _cursor.getString(_cursorIndexOfUsername);
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query statement is released only when the callable is finalized, not after
        // each run, so it stays usable for repeated subscriptions.
        _statement.release();
      }
    });
  }

  // The User columns are all plain strings, so this DAO registers no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
