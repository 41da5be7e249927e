/*
 * List item that binds one or two goal suggestion cards into a single row layout. The left card is
 * required and exposed whole, while the optional right card is flattened into separate properties.
 */
package goals3

import android.view.View

import app.soltevio.model.BindableListItem

import com.torrevik.R

class GoalSuggestionCardItem(
    val leftGoalSuggestionCardData: GoalSuggestionCardData,
    rightGoalSuggestionCardData: GoalSuggestionCardData?
) : BindableListItem() {

    /**
     * Without a right card, rightTitle falls back to an empty string, while the click listener,
     * image URL and hint stay null.
     */
    val hasRightCard = rightGoalSuggestionCardData != null
    val rightTitle = rightGoalSuggestionCardData?.title ?: ""
    val rightOnClick = rightGoalSuggestionCardData?.onClick
    val rightImageUrl = rightGoalSuggestionCardData?.imageUrl
    val rightGoalHint = rightGoalSuggestionCardData?.goalHint

    override fun layoutResId() = R.layout.viewmodel_goal_suggestions_card
    // data binding variable id
    override fun bindingVariableId()  = 11

    data class GoalSuggestionCardData(
        val title: String,
        val goalHint: String,
        val imageUrl: String,
        val onClick: View.OnClickListener
    )
}
