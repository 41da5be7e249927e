package archivecontract

/**
 * Presenter side of the archived transactions screen; its load starts when it is built.
 */
interface ArchivedTransactionsContract {
    fun dispose()
}
