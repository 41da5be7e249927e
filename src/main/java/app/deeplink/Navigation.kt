package app.deeplink

/**
 * What a deep link resolves to; MainActivity runs it on the main thread.
 */
interface Navigation {
    fun navigate()
}
