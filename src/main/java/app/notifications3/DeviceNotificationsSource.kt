/*
 * Registers this device for notifications through ApiDiskSource. The device token and package name
 * are passed to the API, each result is wrapped, and the disk side is empty.
 */
package app.notifications3

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.NotificationsRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class DeviceNotificationsSource(
    private val notificationsApiRepository: NotificationsRepository,
    private val packageName: String,
    private val deviceToken: String
) : ApiDiskSource<Optional<Any>, Any>() {

    /**
     * The token goes first and the package name second. Each result is wrapped with Optional.of to
     * fit the Optional<Any> stream type.
     */
    override fun apiObservable(): Observable<Optional<Any>> =
        notificationsApiRepository.registerDevice(deviceToken, packageName)
            .map { Optional.of(it) }

    /**
     * No stored value exists, so this completes without emitting.
     */
    override fun diskFlowable(): Flowable<Optional<Any>> =
        Flowable.empty()

}
