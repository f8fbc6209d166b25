/*
 * Sealed base for command outcomes; each one carries its originating Command.
 */
package com.mitara.kult.ble.communication

sealed class CommandResult(val command: Command)
