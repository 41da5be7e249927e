/*
 * Defines the calls a comments screen makes as the user pages back through comments, types, posts,
 * refreshes, deletes and checks edit rights. It extends BasePresenter, so the screen talks to an
 * implementation of this type.
 */
package app.accountview

import app.awaits.BasePresenter

interface CommentsView : BasePresenter {
    // ---------------------------------------------------------------------------------------------
// region General
// ---------------------------------------------------------------------------------------------
    fun loadOlderComments()
    /**
     * Takes the comment box text after every edit.
     */
    fun onCommentTextChanged(text: String)
    /**
     * The message to post is passed in as an argument, because a Kotlin interface cannot hold the
     * text from onCommentTextChanged in a field.
     */
    fun postComment(message: String)
// endregion

// ---------------------------------------------------------------------------------------------
// region Comments List
// ---------------------------------------------------------------------------------------------
    fun canEditComment(commentId: Long, authorId: Long): Boolean
    /**
     * Refresh and paging are separate calls.
     */
    fun onRefresh()
    fun deleteComment(commentId: Long)
// endregion

// ---------------------------------------------------------------------------------------------
// region Dialog View
// ---------------------------------------------------------------------------------------------
    fun onResume()
// endregion
}
