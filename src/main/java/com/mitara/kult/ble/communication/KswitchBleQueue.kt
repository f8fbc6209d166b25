package com.mitara.kult.ble.communication

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.LinkedList
import kotlin.coroutines.resume

/**
 * This class is responsible to keep a queue of command to send
 * to the KBlue device
 *
 * Users may add command in the queue, then the processing will
 * call a [KswitchBleManager] to process requests and filter
 * responses.
 * Proper responses will be broadcast to upper layers using
 * a [commandResultFlow]
 * */
class KswitchBleQueue(
    private val targetDevice: BluetoothDevice,
    internal val bleManager: KswitchBleManager,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Single monitor guarding the queue and queueStatus. JVM monitors are reentrant, so the status
     * setter may start the next command while its caller already holds this lock.
     */
    private val internalLock = Object()

    // A queue containing all commands
    private val commandsQueue: LinkedList<Command> = LinkedList()

    // The queue status; going back to IDLE triggers processing of the next command
    private var queueStatus = QueueStatus.IDLE
        set(value) {
            field = value
            when (value) {
                // Runs under the caller's lock. Going IDLE immediately starts the head command,
                // either a retry of the same command or the next one.
                QueueStatus.IDLE -> processQueueIfNecessary()
                else -> Unit
            }
        }

    // Results flow, to monitor commands responses
    private val _commandResultFlow = MutableSharedFlow<CommandResult>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * No replay and one buffered slot with DROP_OLDEST, so emit never suspends. A result emitted
     * while no collector is active is lost, and a slow collector only sees the latest.
     */
    val commandResultFlow: SharedFlow<CommandResult> = _commandResultFlow


    // Add a command to the execution queue. A command will start
    // to execute when this queue is idle.
    // When command perform successfully an observer will be called
    // with a command result. In case of issues there will a retry
    // mechanism including a reconnection.
    fun addCommandToQueue(command: Command) {
        synchronized(internalLock) {
            commandsQueue.add(command)
            processQueueIfNecessary()
        }
    }

    private fun processQueueIfNecessary() {
        synchronized(internalLock) {
            if (queueStatus == QueueStatus.IDLE && commandsQueue.isNotEmpty()) {
                sendCommand()
            }
        }
    }

    suspend fun connect(): Boolean
    {
        return try {
            bleManager.requestConnection(targetDevice)
            true
        } catch (ce: Exception) {
            queueTimberV(ce, "Connection failed")
            false
        }
    }

    suspend fun disconnect(): Boolean
    {
        return try {
            bleManager.requestDisconnect()
            true
        } catch (ce: Exception) {
            queueTimberV(ce, "Disconnect failed")
            false
        }
    }

    private fun sendCommand() {
        synchronized(internalLock) {
            if (queueStatus == QueueStatus.IDLE) {
                // peek, not poll: the command stays at the head until it is answered or has used
                // up its retries, so a failed attempt is re-sent from here.
                commandsQueue.peek()?.let { command ->
                    command.increaseTriesCount()
                    // Set before launching so that a concurrent addCommandToQueue sees a busy
                    // queue and does not start a second send.
                    queueStatus = QueueStatus.SENDING_COMMAND
                    coroutineScope.launch {

                        // check if we need to connect
                        if (bleManager.isConnected() == false) {
                            queueTimberV("Connection needed for command $command, try connection")
                            if (connect() == false) {
                                queueTimberV("Unable to send command $command, connection failed")
                                synchronized(internalLock) {
                                    onCommandSendFailed(command)
                                }
                                return@launch
                            }
                        }

                        queueTimberV("Writing command $command")
                        val isSuccess = bleManager.writePacket(command.packet)
                        // writePacket suspends outside the lock; the lock is taken again only to
                        // update state.
                        synchronized(internalLock) {
                            if (isSuccess) {
                                onCommandSendSuccess(command)
                            } else {
                                queueTimberV("Unable to send command $command, write failed")
                                onCommandSendFailed(command)
                            }
                        }
                    }
                } ?: run {
                    queueTimberV("On sendCommand request we have found an empty queue")
                }
            } else {
                queueTimberV("Send command requested in $queueStatus state, abort")
            }
        }
    }

    private fun onCommandSendFailed(command: Command) {
        onCommandFailed(command, CommandFailureReason.LINK)
    }

    private fun onCommandSendSuccess(command: Command) {
        readCommandResponse(command)
    }

    private fun readCommandResponse(command: Command) {
        synchronized(internalLock) {
            queueStatus = QueueStatus.WAITING_RESPONSE
        }
        coroutineScope.launch {
            // A null result means the timeout expired before a matching packet arrived.
            val packet = withTimeoutOrNull(command.responseTimeoutMillis) {
                suspendCancellableCoroutine<ResponsePacket> { continuation ->
                    // Add a listener for the response
                    bleManager.setPacketListener(object : PacketListener {
                        override fun onPacketAvailable(packet: ResponsePacket) {
                            if (command.isExpectedResponse(packet)) {
                                queueTimberV("Received response packet $packet to command $command")
                                // A second matching packet must not resume the continuation again,
                                // which would throw.
                                if (!continuation.isCompleted) {
                                    bleManager.removePacketListener()
                                    continuation.resume(packet)
                                }
                            } else {
                                queueTimberV("Received unexpected response $packet to command $command")
                            }
                        }
                    })

                    // Runs when the timeout cancels the wait, so the listener is detached in that
                    // case as well as on a matching response.
                    continuation.invokeOnCancellation {
                        queueTimberV("Cancelling packet listener for command $command")
                        bleManager.removePacketListener()
                    }
                }
            }
            if (packet == null) {
                onCommandSendTimeout(command)
            } else {
                onCommandAnswerReceived(command, packet)
            }
        }
    }

    internal fun onCommandSendTimeout(command: Command) {
        queueTimberV("Timeout reached sending command $command")
        onCommandFailed(command, CommandFailureReason.NO_RESPONSE)
    }

    private fun onCommandFailed(command: Command, failureReason: CommandFailureReason) {
        // When retries remain, the command stays queued and the IDLE status set below sends it
        // again.
        if (command.reachedMaxRetries()) {
            queueTimberV("Sending command $command we have found it reached max retries count")
            synchronized(internalLock) {
                // Check if we're trying to remove a different command
                if (!command.sameCommandAs(commandsQueue.peek())) {
                    queueTimberV("WARNING! Command at top of queue (" +
                            commandsQueue.peek() + " is different from the last failed command ($command)")
                } else {
                    commandsQueue.remove()
                    // The emit is launched separately because the lock is held here.
                    coroutineScope.launch {
                        _commandResultFlow.emit(CommandResultFailure(command, failureReason))
                    }
                }
            }
        }
        // Always back to IDLE, which triggers the retry or the next command.
        synchronized(internalLock) {
            queueStatus = QueueStatus.IDLE
        }
    }

    internal fun onCommandAnswerReceived(command: Command, answer: ResponsePacket) {
        coroutineScope.launch {
            _commandResultFlow.emit(CommandResultSuccess(command, answer))
        }

        synchronized(internalLock) {
            // Assumes the answered command is still at the head. On an empty queue, remove throws
            // NoSuchElementException.
            commandsQueue.remove()
            queueStatus = QueueStatus.IDLE
        }
    }

}
