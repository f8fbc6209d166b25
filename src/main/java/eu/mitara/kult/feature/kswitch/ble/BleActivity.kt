/*
 * Runs a BLE flow in one of two procedures, chosen by intent extras that the companion's factory
 * methods build. onCreate sets the layout, then parseArguments checks the extras and turns them
 * into a Parcelable BleProcedureExtras. initUi then hands that object to the navigation graph as
 * the search fragment's start arguments. Missing or malformed extras throw, so the activity must
 * be started with an intent from getConfigurationProcedureIntent or
 * getRegistrationProcedureIntent.
 */
package eu.mitara.kult.feature.kswitch.ble

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.findNavController
import eu.mitara.kult.R
import eu.mitara.kult.feature.BaseActivity
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragmentArgs

class BleActivity : BaseActivity() {

	private lateinit var bleProcedureExtras: BleProcedureExtras

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setLayout(R.layout.activity_kswitch_ble)
		// parseArguments must run before initUi, because initUi reads the lateinit
		// bleProcedureExtras, and reading it while unset throws.
		parseArguments()
		initUi()
	}

	private fun parseArguments() {
		// checkIntentMandatoryExtras either returns true or throws, so the takeIf guard passes
		// whenever this call returns.
		checkIntentMandatoryExtras(intent)
			.takeIf { it }
			?.let {
				bleProcedureExtras = getIntentBleProcedureExtras(intent)
			}
	}

	private fun initUi() {
		initView()
		// The extras are wrapped in the search fragment's generated Args bundle, so the graph's
		// start destination receives them as its arguments.
		findNavController(R.id.nav_host_fragment).apply {
			setGraph(
				R.navigation.navigation_kswitch_ble,
				KswitchBleSearchFragmentArgs(
					arguments = KswitchBleSearchFragment.Arguments(bleProcedureExtras)
				).toBundle()
			)
		}
		loadingStop()
	}

	enum class BleProcedure {
		CONFIGURATION,
		REGISTRATION,
	}

	companion object Companion {
		sealed class BleProcedureExtras : Parcelable

		class ConfigurationProcedureExtras: BleProcedureExtras(), Parcelable {
			override fun describeContents() = 0

			/**
			 * The single int written here is read back and discarded in createFromParcel, and the
			 * two must stay paired so the parcel's read position stays aligned.
			 */
			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeInt(1)
			}

			companion object CREATOR: Parcelable.Creator<ConfigurationProcedureExtras> {
				override fun createFromParcel(parcel: Parcel): ConfigurationProcedureExtras {
					parcel.readInt()
					return ConfigurationProcedureExtras()
				}

				override fun newArray(size: Int): Array<ConfigurationProcedureExtras?> {
					return arrayOfNulls(size)
				}
			}
		}

		class RegistrationProcedureExtras(
			val plantId: String,
			val plantName: String,
			val environmentId: String?,
		): BleProcedureExtras(), Parcelable {
			override fun describeContents(): Int = 0

			/**
			 * The write order must match the read order in createFromParcel; plantId and plantName
			 * are asserted non-null there with !!, while environmentId may come back null.
			 */
			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(plantId)
				parcel.writeString(plantName)
				parcel.writeString(environmentId)
			}

			companion object CREATOR: Parcelable.Creator<RegistrationProcedureExtras> {
				override fun createFromParcel(parcel: Parcel): RegistrationProcedureExtras {
					return RegistrationProcedureExtras(
						plantId = parcel.readString()!!,
						plantName = parcel.readString()!!,
						environmentId = parcel.readString(),
					)
				}

				override fun newArray(size: Int): Array<RegistrationProcedureExtras?> {
					return arrayOfNulls(size)
				}
			}

		}

		private const val KEY_PROCEDURE = "KEY_PROCEDURE"
		private const val KEY_PLANT_ID = "KEY_PLANT_ID"
		private const val KEY_PLANT_NAME = "KEY_PLANT_NAME"
		private const val KEY_ENVIRONMENT_ID = "KEY_ENVIRONMENT_ID"

		private fun getIntent(context: Context, bleProcedure: BleProcedure): Intent {
			return Intent(context, BleActivity::class.java).apply {
				// The procedure travels as the enum constant's name and is turned back with
				// valueOf, so renaming a constant changes the extra that callers must send.
				putExtra(KEY_PROCEDURE, bleProcedure.name)
			}
		}

		fun getConfigurationProcedureIntent(
			context: Context,
		): Intent {
			return getIntent(
				context = context,
				bleProcedure = BleProcedure.CONFIGURATION
			)
		}

		fun getRegistrationProcedureIntent(
			context: Context,
			plantId: String,
			plantName: String,
			environmentId: String? = null,
		): Intent {
			return getIntent(
				context = context,
				bleProcedure = BleProcedure.REGISTRATION
			).apply {
				putExtra(KEY_PLANT_ID, plantId)
				putExtra(KEY_PLANT_NAME, plantName)
				// With the default null environmentId, the key is still stored, holding a null
				// value.
				putExtra(KEY_ENVIRONMENT_ID, environmentId)
			}
		}

		private fun checkIntentMandatoryExtras(intent: Intent): Boolean {
			if (!intent.hasExtra(KEY_PROCEDURE)) {
				throw RuntimeException("You should provide extras")
			} else {
				// Only REGISTRATION needs more keys; CONFIGURATION needs nothing beyond
				// KEY_PROCEDURE.
				when(getIntentBleProcedureExtra(intent)) {
					BleProcedure.REGISTRATION -> {
						// hasExtra checks only that the key is present, so a plant id stored as
						// null passes here and is rejected later in getIntentBleProcedureExtras.
						if (!intent.hasExtra(KEY_PLANT_ID)) {
							throw RuntimeException("You should provide plant id extra when in ${BleProcedure.REGISTRATION} mode")
						}
						if (!intent.hasExtra(KEY_PLANT_NAME)) {
							throw RuntimeException("You should provide plant name extra when in ${BleProcedure.REGISTRATION} mode")
						}
					}
					else -> {}
				}
			}

			return true
		}

		private fun getIntentBleProcedureExtra(intent: Intent): BleProcedure {
			// A name that matches no constant makes valueOf throw IllegalArgumentException, and a
			// missing or null string throws the same type explicitly.
			return intent
				.getStringExtra(KEY_PROCEDURE)
				?.let { BleProcedure.valueOf(it) }
				?: throw IllegalArgumentException("Missing BleProcedure extra")
		}

		private fun getIntentBleProcedureExtras(intent: Intent): BleProcedureExtras {
			return when (getIntentBleProcedureExtra(intent)) {
				BleProcedure.CONFIGURATION -> ConfigurationProcedureExtras()
				BleProcedure.REGISTRATION -> {
					val plantId = intent.getStringExtra(KEY_PLANT_ID)
					val plantName = intent.getStringExtra(KEY_PLANT_NAME)
					val environmentId = intent.getStringExtra(KEY_ENVIRONMENT_ID)
					if (plantId == null) {
						throw IllegalArgumentException("Missing plant id")
					}
					if (plantName == null) {
						throw IllegalArgumentException("Missing plant name")
					}
					RegistrationProcedureExtras(
						plantId = plantId,
						plantName = plantName,
						environmentId = environmentId
					)
				}
			}
		}
	}


}
