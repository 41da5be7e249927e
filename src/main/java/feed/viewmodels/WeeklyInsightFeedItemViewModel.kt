/*
 * Renders a weekly-insight feed item and, on request, opens its details. subscribeToInsights logs
 * the tap and loads the insight for the feed's period. It uses that insight's week offset to load
 * the week's insight, then starts ElveVioDetailsActivity with the offset and that week's earliest
 * period. onRecycle disposes the stored chain.
 */
package feed.viewmodels

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidmodules.fromHtmlCompat
import app.analytics2.AnalyticsTracker
import app.goals4.DateFormatter
import app.goals4.MessageFormatter
import app.common.errors.ErrorHandlingTransformer
import app.soltevio.model.BindableListItem
import app.elvevio.ElveVioUseCases
import activitybase.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.R
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.elvevio.views.ElveVioDetailsActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import app.common.rxutils.filterPresent

data class WeeklyInsightFeedItemViewModel(
        private val activity: BaseActivity,
        private val feedActivity: FeedActivity.WeeklyInsightActivityFeed,
        private val user: User,
        private val elveVioRepository: ElveVioUseCases,
        private val tracking: AnalyticsTracker
): BindableListItem() {

    private val spanCount = 12

    private val layoutId = R.layout.viewmodel_weekly_insight_feed_item

    private var subscription: Disposable? = null

    fun buildMessage(): SpannableString {
        // The HTML-parsed text is copied through a builder, so the caller gets a new
        // SpannableString that carries its spans.
        val builder = SpannableStringBuilder(fromHtmlCompat(MessageFormatter.format(feedActivity.message)))
        return SpannableString.valueOf(builder)
    }

    fun buildHeader(): String = activity.getString(R.string.weekly_insights_feed_header,
            DateFormatter.formatMonthDay(feedActivity.timestamp.toLocalDate()))

    @SuppressLint("CheckResult")
    fun subscribeToInsights() {
        // Logged before the fetch, so a tap counts even if loading fails.
        tracking.logWinFeedItemTapped()

        // onErrorResumeNext covers only failures up to the first fetch, not the week load after
        // switchMap. switchMap drops an earlier week load when a new offset arrives, and zipWith
        // holds each result until pleaseWaitDialog emits once more.
        subscription = elveVioRepository
                .elveVioForPeriod(feedActivity.periodId)
                .observeApi(ErrorHandlingTransformer.createDefault())
                .filterPresent()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext { throwable: Throwable -> activity.getErrorDialog(throwable) }
                .map { it.weekOffset }
                .switchMap { loadInsightsForPeriod(it) }
                .zipWith(activity.pleaseWaitDialog, WeeklyInsightZipper())
                .subscribe { openDetails(it) }
    }

    /**
     * Example: period 3 whose week reports earliestPeriod.period 10 gives the pair (3, 10), which
     * openDetails passes to createIntent.
     */
    private fun loadInsightsForPeriod(period: Int): Observable<Pair<Int, Int>> = elveVioRepository
            .elveVioForWeek(period)
            .observeApi(ErrorHandlingTransformer.createDefault())
            .filterPresent()
            .map { it.earliestPeriod.period }
            .map { total -> period to total }

    private fun openDetails(it: Pair<Int, Int>) {
        val (period, total) = it
        val intent = ElveVioDetailsActivity.createIntent(activity, period, total)
        activity.startActivity(intent)
    }

    override fun layoutResId() = layoutId

    /**
     * Returns spanCount, so equals and hashCode depend on it too.
     */
    override fun bindingVariableId() = spanCount

    override fun onRecycle() {
        super.onRecycle()

        // Disposing stops a pending load from opening the details screen after recycling; setting
        // the field to null makes a second recycle a no-op.
        subscription?.dispose()
        subscription = null
    }

    // Identity ignores the activity and the injected services.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WeeklyInsightFeedItemViewModel

        if (feedActivity != other.feedActivity) return false
        if (user != other.user) return false
        if (bindingVariableId() != other.bindingVariableId()) return false
        return layoutResId() == other.layoutResId()
    }

    override fun hashCode(): Int {
        // Mirrors equals. Layout and binding id are the same for every instance, so in practice
        // only feedActivity and user tell items apart.
        var result = feedActivity.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + bindingVariableId()
        result = 31 * result + layoutResId()
        return result
    }

    /**
     * The dialog value is discarded; it only paces when each pair is released.
     */
    private class WeeklyInsightZipper : BiFunction<Pair<Int, Int>, MaterialDialog, Pair<Int, Int>> {
        override fun apply(pair: Pair<Int, Int>, dialog: MaterialDialog) = pair
    }
}
