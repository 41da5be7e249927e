package app.input.events

import app.localvalue.b_2
import app.localvalue.d_2
import app.localvalue.e_2
import app.localvalue.f_2
import app.input.events.a_2

open class KeyEventNode<T : a_2>(
    private val onEvent: ((a_2) -> Boolean)?,
    private val onPreEvent: ((a_2) -> Boolean)?,
    override val key: f_2<KeyEventNode<T>>
) : b_2,
    d_2<KeyEventNode<T>> {

    private var parent: KeyEventNode<T>? = null

    override fun D(scope: e_2) {
        // The parent is whatever the scope holds for this key; if null, both dispatch chains end
        // at this node.
        parent = scope.S(key)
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
