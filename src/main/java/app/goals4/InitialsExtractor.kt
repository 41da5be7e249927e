/*
 * Joins the first character of each space-separated word and skips the empty pieces left by
 * repeated spaces, so "ada  lovelace" gives "al".
 */
package app.goals4

object InitialsExtractor {

    fun getInitials(name:String): String {
        return name.split(" ")
            .mapNotNull { it.firstOrNull()?.toString() }
            .fold("") {
                f,s -> f+s
            }
    }
}
