/*
 * Builds the NavDirections used to leave the plant screen for the room group, group edit, room,
 * device settings, scene settings and updates screens, plus two global routes. Callers use only
 * the companion factories, which wrap their input in a private data class and return it typed as
 * NavDirections. Navigation later asks that object for an action id and a Bundle. The four routes
 * with a required Arguments object store it under the key "arguments", as a Parcelable when the
 * class implements Parcelable and otherwise as a Serializable. The updates route does the same
 * with a nullable value.
 */
package eu.mitara.kult.feature.kswitch.plants.plant

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import eu.mitara.kult.NavigationKswitchDirections
import eu.mitara.kult.R
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.KswitchDeviceSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.edit.KswitchRoomGroupEditFragment
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.KswitchRoomsRoomFragment
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.KswitchSceneSettingsFragment
import eu.mitara.kult.feature.kswitch.plants.updates.KswitchUpdatesFragment

import java.io.Serializable

class KswitchPlantFragmentDirections private constructor() {
  /**
   * Data class, so two directions with the same groupId compare equal.
   */
  private data class ActionKswitchPlantFragmentToKswitchRoomGroupFragment(
    public val groupId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_kswitchPlantFragment_to_kswitchRoomGroupFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // This is the only route here whose payload is a plain String, stored under "group_id"
        // rather than "arguments".
        result.putString("group_id", this.groupId)
        return result
      }
  }

  /**
   * Carries the edit screen's Arguments object whole, rather than splitting it into separate
   * Bundle entries.
   */
  private data class ActionKswitchPlantFragmentToKswitchRoomGroupEditFragment(
    public val navArguments: KswitchRoomGroupEditFragment.Arguments
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_kswitchPlantFragment_to_kswitchRoomGroupEditFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is made against the declared class, not the instance, so each call takes the
        // same branch. A class that implements both interfaces is stored as Parcelable, because
        // that branch is checked first.
        if (Parcelable::class.java.isAssignableFrom(KswitchRoomGroupEditFragment.Arguments::class.java)) {
          result.putParcelable("arguments", this.navArguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchRoomGroupEditFragment.Arguments::class.java)) {
          result.putSerializable("arguments", this.navArguments as Serializable)
        } else {
          // This is thrown when getArguments runs, which is at navigation time, not when the
          // factory builds the directions object.
          throw UnsupportedOperationException(KswitchRoomGroupEditFragment.Arguments::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same Parcelable-then-Serializable storage under "arguments", for the room screen.
   */
  private data class ActionKswitchPlantFragmentToKswitchRoomsRoomFragment(
    public val navArguments: KswitchRoomsRoomFragment.Arguments
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_kswitchPlantFragment_to_kswitchRoomsRoomFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(KswitchRoomsRoomFragment.Arguments::class.java)) {
          result.putParcelable("arguments", this.navArguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchRoomsRoomFragment.Arguments::class.java)) {
          result.putSerializable("arguments", this.navArguments as Serializable)
        } else {
          throw UnsupportedOperationException(KswitchRoomsRoomFragment.Arguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same pattern for device settings; the key is "arguments" here as well.
   */
  private data class ActionKswitchPlantFragmentToKswitchDeviceSettingsFragment(
    public val navArguments: KswitchDeviceSettingsFragment.Arguments
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_kswitchPlantFragment_to_kswitchDeviceSettingsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java)) {
          result.putParcelable("arguments", this.navArguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchDeviceSettingsFragment.Arguments::class.java)) {
          result.putSerializable("arguments", this.navArguments as Serializable)
        } else {
          throw UnsupportedOperationException(KswitchDeviceSettingsFragment.Arguments::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same pattern for scene settings.
   */
  private data class ActionKswitchPlantFragmentToKswitchSceneSettingsFragment(
    public val navArguments: KswitchSceneSettingsFragment.Arguments
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_kswitchPlantFragment_to_kswitchSceneSettingsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(KswitchSceneSettingsFragment.Arguments::class.java)) {
          result.putParcelable("arguments", this.navArguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchSceneSettingsFragment.Arguments::class.java)) {
          result.putSerializable("arguments", this.navArguments as Serializable)
        } else {
          throw UnsupportedOperationException(KswitchSceneSettingsFragment.Arguments::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The payload is optional and defaults to null, so callers may reach the updates screen with no
   * arguments.
   */
  private data class ActionKswitchPlantFragmentToKswitchUpdatesFragment(
    public val navArguments: KswitchUpdatesFragment.Arguments? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_kswitchPlantFragment_to_kswitchUpdatesFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(KswitchUpdatesFragment.Arguments::class.java)) {
          // The nullable cast lets a null payload through, and it is then written under
          // "arguments" as a null entry.
          result.putParcelable("arguments", this.navArguments as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KswitchUpdatesFragment.Arguments::class.java)) {
          result.putSerializable("arguments", this.navArguments as Serializable?)
        }
        return result
      }
  }

  /**
   * The factories take only the payload and hide the concrete classes. Each call returns a new
   * immutable directions object.
   */
  public companion object {
    public fun actionKswitchPlantFragmentToKswitchRoomGroupFragment(groupId: String): NavDirections =
        ActionKswitchPlantFragmentToKswitchRoomGroupFragment(groupId)

    /**
     * The edit route needs a full Arguments object, not just the groupId used by the group route
     * above.
     */
    public
        fun actionKswitchPlantFragmentToKswitchRoomGroupEditFragment(arguments: KswitchRoomGroupEditFragment.Arguments):
        NavDirections = ActionKswitchPlantFragmentToKswitchRoomGroupEditFragment(arguments)

    public
        fun actionKswitchPlantFragmentToKswitchRoomsRoomFragment(arguments: KswitchRoomsRoomFragment.Arguments):
        NavDirections = ActionKswitchPlantFragmentToKswitchRoomsRoomFragment(arguments)

    public
        fun actionKswitchPlantFragmentToKswitchDeviceSettingsFragment(arguments: KswitchDeviceSettingsFragment.Arguments):
        NavDirections = ActionKswitchPlantFragmentToKswitchDeviceSettingsFragment(arguments)

    public
        fun actionKswitchPlantFragmentToKswitchSceneSettingsFragment(arguments: KswitchSceneSettingsFragment.Arguments):
        NavDirections = ActionKswitchPlantFragmentToKswitchSceneSettingsFragment(arguments)

    /**
     * Defaults to null, so `actionKswitchPlantFragmentToKswitchUpdatesFragment()` with no argument
     * is valid.
     */
    public fun actionKswitchPlantFragmentToKswitchUpdatesFragment(arguments: KswitchUpdatesFragment.Arguments? = null):
        NavDirections = ActionKswitchPlantFragmentToKswitchUpdatesFragment(arguments)

    /**
     * Global actions are delegated to NavigationKswitchDirections, so code in the plant screen can
     * reach them through this class too.
     */
    public fun actionGlobalKswitchPlantsEmptyFragment(): NavDirections =
        NavigationKswitchDirections.actionGlobalKswitchPlantsEmptyFragment()

    /**
     * Delegated the same way; it returns whatever that class builds for the global plant route.
     */
    public fun actionGlobalKswitchPlantFragment(): NavDirections =
        NavigationKswitchDirections.actionGlobalKswitchPlantFragment()
  }
}
