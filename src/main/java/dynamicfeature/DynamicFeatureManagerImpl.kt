package dynamicfeature

/**
 * The feature manager of the app: every feature module is part of the install here.
 */
class DynamicFeatureManagerImpl : DynamicFeatureManager
