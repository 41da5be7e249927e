/*
 * Returns every ServiceComponent unchanged, so nothing is ever dropped or altered.
 */
package app.events

import component.ServiceComponent

class IdentityEventMapper : AnalyticsEventMapper {

    override fun map(event: ServiceComponent) =
        event

}
