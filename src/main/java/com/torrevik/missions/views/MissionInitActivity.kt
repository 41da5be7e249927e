/*
 * Shows the starting screen of a mission, either resumed from a saved MissionState or set up from
 * a MissionContent and optional user input, depending on which extra the intent carries. onCreate
 * injects dependencies, reads the extras, binds the layout to this activity, fills the observable
 * fields from the mission theme and texts, and only then builds a MissionPresenter with this
 * activity as its view. The presenter drives the screen through the MissionTabsView callbacks, and
 * the rating dialogs send the chosen position back to it. missionState and missionId are set only
 * on the resumed path, so code that reads them depends on fromMissionState being true.
 */
package com.torrevik.missions.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import activitybase.BaseActivity
import app.binding.MissionInitBinding
import app.databinding.ObservableSpannable
import app.databinding.ObservableString
import app.dialog.Dialogs
import app.goals4.DrawableTinter
import app.mission.usecases.MissionUseCaseFactory
import app.missions.MissionPresenter
import app.missions.di.MissionsInjector
import app.missions.rating.RatingBottomSheet
import com.torrevik.QApplication
import com.torrevik.data.models.missions.MissionContent
import com.torrevik.data.models.missions.MissionState
import com.torrevik.data.models.missions.RatingPage
import com.torrevik.dynamic.DynamicEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import mission.MissionDetailView
import mission.MissionTabsView
import text.highlight.SearchHighlighter
import com.github.jinatonic.confetti.CommonConfetti
import com.github.jinatonic.confetti.ConfettiSource

class MissionInitActivity : BaseActivity(), MissionTabsView, DynamicEntryPoint {

    /**
     * Set through the setter by MissionsInjector.injectMissionInit in onCreate, and it must be set
     * before the presenter is built.
     */
    lateinit var missionRepository: MissionUseCaseFactory
        @Inject set
    private lateinit var mission: MissionContent
    /**
     * Comes only from missionState.id and stays null when the activity is started with
     * createIntent.
     */
    private var missionId: Long? = null
    private var userInput: String? = null
    private lateinit var missionState: MissionState
    private lateinit var presenter: MissionDetailView
    /**
     * The layout reads these observables after setActivity(this), so calling set on any of them
     * updates the bound views.
     */
    val backgroundColor = ObservableInt()
    val textColor = ObservableInt()
    val highlightTextColor = ObservableInt()
    val titleSpan = ObservableSpannable()
    val textColorPrimary = ObservableInt()
    val textColorTranslucent = ObservableInt()
    val highlightColor = ObservableInt()
    val titleText = ObservableString()
    val durationText = ObservableString()
    val remindersText = ObservableString()

    /**
     * True when the intent has a MissionState extra, and it chooses the title source, the info
     * intent and whether missionState can be read.
     */
    var fromMissionState: Boolean = false
    private lateinit var toolbar: Toolbar

    /**
     * Must run after mission and toolbar are assigned, and Color.parseColor throws
     * IllegalArgumentException on any theme string it cannot parse.
     */
    private fun applyTheme() {
        val theme = mission.theme
        backgroundColor.set(Color.parseColor(theme.backgroundColor))
        toolbar.navigationIcon =
                DrawableTinter.loadTintedDrawable(this, com.torrevik.R.drawable.ic_close, Color.parseColor(theme.textColor))
        // The light-status-bar flag asks for dark status bar icons, which suits a light themed
        // background.
        window.decorView.systemUiVisibility = if (theme.darkStatus)
            fullscreenUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else
            fullscreenUiFlags
        textColor.set(Color.parseColor(theme.textColor))
        highlightTextColor.set(Color.parseColor(theme.highlightTextColor))
        // An alpha of 154 out of 255 is about 60% opacity, so a text colour of #FFFFFF becomes
        // 0x9AFFFFFF.
        textColorTranslucent.set(androidx.core.graphics.ColorUtils.setAlphaComponent(Color.parseColor(theme.textColor), 154))
        textColorPrimary.set(Color.parseColor(theme.textColor))
        highlightColor.set(Color.parseColor(theme.highlightTextColor))
    }

    fun refreshMission(){
        presenter.loadMission()
    }

    /**
     * On the resumed path missionId!! throws if the saved state had a null id.
     */
    private fun openMissionInfo() {
        val intent =
                if (fromMissionState) {
                    MissionInfoActivity.createIntent(
                            this,
                            mission,
                            missionId!!
                    )
                }
                else {

                    MissionInfoActivity.createSetupIntent(this, mission)
                }

        // Assigning the flags replaces any flags the factory set, and CLEAR_TOP reuses an existing
        // MissionInfoActivity in the task instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Back closes the screen directly, with no confirmation.
     */
    override fun onBackPressed() {
        finish()
    }

    @SuppressLint("NewApi")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        MissionsInjector.injectMissionInit(
            QApplication.getApplicationComponent(), this)

        // The enter transition is set before setContentView so that it applies to this launch.
        if (intent.getBooleanExtra("com.torrevik.transitionAnimation", false)) {
            window.enterTransition =
                    TransitionInflater.from(this).inflateTransition(com.torrevik.R.transition.slide_in_right_transition)
        }

        makeStatusBarTransparent()

        //MISSION
        fromMissionState = intent.hasExtra("com.torrevik.MissionState")
        // requireNotNull throws if the extra is missing, and content!! throws if the saved state
        // has no content.
        if (fromMissionState) {
            missionState =
                requireNotNull(intent.getParcelableExtra<MissionState>("com.torrevik.MissionState"))
            mission = missionState.content!!
            missionId = missionState.id
        } else {
            userInput = intent.getStringExtra("com.torrevik.missions.USER_INPUT")
            mission = requireNotNull(intent.getParcelableExtra<MissionContent>("com.torrevik.Mission"))
        }

        //TRACKING
        if (bundle == null) {
            // A null bundle means a first creation rather than a recreation, so the view is logged
            // once and not again after a rotation.
            tracking.logMissionControlViewed(mission.key)
        }

        //UI
        val binding = DataBindingUtil.setContentView<MissionInitBinding>(
            this, com.torrevik.R.layout.activity_mission_init)
        binding.let {
            it.setActivity(this)
            toolbar = it.toolbar
            setupToolbar(toolbar)
        }
        applyTheme()

        titleText.set(mission.title)

        // The resumed path keeps the stored title, and otherwise the user input replaces every
        // "{}", so "Read {} pages" with "20" becomes "Read 20 pages". Without input the plain
        // title is used.
        val titleRawText: String = when (fromMissionState) {
            true -> missionState.title
            false -> userInput?.let {
                mission.configurableTitle.replace("{}", it)
            } ?: mission.title
        }

        titleSpan.set(
                SearchHighlighter.highlight(titleRawText, Color.parseColor(mission.theme.textColor), Color.parseColor(mission.theme.backgroundColor))
        )

        // These texts come from the mission's control page, not from the saved state, on both
        // paths.
        durationText.set(mission.controlPage.durationText)
        remindersText.set(mission.controlPage.remindersText)

        //PRESENTER
        presenter =
                MissionPresenter(
                        this@MissionInitActivity,
                        missionRepository,
                        mission,
                        missionId
                )
    }

    /**
     * The replay icon is tinted with the theme text colour to match the tinted close icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.torrevik.R.menu.menu_mission_init, menu)
        val menuItem = menu.findItem(com.torrevik.R.id.action_replay)
        menuItem.icon =
                DrawableTinter.applyTint(menuItem.icon, Color.parseColor(mission.theme.textColor))
        return true
    }

    /**
     * Detaches this activity from the presenter, which has held it as its view since onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == com.torrevik.R.id.action_replay) {
            openMissionInfo()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The presenter calls this to close the screen.
     */
    override fun showContent() {
        finish()
    }

    /**
     * The presenter calls this to play the confetti.
     */
    override fun hideContent() {
        showConfetti()
    }

    /**
     * Needs rootLayout to be laid out, because the right source is placed from its width.
     */
    private fun showConfetti() {
        val rootLayout = findViewById<ViewGroup>(android.R.id.content)
        val size = resources.getDimensionPixelSize(com.torrevik.R.dimen.confetti_size)
        // Both sources sit above the top edge, just outside the left and right sides
        val location = ConfettiSource(-size * 8, -size * 10)
        val target = ConfettiSource(rootLayout.width + size * 8, -size * 10)
        val color = intArrayOf(ContextCompat.getColor(this, com.torrevik.R.color.confetti_purple), ContextCompat.getColor(this, com.torrevik.R.color.confetti_blue), ContextCompat.getColor(this, com.torrevik.R.color.confetti_green), ContextCompat.getColor(this, com.torrevik.R.color.confetti_pink), ContextCompat.getColor(this, com.torrevik.R.color.confetti_yellow))
        val minVelocity = this.resources.getDimensionPixelOffset(com.torrevik.R.dimen.default_velocity_slow).toFloat()
        val defaultVelocity = this.resources.getDimensionPixelOffset(com.torrevik.R.dimen.default_velocity_normal).toFloat()
        val maxVelocity = this.resources.getDimensionPixelOffset(com.torrevik.R.dimen.default_velocity_fast).toFloat()
        val offset = this.resources.getDimensionPixelOffset(com.torrevik.R.dimen.confetti_velocity_offset)


        val confettiSource1 = CommonConfetti.rainingConfetti(rootLayout, location, color)
        val confettiSource2 = CommonConfetti.rainingConfetti(rootLayout, target, color)
        // The left source starts moving right and is slowed by its negative X acceleration towards
        // a target of 0, so the confetti drifts inward.
        confettiSource1.confettiManager
                .setVelocityX(maxVelocity, minVelocity)
                .setAccelerationX(-defaultVelocity, minVelocity)
                .setTargetVelocityX(0f, minVelocity / 2)
                .setVelocityY(defaultVelocity, minVelocity)
                .setEmissionRate(75f)
                .setNumInitialCount(350)
                .setEmissionDuration(150L)
                .animate()
        // This is the mirror of the left source: a negative X velocity with the extra offset and a
        // positive acceleration. Each source starts with 350 pieces and emits at rate 75 for 150
        // ms.
        confettiSource2.confettiManager
                .setVelocityX(-maxVelocity - offset, minVelocity)
                .setAccelerationX(defaultVelocity, minVelocity)
                .setTargetVelocityX(0f, minVelocity / 2)
                .setVelocityY(defaultVelocity, minVelocity)
                .setEmissionRate(75f)
                .setNumInitialCount(350)
                .setEmissionDuration(150L)
                .animate()
    }

    /**
     * Prefills the sheet with the user's input, and the chosen position is sent to startMission
     * along with that same input.
     */
    fun showInitialRatingDialog() {
        showRatingDialog(mission.initialRatingPage, userInput, { position ->
            presenter.startMission(position, userInput)
        })
    }

    /**
     * Reads missionState, so it can only be used on the resumed path.
     */
    fun showFinalRatingDialog() {
        // No default text here. The chosen position is passed as the final rating.
        showRatingDialog(missionState.finalRatingPage, null, { position ->
            presenter.completeMission(position)
        })
    }

    /**
     * The listener is attached before show, so a tap cannot arrive before the callback is set.
     */
    fun showRatingDialog(ratingPage: RatingPage, defaultText: String? = null, onClick: (position: Int) -> Unit) {
        val ratingBottomSheetFragment = RatingBottomSheet.newInstance(
            ratingPage, defaultText)
        ratingBottomSheetFragment.setOnRatingListener(onClick)
        ratingBottomSheetFragment.show(supportFragmentManager, "ratingDialogFragment")
    }


    /**
     * Shows a dialog that cannot be cancelled and has only a positive button, and the Boolean
     * stream comes from Dialogs.
     */
    override fun completionStream(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
                .setTitleRes(com.torrevik.R.string.mission_dialog_complete_title)
                .setMessageRes(com.torrevik.R.string.mission_dialog_complete_content)
                .setPositiveButton(com.torrevik.R.string.got_it)
                .setCancelable(false)
                .show
    }

    /**
     * Uses the abandon strings with positive and negative buttons, and unlike completionStream it
     * does not call setCancelable(false).
     */
    override fun loadingStream(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
                .setTitleRes(com.torrevik.R.string.mission_dialog_abandon_title)
                .setPositiveButton(com.torrevik.R.string.mission_dialog_abandon_positive)
                .setNegativeButton(com.torrevik.R.string.mission_dialog_abandon_negative)
                .show
    }

    companion object IntentFactory {

        /**
         * Builds the intent for setting up a new mission. A null userInput is stored as a null
         * extra, and onCreate then falls back to mission.title.
         */
        fun createIntent(context: Context, missionContent: MissionContent, missionId: Long? = null, userInput: String? = null, animateView: Boolean = false): Intent {
            val intent = Intent(context, MissionInitActivity::class.java)
            intent.putExtra("com.torrevik.Mission", missionContent)
            intent.putExtra("com.torrevik.MissionId", missionId)
            intent.putExtra("com.torrevik.missions.USER_INPUT", userInput)
            intent.putExtra("com.torrevik.transitionAnimation", animateView)
            return intent
        }

        /**
         * The presence of the MissionState extra alone switches onCreate to the resumed path.
         */
        fun createStateIntent(context: Context, missionState: MissionState, animateView: Boolean): Intent {
            val intent = Intent(context, MissionInitActivity::class.java)
            intent.putExtra("com.torrevik.MissionState", missionState)
            intent.putExtra("com.torrevik.transitionAnimation", animateView)
            return intent
        }
    }
}
