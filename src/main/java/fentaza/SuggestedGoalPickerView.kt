/*
 * Picker contract to show the picker, filter by query, add or remove holders, and confirm
 * replacing a goal with a possibly null suggestion.
 */
package fentaza

import app.awaits.BasePresenter
import com.torrevik.data.models.fentaza.SuggestedGoalV2

interface SuggestedGoalPickerView : BasePresenter {
  fun showSuggestionPicker()
  fun filterSuggestions(query: String)
  fun showNoSuggestions()
  fun clearSuggestions()
  fun addSuggestion(holder: SuggestedHolder)
  fun removeSuggestion(holder: SuggestedHolder)
  fun showReplaceConfirm(current: SuggestedGoalV2, suggested: SuggestedGoalV2?)
}
