/*
 * Converts the settings screen's one required navigation argument to and from a Bundle, always
 * under the key "arguments". toBundle and fromBundle form a pair: a Bundle written by toBundle
 * reads back through fromBundle as an equal instance, because this data class compares its single
 * field.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class KswitchSceneSettingsFragmentArgs(
        val arguments: KswitchSceneSettingsFragment.Arguments
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored with
        // putParcelable. The error branch is reached only when Arguments implements neither.
        if (Parcelable::class.java.isAssignableFrom(KswitchSceneSettingsFragment.Arguments::class.java)) {
            result.putParcelable("arguments", this.arguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchSceneSettingsFragment.Arguments::class.java)) {
            result.putSerializable("arguments", this.arguments as Serializable)
        } else {
            throw UnsupportedOperationException(KswitchSceneSettingsFragment.Arguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KswitchSceneSettingsFragmentArgs {
            // The class loader is set before any read so the Bundle can rebuild the Arguments
            // class from its stored form.
            bundle.classLoader = KswitchSceneSettingsFragmentArgs::class.java.classLoader
            val __arguments : KswitchSceneSettingsFragment.Arguments?
            if (bundle.containsKey("arguments")) {
                if (Parcelable::class.java.isAssignableFrom(KswitchSceneSettingsFragment.Arguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(KswitchSceneSettingsFragment.Arguments::class.java)) {
                    __arguments = bundle.get("arguments") as KswitchSceneSettingsFragment.Arguments?
                } else {
                    throw UnsupportedOperationException(KswitchSceneSettingsFragment.Arguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, separately from the missing-key
                // case below, so the two cases give different messages.
                if (__arguments == null)  {
                    throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
            }
            return KswitchSceneSettingsFragmentArgs(__arguments)
        }
    }
}
