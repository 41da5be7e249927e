/*
 * Holds a suspend block; execute runs it and returns its result unchanged.
 */
package app.awaits

class AsyncHelper7FifthBlock(private val block: suspend () -> Any?){
    suspend fun execute(): Any? {
        return block.invoke()
    }
}
