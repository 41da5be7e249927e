/*
 * Collects the payloads for one analytics event through the nested Builder and sends them to
 * Adjust, Mixpanel and Iterable in one call. Callers create a Builder with a TrackingServices,
 * chain methods that store event names or fill maps created on first use, and call Builder.send,
 * which constructs the event and sends it at once. Any field left null is skipped, so a Builder
 * with nothing set sends nothing. Each send to a service is logged through Timber.
 */
package app.analytics2

import timber.log.Timber
import org.json.JSONObject

class AnalyticsEvent private constructor(tracker: Builder) {

    companion object

    /**
     * Each field is read once from the builder. The map fields refer to the builder's own map
     * objects rather than copies, since only references are assigned.
     */
    private val adjustEvent: String? = tracker.adjustEvent
    private val trackingServices: TrackingServices = tracker.trackingServices
    private val mixpanelEvent: String? = tracker.mixpanelEvent
    private val mixpanelTimedEvent: String? = tracker.mixpanelTimedEvent
    private val mixpanelProperties: Map<String, Any?>? = tracker.mixpanelProperties
    private val mixpanelPeopleProperties: Map<String, Any?>? = tracker.mixpanelPeopleProperties
    private val mixpanelPeopleOnce: Map<String, Any?>? = tracker.mixpanelPeopleOnce
    private val mixpanelPeopleIncrements: Map<String, Int>? = tracker.mixpanelPeopleIncrements
    private val iterableEvent: String? = tracker.iterableEvent


    /**
     * Services are called in a fixed order: Adjust, the Mixpanel event, timed event, people properties,
     * once-values, increments, then Iterable. When mixpanelProperties is null the plain trackEvent
     * is used. Any map, even empty, goes through trackEventWithProperties.
     */
    fun send() {
        adjustEvent?.let {
            trackingServices.adjust.trackEvent(it)
            Timber.d("Adjust: %s", it)
        }
        mixpanelEvent?.let {
            if (mixpanelProperties == null) {
                trackingServices.mixpanel.trackEvent(it)
                Timber.d("Mixpanel: %s", it)
            } else {
                // The JSONObject is built from the map's entries when send runs, so every
                // withProperty call made before Builder.send is included.
                trackingServices.mixpanel.trackEventWithProperties(it, JSONObject(mixpanelProperties))
                Timber.d("Mixpanel: %s %s", it, mixpanelProperties)
            }
        }
        // The timed event is independent of mixpanelEvent. A builder may set both, and then the
        // plain event is tracked before the timer starts.
        mixpanelTimedEvent?.let {
            trackingServices.mixpanel.startTimedEvent(it)
            Timber.d("Mixpanel: %s", it)
        }
        mixpanelPeopleProperties?.let {
            trackingServices.mixpanel.setPeopleProperties(it)
            Timber.d("Mixpanel People: %s", it)
        }
        mixpanelPeopleOnce?.let {
            // Each entry is sent as its own setPeoplePropertyOnce call. An empty map sends nothing
            // but is still logged.
            it.forEach {
                trackingServices.mixpanel.setPeoplePropertyOnce(it.key, it.value)
            }
            Timber.d("Mixpanel People once: %s", it)
        }
        mixpanelPeopleIncrements?.let {
            it.forEach {
                // Increments are stored as Int and widened here, so the default increment of 1 is
                // passed as 1.0.
                trackingServices.mixpanel.incrementPeopleProperty(it.key, it.value.toDouble())
            }
            Timber.d("Mixpanel People increment: %s", it)
        }
        iterableEvent?.let {
            trackingServices.iterable.trackEvent(it)
            Timber.d("Iterable: %s", it)
        }
    }



    /**
     * Setters store values and return this for chaining. Name setters overwrite any earlier name.
     * Each with* method creates its HashMap on first use, so a map stays null, and its service
     * call is skipped, until something is added.
     */
    class Builder(val trackingServices: TrackingServices) {

        var adjustEvent: String? = null
            private set

        var iterableEvent: String? = null
            private set

        var mixpanelEvent: String? = null
            private set

        var mixpanelProperties: MutableMap<String, Any?>? = null
            private set

        var mixpanelPeopleProperties: MutableMap<String, Any?>? = null
            private set

        var mixpanelPeopleOnce: MutableMap<String, Any?>? = null
            private set

        var mixpanelPeopleIncrements: MutableMap<String, Int>? = null
            private set

        var mixpanelTimedEvent: String? = null
            private set

        fun adjustEvent(event: String): Builder {
            adjustEvent = event
            return this
        }

        fun iterableEvent(event: String): Builder {
            iterableEvent = event
            return this
        }

        fun mixpanelEvent(event: String): Builder {
            mixpanelEvent = event
            return this
        }

        /**
         * A repeated name replaces the earlier value: withProperty("a", 1).withProperty("a", 2)
         * sends only a=2.
         */
        fun withProperty(name: String, value: Any?): Builder {
            if (mixpanelProperties == null) {
                mixpanelProperties = HashMap()
            }
            mixpanelProperties!![name] = value
            return this
        }

        fun withPeopleProperty(name: String, value: Any?): Builder {
            if (mixpanelPeopleProperties == null) {
                mixpanelPeopleProperties = HashMap()
            }
            mixpanelPeopleProperties!![name] = value
            return this
        }

        fun withPeopleOnceProperty(name: String, value: Any?): Builder {
            if (mixpanelPeopleOnce == null) {
                mixpanelPeopleOnce = HashMap()
            }
            mixpanelPeopleOnce!![name] = value
            return this
        }

        /**
         * Calls with the same name replace rather than add: calling withPeopleIncrement("n") twice
         * stores 1, not 2.
         */
        fun withPeopleIncrement(name: String, increment: Int = 1): Builder {
            if (mixpanelPeopleIncrements == null) {
                mixpanelPeopleIncrements = HashMap()
            }
            mixpanelPeopleIncrements!![name] = increment
            return this
        }

        fun mixpanelTimedEvent(event: String): Builder {
            mixpanelTimedEvent = event
            return this
        }

        /**
         * Each call builds a fresh AnalyticsEvent from the current state, so calling send twice on
         * one builder repeats every service call.
         */
        fun send() = AnalyticsEvent(this).send()
    }
}
