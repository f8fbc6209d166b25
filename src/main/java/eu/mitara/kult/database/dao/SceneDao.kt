/*
 * Scenes and their commands are linked by plant_id and scene_id. Reads return LiveData, which
 * emits again on table changes. The composite writes run as single transactions. Deletes remove
 * commands before scenes, and inserts add scenes before commands. If any step throws, the whole
 * transaction rolls back.
 */
package eu.mitara.kult.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import eu.mitara.kult.database.entities.SceneCommandEntity
import eu.mitara.kult.database.entities.SceneEntity
import eu.mitara.kult.database.views.SceneCommandWithGenericObjectView

/**
 * Database access object for the scene and scene command entities.
 *
 */
@Dao
abstract class SceneDao : BaseDao<SceneEntity> {
    @Query(
        "SELECT * FROM scenes " +
                "WHERE plant_id = :plantId "
    )
    abstract fun getScenesWithPlantId(plantId: String): LiveData<List<SceneEntity>>

    @Query(
        "SELECT * FROM scenes " +
                "WHERE plant_id = :plantId " +
                "AND id = :sceneId " +
                "LIMIT 1"
    )
    /**
     * Emits null when no scene matches both ids.
     */
    abstract fun getSceneLiveData(plantId: String, sceneId: String): LiveData<SceneEntity?>

    @Query(
        "DELETE FROM scenes " +
                "WHERE plant_id = :plantId " +
                "AND id = :sceneId "
    )
    abstract fun deleteScene(plantId: String, sceneId: String)

    @Transaction
    @Query(
        "SELECT * FROM scene_commands " +
                "WHERE plant_id = :plantId " +
                "AND scene_id = :sceneId"
    )
    abstract fun getSceneCommandsLiveData(plantId: String, sceneId: String): LiveData<List<SceneCommandWithGenericObjectView>>

    /**
     * IGNORE skips a command whose key already exists instead of updating it, so re-inserting
     * changed commands leaves the old values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertSceneCommands(commandList: List<SceneCommandEntity>)

    @Query(
        "DELETE FROM scene_commands " +
                "WHERE plant_id = :plantId " +
                "AND scene_id = :sceneId "
    )
    abstract fun deleteAllSceneSceneCommands(plantId: String, sceneId: String)

    @Transaction
    open fun deleteSceneAndCommands(plantId: String, sceneId: String) {
        // Both deletes share one transaction, so commands and their scene are removed together or
        // not at all.
        deleteAllSceneSceneCommands(plantId, sceneId)
        deleteScene(plantId, sceneId)
    }

    @Query("DELETE FROM scenes")
    abstract fun deleteAllScenes()

    @Query("DELETE FROM scene_commands")
    abstract fun deleteAllSceneCommands()

    @Transaction
    open fun deleteAll() {
        // Clears commands and scenes for every plant.
        deleteAllSceneCommands()
        deleteAllScenes()
    }

    @Transaction
    open fun insertAll(sceneList: List<SceneEntity>, sceneCommandList: List<SceneCommandEntity>) {
        // Scenes use BaseDao's default ABORT insert. An existing scene key throws and rolls back
        // the command insert too, while duplicate commands alone are skipped.
        insert(sceneList)
        insertSceneCommands(sceneCommandList)
    }
}
