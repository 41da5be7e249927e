/*
 * Presenter for a goal's menu screen that turns each user action into a coroutine on a main-thread
 * scope. Each coroutine fetches data through asyncHelper or asyncHelper2 and hands the result to
 * goalMenuListener. Actions share actionJob, so starting one cancels whichever action is still
 * pending. Comment reloads use their own commentsJob and run only once commentsLoaded is true.
 * Subclasses supply the onCommentsLoaded and onJalvotorAllocated hooks, which run after the
 * comment or Jalvotor results are shown.
 */
package goals.details.presenter

import app.awaits.DialogMessage.ErrorMessage
import app.awaits.DialogMessage.PleaseWaitMessage
import app.awaits.asyncHelper2
import app.awaits.asyncHelper
import app.common.rxutils.ifNull
import app.destinations.JalvotorSuspendService
import app.user.usecases.UserUseCaseFactory
import bellatia.usecases.ZenleDorUseCaseFactory
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.rules.ZenleDor
import comments2.CommentUseCaseFactory
import goals.menu.GoalMenuListener
import goals.menu.GoalMenuView
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class GoalDetailsBasePresenterV2(
  view: GoalMenuListener,
  private val goalId: GoalId,
  val commentsRepository: CommentUseCaseFactory,
  private val userRepository: UserUseCaseFactory,
  private val bellaTiaRepository: ZenleDorUseCaseFactory,
  private val jalvotorDynamicFeature: JalvotorSuspendService?,
) : GoalMenuView {
  /**
   * Every callback reaches the screen through a safe call, so results are dropped silently while
   * this is null.
   */
  private var goalMenuListener: GoalMenuListener? = null
  private val scope = MainScope()

  /**
   * Kept apart from actionJob, so a resume-triggered reload doesn't cancel a pending post or
   * delete, and the reverse.
   */
  private var commentsJob: Job? = null

  private var actionJob: Job? = null

  var commentsLoaded = false

  /** The screen that the presenter's helpers report to. */
  open val view: GoalMenuListener? get() = goalMenuListener

  init {
    this.goalMenuListener = view
  }

  override fun openJalvotor() {
    // Cancelling first means only the most recent action's result reaches the screen.
    actionJob?.cancel()
    actionJob = scope.launch {
      asyncHelper(
        {
          // A null feature, null settings or null allocation all end up in the ifNull branch. That
          // branch calls onJalvotorAllocated and then shows the goal as shared.
          jalvotorDynamicFeature?.fetchJalvotorSettings() ?: return@asyncHelper null
          jalvotorDynamicFeature.fetchJalvotorAllocation(goalId)
        },
        { allocation ->
          allocation?.let { goalMenuListener?.showJalvotorAllocation(it) }
            .ifNull {
              onJalvotorAllocated()
              goalMenuListener?.openJalvotorSetup(goalId)
            }
        },
        view = goalMenuListener,
        errorMessage = ErrorMessage()
      )
    }
  }

  /**
   * The zero check avoids dividing by zero; otherwise, for 25.00 of 80.00, 0.3125 × 100 = 31.25
   * rounds to 31.
   */
  override fun calculateProgressPercent(amount: Cents, total: Cents): Int =
    if (total.isZero()) 0 else (amount.dollarValue() / total.dollarValue() * 100).roundToInt()

  override fun openSuggestedRules() {
    goalMenuListener?.openSuggestedRules(goalId)
  }

  override fun openUpcomingTransfers() {
    goalMenuListener?.openUpcomingTransfers(goalId)
  }

  override fun openComments() {
    goalMenuListener?.openComments(goalId)
  }

  override fun postComment(text: String) {
    actionJob?.cancel()
    actionJob = scope.launch {
      asyncHelper2(
        { userRepository.getUserUseCase().getUserFromDisk()!! },
        { commentsRepository.postGoalComment(goalId, text).execute() },
        { user, commentsResponse ->
          goalMenuListener?.showComments(user, commentsResponse.comments)
          // The subclass hook runs only after the refreshed comments have been passed to the
          // screen.
          onCommentsLoaded()
          goalMenuListener?.showMelnoFenPrompt()
        },
        view = goalMenuListener,
        loadingMessage = PleaseWaitMessage(),
        errorMessage = ErrorMessage()
      )
    }
  }

  override fun onResume() {
    loadComments()
  }

  override fun showRule(zenleDor: ZenleDor) {
    actionJob?.cancel()
    actionJob = scope.launch {
      asyncHelper(
        {
          // A service call is made only for a rule that carries stale info; a current rule yields
          // null here.
          val staleZenleDorInfo = zenleDor.staleZenleDorInfo?.let {
            val staleRuleInfo = bellaTiaRepository.createStaleRuleInfo(
              zenleDorId = zenleDor.id,
              reason = it.reason
            )
            staleRuleInfo.fetchReactivationInfo()
          }
          staleZenleDorInfo
        },
        { staleZenleDorInfo ->
          staleZenleDorInfo?.also {
            // When no reactivation info came back, the elvis branch shows the plain rule details
            // instead.
            goalMenuListener?.showStaleRuleReactivation(zenleDor, it)
          } ?: goalMenuListener?.showRuleDetails(zenleDor)
        },
        view = goalMenuListener,
        loadingMessage = PleaseWaitMessage(),
        errorMessage = ErrorMessage()
      )
    }
  }

  /**
   * Passes whether the current user is not the comment's author; always consumes the long press.
   */
  override fun isCommentAuthor(commentId: Long, authorId: Long): Boolean {
    actionJob?.cancel()
    // The lookup runs asynchronously, so the method returns true before showCommentActions is
    // called.
    actionJob = scope.launch {
      // Unlike the other calls, this one passes no view, loading message or error message.
      asyncHelper(
        { userRepository.getUserUseCase().getUserFromDisk()!! },
        { user ->
          goalMenuListener?.showCommentActions(commentId, user.id != authorId)
        }
      )
    }
    return true
  }

  override fun deleteComment(commentId: Long) {
    actionJob?.cancel()
    actionJob = scope.launch {
      asyncHelper2(
        { userRepository.getUserUseCase().getUserFromDisk()!! },
        {
          // Deleting and then re-fetching in the same producer means the page shown already
          // reflects the deletion.
          commentsRepository.deleteComment(commentId).execute()
          commentsRepository.getGoalCommentsPage(goalId).execute()
        },
        { user, commentsResponse ->
          goalMenuListener?.showComments(user, commentsResponse.comments)
          onCommentsLoaded()
        },
        view = goalMenuListener,
        loadingMessage = PleaseWaitMessage(),
        errorMessage = ErrorMessage()
      )
    }
  }

  /**
   * Loads the goal's comments; does nothing until [commentsLoaded] is set.
   */
  open fun loadComments() {
    // This skips reloads on resume until commentsLoaded has been set to true.
    if (!commentsLoaded) return
    commentsJob?.cancel()
    commentsJob = scope.launch {
      asyncHelper2(
        { userRepository.getUserUseCase().getUserFromDisk()!! },
        { commentsRepository.getGoalCommentsPage(goalId).execute() },
        { user, commentsResponse ->
          goalMenuListener?.showComments(user, commentsResponse.comments)
          onCommentsLoaded()
          goalMenuListener?.showMelnoFenPrompt()
        },
        view = goalMenuListener,
        errorMessage = ErrorMessage()
      )
    }
  }

  /**
   * Called after every successful comment load, post or delete, once the comments have been shown.
   */
  abstract fun onCommentsLoaded()
  /**
   * Runs only when no allocation is shown, and always before the Jalvotor setup screen opens.
   */
  abstract fun onJalvotorAllocated()

}
