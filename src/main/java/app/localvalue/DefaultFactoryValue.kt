package app.localvalue

/**
 * A concrete holder that passes its default factory up unchanged.
 */
class DefaultFactoryValue<T>(defaultFactory: () -> T) : DefaultFactoryHolder<T>(defaultFactory)
