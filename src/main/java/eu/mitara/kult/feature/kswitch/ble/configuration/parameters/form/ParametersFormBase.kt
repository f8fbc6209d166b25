/*
 * Shared base for the parameter form views. Each subclass builds its own layout and implements
 * getFormContent, using getName for the required name and timezoneData for the clock, locale and
 * offset block that each shown form attaches. The companion factory chooses the subclass from the
 * configuration item type.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration.parameters.form

import android.content.Context
import android.os.Build
import android.widget.EditText
import android.widget.FrameLayout
import com.mitara.kult.ble.communication.ConfigurationPayload
import com.mitara.kult.ble.communication.DeviceSettingsPayload
import java.util.Date
import java.util.Locale
import java.util.TimeZone

abstract class ParametersFormBase(context: Context) : FrameLayout(context) {

    /**
     * This is computed lazily on first access and then cached, so the timestamp and the
     * in-daylight flag reflect that first moment and are reused by every later getFormContent call
     * on this view.
     */
    val timezoneData by lazy {
        val timezone = TimeZone.getDefault()
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            context.resources.configuration.locales[0]
        else
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        // Device language code, "0" for languages the device does not support
        val language = when (locale.language) {
            Locale("en").language -> "1"
            Locale("de").language -> "2"
            Locale("fr").language -> "3"
            Locale("es").language -> "4"
            else -> "0"
        }
        // rawOffset is in milliseconds and leaves out daylight saving, so UTC+1 gives 3600000 /
        // 1000 = 3600 seconds. The current time is Unix seconds narrowed to Int.
        DeviceSettingsPayload.TimezoneData(
            timezone.useDaylightTime(),
            timezone.inDaylightTime(Date()),
            timezone.rawOffset / 1000,
            (System.currentTimeMillis() / 1000).toInt(),
            language
        )
    }

    /**
     * A null, empty or whitespace-only text gives null, so "  " becomes null. Non-blank text is
     * returned untrimmed.
     */
    fun getName(nameEditText: EditText): String? = nameEditText.text
        ?.takeIf { it.isNotBlank() }?.toString()

    abstract fun getFormContent(): DeviceSettingsPayload.Data?

    companion object {
        // Because this when is an expression over an enum, it must cover every ItemType, so adding
        // a new type will not compile until it is mapped here.
        fun buildParametersForm(context: Context, type: ConfigurationPayload.Data.ItemType) = when (type) {
            ConfigurationPayload.Data.ItemType.PROBE,
            ConfigurationPayload.Data.ItemType.KSWITCH,
            ConfigurationPayload.Data.ItemType.DIVERTER -> ParametersFormExtInput(context, type)
            ConfigurationPayload.Data.ItemType.SCENEBUTTON -> ParametersFormScene(context)
            ConfigurationPayload.Data.ItemType.AUTOMATION,
            ConfigurationPayload.Data.ItemType.SUNSCREEN -> ParametersFormAutomation(context)
        }
    }
}
