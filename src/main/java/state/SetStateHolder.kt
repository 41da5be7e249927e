/*
 * Singleton whose state getter returns the same provider, built from a lambda yielding null.
 */
package state

import provider.Providers
import provider.ServiceComponentV2

object SetStateHolder {

    private val emptySetState: ServiceComponentV2<Set<ServiceComponent>?> = Providers.providerOf { null }

    val state: ServiceComponentV2<Set<ServiceComponent>?>
        get() = emptySetState
}
