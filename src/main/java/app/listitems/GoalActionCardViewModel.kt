/*
 * Describes a goal card with an image, an action label, a goal name, saved and target amounts, and
 * two click listeners, built up step by step through the nested Builder. Each Builder setter
 * writes straight into one shared instance. build() runs checkInit over the fields and returns
 * that same object, so setter calls made afterwards still change it. The amount setters parse text
 * into Int, and the saved amount is clamped against whatever target has already been set.
 */
package app.listitems

import android.view.View
import app.image2.ImageSource
import app.soltevio.model.BindableListItem

class GoalActionCardViewModel : BindableListItem() {

  lateinit var image: ImageSource
    private set

  lateinit  var actionText: String
    private set

  lateinit var goalName: String
    private set

  // current amount saved for the goal
  var currentAmount: Int = 0
    private set

  // target amount to be saved for the goal
  var targetAmount: Int = 0
    private set

  lateinit var onActionClickListener: View.OnClickListener
    private set

  lateinit var onItemClickListener: View.OnClickListener
    private set

  /**
   * This is never reassigned, so bindingVariableId always returns 0.
   */
  private var defaultStyle = 0

  /**
   * Set through Builder.layoutRes; passing null stores 0, which layoutResId then returns.
   */
  private var layoutRes = 0

  lateinit var action: ServiceComponentV2
    private set

  // region Builder

  @BuilderPattern
  class Builder {
    private var listItem: GoalActionCardViewModel = GoalActionCardViewModel()

    @BuilderPattern
    fun image(img: ImageSource) = apply {
      listItem.image = img
    }
    @BuilderPattern
    fun actionText(text: String) = apply {
      // Drops only the first dollar sign, so "Save $50" becomes "Save 50". Text without a dollar
      // sign is kept as it is.
      val startIndex = text.indexOf("$")
      listItem.actionText = if (startIndex != -1) text.substring(0, startIndex)
        .plus(text.substring(startIndex + 1)) else text
    }
    @BuilderPattern
    fun goalName(text: String) = apply {
      listItem.goalName = text
    }
    @BuilderPattern
    fun targetAmount(text: String) = apply {
      // Removes the first dollar sign before parsing, so "$1500" becomes 1500. Text that is still
      // not a plain integer makes toInt throw NumberFormatException.
      listItem.targetAmount = when (val startIndex = text.indexOf("$")) {
        -1 -> text.toInt()
        else -> text.substring(0, startIndex).plus(text.substring(startIndex + 1)).toInt()
      }
    }
    @BuilderPattern
    fun currentAmount(text: String) = apply {
      // Clamps against the target set so far, so targetAmount must be called first. With a target
      // of 1000, "1500" stores 1000; with no target yet, any positive amount stores 0. No dollar
      // sign is stripped here, so one makes toInt throw.
      listItem.currentAmount = text.toInt().let { if (it > listItem.targetAmount) listItem.targetAmount else it }
    }
    @BuilderPattern
    fun actionClick(clickListener: View.OnClickListener) = apply {
      listItem.onActionClickListener = clickListener
    }
    @BuilderPattern
    fun itemClick(clickListener: View.OnClickListener) = apply {
      listItem.onItemClickListener = clickListener
    }
    @BuilderPattern
    fun layoutRes(layoutRes: Int?) = apply {
      listItem.layoutRes = layoutRes ?: 0
    }

    fun build(): GoalActionCardViewModel {
      checkInit(listItem::image) { listItem.image = it.get() }
      checkInit(listItem::actionText) { listItem.actionText = it.get() }
      checkInit(listItem::goalName) { listItem.goalName = it.get() }
      checkInit(listItem::targetAmount) { listItem.targetAmount = it.get() }
      checkInit(listItem::currentAmount) { listItem.currentAmount = it.get() }
      checkInit(listItem::onActionClickListener) { listItem.onActionClickListener = it.get() }
      checkInit(listItem::onItemClickListener) { listItem.onItemClickListener = it.get() }
      checkInit(listItem::layoutRes) { listItem.layoutRes = it.get() }
      return listItem
    }

  }

  override val bindingVariableId: Int
    get() = defaultStyle

  override val layoutResId: Int
    get() = layoutRes

  /**
   * Compares the display fields and both listeners using their own equals. layoutRes and action
   * are left out, so cards that differ only in those are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GoalActionCardViewModel) return false

    if (image != other.image) return false
    if (actionText != other.actionText) return false
    if (goalName != other.goalName) return false
    if (currentAmount != other.currentAmount) return false
    if (targetAmount != other.targetAmount) return false
    if (onActionClickListener != other.onActionClickListener) return false
    if (onItemClickListener != other.onItemClickListener) return false

    return true
  }

  /**
   * Reads every lateinit field, so calling this before they are set throws
   * UninitializedPropertyAccessException.
   */
  override fun hashCode(): Int {
    var result = image.hashCode()
    result = 31 * result + actionText.hashCode()
    result = 31 * result + goalName.hashCode()
    result = 31 * result + currentAmount
    result = 31 * result + targetAmount
    result = 31 * result + onActionClickListener.hashCode()
    result = 31 * result + onItemClickListener.hashCode()
    return result
  }

  override fun toString(): String {
    return "GoalActionCardViewModel(image=$image, actionText=$actionText, goalName=$goalName, currentAmount=$currentAmount, targetAmount=$targetAmount, onActionClickListener=$onActionClickListener, onItemClickListener=$onItemClickListener)"
  }
}
