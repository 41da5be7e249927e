package app.localvalue

/**
 * Each call wraps the lambda in a new instance, so separate calls yield separate keys.
 */
fun <T> create(defaultFactory: () -> T): DefaultFactoryValue<T> {
    return DefaultFactoryValue(defaultFactory)
}
