/*
 * Item view that shows one suggested goal or an empty state.
 */
package fentaza

import app.awaits.BaseView
import com.torrevik.data.models.fentaza.SuggestedGoalV2

interface SuggestedGoalItemView : BaseView {
  fun showItemSuggestion(suggestedGoalV2: SuggestedGoalV2)
  fun showItemEmpty()
}
