/*
 * Extends the plant entity with user properties given at construction, which may be null, plus a
 * shared string prefix constant.
 */
package eu.mitara.kult.database.views

import eu.mitara.kult.database.entities.PlantEntity
import eu.mitara.kult.database.entities.UserPropertiesEntity

class CompletePlantView constructor(val userPropertiesEntity: UserPropertiesEntity?) : PlantEntity() {
    companion object {
        const val PREFIX_USER_PROPERTIES = "userprop_"
    }
}
