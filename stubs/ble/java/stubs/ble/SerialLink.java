/*
 * Part of the K-switch BLE stand-in (see KswitchBleDevice): one GATT connection to the device, on
 * Robolectric's ShadowBluetoothGatt. It offers the serial service that KswitchBleManager requires
 * (service B1523E9F-..., RX characteristic 90823652-... that the app writes, TX characteristic
 * 18989082-... that indicates back, with its CCCD), connects like a device in range, collects the
 * chunks the app writes into frames, and sends each answer back as indications of at most 20 bytes.
 * Frames are the app's wire format: the packet, its CRC-32 (most significant byte first), then COBS
 * with one leading byte and a 0 delimiter at the end.
 */
package stubs.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.zip.CRC32;

final class SerialLink extends BluetoothGattCallback {

    static final UUID SERVICE = UUID.fromString("B1523E9F-62D9-43AF-9DD8-D86031EA24A0");
    static final UUID TX = UUID.fromString("18989082-9B53-4553-A85A-C6613114D433");
    static final UUID RX = UUID.fromString("90823652-983A-4B9A-80C5-7EF6A3FC0EBF");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Air time plus the device's work, in the main looper's time (well inside the app's 500 ms). */
    private static final long LATENCY_MS = 150;
    /** The default ATT MTU of 23 leaves 20 bytes a packet. */
    private static final int CHUNK = 20;

    private final KswitchBleDevice device;
    private final BluetoothGatt gatt;
    private final ShadowBluetoothGatt shadow;
    private final BluetoothGattCallback app;
    private final BluetoothGattCharacteristic tx;
    private final BluetoothGattCharacteristic rx;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private final List<Runnable> afterAnswer = new ArrayList<>();
    private boolean up = true;

    SerialLink(KswitchBleDevice device, BluetoothGatt gatt) {
        this.device = device;
        this.gatt = gatt;
        this.shadow = Shadow.extract(gatt);
        this.app = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        tx = new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattCharacteristic.PERMISSION_READ);
        tx.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        rx = new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(tx);
        service.addCharacteristic(rx);
        // The shadow hands every GATT event to this link, which passes it on to the app.
        shadow.setGattCallback(this);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(tx);
    }

    /** The device is in range: the connection comes up a moment after connectGatt. */
    void open() {
        main.postDelayed(() -> {
            if (up) shadow.notifyConnection(device.address);
        }, LATENCY_MS);
    }

    void drop() {
        up = false;
        shadow.notifyDisconnection(device.address);
    }

    /** Runs once the answer being made now has gone out. */
    void afterAnswer(Runnable r) {
        afterAnswer.add(r);
    }

    private void received(byte[] chunk) {
        incoming.write(chunk, 0, chunk.length);
        if (chunk.length == 0 || chunk[chunk.length - 1] != 0) return;
        byte[] frame = incoming.toByteArray();
        incoming.reset();
        main.postDelayed(() -> process(frame), LATENCY_MS);
    }

    private void process(byte[] frame) {
        byte[] packet = decode(frame);
        // A frame that fails COBS or CRC is dropped, as is a request it doesn't take: no answer.
        if (!up || packet == null || packet.length < 2) return;
        byte[] answer = device.answer(packet[0], packet[1], Arrays.copyOfRange(packet, 2, packet.length));
        if (answer != null) {
            byte[] out = encode(answer);
            for (int i = 0; i < out.length; i += CHUNK) {
                byte[] chunk = Arrays.copyOfRange(out, i, Math.min(out.length, i + CHUNK));
                tx.setValue(chunk);
                app.onCharacteristicChanged(gatt, tx, chunk);
            }
        }
        for (Runnable r : afterAnswer) main.postDelayed(r, LATENCY_MS);
        afterAnswer.clear();
    }

    static byte[] encode(byte[] packet) {
        byte[] crc = crc(packet);
        byte[] buf = new byte[packet.length + 6];
        System.arraycopy(packet, 0, buf, 1, packet.length);
        System.arraycopy(crc, 0, buf, 1 + packet.length, 4);
        // each 0 (the leading one included) holds the distance to the next; the last stays 0
        int last = 0;
        for (int i = 1; i < buf.length; i++) {
            if (buf[i] != 0) continue;
            if (i - last > 255) throw new IllegalStateException("answer too long for one frame");
            buf[last] = (byte) (i - last);
            last = i;
        }
        return buf;
    }

    static byte[] decode(byte[] frame) {
        byte[] f = frame.clone();
        int i = f[0] & 0xff;
        while (i > 0 && i < f.length && f[i] != 0) {
            int next = f[i] & 0xff;
            f[i] = 0;
            i += next;
        }
        if (i != f.length - 1 || f.length < 7) return null;
        byte[] packet = Arrays.copyOfRange(f, 1, f.length - 5);
        return Arrays.equals(crc(packet), Arrays.copyOfRange(f, f.length - 5, f.length - 1)) ? packet : null;
    }

    private static byte[] crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        long v = crc.getValue();
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    // ------------------------------------------------------------------ GATT events, passed on

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
        // Taken before the app hears of it: the app writes its next chunk from inside this call.
        if (c == rx && status == BluetoothGatt.GATT_SUCCESS && up && c.getValue() != null) received(c.getValue().clone());
        app.onCharacteristicWrite(g, c, status);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (newState == BluetoothProfile.STATE_DISCONNECTED) up = false;
        app.onConnectionStateChange(g, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        app.onServicesDiscovered(g, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
        app.onDescriptorWrite(g, d, status);
    }

    @Override
    public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
        app.onDescriptorRead(g, d, status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
        app.onCharacteristicRead(g, c, status);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
        app.onCharacteristicChanged(g, c, value);
    }

    @Override
    public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
        app.onMtuChanged(g, mtu, status);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
        app.onReadRemoteRssi(g, rssi, status);
    }

    @Override
    public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
        app.onPhyUpdate(g, txPhy, rxPhy, status);
    }

    @Override
    public void onPhyRead(BluetoothGatt g, int txPhy, int rxPhy, int status) {
        app.onPhyRead(g, txPhy, rxPhy, status);
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt g, int status) {
        app.onReliableWriteCompleted(g, status);
    }

    @Override
    public void onServiceChanged(BluetoothGatt g) {
        app.onServiceChanged(g);
    }
}
