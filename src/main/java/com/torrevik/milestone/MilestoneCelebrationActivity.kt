/*
 * Shows a full-screen celebration for the milestones passed in the intent. A circular reveal opens
 * the content. When the reveal ends, confetti falls from two emitters above the screen while a
 * progress bar and the numeric title count up to the milestone percent. showMilestoneGoal fills
 * the bound observables, stores that percent and schedules the reveal. A back press plays the
 * reveal in reverse, and its end listener triggers the popup manager and closes the screen. The
 * nested MilestoneFeature requests milestones for the last stored date, stores the current date
 * and starts this activity with the results.
 */
package com.torrevik.milestone

import activitybase.ActivityMetaDataBinder
import activitybase.BaseActivity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Property
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidmodules.fromHtmlCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Milestone
import com.torrevik.data.models.SavingsGoal
import app.components.ButtonPrimaryCoordinator
import app.databinding.MilestoneCelebrationBinding
import app.databinding.ObservableSpannable
import app.databinding.ObservableString
import deeplink.ReferralLinkService
import app.common.errors.ErrorHandlingTransformer
import app.di.providers.SavingsGoalUseCaseFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.goals4.MessageFormatter
import app.milestones.MilestonesFactory
import app.milestone.inject.MilestoneGoalView
import app.milestone.inject.MilestoneSharePresenter
import app.milestone.inject.MilestoneSharePresenterImpl
import app.evvaFen.PopupManager
import app.prefs.QPrefs
import kotlin.Pair
import app.common.rxutils.filterPresent
import app.share.ShareImageHelper
import app.user.UserUseCases
import java.util.Date
import com.github.jinatonic.confetti.CommonConfetti
import com.github.jinatonic.confetti.ConfettiSource
import org.joda.time.format.DateTimeFormatter
import kotlin.math.max

class MilestoneCelebrationActivity : BaseActivity(), MilestoneGoalView {

    /**
     * None of these is assigned in this file, but each must be set before onCreate builds the
     * share helper and presenter. Reading an unset lateinit throws.
     */
    lateinit var branch: ReferralLinkService
    lateinit var userRepository: UserUseCases
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    lateinit var popupManager: PopupManager

    /**
     * The layout reads these through setActivity(this), and showMilestoneGoal fills title, body
     * and image URL.
     */
    val milestoneTitle = ObservableString()
    val body = ObservableSpannable()
    val goalImageUrl = ObservableString()
    val percentObservable = ObservableInt()

    /**
     * Target value for both count-up animations. It stays 0 until showMilestoneGoal runs, so an
     * earlier animation would run from 0 to 0.
     */
    private var percent = 0
    private lateinit var binding: MilestoneCelebrationBinding
    private lateinit var presenter: MilestoneSharePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.getApplicationComponent().inject(this)

        // Logged only on first creation, so recreating the activity after a configuration change
        // does not log a second view.
        if (savedInstanceState == null)
            tracking.logMilestoneDialogViewed()

        binding = DataBindingUtil.setContentView<MilestoneCelebrationBinding>(this, R.layout.activity_milestone_celebration)
                .also { viewBinding ->
                    viewBinding.setActivity(this)

                    // The title must start as digits because PercentProperty.get parses it as an
                    // Int.
                    viewBinding.titleText.setText("0")

                    // The listener reads presenter only on click, after onCreate has assigned it
                    // further down.
                    viewBinding.primaryButton.coordinator =
                            ButtonPrimaryCoordinator(
                                    getString(R.string.referral_share_chooser_title),
                                    View.OnClickListener { presenter.shareMilestone() }
                            )

                    setupToolbar(viewBinding.toolbar).apply {
                        setNavigationIcon(R.drawable.ic_close)
                    }
                }

        // Throws if the intent has no milestone list, for example when the activity is started
        // without createIntent.
        val milestones = requireNotNull(intent.getParcelableArrayListExtra<Milestone>(EXTRA_MILESTONE))

        // Content is drawn under the status and navigation bars. The insets listener then pads the
        // frame top and the button bottom by the bar sizes so nothing sits beneath them.
        window.decorView.systemUiVisibility = fullscreenUiFlags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { v, insets ->
            binding.rootFrame.updatePadding(top = insets.systemWindowInsetTop)
            binding.primaryButton.updatePadding(bottom = insets.systemWindowInsetBottom)

            insets
        }
        setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color_dark_transparent))

        val shareImageHelper = ShareImageHelper(
                context = this,
                branch = branch,
                savingsGoalsRepository = savingsGoalsRepository
        )

        // The presenter gets the full milestone list and shares through the image helper. It is
        // detached again in onDestroy.
        presenter = MilestoneSharePresenterImpl(
                view = this,
                savingsGoalsRepository = savingsGoalsRepository,
                userRepository = userRepository,
                milestone = milestones,
                shareHandler = shareImageHelper
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    /**
     * Used by both the entry reveal (radius 0 to max) and the exit reveal (max to 0). Both run for
     * 550 ms and speed up as they go.
     */
    private fun createRevealAnimator(
        view: View,
        cx: Int,
        cy: Int,
        start: Float,
        end: Float
    ) = ViewAnimationUtils.createCircularReveal(view, cx, cy, start, end).apply {
        interpolator = AccelerateInterpolator()
        duration = 550
    }

    /**
     * super is not called. Closing happens in ExitRevealListener once the shrinking reveal has
     * finished.
     */
    override fun onBackPressed() {
        playExitAnimation()
    }

    private fun playExitAnimation() {
        val contentLayout = binding.contentLayout
        // Example: for a 1080x1920 layout the center is (540, 960) and the radius starts at 1920.
        // That is larger than the roughly 1101 px to a corner, so the circle starts past every
        // edge.
        val cx = contentLayout.measuredWidth / 2
        val cy = contentLayout.measuredHeight / 2
        val maxRadius = max(contentLayout.measuredWidth, contentLayout.measuredHeight)
        createRevealAnimator(binding.contentLayout, cx, cy, maxRadius.toFloat(), 0f)
            .apply {
                addListener(ExitRevealListener(contentLayout, this@MilestoneCelebrationActivity))
            }
            .start()
    }

    /**
     * The reveal needs measured sizes, so it waits for the layout's next pre-draw.
     * OneShotPreDrawListener runs the runnable once and then removes itself.
     */
    private fun runRevealOnPreDraw() {
        val contentLayout = binding.contentLayout
        val preDrawRunnable = PreDrawRevealRunner(contentLayout, contentLayout, this)

        OneShotPreDrawListener.add(contentLayout, preDrawRunnable)
    }

    /**
     * data.first becomes the share text and data.second the JPEG stream URI. The built intent is
     * wrapped in a second chooser when it is started.
     */
    override fun showGoalImage(data: Pair<String, Uri>) {
        val intent = ShareCompat.IntentBuilder.from(this)
                .setChooserTitle(getString(R.string.share_image_share_link_title))
                .setText(data.first)
                .setType("image/jpeg")
                .setStream(data.second)
                .intent
        startActivity(Intent.createChooser(intent, getString(R.string.referral_share_chooser_title)))
    }

    /**
     * The reveal is only scheduled here, so the fields set below are already bound when the first
     * pre-draw measures and animates.
     */
    override fun showMilestoneGoal(milestone: Milestone, goal: SavingsGoal) {
        runRevealOnPreDraw()

        milestoneTitle.set(milestone.title)
        body.set(
                milestone.body
                        .let(MessageFormatter::format)
                        .let(::fromHtmlCompat)
        )
        // Stored for the count-up animations that start when the reveal ends.
        percent = milestone.percent.toInt()
        goalImageUrl.set(goal.goalImage?.url)
    }

    private fun startProgressBarAnimation() {
        // The "progress" property is animated by name from 0 to percent over 750 ms, slowing down
        // toward the end.
        ObjectAnimator.ofInt(binding.progressBar, "progress", 0, percent)
                .apply {
                    duration = 750
                    interpolator = DecelerateInterpolator()
                }
                .start()
    }

    private fun startPercentAnimation() {
        // This uses the same duration and interpolator as the progress bar, so the number and the
        // bar stay in step.
        ObjectAnimator.ofInt(binding.titleText, PercentProperty(Int::class.java), 0, percent)
                .apply {
                    duration = 750
                    interpolator = DecelerateInterpolator()
                }
                .start()
    }

    /**
     * Two rain emitters sit 10 confetti sizes above the top, 8 sizes beyond each side. Example:
     * size 10 px and width 1080 give (-80, -100) and (1160, -100). The left stream starts moving
     * right and the right one moves left, a bit faster by the offset velocity. Opposite horizontal
     * accelerations pull both toward a horizontal speed of 0.
     */
    private fun launchConfetti() {
        val container = findViewById<ViewGroup>(android.R.id.content)
        val confettiSize = resources.getDimensionPixelSize(R.dimen.confetti_size)

        val leftEmitterConfig = ConfettiSource(
                -confettiSize * 8,
                -confettiSize * 10
        )

        val rightEmitterConfig = ConfettiSource(
                container.width + confettiSize * 8,
                -confettiSize * 10
        )

        val colors = intArrayOf(
                ContextCompat.getColor(this, R.color.confetti_purple),
                ContextCompat.getColor(this, R.color.confetti_blue),
                ContextCompat.getColor(this, R.color.confetti_green),
                ContextCompat.getColor(this, R.color.confetti_pink),
                ContextCompat.getColor(this, R.color.confetti_yellow))

        // Pixel values from dimension resources. They are used as speeds and their spreads in the
        // confetti managers below.
        val fastVelocity = resources.getDimensionPixelOffset(R.dimen.default_velocity_fast).toFloat()
        val normalVelocity = resources.getDimensionPixelOffset(R.dimen.default_velocity_normal).toFloat()
        val slowVelocity = resources.getDimensionPixelOffset(R.dimen.default_velocity_slow).toFloat()

        val offsetVelocity = resources.getDimensionPixelOffset(R.dimen.confetti_velocity_offset)

        val leftConfetti = CommonConfetti.rainingConfetti(container, leftEmitterConfig, colors)
        val rightConfetti = CommonConfetti.rainingConfetti(container, rightEmitterConfig, colors)

        leftConfetti.confettiManager
            .setVelocityX(fastVelocity, slowVelocity)
            .setAccelerationX(-normalVelocity, slowVelocity)
            .setTargetVelocityX(0f, slowVelocity / 2)
            .setVelocityY(normalVelocity, slowVelocity * 1)
            .setEmissionRate(75f)
            .setNumInitialCount(350)
            .setEmissionDuration(150L)
            .animate()

        rightConfetti.confettiManager
            .setVelocityX(-fastVelocity - offsetVelocity, slowVelocity)
            .setAccelerationX(normalVelocity, slowVelocity)
            .setTargetVelocityX(0f, slowVelocity / 2)
            .setVelocityY(normalVelocity, slowVelocity * 1)
            .setEmissionRate(75f)
            .setNumInitialCount(350)
            .setEmissionDuration(150L)
            .animate()
    }

    /**
     * Runs once the exit reveal has shrunk to radius 0. The layout is hidden so it is not drawn
     * again at full size before the activity closes.
     */
    private class ExitRevealListener(
            private val contentLayout: ConstraintLayout,
            private val activity: MilestoneCelebrationActivity
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            contentLayout.visibility = View.INVISIBLE

            with(activity) {
                // The popup manager is told about the milestone event before finishing. The
                // pending transition is zeroed because the reveal already served as the exit
                // animation.
                popupManager.trigger(PopupManager.AppEvent.MILESTONE)
                finishActivity()
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Runs at pre-draw time, when measured sizes exist. It grows the reveal from the center out to
     * the larger dimension, then hands off to CelebrationEndListener.
     */
    private class PreDrawRevealRunner(
            private val detectPreDrawView: View,
            private val contentLayout: ConstraintLayout,
            private val activity: MilestoneCelebrationActivity
    ) : Runnable {
        override fun run() {
            val cx = contentLayout.measuredWidth / 2
            val cy = contentLayout.measuredHeight / 2
            val maxRadius = max(contentLayout.measuredWidth, contentLayout.measuredHeight)

            activity.createRevealAnimator(activity.binding.contentLayout, cx, cy, 0f, maxRadius.toFloat())
                .apply { addListener(CelebrationEndListener(activity)) }
                .start()
        }
    }

    /**
     * The confetti and both counters start only after the entry reveal has fully opened.
     */
    private class CelebrationEndListener(
            private val activity: MilestoneCelebrationActivity
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            activity.launchConfetti()
            activity.startProgressBarAnimation()
            activity.startPercentAnimation()
        }
    }

    /**
     * Maps an Int onto the TextView text for ObjectAnimator. get throws NumberFormatException if
     * the text is not a plain integer.
     */
    private class PercentProperty(c: Class<Int>) : Property<TextView, Int>(c, "text") {
        override fun get(tv: TextView): Int = tv.text.toString().toInt()

        override fun set(tv: TextView, percent: Int) {
            tv.text = "$percent"
        }
    }

    /**
     * A popup binder for milestones. observeAppEvents emits whether milestones exist together with
     * the milestone array, and bindActivity opens the celebration with that array.
     */
    class MilestoneFeature(
            private val repository: MilestonesFactory,
            private val prefs: QPrefs,
            private val dateTimeFormatter: DateTimeFormatter
    ) : ActivityMetaDataBinder<Array<Milestone>> {

        override fun observeAppEvents(appEvent: PopupManager.AppEvent): Observable<Pair<Boolean, Array<Milestone>?>> {
            // Captured once per call. It serves as the fallback date when nothing is stored and as
            // the value saved after a fetch.
            val now = Date()

            // A missing key, or JSON that parses to null, falls back to now, so the first request
            // uses the current date.
            fun loadLastMilestoneDate(): Date =
                    if (prefs.prefs.contains(PREF_KEY_MILESTONE_DATE))
                        prefs.gson.fromJson(
                                prefs.prefs.getString(PREF_KEY_MILESTONE_DATE, null),
                                Date::class.java
                        ) ?: now
                    else
                        now

            fun fetchMilestones(date: Date) =
                    repository.createMilestonesRequest(dateTimeFormatter.print(date.time))
                            .observeApi(ErrorHandlingTransformer.createDefault())
                            .filterPresent()

            // Overwrites the stored date after each emitted list, so the next call requests
            // milestones for this call's time.
            fun saveMilestoneDate(now: Date, results: List<Milestone>) {
                prefs.putObject(PREF_KEY_MILESTONE_DATE, now)
            }

            // An empty list maps to (false, null). A non-empty list maps to (true, the list as an
            // array), which later arrives as bindActivity metadata.
            fun List<Milestone>.toResult(): Pair<Boolean, Array<Milestone>?> =
                    if (this.isEmpty())
                        Pair(false, null)
                    else
                        Pair(true, toTypedArray())

            // The stored date is loaded on the IO scheduler and switchMap turns it into the API
            // request. The date is saved before each list is converted to the pair.
            return Observable.fromCallable { loadLastMilestoneDate() }
                    .subscribeOn(Schedulers.io())
                    .switchMap(::fetchMilestones)
                    .observeOn(Schedulers.io())
                    .doOnNext { list -> saveMilestoneDate(now, list) }
                    .map { list -> list.toResult() }
        }

        override val eventSource get() = PopupManager.PopupCondition.all()

        override fun bindActivity(activity: Activity, metaData: Array<Milestone>?) {
            // The !! throws if metadata is null. toResult only produces null for an empty list.
            activity.startActivity(MilestoneCelebrationActivity.createIntent(activity, metaData!!))
        }

        companion object {
            internal const val PREF_KEY_MILESTONE_DATE = "milestoneDate"
        }
    }

    companion object {
        private const val EXTRA_MILESTONE = "com.torrevik.Milestone"

        /**
         * The entry animation is suppressed because the circular reveal plays the entry. The array
         * is copied into an ArrayList for the parcelable extra, which onCreate reads back.
         */
        fun createIntent(context: Context, milestone: Array<Milestone>): Intent =
                Intent(context, MilestoneCelebrationActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                    putParcelableArrayListExtra(
                            EXTRA_MILESTONE,
                            ArrayList(listOf(*milestone)))
                }
    }

}
