package eu.mitara.kult.feature.kswitch.base.adapter.devices

import android.view.ViewGroup

import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel

/**
 * Blocco che aggiorna l'altezza della View.
 */
internal class SceneViewHolderHeightBlock(
    private val data: BaseDevicesViewModel.BaseDeviceItem
) : (ViewGroup.LayoutParams) -> ViewGroup.LayoutParams {

    /**
     * Imposta l'altezza della View in base allo stato di data.
     * @param updateLayoutParams ViewGroup.LayoutParams
     * @return ViewGroup.LayoutParams
     */
    override fun invoke(updateLayoutParams: ViewGroup.LayoutParams): ViewGroup.LayoutParams{
        // A disabled item keeps its row but collapses to zero height, so it takes no space in the
        // list.
        if (!data.isEnabled) {
            updateLayoutParams.height = 0
            return updateLayoutParams
        }

        // Enabled items return to WRAP_CONTENT. The same params object is changed and returned.
        updateLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        return updateLayoutParams
    }
}
