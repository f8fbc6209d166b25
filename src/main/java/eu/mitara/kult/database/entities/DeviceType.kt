/*
 * Maps a device-type string to a constant.
 */
package eu.mitara.kult.database.entities

enum class DeviceType(val value: String) {
  SHUTTER("SHUTTER"),
  DIVERTER("DIVERTER"),
  HUB_MANAGED("HUB_MANAGED"),
  PROBE("PROBE"),
  SCENE_BUTTON("SCENE_BUTTON"),
  BLIND("BLIND"),
  THERMOSTAT("THERMOSTAT"),
  UNKNOWN("UNKNOWN");
  companion object {
    /**
     * A null string or any string that is not an exact, case-sensitive match yields UNKNOWN.
     */
    fun build(value: String?): DeviceType {
      for (v in values()) if (v.value == value) return v
      return UNKNOWN
    }
  }
}
