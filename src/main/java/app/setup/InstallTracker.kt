package app.setup

/**
 * Tracks app install flows
 */
interface InstallTracker
