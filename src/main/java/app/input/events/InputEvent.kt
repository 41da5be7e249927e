package app.input.events

/**
 * An input event that KeyEventNode hands through the nodes on the focused path.
 */
interface InputEvent
