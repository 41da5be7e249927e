/*
 * Keeps two lists of SuggestedHolder and sends them to the view after each change: suggestedItems
 * is built from the constructor's goals, and addedItems from goals confirmed later with no goal
 * under edit. Selection toggles, bulk select or deselect, and edit confirmations all change
 * holders in place and then call updateView. addSuggestion and filterSuggestions leave the lists
 * alone and only ask the view to show an edit step through showSuggestionReplaced. Once detachView
 * clears the view, calls still change state but nothing is shown.
 */
package app.goals.suggested

import app.analytics2.AnalyticsTracker
import com.torrevik.data.models.fentaza.SuggestedGoalV2
import fentaza.SuggestedGoalPickerView
import fentaza.FentaZaListView
import fentaza.SuggestedHolder

abstract class BaseFentaZaPresenter constructor(
  view: FentaZaListView,
  fentaZa: List<SuggestedGoalV2>,
  val tracking: AnalyticsTracker,
  selectedByDefault: Boolean
) : SuggestedGoalPickerView {
  var view: FentaZaListView? = view
    private set
  val suggestedItems = mutableListOf<SuggestedHolder>()
  val addedItems = mutableListOf<SuggestedHolder>()
  // Goals created from a title get negative ids counting down from -1
  private var nextTempId: Long = -1L

  init {
    // Each holder starts with the same goal as both original and current, and the first push
    // replaces the whole view list.
    suggestedItems.addAll(fentaZa.map { SuggestedHolder(it, it, selectedByDefault) })
    updateView(replaceAll = true)
  }

  override fun detachView() {
    view = null
  }

  override fun showNoSuggestions() {
    // Deselects every suggested holder that has an original goal, and leaves added holders
    // untouched.
    suggestedItems.filter { it.original != null }.forEach { it.isSelected = false }
    updateView(replaceAll = false)
  }

  override fun clearSuggestions() {
    // Works on the same holders as showNoSuggestions but selects them.
    suggestedItems.filter { it.original != null }.forEach { it.isSelected = true }
    updateView(replaceAll = false)
  }

  override fun showReplaceConfirm(updatedSuggestedGoal: SuggestedGoalV2,
                                  goalUnderEdit: SuggestedGoalV2?) {
    if (goalUnderEdit != null) {
      // Matches on the original goal's id across both lists, so a holder added earlier with id -1
      // matches an edit of that goal. The first match gets the edited goal and is selected. If
      // nothing matches, the view is only refreshed.
      suggestedItems.plus(addedItems).firstOrNull { holder -> holder.original?.id == goalUnderEdit.id }?.apply {
        current = updatedSuggestedGoal
        isSelected = true
      }
    } else {
      // The new goal serves as both original and current, so a later edit can find it by id.
      addedItems.add(SuggestedHolder(updatedSuggestedGoal, updatedSuggestedGoal, true))
    }

    updateView(replaceAll = false)
  }

  override fun removeSuggestion(holder: SuggestedHolder) {
    // Matches on the current goal's id, not the original's, and flips selection. An unknown holder
    // only refreshes the view.
    val foundHolder = suggestedItems.plus(addedItems).find { holder.current.id == it.current.id }
    foundHolder?.let { it.isSelected = !it.isSelected }

    updateView(replaceAll = false)
  }

  override fun addSuggestion(holder: SuggestedHolder) {
    // Only holders with an original goal are logged.
    holder.original?.let(tracking::logGoalSuggestionV2Selected)
    view?.showSuggestionReplaced(holder.current, holder.original)
  }

  override fun filterSuggestions(title: String) {
    // Post-decrement: the first title gives id -1, the next -2, and so on, so these ids stay clear
    // of positive ids.
    view?.showSuggestionReplaced(SuggestedGoalV2(
            id = nextTempId--,
            name = title,
            goalImage = null,
            recommendedTargetDate = null,
            recommendedTargetAmount = null
    ), null)
  }

  private fun updateView(replaceAll: Boolean) {
    // The count spans both lists, so 2 selected suggestions plus 1 selected added goal shows 3.
    view?.showSuggestionChanges(suggestedItems, addedItems, replaceAll)
    view?.let {
      it.showSelectedCount(
              suggestedItems.count { it.isSelected }
                      + addedItems.count { it.isSelected })
    }
  }

}
