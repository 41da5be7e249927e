package app.goals4

/**
 * Feed messages come as HTML text; their line breaks become <br> so that parsing the HTML keeps
 * them.
 */
object MessageFormatter {
    fun format(message: String): String = message.replace("\n", "<br>")
}
