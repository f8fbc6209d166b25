/*
 * Binding fragments here share one BleViewModel scoped to the navigation_ble graph, and closing
 * disconnects it before finishing the host activity.
 */
package eu.mitara.kult.feature.kswitch.ble

import androidx.navigation.navGraphViewModels
import eu.mitara.kult.R
import eu.mitara.kult.feature.BaseBindingFragment

abstract class BaseBleFragment<T>: BaseBindingFragment<T>() {

    val bleViewModel by navGraphViewModels<BleViewModel>(R.id.navigation_ble)

    open fun closePressed() {
        bleViewModel.disconnect()
        activity?.finish()
    }
}
