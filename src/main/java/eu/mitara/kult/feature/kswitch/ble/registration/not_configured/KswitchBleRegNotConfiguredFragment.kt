/*
 * Screen inside the BLE flow that offers to restart from the search step or to close. Its click
 * handlers are wired once the view exists and act through the shared bleViewModel and the
 * navigation controller.
 */
package eu.mitara.kult.feature.kswitch.ble.registration.not_configured

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import eu.mitara.kult.databinding.FragmentKswitchBleRegNotConfiguredBinding
import eu.mitara.kult.feature.kswitch.ble.BaseBleFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragmentDirections

class KswitchBleRegNotConfiguredFragment : BaseBleFragment<FragmentKswitchBleRegNotConfiguredBinding>() {

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentKswitchBleRegNotConfiguredBinding {
        return FragmentKswitchBleRegNotConfiguredBinding.inflate(inflater, container, false)
    }
    override fun getBindingRoot(binding: FragmentKswitchBleRegNotConfiguredBinding): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
    }

    fun initUi() {
        // The current BLE connection is dropped before the search screen opens. That screen gets
        // the same bleProcedureExtras, so the search runs with this procedure's extras.
        binding.btnRestart.setOnClickListener {
            bleViewModel.disconnect()
            findNavController().navigate(
                KswitchBleSearchFragmentDirections
                    .actionGlobalKswitchBleSearchFragment(
                        KswitchBleSearchFragment.Arguments(bleViewModel.bleProcedureExtras)
                    )
            )
        }

        // The close icon and the close button act the same way, since both defer to closePressed.
        binding.imgClose.setOnClickListener {
            closePressed()
        }
        binding.btnClose.setOnClickListener {
            closePressed()
        }
    }

}
