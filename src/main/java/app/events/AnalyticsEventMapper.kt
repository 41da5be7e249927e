/*
 * Fixes EventMapper's type to ServiceComponent, for mappers of analytics events.
 */
package app.events

import component.ServiceComponent

interface AnalyticsEventMapper : EventMapper<ServiceComponent> {
    override fun map(event: ServiceComponent): ServiceComponent?
}
