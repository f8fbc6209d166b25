/*
 * Builds the navigation actions that leave the room screen. Each private data class pairs one
 * action id with one Arguments object and, when navigation asks for it, packs that object into a
 * Bundle under the key "arguments". Callers use only the companion functions, which return the
 * plain NavDirections type, so the concrete classes stay hidden. The two global actions are passed
 * on unchanged from NavigationKswitchDirections. Because these are data classes, two directions
 * built from equal arguments compare equal.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import eu.mitara.kult.NavigationKswitchDirections
import eu.mitara.kult.R
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.devices.KswitchRoomDevicesEditFragment
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; everything is reached through
 * the companion object.
 */
class KswitchRoomsRoomFragmentDirections private constructor() {
  private data class ActionKswitchRoomsRoomFragmentToKswitchDeviceSettingsFragment(
    // Renamed JVM getter so it does not clash with NavDirections.getArguments()
    @get:JvmName("getArguments_2")
    val arguments: KswitchDeviceSettingsFragment.Arguments
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared Arguments class, not on the runtime object. Parcelable is
      // tried first, so a class that implements both interfaces is stored as a Parcelable. The
      // receiving fragment must read the same "arguments" key.
      if (Parcelable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java)) {
        result.putParcelable("arguments", this.arguments as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java)) {
        result.putSerializable("arguments", this.arguments as Serializable)
      } else {
        // This throws only when Arguments implements neither interface. The error appears when
        // navigation calls getArguments, not when the direction is created.
        throw UnsupportedOperationException(KswitchDeviceSettingsFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * This id must match an action declared in the navigation graph, or navigation will fail.
     */
    override fun getActionId(): Int = R.id.action_kswitchRoomsRoomFragment_to_kswitchDeviceSettingsFragment
  }

  private data class ActionKswitchRoomsRoomFragmentToKswitchRoomDevicesEditFragment(
    @get:JvmName("getArguments_2")
    val arguments: KswitchRoomDevicesEditFragment.Arguments
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(KswitchRoomDevicesEditFragment.Arguments::class.java)) {
        result.putParcelable("arguments", this.arguments as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(KswitchRoomDevicesEditFragment.Arguments::class.java)) {
        result.putSerializable("arguments", this.arguments as Serializable)
      } else {
        throw UnsupportedOperationException(KswitchRoomDevicesEditFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_kswitchRoomsRoomFragment_to_kswitchRoomDevicesEditFragment
  }

  /**
   * The self action opens the room screen again, with new arguments.
   */
  private data class ActionKswitchRoomsRoomFragmentSelf(
    @get:JvmName("getArguments_2")
    val arguments: KswitchRoomsRoomFragment.Arguments
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(KswitchRoomsRoomFragment.Arguments::class.java)) {
        result.putParcelable("arguments", this.arguments as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(KswitchRoomsRoomFragment.Arguments::class.java)) {
        result.putSerializable("arguments", this.arguments as Serializable)
      } else {
        throw UnsupportedOperationException(KswitchRoomsRoomFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_kswitchRoomsRoomFragment_self
  }

  companion object {
    /**
     * The return type is NavDirections, so callers cannot read the wrapped arguments back.
     */
    fun actionKswitchRoomsRoomFragmentToKswitchDeviceSettingsFragment(arguments: KswitchDeviceSettingsFragment.Arguments): NavDirections =
        ActionKswitchRoomsRoomFragmentToKswitchDeviceSettingsFragment(arguments)

    fun actionKswitchRoomsRoomFragmentToKswitchRoomDevicesEditFragment(arguments: KswitchRoomDevicesEditFragment.Arguments):
        NavDirections = ActionKswitchRoomsRoomFragmentToKswitchRoomDevicesEditFragment(arguments)

    fun actionKswitchRoomsRoomFragmentSelf(arguments: KswitchRoomsRoomFragment.Arguments): NavDirections =
        ActionKswitchRoomsRoomFragmentSelf(arguments)

    /**
     * This passes the shared global action through, so code on the room screen can reach it from
     * this class.
     */
    fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections =
        NavigationKswitchDirections.actionGlobalKswitchPlantsEmptyFragment()

    fun actionGlobalKswitchPlantFragment(): NavDirections =
        NavigationKswitchDirections.actionGlobalKswitchPlantFragment()
  }
}
