/*
 * Groups a plant id with deduplicated sets of resource ids and parameters.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes

data class MeasurementsBody(
    val plantId: String,
    val resourceIds: Set<String>,
    val parameters: Set<String>)
