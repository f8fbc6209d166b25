/*
 * Maps an object-type string to a constant, giving UNKNOWN for null or unmatched strings.
 */
package eu.mitara.kult.database.entities

enum class ObjectType(val value: String) {
  AUTOMATION("AUTOMATION"),
  DIMMER("DIMMER"),
  LIGHT("LIGHT"),
  UNKNOWN("UNKNOWN");
  companion object {
    fun build(value: String?): ObjectType {
      for (v in values()) if (v.value == value) return v
      return UNKNOWN
    }
  }
}
