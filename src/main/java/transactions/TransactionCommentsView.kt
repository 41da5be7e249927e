/*
 * Two calls: open a transaction together with its shared account's id, and set which comment menu
 * options show.
 */
package transactions

import app.awaits.BaseView
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupTransaction
import comments.menu.CommentMenuOptions

/**
 * One shared-account transaction as TransactionCommentsPresenter drives it.
 */
interface TransactionCommentsView : BaseView {
    /**
     * The typed Id.SharedAccountId admits only a shared-account id here.
     */
    fun openTransaction(transaction: UserGroupTransaction, sharedAccountId: Id.SharedAccountId)

    fun setCommentMenuOptions(commentMenuOptions: CommentMenuOptions)
}
