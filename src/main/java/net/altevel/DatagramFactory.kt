/*
 * Places creation of UDP sockets, receive packets and send packets behind an interface, so another
 * implementation can be supplied.
 */
package net.altevel

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

internal
interface DatagramFactory {
  @Throws(SocketException::class)
  fun createSocket(): DatagramSocket

  fun createReceivePacket(buffer: ByteArray): DatagramPacket

  fun createSendPacket(
    buffer: ByteArray,
    address: InetAddress,
    port: Int
  ): DatagramPacket
}
