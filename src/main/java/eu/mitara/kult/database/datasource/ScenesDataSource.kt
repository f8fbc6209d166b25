/*
 * Declares scene storage for a plant: scenes are written together with their commands, and reads
 * return LiveData of scenes or of commands joined with their generic objects.
 */
package eu.mitara.kult.database.datasource

import androidx.lifecycle.LiveData
import eu.mitara.kult.database.entities.SceneCommandEntity
import eu.mitara.kult.database.entities.SceneEntity
import eu.mitara.kult.database.views.SceneCommandWithGenericObjectView

interface ScenesDataSource {
    fun deleteAll()
    fun deleteScene(plantId : String, sceneId: String)
    fun insert(sceneList : List<SceneEntity>,
               sceneCommandList : List<SceneCommandEntity>)
    fun getScenesWithPlantIdLiveData( plantId: String ) : LiveData<List<SceneEntity>>
    /**
     * Emits null when no scene matches.
     */
    fun getSceneLiveData( plantId: String, sceneId: String ) : LiveData<SceneEntity?>
    fun getSceneCommandsLiveData( plantId: String, sceneId: String ) : LiveData<List<SceneCommandWithGenericObjectView>>
}
