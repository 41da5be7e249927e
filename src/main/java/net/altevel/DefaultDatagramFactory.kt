/*
 * Builds datagram sockets and packets straight from the java.net constructors, each packet
 * spanning the whole buffer.
 */
package net.altevel

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

internal
class DefaultDatagramFactory : DatagramFactory {
  @Throws(SocketException::class)
  override fun createSocket(): DatagramSocket {
    // Binds to any free local port, throwing SocketException if none can be opened.
    return DatagramSocket()
  }

  override fun createReceivePacket(buffer: ByteArray): DatagramPacket {
    return DatagramPacket(buffer, buffer.size)
  }

  override fun createSendPacket(
    buffer: ByteArray,
    address: InetAddress,
    port: Int
  ): DatagramPacket {
    return DatagramPacket(buffer, buffer.size, address, port)
  }
}
