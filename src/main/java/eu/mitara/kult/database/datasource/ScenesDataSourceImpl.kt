/*
 * Implements scene storage by forwarding each call to the injected SceneDao, leaving any joining
 * or transactions to it.
 */
package eu.mitara.kult.database.datasource

import androidx.lifecycle.LiveData
import eu.mitara.kult.database.dao.SceneDao
import eu.mitara.kult.database.entities.SceneCommandEntity
import eu.mitara.kult.database.entities.SceneEntity
import eu.mitara.kult.database.views.SceneCommandWithGenericObjectView

class ScenesDataSourceImpl(val dao: SceneDao) : ScenesDataSource {
    override fun deleteAll() {
        dao.deleteAll()
    }
    /**
     * Deletes the scene and its commands through one DAO method, so callers need no separate
     * command delete.
     */
    override fun deleteScene(plantId: String, sceneId: String) =
        dao.deleteSceneAndCommands(plantId, sceneId)
    /**
     * Hands both lists to a single insertAll call, so scenes and their commands are written by the
     * DAO together.
     */
    override fun insert(sceneList : List<SceneEntity>,
               sceneCommandList: List<SceneCommandEntity>) =
        dao.insertAll(sceneList,sceneCommandList)
    override fun getScenesWithPlantIdLiveData( plantId: String ) : LiveData<List<SceneEntity>> =
        dao.getScenesWithPlantId( plantId )
    override fun getSceneLiveData( plantId: String, sceneId: String ) : LiveData<SceneEntity?> =
        dao.getSceneLiveData( plantId, sceneId )
    override fun getSceneCommandsLiveData( plantId: String, sceneId: String )
        : LiveData<List<SceneCommandWithGenericObjectView>> =
        dao.getSceneCommandsLiveData( plantId, sceneId )
}
