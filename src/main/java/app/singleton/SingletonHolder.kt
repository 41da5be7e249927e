/*
 * Exposes a single factory-backed holder for the current ServiceComponent, starting as null.
 */
package app.singleton

import app.localvalue.DefaultFactoryValue
import app.localvalue.LocalFactories

private val instance: DefaultFactoryValue<ServiceComponent?> = LocalFactories.create { null }

val currentServiceComponent: DefaultFactoryValue<ServiceComponent?>
    get() = instance
