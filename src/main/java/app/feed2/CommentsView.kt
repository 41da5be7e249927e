/*
 * Declares presenter actions for a comments screen: refresh, resume, removing or showing a
 * comment, and ownership checks.
 */
package app.feed2

import app.awaits.BasePresenter
import com.torrevik.data.models.CommentResource

interface CommentsView : BasePresenter {

    fun onRefresh()

    fun onResume()

    fun removeComment(commentId: Long)

    fun showComment(comment: CommentResource)

    fun isOwner(id: Long, userId: Long): Boolean
}
