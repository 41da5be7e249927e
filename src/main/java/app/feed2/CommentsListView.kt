/*
 * Declares the display side of a comments screen: loading, the commented item, comment list,
 * per-comment action state, empty state.
 */
package app.feed2

import app.awaits.DialogView
import com.torrevik.data.models.CommentResource

interface CommentsListView : DialogView {

    fun setLoading(loading: Boolean)

    fun showCommentItem(item: CommentViewData)

    fun showComments(items: List<CommentResource>)

    fun updateCommentState(commentPosition: Long, isActionEnabled: Boolean)

    fun showEmptyState()
}
