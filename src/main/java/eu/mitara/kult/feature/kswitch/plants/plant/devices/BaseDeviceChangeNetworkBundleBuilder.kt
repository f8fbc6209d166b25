/*
 * Collects the fragment's current plant id and freshly read plant and user-properties lists into
 * the Bundle passed at construction; fill changes that Bundle in place and returns nothing.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices

import android.os.Bundle

import eu.mitara.kult.database.datasource.PlantDataSource
import eu.mitara.kult.database.datasource.UserPropertiesDataSource

class BaseDeviceChangeNetworkBundleBuilder(
    private val bundle: Bundle,
    private val fragment: KswitchPlantDevicesListFragment,
    private val plantDataSource: PlantDataSource,
    private val userPropertiesDataSource: UserPropertiesDataSource
) {

    /**
     * Puts the current plant id, all plants and all user properties into the bundle.
     */
    fun fill() {
        bundle.putString("BUNDLE_PLANT_ID_KEY", fragment.plantsViewModel.currentPlantId())
        // Copied into a new ArrayList because putParcelableArrayList takes an ArrayList.
        bundle.putParcelableArrayList("BUNDLE_PLANTS_KEY", ArrayList(plantDataSource.getPlantsSync()))
        bundle.putParcelableArrayList(
            "BUNDLE_USER_PROPERTIES_ENTITIES_KEY",
            ArrayList(userPropertiesDataSource.getUserPropertiesSync())
        )
    }

}
