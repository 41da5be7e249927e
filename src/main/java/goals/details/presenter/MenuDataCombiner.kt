package goals.details.presenter

import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.comments.CommentReadStatus
import goals.menu.GoalMenuOptions

fun SavingsGoalDetailsPresenterV2.updateMenuState(
    savingsGoal: SavingsGoal,
    isArchived: Boolean,
    canManage: Boolean,
    commentReadStatus: CommentReadStatus,
) {
    // The three comment entries are mutually exclusive, one per read status, and all hide when
    // features.jalvotorEnabled is false. Pinned goals and Discover swap on completion.
    view?.showMenuOptions(
        GoalMenuOptions(
            showAddComment = canManage && !isArchived,
            showDelete = isArchived,
            showViewUnreadComments = commentReadStatus == CommentReadStatus.HAS_UNREAD_COMMENTS && features.jalvotorEnabled,
            showViewReadComments = commentReadStatus == CommentReadStatus.HAS_ONLY_READ_COMMENTS && features.jalvotorEnabled,
            showJalvotor = commentReadStatus == CommentReadStatus.NO_COMMENTS && features.jalvotorEnabled,
            showPinnedGoals = !savingsGoal.isCompleted,
            showDiscover = savingsGoal.isCompleted,
            showAddVanishingFunds = false
        )
    )
}
