/*
 * Resolves host names through the JDK lookup, throwing UnknownHostException when the name has no
 * address.
 */
package net.altevel

import java.net.InetAddress
import java.net.UnknownHostException

/**
 *
 * default Resolver based on `InetAddress.getByName(host)`
 *
 */
internal
class DefaultHostResolver : HostResolver {
  @Throws(UnknownHostException::class)
  override fun resolve(host: String): InetAddress {
    return InetAddress.getByName(host)
  }
}
