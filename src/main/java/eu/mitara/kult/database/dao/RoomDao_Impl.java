/*
 * Stores rooms, group links and devices per plant in SQLite through Room, and reads them back as
 * LiveData, as suspend results or as plain writes. The constructor builds every insertion,
 * deletion and update adapter and every reusable DELETE once against the given database. Blocking
 * writes wrap one of these in their own transaction, and suspend writes hand the same work to
 * CoroutinesRoom.execute. The three group/plant replace methods wrap the base class's body so that
 * all of its steps commit or roll back together. Observable reads keep their pooled statement
 * until their Callable is finalized, while suspend reads release it after one run.
 */
package eu.mitara.kult.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.mitara.kult.database.entities.GenericObjectEntity;
import eu.mitara.kult.database.entities.GroupEnvironmentsEntity;
import eu.mitara.kult.database.entities.RoomEntity;
import eu.mitara.kult.database.views.RoomWithChildCountView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of RoomDao over the Room, GroupEnvironments and GenericObject tables and the
 * RoomWithChildCountView view. A group and its environments are all Room rows, linked through
 * GroupEnvironments (groupId, environmentId); a device is placed in an environment by
 * GenericObject.deviceEnvironmentId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDao_Impl extends RoomDao {
  // The one database that all adapters, statements, transactions and observers here use.
  private final RoomDatabase __db;

  // The OR REPLACE room adapter behind the three plain insert overloads.
  private final EntityInsertionAdapter<RoomEntity> __insertionAdapterOfRoomEntity;

  // Has the same columns and bind as the OR REPLACE adapter, but uses OR IGNORE. A row whose key
  // already exists is skipped and the stored row is kept unchanged.
  private final EntityInsertionAdapter<RoomEntity> __insertionAdapterOfRoomEntity_1;

  // OR REPLACE insert of (plantId, groupId, environmentId) link rows.
  private final EntityInsertionAdapter<GroupEnvironmentsEntity> __insertionAdapterOfGroupEnvironmentsEntity;

  // OR REPLACE insert of device rows. It serves both the list insert and the suspend single
  // insert.
  private final EntityInsertionAdapter<GenericObjectEntity> __insertionAdapterOfGenericObjectEntity;

  // Deletes a room by the (plantId, id) taken from the entity. Its other fields play no part.
  private final EntityDeletionOrUpdateAdapter<RoomEntity> __deletionAdapterOfRoomEntity;

  // Rewrites every column of the room row found by the entity's own (plantId, id).
  private final EntityDeletionOrUpdateAdapter<RoomEntity> __updateAdapterOfRoomEntity;

  // Each reusable statement from here on compiles its SQL on first acquire and is shared between
  // calls. acquire and release must pair, which every delete method does in a finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllObjects;

  // Deletes one plant's devices, bound by plantId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteObjectsWithPlantId;

  // Deletes the links of every plant.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupEnvironments;

  // Deletes one plant's links, bound by plantId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupEnvironmentsWithPlantId;

  // Deletes the links of one group in one plant. The rooms themselves stay.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupEnvironmentsWithPlantIdAndGroupId;

  // Deletes the links of one room in one plant, on either side of the link.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRoomGroupEnvironments;

  // Deletes one room by its composite key, plantId plus id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRoom;

  // Deletes every room of every plant.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes one plant's rooms and nothing in the other tables.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithPlantId;

  // Nothing touches the database here. The adapters hold SQL and binding code, and each is
  // compiled when a method first acquires it.
  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Plain inserts use OR REPLACE, as in SceneDao_Impl: the group screens and RoomViewModel insert
    // rooms that are already stored, and those rows are overwritten instead of failing.
    this.__insertionAdapterOfRoomEntity = new EntityInsertionAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order sets the placeholder numbers: 1 plantId, 2 id, 3 name, 4
        // imgRelativePath, 5 type, 6 timeCreated. bind must follow the same order.
        return "INSERT OR REPLACE INTO `Room` (`plantId`,`id`,`name`,`imgRelativePath`,`type`,`timeCreated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImgRelativePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgRelativePath());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getTimeCreated() == null) {
          stmt.bindNull(6);
        } else {
          // A room's timeCreated is a Long and is bound as an integer, unlike a device's
          // timeCreated, which is bound as text.
          stmt.bindLong(6, value.getTimeCreated());
        }
      }
    };
    // Only the conflict clause differs from the adapter above. bind is identical, so both must
    // change together if Room gains a column.
    this.__insertionAdapterOfRoomEntity_1 = new EntityInsertionAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Room` (`plantId`,`id`,`name`,`imgRelativePath`,`type`,`timeCreated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImgRelativePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgRelativePath());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getTimeCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimeCreated());
        }
      }
    };
    this.__insertionAdapterOfGroupEnvironmentsEntity = new EntityInsertionAdapter<GroupEnvironmentsEntity>(__db) {
      @Override
      public String createQuery() {
        // A link that clashes with a stored one on a unique key replaces it instead of failing the
        // batch.
        return "INSERT OR REPLACE INTO `GroupEnvironments` (`plantId`,`groupId`,`environmentId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEnvironmentsEntity value) {
        if (value.getPlantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlantId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        if (value.getEnvironmentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnvironmentId());
        }
      }
    };
    this.__insertionAdapterOfGenericObjectEntity = new EntityInsertionAdapter<GenericObjectEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders, numbered by this column list. Adding a device column means changing
        // this SQL and bind together, and the readers' column lookups too.
        return "INSERT OR REPLACE INTO `GenericObject` (`plantId`,`id`,`deviceEnvironmentId`,`deviceType`,`isHub`,`name`,`serial`,`status`,`objectType`,`canBeUsedInScene`,`timeCreated`,`scenesActionsString`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GenericObjectEntity value) {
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
        if (value.getDeviceEnvironmentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceEnvironmentId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        final Integer _tmp;
        // isHub, status and canBeUsedInScene are nullable Booleans stored as 1, 0 or NULL. For
        // example, status false binds 0 in slot 8 and a null status binds NULL.
        _tmp = value.isHub() == null ? null : (value.isHub() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSerial());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getStatus() == null ? null : (value.getStatus() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getObjectType());
        }
        final Integer _tmp_2;
        _tmp_2 = value.getCanBeUsedInScene() == null ? null : (value.getCanBeUsedInScene() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        // A device's timeCreated is a string and is bound as text in slot 11.
        if (value.getTimeCreated() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTimeCreated());
        }
        if (value.getScenesActionsString() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScenesActionsString());
        }
      }
    };
    this.__deletionAdapterOfRoomEntity = new EntityDeletionOrUpdateAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the two key columns are bound, so a stale copy of the entity still deletes the
        // stored row. A null plantId or id binds NULL and matches nothing.
        return "DELETE FROM `Room` WHERE `plantId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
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
    this.__updateAdapterOfRoomEntity = new EntityDeletionOrUpdateAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 to 6 are the new values and slots 7 and 8 the WHERE key, all from the same
        // entity. The key columns are rewritten with the values they already have, and an entity
        // whose key is not stored changes no row. OR ABORT makes a constraint failure undo this
        // statement and throw.
        return "UPDATE OR ABORT `Room` SET `plantId` = ?,`id` = ?,`name` = ?,`imgRelativePath` = ?,`type` = ?,`timeCreated` = ? WHERE `plantId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImgRelativePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgRelativePath());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getTimeCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimeCreated());
        }
        // The WHERE key comes from the same getters as the SET values, so update cannot move a
        // room to another key.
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
    this.__preparedStmtOfDeleteAllObjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GenericObject";
        return _query;
      }
    };
    // One placeholder, bound by deleteObjectsWithPlantId.
    this.__preparedStmtOfDeleteObjectsWithPlantId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GenericObject WHERE plantId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllGroupEnvironments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GroupEnvironments";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupEnvironmentsWithPlantId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GroupEnvironments WHERE plantId = ?";
        return _query;
      }
    };
    // Two placeholders, plantId then groupId, bound in that order.
    this.__preparedStmtOfDeleteGroupEnvironmentsWithPlantIdAndGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GroupEnvironments WHERE plantId = ? AND groupId = ?";
        return _query;
      }
    };
    // Numbered placeholders let the room id be bound once, at index 2, and used for both groupId
    // and environmentId. For example, room R in plant P removes both (P, R, x) and (P, x, R).
    this.__preparedStmtOfDeleteRoomGroupEnvironments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // GroupEnvironments has no shared-plant column, so only the plant's own links where the
        // room is the group or an environment are removed.
        final String _query = "DELETE FROM GroupEnvironments WHERE plantId = ?1 AND (groupId = ?2 OR environmentId = ?2)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders, plantId then id. deleteRoom binds them in that order.
        final String _query = "DELETE FROM Room WHERE plantId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Room";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithPlantId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Room WHERE plantId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RoomEntity obj) {
    // This is a blocking write. Room throws here when the thread is inside a suspending coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in its own transaction and commits on its own. Observers of Room run again after
      // endTransaction.
      __insertionAdapterOfRoomEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RoomEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs form: all rooms share one acquired statement and one transaction, so if any
      // row throws, none of them is kept.
      __insertionAdapterOfRoomEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends RoomEntity> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list still opens and commits an empty transaction and writes nothing.
      __insertionAdapterOfRoomEntity.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the new rowid, or -1 when OR IGNORE skipped the row because its key already exists.
   */
  @Override
  public long insertWithIgnoreConflictStrategy(final RoomEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRoomEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWithIgnoreConflictStrategy(final List<? extends RoomEntity> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list form returns no ids, so a caller cannot tell which rooms were skipped because
      // they were already stored.
      __insertionAdapterOfRoomEntity_1.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroupEnvironments(final List<GroupEnvironmentsEntity> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Links are written as given. This code does not check that groupId and environmentId name
      // stored rooms.
      __insertionAdapterOfGroupEnvironmentsEntity.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertObjects(final List<? extends GenericObjectEntity> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Device rows that clash on a unique key replace the stored ones within one transaction. A
      // failure rolls back the whole list.
      __insertionAdapterOfGenericObjectEntity.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The suspend form of a single device insert. It returns through the continuation once the row
  // is committed.
  @Override
  public Object insertObject(final GenericObjectEntity obj,
      final Continuation<? super Unit> continuation) {
    // true means CoroutinesRoom runs the Callable on Room's transaction executor. The Callable
    // still opens its own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGenericObjectEntity.insert(obj);
          __db.setTransactionSuccessful();
          // Returned after setTransactionSuccessful but before the finally commits, so the
          // coroutine resumes only after endTransaction has run.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final RoomEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted. It is dropped here, so deleting a room that is
      // not stored passes silently.
      __deletionAdapterOfRoomEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSuspend(final RoomEntity obj, final Continuation<? super Unit> continuation) {
    // The same delete as delete(), run off the caller's thread on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRoomEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void update(final RoomEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose key is not stored matches no row and changes nothing. The affected-row
      // count is not returned.
      __updateAdapterOfRoomEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The base method's deletes and inserts commit together, so readers never see the plant with
   * its rooms removed and the new ones not yet written.
   */
  @Override
  public void replaceAllForPlant(final String plantId, final List<? extends RoomEntity> roomList,
      final List<GroupEnvironmentsEntity> groupEnvironmentsList,
      final List<? extends GenericObjectEntity> objects) {
    // beginTransaction nests on the same connection. Writes made by the base method open inner
    // transactions that join this one, and nothing commits until the outer endTransaction.
    __db.beginTransaction();
    try {
      // Calls RoomDao's own body, not this override, so there is no recursion. An exception from
      // it skips setTransactionSuccessful, and every step already taken is rolled back.
      RoomDao_Impl.super.replaceAllForPlant(plantId, roomList, groupEnvironmentsList, objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceGroupForPlant(final String plantId, final String groupId,
      final List<? extends RoomEntity> roomList,
      final List<GroupEnvironmentsEntity> groupEnvironmentsList) {
    // The same all-or-nothing wrap, here for replacing the rooms and links of one group.
    __db.beginTransaction();
    try {
      RoomDao_Impl.super.replaceGroupForPlant(plantId, groupId, roomList, groupEnvironmentsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroupForPlant(final String plantId, final List<? extends RoomEntity> roomList,
      final List<GroupEnvironmentsEntity> groupEnvironmentsList) {
    // The same wrap for adding one group's rooms and links, so they appear together or not at all.
    __db.beginTransaction();
    try {
      RoomDao_Impl.super.insertGroupForPlant(plantId, roomList, groupEnvironmentsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllObjects() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the finally after it, so the shared
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllObjects.acquire();
    __db.beginTransaction();
    try {
      // Removes the devices of every plant. Observers of GenericObject run again after the commit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllObjects.release(_stmt);
    }
  }

  @Override
  public void deleteObjectsWithPlantId(final String plantId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteObjectsWithPlantId.acquire();
    int _argIndex = 1;
    // A null plantId binds NULL. plantId = NULL is never true in SQL, so nothing is deleted.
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
      __preparedStmtOfDeleteObjectsWithPlantId.release(_stmt);
    }
  }

  @Override
  public void deleteAllGroupEnvironments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupEnvironments.acquire();
    __db.beginTransaction();
    try {
      // Removes the links of every plant. Rooms and devices stay.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroupEnvironments.release(_stmt);
    }
  }

  @Override
  public void deleteGroupEnvironmentsWithPlantId(final String plantId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupEnvironmentsWithPlantId.acquire();
    int _argIndex = 1;
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    __db.beginTransaction();
    try {
      // Removes one plant's links only. Its Room and GenericObject rows are untouched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupEnvironmentsWithPlantId.release(_stmt);
    }
  }

  @Override
  public void deleteGroupEnvironmentsWithPlantIdAndGroupId(final String plantId,
      final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupEnvironmentsWithPlantIdAndGroupId.acquire();
    int _argIndex = 1;
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    // groupId goes to the second placeholder. A null here also matches no link, so nothing is
    // deleted.
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      // The group's own Room row and its environment rooms stay. Only the links naming groupId on
      // the group side go.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupEnvironmentsWithPlantIdAndGroupId.release(_stmt);
    }
  }

  @Override
  public void deleteRoomGroupEnvironments(final String plantId, final String roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoomGroupEnvironments.acquire();
    int _argIndex = 1;
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    __db.beginTransaction();
    try {
      // Deletes the links where the room is on either side. The Room row itself is removed
      // separately, by deleteRoom.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoomGroupEnvironments.release(_stmt);
    }
  }

  @Override
  public void deleteRoom(final String plantId, final String roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoom.acquire();
    int _argIndex = 1;
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    __db.beginTransaction();
    try {
      // This statement touches only the Room table. Links naming the room are removed by
      // deleteRoomGroupEnvironments.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoom.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears Room for all plants. GroupEnvironments and GenericObject have their own clear
      // methods.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteWithPlantId(final String plantId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithPlantId.acquire();
    int _argIndex = 1;
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    __db.beginTransaction();
    try {
      // Clears one plant's rooms. Its links and devices are cleared by
      // deleteGroupEnvironmentsWithPlantId and deleteObjectsWithPlantId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithPlantId.release(_stmt);
    }
  }

  @Override
  public LiveData<RoomEntity> getRoomLiveData(final String plantId, final String roomId) {
    // LIMIT 1 together with moveToFirst below means the LiveData holds the one match, or null when
    // the key is not stored or is deleted later.
    final String _sql = "SELECT * FROM Room WHERE plantId = ? AND id = ? LIMIT 1";
    // 2 is the number of ? placeholders the pooled statement has to hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // Watches only Room and reads without a transaction, as a single SELECT on Room's query
    // executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Room"}, false, new Callable<RoomEntity>() {
      @Override
      public RoomEntity call() throws Exception {
        // No cancellation signal, so a refresh that has started always finishes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImgRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgRelativePath");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          final RoomEntity _result;
          if(_cursor.moveToFirst()) {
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImgRelativePath;
            if (_cursor.isNull(_cursorIndexOfImgRelativePath)) {
              _tmpImgRelativePath = null;
            } else {
              _tmpImgRelativePath = _cursor.getString(_cursorIndexOfImgRelativePath);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Long _tmpTimeCreated;
            if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
              _tmpTimeCreated = null;
            } else {
              _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
            }
            // RoomEntity is built through its constructor, so every column is read into a local
            // first. A NULL column gives a null argument.
            _result = new RoomEntity(_tmpPlantId,_tmpId,_tmpName,_tmpImgRelativePath,_tmpType,_tmpTimeCreated);
          } else {
            // Null is a real value here: observers get null when the room does not exist.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is given back only when the Callable is collected, because every
        // refresh of the LiveData reuses it.
        _statement.release();
      }
    });
  }

  /**
   * The rooms linked to groupId as its environments, each with its child and device counts from
   * the view.
   */
  @Override
  public LiveData<List<RoomWithChildCountView>> getChildRoomsLiveData(final String plantId,
      final String groupId) {
    // The LEFT JOIN keeps rooms with no link, but WHERE groupId = ? then drops them, because their
    // groupId is NULL. For example, group G linked to environments A and B yields the view rows
    // for A and B only.
    final String _sql = "SELECT RoomWithChildCountView.* FROM RoomWithChildCountView LEFT JOIN GroupEnvironments ON (RoomWithChildCountView.plantId = GroupEnvironments.plantId AND RoomWithChildCountView.id = GroupEnvironments.environmentId) WHERE RoomWithChildCountView.plantId = ? AND GroupEnvironments.groupId = ?";
    // Two placeholders: plantId first, then groupId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // Watches the view and GroupEnvironments, so adding or removing a link runs the query again.
    // true runs the Callable on Room's transaction executor, and the transaction is opened inside
    // it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RoomWithChildCountView","GroupEnvironments"}, true, new Callable<List<RoomWithChildCountView>>() {
      @Override
      public List<RoomWithChildCountView> call() throws Exception {
        // The transaction gives the SELECT over the view one consistent snapshot. It writes
        // nothing, and setTransactionSuccessful before return lets it end normally.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImgRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgRelativePath");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
            // The three extra columns come from the view. environmentIds is one text column,
            // passed on as it is without being split.
            final int _cursorIndexOfEnvironmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentCount");
            final int _cursorIndexOfEnvironmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentIds");
            final int _cursorIndexOfDevicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "devicesCount");
            // Sized from the row count. With no match the result is an empty list, not null.
            final List<RoomWithChildCountView> _result = new ArrayList<RoomWithChildCountView>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomWithChildCountView _item;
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
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpImgRelativePath;
              if (_cursor.isNull(_cursorIndexOfImgRelativePath)) {
                _tmpImgRelativePath = null;
              } else {
                _tmpImgRelativePath = _cursor.getString(_cursorIndexOfImgRelativePath);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final Long _tmpTimeCreated;
              if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
                _tmpTimeCreated = null;
              } else {
                _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
              }
              final int _tmpEnvironmentCount;
              // environmentCount and devicesCount are read as plain ints with no null check,
              // unlike the nullable columns around them.
              _tmpEnvironmentCount = _cursor.getInt(_cursorIndexOfEnvironmentCount);
              final String _tmpEnvironmentIds;
              if (_cursor.isNull(_cursorIndexOfEnvironmentIds)) {
                _tmpEnvironmentIds = null;
              } else {
                _tmpEnvironmentIds = _cursor.getString(_cursorIndexOfEnvironmentIds);
              }
              final int _tmpDevicesCount;
              _tmpDevicesCount = _cursor.getInt(_cursorIndexOfDevicesCount);
              // The view object is built through its nine-argument constructor, in column order.
              _item = new RoomWithChildCountView(_tmpPlantId,_tmpId,_tmpName,_tmpImgRelativePath,_tmpType,_tmpTimeCreated,_tmpEnvironmentCount,_tmpEnvironmentIds,_tmpDevicesCount);
              _result.add(_item);
            }
            // Committed only after every row is mapped. A mapping exception skips this, and
            // endTransaction then ends the read-only transaction without committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The plant's top level: groups and the environments that belong to no group. The join is on
   * environmentId, the counterpart of getChildRoomsLiveData, so a group with members stays in
   * the list and its environments are listed under it.
   */
  @Override
  public LiveData<List<RoomWithChildCountView>> getParentRoomsWithPlantIdLiveData(final String plantId) {
    // A room that is the environment of some group gets a non-NULL groupId from the join and is
    // filtered out. For example, group G with environments A and B, plus a lone room C, gives G
    // and C. A room in two groups drops out either way.
    final String _sql = "SELECT RoomWithChildCountView.* FROM RoomWithChildCountView LEFT JOIN GroupEnvironments ON (RoomWithChildCountView.plantId = GroupEnvironments.plantId AND RoomWithChildCountView.id = GroupEnvironments.environmentId) WHERE RoomWithChildCountView.plantId = ? AND GroupEnvironments.groupId IS NULL";
    // One placeholder, for plantId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    // Watches the same two names as getChildRoomsLiveData, so linking a room into a group takes it
    // off this list at the next refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RoomWithChildCountView","GroupEnvironments"}, true, new Callable<List<RoomWithChildCountView>>() {
      @Override
      public List<RoomWithChildCountView> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImgRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgRelativePath");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
            final int _cursorIndexOfEnvironmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentCount");
            final int _cursorIndexOfEnvironmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentIds");
            final int _cursorIndexOfDevicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "devicesCount");
            final List<RoomWithChildCountView> _result = new ArrayList<RoomWithChildCountView>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomWithChildCountView _item;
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
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpImgRelativePath;
              if (_cursor.isNull(_cursorIndexOfImgRelativePath)) {
                _tmpImgRelativePath = null;
              } else {
                _tmpImgRelativePath = _cursor.getString(_cursorIndexOfImgRelativePath);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final Long _tmpTimeCreated;
              if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
                _tmpTimeCreated = null;
              } else {
                _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
              }
              final int _tmpEnvironmentCount;
              _tmpEnvironmentCount = _cursor.getInt(_cursorIndexOfEnvironmentCount);
              final String _tmpEnvironmentIds;
              if (_cursor.isNull(_cursorIndexOfEnvironmentIds)) {
                _tmpEnvironmentIds = null;
              } else {
                _tmpEnvironmentIds = _cursor.getString(_cursorIndexOfEnvironmentIds);
              }
              final int _tmpDevicesCount;
              _tmpDevicesCount = _cursor.getInt(_cursorIndexOfDevicesCount);
              _item = new RoomWithChildCountView(_tmpPlantId,_tmpId,_tmpName,_tmpImgRelativePath,_tmpType,_tmpTimeCreated,_tmpEnvironmentCount,_tmpEnvironmentIds,_tmpDevicesCount);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RoomEntity>> getRoomsWithPlantIdAndTypeLiveData(final String plantId,
      final String roomType) {
    // An exact match on both columns. A null roomType binds NULL and returns an empty list.
    final String _sql = "SELECT * FROM Room WHERE plantId = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (roomType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomType);
    }
    // Watches only Room. true runs the Callable on the transaction executor, with the transaction
    // opened inside it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Room"}, true, new Callable<List<RoomEntity>>() {
      @Override
      public List<RoomEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImgRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgRelativePath");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
            final List<RoomEntity> _result = new ArrayList<RoomEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomEntity _item;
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
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpImgRelativePath;
              if (_cursor.isNull(_cursorIndexOfImgRelativePath)) {
                _tmpImgRelativePath = null;
              } else {
                _tmpImgRelativePath = _cursor.getString(_cursorIndexOfImgRelativePath);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final Long _tmpTimeCreated;
              if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
                _tmpTimeCreated = null;
              } else {
                _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
              }
              // Rows become RoomEntity objects in cursor order. There is no ORDER BY, so the order
              // is whatever SQLite returns.
              _item = new RoomEntity(_tmpPlantId,_tmpId,_tmpName,_tmpImgRelativePath,_tmpType,_tmpTimeCreated);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<GenericObjectEntity> getObjectWithPlantIdAndIdLiveData(final String plantId,
      final String id) {
    // No LIMIT here: if several rows match, moveToFirst takes the first and the rest are ignored.
    // The result is null when none match.
    final String _sql = "SELECT * FROM GenericObject WHERE plantId = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Watches only GenericObject, so changes to rooms or links do not run this query again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GenericObject"}, true, new Callable<GenericObjectEntity>() {
      @Override
      public GenericObjectEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeviceEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEnvironmentId");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "isHub");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
            final int _cursorIndexOfCanBeUsedInScene = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeUsedInScene");
            final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
            final int _cursorIndexOfScenesActionsString = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesActionsString");
            final GenericObjectEntity _result;
            if(_cursor.moveToFirst()) {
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
              final String _tmpDeviceEnvironmentId;
              if (_cursor.isNull(_cursorIndexOfDeviceEnvironmentId)) {
                _tmpDeviceEnvironmentId = null;
              } else {
                _tmpDeviceEnvironmentId = _cursor.getString(_cursorIndexOfDeviceEnvironmentId);
              }
              final String _tmpDeviceType;
              if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                _tmpDeviceType = null;
              } else {
                _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
              }
              final Boolean _tmpIsHub;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsHub)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsHub);
              }
              // Any nonzero value becomes true, 0 false and NULL null, which is the reverse of the
              // insert adapter's mapping.
              _tmpIsHub = _tmp == null ? null : _tmp != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpSerial;
              if (_cursor.isNull(_cursorIndexOfSerial)) {
                _tmpSerial = null;
              } else {
                _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
              }
              final Boolean _tmpStatus;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpObjectType;
              if (_cursor.isNull(_cursorIndexOfObjectType)) {
                _tmpObjectType = null;
              } else {
                _tmpObjectType = _cursor.getString(_cursorIndexOfObjectType);
              }
              final Boolean _tmpCanBeUsedInScene;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCanBeUsedInScene)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanBeUsedInScene);
              }
              _tmpCanBeUsedInScene = _tmp_2 == null ? null : _tmp_2 != 0;
              // A device's timeCreated is read back as text, matching how the insert adapter binds
              // it.
              final String _tmpTimeCreated;
              if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
                _tmpTimeCreated = null;
              } else {
                _tmpTimeCreated = _cursor.getString(_cursorIndexOfTimeCreated);
              }
              final String _tmpScenesActionsString;
              if (_cursor.isNull(_cursorIndexOfScenesActionsString)) {
                _tmpScenesActionsString = null;
              } else {
                _tmpScenesActionsString = _cursor.getString(_cursorIndexOfScenesActionsString);
              }
              // All twelve locals go to the constructor in column order. Adding a column means
              // changing this call too.
              _result = new GenericObjectEntity(_tmpPlantId,_tmpId,_tmpDeviceEnvironmentId,_tmpDeviceType,_tmpIsHub,_tmpName,_tmpSerial,_tmpStatus,_tmpObjectType,_tmpCanBeUsedInScene,_tmpTimeCreated,_tmpScenesActionsString);
            } else {
              // Observers get null while no device with this key is stored.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The device type is the deviceType column, e.g. THERMOSTAT or PROBE, in every plant.
   */
  @Override
  public Object getObjectsOfType(final String[] deviceTypes,
      final Continuation<? super List<? extends GenericObjectEntity>> continuation) {
    // The IN list is built on each call: n types give n placeholders. For example, two types
    // produce IN (?,?), with the types bound at indices 1 and 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM GenericObject WHERE deviceType IN (");
    // A null array throws here. An empty array gives IN (), which SQLite accepts and which matches
    // no row.
    final int _inputSize = deviceTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement needs one slot per type and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bound in array order. A null element binds NULL and matches no device. The filter spans all
    // plants, since plantId is not part of it.
    for (String _item : deviceTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passed to CoroutinesRoom.execute, so cancelling the coroutine can signal the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the Callable on Room's transaction executor. The transaction itself is opened
    // inside the Callable.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<? extends GenericObjectEntity>>() {
      @Override
      public List<? extends GenericObjectEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeviceEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEnvironmentId");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "isHub");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
            final int _cursorIndexOfCanBeUsedInScene = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeUsedInScene");
            final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
            final int _cursorIndexOfScenesActionsString = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesActionsString");
            final List<GenericObjectEntity> _result = new ArrayList<GenericObjectEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final GenericObjectEntity _item_1;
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
              final String _tmpDeviceEnvironmentId;
              if (_cursor.isNull(_cursorIndexOfDeviceEnvironmentId)) {
                _tmpDeviceEnvironmentId = null;
              } else {
                _tmpDeviceEnvironmentId = _cursor.getString(_cursorIndexOfDeviceEnvironmentId);
              }
              final String _tmpDeviceType;
              if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                _tmpDeviceType = null;
              } else {
                _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
              }
              final Boolean _tmpIsHub;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsHub)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsHub);
              }
              _tmpIsHub = _tmp == null ? null : _tmp != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpSerial;
              if (_cursor.isNull(_cursorIndexOfSerial)) {
                _tmpSerial = null;
              } else {
                _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
              }
              final Boolean _tmpStatus;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpObjectType;
              if (_cursor.isNull(_cursorIndexOfObjectType)) {
                _tmpObjectType = null;
              } else {
                _tmpObjectType = _cursor.getString(_cursorIndexOfObjectType);
              }
              final Boolean _tmpCanBeUsedInScene;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCanBeUsedInScene)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanBeUsedInScene);
              }
              _tmpCanBeUsedInScene = _tmp_2 == null ? null : _tmp_2 != 0;
              final String _tmpTimeCreated;
              if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
                _tmpTimeCreated = null;
              } else {
                _tmpTimeCreated = _cursor.getString(_cursorIndexOfTimeCreated);
              }
              final String _tmpScenesActionsString;
              if (_cursor.isNull(_cursorIndexOfScenesActionsString)) {
                _tmpScenesActionsString = null;
              } else {
                _tmpScenesActionsString = _cursor.getString(_cursorIndexOfScenesActionsString);
              }
              _item_1 = new GenericObjectEntity(_tmpPlantId,_tmpId,_tmpDeviceEnvironmentId,_tmpDeviceType,_tmpIsHub,_tmpName,_tmpSerial,_tmpStatus,_tmpObjectType,_tmpCanBeUsedInScene,_tmpTimeCreated,_tmpScenesActionsString);
              _result.add(_item_1);
            }
            // Committed only after every row is mapped. The result is the list of matching
            // devices, which may be empty.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released here, after its one use, because a suspend read runs once and keeps nothing
            // for later. It comes before endTransaction because this finally is the inner one.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * A device is in a room when its deviceEnvironmentId is the room's id.
   */
  @Override
  public LiveData<List<GenericObjectEntity>> getObjectsWithPlantIdAndRoomIdLiveData(final String plantId,
      final String roomId) {
    // Both plantId and the room id must match, so a device in a room with the same id in another
    // plant is not returned.
    final String _sql = "SELECT * FROM GenericObject WHERE plantId = ? AND deviceEnvironmentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // Watches GenericObject only. Moving a device by changing its deviceEnvironmentId runs the
    // query again, while renaming the room does not.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GenericObject"}, true, new Callable<List<GenericObjectEntity>>() {
      @Override
      public List<GenericObjectEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeviceEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEnvironmentId");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "isHub");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
            final int _cursorIndexOfCanBeUsedInScene = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeUsedInScene");
            final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
            final int _cursorIndexOfScenesActionsString = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesActionsString");
            final List<GenericObjectEntity> _result = new ArrayList<GenericObjectEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final GenericObjectEntity _item;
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
              final String _tmpDeviceEnvironmentId;
              if (_cursor.isNull(_cursorIndexOfDeviceEnvironmentId)) {
                _tmpDeviceEnvironmentId = null;
              } else {
                _tmpDeviceEnvironmentId = _cursor.getString(_cursorIndexOfDeviceEnvironmentId);
              }
              final String _tmpDeviceType;
              if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                _tmpDeviceType = null;
              } else {
                _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
              }
              final Boolean _tmpIsHub;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsHub)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsHub);
              }
              _tmpIsHub = _tmp == null ? null : _tmp != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpSerial;
              if (_cursor.isNull(_cursorIndexOfSerial)) {
                _tmpSerial = null;
              } else {
                _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
              }
              final Boolean _tmpStatus;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpObjectType;
              if (_cursor.isNull(_cursorIndexOfObjectType)) {
                _tmpObjectType = null;
              } else {
                _tmpObjectType = _cursor.getString(_cursorIndexOfObjectType);
              }
              final Boolean _tmpCanBeUsedInScene;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCanBeUsedInScene)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanBeUsedInScene);
              }
              _tmpCanBeUsedInScene = _tmp_2 == null ? null : _tmp_2 != 0;
              final String _tmpTimeCreated;
              if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
                _tmpTimeCreated = null;
              } else {
                _tmpTimeCreated = _cursor.getString(_cursorIndexOfTimeCreated);
              }
              final String _tmpScenesActionsString;
              if (_cursor.isNull(_cursorIndexOfScenesActionsString)) {
                _tmpScenesActionsString = null;
              } else {
                _tmpScenesActionsString = _cursor.getString(_cursorIndexOfScenesActionsString);
              }
              _item = new GenericObjectEntity(_tmpPlantId,_tmpId,_tmpDeviceEnvironmentId,_tmpDeviceType,_tmpIsHub,_tmpName,_tmpSerial,_tmpStatus,_tmpObjectType,_tmpCanBeUsedInScene,_tmpTimeCreated,_tmpScenesActionsString);
              _result.add(_item);
            }
            // Committed after mapping. An empty room gives an empty list.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GenericObjectEntity>> getObjectsWithPlantIdLiveData(final String plantId) {
    // Every device of the plant, whatever its room, including devices with no deviceEnvironmentId.
    final String _sql = "SELECT * FROM GenericObject WHERE plantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    // false: unlike the device reads above, this one runs the SELECT straight in the Callable,
    // with no transaction, on the query executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GenericObject"}, false, new Callable<List<GenericObjectEntity>>() {
      @Override
      public List<GenericObjectEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEnvironmentId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "isHub");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfCanBeUsedInScene = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeUsedInScene");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          final int _cursorIndexOfScenesActionsString = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesActionsString");
          final List<GenericObjectEntity> _result = new ArrayList<GenericObjectEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GenericObjectEntity _item;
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
            final String _tmpDeviceEnvironmentId;
            if (_cursor.isNull(_cursorIndexOfDeviceEnvironmentId)) {
              _tmpDeviceEnvironmentId = null;
            } else {
              _tmpDeviceEnvironmentId = _cursor.getString(_cursorIndexOfDeviceEnvironmentId);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final Boolean _tmpIsHub;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHub)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHub);
            }
            _tmpIsHub = _tmp == null ? null : _tmp != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSerial;
            if (_cursor.isNull(_cursorIndexOfSerial)) {
              _tmpSerial = null;
            } else {
              _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpObjectType;
            if (_cursor.isNull(_cursorIndexOfObjectType)) {
              _tmpObjectType = null;
            } else {
              _tmpObjectType = _cursor.getString(_cursorIndexOfObjectType);
            }
            final Boolean _tmpCanBeUsedInScene;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCanBeUsedInScene)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCanBeUsedInScene);
            }
            _tmpCanBeUsedInScene = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpTimeCreated;
            if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
              _tmpTimeCreated = null;
            } else {
              _tmpTimeCreated = _cursor.getString(_cursorIndexOfTimeCreated);
            }
            final String _tmpScenesActionsString;
            if (_cursor.isNull(_cursorIndexOfScenesActionsString)) {
              _tmpScenesActionsString = null;
            } else {
              _tmpScenesActionsString = _cursor.getString(_cursorIndexOfScenesActionsString);
            }
            _item = new GenericObjectEntity(_tmpPlantId,_tmpId,_tmpDeviceEnvironmentId,_tmpDeviceType,_tmpIsHub,_tmpName,_tmpSerial,_tmpStatus,_tmpObjectType,_tmpCanBeUsedInScene,_tmpTimeCreated,_tmpScenesActionsString);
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
  public Object getObjectsWithPlantId(final String plantId,
      final Continuation<? super List<? extends GenericObjectEntity>> continuation) {
    // The one-shot suspend form of getObjectsWithPlantIdLiveData, with the same query and mapping.
    final String _sql = "SELECT * FROM GenericObject WHERE plantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    // The signal goes to CoroutinesRoom.execute for cancellation of the coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the Callable on Room's query executor, without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends GenericObjectEntity>>() {
      @Override
      public List<? extends GenericObjectEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEnvironmentId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "isHub");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfCanBeUsedInScene = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeUsedInScene");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          final int _cursorIndexOfScenesActionsString = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesActionsString");
          final List<GenericObjectEntity> _result = new ArrayList<GenericObjectEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GenericObjectEntity _item;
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
            final String _tmpDeviceEnvironmentId;
            if (_cursor.isNull(_cursorIndexOfDeviceEnvironmentId)) {
              _tmpDeviceEnvironmentId = null;
            } else {
              _tmpDeviceEnvironmentId = _cursor.getString(_cursorIndexOfDeviceEnvironmentId);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final Boolean _tmpIsHub;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHub)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHub);
            }
            _tmpIsHub = _tmp == null ? null : _tmp != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSerial;
            if (_cursor.isNull(_cursorIndexOfSerial)) {
              _tmpSerial = null;
            } else {
              _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpObjectType;
            if (_cursor.isNull(_cursorIndexOfObjectType)) {
              _tmpObjectType = null;
            } else {
              _tmpObjectType = _cursor.getString(_cursorIndexOfObjectType);
            }
            final Boolean _tmpCanBeUsedInScene;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCanBeUsedInScene)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCanBeUsedInScene);
            }
            _tmpCanBeUsedInScene = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpTimeCreated;
            if (_cursor.isNull(_cursorIndexOfTimeCreated)) {
              _tmpTimeCreated = null;
            } else {
              _tmpTimeCreated = _cursor.getString(_cursorIndexOfTimeCreated);
            }
            final String _tmpScenesActionsString;
            if (_cursor.isNull(_cursorIndexOfScenesActionsString)) {
              _tmpScenesActionsString = null;
            } else {
              _tmpScenesActionsString = _cursor.getString(_cursorIndexOfScenesActionsString);
            }
            _item = new GenericObjectEntity(_tmpPlantId,_tmpId,_tmpDeviceEnvironmentId,_tmpDeviceType,_tmpIsHub,_tmpName,_tmpSerial,_tmpStatus,_tmpObjectType,_tmpCanBeUsedInScene,_tmpTimeCreated,_tmpScenesActionsString);
            _result.add(_item);
          }
          // Returned as soon as the cursor is read. There is no transaction to commit.
          return _result;
        } finally {
          _cursor.close();
          // Released after the single read, as in getObjectsOfType, since nothing reuses it.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No TypeConverter classes are required. Booleans, Longs and Strings are all mapped inline in
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
