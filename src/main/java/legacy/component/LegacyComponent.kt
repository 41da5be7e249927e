package legacy.component

/**
 * An object that its owner creates and then hands to ActivityComponent.inject(LegacyComponent) to
 * have its members filled in. It declares no injected members, so that call sets nothing.
 */
open class LegacyComponent
