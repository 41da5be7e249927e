package app.deeplink

/**
 * A help link only brings the app forward: MainActivity is already shown when it runs, so there is
 * nothing more to open.
 */
class HelpNavigation : Navigation {
    override fun navigate() = Unit
}
