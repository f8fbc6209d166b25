/*
 * Builds the NavDirections objects for the global navigation actions of the BLE search,
 * registration and configuration screens. Callers use only the companion's factory methods,
 * because the class itself cannot be instantiated. Actions that take no input return an
 * ActionOnlyNavDirections that holds just the action id. Four actions carry a fragment's Arguments
 * object, and each wraps it in a private data class. That class supplies the id and, on request,
 * packs the object into a Bundle under the key "arguments", as a Parcelable or a Serializable
 * depending on the declared Arguments type.
 */
package eu.mitara.kult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class NavigationBleDirections private constructor() {
    /**
     * As a data class, two instances with equal args are equal and hash alike. The public type
     * seen by callers is only NavDirections.
     */
    private data class ActionGlobalKswitchBleSearchFragment(
        public val args: KswitchBleSearchFragment.Arguments
    ) : NavDirections {
        /**
         * Returns a fixed resource id, the same for every instance, whatever args holds.
         */
        public override fun getActionId(): Int = R.id.action_global_kswitchBleSearchFragment

        /**
         * Builds a fresh Bundle on each call, so changing a returned Bundle does not affect later
         * calls.
         */
        @SuppressWarnings("CheckResult")
        public override fun getArguments(): Bundle {
                val result = Bundle()
                // The check is on the declared class, not on the runtime object, so every call
                // takes the same branch. If the class is both Parcelable and Serializable, the
                // Parcelable branch wins.
                if (Parcelable::class.java.isAssignableFrom(KswitchBleSearchFragment.Arguments::class.java)) {
                    // Whatever reads this Bundle must use the same "arguments" key to get the
                    // object back.
                    result.putParcelable("arguments", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(KswitchBleSearchFragment.Arguments::class.java)) {
                    result.putSerializable("arguments", this.args as Serializable)
                } else {
                    // This error surfaces only when getArguments is called, not when the
                    // directions object is created by the factory.
                    throw UnsupportedOperationException(KswitchBleSearchFragment.Arguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Replaces the generated data class text, so the label reads "arguments=" instead of the
         * property name "args=".
         */
        override fun toString(): String = "ActionGlobalKswitchBleSearchFragment(arguments=$args)"
    }

    /**
     * Same pattern as the search action, but for the registration result screen and its own
     * Arguments type and action id.
     */
    private data class ActionGlobalKswitchBleRegResultFragment(
        public val args: KswitchBleRegResultFragment.Arguments
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_global_kswitchBleRegResultFragment

        @SuppressWarnings("CheckResult")
        public override fun getArguments(): Bundle {
                val result = Bundle()
                // The same declared-type test as in the search action picks Parcelable first, then
                // Serializable, else throws.
                if (Parcelable::class.java.isAssignableFrom(KswitchBleRegResultFragment.Arguments::class.java)) {
                    result.putParcelable("arguments", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(KswitchBleRegResultFragment.Arguments::class.java)) {
                    result.putSerializable("arguments", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(KswitchBleRegResultFragment.Arguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionGlobalKswitchBleRegResultFragment(arguments=$args)"
    }

    /**
     * Same pattern for the configuration parameters screen.
     */
    private data class ActionGlobalKswitchConfBleParametersFragment(
        public val args: KswitchConfBleParametersFragment.Arguments
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_global_kswitchConfBleParametersFragment

        @SuppressWarnings("CheckResult")
        public override fun getArguments(): Bundle {
                val result = Bundle()
                // Only the Arguments type and action id differ from the other wrapped actions; the
                // key stays "arguments".
                if (Parcelable::class.java.isAssignableFrom(KswitchConfBleParametersFragment.Arguments::class.java)) {
                    result.putParcelable("arguments", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(KswitchConfBleParametersFragment.Arguments::class.java)) {
                    result.putSerializable("arguments", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(KswitchConfBleParametersFragment.Arguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionGlobalKswitchConfBleParametersFragment(arguments=$args)"
    }

    /**
     * Same pattern for the configuration result screen.
     */
    private data class ActionGlobalKswitchBleConfResultFragment(
        public val args: KswitchBleConfResultFragment.Arguments
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_global_kswitchBleConfResultFragment

        @SuppressWarnings("CheckResult")
        public override fun getArguments(): Bundle {
                val result = Bundle()
                // As in the other wrappers, Parcelable takes priority when the declared class
                // supports both interfaces.
                if (Parcelable::class.java.isAssignableFrom(KswitchBleConfResultFragment.Arguments::class.java)) {
                    result.putParcelable("arguments", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(KswitchBleConfResultFragment.Arguments::class.java)) {
                    result.putSerializable("arguments", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(KswitchBleConfResultFragment.Arguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionGlobalKswitchBleConfResultFragment(arguments=$args)"
    }

    /**
     * Factories come in two kinds: ones taking an Arguments value return a wrapper that carries
     * it, and parameterless ones return directions with an id only.
     */
    public companion object {
        public fun actionGlobalKswitchBleSearchFragment(arguments: KswitchBleSearchFragment.Arguments): NavDirections =
            ActionGlobalKswitchBleSearchFragment(arguments)

        /**
         * ActionOnlyNavDirections reports an empty arguments Bundle, so this action passes no data
         * to its destination.
         */
        public fun actionGlobalKswitchBleRegActionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_kswitchBleRegActionFragment)

        public fun actionGlobalKswitchBleRegNetworkMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_kswitchBleRegNetworkMainFragment)

        public fun actionGlobalKswitchBleRegLoadingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_kswitchBleRegLoadingFragment)

        public fun actionGlobalKswitchBleRegNotConfiguredFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_kswitchBleRegNotConfiguredFragment)

        public fun actionGlobalKswitchBleRegResultFragment(arguments: KswitchBleRegResultFragment.Arguments): NavDirections =
            ActionGlobalKswitchBleRegResultFragment(arguments)

        public fun actionGlobalKswitchBleConfTypeSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_kswitchBleConfTypeSelectionFragment)

        public fun actionGlobalKswitchConfBleParametersFragment(arguments: KswitchConfBleParametersFragment.Arguments): NavDirections =
            ActionGlobalKswitchConfBleParametersFragment(arguments)

        public fun actionGlobalKswitchBleConfUnavailableFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_kswitchBleConfUnavailableFragment)

        public fun actionGlobalKswitchBleConfResultFragment(arguments: KswitchBleConfResultFragment.Arguments): NavDirections =
            ActionGlobalKswitchBleConfResultFragment(arguments)

        public fun actionGlobalKswitchBleDebugFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_kswitchBleDebugFragment)
    }
}
