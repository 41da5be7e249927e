/*
 * Holds a mutable on/off flag that starts disabled; reset turns it off again.
 */
package app.data

class ToggleState {
    private var enabled = false

    fun reset(){
        enabled = false
        defaultValue = true
    }

    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private var defaultValue = true



}
