/*
 * Manages a BLE link to a device that offers one serial service with two characteristics, built on
 * the Nordic BleManager. During service discovery it stores those characteristics in srvSerial.
 * Incoming data arrives as indications on crtTx. It is merged by CobsMerger, decoded by
 * EncoderDecoder, turned into a ResponsePacket and added to a FIFO buffer. The buffer is drained
 * to the PacketListener whenever one is set. Outgoing data is encoded, then written in chunks to
 * crtRx, and only while connected.
 */
package com.mitara.kult.ble.communication

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import com.mitara.kult.ble.util.toStringHexValues
import java.util.LinkedList
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.exception.BluetoothDisabledException
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException
import no.nordicsemi.android.ble.ktx.suspend

/**
 * A wrapper around [BleManager].
 */
class KswitchBleManager(context: Context) : BleManager(context) {

  companion object {
    /**
     * Milliseconds, so 10 seconds, applied to the connect request in requestConnection.
     */
    private const val CONNECT_TIMEOUT = 10_000L

    /**
     * crtTx is the characteristic whose indications are received, and crtRx is the one written to.
     */
    private val SRV_SERIAL = UUID.fromString("B1523E9F-62D9-43AF-9DD8-D86031EA24A0")
    private val CRT_TX = UUID.fromString("18989082-9B53-4553-A85A-C6613114D433")
    private val CRT_RX = UUID.fromString("90823652-983A-4B9A-80C5-7EF6A3FC0EBF")
  }

  /**
   * While this is null, received packets stay in receivedPacketsBuffer.
   */
  private var packetListener: PacketListener? = null

  /**
   * Every access is synchronized on this list, because packets are added from the data callback
   * and drained from setPacketListener as well.
   */
  private val receivedPacketsBuffer =
    LinkedList<ResponsePacket>()

  private fun getDeviceNameForLogging(): String {
    return  "[" + bluetoothDevice?.address + "] " + bluetoothDevice?.name
  }

  @Throws(
    BluetoothDisabledException::class,
    DeviceDisconnectedException::class,
    RequestFailedException::class,
    InvalidRequestException::class
  )
  /**
   * Suspends until the connect request completes; failures and timeout surface as the declared
   * exceptions.
   */
  suspend fun requestConnection(targetDevice: BluetoothDevice): Unit =
    withContext(Dispatchers.IO) {
      connect(targetDevice).timeout(CONNECT_TIMEOUT).suspend()
    }

  @Throws(
    BluetoothDisabledException::class,
    DeviceDisconnectedException::class,
    RequestFailedException::class,
    InvalidRequestException::class
  )
  suspend fun requestDisconnect(): Unit =
    withContext(Dispatchers.IO) {
      disconnect().suspend()
    }

  /**
   * Holds an empty SerialService until discovery succeeds, and is reset to empty when services are
   * invalidated.
   */
  private var srvSerial = SerialService()

  private val srvSerialCrtTxDataCallback = DataReceivedCallback { _, data ->
    this.onDataReceived(data.value)
  }

  override fun getGattCallback(): BleManagerGattCallback {
    return KswitchGattCallback()
  }

  private inner class KswitchGattCallback : BleManagerGattCallback() {
    /**
     * Returns true only if the service and both characteristics exist; it stores them in srvSerial
     * as a side effect, which initialize depends on.
     */
    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
      gatt.getService(SRV_SERIAL)?.let { serialService ->
        val crtTx = serialService.getCharacteristic(CRT_TX) ?: return false
        val crtRx = serialService.getCharacteristic(CRT_RX) ?: return false

        srvSerial = SerialService(serialService, crtTx, crtRx)

        bleTimberV("${getDeviceNameForLogging()} - Services discovered")
        return true
      }

      return false
    }

    override fun initialize() {
      super.initialize()
      // The callback is registered before indications are enabled, so the first merged payloads
      // already reach onDataReceived.
      setNotificationCallback(srvSerial.crtTx).with(srvSerialCrtTxDataCallback).merge(
        CobsMerger(
          getDeviceNameForLogging()
        )
      )

      beginAtomicRequestQueue()
        .add(enableIndications(srvSerial.crtTx))
        .done { bleTimberV("Device ${getDeviceNameForLogging()} initialized") }
        .enqueue();
    }

    /**
     * Drops the stored characteristics so that later calls cannot use handles from the old
     * connection.
     */
    override fun onServicesInvalidated() {
      srvSerial = SerialService()
    }
  }

  suspend fun writePacket(packet: Packet): Boolean {
    return writeData(packet.rawPayload)
  }

  /**
   * Returns false instead of throwing, both when disconnected and when the write fails with any
   * exception.
   */
  suspend fun writeData(data: ByteArray): Boolean {
    val toWrite = EncoderDecoder.formatToBeSentData(data)

    bleTimberV("${getDeviceNameForLogging()} - Writing this payload ${toWrite.toStringHexValues()}")
    if (!isConnected()) {
      bleTimberV("${getDeviceNameForLogging()} - Not connected, abort data write")
      return false
    }

    return withContext(Dispatchers.IO) {
      try {
        // split breaks the payload into chunks sized to the MTU; the lambda only logs each chunk.
        writeCharacteristic(srvSerial.crtRx, toWrite)
          .split { _: BluetoothDevice, data: ByteArray?, sentSoFar: Int ->
            bleTimberV(
              "${getDeviceNameForLogging()} - Wrote packet #$sentSoFar with data ${
                data.toStringHexValues()
              }"
            )
          }.suspend()

        true
      } catch (e: Exception) {
        bleTimberV(e, "${getDeviceNameForLogging()} - Exception writing data")
        false
      }
    }
  }

  /**
   * Payloads that are null, fail to decode or fail to build a packet are logged and dropped
   * without reaching the buffer.
   */
  private fun onDataReceived(payload: ByteArray?) {
    bleTimberV("${getDeviceNameForLogging()} - Payload received ${payload.toStringHexValues()}")
    val decodedData: ByteArray? = payload?.let { EncoderDecoder.elaborateReceivedData(it) }

    if (decodedData == null) {
      bleTimberV("${getDeviceNameForLogging()} - Payload decode failed")
      return
    }

    try {
      val packet = Packet.fromRawPayload(decodedData).asResponse()

      onPacketAvailable(packet)
    } catch (e: Packet.InvalidException) {
      bleTimberV(e, "${getDeviceNameForLogging()} - Payload packet build failed")
    }
  }

  private fun onPacketAvailable(packet: ResponsePacket) {
    // Write packet to queue buffer
    synchronized(receivedPacketsBuffer) {
      receivedPacketsBuffer.add(packet)
    }

    // Dispatch if receiver available or wait if not yet there
    dispatchPacketsIfReceiverAvailable()
  }

  /**
   * Setting a listener immediately flushes any packets buffered while none was set.
   */
  fun setPacketListener(packetListener: PacketListener) {
    this.packetListener = packetListener

    dispatchPacketsIfReceiverAvailable()
  }

  /**
   * Later packets are buffered until setPacketListener is called again.
   */
  fun removePacketListener() {
    this.packetListener = null
  }

  /**
   * Polls one packet per call and recurses, so three buffered packets give three nested
   * deliveries, and the fourth poll returns null. The listener is read again on each recursion, so
   * removing it inside the callback stops further dispatch. The lock is reentrant, so the nested
   * synchronized blocks do not deadlock.
   */
  private fun dispatchPacketsIfReceiverAvailable() {
    val packetListener = this.packetListener ?: return

    synchronized(receivedPacketsBuffer) {
      receivedPacketsBuffer.poll()?.let { packet ->
        packetListener.onPacketAvailable(packet)

        // Recursively call this function in order to try consuming any additional packet
        dispatchPacketsIfReceiverAvailable()
      }
    }
  }
}
