/*
 * Loads a goal's activity feed from the last 31 days together with the current user and shows both
 * on the attached view. Each goal selection replaces the previous subscription. Work runs on the
 * view's io scheduler, results arrive on its main-thread scheduler, and each API call is wrapped
 * with the view's error interface. detachView ends the stream and releases the view.
 */
package app.feed3

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.user.UserUseCases
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity
import feed.FeedFactory
import goal.feed.FeedView
import goal.feed.GoalListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.Calendar
import java.util.Date

class FeedPresenter(view: FeedView, private val feedRepository: FeedFactory, private val userRepository: UserUseCases) : GoalListener {
    /**
     * This holds the single active feed load, so a new selection or detach can cancel it.
     */
    private var subscription: Disposable? = null

    private var view: FeedView? = view

    override fun onGoalSelected(goalId: GoalId, refreshing: Boolean) {
        // A stream still running for a previous goal is disposed first, so its results cannot
        // reach the view afterwards.
        subscription?.dispose()
        val startCalendar = Calendar.getInstance()
        // The start date is now minus 31 days, taken from the device clock at selection time.
        startCalendar.add(Calendar.DAY_OF_YEAR, -31)
        val startDate = startCalendar.time
        val user = userRepository.getUser().observeApi( ErrorHandlingTransformer.create(view!!.qRxErrorInterface)).filterPresent()
        val feed = fetchFeed(goalId, startDate).filterPresent()

        // combineLatest emits only once both feed and user have produced a value. After that,
        // either source updating re-sends the newest pair.
        subscription = Observable.combineLatest(feed, user, BiFunction { feed: List<FeedActivity>, user: User -> Pair(feed, user) })
                .doOnSubscribe {
                    // A refresh indicator is shown only when the caller passes refreshing as true.
                    // doOnTerminate clears it on completion or error, but not on dispose.
                    view!!.setRefreshing(refreshing) }
                .doOnTerminate { view?.setRefreshing(false) }
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe({pair->
                    view?.showFeed(pair.second, pair.first)})
    }

    /**
     * This must be called when the view goes away, because the presenter keeps a strong reference
     * to it until then.
     */
    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }

    private fun fetchFeed(goalId: GoalId, fromDate: Date): Observable<Optional<List<FeedActivity>>> {
        // The when has no else, so these two subclasses cover every GoalId. Both pass null as the
        // third argument.
        return when(goalId) {
            is GoalId.SavingsGoalId ->  {
                feedRepository.createSavingsGoalFeed(goalId, fromDate, null)
                        .observeApi( ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            }
            is GoalId.InvestmentGoalId ->  {
                feedRepository.createInvestmentGoalFeed(goalId, fromDate, null)
                        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            }
        }
    }
}
