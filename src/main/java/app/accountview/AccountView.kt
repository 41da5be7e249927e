package app.accountview

import com.torrevik.data.models.Cents
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.comments.Comment
import app.awaits.DialogView
import org.joda.time.LocalDate as m_2
import org.joda.time.LocalDateTime as n_2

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
     * Same header as updateAccountHeader, but with an m_2 date instead of an optional group
     * member.
     */
    fun updateAccountHeaderDate(
        title: String,
        amount: Cents,
        purchaseDate: m_2,
        pictureUrl: String?
    )
    /**
     * Like updateAccountHeaderDate, but takes an n_2 value.
     */
    fun updateAccountHeaderPeriod(
        title: String,
        amount: Cents,
        purchaseDate: n_2,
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

    fun setCommentLikeState(commentId: Long, liked: Boolean)
    /**
     * append defaults to false; pass true only when the comments should follow the ones already
     * shown.
     */
    fun updateComments(comments: List<Comment>, append: Boolean = false)
    fun clearCommentInput()
}
