/*
 * Shows one of three registration outcomes and lets the user start over or close. initUi reads the
 * Result from the navigation arguments and fills the title, its leading icon, the subtitle and the
 * restart button label for that outcome. The restart button first calls bleViewModel.disconnect,
 * passing true for either success outcome. It then navigates to the search screen with the view
 * model's bleProcedureExtras. Arguments carries the Result across navigation as its enum name and
 * rebuilds the enum when it is constructed.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.result

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchBleRegResultBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragmentDirections

class KswitchBleRegResultFragment : BaseBleFragment<FragmentKswitchBleRegResultBinding>() {

    /**
     * Resolved lazily from the fragment's argument bundle on first access, so a missing or null
     * "arguments" entry fails with IllegalArgumentException at that point.
     */
    private val navArgs: KswitchBleRegResultFragmentArgs by navArgs()

    override fun inflate(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): FragmentKswitchBleRegResultBinding {
        // Passing false leaves attaching the inflated root to the container to the fragment
        // framework.
        return FragmentKswitchBleRegResultBinding.inflate(inflater, container, false)
    }

    override fun getBindingRoot(binding: FragmentKswitchBleRegResultBinding): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
    }

    fun initUi() {
        // Every branch sets the same four things, so a new Result value needs its own branch here.
        when (navArgs.arguments.result) {
            Result.SUCCESS -> {
                binding.textAlertTitle.text = getString(R.string.kswitch_ble_reg_result_success_title)
                // The icon goes in the start slot, and the three zeros leave the top, end and
                // bottom slots without a drawable.
                binding.textAlertTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_white_20dp, 0, 0, 0)
                binding.textSubtitle.text = getString(R.string.kswitch_ble_reg_result_success_subtitle)
                binding.btnRestart.text = getString(R.string.kswitch_ble_reg_result_success_action)
            }

            Result.NETWORK_EDIT_SUCCESS -> {
                binding.textAlertTitle.text = getString(R.string.kswitch_ble_reg_result_net_edit_success_title)
                binding.textAlertTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_white_20dp, 0, 0, 0)
                binding.textSubtitle.text = getString(R.string.kswitch_ble_reg_result_net_edit_success_subtitle)
                binding.btnRestart.text = getString(R.string.kswitch_ble_reg_result_net_edit_success_action)
            }

            Result.FAILURE -> {
                binding.textAlertTitle.text = getString(R.string.kswitch_ble_reg_result_failure_title)
                binding.textAlertTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alert_white_20dp, 0, 0, 0)
                binding.textSubtitle.text = getString(R.string.kswitch_ble_reg_result_failure_subtitle)
                binding.btnRestart.text = getString(R.string.kswitch_ble_reg_result_failure_action)
            }
        }
        binding.btnRestart.setOnClickListener {
            // The flag is true for SUCCESS and NETWORK_EDIT_SUCCESS and false only for FAILURE.
            // For example, NETWORK_EDIT_SUCCESS gives disconnect(true).
            bleViewModel.disconnect(navArgs.arguments.result == Result.SUCCESS || navArgs.arguments.result == Result.NETWORK_EDIT_SUCCESS)

            // The search screen receives the same procedure extras held by the view model, so the
            // new search continues the current procedure.
            findNavController().navigate(KswitchBleSearchFragmentDirections.actionGlobalKswitchBleSearchFragment(
                    KswitchBleSearchFragment.Arguments(bleViewModel.bleProcedureExtras)))
        }
        // The icon and the button both lead to the same closePressed handling.
        binding.imgClose.setOnClickListener {
            closePressed()
        }
        binding.btnClose.setOnClickListener {
            closePressed()
        }
    }

    /**
     * Only the enum name is stored and parcelled, and result is rebuilt from it. Result.valueOf
     * throws IllegalArgumentException for a name that is not a Result constant, both on direct
     * construction and when reading from a parcel.
     */
    data class Arguments(val resultName: String) : Parcelable {
        /**
         * Arguments(Result.FAILURE) stores resultName "FAILURE", which init maps straight back to
         * Result.FAILURE.
         */
        constructor(result: Result) : this(result.name)

        val result: Result

        init {
            result = Result.valueOf(resultName)
        }

        /**
         * Nothing in the parcel is a file descriptor, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(resultName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = object : Parcelable.Creator<Arguments> {
                override fun createFromParcel(source: Parcel): Arguments {
                    // The non-null assertion throws NullPointerException if the parcel holds a
                    // null string where the name should be.
                    return Arguments(source.readString()!!)
                }

                override fun newArray(size: Int): Array<Arguments?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    enum class Result {
        SUCCESS, NETWORK_EDIT_SUCCESS, FAILURE
    }
}
