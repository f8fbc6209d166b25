/*
 * Lists the two reasons a CommandResultFailure can carry.
 */
package com.mitara.kult.ble.communication

enum class CommandFailureReason {
    LINK,
    NO_RESPONSE
}
