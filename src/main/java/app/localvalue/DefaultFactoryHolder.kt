package app.localvalue

/**
 * Holds a factory that produces a default value of T on demand.
 */
sealed class DefaultFactoryHolder<out T>(val factory: () -> T)
