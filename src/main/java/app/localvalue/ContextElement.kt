/*
 * A modifier element that gets a LocalReader through its single provide call.
 */
package app.localvalue

import androidx.compose.ui.Modifier

fun interface ContextElementProvider : Modifier.Element {
    fun provide(reader: LocalReader)
}
