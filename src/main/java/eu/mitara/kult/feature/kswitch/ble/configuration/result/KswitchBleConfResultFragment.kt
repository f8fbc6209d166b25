/*
 * Shows the outcome of a BLE configuration run, picking the title, icon, subtitle and button label
 * from the Result passed in the navigation arguments. Arguments carries that Result across
 * navigation as its enum name, and KswitchBleConfResultFragmentArgs turns the argument bundle back
 * into it. Once the view is created, initUi fills the texts and wires the buttons. The restart
 * button disconnects through bleViewModel and opens the search screen, and both close controls
 * call closePressed.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.result

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import eu.mitara.kult.R
import eu.mitara.kult.databinding.FragmentKswitchBleConfResultBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragmentDirections
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

class KswitchBleConfResultFragment :
    BaseBleFragment<FragmentKswitchBleConfResultBinding>() {

    /**
     * Lazily read from the fragment's argument bundle on first access, which here is inside
     * initUi.
     */
    private val navArgs by navArgs<KswitchBleConfResultFragmentArgs>()

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentKswitchBleConfResultBinding.inflate(inflater, container, false)

    override fun getBindingRoot(binding: FragmentKswitchBleConfResultBinding): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUi writes into binding, so it runs here, once the view has been created.
        initUi()
    }

    fun initUi() {
        val result = navArgs.arguments.result
        // The when covers all three Result values. SUCCESS and RESET both show the check icon, and
        // only FAILURE shows the alert icon.
        when (result) {
            KswitchBleConfResultFragment.Result.SUCCESS -> {
                binding.run {
                    textAlertTitle.text = getString(R.string.kswitch_ble_conf_result_success_title)
                    // Only the start slot gets a drawable. The zeros leave the top, end and bottom
                    // slots empty.
                    textAlertTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_check_white_20dp,
                        0,
                        0,
                        0
                    )
                    textSubtitle.text = getString(R.string.kswitch_ble_conf_result_success_subtitle)
                    btnRestart.text = getString(R.string.kswitch_ble_conf_result_success_action)
                }
            }
            KswitchBleConfResultFragment.Result.RESET -> {
                binding.run {
                    textAlertTitle.text = getString(R.string.kswitch_ble_conf_result_reset_title)
                    textAlertTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_check_white_20dp,
                        0,
                        0,
                        0
                    )
                    textSubtitle.text = getString(R.string.kswitch_ble_conf_result_reset_subtitle)
                    btnRestart.text = getString(R.string.kswitch_ble_conf_result_reset_action)
                }
            }
            KswitchBleConfResultFragment.Result.FAILURE -> {
                binding.run {
                    textAlertTitle.text = getString(R.string.kswitch_ble_conf_result_failure_title)
                    textAlertTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_alert_white_20dp,
                        0,
                        0,
                        0
                    )
                    textSubtitle.text =
                        getString(R.string.kswitch_ble_conf_result_failure_subtitle)
                    btnRestart.text = getString(R.string.kswitch_ble_conf_result_failure_action)
                }
            }
        }

        //Actions
        binding.btnRestart.setOnClickListener {
            // The device is disconnected before the search screen opens. The bleProcedureExtras
            // from the same view model are passed to that screen in its Arguments.
            bleViewModel.disconnect()
            findNavController().navigate(
                KswitchBleSearchFragmentDirections.actionGlobalKswitchBleSearchFragment(
                    KswitchBleSearchFragment.Arguments(bleViewModel.bleProcedureExtras)
                )
            )
        }
        // The image and the button share the same handler.
        binding.imgClose.setOnClickListener { closePressed() }
        binding.btnClose.setOnClickListener { closePressed() }
    }

    /**
     * Only resultName is written to the parcel.
     */
    @Parcelize
    data class Arguments(val resultName: String) : Parcelable {
        /**
         * For example, Arguments(Result.RESET) stores "RESET".
         */
        constructor(result: Result) : this(result.name)

        /**
         * Rebuilt with valueOf whenever an instance is created, including after unparceling, so
         * "RESET" gives Result.RESET again. A name that matches no constant makes valueOf throw
         * IllegalArgumentException.
         */
        @IgnoredOnParcel
        val result: Result = Result.valueOf(resultName)
    }

    /**
     * These names are what Arguments stores, so renaming a constant breaks any resultName saved
     * with the old name.
     */
    enum class Result {
        SUCCESS,
        RESET,
        FAILURE,
    }
}
