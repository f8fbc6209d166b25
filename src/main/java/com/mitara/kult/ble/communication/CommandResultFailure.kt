/*
 * Outcome of a failed command, holding the reason it failed.
 */
package com.mitara.kult.ble.communication

class CommandResultFailure(command: Command, val reason: CommandFailureReason) : CommandResult(command) {

}
