/*
 * Declares an empty internal class whose private constructor keeps it from being instantiated
 * elsewhere.
 */
package eu.mitara.kult.database.entities

internal class SceneTimingExternalSyntheticBackport0 private constructor()
