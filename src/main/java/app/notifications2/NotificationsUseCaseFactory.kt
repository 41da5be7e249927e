/*
 * Builds a DeviceNotificationsSource from the injected NotificationsRepository plus the package
 * name and device token supplied on each call.
 */
package app.notifications2

import app.notifications3.DeviceNotificationsSource
import app.repository.NotificationsRepository

class NotificationsUseCaseFactory(private val notificationsApiRepository: NotificationsRepository) {

    /**
     * Package name comes before device token; both are Strings, so swapped arguments still
     * compile.
     */
    fun createPushTokenRegistration(packageName: String, deviceToken: String): DeviceNotificationsSource {
        return DeviceNotificationsSource(notificationsApiRepository, packageName, deviceToken)
    }

}
