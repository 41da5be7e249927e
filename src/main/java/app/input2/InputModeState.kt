/*
 * Keeps the current input type in Compose mutable state, so composables reading getMode recompose
 * when setMode changes it.
 */
package app.input2

import androidx.compose.runtime.mutableStateOf

public class InputModeState(initialMode: InputType, private val onChange: (InputType) -> Boolean) : InputMode {
    private val state = mutableStateOf(initialMode)

    public override fun getMode(): InputType {
        return state.value
    }

    internal fun setMode(mode: InputType) {
        state.value = mode
    }
}
