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
        secondaryTitle: String,
        buffer: Cents,
        primaryTitle: String,
        groupMember: UserGroupMember? = null
    )
    /**
     * Same header as updateAccountHeader, but with an m_2 date instead of an optional group
     * member.
     */
    fun updateAccountHeaderDate(
        secondaryTitle: String,
        buffer: Cents,
        date: m_2,
        primaryTitle: String
    )
    /**
     * Like updateAccountHeaderDate, but takes an n_2 value.
     */
    fun updateAccountHeaderPeriod(
        secondaryTitle: String,
        buffer: Cents,
        date: n_2,
        primaryTitle: String
    )

    /**
     * plannedAmount and retainedAmount are Cents while totalAmount is a plain Int, so do not pass
     * one kind where the other is expected.
     */
    fun updateAccountBalances(
        accountName: String,
        plannedAmount: Cents,
        retainedAmount: Cents,
        totalAmount: Int,
        iban: String
    )
// endregion

// ---------------------------------------------------------------------------------------------
// region Header
// ---------------------------------------------------------------------------------------------
    fun setProgressVisible(visibile: Boolean)
// endregion

// ---------------------------------------------------------------------------------------------
// region Footer
// ---------------------------------------------------------------------------------------------
    fun setFooterVisible(visible: Boolean)
    fun setEmptyVisible(visible: Boolean)
    fun setEditable(editable: Boolean)
// endregion

    fun setCommentLikeState(commentId: Long, liked: Boolean)
    /**
     * append defaults to false; pass true only when the comments should follow the ones already
     * shown.
     */
    fun updateComments(comments: List<Comment>, append: Boolean = false)
    fun showEmptyState()
}
