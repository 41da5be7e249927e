/*
 * Holds titles, subtitles and two suggested-goal lists for display, plus an optional investment
 * goal in retirementGoal.
 */
package goals.suggestions

import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.fentaza.SuggestedGoal

data class GoalSuggestionsViewState(
        val title: String,
        val subtitle: String,
        val quickStartGoals: List<SuggestedGoal>,
        val suggestionsTitle: String,
        val suggestionsSubtitle: String,
        val suggestions: List<SuggestedGoal>,
        val retirementGoal: InvestmentGoal?
)
