/*
 * Implements the scene data-access methods on a Room database, reading and writing the Scene and
 * SceneCommand tables and reading the SceneCommandWithGenericObjectView view. The constructor
 * builds reusable insert, delete and update adapters plus four shared statements, each tied to one
 * SQL text. Each write method runs its adapter or statement between beginTransaction and
 * endTransaction, marking success only after the write returns, so an exception rolls the write
 * back. Three methods hand their work to the superclass inside one such transaction, so all the
 * statements it issues commit together. Reads return LiveData that reruns a bound query whenever
 * the watched table or view changes, mapping each cursor row column by column into entities.
 */
package eu.mitara.kult.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.mitara.kult.database.entities.GenericObjectEntity;
import eu.mitara.kult.database.entities.SceneCommandEntity;
import eu.mitara.kult.database.entities.SceneEntity;
import eu.mitara.kult.database.views.SceneCommandWithGenericObjectView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SceneDao_Impl extends SceneDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against; its
   * beginTransaction, setTransactionSuccessful and endTransaction calls bracket every write
   * method.
   */
  private final RoomDatabase __db;

  /**
   * Inserts scenes with INSERT OR REPLACE, so a row whose key already exists is replaced by the
   * new values instead of failing; all three insert overloads use it.
   */
  private final EntityInsertionAdapter<SceneEntity> __insertionAdapterOfSceneEntity;

  /**
   * Same six columns as the replacing adapter but INSERT OR IGNORE: when the key already exists
   * the stored row is kept and the new one dropped. Only the two insertWithIgnoreConflictStrategy
   * methods use it.
   */
  private final EntityInsertionAdapter<SceneEntity> __insertionAdapterOfSceneEntity_1;

  /**
   * Inserts scene commands with INSERT OR REPLACE, so a command with an existing key overwrites
   * the stored one; insertSceneCommands is its only user.
   */
  private final EntityInsertionAdapter<SceneCommandEntity> __insertionAdapterOfSceneCommandEntity;

  /**
   * Deletes one scene matched by plantId and id together; the other fields of the passed entity
   * play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<SceneEntity> __deletionAdapterOfSceneEntity;

  /**
   * Rewrites all six columns of the scene whose plantId and id equal those of the passed entity.
   */
  private final EntityDeletionOrUpdateAdapter<SceneEntity> __updateAdapterOfSceneEntity;

  /**
   * A SharedSQLiteStatement compiles its SQL once and hands the same statement out through
   * acquire, so every caller must release it afterwards; the four fields below each hold one such
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScenes;

  /**
   * Deletes one scene by plantId and id, with both bound anew on every deleteScene call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteScene;

  /**
   * Empties the whole SceneCommand table, for every plant and scene.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSceneCommands;

  /**
   * Deletes every command of one scene, with plantId and sceneId bound anew on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSceneSceneCommands;

  /**
   * Only builds the adapters and statements; no SQL is compiled or run here, because each
   * createQuery is called the first time its adapter or statement is used.
   */
  public SceneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSceneEntity = new EntityInsertionAdapter<SceneEntity>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders are filled by bind below in exactly this column order; changing the
        // column list without changing bind, or the reverse, would write values into the wrong
        // columns.
        return "INSERT OR REPLACE INTO `Scene` (`plantId`,`id`,`cronExpression`,`timezoneId`,`name`,`timeCreated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneEntity value) {
        if (value.getPlantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlantId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCronExpression() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCronExpression());
        }
        if (value.getTimezoneId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimezoneId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getTimeCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimeCreated());
        }
      }
    };
    this.__insertionAdapterOfSceneEntity_1 = new EntityInsertionAdapter<SceneEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the conflict clause differs from the adapter above; with OR IGNORE a duplicate key
        // leaves the stored row, including its name and cron expression, untouched.
        return "INSERT OR IGNORE INTO `Scene` (`plantId`,`id`,`cronExpression`,`timezoneId`,`name`,`timeCreated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneEntity value) {
        if (value.getPlantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlantId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCronExpression() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCronExpression());
        }
        if (value.getTimezoneId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimezoneId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getTimeCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimeCreated());
        }
      }
    };
    this.__insertionAdapterOfSceneCommandEntity = new EntityInsertionAdapter<SceneCommandEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders filled by bind below in this order; delayMillis and timeCreated go in
        // as integers through bindLong, all other columns as text.
        return "INSERT OR REPLACE INTO `SceneCommand` (`plantId`,`sceneId`,`id`,`value`,`targetValue`,`resourceId`,`channel`,`delayMillis`,`timeCreated`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneCommandEntity value) {
        if (value.getPlantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlantId());
        }
        if (value.getSceneId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSceneId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getTargetValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTargetValue());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResourceId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannel());
        }
        if (value.getDelayMillis() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDelayMillis());
        }
        if (value.getTimeCreated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTimeCreated());
        }
      }
    };
    this.__deletionAdapterOfSceneEntity = new EntityDeletionOrUpdateAdapter<SceneEntity>(__db) {
      @Override
      public String createQuery() {
        // Both key parts must match. A null in either is bound as NULL, and since NULL = NULL is
        // not true in SQL, such an entity deletes no row.
        return "DELETE FROM `Scene` WHERE `plantId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneEntity value) {
        if (value.getPlantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlantId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
      }
    };
    this.__updateAdapterOfSceneEntity = new EntityDeletionOrUpdateAdapter<SceneEntity>(__db) {
      @Override
      public String createQuery() {
        // Indexes 1 to 6 carry the new values and 7 to 8 the key of the row to change, all taken
        // from the same entity, so the key columns are written back with their own values and no
        // row can move to another key. OR ABORT makes a constraint violation fail the statement
        // with an exception, which skips setTransactionSuccessful in update and so rolls back.
        return "UPDATE OR ABORT `Scene` SET `plantId` = ?,`id` = ?,`cronExpression` = ?,`timezoneId` = ?,`name` = ?,`timeCreated` = ? WHERE `plantId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneEntity value) {
        if (value.getPlantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlantId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCronExpression() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCronExpression());
        }
        if (value.getTimezoneId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimezoneId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getTimeCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimeCreated());
        }
        // The WHERE key repeats the entity's own plantId and id: an entity with plantId "p1" and
        // id "s1" changes only the row stored under ("p1", "s1"), and if no such row exists
        // nothing changes and nothing is thrown.
        if (value.getPlantId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlantId());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllScenes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Scene";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteScene = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Scene WHERE plantId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSceneCommands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SceneCommand";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSceneSceneCommands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the statement above, this limits the delete to the commands of one plant and
        // scene pair.
        final String _query = "DELETE FROM SceneCommand WHERE plantId = ? AND sceneId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SceneEntity obj) {
    // Room's check that this blocking call is not made from a coroutine context inherited from a
    // suspending transaction; it throws in that case instead of running the write on the wrong
    // connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful below is skipped and the endTransaction in
      // finally rolls the write back.
      __insertionAdapterOfSceneEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SceneEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSceneEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SceneEntity> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSceneEntity.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertWithIgnoreConflictStrategy(final SceneEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSceneEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWithIgnoreConflictStrategy(final List<? extends SceneEntity> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSceneEntity_1.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSceneCommands(final List<? extends SceneCommandEntity> commandList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSceneCommandEntity.insert(commandList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SceneEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSceneEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSuspend(final SceneEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The callable opens its own transaction around the delete, so the commit or rollback is
        // done before the caller resumes.
        __db.beginTransaction();
        try {
          __deletionAdapterOfSceneEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void update(final SceneEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSceneEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.beginTransaction();
    try {
      SceneDao_Impl.super.deleteAll();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSceneAndCommands(final String plantId, final String sceneId) {
    __db.beginTransaction();
    try {
      SceneDao_Impl.super.deleteSceneAndCommands(plantId, sceneId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SceneEntity> sceneList,
      final List<? extends SceneCommandEntity> sceneCommandList) {
    __db.beginTransaction();
    try {
      SceneDao_Impl.super.insertAll(sceneList, sceneCommandList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllScenes() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScenes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllScenes.release(_stmt);
    }
  }

  @Override
  public void deleteScene(final String plantId, final String sceneId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScene.acquire();
    // Arguments are bound by position, 1 for plantId and 2 for sceneId, matching the order in the
    // DELETE text; a null argument binds NULL and so matches no row.
    int _argIndex = 1;
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteScene.release(_stmt);
    }
  }

  @Override
  public void deleteAllSceneCommands() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSceneCommands.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSceneCommands.release(_stmt);
    }
  }

  @Override
  public void deleteAllSceneSceneCommands(final String plantId, final String sceneId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSceneSceneCommands.acquire();
    int _argIndex = 1;
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSceneSceneCommands.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SceneEntity>> getScenesWithPlantId(final String plantId) {
    // NOCASE folds ASCII letter case for the sort, so "alpha" comes before "Beta"; in ascending
    // order SQLite places scenes with a null name first.
    final String _sql = "SELECT * FROM Scene WHERE plantId = ? ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (plantId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, plantId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Scene"}, false, new Callable<List<SceneEntity>>() {
      @Override
      public List<SceneEntity> call() throws Exception {
        // The cursor is closed in finally, so it is released even when reading a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row; a missing
          // column throws, which surfaces a schema mismatch instead of reading the wrong field.
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
          final int _cursorIndexOfTimezoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          // Sized from the row count; no matching scenes give an empty list, never null.
          final List<SceneEntity> _result = new ArrayList<SceneEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SceneEntity _item;
            final String _tmpPlantId;
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _tmpPlantId = null;
            } else {
              _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCronExpression;
            if (_cursor.isNull(_cursorIndexOfCronExpression)) {
              _tmpCronExpression = null;
            } else {
              _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
            }
            final String _tmpTimezoneId;
            if (_cursor.isNull(_cursorIndexOfTimezoneId)) {
              _tmpTimezoneId = null;
            } else {
              _tmpTimezoneId = _cursor.getString(_cursorIndexOfTimezoneId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpTimeCreated;
            if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
              _tmpTimeCreated = null;
            } else {
              _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
            }
            // Fields are passed in the constructor's own order, which differs from nothing in the
            // table but must follow the SceneEntity constructor if that changes.
            _item = new SceneEntity(_tmpPlantId,_tmpId,_tmpCronExpression,_tmpTimezoneId,_tmpName,_tmpTimeCreated);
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
  public LiveData<SceneEntity> getSceneLiveData(final String plantId, final String sceneId) {
    // LIMIT 1 with moveToFirst yields the one scene for the key or null when none exists, so
    // observers receive null after that scene is deleted.
    final String _sql = "SELECT * FROM Scene WHERE plantId = ? AND id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Scene"}, false, new Callable<SceneEntity>() {
      @Override
      public SceneEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
          final int _cursorIndexOfTimezoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          final SceneEntity _result;
          // An empty cursor takes the else branch and the LiveData emits null rather than
          // throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpPlantId;
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _tmpPlantId = null;
            } else {
              _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCronExpression;
            if (_cursor.isNull(_cursorIndexOfCronExpression)) {
              _tmpCronExpression = null;
            } else {
              _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
            }
            final String _tmpTimezoneId;
            if (_cursor.isNull(_cursorIndexOfTimezoneId)) {
              _tmpTimezoneId = null;
            } else {
              _tmpTimezoneId = _cursor.getString(_cursorIndexOfTimezoneId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpTimeCreated;
            if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
              _tmpTimeCreated = null;
            } else {
              _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
            }
            _result = new SceneEntity(_tmpPlantId,_tmpId,_tmpCronExpression,_tmpTimezoneId,_tmpName,_tmpTimeCreated);
          } else {
            _result = null;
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
  public LiveData<List<SceneCommandWithGenericObjectView>> getSceneCommandsLiveData(
      final String plantId, final String sceneId) {
    // Each row of the view pairs one command's columns with the columns of an object, the latter
    // named with an obj_ prefix; the LiveData reruns when changes are reported for the view's
    // name.
    final String _sql = "SELECT * FROM SceneCommandWithGenericObjectView WHERE plantId = ? AND sceneId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"SceneCommandWithGenericObjectView"}, false, new Callable<List<SceneCommandWithGenericObjectView>>() {
      @Override
      public List<SceneCommandWithGenericObjectView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "targetValue");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfDelayMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "delayMillis");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          final int _cursorIndexOfObjPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_plantId");
          final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_id");
          final int _cursorIndexOfObjDeviceEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_deviceEnvironmentId");
          final int _cursorIndexOfObjDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_deviceType");
          final int _cursorIndexOfObjIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_isHub");
          final int _cursorIndexOfObjName = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_name");
          final int _cursorIndexOfObjSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_serial");
          final int _cursorIndexOfObjStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_status");
          final int _cursorIndexOfObjObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_objectType");
          final int _cursorIndexOfObjTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_timeCreated");
          // An empty result, for example a scene with no commands, gives an empty list.
          final List<SceneCommandWithGenericObjectView> _result = new ArrayList<SceneCommandWithGenericObjectView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SceneCommandWithGenericObjectView _item;
            final String _tmpSceneCommandEntityPlantId;
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _tmpSceneCommandEntityPlantId = null;
            } else {
              _tmpSceneCommandEntityPlantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            final String _tmpSceneCommandEntitySceneId;
            if (_cursor.isNull(_cursorIndexOfSceneId)) {
              _tmpSceneCommandEntitySceneId = null;
            } else {
              _tmpSceneCommandEntitySceneId = _cursor.getString(_cursorIndexOfSceneId);
            }
            final String _tmpSceneCommandEntityId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpSceneCommandEntityId = null;
            } else {
              _tmpSceneCommandEntityId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSceneCommandEntityValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpSceneCommandEntityValue = null;
            } else {
              _tmpSceneCommandEntityValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpSceneCommandEntityTargetValue;
            if (_cursor.isNull(_cursorIndexOfTargetValue)) {
              _tmpSceneCommandEntityTargetValue = null;
            } else {
              _tmpSceneCommandEntityTargetValue = _cursor.getString(_cursorIndexOfTargetValue);
            }
            final String _tmpSceneCommandEntityResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpSceneCommandEntityResourceId = null;
            } else {
              _tmpSceneCommandEntityResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpSceneCommandEntityChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpSceneCommandEntityChannel = null;
            } else {
              _tmpSceneCommandEntityChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final Integer _tmpSceneCommandEntityDelayMillis;
            if (_cursor.isNull(_cursorIndexOfDelayMillis)) {
              _tmpSceneCommandEntityDelayMillis = null;
            } else {
              // delayMillis is read with getInt, and timeCreated below with getLong.
              _tmpSceneCommandEntityDelayMillis = _cursor.getInt(_cursorIndexOfDelayMillis);
            }
            final Long _tmpSceneCommandEntityTimeCreated;
            if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
              _tmpSceneCommandEntityTimeCreated = null;
            } else {
              _tmpSceneCommandEntityTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
            }
            final GenericObjectEntity _tmpSceneCommandEntityGenericObject;
            // The nested object is null only when all ten obj_ columns are null; if even one is
            // set, an object is built and its remaining null columns stay null in it.
            if (_cursor.isNull(_cursorIndexOfObjPlantId) && _cursor.isNull(_cursorIndexOfObjId) && _cursor.isNull(_cursorIndexOfObjDeviceEnvironmentId) && _cursor.isNull(_cursorIndexOfObjDeviceType) && _cursor.isNull(_cursorIndexOfObjIsHub) && _cursor.isNull(_cursorIndexOfObjName) && _cursor.isNull(_cursorIndexOfObjSerial) && _cursor.isNull(_cursorIndexOfObjStatus) && _cursor.isNull(_cursorIndexOfObjObjectType) && _cursor.isNull(_cursorIndexOfObjTimeCreated)) {
              _tmpSceneCommandEntityGenericObject = null;
            } else {
              final String _tmpObj_plantId;
              if (_cursor.isNull(_cursorIndexOfObjPlantId)) {
                _tmpObj_plantId = null;
              } else {
                _tmpObj_plantId = _cursor.getString(_cursorIndexOfObjPlantId);
              }
              final String _tmpObj_id;
              if (_cursor.isNull(_cursorIndexOfObjId)) {
                _tmpObj_id = null;
              } else {
                _tmpObj_id = _cursor.getString(_cursorIndexOfObjId);
              }
              final String _tmpObj_deviceEnvironmentId;
              if (_cursor.isNull(_cursorIndexOfObjDeviceEnvironmentId)) {
                _tmpObj_deviceEnvironmentId = null;
              } else {
                _tmpObj_deviceEnvironmentId = _cursor.getString(_cursorIndexOfObjDeviceEnvironmentId);
              }
              final String _tmpObj_deviceType;
              if (_cursor.isNull(_cursorIndexOfObjDeviceType)) {
                _tmpObj_deviceType = null;
              } else {
                _tmpObj_deviceType = _cursor.getString(_cursorIndexOfObjDeviceType);
              }
              final Boolean _tmpObj_isHub;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfObjIsHub)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfObjIsHub);
              }
              // SQLite has no boolean type, so the flag comes back as an integer: null stays null,
              // 0 becomes false and any other value, such as 1, becomes true.
              _tmpObj_isHub = _tmp == null ? null : _tmp != 0;
              final String _tmpObj_name;
              if (_cursor.isNull(_cursorIndexOfObjName)) {
                _tmpObj_name = null;
              } else {
                _tmpObj_name = _cursor.getString(_cursorIndexOfObjName);
              }
              final String _tmpObj_serial;
              if (_cursor.isNull(_cursorIndexOfObjSerial)) {
                _tmpObj_serial = null;
              } else {
                _tmpObj_serial = _cursor.getString(_cursorIndexOfObjSerial);
              }
              final Boolean _tmpObj_status;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfObjStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfObjStatus);
              }
              // Same integer-to-Boolean rule as isHub: null, 0 and any non-zero value map to null,
              // false and true.
              _tmpObj_status = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpObj_objectType;
              if (_cursor.isNull(_cursorIndexOfObjObjectType)) {
                _tmpObj_objectType = null;
              } else {
                _tmpObj_objectType = _cursor.getString(_cursorIndexOfObjObjectType);
              }
              // This object column is read as text, while the command's own timeCreated above is
              // read as a Long.
              final String _tmpObj_timeCreated;
              if (_cursor.isNull(_cursorIndexOfObjTimeCreated)) {
                _tmpObj_timeCreated = null;
              } else {
                _tmpObj_timeCreated = _cursor.getString(_cursorIndexOfObjTimeCreated);
              }
              // The view carries no properties or update time for the joined object
              _tmpSceneCommandEntityGenericObject = new GenericObjectEntity(_tmpObj_plantId,_tmpObj_id,_tmpObj_deviceEnvironmentId,_tmpObj_deviceType,_tmpObj_isHub,_tmpObj_name,_tmpObj_serial,_tmpObj_status,_tmpObj_objectType,null,_tmpObj_timeCreated,null);
            }
            // Combines the nine command fields with the nested object, which is null when the row
            // carried no object columns.
            _item = new SceneCommandWithGenericObjectView(_tmpSceneCommandEntityPlantId,_tmpSceneCommandEntitySceneId,_tmpSceneCommandEntityId,_tmpSceneCommandEntityValue,_tmpSceneCommandEntityTargetValue,_tmpSceneCommandEntityResourceId,_tmpSceneCommandEntityChannel,_tmpSceneCommandEntityDelayMillis,_tmpSceneCommandEntityTimeCreated,_tmpSceneCommandEntityGenericObject);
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

  /**
   * No type converters are listed, since every column here maps to text or an integer and the two
   * flags are converted inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
