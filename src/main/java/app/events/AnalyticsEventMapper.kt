package app.events

import model.ServiceComponent

/**
 * EventMapper fixed to ServiceComponent. map may still return null.
 */
interface AnalyticsEventMapper : EventMapper<ServiceComponent> {
    override fun map(event: ServiceComponent): ServiceComponent?
}
