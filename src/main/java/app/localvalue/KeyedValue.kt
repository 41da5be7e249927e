package app.localvalue

import androidx.compose.ui.Modifier

/**
 * A modifier element pairing a value with the factory key it belongs to.
 */
interface KeyedValue<T> : Modifier.Element {
    val key: DefaultFactoryValue<T>
    val value: T
}
