package app.component

/**
 * The state that a component view shows: each component takes its own coordinator, a value class
 * whose equality decides whether the component is bound again.
 */
interface Coordinator
