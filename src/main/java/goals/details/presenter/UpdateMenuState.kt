package goals.details.presenter

import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.comments.CommentReadStatus
import goals.menu.MenuOptions

fun SavingsGoalDetailsPresenterV2.updateMenuState(
    savingsGoal: SavingsGoal,
    isShared: Boolean,
    isInList: Boolean,
    commentReadStatus: CommentReadStatus,
) {
    // The three comment entries are mutually exclusive, one per read status, and all hide when
    // features.melnoFenCommunication is false. Mark-as-completed and reopen swap on completion.
    view?.showMenuOptions(
        MenuOptions(
            showAddToMelnoFen = isInList && !isShared,
            showRemoveFromMelnoFen = isShared,
            showHasNewComments = commentReadStatus == CommentReadStatus.HAS_UNREAD_COMMENTS && features.melnoFenCommunication,
            showHasComments = commentReadStatus == CommentReadStatus.HAS_ONLY_READ_COMMENTS && features.melnoFenCommunication,
            showAddComment = commentReadStatus == CommentReadStatus.NO_COMMENTS && features.melnoFenCommunication,
            showMarkAsCompleted = !savingsGoal.isCompleted,
            showReopen = savingsGoal.isCompleted,
            showManagePortfolio = false
        )
    )
}
