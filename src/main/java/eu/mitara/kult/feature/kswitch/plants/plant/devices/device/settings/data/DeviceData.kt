package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data

/**
 * Edited settings of one device. Sealed, so the when over its subtypes in DeviceViewModel.save()
 * and SettingsFormBase.buildSettingsForm needs no else branch.
 */
sealed class DeviceData(
    var name: String?
) {
    /**
     * A null or blank name is invalid, and invalid data is not saved.
     */
    fun validate(): Boolean = !name.isNullOrBlank()
}
