/*
 * Open device type that adds nothing beyond the name given to DeviceData.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data

open class HubManagedDeviceData(
    name: String?
) : DeviceData(
    name
)
