/*
 * Reinterprets a packet as a request or response, passing the same fields.
 */
@file:JvmName("PacketKt")

package com.mitara.kult.ble.communication

fun Packet.asRequest() = RequestPacket(srv, opc, data)
fun Packet.asResponse() = ResponsePacket(srv, opc, data)
