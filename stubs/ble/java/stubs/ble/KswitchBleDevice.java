/*
 * Stand-in for a K-switch device on Bluetooth LE (the switch the app registers to a plant and
 * configures over BLE), which can't be had here. It lives on Robolectric's Bluetooth shadows: it
 * advertises to the phone's BluetoothLeScanner (its name and manufacturer-specific data under id 0,
 * what BleScanner filters on) and, when the app calls connectGatt, offers the serial GATT service
 * that KswitchBleManager looks for (SerialLink). It answers the requests of the app's protocol
 * (opcodes in com.mitara.kult.ble.communication) from the state it keeps: its type and the types its
 * hardware can take, its registration, the Wi-Fi settings it stores and the networks in its reach,
 * its device settings, and a log of debug messages. Written from the app's code, not from firmware.
 * Settings it stores take effect when the app has it reboot: the link drops, it joins its Wi-Fi
 * (if the network is in reach and takes the password) and advertises again. Joining a plant is the
 * cloud's side (the REST stand-in); the device keeps the registration it was given, and a factory
 * reset clears it with its type and settings. A request it can't take gets no answer.
 *
 * Use: new KswitchBleDevice("KS2001", "KSW-2001").inReachOf("HomeNet", "secret", 58).powerOn();
 * the phone's Bluetooth must be on (ShadowBluetoothAdapter.setEnabled(true)) with BLUETOOTH_SCAN
 * and BLUETOOTH_CONNECT granted. Everything it does runs on the main looper, as the app's
 * Bluetooth callbacks do.
 */
package stubs.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KswitchBleDevice {

    static final String FIRMWARE = "1.4.2";

    // Request opcodes (RequestOpcode) and the opcodes of the answers (ResponseOpcode)
    static final byte SEND_CONFIGURATION = 0x03, SEND_NETWORK_SETTINGS = 0x04, SEND_DEVICE_SETTINGS = 0x05,
            REGISTRATION_STATUS = 0x16, REBOOT = 0x17, RESET = 0x1A, CONFIGURATION = 0x1B, SERIAL = 0x1C,
            SSIDS = 0x26, SSIDS_ANSWER = 0x27, NETWORK_SETTINGS = 0x0A, DEBUG_MESSAGE = 0x18,
            DEBUG_SIGNAL = 0x1E, DEBUG_NEXT_MESSAGE = 0x1F, ACKNOWLEDGE = 0x01;

    /** Type values as the configuration answer carries them; a type's flag sits at the same index. */
    public static final String NOT_CONFIGURED = "0", SWITCH = "1", DIVERTER = "2", PROBE = "3", SHUTTER = "4",
            BLIND = "5", SCENE_BUTTON = "6";

    private static final List<String> DEVICE_SETTINGS_FIELDS = Arrays.asList("name", "input", "upTime",
            "downTime", "hasDst", "dstOn", "timezone", "timestamp", "lang");

    final String serial;
    final String name;
    final String address;

    private String type = NOT_CONFIGURED;
    private final boolean[] canBe = new boolean[7];
    private boolean registered;
    /** The 11 Wi-Fi fields as the app sends them (NetworkSettingsPayload), kept until a reset. */
    private List<String> network = emptyNetwork();
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final Map<String, String[]> inReach = new LinkedHashMap<>(); // ssid -> password, RSSI
    private String joined;
    private final List<String> log = new ArrayList<>();
    private int logCursor;

    private BluetoothDevice device;
    private SerialLink link;
    private int boots;

    /** An unconfigured device, not registered, whose hardware can take each of the six types. */
    public KswitchBleDevice(String serial, String name) {
        this.serial = serial;
        this.name = name;
        int h = serial.hashCode();
        this.address = String.format("C4:7F:51:%02X:%02X:%02X", (h >> 16) & 0xff, (h >> 8) & 0xff, h & 0xff);
        Arrays.fill(canBe, 1, 7, true);
    }

    /** Only these types (SWITCH ... SCENE_BUTTON) are open to this hardware. */
    public KswitchBleDevice canBe(String... types) {
        Arrays.fill(canBe, false);
        for (String t : types) canBe[Integer.parseInt(t)] = true;
        return this;
    }

    public KswitchBleDevice configuredAs(String type) {
        this.type = type;
        return this;
    }

    /** Already registered to a plant, and set to join this Wi-Fi network. */
    public KswitchBleDevice registered(String ssid, String password) {
        registered = true;
        network = new ArrayList<>(Arrays.asList("1", "0", ssid, password, "0", "0.0.0.0", "0.0.0.0", "0.0.0.0", "0",
                "0.0.0.0", "0.0.0.0"));
        return this;
    }

    /** A Wi-Fi network it can see, with its password and the signal strength it gets (-dBm). */
    public KswitchBleDevice inReachOf(String ssid, String password, int rssi) {
        inReach.put(ssid, new String[]{password, String.valueOf(rssi)});
        return this;
    }

    /** Boots and advertises; the phone's scan (running now or started later) finds it. */
    public KswitchBleDevice powerOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter.getBluetoothLeScanner() == null) throw new IllegalStateException("the phone's Bluetooth is off");
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadow.setGattConnectionInterceptor(this::onConnectGatt);
        boot();
        return this;
    }

    // ------------------------------------------------------------------ what a test may read

    public String type() {
        return type;
    }

    public boolean isRegistered() {
        return registered;
    }

    /** A stored Wi-Fi field: ssid, password, dhcp ("0" on, "1" static), ip, mask, gateway, autoDns, dns1, dns2. */
    public String wifi(String field) {
        int i = Arrays.asList("ssid", "password", "dhcp", "ip", "mask", "gateway", "autoDns", "dns1", "dns2")
                .indexOf(field);
        if (i < 0) throw new IllegalArgumentException(field);
        return network.get(i + 2);
    }

    /** The Wi-Fi network it has joined since its last boot, or null. */
    public String joinedNetwork() {
        return joined;
    }

    /** A device setting the app sent: name, input, upTime, downTime, hasDst, dstOn, timezone, timestamp, lang. */
    public String setting(String field) {
        return settings.get(field);
    }

    public int boots() {
        return boots;
    }

    // ------------------------------------------------------------------ radio

    private void boot() {
        boots++;
        log("Power on, firmware " + FIRMWARE + ", serial " + serial);
        joined = null;
        String ssid = network.get(2);
        if (ssid.isEmpty()) {
            log("Wi-Fi: no network set");
        } else if (!inReach.containsKey(ssid)) {
            log("Wi-Fi: " + ssid + " not in range");
        } else if (!inReach.get(ssid)[0].equals(network.get(3))) {
            log("Wi-Fi: " + ssid + " refused the password");
        } else {
            joined = ssid;
            log("Wi-Fi: joined " + ssid + ", RSSI -" + inReach.get(ssid)[1] + " dBm");
        }
        advertise();
    }

    /** Flags, complete local name, and manufacturer-specific data (company id 0) carrying the serial. */
    private void advertise() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] serialBytes = serial.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(2);
        adv.write(0x01);
        adv.write(0x06);
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.write(nameBytes, 0, nameBytes.length);
        adv.write(serialBytes.length + 3);
        adv.write(0xFF);
        adv.write(0x00);
        adv.write(0x00);
        adv.write(serialBytes, 0, serialBytes.length);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), -50,
                SystemClock.elapsedRealtimeNanos());
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner == null) return;
        ShadowBluetoothLeScanner shadow = Shadow.extract(scanner);
        shadow.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams scan : shadow.getActiveScans()) {
            ScanCallback callback = scan.scanCallback();
            if (callback != null && matches(scan.scanFilters(), result))
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) return true;
        for (ScanFilter f : filters) if (f.matches(result)) return true;
        return false;
    }

    /** One connection at a time: a new one takes over from the old. */
    private void onConnectGatt(BluetoothGatt gatt) {
        if (link != null) link.drop();
        link = new SerialLink(this, gatt);
        link.open();
    }

    // ------------------------------------------------------------------ protocol

    /** One request (srv, opcode, payload) in; the answer packet out, or null when it doesn't answer. */
    byte[] answer(byte srv, byte opc, byte[] payload) {
        String text = new String(payload, StandardCharsets.UTF_8);
        switch (opc) {
            case CONFIGURATION: {
                List<String> parts = new ArrayList<>();
                parts.add(type);
                for (int i = 1; i <= 6; i++) parts.add(canBe[i] ? "1" : "0");
                parts.add(FIRMWARE); // the 8th part, which the app doesn't read
                return packet(srv, CONFIGURATION, parts);
            }
            case SERIAL:
                return packet(srv, SERIAL, Collections.singletonList(serial));
            case REGISTRATION_STATUS:
                return packet(srv, REGISTRATION_STATUS, Collections.singletonList(registered ? "1" : "0"));
            case NETWORK_SETTINGS:
                return packet(srv, NETWORK_SETTINGS, network);
            case SSIDS: {
                List<String> ssids = new ArrayList<>(inReach.keySet());
                // strongest first
                ssids.sort((a, b) -> Integer.parseInt(inReach.get(a)[1]) - Integer.parseInt(inReach.get(b)[1]));
                return packet(srv, SSIDS_ANSWER, ssids);
            }
            case SEND_NETWORK_SETTINGS: {
                List<String> parts = Fields.split(text);
                if (parts.size() != 11) return null;
                network = parts;
                log("Wi-Fi settings stored: " + parts.get(2) + ("0".equals(parts.get(4)) ? ", DHCP" : ", IP " + parts.get(5)));
                return ack(srv);
            }
            case SEND_DEVICE_SETTINGS: {
                List<String> parts = Fields.split(text);
                if (parts.size() != DEVICE_SETTINGS_FIELDS.size()) return null;
                for (int i = 0; i < parts.size(); i++) settings.put(DEVICE_SETTINGS_FIELDS.get(i), parts.get(i));
                log("Settings stored: name " + parts.get(0));
                return ack(srv);
            }
            case SEND_CONFIGURATION: {
                // Takes a type its hardware can take, once; the same type again is answered as done.
                int t = text.matches("[1-6]") ? Integer.parseInt(text) : 0;
                if (t == 0 || !canBe[t] || !(type.equals(NOT_CONFIGURED) || type.equals(text))) return null;
                type = text;
                log("Configured as type " + type);
                return ack(srv);
            }
            case REBOOT:
                link.afterAnswer(this::reboot);
                return ack(srv);
            case RESET:
                type = NOT_CONFIGURED;
                registered = false;
                network = emptyNetwork();
                settings.clear();
                log("Factory reset");
                return ack(srv);
            case DEBUG_MESSAGE:
                logCursor = log.size() - 1;
                return packet(srv, DEBUG_MESSAGE, log.get(logCursor));
            case DEBUG_NEXT_MESSAGE:
                // walks back through the log, and stays on the oldest message
                if (logCursor > 0) logCursor--;
                return packet(srv, DEBUG_NEXT_MESSAGE, log.get(logCursor));
            case DEBUG_SIGNAL:
                // the Wi-Fi signal as -dBm, 0 without a network
                return packet(srv, DEBUG_SIGNAL, joined == null ? "0" : inReach.get(joined)[1]);
            default:
                return null;
        }
    }

    /** The link drops while it restarts; then it joins its Wi-Fi and advertises again. */
    private void reboot() {
        if (link != null) link.drop();
        link = null;
        log("Reboot");
        boot();
    }

    private void log(String message) {
        log.add(message);
    }

    private static List<String> emptyNetwork() {
        return new ArrayList<>(Arrays.asList("1", "0", "", "", "0", "0.0.0.0", "0.0.0.0", "0.0.0.0", "0", "0.0.0.0",
                "0.0.0.0"));
    }

    private static byte[] ack(byte srv) {
        return new byte[]{srv, ACKNOWLEDGE};
    }

    private static byte[] packet(byte srv, byte opc, List<String> parts) {
        return packet(srv, opc, Fields.join(parts));
    }

    private static byte[] packet(byte srv, byte opc, String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        byte[] p = new byte[data.length + 2];
        p[0] = srv;
        p[1] = opc;
        System.arraycopy(data, 0, p, 2, data.length);
        return p;
    }

    /** Text fields as the protocol carries them: joined by ';', with '\' and ';' escaped by '\'. */
    static final class Fields {
        static String join(List<String> parts) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < parts.size(); i++) {
                if (i > 0) sb.append(';');
                sb.append(parts.get(i).replace("\\", "\\\\").replace(";", "\\;"));
            }
            return sb.toString();
        }

        static List<String> split(String text) {
            List<String> parts = new ArrayList<>();
            StringBuilder part = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c == '\\' && i + 1 < text.length() && (text.charAt(i + 1) == '\\' || text.charAt(i + 1) == ';')) {
                    part.append(text.charAt(++i));
                } else if (c == ';') {
                    parts.add(part.toString());
                    part.setLength(0);
                } else {
                    part.append(c);
                }
            }
            parts.add(part.toString());
            return parts;
        }
    }
}
