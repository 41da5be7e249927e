package app.accountview

import com.torrevik.data.models.Cents
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.comments.Comment
import app.awaits.DialogView
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Screen contract for one account; it extends DialogView, so implementers also provide its dialog
 * members.
 */
interface AccountView : DialogView {
    // ---------------------------------------------------------------------------------------------
// region General
// ---------------------------------------------------------------------------------------------
    fun updateAccountHeader(
        title: String,
        amount: Cents?,
        pictureUrl: String?,
        userGroupMember: UserGroupMember? = null
    )
    /**
     * Same header as updateAccountHeader, but with a LocalDate instead of an optional group
     * member.
     */
    fun updateAccountHeaderDate(
        title: String,
        amount: Cents,
        purchaseDate: LocalDate,
        pictureUrl: String?
    )
    /**
     * Like updateAccountHeaderDate, but takes a LocalDateTime value.
     */
    fun updateAccountHeaderPeriod(
        title: String,
        amount: Cents,
        purchaseDate: LocalDateTime,
        pictureUrl: String?
    )

    /**
     * balance may be null; amount is Cents while progress is a plain Int percentage.
     */
    fun updateAccountBalances(
        name: String,
        balance: Cents?,
        amount: Cents,
        progress: Int,
        imageUrl: String
    )
// endregion

// ---------------------------------------------------------------------------------------------
// region Header
// ---------------------------------------------------------------------------------------------
    fun setProgressVisible(refresh: Boolean)
// endregion

// ---------------------------------------------------------------------------------------------
// region Footer
// ---------------------------------------------------------------------------------------------
    fun setSendEnabled(enabled: Boolean)
    fun setEmptyVisible(visible: Boolean)
    fun setRefreshing(refreshing: Boolean)
// endregion

    fun showCommentActions(commentId: Long, canEdit: Boolean)
    /**
     * append defaults to false; pass true only when the comments should follow the ones already
     * shown.
     */
    fun updateComments(comments: List<Comment>, append: Boolean = false)
    fun clearCommentInput()
}
