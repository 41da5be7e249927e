/*
 * Flags selecting which comment menu items to add; all default to false.
 */
package comments.menu

data class CommentMenuOptions(
    val showHasNewComments: Boolean = false,
    val showHasComments: Boolean = false,
    val showAddComment: Boolean = false
)
