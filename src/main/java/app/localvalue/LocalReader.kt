package app.localvalue

/**
 * Resolves the current value of type T for the given holder key.
 */
interface LocalReader {
    fun <T> read(current: DefaultFactoryHolder<T>): T
}
