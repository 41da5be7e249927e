/*
 * Backs a circular slider for picking a contribution in dollar steps up to a maximum. Construction
 * works out the step count and a starting amount. bind must run before playIntroAnimation, which
 * animates the bar from zero toward that amount. Every progress change is snapped to a step,
 * stored as the selection and shown as text, and notifySelection hands the latest selection to the
 * callback.
 */
package pwyw.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ViewDataBinding
import app.binding2.ContributionSliderBinding
import app.common.rxutils.formatDollars
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.data.api.bodies.responses.ContributionSelection
import com.torrevik.data.models.Cents
import com.torrevik.R
import me.tankery.lib.circularseekbar.CircularSeekBar
import kotlin.math.min
import kotlin.math.roundToInt

data class EvvaFenContributionViewModel(val context: Context,
                                               val contributionSelection: ContributionSelection,
                                               val currentContribution: Cents?,
                                               val contributionCallback: (Cents) -> Unit) : BindableListItem() {

  private lateinit var binding: ContributionSliderBinding

  private var selectedContribution = Cents.zero
  /**
   * Held in dollars rather than steps; playIntroAnimation divides it by step. A null or
   * non-positive current contribution falls back to the suggested amount.
   */
  private val initialProgress = initialProgressFor(currentContribution, contributionSelection)
  private val step = contributionSelection.step.dollarValue()
  // Seek bar progress is counted in steps
  private val maxProgress = (contributionSelection.max.dollarValue() / step).roundToInt()

  val contributionLiveData = ObservableString()
  val progressLiveData = ObservableString()

  override fun layoutResId(): Int = R.layout.viewmodel_pwyw_contribution
  override fun bindingVariableId() = 11

  init {
    // Shows the formatted zero selection until the slider first reports progress.
    refreshContributionText()
  }

  private fun initialProgressFor(currentContribution: Cents?, contributionSelection: ContributionSelection) =
    currentContribution?.takeIf { it.isGreaterThanZero() }?.let { toDollars(it) } ?: suggestedProgress(contributionSelection)

  private fun toDollars(currentContribution: Cents) = currentContribution.dollarValue().toFloat()

  private fun suggestedProgress(contributionSelection: ContributionSelection) =
      contributionSelection.suggested.dollarValue().toFloat()

  private fun refreshContributionText() {
    contributionLiveData.set(formatDollars(selectedContribution))
  }

  override fun bind(binding: ViewDataBinding) {
    this.binding = binding as ContributionSliderBinding

    // Max is set in steps so the listener's progress is a step count.
    this.binding.seekBar.setMax(maxProgress.toFloat())
    this.binding.seekBar.setOnSeekBarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener {
      override fun onProgressChanged(circularSeekBar: CircularSeekBar, progress: Float, fromUser: Boolean) {
        // fromUser is ignored, so the intro animation also changes the selection.
        selectedContribution = progressToCents(progress)
        refreshContributionText()
      }

      override fun onStopTrackingTouch(seekBar: CircularSeekBar) { }
      override fun onStartTrackingTouch(seekBar: CircularSeekBar) { }
    })
  }

  private fun progressToCents(progress: Float): Cents {
    // Rounds to the nearest step and caps at the max: progress 2.6 with a 5-dollar step gives 15
    // dollars, reduced to 13 if the max is 13.
    return Cents.fromDollars(min(progress.roundToInt() * step, contributionSelection.max.dollarValue()))
  }

  fun playIntroAnimation(onStartCallback: () -> Unit) {
    // Target is the initial amount in steps, capped at maxProgress: a suggested 12 dollars with a
    // 5-dollar step animates to 2.4.
    val animator = ValueAnimator.ofFloat(0f, min(maxProgress.toFloat(), (initialProgress / step).toFloat()))
    animator.duration = 1000
    animator.interpolator = DecelerateInterpolator()
    animator.startDelay = 250
    animator.addUpdateListener { curr ->
      binding.seekBar.setProgress(curr.animatedValue as Float)
    }
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        // Fires when the animation actually begins, after the 250 ms start delay.
        onStartCallback()
      }

      override fun onAnimationEnd(animation: Animator) {}

      override fun onAnimationCancel(animation: Animator) {}

      override fun onAnimationRepeat(animation: Animator) {}

    })
    animator.start()
  }

  fun notifySelection() {
    contributionCallback(selectedContribution)
  }

}
