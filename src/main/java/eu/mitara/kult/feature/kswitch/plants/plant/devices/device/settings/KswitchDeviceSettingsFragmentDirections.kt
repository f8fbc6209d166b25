/*
 * Builds the navigation action from the device settings screen to its LED settings screen. The
 * companion factory wraps the LED screen's Arguments in a private NavDirections. That object
 * returns the route's action id and a Bundle holding the value under "arguments", choosing
 * Parcelable first and then Serializable.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import eu.mitara.kult.R
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.led.KswitchDeviceSettingsLedFragment
import java.io.Serializable

/**
 * The private constructor means callers use only the companion factory.
 */
class KswitchDeviceSettingsFragmentDirections private constructor() {

    companion object {
        fun actionKswitchDeviceSettingsFragmentToKswitchDeviceSettingsLedFragment(
            arguments: KswitchDeviceSettingsLedFragment.Arguments
        ): NavDirections = ActionKswitchDeviceSettingsFragmentToKswitchDeviceSettingsLedFragment(arguments)
    }

    /**
     * Being a data class, two directions built from equal arguments compare equal.
     */
    private data class ActionKswitchDeviceSettingsFragmentToKswitchDeviceSettingsLedFragment(
        val arguments: KswitchDeviceSettingsLedFragment.Arguments
    ) : NavDirections {

        override fun getActionId() : Int =
            R.id.action_kswitchDeviceSettingsFragment_to_kswitchDeviceSettingsLedFragment

        /**
         * A new Bundle is built on each call, so changing a returned Bundle does not affect later
         * calls.
         */
        override fun getArguments() : Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(KswitchDeviceSettingsLedFragment.Arguments::class.java)) {
                result.putParcelable("arguments", this.arguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(KswitchDeviceSettingsLedFragment.Arguments::class.java)) {
                result.putSerializable("arguments", this.arguments as Serializable)
            } else {
                throw UnsupportedOperationException(
                    KswitchDeviceSettingsLedFragment.Arguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }
}
