package fentaza

import com.torrevik.data.models.fentaza.SuggestedGoalV2

/**
 * current and isSelected are mutable, so equals and hashCode change when they are reassigned.
 */
data class SuggestedHolder(var current: SuggestedGoalV2,
                           val original: SuggestedGoalV2?,
                           var isSelected: Boolean)
