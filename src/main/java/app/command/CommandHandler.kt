/*
 * Contract for a prefixed command handler, plus a shared handler slot that only the companion can
 * set.
 */
package app.command

import java.io.PrintWriter

interface CommandHandler {
    fun handle(prefix: String, writer: PrintWriter, args: Array<String>): Boolean

    companion object CommandHolder {
        var handler: CommandHandler? = null
            private set
    }
}
