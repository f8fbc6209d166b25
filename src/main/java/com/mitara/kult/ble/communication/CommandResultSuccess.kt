/*
 * Outcome of a successful command, holding the response packet it received.
 */
package com.mitara.kult.ble.communication

class CommandResultSuccess(command : Command, val result : ResponsePacket) : CommandResult(command) {

}
