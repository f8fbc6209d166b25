/*
 * Holds a plant, group and environment ID triple, with data-class value equality.
 */
package eu.mitara.kult.database.entities

data class GroupEnvironmentsEntity(val plantId: String, val groupId: String, val environmentId: String)
