/*
 * Holds the one required argument of the room screen and converts it to and from a Bundle under
 * the key "arguments". Which put method runs depends on whether Arguments is Parcelable or
 * Serializable. fromBundle rejects a missing key and a null value.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class KswitchRoomsRoomFragmentArgs(
  public val arguments: KswitchRoomsRoomFragment.Arguments
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable takes priority, so a class implementing both interfaces goes through
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(KswitchRoomsRoomFragment.Arguments::class.java)) {
      result.putParcelable("arguments", this.arguments as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(KswitchRoomsRoomFragment.Arguments::class.java)) {
      result.putSerializable("arguments", this.arguments as Serializable)
    } else {
      // Thrown when Arguments implements neither interface, so the Bundle never comes back without
      // the key.
      throw UnsupportedOperationException(KswitchRoomsRoomFragment.Arguments::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): KswitchRoomsRoomFragmentArgs {
      // The class loader must be set before reading so that the app's Arguments class can be
      // unmarshalled.
      bundle.setClassLoader(KswitchRoomsRoomFragmentArgs::class.java.getClassLoader())
      val __arguments : KswitchRoomsRoomFragment.Arguments?
      if (bundle.containsKey("arguments")) {
        if (Parcelable::class.java.isAssignableFrom(KswitchRoomsRoomFragment.Arguments::class.java) ||
            Serializable::class.java.isAssignableFrom(KswitchRoomsRoomFragment.Arguments::class.java)) {
          // The stored value is cast back to Arguments, whichever put method stored it.
          __arguments = bundle.get("arguments") as KswitchRoomsRoomFragment.Arguments?
        } else {
          throw UnsupportedOperationException(KswitchRoomsRoomFragment.Arguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is present but holds null, which the non-null constructor parameter cannot take.
        if (__arguments == null) {
          throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so navigation to the room screen must always include the argument.
        throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
      }
      return KswitchRoomsRoomFragmentArgs(__arguments)
    }
  }
}
