package net.altevel

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * interface that handles host name resolving
 *
 */
internal
interface HostResolver {
  /**
   * Throws UnknownHostException when the name cannot be resolved to an address.
   */
  @Throws(UnknownHostException::class)
  fun resolve(host: String): InetAddress
}
