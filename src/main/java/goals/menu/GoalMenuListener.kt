/*
 * Extends the goal menu presenter view with comment callbacks: showing another user's comments,
 * offering actions on one comment by its Long id, opening a goal's comments, and showing the
 * MelnoFen prompt.
 */
package goals.menu

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.User
import com.torrevik.data.models.comments.Comment

interface GoalMenuListener : GoalMenuPresenterView {
    fun showComments(otherUser: User, comments: List<Comment>)
    fun showMelnoFenPrompt()

    fun showCommentActions(commentId: Long, onlyHide: Boolean)

    fun openComments(goalId: GoalId)
}
