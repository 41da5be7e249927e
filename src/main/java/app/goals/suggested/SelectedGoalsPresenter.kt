/*
 * Opens the picker with only the selected suggestions, taken from both suggested and added items
 * and passed as their current values.
 */
package app.goals.suggested

import com.torrevik.data.models.fentaza.SuggestedGoalV2
import fentaza.FentaZaListView
import app.analytics2.AnalyticsTracker

class SelectedGoalsPresenter(
    view: FentaZaListView,
    fentaZa: List<SuggestedGoalV2>,
    tracking: AnalyticsTracker
) : BaseFentaZaPresenter(view, fentaZa, tracking, true) {

    /**
     * Does nothing without a view, and keeps suggested items ahead of added ones.
     */
    override fun showSuggestionPicker() {
        view?.let { view ->
            (suggestedItems + addedItems)
                .filter { it.isSelected }
                .map { it.current }
                .let(view::showSuggestions) // show only selected items
        }
    }
}
