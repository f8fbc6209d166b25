/*
 * Holds one device of a plant, built directly or from a DeviceModel. Its classification comes from
 * the DeviceType and ObjectType enums, which are parsed from its type strings on every call. Those
 * checks drive the UniqueType grouping, the deletion and scene-eligibility rules, and the string
 * and drawable resources used to show the device. Scene actions are kept as a JSON string and read
 * back into a map with Gson on each access. Parcelable is implemented by hand, so writeToParcel
 * and CREATOR must keep the same field order.
 */
package eu.mitara.kult.database.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import eu.mitara.kult.R
import eu.mitara.kult.http.model.DeviceModel

open class GenericObjectEntity(
  val plantId: String,
  val id: String, val deviceEnvironmentId: String?, val deviceType: String?,
  val isHub: Boolean?,
  val name: String?, val serial: String, val status: Boolean?, val objectType: String?,
  val canBeUsedInScene: Boolean?,
  val timeCreated: String?,
  val scenesActionsString: String?
) : Parcelable {

  /**
   * This parses the JSON anew on every read, and a null string gives a null map.
   */
  val scenesActions: Map<String, String>? get() = deserializeFromJsonAsMapStringString(scenesActionsString)

  /**
   * The scene-action map is stored as JSON text, or null when the model has none.
   */
  constructor(deviceModel: DeviceModel, plantId: String) : this(
      plantId, deviceModel.id, deviceModel.deviceEnvironmentId, deviceModel.deviceType, deviceModel.isHub,
      deviceModel.name, deviceModel.serial, deviceModel.status, deviceModel.objectType, deviceModel.canBeUsedInScene,
      deviceModel.timeCreated, serializeToJson(deviceModel.scenesActions))

  fun deviceTypeEnum() : DeviceType = DeviceType.build(deviceType)
  fun objectTypeEnum() : ObjectType = ObjectType.build(objectType)

  /**
   * The first matching branch wins. For example, HUB_MANAGED with LIGHT falls through to DIVERTER,
   * while BLIND and UNKNOWN give UNKNOWN.
   */
  fun uniqueTypeEnum() : UniqueType = when {
    isThermostat() || isProbe -> UniqueType.THERMOSTAT
    isSceneButton() -> UniqueType.SCENE_BUTTON
    isHubManagedAutomation() || isShutter() -> UniqueType.AUTOMATION
    isHubManagedDimmer() -> UniqueType.DIMMER
    isDiverter() || isHubManagedLight() -> UniqueType.DIVERTER
    else -> UniqueType.UNKNOWN
  }

  fun isThermostat() = deviceTypeEnum() == DeviceType.THERMOSTAT
  val isProbe get() = deviceTypeEnum() == DeviceType.PROBE
  fun isDiverter() = deviceTypeEnum() == DeviceType.DIVERTER
  fun isSceneButton() = deviceTypeEnum() == DeviceType.SCENE_BUTTON
  fun isShutter() = deviceTypeEnum() == DeviceType.SHUTTER
  fun isHubManaged() = deviceTypeEnum() == DeviceType.HUB_MANAGED

  fun isHubManagedLight() = deviceTypeEnum() == DeviceType.HUB_MANAGED &&
          objectTypeEnum() == ObjectType.LIGHT
  fun isHubManagedDimmer() = deviceTypeEnum() == DeviceType.HUB_MANAGED &&
          objectTypeEnum() == ObjectType.DIMMER
  fun isHubManagedAutomation() = deviceTypeEnum() == DeviceType.HUB_MANAGED &&
          objectTypeEnum() == ObjectType.AUTOMATION
  fun canBeDeleted() = deviceTypeEnum() != DeviceType.HUB_MANAGED
  /**
   * This is true for every type except THERMOSTAT and HUB_MANAGED, so PROBE, BLIND and UNKNOWN
   * count too.
   */
  val isKSwitch get() = !isThermostat() && !isHubManaged()
  /**
   * Devices that are not hub-managed ignore the stored flag. Hub-managed ones need both the flag
   * and status to be true, and null counts as false.
   */
  fun canBeUsedInScene() = if (!isHubManaged()) true else this.canBeUsedInScene == true && status == true

  val typeDescriptionRes: Int get() {
    return when (deviceTypeEnum()) {
      DeviceType.SHUTTER -> R.string.kswitch_devices_devicetype_objecttype_shutter
      DeviceType.DIVERTER -> R.string.kswitch_devices_devicetype_objecttype_diverter
      DeviceType.PROBE -> R.string.kswitch_devices_devicetype_objecttype_probe
      DeviceType.SCENE_BUTTON -> R.string.kswitch_devices_devicetype_objecttype_scene_button
      DeviceType.BLIND -> R.string.kswitch_devices_devicetype_objecttype_scene_blind
      DeviceType.THERMOSTAT -> R.string.kswitch_devices_devicetype_objecttype_thermostat
      DeviceType.HUB_MANAGED -> when (objectTypeEnum()) {
        ObjectType.LIGHT -> R.string.kswitch_devices_devicetype_objecttype_hubmanaged_light
        ObjectType.DIMMER -> R.string.kswitch_devices_devicetype_objecttype_hubmanaged_dimmer
        ObjectType.AUTOMATION -> R.string.kswitch_devices_devicetype_objecttype_hubmanaged_automation
        else -> R.string.kswitch_devices_devicetype_objecttype_unknown
      }
      DeviceType.UNKNOWN -> R.string.kswitch_devices_devicetype_objecttype_unknown
    }
  }

  /**
   * The result is 0 for UNKNOWN and for hub-managed devices of another object type, so callers
   * must handle a missing drawable.
   */
  val typeImageRes: Int get() {
    return when (deviceTypeEnum()) {
      DeviceType.SHUTTER, DeviceType.BLIND -> R.drawable.ic_object_type_shutter
      DeviceType.DIVERTER -> R.drawable.ic_object_type_light
      DeviceType.PROBE -> R.drawable.ic_object_type_probe
      DeviceType.SCENE_BUTTON -> R.drawable.ic_object_type_scenebutton
      DeviceType.THERMOSTAT -> R.drawable.ic_object_type_thermostat
      DeviceType.HUB_MANAGED -> when (objectTypeEnum()) {
        ObjectType.LIGHT -> R.drawable.ic_object_type_light
        ObjectType.DIMMER -> R.drawable.ic_object_type_dimmer
        ObjectType.AUTOMATION -> R.drawable.ic_object_type_automation
        else -> 0
      }
      else -> 0
    }
  }

  override fun describeContents() = 0

  /**
   * Each nullable Boolean is written as a presence int and then its value: null becomes 0, false
   * becomes 1,0 and true becomes 1,1.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(plantId)
    out.writeString(id)
    out.writeString(deviceEnvironmentId)
    out.writeString(deviceType)
    if (isHub == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (isHub) 1 else 0)}
    out.writeString(name)
    out.writeString(serial)
    if (status == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (status) 1 else 0)}
    out.writeString(objectType)
    if (canBeUsedInScene == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (canBeUsedInScene) 1 else 0)}
    out.writeString(timeCreated)
    out.writeString(scenesActionsString)
  }

  companion object {
    private fun serializeToJson(scenesActions: Map<String, String>?): String? {
      if (scenesActions == null) return null
      return Gson().toJson(scenesActions)
    }

    private fun deserializeFromJsonAsMapStringString(
      scenesActionsString: String?
    ): Map<String, String>? {
      if (scenesActionsString == null) return null
      // The anonymous TypeToken keeps the generic Map<String, String> type, so Gson can build a
      // map of that shape.
      val type = object : TypeToken<Map<String, String>>() {}.type
      return Gson().fromJson(scenesActionsString, type)
    }
    @JvmField
    val CREATOR: Parcelable.Creator<GenericObjectEntity> = object : Parcelable.Creator<GenericObjectEntity> {
      // The reads follow writeToParcel's order exactly. The !! on plantId, id and serial relies on
      // those fields being written non-null.
      override fun createFromParcel(`in`: Parcel) =
        GenericObjectEntity(`in`.readString()!!,
          `in`.readString()!!,
          `in`.readString(),
          `in`.readString(),
          if (`in`.readInt() == 0) null else `in`.readInt() != 0,
          `in`.readString(),
          `in`.readString()!!,
          if (`in`.readInt() == 0) null else `in`.readInt() != 0,
          `in`.readString(),
          if (`in`.readInt() == 0) null else `in`.readInt() != 0,
          `in`.readString(),
          `in`.readString())

      override fun newArray(size: Int) = arrayOfNulls<GenericObjectEntity>(size)
    }
  }
}
