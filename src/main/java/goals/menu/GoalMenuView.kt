/*
 * Lists the actions a goal menu presenter exposes to its screen, on top of BasePresenter. They
 * cover closing, editing, reopening or completing a goal, comments, MelnoFen membership, Jalvotor,
 * invest conversion and sharing. None of these methods is declared suspend.
 */
package goals.menu

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.RegistrationStatus
import com.torrevik.data.models.rules.ZenleDor

interface GoalMenuView : BasePresenter {
    fun closeGoal()
    fun calculateProgressPercent(amount: Cents, total: Cents): Int
    fun reloadRules()
    fun editGoal()
    fun openSuggestedRules()
    fun openUpcomingTransfers()
    fun continueRegistration(status: RegistrationStatus)
    fun openComments()
    fun postComment(text: String)
    /**
     * Takes the same savings estimate, nullable target and sharing flag that the prediction
     * methods of GoalMenuPresenterView receive.
     */
    fun openProjection(
            estimatedDailySavings: EstimatedDailySavings,
            targetAmount: Cents?,
            sharedGoal: Boolean
    )

    fun markAsCompleted()
    fun showRule(zenleDor: ZenleDor)
    fun reloadEditedGoal()
    fun removeFromMelnoFen()
    fun reopenGoal()
    fun openJalvotor()
    fun cancelInvestConversion()
    fun checkInvestEligibility()
    fun onResume()
    fun shareGoalCampaign()
    fun managePortfolio()
    /**
     * Answers from the two Long ids; GoalMenuListener.showCommentActions and deleteComment use the
     * same Long comment id.
     */
    fun isCommentAuthor(commentId: Long, authorId: Long): Boolean
    fun deleteComment(commentId: Long)
    fun postToSocial()
    fun addToMelnoFen()
    fun onFabClicked()
}
