/*
 * Derives MenuOptions from the goal's shared and in-list flags and its comment read status, then
 * shows them on the presenter's view.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.comments.CommentReadStatus
import goals.menu.MenuOptions

class MenuDataCombiner(
    private val presenter: InvestGoalDetailsPresenterV2
) {
    fun updateMenu(
        investmentGoal: InvestmentGoal,
        isShared: Boolean,
        isInList: Boolean,
        commentReadStatus: CommentReadStatus
    ) {
        // A null view means nothing is built. Each comment option matches a different status, so
        // at most one is true, and none is true when melnoFenCommunication is off. Add and remove
        // are never both shown: isInList=true with isShared=true shows only remove.
        presenter.view?.let { view ->
            val menuOptions = MenuOptions(
                showAddToMelnoFen = isInList && !isShared,
                showRemoveFromMelnoFen = isShared,
                showHasNewComments = commentReadStatus == CommentReadStatus.HAS_UNREAD_COMMENTS && presenter.features.melnoFenCommunication,
                showHasComments = commentReadStatus == CommentReadStatus.HAS_ONLY_READ_COMMENTS && presenter.features.melnoFenCommunication,
                showAddComment = commentReadStatus == CommentReadStatus.NO_COMMENTS && presenter.features.melnoFenCommunication,
                showMarkAsCompleted = false,
                showReopen = false,
                showManagePortfolio = true
            )
            view.showMenuOptions(menuOptions)
        }
    }
}
