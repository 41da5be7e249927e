/*
 * Shows a mission's info pages one at a time, each on a timer, then opens a follow-up screen.
 * onCreate reads the MissionContent from the intent and pushes its theme and title into observable
 * fields, which the binding reaches through the public state getters. It then starts the progress
 * view on page 1. Each page advances when the progress view reports completion, or on taps on the
 * text area; both paths go through goToNextPage or goToPreviousPage, which re-render with
 * showCurrentPage. Going past the last page starts the forward intent and finishes the activity.
 */
package com.torrevik.missions.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import activitybase.ForwardIntentActivity
import app.binding.MissionInfoBinding
import app.databinding.ObservableString
import app.common.rxutils.tintNavigationIconWith
import text.highlight.SearchHighlighter
import screen.ScreenMarker
import app.goals4.DrawableTinter
import util.ViewAnimator
import com.torrevik.R
import com.torrevik.data.models.missions.MissionContent
import com.torrevik.data.models.missions.MissionInfoPage
import com.torrevik.data.models.missions.MissionTheme
import com.torrevik.dynamic.DynamicEntryPoint
import androidx.core.content.res.ResourcesCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager

class MissionInfoActivity : ForwardIntentActivity(), ScreenMarker, DynamicEntryPoint {

  private lateinit var mission: MissionContent

  /**
   * These are exposed through the *State getters below, for the binding that receives this
   * activity in onCreate, so setting them updates the bound layout.
   */
  private val backgroundImageUrl = ObservableString()
  private val backgroundColor = ObservableInt()
  private val textColor = ObservableInt()
  private val titleText = ObservableString()
  private val transitionAnimation = ObservableBoolean()
  /**
   * This is 1-based: the page shown is infoPages[currentPage - 1]. goToNextPage raises it to
   * pageCount + 1 just before leaving.
   */
  private var currentPage = 1
  private var pageCount = 1
  /**
   * A single Fade instance is reused for every delayed transition on textViewGroup.
   */
  private val autoTransition = Fade(Fade.IN)

  /**
   * The ACTION_DOWN time, used to tell a hold (over 500 ms) from a tap.
   */
  private var touchDownTime: Long = 0

  private lateinit var progressView: MissionProgressView
  private lateinit var textViewGroup: ViewGroup
  private lateinit var textViewTitle: TextView
  private lateinit var imageView: ImageView
  private lateinit var toolbar: Toolbar

  /**
   * This always points at the single pending stream step. Each step schedules the next only when
   * it runs, so removing this callback stops the whole remaining chain.
   */
  private var streamRunnable: Runnable? = null

  val transitionAnimationState: ObservableBoolean
    get() = this.transitionAnimation

  val backgroundColorState: ObservableInt
    get() = this.backgroundColor

  val backgroundImageUrlState: ObservableString
    get() = this.backgroundImageUrl

  val textColorState: ObservableInt
    get() = this.textColor

  val titleTextState: ObservableString
    get() = this.titleText

  companion object {

    /**
     * The mission and transitionAnimation keys must match the ones onCreate reads. Here the
     * forward target is MissionInitActivity, built with the given id.
     */
    fun createIntent(context: Context, missionContent: MissionContent, id: Long, animateTransition: Boolean = false): Intent {
      val intent = Intent(context, MissionInfoActivity::class.java)
      intent.putExtra("com.torrevik.Mission", missionContent)
      intent.putExtra("com.torrevik.transitionAnimation", animateTransition)
      intent.putExtra("com.torrevik.ForwardIntent", MissionInitActivity.createIntent(context, missionContent, id))
      return intent
    }

    fun createSetupIntent(context: Context, missionContent: MissionContent, animateTransition: Boolean = false): Intent {
      val intent = Intent(context, MissionInfoActivity::class.java)
      intent.putExtra("com.torrevik.Mission", missionContent)
      intent.putExtra("com.torrevik.transitionAnimation", animateTransition)
      // Missions with a setupPage forward to MissionSetupActivity; all others go to
      // MissionInitActivity without an id.
      intent.putExtra("com.torrevik.ForwardIntent", if (missionContent.setupPage != null) {
        MissionSetupActivity.newIntent(context, missionContent)
      } else {
        MissionInitActivity.createIntent(context, missionContent)
      })
      return intent
    }
  }

  /**
   * textSize is a dimen resource id, converted to pixels. The line spacing is reduced by the
   * mini-mini margin, giving negative extra spacing.
   */
  private fun createTextView(text: CharSequence, textSize: Int): TextView {
    return TextView(this).apply {
      typeface = ResourcesCompat.getFont(this@MissionInfoActivity, R.font.funkisqtext_medium)
      setLineSpacing(resources.getDimensionPixelOffset(R.dimen.default_margin_mini_mini).toFloat() * -1, 1.0f)
      setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelOffset(textSize).toFloat())
      this.text = text
      letterSpacing = -0.04f
    }
  }

  /**
   * Fades in the same five views that onSharedTransitionStart sets to alpha 0.
   */
  private fun animateIn() {
    ViewAnimator.fadeIn(textViewGroup, toolbar, textViewTitle, progressView, imageView).apply {
      startDelay = 50L
      duration = 100L
    }.start()
  }

  /**
   * Throws if infoPages is empty or currentPage is out of range. onCreate calls this for page 1,
   * so a mission needs at least one page.
   */
  private fun getCurrentPageDuration(): Int {
    return mission.infoPages[currentPage - 1].durationInMillis
  }

  /**
   * Color.parseColor throws on a color string it cannot parse. darkStatus adds the
   * light-status-bar flag on top of fullscreenUiFlags.
   */
  private fun applyTheme(theme: MissionTheme) {
    backgroundColor.set(Color.parseColor(theme.backgroundColor))
    textColor.set(Color.parseColor(theme.textColor))
    toolbar.navigationIcon = DrawableTinter.loadTintedDrawable(this, R.drawable.ic_close, Color.parseColor(theme.textColor))
    window.decorView.systemUiVisibility = if (theme.darkStatus) {
      fullscreenUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
      fullscreenUiFlags
    }
  }

  @SuppressLint("NewApi")
  private fun goToNextPage() {
    // Cancels any line still waiting to appear, so it cannot land on the next page.
    textViewGroup.removeCallbacks(streamRunnable)
    // With pageCount 3 and currentPage 3, the else branch sets currentPage to 4, restarts the
    // progress view with duration 0 and leaves through the forward intent.
    if (currentPage < pageCount) {
      currentPage++
      tracking.logMissionInfoViewed(mission.key, currentPage)
      progressView.start(currentPage, getCurrentPageDuration())
      showCurrentPage()
    } else {
      currentPage++
      progressView.start(currentPage, 0)
      // Past the last page: continue to the forwarded screen
      val intent = forwardIntent!!
      // CLEAR_TOP is added before the activity starts it.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      startActivity(intent)
      finish()
    }
  }

  private fun goToPreviousPage() {
    textViewGroup.removeCallbacks(streamRunnable)
    // On the first page a back tap only resumes the progress that ACTION_DOWN paused.
    if (currentPage > 1) {
      currentPage--
      tracking.logMissionInfoViewed(mission.key, currentPage)
      progressView.start(currentPage, getCurrentPageDuration())
      showCurrentPage()
    } else {
      progressView.resume()
    }
  }

  private fun showCurrentPage() {
    textViewGroup.removeCallbacks(streamRunnable)
    val page = mission.infoPages[currentPage - 1]
    val text = page.text
    val highlightColor = Color.parseColor(mission.theme.highlightTextColor)
    val plainColor = Color.parseColor(mission.theme.textColor)
    // IMAGE_LARGE_TEXT pages get the large size; every other type gets the normal size.
    val textSize = if (page.type == MissionInfoPage.PageType.IMAGE_LARGE_TEXT) {
      com.torrevik.R.dimen.mission_info_text_large
    } else {
      com.torrevik.R.dimen.mission_info_text_normal
    }
    backgroundImageUrl.set(page.imageUrl)
    // For a TEXT_STREAM page, "A\nB\nC" gives three highlighted lines. A is shown now, B after 750
    // ms and C after 1500 ms. A stream with no newline yields one item and falls through to the
    // single-view branch.
    val textList: List<CharSequence> = if (page.type == MissionInfoPage.PageType.TEXT_STREAM) {
      text.split("\n").map { SearchHighlighter.highlight(it, plainColor, highlightColor) }
    } else {
      listOf(text)
    }
    textViewGroup.removeAllViews()
    // The transition begins after removeAllViews, so only the views added below fade in.
    TransitionManager.beginDelayedTransition(textViewGroup, autoTransition)
    if (textList.size > 1) {
      textViewGroup.addView(createTextView(textList.first(), textSize))
      scheduleStreamItems(textList, textSize, 1)
    } else {
      textViewGroup.addView(createTextView(SearchHighlighter.highlight(text, plainColor, highlightColor), textSize))
    }
  }

  // Reveals the remaining stream lines one after another
  private fun scheduleStreamItems(textList: List<CharSequence>, textSize: Int, index: Int) {
    // The runnable adds textList[index], then replaces streamRunnable with the step for index + 1
    // until the last line.
    streamRunnable = Runnable {
      TransitionManager.beginDelayedTransition(textViewGroup, autoTransition)
      textViewGroup.addView(createTextView(textList[index], textSize))
      if (index < textList.size - 1) {
        scheduleStreamItems(textList, textSize, index + 1)
      }
    }
    textViewGroup.postDelayed(streamRunnable, 750L)
  }

  override fun onSharedTransitionEnd() {
    animateIn()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    makeStatusBarTransparent()
    // The observable holds the opposite of the extra. When no transition animation was requested,
    // animateIn runs right away below; otherwise it waits for onSharedTransitionEnd.
    transitionAnimation.set(!intent.getBooleanExtra("com.torrevik.transitionAnimation", false))
    val binding = DataBindingUtil.setContentView<MissionInfoBinding>(this, com.torrevik.R.layout.activity_mission_info)
    binding.setActivity(this)
    textViewGroup = binding.contentLayout
    textViewTitle = binding.titleView
    progressView = binding.progressView
    toolbar = binding.toolbar
    imageView = binding.avatarView
    // requireNotNull throws IllegalArgumentException if the mission extra is missing.
    mission = requireNotNull(intent.getParcelableExtra<MissionContent>("com.torrevik.Mission"))
    titleText.set(mission.title)
    applyTheme(mission.theme)
    pageCount = mission.infoPages.size
    // The first view is logged only on a fresh start, not when the activity is recreated from
    // saved state.
    if (savedInstanceState == null) {
      tracking.logMissionInfoViewed(mission.key, currentPage)
    }
    progressView.setSteps(pageCount)
    progressView.start(currentPage, getCurrentPageDuration())
    // When a page's timer completes, the activity moves on as if the right side had been tapped.
    progressView.setCallback(object : MissionProgressView.Callback {
      override fun onComplete() {
        goToNextPage()
      }
    })
    showCurrentPage()
    if (!intent.getBooleanExtra("com.torrevik.transitionAnimation", false)) {
      animateIn()
    }
    setupToolbar(toolbar).tintNavigationIconWith(R.color.torrevik_white)
    // Returning true consumes every event. For example, on a 1000 px wide view, a quick release at
    // x = 200 goes back a page and one at x = 600 goes forward. A release after a hold of more
    // than 500 ms only resumes the timer.
    textViewGroup.setOnTouchListener { view, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          touchDownTime = System.currentTimeMillis()
          progressView.pause()
        }
        MotionEvent.ACTION_UP -> {
          // A long press only holds the page; releasing it resumes without navigating
          if (System.currentTimeMillis() > touchDownTime + 500) {
            progressView.resume()
          } else if (event.x > view.width * 0.25) {
            goToNextPage()
          } else {
            goToPreviousPage()
          }
        }
        // A cancelled gesture resumes the timer paused on ACTION_DOWN, without navigating.
        MotionEvent.ACTION_CANCEL -> {
          progressView.resume()
        }
      }
      true
    }
  }

  /**
   * Keeps the page timer from running, and auto-advancing, while the activity is not in the
   * foreground.
   */
  override fun onPause() {
    super.onPause()
    progressView.pause()
  }

  override fun onResume() {
    super.onResume()
    progressView.resume()
  }

  /**
   * Hides the five views until onSharedTransitionEnd fades them back in through animateIn.
   */
  override fun onSharedTransitionStart() {
    for (view in arrayOf<View>(textViewGroup, toolbar, textViewTitle, progressView, imageView)) {
      view.alpha = 0.0f
    }
  }

}
