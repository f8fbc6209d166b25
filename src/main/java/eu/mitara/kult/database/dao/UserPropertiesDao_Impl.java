/*
 * Reads, writes and clears per-plant user property rows through Room on the database given to the
 * constructor. The constructor prepares one insert adapter and two reusable delete statements.
 * Each write method runs its statement inside a transaction on that database and gives shared
 * statements back afterwards. Reads map every column of SELECT * into UserPropertiesEntity fields,
 * either once on the caller's thread or as a Flowable that RxRoom runs again whenever the
 * UserProperties table is invalidated.
 */
package eu.mitara.kult.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.mitara.kult.database.entities.UserPropertiesEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of UserPropertiesDao over the UserProperties table: one row per plant with
 * the user's role (type) and geofence settings for it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserPropertiesDao_Impl implements UserPropertiesDao {
  // Every statement and transaction in this class runs on this database, and its invalidation
  // tracking is what makes the Flowable query again.
  private final RoomDatabase __db;

  // Holds one compiled INSERT statement that is reused across calls; bind fills its nine
  // placeholders in the column order of the query text.
  private final EntityInsertionAdapter<UserPropertiesEntity> __insertionAdapterOfUserPropertiesEntity;

  // The cached statement is handed out by acquire when it is free and a new one is built
  // otherwise, so every acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserProperties;

  // This reusable statement serves the overload that deletes by plantId; its single placeholder is
  // bound again on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserProperties_1;

  public UserPropertiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: createPlant and updatePlant store the properties of a plant that may already have
    // a row.
    this.__insertionAdapterOfUserPropertiesEntity = new EntityInsertionAdapter<UserPropertiesEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 9 follow this column list, and bind must use the same order;
        // reordering one without the other would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `UserProperties` (`id`,`insideoutRadiusLarge`,`insideoutRadiusSmall`,`notificationDelay`,`plantId`,`radiusLarge`,`radiusSmall`,`type`,`userEmail`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPropertiesEntity value) {
        // For each nullable text field, bindNull is used when the field is null, so null is never
        // passed to bindString.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.insideoutRadiusLarge == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.insideoutRadiusLarge);
        }
        if (value.insideoutRadiusSmall == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.insideoutRadiusSmall);
        }
        // notificationDelay is a primitive int, so it is bound as a long with no null check and is
        // never stored as NULL; radiusLarge and radiusSmall below are handled the same way.
        stmt.bindLong(4, value.notificationDelay);
        if (value.plantId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.plantId);
        }
        stmt.bindLong(6, value.radiusLarge);
        stmt.bindLong(7, value.radiusSmall);
        if (value.type == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.type);
        }
        if (value.userEmail == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.userEmail);
        }
      }
    };
    this.__preparedStmtOfDeleteUserProperties = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserProperties";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserProperties_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserProperties WHERE plantId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertUserProperties(final UserPropertiesEntity... userPropertiesEntities) {
    // This Room check fails fast when a blocking DAO call is made from inside a suspending
    // transaction on this database.
    __db.assertNotSuspendingTransaction();
    // All given entities go in under one transaction, so if any row fails the whole batch is
    // rolled back; an empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPropertiesEntity.insert(userPropertiesEntities);
      // This only marks the transaction for commit; the commit or rollback happens in
      // endTransaction. If insert throws, this line is skipped and the batch is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserProperties() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserProperties.acquire();
    // With no WHERE clause this empties the whole table; on an empty table the transaction commits
    // with nothing changed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction so it stays owned until the transaction has
      // closed. Without the release, every later acquire would have to build a new statement.
      __preparedStmtOfDeleteUserProperties.release(_stmt);
    }
  }

  @Override
  public void deleteUserProperties(final String plantId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserProperties_1.acquire();
    int _argIndex = 1;
    // A null plantId binds NULL, and plantId = NULL is never true in SQL, so the call deletes
    // nothing.
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserProperties_1.release(_stmt);
    }
  }

  @Override
  public Flowable<List<UserPropertiesEntity>> loadAllUserProperties() {
    final String _sql = "SELECT * FROM UserProperties";
    // The query has no bind arguments, so the pooled RoomSQLiteQuery is acquired with zero
    // argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction, and the table name array tells RxRoom which
    // table changes trigger another call().
    return RxRoom.createFlowable(__db, false, new String[]{"UserProperties"}, new Callable<List<UserPropertiesEntity>>() {
      @Override
      public List<UserPropertiesEntity> call() throws Exception {
        // Each emission opens a new cursor on the same statement; the statement has no arguments,
        // so it can be reused across runs unchanged.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on every run, and getColumnIndexOrThrow throws
          // when a column is missing, so a schema mismatch fails the query instead of reading the
          // wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInsideoutRadiusLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "insideoutRadiusLarge");
          final int _cursorIndexOfInsideoutRadiusSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "insideoutRadiusSmall");
          final int _cursorIndexOfNotificationDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDelay");
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfRadiusLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "radiusLarge");
          final int _cursorIndexOfRadiusSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "radiusSmall");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          // The list is sized from the row count; an empty table yields an empty list, not null.
          final List<UserPropertiesEntity> _result = new ArrayList<UserPropertiesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserPropertiesEntity _item;
            _item = new UserPropertiesEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfInsideoutRadiusLarge)) {
              _item.insideoutRadiusLarge = null;
            } else {
              _item.insideoutRadiusLarge = _cursor.getString(_cursorIndexOfInsideoutRadiusLarge);
            }
            if (_cursor.isNull(_cursorIndexOfInsideoutRadiusSmall)) {
              _item.insideoutRadiusSmall = null;
            } else {
              _item.insideoutRadiusSmall = _cursor.getString(_cursorIndexOfInsideoutRadiusSmall);
            }
            // Primitive fields take whatever getInt returns, with no isNull check as the text
            // fields have.
            _item.notificationDelay = _cursor.getInt(_cursorIndexOfNotificationDelay);
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _item.plantId = null;
            } else {
              _item.plantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            _item.radiusLarge = _cursor.getInt(_cursorIndexOfRadiusLarge);
            _item.radiusSmall = _cursor.getInt(_cursorIndexOfRadiusSmall);
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _item.userEmail = null;
            } else {
              _item.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when mapping throws; the statement is
          // kept because later runs need it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when the callable is garbage collected,
        // because every run of the Flowable uses it.
        _statement.release();
      }
    });
  }

  @Override
  public List<UserPropertiesEntity> loadAllUserPropertiesSync() {
    final String _sql = "SELECT * FROM UserProperties";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsideoutRadiusLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "insideoutRadiusLarge");
      final int _cursorIndexOfInsideoutRadiusSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "insideoutRadiusSmall");
      final int _cursorIndexOfNotificationDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDelay");
      final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
      final int _cursorIndexOfRadiusLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "radiusLarge");
      final int _cursorIndexOfRadiusSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "radiusSmall");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final List<UserPropertiesEntity> _result = new ArrayList<UserPropertiesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserPropertiesEntity _item;
        _item = new UserPropertiesEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfInsideoutRadiusLarge)) {
          _item.insideoutRadiusLarge = null;
        } else {
          _item.insideoutRadiusLarge = _cursor.getString(_cursorIndexOfInsideoutRadiusLarge);
        }
        if (_cursor.isNull(_cursorIndexOfInsideoutRadiusSmall)) {
          _item.insideoutRadiusSmall = null;
        } else {
          _item.insideoutRadiusSmall = _cursor.getString(_cursorIndexOfInsideoutRadiusSmall);
        }
        _item.notificationDelay = _cursor.getInt(_cursorIndexOfNotificationDelay);
        if (_cursor.isNull(_cursorIndexOfPlantId)) {
          _item.plantId = null;
        } else {
          _item.plantId = _cursor.getString(_cursorIndexOfPlantId);
        }
        _item.radiusLarge = _cursor.getInt(_cursorIndexOfRadiusLarge);
        _item.radiusSmall = _cursor.getInt(_cursorIndexOfRadiusSmall);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in the Flowable, this statement is used only once, so it is released as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  // No type converters are needed because every column maps directly to a String or an int field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
