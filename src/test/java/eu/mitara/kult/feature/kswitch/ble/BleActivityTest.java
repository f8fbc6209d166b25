/*
 * Drives BleActivity through K-switch registration, network change, type configuration, factory
 * reset and diagnostics. Each test builds a KswitchBleDevice with chained setup calls ending in
 * powerOn, opens BleActivity from the plant screen's main menu and connects through the search
 * list. It then walks the navigation fragments, checking what the screens show and what the device
 * object and StandInApp.server recorded. The helpers at the end locate the nav host's primary
 * fragment, wait until it is resumed and find shown text by exact match.
 */
package eu.mitara.kult.feature.kswitch.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.kswitch.ble.configuration.parameters.KswitchConfBleParametersFragment;
import eu.mitara.kult.feature.kswitch.ble.configuration.result.KswitchBleConfResultFragment;
import eu.mitara.kult.feature.kswitch.ble.configuration.type_selection.KswitchBleConfTypeSelectionFragment;
import eu.mitara.kult.feature.kswitch.ble.configuration.unavailable.KswitchBleConfUnavailableFragment;
import eu.mitara.kult.feature.kswitch.ble.debug.KswitchBleDebugFragment;
import eu.mitara.kult.feature.kswitch.ble.registration.action.KswitchBleRegActionFragment;
import eu.mitara.kult.feature.kswitch.ble.registration.network.KswitchBleRegNetworkMainFragment;
import eu.mitara.kult.feature.kswitch.ble.registration.network.advanced.KswitchBleRegNetworkAdvancedFragment;
import eu.mitara.kult.feature.kswitch.ble.registration.network.ssid.KswitchBleRegNetworkSsidListFragment;
import eu.mitara.kult.feature.kswitch.ble.registration.not_configured.KswitchBleRegNotConfiguredFragment;
import eu.mitara.kult.feature.kswitch.ble.registration.result.KswitchBleRegResultFragment;
import eu.mitara.kult.feature.kswitch.ble.search.KswitchBleSearchFragment;
import eu.mitara.kult.feature.kswitch.plants.plant.KswitchPlantFragment;
import stubs.ble.KswitchBleDevice;

/** The K-switch jobs over Bluetooth LE, from the main menu, against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BleActivityTest {

    @Before
    public void phoneWithBluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * Only this test runs with the AppDriver.PHONE resource qualifiers.
     */
    @Test
    @Config(qualifiers = AppDriver.PHONE)
    public void registerKswitchToPlant() {
        BleActivity ble = openFromMenu(R.id.layout_register);
        // Confirm before a pick does nothing, and a device switched on later is still found
        Hands.touch(screen(ble, KswitchBleSearchFragment.class).findViewById(R.id.btn_confirm));
        // configuredAs sets the type, inReachOf adds a network with its password and a signal
        // value, and powerOn makes the device visible to the search screen that is already shown.
        KswitchBleDevice ks = new KswitchBleDevice("KS2001", "KSW-2001").configuredAs(KswitchBleDevice.DIVERTER)
                .inReachOf("HomeNet", "secret", 58).powerOn();
        connectTo(ble, "KSW-2001");
        // The button is looked up once its fragment is resumed. afterLoading then waits for the
        // overlay to rise and fall, and only after that is the label, set from the device's
        // answers, asserted.
        View action = screen(ble, KswitchBleRegActionFragment.class).findViewById(R.id.btn_action);
        afterLoading(ble);
        // An unregistered device offers registration; changeWifiOfRegisteredKswitch expects the
        // network action label instead.
        assertEquals(ble.getString(R.string.kswitch_reg_action_register_action), ((TextView) action).getText().toString());
        action.performClick();
        // system Back goes back one step
        screen(ble, KswitchBleRegNetworkMainFragment.class);
        ble.onBackPressed();
        // Not finishing shows that Back popped one navigation step rather than closing the
        // activity.
        assertFalse(ble.isFinishing());
        // Back on the action screen, the button is tapped again to return to the network form.
        screen(ble, KswitchBleRegActionFragment.class).findViewById(R.id.btn_action).performClick();

        View network = screen(ble, KswitchBleRegNetworkMainFragment.class);
        type(network, R.id.tiet_ssid, "HomeNet");
        type(network, R.id.tiet_password, "secret");
        network.findViewById(R.id.btn_confirm).performClick();

        shows(ble, KswitchBleRegResultFragment.class, R.string.kswitch_ble_reg_result_success_title);
        // Registration is checked on both sides: the server links KS2001 to the plant, and the
        // device reports that it joined HomeNet.
        assertEquals(AppDriver.PLANT, StandInApp.server.plantOfDevice("KS2001"));
        assertEquals("1", StandInApp.server.deviceParameter("KS2001", "plantRegistration"));
        assertEquals("HomeNet", ks.joinedNetwork());
    }

    @Test
    public void unconfiguredKswitchIsNotRegistered() {
        // There is no configuredAs call, so the device stays unconfigured and registration stops
        // at the not-configured screen.
        new KswitchBleDevice("KS2007", "KSW-2007").powerOn();
        BleActivity ble = openFromMenu(R.id.layout_register);
        connectTo(ble, "KSW-2007");
        screen(ble, KswitchBleRegNotConfiguredFragment.class);
        // No plant is linked to the device on the server.
        assertNull(StandInApp.server.plantOfDevice("KS2007"));
    }

    @Test
    public void backStepsFromNotConfiguredScreenToSearch() {
        new KswitchBleDevice("KS2008", "KSW-2008").powerOn();
        BleActivity ble = openFromMenu(R.id.layout_register);
        connectTo(ble, "KSW-2008");
        screen(ble, KswitchBleRegNotConfiguredFragment.class);
        // system Back goes back one step at a time, as far as the search
        ble.onBackPressed();
        screen(ble, KswitchBleRegActionFragment.class);
        ble.onBackPressed();
        screen(ble, KswitchBleSearchFragment.class);
    }

    @Test
    public void wifiSettingsFromSsidListAndAdvancedIp() {
        // The second network's password holds a semicolon and a backslash (the Java literal
        // "pa;ss\\"), and it must reach the device unchanged.
        KswitchBleDevice ks = new KswitchBleDevice("KS2002", "KSW-2002").configuredAs(KswitchBleDevice.SWITCH)
                .inReachOf("Guests", "welcome", 80).inReachOf("Office", "pa;ss\\", 61).powerOn();
        BleActivity ble = openFromMenu(R.id.layout_register);
        connectTo(ble, "KSW-2002");
        View action = screen(ble, KswitchBleRegActionFragment.class).findViewById(R.id.btn_action);
        afterLoading(ble);
        action.performClick();

        screen(ble, KswitchBleRegNetworkMainFragment.class).findViewById(R.id.button_ssid_list).performClick();
        View ssids = screen(ble, KswitchBleRegNetworkSsidListFragment.class);
        // Both scanned names are awaited, since the list fills in after the screen shows.
        Await.until(() -> text(ssids, "Office") != null && text(ssids, "Guests") != null);
        ((View) text(ssids, "Office").getParent()).performClick();
        // Confirm is enabled only after a row is picked, so the wait follows the pick.
        View confirmSsid = ssids.findViewById(R.id.btn_confirm);
        Await.until(confirmSsid::isEnabled);
        confirmSsid.performClick();

        View network = screen(ble, KswitchBleRegNetworkMainFragment.class);
        // Picking from the list fills the SSID field of the network form.
        assertEquals("Office", ((TextView) network.findViewById(R.id.tiet_ssid)).getText().toString());
        type(network, R.id.tiet_password, "pa;ss\\");
        network.findViewById(R.id.button_advanced_settings).performClick();
        View advanced = screen(ble, KswitchBleRegNetworkAdvancedFragment.class);
        advanced.findViewById(R.id.radio_ip_type_static).performClick();
        // Choosing a static IP reveals the address and DNS fields; the wait keeps the typing from
        // going into hidden fields.
        Await.until(() -> advanced.findViewById(R.id.layout_dns_config).isShown());
        type(advanced, R.id.tiet_ip_address, "192.168.1.50");
        type(advanced, R.id.tiet_ip_subnet, "255.255.255.0");
        type(advanced, R.id.tiet_ip_gateway, "192.168.1.1");
        type(advanced, R.id.tiet_dns_1, "192.168.1.1");
        type(advanced, R.id.tiet_dns_2, "9.9.9.9");
        advanced.findViewById(R.id.btn_confirm).performClick();
        // Confirming the advanced screen returns to the network form, which is then confirmed to
        // send the settings.
        screen(ble, KswitchBleRegNetworkMainFragment.class).findViewById(R.id.btn_confirm).performClick();

        shows(ble, KswitchBleRegResultFragment.class, R.string.kswitch_ble_reg_result_success_title);
        assertEquals("Office", ks.wifi("ssid"));
        // Read back from the device exactly as typed, semicolon and backslash included.
        assertEquals("pa;ss\\", ks.wifi("password"));
        assertEquals("1", ks.wifi("dhcp"));
        assertEquals("192.168.1.50", ks.wifi("ip"));
        assertEquals("9.9.9.9", ks.wifi("dns2"));
        assertEquals("Office", ks.joinedNetwork());
    }

    @Test
    public void changeWifiOfRegisteredKswitch() {
        // Registered to OldNet and in reach of NewNet, so the action screen offers a network
        // change instead of registration.
        KswitchBleDevice ks = new KswitchBleDevice("KS1001", "KSW-1001").configuredAs(KswitchBleDevice.DIVERTER)
                .registered("OldNet", "old-pass").inReachOf("NewNet", "new-pass", 50).powerOn();
        BleActivity ble = openFromMenu(R.id.layout_register);
        connectTo(ble, "KSW-1001");
        View action = screen(ble, KswitchBleRegActionFragment.class).findViewById(R.id.btn_action);
        afterLoading(ble);
        assertEquals(ble.getString(R.string.kswitch_reg_action_network_action), ((TextView) action).getText().toString());
        action.performClick();

        View network = screen(ble, KswitchBleRegNetworkMainFragment.class);
        // The form starts with the network the device is registered to.
        assertEquals("OldNet", ((TextView) network.findViewById(R.id.tiet_ssid)).getText().toString());
        type(network, R.id.tiet_ssid, "NewNet");
        type(network, R.id.tiet_password, "new-pass");
        network.findViewById(R.id.btn_confirm).performClick();

        shows(ble, KswitchBleRegResultFragment.class, R.string.kswitch_ble_reg_result_net_edit_success_title);
        // it restarts once it has answered, and joins the new network
        Await.until(() -> ks.boots() == 2);
        assertEquals("NewNet", ks.joinedNetwork());
    }

    @Test
    public void configureTypeAndParameters() {
        // canBe lists the types the device offers; probe is not among them, so the type list must
        // not show it.
        KswitchBleDevice ks = new KswitchBleDevice("KS2004", "KSW-2004")
                .canBe(KswitchBleDevice.SWITCH, KswitchBleDevice.DIVERTER).powerOn();
        BleActivity ble = openFromMenu(R.id.layout_configure);
        connectTo(ble, "KSW-2004");
        View types = screen(ble, KswitchBleConfTypeSelectionFragment.class);
        String diverter = ble.getString(R.string.kswitch_conf_type_diverter);
        Await.until(() -> text(types, diverter) != null);
        assertNull(text(types, ble.getString(R.string.kswitch_conf_type_probe)));
        ((View) text(types, diverter).getParent()).performClick();
        View confirm = types.findViewById(R.id.btn_confirm);
        Await.until(confirm::isEnabled);
        confirm.performClick();
        // Choosing a type asks for confirmation before the parameters screen appears.
        confirmDialog();

        View parameters = screen(ble, KswitchConfBleParametersFragment.class);
        type(parameters, R.id.tiet_name, "Boiler");
        parameters.findViewById(R.id.btn_confirm).performClick();

        shows(ble, KswitchBleConfResultFragment.class, R.string.kswitch_ble_conf_result_success_title);
        assertEquals(KswitchBleDevice.DIVERTER, ks.type());
        assertEquals("Boiler", ks.setting("name"));
    }

    @Test
    public void factoryResetConfiguredKswitch() {
        // A device that is already configured and registered lands on the unavailable screen,
        // which offers a reset.
        KswitchBleDevice ks = new KswitchBleDevice("KS2005", "KSW-2005").configuredAs(KswitchBleDevice.BLIND)
                .registered("HomeNet", "secret").powerOn();
        BleActivity ble = openFromMenu(R.id.layout_configure);
        connectTo(ble, "KSW-2005");
        screen(ble, KswitchBleConfUnavailableFragment.class).findViewById(R.id.btn_reset).performClick();
        confirmDialog();

        shows(ble, KswitchBleConfResultFragment.class, R.string.kswitch_ble_conf_result_reset_title);
        // The reset clears both the type and the registration on the device.
        assertEquals(KswitchBleDevice.NOT_CONFIGURED, ks.type());
        assertEquals(false, ks.isRegistered());
    }

    @Test
    public void bleDiagnosticsShowDeviceMessagesAndSignal() {
        // Registered to HomeNet and in its reach with the signal value 58.
        new KswitchBleDevice("KS2006", "KSW-2006").configuredAs(KswitchBleDevice.SWITCH)
                .registered("HomeNet", "secret").inReachOf("HomeNet", "secret", 58).powerOn();
        BleActivity ble = openFromMenu(R.id.layout_register);
        connectTo(ble, "KSW-2006");
        View action = screen(ble, KswitchBleRegActionFragment.class);
        afterLoading(ble);
        // btn_debug is on the action screen and is tapped only after loading has ended.
        action.findViewById(R.id.btn_debug).performClick();

        View debug = screen(ble, KswitchBleDebugFragment.class);
        // The signal value 58 given to inReachOf shows here as "RSSI -58 dBm".
        Await.until(() -> text(debug, "Wi-Fi: joined HomeNet, RSSI -58 dBm") != null);
        TextView level = debug.findViewById(R.id.txt_wifi_level);
        // Index 2 of getCompoundDrawables is the right-hand drawable, which is set only once the
        // level is known.
        Await.until(() -> level.getCompoundDrawables()[2] != null);
        // Compared by the resource the drawable was created from: ic_wifisignal_3 for this signal.
        assertEquals(R.drawable.ic_wifisignal_3, shadowOf(level.getCompoundDrawables()[2]).getCreatedFromResId());
        // Moves to another device message, the power-on one with firmware and serial.
        debug.findViewById(R.id.btn_next_message).performClick();
        Await.until(() -> text(debug, "Power on, firmware 1.4.2, serial KS2006") != null);
    }

    // ------------------------------------------------------------------ the way there

    /** From the plant screen's main menu: REGISTER (a Bluetooth device) or CONFIGURE. */
    private static BleActivity openFromMenu(int menuItem) {
        KswitchPlantsActivity plants = AppDriver.startLoggedIn();
        // Both the plant fragment and its view must exist before the menu button can be found.
        Await.until(() -> current(plants) instanceof KswitchPlantFragment && current(plants).getView() != null);
        current(plants).getView().findViewById(R.id.button_menu).performClick();
        shadowOf(plants.getApplication()).getLatestPopupWindow().getContentView().findViewById(menuItem).performClick();
        // Register first asks, in a dialog, for a choice; the entry with the
        // kswitch_reg_dialog_klever_kosmos_choice_kosmos text is tapped through its parent, the
        // clickable row.
        if (menuItem == R.id.layout_register) {
            Dialog choice = ShadowDialog.getLatestDialog();
            String kosmos = plants.getString(R.string.kswitch_reg_dialog_klever_kosmos_choice_kosmos);
            Await.until(() -> text(choice.getWindow().getDecorView(), kosmos) != null);
            ((View) text(choice.getWindow().getDecorView(), kosmos).getParent()).performClick();
        }
        // BleActivity is started from the plants screen in both paths.
        return AppDriver.next(plants, BleActivity.class);
    }

    /** Picks the device in the search list and connects. */
    private static void connectTo(BleActivity ble, String name) {
        // Searches the whole nav host view, since the search list fills in as devices are found.
        View search = ble.findViewById(R.id.nav_host_fragment);
        Await.until(() -> text(search, name) != null);
        ((View) text(search, name).getParent()).performClick();
        View confirm = search.findViewById(R.id.btn_confirm);
        // Confirm is enabled only once a device has been picked.
        Await.until(confirm::isEnabled);
        confirm.performClick();
    }

    /** Waits for the BLE screen of this class to show this text. */
    private static void shows(BleActivity ble, Class<? extends Fragment> screen, int text) {
        // Waits for the fragment first and then for the text, since the result screens fill in
        // after they show.
        View view = screen(ble, screen);
        Await.until(() -> text(view, ble.getString(text)) != null);
    }

    /** Types into a field of the screen, as the keyboard would. */
    private static void type(View screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /** Answers the app's confirmation dialog with its positive button. */
    private static void confirmDialog() {
        // Also requires the latest dialog to be showing, so a dialog dismissed earlier in the test
        // is not pressed.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits while the app's loading overlay is up, for the device's answers, until the screen waits for the user. */
    private static void afterLoading(BleActivity ble) {
        View loading = ble.findViewById(R.id.progressFrame);
        // Both waits are needed: the first catches the overlay rising and the second its fall. A
        // caller arriving after the overlay has already fallen would never see the first condition
        // met.
        Await.until(() -> loading.getVisibility() == View.VISIBLE);
        Await.until(() -> loading.getVisibility() != View.VISIBLE);
    }

    /** Waits for the BLE screen of this class and returns its view. */
    private static View screen(BleActivity ble, Class<? extends Fragment> screen) {
        // isResumed makes sure the returned view belongs to a fragment that has finished starting.
        Await.until(() -> screen.isInstance(current(ble)) && current(ble).isResumed());
        return current(ble).getView();
    }

    private static Fragment current(androidx.fragment.app.FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Null while the nav host is not attached, which the callers' waits treat as not ready
        // yet.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static TextView text(View view, String text) {
        // Depth-first search for the first shown TextView whose text equals the given string
        // exactly; hidden views never match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
