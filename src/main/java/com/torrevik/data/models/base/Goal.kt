/*
 * Defines what every goal exposes to screens that present, select or parcel it.
 */
package com.torrevik.data.models.base

import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalType
import com.torrevik.data.models.PresentableAndSelectable

interface Goal : PresentableAndSelectable, Parcelable {
    val goalId: GoalId
    val goalType: GoalType

    val isDeleted: Boolean
    val isCompleted: Boolean

    val imageUrl: String
    val imageId: Long
    val imageBackgroundColor: String?

    val savedAmount: Cents

    /**
     * Returns null when the goal has no target, while savedAmount is always present.
     */
    fun targetAmount(): Cents?
}
