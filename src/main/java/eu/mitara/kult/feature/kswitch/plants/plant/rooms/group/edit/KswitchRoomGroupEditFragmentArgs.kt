/*
 * Carries the one required argument of the room group edit screen and moves it into and out of a
 * Bundle under the key "arguments". toBundle and fromBundle must use the same key so that a round
 * trip returns an equal object. The branch taken depends on which interface Arguments implements.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class KswitchRoomGroupEditFragmentArgs(
  public val arguments: KswitchRoomGroupEditFragment.Arguments
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(KswitchRoomGroupEditFragment.Arguments::class.java)) {
      result.putParcelable("arguments", this.arguments as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(KswitchRoomGroupEditFragment.Arguments::class.java)) {
      result.putSerializable("arguments", this.arguments as Serializable)
    } else {
      // Reached only when Arguments implements neither interface, so toBundle never returns an
      // empty Bundle.
      throw UnsupportedOperationException(KswitchRoomGroupEditFragment.Arguments::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): KswitchRoomGroupEditFragmentArgs {
      // Sets the class loader before any read, so the Bundle can rebuild the app's Arguments class
      // when it unmarshals the value.
      bundle.setClassLoader(KswitchRoomGroupEditFragmentArgs::class.java.getClassLoader())
      val __arguments : KswitchRoomGroupEditFragment.Arguments?
      if (bundle.containsKey("arguments")) {
        if (Parcelable::class.java.isAssignableFrom(KswitchRoomGroupEditFragment.Arguments::class.java) ||
            Serializable::class.java.isAssignableFrom(KswitchRoomGroupEditFragment.Arguments::class.java)) {
          // bundle.get returns whatever was stored under the key, and the cast turns it back into
          // Arguments whether it was put as Parcelable or Serializable.
          __arguments = bundle.get("arguments") as KswitchRoomGroupEditFragment.Arguments?
        } else {
          throw UnsupportedOperationException(KswitchRoomGroupEditFragment.Arguments::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key exists but holds null, which the non-null property cannot accept.
        if (__arguments == null) {
          throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key has no fallback value, so the caller must always supply the argument.
        throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
      }
      return KswitchRoomGroupEditFragmentArgs(__arguments)
    }
  }
}
