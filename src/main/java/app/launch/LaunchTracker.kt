package app.launch

import javax.inject.Inject

/**
 * Handed out by ActivityComponent.launchTracker(); the component builds one per call. No caller
 * reads a member of it yet, so it holds none.
 */
class LaunchTracker @Inject constructor()
