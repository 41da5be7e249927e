package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * App-wide bus of one-off events: post hands an event to the subscribers of the moment.
 */
object EventBus {

    private val events = PublishSubject.create<Any>()

    fun post(event: Any) {
        events.onNext(event)
    }
}
