package app.input.events

import app.localvalue.ContextElementProvider
import app.localvalue.DefaultFactoryValue
import app.localvalue.KeyedValue
import app.localvalue.LocalReader

open class KeyEventNode<T : InputEvent>(
    private val onEvent: ((InputEvent) -> Boolean)?,
    private val onPreEvent: ((InputEvent) -> Boolean)?,
    override val key: DefaultFactoryValue<KeyEventNode<T>>
) : ContextElementProvider,
    KeyedValue<KeyEventNode<T>> {

    private var parent: KeyEventNode<T>? = null

    override fun provide(reader: LocalReader) {
        // The parent is whatever the reader holds for this key; if null, both dispatch chains end
        // at this node.
        parent = reader.read(key)
    }

    fun processKeyEvent(event: T): Boolean {
        // The pre-event runs first, from the top of the parent chain down to this node. The normal
        // event runs only if nothing consumed the pre-event, starting at this node and climbing.
        return dispatchPreEvent(event) || dispatchEvent(event)
    }

  override val value: KeyEventNode<T>
    get() = this

    private fun dispatchEvent(event: T): Boolean {
        // Let the children dispatch a key event first, then, if no child consumed the event,
        // consume it for yourself.
        if (onEvent?.invoke(event) == true) return true
        return parent?.dispatchEvent(event) == true
    }

    private fun dispatchPreEvent(event: T): Boolean {
        // Let the parents dispatch a key pre-event first, then, if no parent consumed the event,
        // consume it for yourself.
        if (parent?.dispatchPreEvent(event) == true) return true
        return onPreEvent?.invoke(event) == true
    }
}
