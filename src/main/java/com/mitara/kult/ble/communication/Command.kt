/*
 * Describes one request to the device: a RequestPacket with its own response timeout and a retry
 * budget guarded by the instance lock. Companion factories build every pairing request on
 * Packet.SRV_PAIRING. Those that take a payload object use its bytes, and the rest send an empty
 * payload. Only requestSsidList uses the longer timeout. shouldBeSent turns false after
 * increaseTriesCount has run maxRetries times from a zero start. Incoming packets are matched by
 * service and opcode (sameCommandAs) or by the request opcode's expected response
 * (isExpectedResponse).
 */
package com.mitara.kult.ble.communication

/**
 * triesCount can start above zero, which shrinks the remaining budget. With the defaults, five
 * attempts are allowed.
 */
class Command(val packet: RequestPacket,
              private var triesCount: Int = 0,
              val responseTimeoutMillis: Long = DEFAULT_TIMEOUT,
              private val maxRetries: Int = 5) {

    companion object {
        /**
         * Response timeout in milliseconds for every factory except requestSsidList.
         */
        const val DEFAULT_TIMEOUT = 500L

        /**
         * Ten seconds, twenty times the default, applied only by requestSsidList.
         */
        private const val SSIDS_TIMEOUT = 10000L
        fun requestConfiguration(): Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.requestConfiguration, byteArrayOf())
            return Command(packet)
        }

        fun sendConfiguration(payload: SendConfigurationPayload): Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.sendConfiguration, payload.bytes)
            return Command(packet)
        }

        fun sendDeviceSettings(payload: DeviceSettingsPayload): Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.sendDeviceSettings, payload.bytes)
            return Command(packet)
        }

        fun requestSerialNumber(): Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.requestSerialNumber, byteArrayOf())
            return Command(packet)
        }


        fun requestRegistrationStatus() : Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.requestRegistrationStatus, byteArrayOf())
            return Command(packet)
        }



        fun requestNetworkSettings(): Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.requestNetworkSettings, byteArrayOf())
            return Command(packet)
        }

        fun requestSsidList(): Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.requestSSIDs, byteArrayOf())
            return Command(packet, responseTimeoutMillis = SSIDS_TIMEOUT)
        }

        fun sendNetworkSettings(payload: NetworkSettingsPayload): Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.sendNetworkSettings, payload.bytes)
            return Command(packet)
        }

        fun sendRebootCommand(): Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.requestReboot, byteArrayOf())
            return Command(packet)
        }

        fun sendResetCommand(): Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.requestReset, byteArrayOf())
            return Command(packet)
        }

        fun sendDebugRequestMessageCommand() : Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.debugRequestMessage, byteArrayOf())
            return Command(packet)
        }

        fun sendDebugRequestSignalStrengthCommand() : Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.debugRequestSignalStrength, byteArrayOf())
            return Command(packet)
        }

        fun sendDebugRequestNextMessageCommand() : Command {
            val packet = RequestPacket(Packet.SRV_PAIRING, RequestOpcode.debugRequestNextMessage, byteArrayOf())
            return Command(packet)
        }
    }

    /**
     * Example: with maxRetries 5, after five increments triesCount is 5, so this returns false.
     */
    fun shouldBeSent(): Boolean {
        return !reachedMaxRetries()
    }

    fun reachedMaxRetries(): Boolean {
        // Shares the instance lock with increaseTriesCount, so the read never interleaves with an
        // increment.
        synchronized(this) {
            return triesCount >= maxRetries
        }
    }

    fun increaseTriesCount() : Int {
        synchronized(this) {
            // Post-increment returns the count before this attempt, so the first call returns 0.
            return triesCount++
        }
    }

    fun sameCommandAs(other: Command?): Boolean {
        if (other == null) return false
        return sameCommandAs(other.packet)
    }

    fun sameCommandAs(other: Packet?): Boolean {
        if (other == null) return false
        // Payload bytes are not compared, so two sendConfiguration commands with different
        // payloads count as the same command.
        val differentCommand = packet.srv != other.srv || packet.opc != other.opc
        return !differentCommand
    }

    fun isExpectedResponse(other: ResponsePacket?): Boolean {
        if (other == null) return false
        // If requestOpc is null, the left side is null and matches only a response whose
        // responseOpc is also null.
        return packet.requestOpc?.expectedResponse == other.responseOpc
    }

    override fun toString(): String {
        return "Command[packet=$packet, triesCount=$triesCount, responseTimeoutMillis=$responseTimeoutMillis, maxRetries=$maxRetries]"
    }


}
