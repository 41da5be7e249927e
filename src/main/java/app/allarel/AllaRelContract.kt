package app.allarel

/**
 * confirmTransfers runs the confirmed transfers; cancelTransfers drops whatever is still running.
 */
interface AllaRelContract {
    fun confirmTransfers()
    fun cancelTransfers()
}
