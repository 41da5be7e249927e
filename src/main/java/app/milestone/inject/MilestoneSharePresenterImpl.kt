/*
 * Presents one milestone's savings goal and shares it as an image link. Construction loads the
 * goal from disk at once and shows it. shareMilestone then builds a share link from the stored
 * user and that goal, with a wait dialog while it runs and an error dialog on failure. All
 * subscriptions share one CompositeDisposable, which detachView releases along with the view.
 */
package app.milestone.inject

import android.net.Uri
import app.common.rxutils.filterPresentFlowable
import app.di.providers.SavingsGoalUseCaseFactory
import app.share.ShareImageHelper
import app.user.UserUseCases
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Milestone
import com.torrevik.data.models.SavingsGoal
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import kotlin.Pair

class MilestoneSharePresenterImpl(
    view: MilestoneGoalView,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val userRepository: UserUseCases,
    milestone: ArrayList<Milestone>,
    private val shareHandler: ShareImageHelper
) : MilestoneSharePresenter {
    private var view: MilestoneGoalView? = view
    private val disposables = CompositeDisposable()

    /**
     * Only the first milestone is used, and an empty list makes construction throw
     * NoSuchElementException.
     */
    private val currentMilestone = milestone.first()
    /**
     * Set by loadGoal's subscriber, so calling shareMilestone before the goal arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var goal: SavingsGoal

    init {
        loadGoal()
    }

    override fun shareMilestone() {
        // With no goal image URL nothing happens. Otherwise only the first disk value of the user
        // is taken, so each call builds one share link, with the milestone percent converted to
        // Long.
        goal.goalImage?.url?.let { imageUrl ->
            userRepository.getUser().observeDisk()
                .take(1)
                .filterPresentFlowable()
                .toObservable()
                .switchMap { user ->
                    shareHandler.createShareLink(
                        user,
                        goal.displayTitle,
                        imageUrl,
                        currentMilestone.percent.toLong()
                    )
                }
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                // "Please wait" while sharing
                .zipWith(view!!.pleaseWaitDialog, MilestoneShareZipper())
                // Resolve errors in an error dialog
                .onErrorResumeNext { e: Throwable -> view?.getErrorDialog(e) }
                .subscribe { view?.showGoalImage(it) }
                .addTo(disposables)
        }
    }

    private fun loadGoal() {
        // Only the first present goal on disk is used, so later changes to the goal are not shown.
        savingsGoalsRepository.createSavingsGoalFetch(currentMilestone.savingsGoalId)
            .observeDisk()
            .filterPresentFlowable()
            .take(1)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { goal ->
                this.goal = goal
                view?.showMilestoneGoal(currentMilestone, goal)
            }
            .addTo(disposables)
    }

    /**
     * shareMilestone dereferences view with !! and must not run after this.
     */
    override fun detachView() {
        disposables.dispose()
        view = null
    }

    /**
     * Emits the share result unchanged once the please-wait dialog stream has also emitted.
     */
    private class MilestoneShareZipper : BiFunction<Any, Any, Pair<String, Uri>> {
        override fun apply(t1: Any, t2: Any): Pair<String, Uri> {
            val sharedDialog = t2 as MaterialDialog

            @Suppress("UNCHECKED_CAST")
            return t1 as Pair<String, Uri>
        }
    }
}
