package legacy.feature

/**
 * Like LegacyComponent: created by its owner and passed to ActivityComponent.inject(LegacyFeature).
 * It declares no injected members, so that call sets nothing.
 */
open class LegacyFeature
