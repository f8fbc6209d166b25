/*
 * Reads all plants and user properties through the two data sources and stores them as parcelable
 * lists, under fixed keys, in a Bundle the caller owns.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import android.os.Bundle
import eu.mitara.kult.database.datasource.PlantDataSource
import eu.mitara.kult.database.datasource.UserPropertiesDataSource

class PlantsAndPropertiesBundleFiller(
    private val bundle: Bundle,
    private val plantDataSource: PlantDataSource,
    private val userPropertiesDataSource: UserPropertiesDataSource
) {
    fun fill() {
        with (bundle) {
            // The lists are copied into ArrayList because putParcelableArrayList accepts only that
            // type; any earlier entry under the same key is replaced.
            putParcelableArrayList("BUNDLE_PLANTS_KEY", ArrayList(plantDataSource.getPlantsSync()))
            putParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY", ArrayList(userPropertiesDataSource.getUserPropertiesSync()))
        }
    }
}
