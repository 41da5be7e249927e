package app.indexing

/**
 * Removes what the app put into the device's search index, e.g. on logout.
 */
interface IndexCleaner {
    fun clearIndex()
}
