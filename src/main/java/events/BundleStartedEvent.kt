package events

/**
 * Posted when a bundle's intro screen has started the bundle's first step.
 */
object BundleStartedEvent
