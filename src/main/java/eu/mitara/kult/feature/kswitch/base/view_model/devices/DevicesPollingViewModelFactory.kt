/*
 * Creates DevicesPollingViewModel instances for ViewModelProvider, handing each one the
 * application and the BaseDevicesViewModel given to this factory.
 */
package eu.mitara.kult.feature.kswitch.base.view_model.devices

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DevicesPollingViewModelFactory(
    private val app: Application,
    private val baseDeviceViewModel: BaseDevicesViewModel
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
        // DevicesPollingViewModel. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(DevicesPollingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DevicesPollingViewModel(app, baseDeviceViewModel) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
