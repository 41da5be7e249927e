package dynamicfeature

/**
 * Handed to whatever loads a dynamic feature module through ServiceLoader; its presence shows the
 * graph can load features.
 */
interface DynamicFeatureManager
