/*
 * Carries the single required navigation argument for the scene command action screen and converts
 * it to and from a Bundle under the key "arguments". toBundle and fromBundle must agree on that
 * key. fromBundle throws instead of falling back to a default when the value is missing, null, or
 * of a type that is neither Parcelable nor Serializable.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.action

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class KswitchSceneSettingsCommandActionFragmentArgs(
    val arguments: KswitchSceneSettingsCommandActionFragment.Arguments
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable. The check is made on the declared class, not on the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(KswitchSceneSettingsCommandActionFragment.Arguments::class.java)) {
            result.putParcelable("arguments", this.arguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KswitchSceneSettingsCommandActionFragment.Arguments::class.java)) {
            result.putSerializable("arguments", this.arguments as Serializable)
        } else {
            throw UnsupportedOperationException(KswitchSceneSettingsCommandActionFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KswitchSceneSettingsCommandActionFragmentArgs {
            // The bundle's class loader is set to this class's loader so that unparcelling can
            // find the app's Arguments class.
            bundle.classLoader = KswitchSceneSettingsCommandActionFragmentArgs::class.java.classLoader
            val __arguments : KswitchSceneSettingsCommandActionFragment.Arguments?
            if (bundle.containsKey("arguments")) {
                if (Parcelable::class.java.isAssignableFrom(KswitchSceneSettingsCommandActionFragment.Arguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(KswitchSceneSettingsCommandActionFragment.Arguments::class.java)) {
                    // Bundle.get returns an untyped value, so it is cast to the nullable type and
                    // then checked for null below.
                    __arguments = bundle.get("arguments") as KswitchSceneSettingsCommandActionFragment.Arguments?
                } else {
                    throw UnsupportedOperationException(KswitchSceneSettingsCommandActionFragment.Arguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__arguments == null) {
                    throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This argument has no default, so a bundle without the key is an error rather
                // than an empty result.
                throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
            }
            return KswitchSceneSettingsCommandActionFragmentArgs(__arguments)
        }
    }
}
