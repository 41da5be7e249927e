/*
 * View contract for suggestion lists, covering whole lists, incremental added and removed holders
 * with a selection-changed flag, single replacements and the selected count.
 */
package fentaza

import app.awaits.BaseView
import com.torrevik.data.models.fentaza.SuggestedGoalV2

interface FentaZaListView : BaseView {
  fun showSuggestions(suggestions: List<SuggestedGoalV2>)
  fun showSuggestionChanges(added: List<SuggestedHolder>,
                            removed: List<SuggestedHolder>,
                            selectionChanged: Boolean)
  fun showSuggestionReplaced(
      original: SuggestedGoalV2,
      suggested: SuggestedGoalV2?)

  fun showSelectedCount(count: Int)
}
