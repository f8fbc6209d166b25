/*
 * Holds the scene command being edited and exposes it read-only as LiveData. setSceneCommand must
 * be called first, because the update methods change the stored command in place and republish it,
 * and they do nothing while no command is set.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.SceneSettingsViewModel.SceneCommand

class SceneSettingsCommandActionViewModel : ViewModel() {
    private val _sceneCommandLiveData = MutableLiveData<SceneCommand>()
    val sceneCommandLiveData: LiveData<SceneCommand> = _sceneCommandLiveData

    fun setSceneCommand(sceneCommand: SceneCommand) {
        _sceneCommandLiveData.value = sceneCommand
    }

    fun setCommandValue(channel: String?, value: String?, targetValue: String? = null) {
        // The same SceneCommand instance is changed and assigned back so that observers are
        // notified. Because targetValue defaults to null, a call that omits it clears any earlier
        // target.
        _sceneCommandLiveData.value = _sceneCommandLiveData.value?.apply {
            this.value = value
            this.targetValue = targetValue
            this.channel = channel
        }
    }

    fun setCommandDelayMillis(delayMillis: Int?) {
        // A null delay is written through too, so passing null removes a previously stored delay.
        _sceneCommandLiveData.value = _sceneCommandLiveData.value?.apply {
            this.delayMillis = delayMillis
        }
    }
}
