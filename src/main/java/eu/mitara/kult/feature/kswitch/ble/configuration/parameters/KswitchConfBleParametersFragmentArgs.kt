/*
 * Holds the parameters screen's one required navigation argument and converts it to and from a
 * Bundle under the key "arguments". Arguments is @Parcelize, so toBundle takes the Parcelable
 * branch. The Serializable branch and the UnsupportedOperationException apply only to types that
 * implement neither interface. fromBundle is what navArgs() calls to rebuild the instance. It
 * fails with IllegalArgumentException when the key is missing or holds null.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.parameters

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class KswitchConfBleParametersFragmentArgs(
    val arguments: KswitchConfBleParametersFragment.Arguments
                                               ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the declared class, not on the instance, so the branch is fixed by
        // the type alone.
        if (Parcelable::class.java.isAssignableFrom(KswitchConfBleParametersFragment.Arguments::class.java)) {
            result.putParcelable("arguments", this.arguments as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(KswitchConfBleParametersFragment.Arguments::class.java)) {
            result.putSerializable("arguments", this.arguments as Serializable)
        }
        else {
            throw UnsupportedOperationException(
                KswitchConfBleParametersFragment.Arguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                                               )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KswitchConfBleParametersFragmentArgs {
            // Uses this class's loader so the parcelled Arguments class can be found when the
            // bundle is unparcelled.
            bundle.classLoader = KswitchConfBleParametersFragmentArgs::class.java.classLoader
            val __arguments : KswitchConfBleParametersFragment.Arguments?
            if (bundle.containsKey("arguments")) {
                if (Parcelable::class.java.isAssignableFrom(KswitchConfBleParametersFragment.Arguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(KswitchConfBleParametersFragment.Arguments::class.java)) {
                    // Cast to the nullable type so that a stored null reaches the explicit check
                    // below instead of failing in the cast.
                    __arguments = bundle.get("arguments") as KswitchConfBleParametersFragment.Arguments?
                }
                else {
                    throw UnsupportedOperationException(KswitchConfBleParametersFragment.Arguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__arguments == null) {
                    throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so callers must always supply this key.
                throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
            }
            return KswitchConfBleParametersFragmentArgs(__arguments)
        }
    }
}
