/*
 * Names the three states a command queue can be in.
 */
package com.mitara.kult.ble.communication

enum class  QueueStatus {
    IDLE,
    SENDING_COMMAND,
    WAITING_RESPONSE
}
