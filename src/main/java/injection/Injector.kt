package injection

/**
 * A feature loaded at run time (through ServiceLoader) that takes its dependencies from the
 * component it is handed, once, before its first use.
 */
interface Injector<T> {
    fun inject(component: T)
}
