/*
 * Hosts the plant screens: it watches the plants list to switch the navigation host between an
 * empty-state and a plant destination, and it keeps geofencing usable. A launch intent flagged as
 * a geofence notification opens a dialog whose negative button sends a standby status for the
 * given plant and thermostat infos. Each resume runs checkGeofenceEnabled on an IO coroutine; if
 * some plant needs geofencing and location access is missing, a snackbar leads to a disclosure
 * dialog and then to the permission requesters built in onCreate. Every successful permission
 * chain ends in checkGeofenceEnabled again, which then runs checkGeofenceStatus.
 */
package eu.mitara.kult.feature.kswitch

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import eu.mitara.kult.R
import eu.mitara.kult.databinding.ActivityKswitchPlantsBinding
import eu.mitara.kult.feature.BaseActivity
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.geofence.GeofenceManagement
import eu.mitara.kult.geofence.GeofenceSendStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.ktx.LocationPermission
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructLocationPermissionRequest
import timber.log.Timber

class KswitchPlantsActivity : BaseActivity() {

    private val plantsViewModel: PlantsViewModel by viewModels()
    /**
     * Assigned in onCreate; its grant callback launches locationBackgroundPermissionRequest, which
     * is assigned later in onCreate but is only read once that callback runs.
     */
    private lateinit var locationFinePermissionRequest: PermissionsRequester
    /**
     * Asks for fine and background location together; used only on API 29 and below by
     * requestLocationPermissions.
     */
    private lateinit var locationPermissionRequest: PermissionsRequester
    private lateinit var locationBackgroundPermissionRequest: PermissionsRequester


    private var geofencePermissionsSnackbar : Snackbar? = null

    /**
     * Set in onCreate before any read; checkGeofenceEnabled uses its layoutRoot as the snackbar
     * anchor.
     */
    lateinit var binding: ActivityKswitchPlantsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKswitchPlantsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadingStop()
        // Needs setContentView first, because the observer looks up the controller of
        // nav_host_fragment in the inflated layout.
        loadData()

        // The dialog only appears when the notification flag is true; a missing plant id or
        // thermostat info array exits the let and skips it, while the plant name may be null and
        // is passed to the message format as it is.
        intent?.let { intent ->
            if (intent.getBooleanExtra(
                    "ACTION_GEOFENCE_NOTIF",
                    false
                )
            ) {
                val geofencePlantName = intent.getStringExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_NAME")
                val geofencePlantId = intent.getStringExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_ID")
                    ?: return@let
                val geofenceThermoInfos =
                    intent.getStringArrayExtra("BUNDLE_GEOFENCE_NOTIF_THERM_INFOS")
                        ?: return@let
                AlertDialog.Builder(this)
                    .setTitle(R.string.geofence_notification_title)
                    .setMessage(
                        getString(
                            R.string.geofence_transition_notification_text,
                            geofencePlantName
                        )
                    )
                    .setPositiveButton(R.string.geofence_notification_action_economy) { _, _ ->
                        keepEconomy()
                    }
                    .setNegativeButton(R.string.geofence_notification_action_standby) { _, _ ->
                        setStandby(geofencePlantId, geofenceThermoInfos)
                    }
                    .create().show()
            }
        }
        // On grant this rechecks through checkGeofenceEnabled, so the snackbar or the status
        // update follows the new permission state.
        locationPermissionRequest = constructLocationPermissionRequest(
            LocationPermission.FINE,
            LocationPermission.BACKGROUND,
            onShowRationale = { request ->
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.gen_locperm_denied_rationale_dialog_title)
                    .setMessage(R.string.gen_locperm_denied_rationale_dialog_description)
                    .setPositiveButton(R.string.gen_locperm_denied_rationale_dialog_action_proceed) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Resumes the pending system request after the user accepts the rationale;
                        // cancel below drops it.
                        request.proceed()
                    }
                    .setNegativeButton(R.string.gen_locperm_denied_rationale_dialog_action_cancel) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        request.cancel()
                    }
                    .show()
            },
        ) {
            checkGeofenceEnabled()
        }
        // Second step of the split flow: only a fine location grant reaches the callback, which
        // then asks for background location separately.
        locationFinePermissionRequest = constructLocationPermissionRequest(
            LocationPermission.FINE,
            onShowRationale = { request ->
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.gen_locperm_denied_rationale_dialog_title)
                    .setMessage(R.string.gen_locperm_denied_rationale_dialog_description)
                    .setPositiveButton(R.string.gen_locperm_denied_rationale_dialog_action_proceed) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        request.proceed()
                    }
                    .setNegativeButton(R.string.gen_locperm_denied_rationale_dialog_action_cancel) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        request.cancel()
                    }
                    .show()
            },
        ) {
            locationBackgroundPermissionRequest.launch()
        }
        // No rationale dialog here: the pending request proceeds at once, and a grant leads to
        // checkGeofenceEnabled.
        locationBackgroundPermissionRequest = constructLocationPermissionRequest(
            LocationPermission.BACKGROUND,
            onShowRationale = { request ->
                request.proceed()
            },
        ) { checkGeofenceEnabled() }
    }

    private fun keepEconomy() {
    }

    /**
     * A new GeofenceSendStatus is built on each call and sends standby for the plant id and
     * thermostat infos taken from the notification intent.
     */
    private fun setStandby(geofencePlantId: String, geofenceThermoInfos: Array<String>) {
        val geofenceStatusSend = GeofenceSendStatus(this)
        geofenceStatusSend.sendStandby(geofencePlantId, geofenceThermoInfos)
    }


    override fun onResume() {
        super.onResume()
        // Runs every time the activity returns to the foreground, so a permission granted
        // elsewhere is picked up and checkGeofenceStatus runs.
        checkGeofenceEnabled()
    }
    private fun loadData() {
        // Observing with the activity as owner delivers values only while it is started and
        // detaches the observer when it is destroyed.
        plantsViewModel.plantsLiveData.observe(this) { plants ->
            if (plants.isEmpty()) {
                // The back stack check stops every LiveData emission from navigating again to a
                // destination that is already shown, or below the screens it opened.
                if (!isInBackStack(R.id.kswitchPlantsEmptyFragment)) {
                    getNavController().navigate(R.id.action_global_kswitchPlantsEmptyFragment)
                }
            } else {
                if (!isInBackStack(R.id.kswitchPlantFragment)) {
                    getNavController().navigate(R.id.action_global_kswitchPlantFragment)
                }
            }
        }
    }

    fun getNavController(): NavController = findNavController(R.id.nav_host_fragment)

    /**
     * getBackStackEntry throws when the destination is not on the back stack, so runCatching turns
     * that into false and an existing entry into true.
     */
    private fun isInBackStack(destinationId: Int) =
        runCatching { getNavController().getBackStackEntry(destinationId) }.isSuccess

    override fun onBackPressed() {
        // The navigation host is the current fragment; the screen actually shown is its first
        // child fragment.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val subFragment = currentFragment?.childFragmentManager?.fragments?.firstOrNull()
        if (subFragment != null && subFragment is BaseKswitchFragment<*>) {
            // A true result means the fragment handled the back press, so the default behaviour is
            // skipped.
            if (subFragment.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Reads plants, user properties and thermostat-or-probe objects on an IO coroutine; if any of
     * the three is null it only logs and leaves geofences untouched.
     */
    fun checkGeofenceStatus() {
        plantsViewModel.apply {
            CoroutineScope(Dispatchers.IO).launch {
                val plants = getPlantsSync()
                val user = getUserPropertiesSync()
                val thermos = getAllObjectOfTypeThermostatOrProbe()
                if (plants == null || thermos == null || user == null) {
                    Timber.e("Unable to update geofences status in permission granted for ACCESS_FINE_LOCATION because some data is null")
                }
                else{
                    val geofenceManage = GeofenceManagement(this@KswitchPlantsActivity)
                    geofenceManage.checkGeofenceStatus(
                        plants,
                        thermos.map {
                            // Each thermostat or probe is reduced to its plant id, serial and name
                            // for GeofenceManagement.
                            GeofenceManagement.GeofenceThermostat(
                                it.plantId,
                                it.serial,
                                it.name
                            )
                        },
                        user
                    )
                }
            }
        }

    }

    /**
     * Loads the plants on an IO coroutine and does nothing more unless checkGeofenceNeeded is
     * true; only then does it switch to Main to read permissions and touch the UI.
     */
    private fun checkGeofenceEnabled() {
        plantsViewModel.apply {
            CoroutineScope(Dispatchers.IO).launch {
                val plants =  getPlantsSync()
                val geofenceManagement = GeofenceManagement(this@KswitchPlantsActivity)
                if (geofenceManagement.checkGeofenceNeeded(plants)) {
                    Timber.d("Checking GeofenceEnabled found that geofencing is needed")
                    withContext(Dispatchers.Main) {
                        if (!checkPermissions()) {
                            // The snackbar stays until dismissed; its permit action shows the
                            // disclosure dialog, and only a proceed there starts the permission
                            // request.
                            Snackbar.make(
                                binding.layoutRoot,
                                R.string.plant_details_missing_location_permissions_rationale,
                                Snackbar.LENGTH_INDEFINITE
                            ).setAction(R.string.generic_action_permit){
                                MaterialAlertDialogBuilder(this@KswitchPlantsActivity)
                                    .setTitle(R.string.gen_locperm_denied_rationale_dialog_title)
                                    .setMessage(R.string.gen_locperm_disclosure_dialog_description)
                                    .setPositiveButton(R.string.gen_locperm_denied_rationale_dialog_action_proceed) { dialogInterface, _ ->
                                        dialogInterface.dismiss()
                                        requestLocationPermissions()
                                    }
                                    .setNegativeButton(R.string.gen_locperm_denied_rationale_dialog_action_cancel) { dialogInterface, _ ->
                                        dialogInterface.dismiss()
                                    }
                                    .show()
                            }.apply {
                                show()
                            }
                        } else {
                            Timber.d("Checking GeofenceEnabled found that we have permissions")
                            // With permissions present this starts checkGeofenceStatus, which
                            // opens its own IO coroutine.
                            checkGeofenceStatus()
                        }
                    }
                }
            }
        }
    }

    fun requestLocationPermissions(){
        // Above Q (API 30 and later), fine location is asked first and background follows from its
        // grant callback; on Q and below both are requested in one go.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            locationFinePermissionRequest.launch()
        }
        else{
            locationPermissionRequest.launch()
        }
    }

    /**
     * From API 29 on, both fine and background location must be granted; below that only fine is
     * checked. Example: API 31 with fine granted but background denied returns false and the
     * snackbar is shown; API 28 with fine granted returns true.
     */
    fun checkPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                true
            } else {
                false
            }
        }
    }
}
