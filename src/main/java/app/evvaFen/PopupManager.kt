/*
 * Holds, per app event, an ordered list of popup binders and shows at most one popup per trigger.
 * trigger subscribes to the event's binders one after another on the io scheduler and takes the
 * first payload reported as showable. On the main thread, that payload is bound to the current
 * activity if the app is authenticated and the binder's PopupCondition accepts the activity.
 * Payloads whose condition rejects the activity wait until onAuthenticated receives a matching
 * one. While not authenticated, triggers are retried through a Handler every second.
 */
package app.evvaFen

import activitybase.ActivityMetaDataBinder
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import analytics2.AnalyticsTracker
import androidmodules.AppLifecycleObserver
import app.destinations.BudgetService2
import app.milestones.MilestonesFactory
import app.prefs.QPrefs
import app.user.UserUseCases
import com.torrevik.goals.shared.views.AcceptGoalInvitationActivity
import com.torrevik.milestone.MilestoneCelebrationActivity
import com.torrevik.promotions.views.FeaturePromotionActivity
import com.torrevik.review.AskForReviewActivity
import dynamicmodule.DynamicModuleManager
import org.joda.time.format.DateTimeFormatter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import evvaFen.EvvaFenUseCaseFactory
import tracking.custom.CustomVariableTracker

class PopupManager(
    milestonesRepository: MilestonesFactory,
    budgetFeature: BudgetService2,
    pwywRepository: EvvaFenUseCaseFactory,
    mixpanel: AnalyticsTracker,
    userRepository: UserUseCases,
    surveyMonkey: CustomVariableTracker,
    dateTimeFormatter: DateTimeFormatter,
    prefs: QPrefs,
    private val lifecycleCallbacks: AppLifecycleObserver,
    dynamicFeatureLoader: DynamicModuleManager
) : AppLifecycleObserver.OnResumeListener {

    /**
     * Insertion order from registerPopups is the priority order: the first binder in a list that
     * emits a showable pair wins, and binders after it are not subscribed.
     */
    private val pendingPopups = LinkedHashMap<AppEvent, MutableList<ActivityMetaDataBinder<*>>>()
    /**
     * Payloads already produced but waiting for an activity their binder accepts; filled by
     * showPopupIfValid, drained one entry per call by onAuthenticated.
     */
    private val pendingActivityPopups = arrayListOf<Pair<ActivityMetaDataBinder<*>, @JvmSuppressWildcards Any?>>()
    /**
     * Holds at most one pending retry per event, so its Runnable can be removed from the handler
     * before a new one is posted.
     */
    private val scheduledRunnables = LinkedHashMap<AppEvent, Runnable>()
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, which is where the
     * delayed retries run.
     */
    private val handler = Handler()

    init {
        // Registers this manager with the lifecycle observer, which is the caller of
        // onAuthenticated.
        lifecycleCallbacks.setListener(this)
        registerPopups(
            budgetFeature,
            milestonesRepository,
            pwywRepository,
            mixpanel,
            userRepository,
            surveyMonkey, dateTimeFormatter,
            prefs, dynamicFeatureLoader
        )
    }

    /**
     * Keys of pendingPopups; each value passed to trigger selects the binders registered for it in
     * registerPopups.
     */
    enum class AppEvent {
        APP_START_SIGNED_IN,
        MILESTONE,
        CREATED_WST,
        ACCOUNT_DELETED,
        HANDLE_DREAM_TEAM_INVITATION,
        SHOW_DREAM_TEAM_UPSELL
    }

    // Retries the event after a second while it can't be shown yet; returns true when retried later
    private fun scheduleDelayed(appEvent: AppEvent): Boolean {
        // Dropping an earlier retry first leaves a single one, e.g. triggers at 0 ms and 500 ms
        // while signed out lead to one retry at 1500 ms.
        cancelScheduled(appEvent)
        // When authenticated, false lets trigger continue at once. Otherwise the posted Runnable
        // calls trigger again, which repeats this check every second until authentication.
        return if (lifecycleCallbacks.isAuthenticated) false
        else createScheduledRunnable(appEvent).also {
            scheduledRunnables[appEvent] = it
            handler.postDelayed(it, 1000L)
        } != null
    }

    private fun createScheduledRunnable(appEvent: AppEvent): Runnable {
        return Runnable { trigger(appEvent) }
    }

    /**
     * A binder can be listed under several events through registerFor; each event keeps its own
     * list in registration order.
     */
    private fun addPopup(appEvent: AppEvent, popup: ActivityMetaDataBinder<*>) {
        if (pendingPopups.containsKey(appEvent)) {
            pendingPopups[appEvent]!!.add(popup)
        } else {
            val qPopups = ArrayList<ActivityMetaDataBinder<*>>()
            qPopups.add(popup)
            pendingPopups[appEvent] = qPopups
        }
    }

    private fun buildPopupStream(
        appEvent: AppEvent,
        qPopup: ActivityMetaDataBinder<*>
    ): Observable<Pair<ActivityMetaDataBinder<*>, @JvmSuppressWildcards Any?>> {
        // observeAppEvents is called only when this stream is subscribed, which concatMap does
        // after the previous binder's stream completes, so binders after a winning one do no work.
        return Observable.just(qPopup)
            .switchMap {
                // The cast only changes the erased type argument; the payload is later handed back
                // to the same binder's bindActivity.
                @Suppress("UNCHECKED_CAST")
                (it as ActivityMetaDataBinder<Any?>).observeAppEvents(appEvent)
            }
            .filter { (first) -> first }
            .map { (_, second) ->
                Pair(
                    qPopup,
                    second
                )
            }
    }

    private fun showPopupIfValid(pair: Pair<ActivityMetaDataBinder<*>, @JvmSuppressWildcards Any?>) {
        // With no current activity or while not authenticated, the payload is dropped, not queued;
        // only a condition mismatch, including a null eventSource, puts it in
        // pendingActivityPopups.
        lifecycleCallbacks.activity?.let {
            if (lifecycleCallbacks.isAuthenticated) {
                if (pair.first.eventSource?.matches(it.javaClass) == true) {
                    @Suppress("UNCHECKED_CAST")
                    (pair.first as ActivityMetaDataBinder<Any?>).bindActivity(it, pair.second)
                } else {
                    pendingActivityPopups.add(pair)
                }
            }
        }
    }

    private fun logError(e: Throwable) {
        // An error ends the trigger's stream, so no popup is shown for that trigger.
        Timber.e(e)
    }

    private fun registerPopups(
        budgetFeature: BudgetService2,
        milestonesRepository: MilestonesFactory,
        pwywRepository: EvvaFenUseCaseFactory,
        mixPanel: AnalyticsTracker,
        userRepository: UserUseCases,
        surveyMonkey: CustomVariableTracker,
        dateTimeFormatter: DateTimeFormatter,
        prefs: QPrefs,
        dynamicFeatureLoader: DynamicModuleManager
    ) {
        // Order below fixes priority for APP_START_SIGNED_IN: a stored group invite is checked
        // before a pending goal invite, then milestones, the survey and feature promotion.
        registerFor(
            GroupInvitePopup(prefs, dynamicFeatureLoader),
            AppEvent.APP_START_SIGNED_IN
        )
        registerFor(
            AcceptGoalInvitationActivity.PendingInviteHandler(prefs),
            AppEvent.APP_START_SIGNED_IN
        )
        registerFor(
            MilestoneCelebrationActivity.MilestoneFeature(
                milestonesRepository,
                prefs,
                dateTimeFormatter
            ),
            AppEvent.APP_START_SIGNED_IN
        )

        registerFor(
            MixPanelPopup(mixPanel, surveyMonkey, userRepository, prefs),
            AppEvent.APP_START_SIGNED_IN
        )
        registerFor(
            FeaturePromotionActivity.FeaturePromotionNavigator(),
            AppEvent.APP_START_SIGNED_IN
        )

        // MILESTONE offers EvvaFenHandler before the review prompt.
        registerFor(EvvaFenHandler(pwywRepository), AppEvent.MILESTONE)

        registerFor(AskForReviewActivity.ReviewPromptProvider(prefs), AppEvent.MILESTONE)

        // Each remaining event has a single binder, so that binder's report alone decides what is
        // shown.
        registerFor(BudgetPopup(budgetFeature), AppEvent.CREATED_WST)

        registerFor(SurveyPopup(userRepository, surveyMonkey), AppEvent.ACCOUNT_DELETED)
        registerFor(MelnoFenPopup(dynamicFeatureLoader), AppEvent.HANDLE_DREAM_TEAM_INVITATION)

        registerFor(GroupUpsellPopup(prefs), AppEvent.SHOW_DREAM_TEAM_UPSELL)
    }

    private fun registerFor(popup: ActivityMetaDataBinder<*>, vararg appEvents: AppEvent) {
        appEvents.forEach { addPopup(it, popup) }
    }

    private fun cancelScheduled(appEvent: AppEvent) {
        // Removing from the map and the handler together keeps the map from holding a Runnable
        // that will no longer run.
        scheduledRunnables.remove(appEvent)?.let { handler.removeCallbacks(it) }
    }


    // Shows only the first pending popup that matches the activity
    override fun onAuthenticated(activity: Activity) {
        if (!pendingActivityPopups.isEmpty()) {
            pendingActivityPopups
                .iterator()
                .apply {
                    while (hasNext()) {
                        next()
                            .takeIf { it.first.eventSource?.matches(activity.javaClass) == true }
                            ?.let {
                                @Suppress("UNCHECKED_CAST")
                                (it.first as ActivityMetaDataBinder<Any?>).bindActivity(activity, it.second)
                                remove()
                                // Returning here leaves any other matching entries queued, so each
                                // call shows one.
                                return
                            }
                    }
                }
        }
    }

    /**
     * The Disposable is not kept, so a started trigger cannot be cancelled from here; it ends
     * after the first showable pair, after completion or on an error.
     */
    @SuppressLint("CheckResult")
    fun trigger(appEvent: AppEvent) {
        // When a retry was posted this call stops; the retry runs the whole trigger again.
        if (scheduleDelayed(appEvent)) return

        // An event with no registered binders does nothing.
        pendingPopups[appEvent]
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let {
                // concatMap subscribes binders strictly in list order, and take(1) disposes the
                // chain after the first showable pair; results are delivered on the main thread
                // because binding starts activities. For example, if GroupInvitePopup finds no
                // invite, it emits (false, null) and completes, and PendingInviteHandler is tried
                // next.
                Observable.fromIterable(it)
                    .subscribeOn(Schedulers.io())
                    .concatMap { qPopup ->
                        buildPopupStream(
                            appEvent,
                            qPopup
                        )
                    }
                    .take(1L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { pair -> showPopupIfValid(pair) },
                        { e -> logError(e) }
                    )
            }
    }

    /**
     * Decides which activity classes a binder may be shown on; matching is by Class equality, so a
     * subclass of a listed activity does not match.
     */
    class PopupCondition private constructor(vararg clazz: Class<*>) {

        private val activityClasses = LinkedHashSet<Class<*>>()
        private var matchesAll: Boolean = false

        init {
            // An empty argument list means any activity, e.g. all() matches every class, while
            // of(MainActivity::class.java) matches only MainActivity.
            if (clazz.isEmpty()) {
                matchesAll = true
            } else {
                activityClasses.addAll(listOf(*clazz))
            }
        }

        fun matches(where: Class<*>): Boolean {
            return matchesAll || activityClasses.contains(where)
        }

        companion object {

            fun all(): PopupCondition {
                return PopupCondition()
            }

            fun of(vararg clazz: Class<*>): PopupCondition {
                return PopupCondition(*clazz)
            }
        }
    }
}
